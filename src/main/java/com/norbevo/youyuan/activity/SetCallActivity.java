/*
 * Builds the call settings screen: price rows for messages, voice calls and video calls, and
 * switches for accepting voice and video calls. initViews creates the rows and reads the User
 * singleton, initData fills the rows from User and GlobalConfig, and initListeners wires the two
 * switches to submit. Choosing a price or flipping a switch sends one key to editUserSet. On
 * success it refetches the user with getMyUser and runs initData again, so the screen only changes
 * after both calls succeed.
 */
package com.norbevo.youyuan.activity;

import android.util.Log;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norbevo.youyuan.R;
import com.norbevo.youyuan.entity.Basic.Config;
import com.norbevo.youyuan.my.GlobalConfig;
import com.norbevo.youyuan.my.User;
import com.norbevo.youyuan.utils.Api;
import com.norbevo.youyuan.utils.XToastUtils;
import com.tencent.qcloud.tuicore.util.Callback;
import com.tencent.qcloud.tuicore.util.Response;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.widget.grouplist.XUICommonListItemView;
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 设置
 */

@Page(name = "通话设置")
public class SetCallActivity extends BaseActivity {

    /**
     * The group list that receives every row; SetCallActivity_ViewBinding fills it from
     * R.id.groupListView.
     */
    @BindView(R.id.groupListView)
    XUIGroupListView mGroupListView;

    /**
     * Price rows whose detail text initData rewrites from the saved price index on each refresh.
     */
    XUICommonListItemView mAudioPriceView;
    XUICommonListItemView mVideoPriceView;
    XUICommonListItemView mChatPriceView;
    /**
     * Switches taken from the answer rows in initViews; initData sets their state and
     * initListeners reacts to changes.
     */
    CheckBox mAudioAnswerSwitch;
    CheckBox mVideoAnswerSwitch;

