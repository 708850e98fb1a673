package c.f.b.d.a;

/**
 * Plain stand-in for the AdMob SDK's ad size, under the name App uses; g is the smart banner.
 */
public final class e_2 {

    public static final e_2 g = new e_2();

    private e_2() {
    }
}
