/*
 * Lets the user report another user. The report carries a written description, up to four
 * screenshots and a reason picked from the reason list in GlobalConfig. The target id comes from
 * the launching intent. The title-bar submit button checks the form, uploads the screenshots, and
 * then posts the report with the image data the upload returned. mSelectList is the one selection
 * that the grid adapter, the picker launch in onAddPicClick and the result handler in
 * onActivityResult all read or replace.
 */
package com.norbevo.youyuan.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norbevo.youyuan.Adapter.ImageSelectGridAdapter;
import com.norbevo.youyuan.R;
import com.norbevo.youyuan.my.GlobalConfig;
import com.norbevo.youyuan.utils.Api;
import com.norbevo.youyuan.utils.HttpUtils;
import com.norbevo.youyuan.utils.Utils;
import com.norbevo.youyuan.utils.XToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tuicore.util.Callback;
import com.tencent.qcloud.tuicore.util.Response;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xrouter.annotation.Router;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.grouplist.XUICommonListItemView;
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@Page(name = "举报")
@Router(path = "/activity/report")
public class ReportActivity extends BaseActivity implements ImageSelectGridAdapter.OnAddPicClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    ImageSelectGridAdapter mAdapter;
    @BindView(R.id.groupListView)
    XUIGroupListView mGroupListView;
    @BindView(R.id.inputText)
    MultiLineEditText inputText;

    /**
     * Id of the user being reported; it is sent as "user_id" in the report body.
     */
    int user_id;
    /**
     * Screenshots picked so far. The grid shows this list, and onActivityResult replaces it with a
     * new one.
     */
    List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Reason row. The picker writes the chosen reason into its detail text, and submit reads it
     * back from there.
     */
    XUICommonListItemView itemWithChevron;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The id may arrive as an int extra or as a String extra. A String extra such as "123"
        // makes getIntExtra fall back to 0, so the String is parsed to 123. If neither extra is
        // present, parseInt(null) throws NumberFormatException.
        user_id=getIntent().getIntExtra("user_id",0);
        if (user_id==0){
            user_id=Integer.parseInt(getIntent().getStringExtra("user_id"));
        }
        // user_id is set before super.onCreate runs, so any setup the base class does during
        // onCreate already sees it.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        mTitleBar.setRightBtn("提交");
        // The checks run in order: description, then screenshots, then reason. The first one that
        // fails shows a toast and stops the submit.
        mTitleBar.setRightClickListener(view -> {
            if (inputText.isEmpty()) {
                XToastUtils.toast("请填写描述");
                return;
            }
            if (mSelectList.isEmpty()) {
                XToastUtils.toast("请上传证据截图");
                return;
            }
            // The detail text stays blank until a reason is picked in the picker below.
            if (itemWithChevron.getDetailText().equals("")) {
                XToastUtils.toast("请选择举报原因");
                return;
            }
            List<String> list = new ArrayList<>();
            // Sends the compressed file path of each selected item, in selection order.
            for (int i = 0; i < mSelectList.size(); i++) {
                list.add(mSelectList.get(i).getCompressPath());
            }

            // The report is posted only after the images upload. response.data is parsed as a JSON
            // array and sent unchanged under "images". The TreeMap orders the keys alphabetically:
            // images, reason, text, user_id.
            Api.getInstance().uploadImages(this, list, new Callback() {
                @Override
                public void onSuccess(Response response) {
                    Map<String,Object> map=new TreeMap<>();
                    JSONArray jsonArray= JSONObject.parseArray(response.data);
                    map.put("user_id",user_id);
                    map.put("reason",itemWithChevron.getDetailText());
                    map.put("text",inputText.getContentText());
                    map.put("images",jsonArray);
                    // On success the server message is shown and the screen closes. A failure at
                    // either step only shows a toast and leaves the form filled in, so the user
                    // can submit again.
                    new HttpUtils().post(ReportActivity.this,"user/submitReport",map,new Callback(){
                        @Override
                        public void onSuccess(Response response) {
                            XToastUtils.toast(response.msg);
                            finish();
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
        });
        // The submit lambda above reads this field only when tapped, so assigning it after that
        // listener is set still works.
        itemWithChevron = mGroupListView.createItemView("举报原因");
        itemWithChevron.setAccessoryType(XUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        XUIGroupListView.newSection(this)
                .setUseTitleViewForSectionSpace(false)
                .addItemView(itemWithChevron, v -> {
                    // options1 indexes the same report_reason list given to setPicker, so both
                    // must use that list.
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (v1, options1, option2, options3) -> {
                        //返回的分别是三个级别的选中位置
                        itemWithChevron.setDetailText(GlobalConfig.getInstance().getConfig().getReport_reason().get(options1));
                        return false;
                    })
                            .setTitleText("举报原因")
                            .setSubmitColor(getResources().getColor(R.color.textColorPrimary))
                            .setCancelColor(getResources().getColor(R.color.colorGrey))
                            .build();
                    // The picker is rebuilt on every tap, so it always lists the reasons held in
                    // the config at that moment.
                    pvOptions.setPicker(GlobalConfig.getInstance().getConfig().getReport_reason());
                    pvOptions.show();
                }).addTo(mGroupListView);

        GridLayoutManager manager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter = new ImageSelectGridAdapter(this, this));
        mAdapter.setSelectList(mSelectList);
        // Four columns with a limit of four, so the whole selection fits in one row.
        mAdapter.setSelectMax(4);
        // Tapping a thumbnail opens a full-screen preview of mSelectList, starting at that item.
        mAdapter.setOnItemClickListener((position, v) -> PictureSelector.create(this)
                //预览图片
                .themeStyle(R.style.XUIPictureStyle_Custom)
                .openExternalPreview(position, mSelectList));

    }

    /**
     * 处理选择的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled; a cancelled pick leaves the current
        // selection as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://系统相册
                    // The result replaces the whole selection and is not merged into it. The new
                    // list is given to the adapter again because mSelectList now points to a
                    // different object.
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    mAdapter.setSelectList(mSelectList);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onAddPicClick() {
        // The current selection is passed in so the picker opens with those items already chosen.
        // That is why replacing the list on return keeps earlier picks.
        Utils.toPictureSelector(this, Utils.getPictureSelector(this)
                .selectionMedia(mSelectList), PictureConfig.CHOOSE_REQUEST);
    }
}
