package androidx.appcompat.app;

import android.content.DialogInterface;

/**
 * Stand-in for AppCompat's AlertController, under the names the screens use: only its parameter
 * holder b_2, which b.b.k.k.a_2 turns into an android.app.AlertDialog.
 */
public class AlertController {

    /** The dialog's parameters: icon id, title, message, button text, its listener, cancelable. */
    public static class b_2 {
        public int c;
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public boolean r = true;
    }
}
