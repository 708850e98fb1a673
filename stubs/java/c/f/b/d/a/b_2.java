package c.f.b.d.a;

/**
 * Plain stand-in for the AdMob SDK's ad listener, under the name App uses: closed, failed to load
 * (with a code), left the app, loaded, opened, clicked. The stand-in ads never call it.
 */
public interface b_2 {

    void a();

    void a(int errorCode);

    void c();

    void d();

    void e();

    void onAdClicked();
}
