package b.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for AppCompat's AlertDialog, under the name the screens use, built on
 * android.app.AlertDialog. Its builder a_2 fills the parameters in field a.
 */
public class k extends AlertDialog {

    protected k(Context context) {
        super(context);
    }

    /** The builder: a() creates the dialog from the parameters, b() creates and shows it. */
    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public k a() {
            k dialog = new k(context);
            dialog.setIcon(a.c);
            dialog.setTitle(a.f);
            dialog.setMessage(a.h);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.i, a.k);
            dialog.setCancelable(a.r);
            return dialog;
        }

        public k b() {
            k dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
