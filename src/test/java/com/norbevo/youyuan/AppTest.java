package com.norbevo.youyuan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norbevo.backend.BackendServer;
import com.norbevo.youyuan.my.User;
import com.norbevo.youyuan.utils.Api;
import com.norbevo.youyuan.utils.Sdkinit.XBasicLibInit;
import com.norbevo.youyuan.utils.TokenUtils;
import com.tencent.qcloud.tuicore.util.Callback1;
import com.tencent.qcloud.tuicore.util.Response1;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.TreeMap;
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
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("youyuan.base_url");
    }

    /** A signed-in user after the splash: token stored, libraries initialised, account loaded. */
    protected void signIn() throws Exception {
        startServer(null);
        TokenUtils.setToken(TOKEN);
        XBasicLibInit.init(app);
        User.getInstance().setUserInfo(null);
        Api.getInstance().getMyUser(app, new TreeMap<>(), new Callback1() {
            @Override
            public void onSuccess(Response1 response) {
            }

            @Override
            public void onError(String msg) {
            }
        });
        waitFor(() -> User.getInstance().getUserInfo() != null);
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
