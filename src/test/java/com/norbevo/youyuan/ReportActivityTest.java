/*
 * Drives the report screen for user id 42: it fills the description, returns picked images as a
 * gallery result, chooses a reason in a dialog and submits. It then reads the report that the
 * server recorded. The helpers depend on open having run first, because each one reads mReport and
 * mScreen. The screen's answer is read from the toast that each submit waits for. Missing fields
 * are named one at a time in a fixed order, and an upload the server refuses keeps the form open.
 */
package com.norbevo.youyuan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureConfig;
import com.norbevo.youyuan.activity.ReportActivity;
import com.norbevo.youyuan.utils.TokenUtils;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest extends AppTest {
    private ReportActivity mReport;
    private View mScreen;

    private void open() throws Exception {
        signIn();
        // The permission is granted before the activity is built, so it is already held when the
        // screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mReport = Robolectric.buildActivity(ReportActivity.class, new Intent(app, ReportActivity.class).putExtra("user_id", "42")).setup().get();
        mScreen = mReport.getWindow().getDecorView();
    }

    private void pickImages(byte[]... images) throws Exception {
        click(mScreen, "添加图片");
        // The add-image click must start a request for a result; the checks require a GET_CONTENT
        // intent that allows several picks.
        ShadowActivity.IntentForResult gallery = shadowOf(mReport).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        assertTrue(gallery.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        ClipData clip = null;
        // Each image is written to its own file, shot0.jpg, shot1.jpg and so on. The first item
        // creates the ClipData with a jpeg MIME type and later items are appended, so two images
        // give a two-item clip in picking order.
        for (int i = 0; i < images.length; i++) {
            File file = new File(app.getFilesDir(), "shot" + i + ".jpg");
            Files.write(file.toPath(), images[i]);
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            if (clip == null) {
                clip = new ClipData("images", new String[]{"image/jpeg"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Answers the screen's own request intent with RESULT_OK, as a gallery would.
        shadowOf(mReport).receiveResult(gallery.intent, Activity.RESULT_OK, picked);
    }

    private void chooseReason(int index) {
        click(mScreen, "举报原因");
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Selecting a row does not close the dialog, so the positive button confirms it; index 2
        // must be recorded as 诈骗广告.
        picker.getListView().performItemClick(null, index, index);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private String submit() throws Exception {
        // The reset comes first, so the wait sees only a toast raised by this submit and not one
        // left from an earlier step.
        ShadowToast.reset();
        click(mScreen, "提交");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aFullReportReachesTheServerWithTheUploadedImages() throws Exception {
        open();
        ((MultiLineEditText) mReport.findViewById(R.id.inputText)).setText("他发广告");
        pickImages(new byte[]{1, 2, 3}, new byte[]{4, 5});
        chooseReason(2);
        assertEquals("举报成功，我们会尽快处理", submit());
        assertTrue(mReport.isFinishing());

        JSONObject report = records("reports").getJSONObject(0);
        assertEquals(42, report.getIntValue("user_id"));
        assertEquals("诈骗广告", report.getString("reason"));
        assertEquals("他发广告", report.getString("text"));
        assertEquals(2, report.getJSONArray("images").size());
        // The second image is fetched back from its recorded URL and must hold {4, 5}, which shows
        // that the uploads kept the picking order.
        assertArrayEquals(new byte[]{4, 5}, read(report.getJSONArray("images").getString(1)));
    }

    @Test
    public void eachMissingFieldIsToastedInOrder() throws Exception {
        open();
        // Each step fills one more field, and the toast names the first field still missing:
        // description, then screenshot, then reason.
        assertEquals("请填写描述", submit());
        ((MultiLineEditText) mReport.findViewById(R.id.inputText)).setText("骚扰");
        assertEquals("请上传证据截图", submit());
        pickImages(new byte[]{9});
        assertEquals("请选择举报原因", submit());
        assertFalse(mReport.isFinishing());

        RecyclerView grid = mReport.findViewById(R.id.recycler_view);
        // After one pick the grid holds two children; clicking the first must show a dialog.
        waitFor(() -> grid.getChildCount() == 2);
        grid.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anUploadErrorKeepsTheForm() throws Exception {
        open();
        ((MultiLineEditText) mReport.findViewById(R.id.inputText)).setText("骚扰");
        pickImages(new byte[]{9});
        chooseReason(0);
        // Swapping the token after sign-in makes the server refuse the upload with 请先登录.
        TokenUtils.setToken("expired-token");

        assertEquals("请先登录", submit());
        assertFalse(mReport.isFinishing());
        assertEquals("骚扰", ((MultiLineEditText) mReport.findViewById(R.id.inputText)).getContentText());
    }
}
