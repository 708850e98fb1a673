package c.f.b.d.a;

/**
 * Plain stand-in for the AdMob SDK's ad request and its builder a_2, under the names App uses.
 */
public final class d_2 {

    private d_2() {
    }

    /** The request builder: a() builds the request. */
    public static final class a_2 {

        public d_2 a() {
            return new d_2();
        }
    }
}
