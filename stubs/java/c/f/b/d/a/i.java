package c.f.b.d.a;

import android.content.Context;

/**
 * Plain stand-in for the AdMob SDK's interstitial ad, under the name App uses: it never fills, so
 * a() (is loaded) is always false and nothing is ever shown.
 */
public class i {

    public i(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Loads an ad for the request; the stand-in never fills one. */
    public void a(d_2 request) {
    }

    /** Sets the listener; the stand-in never calls it. */
    public void a(b_2 listener) {
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad. */
    public void b() {
    }
}
