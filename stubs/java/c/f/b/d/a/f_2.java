package c.f.b.d.a;

import android.content.Context;
import android.view.View;

/**
 * Plain stand-in for the AdMob SDK's banner view, under the name App uses: an empty view that
 * never fills, so its listener is never called.
 */
public class f_2 extends View {

    public f_2(Context context) {
        super(context);
    }

    public void setAdSize(e_2 size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(b_2 listener) {
    }

    /** Loads a banner for the request; the stand-in never fills one. */
    public void a(d_2 request) {
    }
}
