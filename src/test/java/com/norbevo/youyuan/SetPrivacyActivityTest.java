/*
 * Tests the privacy screen's switches and its notification row. Each switch sits in an XUI list
 * item and is found by the row's text. Toggling a switch posts just that key, and the screen then
 * shows the reloaded account. An expired token makes the server refuse the change with a toast,
 * and the account is left unchanged. The notification row shows the system's enabled state, and
 * when notifications are off, clicking it opens the app's notification settings.
 */
package com.norbevo.youyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.norbevo.youyuan.activity.SetPrivacyActivity;
import com.norbevo.youyuan.entity.Basic.UserSet;
import com.norbevo.youyuan.my.User;
import com.norbevo.youyuan.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetPrivacyActivityTest extends AppTest {

    /**
     * Climbs from the row text up to its list item, then returns the first CheckBox inside it; it
     * is package-private because SetCallActivityTest uses it too.
     */
    static CheckBox switchOf(View screen, String row) {
        View view = find(screen, row);
        while (!(view instanceof com.xuexiang.xui.widget.grouplist.XUICommonListItemView)) {
            view = (View) view.getParent();
        }
        return find((ViewGroup) view);
    }

    /**
     * Depth-first in child order, returning the first CheckBox met, or null if there is none.
     */
    private static CheckBox find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            CheckBox found = child instanceof CheckBox ? (CheckBox) child : child instanceof ViewGroup ? find((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View open() {
        return Robolectric.buildActivity(SetPrivacyActivity.class).setup().get().getWindow().getDecorView();
    }

    @Test
    public void aSwitchPostsOnlyItsKeyAndShowsTheReloadedAccount() throws Exception {
        signIn();
        View screen = open();
        CheckBox hideCity = switchOf(screen, "隐藏城市");
        assertFalse(hideCity.isChecked());

        hideCity.setChecked(true);
        // The condition becomes true only after the reloaded account replaces the user's settings.
        waitFor(() -> User.getInstance().getUserInfo().getUser_set().getSet_data().getHide_city());
        UserSet.SetData reloaded = User.getInstance().getUserInfo().getUser_set().getSet_data();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The other flags stay false, which shows the post carried only hide_city.
        assertFalse(reloaded.getHide_distancea() || reloaded.getHide_grade() || reloaded.getHide_gift());
        assertTrue(hideCity.isChecked());
        assertFalse(switchOf(screen, "隐藏距离").isChecked());
    }

    @Test
    public void aRejectedChangeIsToasted() throws Exception {
        signIn();
        View screen = open();
        // The token is swapped after the screen has loaded with a valid account, so only the
        // change request is refused.
        TokenUtils.setToken("expired-token");
        switchOf(screen, "隐藏收到的礼物").setChecked(true);
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(User.getInstance().getUserInfo().getUser_set().getSet_data().getHide_gift());
    }

    @Test
    public void notificationsRowShowsTheStateAndOpensTheSystemSettingsWhenOff() throws Exception {
        signIn();
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        // The row reads the state when the screen opens, so a fresh screen is built after each
        // change.
        assertNotNull(find(open(), "已开启"));

        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        View screen = open();
        assertNotNull(find(screen, "去设置"));
        click(screen, "允许通知");
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
