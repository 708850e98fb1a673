package c.f.b.d.a;

import android.content.Context;

/**
 * Plain stand-in for the AdMob SDK's start-up call (MobileAds), under the name App uses. The ad
 * service is not rebuilt here: nothing is started and no network is touched.
 */
public final class j {

    private j() {
    }

    public static void a(Context context, String applicationId) {
    }
}
