/*
 * Exercises Utils' router handling on a signed-in main screen. A Router is parsed with fastjson
 * from relaxed JSON that uses single quotes and bare keys, and implementRouters runs it, with the
 * path choosing the action: toast, member, giveGift, insertC2cMessage, confirm, request or an
 * activity route. A router can carry a further router as JSON text in a routers or confirm_data
 * param. Results are read from Robolectric's toast and dialog shadows, from started intents, and
 * from the server's records of hellos and orders.
 */
package com.norbevo.youyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norbevo.youyuan.activity.MainActivity;
import com.norbevo.youyuan.activity.ReportActivity;
import com.norbevo.youyuan.entity.Basic.Router;
import com.norbevo.youyuan.entity.ChatInfo;
import com.norbevo.youyuan.utils.Utils;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RoutersTest extends AppTest {
    private Activity screen;

    private void open() throws Exception {
        signIn();
        // The main screen built after sign-in is the context that every router runs against.
        screen = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Router router(String json) {
        return JSON.parseObject(json, Router.class);
    }

    private void run(String json) {
        // Runs without a message listener; only the insertC2cMessage test passes one.
        Utils.implementRouters(router(json), screen, null);
    }

    private String nextToast() throws InterruptedException {
        // The reset runs after the caller's action, so this only catches a toast that arrives
        // later, once a server call answers; a toast raised during the action itself would be
        // wiped.
        ShadowToast.reset();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aTextShowsEachRouterThatHasContentAndAClickRunsIt() throws Exception {
        open();
        TextView text = new TextView(screen);
        // Four routers: 开通会员, ，再看看, an empty content and 。. Their contents join into 开通会员，再看看。.
        // The empty one adds no text and no span, which leaves three spans. The first span paints
        // #FF0000 as Color.RED in bold.
        Utils.textViewSetRouter(text, Arrays.asList(
                router("{content:'开通会员',text_color:'#FF0000',path:'toast',params:[{key:'message',param:'去开通'}]}"),
                router("{content:'，再看看',path:'toast',params:[{key:'message',param:'再看看'}]}"),
                router("{content:''}"), router("{content:'。',path:'toast'}")), screen);
        assertEquals("开通会员，再看看。", text.getText().toString());
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(3, spans.length);
        TextPaint paint = new TextPaint();
        spans[0].updateDrawState(paint);
        assertEquals(Color.RED, paint.getColor());
        assertSame(Typeface.DEFAULT_BOLD, paint.getTypeface());

        // Clicking the second span runs that router alone, so the toast reads 再看看.
        spans[1].onClick(text);
        assertEquals("再看看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void billingDialogsListTheGoodsAndEveryOrderIsAnsweredUnpaid() throws Exception {
        open();
        // power_index 1 preselects the second row of the member dialog.
        run("{path:'member',params:[{key:'power_index',param:'1'}]}");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog members = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, members.getListView().getCheckedItemPosition());

        // Without this reset, the wait would find the member dialog that is still recorded.
        ShadowDialog.reset();
        run("{path:'giveGift',params:[{key:'user_id',param:'10002'}]}");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog gifts = (AlertDialog) ShadowDialog.getLatestDialog();
        // Gift rows read as name then coin price. Picking row 1 orders goods 22 for user 10002,
        // which the server records unpaid, and the toast repeats the row after 订单未支付.
        assertEquals("跑车 520金币", gifts.getListView().getAdapter().getItem(1));
        shadowOf(gifts).clickOnItem(1);
        assertEquals("订单未支付：跑车 520金币", nextToast());
        JSONObject gift = records("orders").getJSONObject(0);
        assertEquals(10002, gift.getIntValue("user_id"));
        assertEquals(22, gift.getIntValue("goods_id"));
        assertEquals("unpaid", gift.getString("status"));
    }

    @Test
    public void anInsertedMessageReachesTheListenerWithItsOptionsAndTheChainedRouterRuns() throws Exception {
        open();
        V2TIMMessage[] received = new V2TIMMessage[1];
        // The msg param is itself JSON text. cloud_custom_string becomes the message's cloud
        // custom data, and no_last_msg true excludes the message from the last-message slot. The
        // nested routers param toasts 已送出 after the insert.
        Utils.implementRouters(router("{path:'insertC2cMessage',params:[{key:'From_Account',param:'u10001'},"
                + "{key:'To_Account',param:'u20001'},{key:'msg',param:'{}'},{key:'cloud_custom_string',param:'gift'},{key:'no_last_msg',param:'true'},"
                + "{key:'routers',param:\"{path:'toast',params:[{key:'message',param:'已送出'}]}\"}]}"), screen, new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                received[0] = msg;
            }
        });
        // No wait comes before these reads, so the listener call and the chained toast must both
        // happen within implementRouters.
        assertEquals("gift", received[0].getCloudCustomData());
        assertTrue(received[0].isExcludedFromLastMessage());
        assertEquals("已送出", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmShowsItsDefaultsAndRunsItsRouterOnConfirm() throws Exception {
        open();
        // confirm_data holds the router to run on confirm; with no title or button text given, the
        // dialog shows 请确认 and 取消.
        run("{path:'confirm',params:[{key:'confirm_data',param:\"{path:'toast',params:[{key:'message',param:'已确认'}]}\"}]}");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请确认", shadowOf(confirm).getTitle());
        assertEquals("取消", confirm.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets work queued by the click run before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已确认", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isShowing());
    }

    @Test
    public void requestPostsItsParamsAndToastsTheAnswerOrError() throws Exception {
        open();
        // url names the endpoint, and the other params are posted with it, so user 10002 is
        // recorded as a hello. The second post, for user 404, gets the server's error toasted.
        run("{path:'request',params:[{key:'url',param:'chat/sayHello'},{key:'user_id',param:'10002'}]}");
        assertEquals("打招呼成功", nextToast());
        assertEquals(10002, records("hellos").getJSONObject(0).getIntValue("user_id"));
        run("{path:'request',params:[{key:'url',param:'chat/sayHello'},{key:'user_id',param:'404'}]}");
        assertEquals("用户不存在", nextToast());
    }

    @Test
    public void anOtherPathOpensTheActivityOfThatRouteWithTypedExtras() throws Exception {
        open();
        // Each param's type picks the extra's type: String, Boolean or Int. A Serializable param's
        // JSON is parsed into the class named by class_name, here ChatInfo.
        run("{path:'/activity/report',params:[{key:'user_id',param:'10002',type:'String'},{key:'anonymous',param:'true',type:'Boolean'},"
                + "{key:'count',param:'3',type:'Int'},{key:'chat_info',param:\"{user_info:{user_id:10002}}\",type:'Serializable',class_name:'entity.ChatInfo'}]}");
        Intent report = nextStarted();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getBooleanExtra("anonymous", false));
        assertEquals(3, report.getIntExtra("count", 0));
        assertEquals(10002, ((ChatInfo) report.getSerializableExtra("chat_info")).getUser_info().getUser_id());
        // Building the report screen from this intent shows that it accepts the typed extras.
        Robolectric.buildActivity(ReportActivity.class, report).setup();

        ShadowToast.reset();
        // A Float type stops the route: no activity starts and the nested routers toast never
        // appears.
        run("{path:'/activity/report',params:[{key:'user_id',param:'7',type:'Float'},"
                + "{key:'routers',param:\"{path:'toast',params:[{key:'message',param:'不该出现'}]}\"}]}");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }
}
