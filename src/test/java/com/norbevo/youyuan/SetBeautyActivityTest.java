/*
 * Checks the beauty settings screen against the calling library. With camera permission, the
 * screen opens the front camera into the preview's view for id 1. Each slider then sets one level
 * on the TRTC beauty manager, and destroying the screen closes the camera. Without permission, a
 * permission activity asks, and a denial toasts the camera and audio tip and finishes the screen.
 * Neither test signs in; both initialise the XUI basic libs before building the screen.
 */
package com.norbevo.youyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.norbevo.youyuan.activity.SetBeautyActivity;
import com.norbevo.youyuan.utils.Sdkinit.XBasicLibInit;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager;
import com.tencent.qcloud.tuicore.util.PermissionRequester;
import com.tencent.trtc.TRTCCloud;
import com.xuexiang.xui.widget.picker.XSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetBeautyActivityTest extends AppTest {

    @Test
    public void grantedOpensTheFrontCameraOnThePreviewAndSlidersSetTheLevels() {
        XBasicLibInit.init(app);
        // Granted before setup, so the screen can open the camera without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<SetBeautyActivity> controller = Robolectric.buildActivity(SetBeautyActivity.class).setup();
        SetBeautyActivity beauty = controller.get();
        TRTCCalling calling = TRTCCalling.sharedInstance(app);
        TRTCVideoLayoutManager preview = beauty.findViewById(R.id.trtc_layout_manager);
        assertTrue(calling.isCameraOpen() && calling.isFrontCamera());
        // The preview's view for id "1" must be the same instance the camera renders into.
        assertSame(preview.allocCloudVideoView("1").getVideoView(), calling.getCameraView());

        // The fourth slider sets face narrowing. Progress i + 3 gives 3, 4, 5 and 6, so each level
        // can be told apart.
        int[] sliders = {R.id.level_slider, R.id.white_slider, R.id.red_slider, R.id.ddd};
        for (int i = 0; i < sliders.length; i++) {
            ((XSeekBar) beauty.findViewById(sliders[i])).setProgress(i + 3);
        }
        TXBeautyManager levels = TRTCCloud.sharedInstance(app).getBeautyManager();
        assertEquals(3, levels.getBeautyLevel());
        assertEquals(4, levels.getWhitenessLevel());
        assertEquals(5, levels.getRuddyLevel());
        assertEquals(6, levels.getFaceNarrowLevel());

        // The full lifecycle teardown must close the camera.
        controller.pause().stop().destroy();
        assertFalse(calling.isCameraOpen());
    }

    @Test
    public void deniedToastsAndClosesTheScreen() throws Exception {
        XBasicLibInit.init(app);
        SetBeautyActivity beauty = Robolectric.buildActivity(SetBeautyActivity.class).setup().get();
        // With no grant, the screen starts PermissionRequester's activity; building it from that
        // intent lets the test answer the request.
        PermissionRequester.PermissionActivity ask = Robolectric.buildActivity(PermissionRequester.PermissionActivity.class, nextStarted()).setup().get();
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        // Denies the camera, which is the first permission asked.
        ask.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        waitFor(() -> ShadowToast.getLatestToast() != null);

        // The tip is looked up inside the toast's custom view, because the toast shows it there
        // rather than as plain toast text.
        assertNotNull(find(ShadowToast.getLatestToast().getView(), app.getString(R.string.trtccalling_tips_start_camera_audio)));
        assertTrue(beauty.isFinishing());
        assertFalse(TRTCCalling.sharedInstance(app).isCameraOpen());
    }
}
