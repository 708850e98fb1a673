package com.norridex.katsuguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import configserver.ConfigServer;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, with Robolectric as the phone: it serves the config folder (the sample unless
 * -Dconfig.dir names another) with the config server stand-in on 127.0.0.1:8080, lets Robolectric
 * create App from the manifest, launches the manifest's launcher activity, runs the main looper
 * through each screen (the splash's 2 s wait included), follows each activity that a screen
 * starts, and prints every screen it reaches, stopping at the first that waits for a tap.
 * Its name matches no test pattern, so only {@code mvn -q test -Dtest=StartApp} runs it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {

    @Test
    public void start() throws Exception {
        ConfigServer server = serve(Paths.get(System.getProperty("config.dir", "stubs/server/www")), 8080);
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (next != null) {
                Activity screen = open(next);
                next = settle(screen, 4000);
                System.out.println(describe(screen));
            }
        } finally {
            server.stop();
        }
    }

    /** Serves the folder on 127.0.0.1 and points the app's config address at it. */
    public static ConfigServer serve(Path folder, int port) throws IOException {
        ConfigServer server = new ConfigServer(folder, port);
        System.setProperty("config.url", "http://127.0.0.1:" + server.port() + "/config.json");
        return server;
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Runs the main looper and its clock until the screen starts an activity of this app, whose
     * intent is returned, or until realMillis have passed without one: the screen then waits for
     * a tap, and null is returned.
     */
    public static Intent settle(Activity screen, long realMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + realMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(screen).peekNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return shadowOf(screen).getNextStartedActivity();
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** The screen's class and its visible texts, with the showing dialog's, if any. */
    public static String describe(Activity screen) {
        StringBuilder out = new StringBuilder("== " + screen.getClass().getSimpleName() + "\n");
        texts(screen.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("  -- dialog\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            out.append("  ").append(text.replace("\n", "\n  ")).append('\n');
        } else if (view.getContentDescription() != null) {
            out.append("  [").append(view.getContentDescription()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
