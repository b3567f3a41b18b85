/*
 * Builds the app's custom views in a MainActivity and checks what they show and how they react:
 * the gender, grade and real-person tags, the release button's pulsing rings and the heartbeat
 * button. put adds each view to the activity's content frame so it is attached to a window, and
 * icon reads a tag's first child as its icon text. The heartbeat test follows its clicks through
 * the server: a hello, the chat screen, a routed message and an unknown user.
 */
package com.norbevo.youyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norbevo.youyuan.activity.ChatActivity;
import com.norbevo.youyuan.activity.MainActivity;
import com.norbevo.youyuan.entity.Basic.Router;
import com.norbevo.youyuan.entity.Basic.User;
import com.norbevo.youyuan.entity.ChatInfo;
import com.norbevo.youyuan.utils.Utils;
import com.norbevo.youyuan.view.Gender;
import com.norbevo.youyuan.view.Grade;
import com.norbevo.youyuan.view.HeartbeatBtn;
import com.norbevo.youyuan.view.RealPerson;
import com.norbevo.youyuan.view.ReleaseDynamicButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest extends AppTest {
    /**
     * An empty attribute set, passed to the constructors that layouts use, so each view is built
     * as if inflated without attributes.
     */
    private final AttributeSet fromLayout = Robolectric.buildAttributeSet().build();
    private Activity screen;

    /**
     * Adding to the content frame attaches the view to the window; the release button's rings only
     * pulse while it is attached, as the test below shows.
     */
    private <T extends View> T put(T view) {
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(view);
        return view;
    }

    /**
     * Assumes the tag's first child is the TextView that shows its icon glyph.
     */
    private static String icon(ViewGroup tag) {
        return ((TextView) tag.getChildAt(0)).getText().toString();
    }

    @Test
    public void tagsShowTheirIconTextAndBackground() {
        screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        Gender gender = put(new Gender(screen, fromLayout));
        // Gender 1 must show the male icon and background, and gender 2 the female ones; the age
        // appears as its own text.
        gender.setAge(23);
        gender.setGender(1);
        assertEquals(screen.getString(R.string.male_icon), icon(gender));
        assertNotNull(find(gender, "23"));
        assertEquals(R.drawable.gender_nan_bg, shadowOf(gender.getBackground()).getCreatedFromResId());
        // The icon's typeface must differ from the default, so the icon font was applied.
        assertNotSame(Typeface.DEFAULT, ((TextView) gender.getChildAt(0)).getTypeface());
        gender.setGender(2);
        assertEquals(screen.getString(R.string.female_icon), icon(gender));
        assertEquals(R.drawable.gender_nv_bg, shadowOf(gender.getBackground()).getCreatedFromResId());

        assertEquals(screen.getString(R.string.wx_icon), icon(put(new Grade(screen))));
        RealPerson real = put(new RealPerson(screen, fromLayout));
        assertEquals(screen.getString(R.string.real_person_auth_icon), icon(real));
        assertEquals(0xFF34BD7D, ((TextView) find(real, "真人")).getCurrentTextColor());
        // The padding is 5 dp rounded to pixels, for example 10 px at density 2.
        assertEquals(Math.round(5 * screen.getResources().getDisplayMetrics().density), real.getPaddingLeft());
    }

    @Test
    public void releaseButtonsRingsPulseInTurnAroundItsBox() {
        screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReleaseDynamicButton button = put(new ReleaseDynamicButton(screen, fromLayout));
        View border1 = button.findViewById(R.id.border1);
        View border2 = button.findViewById(R.id.border2);
        assertNotNull(find(button.findViewById(R.id.box), "发布"));
        assertTrue(button.findViewById(R.id.box).getClipToOutline());
        assertEquals(View.VISIBLE, border1.getVisibility());
        // The second ring starts hidden and only appears later in the cycle.
        assertEquals(View.INVISIBLE, border2.getVisibility());
        ((ViewGroup) button.getParent()).removeView(button);
        // While detached, 1.5 s pass and the second ring stays hidden, so the pulse is stopped
        // outside a window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.INVISIBLE, border2.getVisibility());
        put(button);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Once reattached, 1.5 s later the second ring shows and the first is mid-pulse: faded
        // below full alpha and scaled past 0.6.
        assertEquals(View.VISIBLE, border2.getVisibility());
        assertTrue(border1.getAlpha() < 1f && border1.getScaleX() > 0.6f);
    }

    @Test
    public void heartbeatButtonSaysHelloWhenNeededAndOpensTheChat() throws Exception {
        signIn();
        screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        HeartbeatBtn button = put(new HeartbeatBtn(screen, fromLayout));
        User stranger = new User();
        stranger.setUser_id(10002);
        stranger.setIm_identifier("u10002");
        button.setUserInfo(stranger);
        // A user who is not yet a contact gets the say-hello icon and label.
        assertEquals(screen.getString(R.string.say_hello_icon), icon(button));
        assertNotNull(find(button, "打招呼"));

        // The first click must say hello, open the chat with a chat_info extra for user 10002,
        // mark the stranger as a contact and switch the button to the chat icon.
        button.performClick();
        Intent chat = nextStarted();
        assertEquals(10002, ((ChatInfo) chat.getSerializableExtra("chat_info")).getUser_info().getUser_id());
        assertTrue(stranger.getIs_contact());
        assertNotNull(find(button, "私信"));
        assertEquals(screen.getString(R.string.chat_icon), icon(button));
        Activity opened = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        assertNotNull(find(opened.getWindow().getDecorView(), "与u10002聊天"));

        // A contact without a last message is greeted again; with one, the chat just opens.
        button.performClick();
        assertEquals(ChatActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Two hellos are recorded: the contact had no last message, so this second click greeted
        // again.
        assertEquals(2, records("hellos").size());
        // The insertC2cMessage router adds a message from u10001 to u10002, so after it the next
        // click must only open the chat and the hello count stays at 2.
        Utils.implementRouters(JSON.parseObject("{path:'insertC2cMessage',params:[{key:'From_Account',param:'u10001'},"
                + "{key:'To_Account',param:'u10002'},{key:'msg',param:'{}'}]}", Router.class), screen, null);
        button.performClick();
        assertEquals(ChatActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(2, records("hellos").size());

        User unknown = new User();
        unknown.setUser_id(404);
        button.setUserInfo(unknown);
        button.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // For user 404 the server refuses the hello; the button must toast that message, start
        // nothing and fall back to the say-hello label.
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNotNull(find(button, "打招呼"));
    }
}
