package com.norridex.katsuguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import configserver.ConfigServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone's side for the tests: serves a config over HTTP with the config server stand-in,
 * creates App from the manifest, runs the main looper until something happens, and reads what
 * the screens start.
 */
final class Device {

    static final Path SAMPLE = Paths.get("stubs/server/www");
    static ConfigServer server;
    static Path folder;

    private Device() {
    }

    /** The sample config, its URLs pointing at the server that start() runs. */
    static JSONObject sample() throws Exception {
        return new JSONObject(Files.readString(SAMPLE.resolve("config.json")));
    }

    /** Serves the config and the sample images on 127.0.0.1, then creates App, which loads it. */
    static App start(JSONObject config) throws Exception {
        folder = Files.createTempDirectory("config");
        try (var images = Files.list(SAMPLE)) {
            for (Path image : (Iterable<Path>) images::iterator) {
                Files.copy(image, folder.resolve(image.getFileName()));
            }
        }
        server = StartApp.serve(folder, 0);
        write(config);
        App app = (App) RuntimeEnvironment.getApplication();
        waitFor(() -> prefs().contains("turnOnApi"));
        return app;
    }

    /** Serves another config and has App load it again. */
    static void reload(App app, JSONObject config) throws Exception {
        write(config);
        prefs().edit().clear().commit();
        app.fetchConfig();
        waitFor(() -> prefs().contains("turnOnApi"));
    }

    static void write(JSONObject config) throws IOException {
        Files.writeString(folder.resolve("config.json"),
                config.toString().replace("127.0.0.1:8080", "127.0.0.1:" + server.port()));
    }

    static void stop() {
        if (server != null) {
            server.stop();
        }
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper, 50 ms of its clock at a time, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle(50);
            Thread.sleep(5);
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity started by any screen, waiting for it. */
    static Intent next() throws InterruptedException {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Class<T> screen) throws Exception {
        return (T) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }
}
