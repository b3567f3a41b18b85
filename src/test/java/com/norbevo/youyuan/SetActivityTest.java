/*
 * Covers the settings screen. Main's 设置 control opens it, each row opens its own screen, and ‹
 * closes it. The cache row shows the combined size of the internal and external caches, and
 * clearing empties both. Logout asks the server to end the session, then clears the token and
 * opens login on a new task. Each test signs in first so that the account and config exist.
 */
package com.norbevo.youyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.norbevo.youyuan.activity.AboutMyActivity;
import com.norbevo.youyuan.activity.AccountSecurityActivity;
import com.norbevo.youyuan.activity.BalckListActivity;
import com.norbevo.youyuan.activity.LoginActivity;
import com.norbevo.youyuan.activity.MainActivity;
import com.norbevo.youyuan.activity.SetActivity;
import com.norbevo.youyuan.activity.SetBeautyActivity;
import com.norbevo.youyuan.activity.SetCallActivity;
import com.norbevo.youyuan.activity.SetPrivacyActivity;
import com.norbevo.youyuan.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest extends AppTest {

    private View openSettings() {
        return Robolectric.buildActivity(SetActivity.class).setup().get().getWindow().getDecorView();
    }

    @Test
    public void mainOpensSettingsWhoseRowsOpenTheirScreens() throws Exception {
        signIn();
        // signIn has already taken the splash's start of main from the queue, so the next started
        // intent comes from this click.
        click(Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView(), "设置");
        assertEquals(SetActivity.class.getName(), nextStarted().getComponent().getClassName());

        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        View screen = settings.getWindow().getDecorView();
        // Rows and screens pair by index: each click must start exactly the class at the same
        // position, read one at a time from the started-activity queue.
        String[] rows = {"账户安全", "隐私设置", "通话设置", "美颜设置", "黑名单", "关于我们"};
        Class<?>[] screens = {AccountSecurityActivity.class, SetPrivacyActivity.class, SetCallActivity.class,
                SetBeautyActivity.class, BalckListActivity.class, AboutMyActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(screen, rows[i]);
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        click(screen, "‹");
        assertTrue(settings.isFinishing());
    }

    @Test
    public void clearCacheShowsTheSizeAndEmptiesBothCaches() throws Exception {
        signIn();
        // 2048 internal bytes plus 1024 bytes in an external subfolder make 3072 bytes, shown as
        // 3.00KB, so both dirs and nested files are counted.
        Files.write(new File(app.getCacheDir(), "a.tmp").toPath(), new byte[2048]);
        File external = new File(app.getExternalCacheDir(), "images");
        external.mkdirs();
        Files.write(new File(external, "b.jpg").toPath(), new byte[1024]);
        View screen = openSettings();
        assertNotNull(find(screen, "3.00KB"));

        click(screen, "清除缓存");
        // After clearing, the label reads 0B and both cache dirs are empty, including the
        // subfolder.
        assertNotNull(find(screen, "0B"));
        assertEquals(0, app.getCacheDir().list().length);
        assertEquals(0, app.getExternalCacheDir().list().length);
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsTheTokenEndsTheSessionAndOpensLoginOnANewTask() throws Exception {
        signIn();
        click(openSettings(), "退出登录");
        Intent login = nextStarted();

        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Exactly these two flags, so login replaces the whole task rather than stacking on top of
        // settings.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(TokenUtils.hasToken());

        // The server ended that session: the old token is refused and kept.
        TokenUtils.setToken(TOKEN);
        ShadowToast.reset();
        click(openSettings(), "退出登录");
        // The refusal arrives only after the server call, hence the wait.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(TOKEN, TokenUtils.getToken());
        // A refused logout starts no login screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
