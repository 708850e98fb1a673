package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for androidx AppCompat's activity base, which is not served here: the screens use
 * nothing beyond what android.app.Activity already does.
 */
public class AppCompatActivity extends Activity {
}