    /**
     * mMyUser is set in initViews and mGlobalConfig only in initData. So initData must run after
     * initViews, and the price row handlers need initData to have run.
     */
    User mMyUser;
    GlobalConfig mGlobalConfig;
    private static final String TAG = SetCallActivity.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_call;
    }

    @Override
    protected void initViews() {
        mMyUser = User.getInstance();

        mChatPriceView = mGroupListView.createItemView("消息收费");
        mChatPriceView.setAccessoryType(XUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        mAudioPriceView = mGroupListView.createItemView("语音收费");
        mAudioPriceView.setAccessoryType(XUICommonListItemView.ACCESSORY_TYPE_CHEVRON);


        XUICommonListItemView audioAnswerItem = mGroupListView.createItemView("语音接听");
        audioAnswerItem.setAccessoryType(XUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        // The row is made 80dp tall and vertical so the hint fits under the title; the params
        // object is changed in place and takes effect at the next layout.
        LinearLayout.LayoutParams audioAnswerItemParams = (LinearLayout.LayoutParams) audioAnswerItem.getLayoutParams();
        audioAnswerItemParams.height = DensityUtils.dp2px(this, 80);
        audioAnswerItem.setOrientation(XUICommonListItemView.VERTICAL);
        audioAnswerItem.setDetailText("关闭后，别人无法向你发起语音通话");

        mAudioAnswerSwitch = audioAnswerItem.getSwitch();

        mVideoPriceView = mGroupListView.createItemView("视频收费");
        mVideoPriceView.setAccessoryType(XUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        XUICommonListItemView videoAnswerItem = mGroupListView.createItemView("视频接听");
        videoAnswerItem.setAccessoryType(XUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        LinearLayout.LayoutParams videoAnswerItemParams = (LinearLayout.LayoutParams) videoAnswerItem.getLayoutParams();
        videoAnswerItemParams.height = DensityUtils.dp2px(this, 80);
        videoAnswerItem.setOrientation(XUICommonListItemView.VERTICAL);
        videoAnswerItem.setDetailText("关闭后，别人无法向你发起视频通话");

        mVideoAnswerSwitch = videoAnswerItem.getSwitch();

        XUIGroupListView.Section section = XUIGroupListView.newSection(this)
                .setUseTitleViewForSectionSpace(false);

        Log.e(TAG,mMyUser.getUserInfo().getGender()+"");
        // Price rows are added only when gender is 2, and for any other value the section holds
        // just the two answer switches. With gender 2 the order is message price, voice price,
        // voice answer, video price, video answer.
        if(mMyUser.getUserInfo().getGender() == 2){
            section.addItemView(mChatPriceView, v -> {
                // Each price row passes its config option list, the saved index to preselect and
                // the settings key to submit under.
                showPricePicker(mGlobalConfig.getConfig().getChat_price(),mMyUser.getUserInfo().getUser_set().getSet_data().getChat_price(), "chat_price");
            }).addItemView(mAudioPriceView, v -> {
                showPricePicker(mGlobalConfig.getConfig().getAudio_price(),mMyUser.getUserInfo().getUser_set().getSet_data().getAudio_price(), "audio_price");
            });
        }
        // Answer rows get no click handler; their switch listeners in initListeners do the work.
        section.addItemView(audioAnswerItem,null);

        if(mMyUser.getUserInfo().getGender() == 2) {

            section.addItemView(mVideoPriceView, v -> {
                showPricePicker(mGlobalConfig.getConfig().getVideo_price(),mMyUser.getUserInfo().getUser_set().getSet_data().getVideo_price(), "video_price");
            })
            ;
        }
                section.addItemView(videoAnswerItem,null)
                .addTo(mGroupListView);
    }

    @Override
    protected void initData() {
        mGlobalConfig = GlobalConfig.getInstance();

        // The saved setting is an index into the config list, not an amount. With chat_price 2,
        // the row shows the value of list item 2 followed by 金币/条. The index must lie inside the
        // list, or get throws.
        mChatPriceView.setDetailText(mGlobalConfig.getConfig().getChat_price().get(mMyUser.getUserInfo().getUser_set().getSet_data().getChat_price()).getValue()+"金币/条");
        mAudioPriceView.setDetailText(mGlobalConfig.getConfig().getAudio_price().get(mMyUser.getUserInfo().getUser_set().getSet_data().getAudio_price()).getValue()+"金币/分钟");
        mAudioAnswerSwitch.setChecked(mMyUser.getUserInfo().getUser_set().getSet_data().getAudio_answer());

        mVideoPriceView.setDetailText(mGlobalConfig.getConfig().getVideo_price().get(mMyUser.getUserInfo().getUser_set().getSet_data().getVideo_price()).getValue()+"金币/分钟");
        mVideoAnswerSwitch.setChecked(mMyUser.getUserInfo().getUser_set().getSet_data().getVideo_answer());

    }
    /**
     * Shows a wheel picker over the price list with index preselected. Confirming submits the
     * chosen position under type, so the server receives an index of the same kind initData reads
     * back.
     */
    public void showPricePicker(List<Config.price_item> list, int index, String type){
        List<String> options = new ArrayList<>();
        for(int i = 0;i<list.size();i++){
            // Grade 0 adds nothing; otherwise a charm level note is appended, so value 10 with
            // grade 3 reads 10金币（魅力等级达到3级可选）.
            options.add(list.get(i).getValue()+"金币"+(list.get(i).getGrade()==0?"":"（魅力等级达到"+list.get(i).getGrade()+"级可选）"));
        }
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (view, options1, option2, option3) -> {
            // options1 is an int, so this call picks the int overload of submit.
            submit(type,options1);
            return false;
        }).setSelectOptions(index)
                .setSubmitColor(getResources().getColor(R.color.textColorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorGrey))
                .build();
        pickerView.setPicker(options);

        pickerView.show();
    };

    @Override
    protected void initListeners() {
        mAudioAnswerSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // A change is sent only when the switch differs from the saved value. After a refresh,
            // initData's setChecked sets the switch to the saved value, so that call does not send
            // the setting again.
            if(isChecked != mMyUser.getUserInfo().getUser_set().getSet_data().getAudio_answer()){
                submit("audio_answer",isChecked);
            }
        });
        mVideoAnswerSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked != mMyUser.getUserInfo().getUser_set().getSet_data().getVideo_answer()){
                submit("video_answer",isChecked);
            }
        });
    }

    /**
     * Sends one key with a boolean to editUserSet. On success it shows the server message,
     * refetches the user and redraws through initData. Either error only shows a toast, so the
     * switch keeps the position the user gave it.
     */
    public void submit(String Key, Boolean param){
        Map<String, Object> map = new TreeMap<>();
        map.put(Key,param);
        Api.getInstance().editUserSet(SetCallActivity.this, map, new Callback() {
            @Override
            public void onSuccess(Response res) {
                XToastUtils.toast(res.msg);
                Api.getInstance().getMyUser(SetCallActivity.this, new TreeMap<>(),new Callback() {
                    @Override
                    public void onSuccess(Response res) {
                        initData();
                    }

                    @Override
                    public void onError(String msg) {
                        XToastUtils.toast(msg);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                XToastUtils.toast(msg);
            }
        });
    }
    /**
     * Same flow as the boolean overload, but it sends a picker position; the price row text
     * changes only after the refetch succeeds.
     */
    public void submit(String Key, int index){
        Map<String, Object> map = new TreeMap<>();
        map.put(Key,index);
        Api.getInstance().editUserSet(SetCallActivity.this, map, new Callback() {
            @Override
            public void onSuccess(Response res) {
                XToastUtils.toast(res.msg);
                Api.getInstance().getMyUser(SetCallActivity.this, new TreeMap<>(),new Callback() {
                    @Override
                    public void onSuccess(Response res) {
                        initData();
                    }

                    @Override
                    public void onError(String msg) {
                        XToastUtils.toast(msg);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                XToastUtils.toast(msg);
            }
        });
    }
}
