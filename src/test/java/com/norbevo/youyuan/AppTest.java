package com.norbevo.youyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norbevo.backend.BackendServer;
import com.norbevo.youyuan.activity.MainActivity;
import com.norbevo.youyuan.activity.SplashActivity;
import com.norbevo.youyuan.utils.SettingSPUtils;
import com.norbevo.youyuan.utils.TokenUtils;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Runs the app's screens against the backend stand-in, started for each test.
 */
public abstract class AppTest {
    protected static final String TOKEN = "demo-token-10001";
    protected final Application app = RuntimeEnvironment.getApplication();
    protected BackendServer server;

    /** Starts the backend with its data file, changed by change when given, and points the app at it. */
    protected void startServer(Consumer<JSONObject> change) throws Exception {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/data/backend.json")), "UTF-8"));
        if (change != null) {
            change.accept(data);
        }
        server = new BackendServer(0, data);
        server.start();
        System.setProperty("youyuan.base_url", "http://localhost:" + server.getPort() + "/");
        // Utils.UPDATE_URL's host reaches the stand-in through its TLS tunnel.
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", String.valueOf(server.getTunnelPort()));
    }

    /** What the server recorded of that kind (reports, hellos, orders). */
    protected JSONArray records(String kind) throws Exception {
        return JSON.parseArray(new String(read("http://localhost:" + server.getPort() + "/" + kind), "UTF-8"));
    }

    protected static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("youyuan.base_url");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    /** Starts the app as a returning user with that token; answers the screen it opened. */
    protected String launch(String token) throws InterruptedException {
        TokenUtils.setToken(token);
        SettingSPUtils.getInstance().setIsFirstOpen(false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        return nextStarted().getComponent().getClassName();
    }

    /** A signed-in user on the main screen: config and account loaded by the splash. */
    protected void signIn(Consumer<JSONObject> change) throws Exception {
        startServer(change);
        assertEquals(MainActivity.class.getName(), launch(TOKEN));
    }

    protected void signIn() throws Exception {
        signIn(null);
    }

    /** Lets the main looper and the server calls run until condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean holds = condition.getAsBoolean();
        for (int i = 0; i < 200 && !holds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            holds = condition.getAsBoolean();
        }
        assertTrue("timed out", holds);
    }

    protected Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Clicks the clickable view that holds the text (a row, a button, a title bar control). */
    protected static void click(View root, String text) {
        View view = find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    protected static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
