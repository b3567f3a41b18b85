/*
 * Runs the app's start once, as a manual tool rather than a check, and prints each step: the
 * backend address, the splash screen, the privacy dialog's text and the button tapped, any toast,
 * and the screen it ends on. System properties choose the token and the privacy answer. After
 * setup it polls until another activity starts, the splash finishes, or about ten seconds of real
 * time pass.
 */
package com.norbevo.youyuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norbevo.youyuan.activity.SplashActivity;
import com.norbevo.youyuan.utils.SettingSPUtils;
import com.norbevo.youyuan.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts the app as Android would: the manifest's launcher activity, against the running backend
 * (-Dyouyuan.base_url), optionally signed in before (-Dyouyuan.token), answering the privacy dialog
 * with agree or, with -Dyouyuan.privacy=disagree, disagree; prints where it got.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        String token = System.getProperty("youyuan.token");
        if (token != null) {
            TokenUtils.setToken(token);
            // Clearing the first-open flag along with storing the token makes the run start as a
            // returning user rather than a first open.
            SettingSPUtils.getInstance().setIsFirstOpen(false);
        }
        System.out.println("backend: " + com.norbevo.youyuan.utils.HttpUtils.getBaseUrl() + (token == null ? ", first open" : ", stored token " + token));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("screen: SplashActivity");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog may be missing or already dismissed, for example on a returning start, so it
        // is only answered while it is showing.
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            // Any value other than "disagree", including no property at all, taps agree.
            int answer = "disagree".equals(System.getProperty("youyuan.privacy")) ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE;
            System.out.println("dialog: " + ((TextView) dialog.findViewById(android.R.id.message)).getText());
            System.out.println("tap: " + ((AlertDialog) dialog).getButton(answer).getText());
            ((AlertDialog) dialog).getButton(answer).performClick();
        }
        Intent next = null;
        // Each round advances the looper clock by 50 ms and also sleeps 50 ms of real time, so
        // work finishing outside the paused main looper has a chance to arrive; 200 rounds give
        // about ten seconds.
        for (int i = 0; i < 200 && next == null && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (next != null) {
            // The regex strips everything up to the last dot, so
            // "com.norbevo.youyuan.activity.MainActivity" prints as "MainActivity".
            System.out.println("screen: " + next.getComponent().getClassName().replaceAll(".*\\.", ""));
        } else {
            // If nothing started and the splash is not finishing, the run is still stuck on
            // splash.
            System.out.println(splash.isFinishing() ? "app closed" : "screen: still SplashActivity (is the backend running?)");
        }
    }
}
