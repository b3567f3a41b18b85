/*
 * Drives SplashActivity under Robolectric and checks where each start leads. On a first open the
 * privacy dialog is answered with agree, which must load the config and city lists and open login,
 * or with disagree, which must close the app. A stored token must lead to main, register or login,
 * depending on the account. Each test prepares the server through startServer; a non-null lambda
 * edits the first account's user entry first.
 */
package com.norbevo.youyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.norbevo.youyuan.activity.LoginActivity;
import com.norbevo.youyuan.activity.MainActivity;
import com.norbevo.youyuan.activity.RegisterActivity;
import com.norbevo.youyuan.activity.SplashActivity;
import com.norbevo.youyuan.my.GlobalConfig;
import com.norbevo.youyuan.my.User;
import com.norbevo.youyuan.utils.SettingSPUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.xuexiang.citypicker.CityPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTest {

    @Test
    public void firstOpenAgreeLoadsConfigAndOpensLogin() throws Exception {
        startServer(null);
        // setup() runs the activity through create, start and resume, so the first-open dialog is
        // already showing when its button is clicked.
        Robolectric.buildActivity(SplashActivity.class).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Agreeing must open login, clear the first-open flag and leave the config and city picker
        // filled; the values below must match the data the server is started with.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(SettingSPUtils.getInstance().isFirstOpen());
        assertEquals(Arrays.asList("色情低俗", "政治敏感", "诈骗广告", "辱骂骚扰", "其他"), GlobalConfig.getInstance().getConfig().getReport_reason());
        // Index 2 is the third entry of the chat price list, whose value must be 20.
        assertEquals(20, GlobalConfig.getInstance().getConfig().getChat_price().get(2).getValue());
        assertEquals(8, CityPicker.getICityCenter().getAllCities().size());
        assertEquals(Arrays.asList("北京", "上海", "深圳"), CityPicker.getICityCenter().getHotCities());
    }

    @Test
    public void firstOpenDisagreeClosesTheApp() throws Exception {
        startServer(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper for a second runs any posted or delayed work from the click
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(splash.isFinishing());
        // Disagreeing must keep the first-open flag set and start no other activity.
        assertTrue(SettingSPUtils.getInstance().isFirstOpen());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void registeredAccountSignsInToImAndOpensMain() throws Exception {
        startServer(null);
        // launch returns the class name of the activity that the start led to, which is why it is
        // compared with getName().
        assertEquals(MainActivity.class.getName(), launch(TOKEN));
        assertEquals(10001, User.getInstance().getUserInfo().getUser_id());
        assertEquals("u10001", TUILogin.getLoginUser());
        // The check passes when no dialog exists or the latest one is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unregisteredAccountOpensRegister() throws Exception {
        // With is_register set to false on the first account, the same token must lead to
        // RegisterActivity instead of main.
        startServer(data -> ((JSONObject) data.getJSONArray("accounts").get(0)).getJSONObject("user").put("is_register", false));
        assertEquals(RegisterActivity.class.getName(), launch(TOKEN));
    }

    @Test
    public void aRefusedTokenOrImSignInOpensLogin() throws Exception {
        // Both launches must end at login: the first with a token other than TOKEN, the second
        // with TOKEN, whose account now has an empty IM identifier.
        startServer(data -> ((JSONObject) data.getJSONArray("accounts").get(0)).getJSONObject("user").put("im_identifier", ""));
        assertEquals(LoginActivity.class.getName(), launch("expired-token"));
        assertEquals(LoginActivity.class.getName(), launch(TOKEN));
    }
}
