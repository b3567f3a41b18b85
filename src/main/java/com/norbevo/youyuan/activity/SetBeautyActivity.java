/*
 * Live beauty-filter preview. The local camera is shown in a TRTC video layout, and four sliders
 * feed the beauty level, whiteness, ruddiness and face-narrowing settings of the shared TRTCCloud
 * beauty manager. initViews creates the video view. initData asks for camera permission and opens
 * the camera into that view, or leaves the screen if permission is refused. onDestroy closes the
 * camera again.
 */
package com.norbevo.youyuan.activity;

import android.util.Log;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.norbevo.youyuan.R;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.liteav.trtccalling.ui.base.VideoLayoutFactory;
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayout;
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager;
import com.tencent.qcloud.tuicore.util.PermissionRequester;
import com.tencent.trtc.TRTCCloud;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.picker.XSeekBar;

@Page(name = "美颜设置")
public class SetBeautyActivity extends BaseActivity {

    @BindView(R.id.trtc_layout_manager)
    TRTCVideoLayoutManager mLayoutManagerTrtc;
    @BindView(R.id.level_slider)
    XSeekBar mLevelSlider;
    @BindView(R.id.white_slider)
    XSeekBar mWhiteSlider;
    @BindView(R.id.red_slider)
    XSeekBar mRedSlider;
    @BindView(R.id.ddd)
    XSeekBar mFaceNarrowSlider;

    TRTCCalling mTRTCCalling;
    TXBeautyManager txBeautyManager;
    TRTCVideoLayout videoLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_beauty;
    }

    @Override
    protected void initViews() {
        mTitleBar.setImmersive();
        mTitleBar.setLeftIconColor(getResources().getColor(R.color.colorWhite));
        mTitleBar.setTitleColor(getResources().getColor(R.color.colorWhite));

        StatusBarUtils.translucent(this);
        StatusBarUtils.setStatusBarDarkMode(this);

        mLayoutManagerTrtc.initVideoFactory(new VideoLayoutFactory(this));
        // The permission callback in initData draws into this view, so it must exist before the
        // camera opens.
        videoLayout=mLayoutManagerTrtc.allocCloudVideoView("1");
    }

    @Override
    protected void initData() {

        mTRTCCalling =TRTCCalling.sharedInstance(this);
        // If permission is refused, a tip is shown and the screen finishes, since there is nothing
        // to preview.
        PermissionRequester.permission("android.permission-group.CAMERA")
                .callback(new PermissionRequester.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        mTRTCCalling.openCamera(true,videoLayout.getVideoView());
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort(R.string.trtccalling_tips_start_camera_audio);
                        finish();
                    }
                }).request();

        // Every slider listener calls through this field, so it has to be assigned before any
        // slider value changes.
        txBeautyManager = TRTCCloud.sharedInstance(this).getBeautyManager();
    }

    @Override
    protected void initListeners() {

        mLevelSlider.setOnSeekBarListener(new XSeekBar.OnSeekBarListener(){
            @Override
            public void onValueChanged(XSeekBar seekBar, int value) {
                // Slider values pass straight through with no scaling, so each bar's range in the
                // layout is the range the manager receives.
                txBeautyManager.setBeautyLevel(value);
            }
        });

        mWhiteSlider.setOnSeekBarListener(new XSeekBar.OnSeekBarListener() {
            @Override
            public void onValueChanged(XSeekBar seekBar, int value) {
                txBeautyManager.setWhitenessLevel(value);
            }
        });

        mRedSlider.setOnSeekBarListener(new XSeekBar.OnSeekBarListener() {
            @Override
            public void onValueChanged(XSeekBar seekBar, int value) {
                txBeautyManager.setRuddyLevel(value);
            }
        });

        mFaceNarrowSlider.setOnSeekBarListener(new XSeekBar.OnSeekBarListener() {
            @Override
            public void onValueChanged(XSeekBar seekBar, int value) {
                // Unlike the other sliders, this one logs the manager's return value for each
                // change.
                Log.e("SetBeautyActivity",""+txBeautyManager.setFaceNarrowLevel(value));
            }
        });

    }

    @Override
    protected void onDestroy() {
        // TRTCCalling comes from sharedInstance, so the camera opened in initData is closed here,
        // before the base class tears down.
        mTRTCCalling.closeCamera();
        super.onDestroy();
    }
}
