/*
 * Tests the call settings screen. With the default account, prices are shown per message and per
 * minute, and picking an option posts its index and reloads the account. Setting gender to 1 hides
 * the price rows and leaves only the answer switches. An index outside the config's options is
 * refused by the server, and the stored price is kept.
 */
package com.norbevo.youyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.norbevo.youyuan.activity.SetCallActivity;
import com.norbevo.youyuan.my.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetCallActivityTest extends AppTest {

    private SetCallActivity open() {
        return Robolectric.buildActivity(SetCallActivity.class).setup().get();
    }

    @Test
    public void femaleAccountSeesThePricesAndPicksANewOne() throws Exception {
        signIn();
        View screen = open().getWindow().getDecorView();
        assertNotNull(find(screen, "10金币/条"));
        assertNotNull(find(screen, "30金币/分钟"));
        assertNotNull(find(screen, "50金币/分钟"));

        click(screen, "语音收费");
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = picker.getListView();
        // Each option shows coins and a charm-level condition; checked position 0 is the current
        // audio price index.
        assertEquals("60金币（魅力等级达到2级可选）", options.getAdapter().getItem(1));
        assertEquals(0, options.getCheckedItemPosition());
        options.performItemClick(null, 1, 1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> find(screen, "60金币/分钟") != null);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Prices are stored as option indexes: audio becomes 1 while chat keeps its 1, so only the
        // chosen key changed.
        assertEquals(1, User.getInstance().getUserInfo().getUser_set().getSet_data().getAudio_price());
        assertEquals(1, User.getInstance().getUserInfo().getUser_set().getSet_data().getChat_price());
    }

    @Test
    public void otherGendersSeeOnlyTheAnswerSwitches() throws Exception {
        // Sets the first account's gender to 1 in the data before the server starts.
        signIn(data -> ((JSONObject) data.getJSONArray("accounts").get(0)).getJSONObject("user").put("gender", 1));
        View screen = open().getWindow().getDecorView();
        assertNull(find(screen, "消息收费"));
        assertNull(find(screen, "语音收费"));
        assertNull(find(screen, "视频收费"));

        // Reuses the privacy test's switch finder for this screen's rows.
        SetPrivacyActivityTest.switchOf(screen, "视频接听").setChecked(false);
        waitFor(() -> !User.getInstance().getUserInfo().getUser_set().getSet_data().getVideo_answer());
        assertFalse(SetPrivacyActivityTest.switchOf(screen, "视频接听").isChecked());
    }

    @Test
    public void aPriceOutsideTheConfigIsRejected() throws Exception {
        signIn();
        SetCallActivity call = open();
        // Index 9 is not among the config's options, so the server answers with an error and chat
        // stays at 1.
        call.submit("chat_price", 9);
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("没有这个价格档位", ShadowToast.getTextOfLatestToast());
        assertEquals(1, User.getInstance().getUserInfo().getUser_set().getSet_data().getChat_price());
    }
}
