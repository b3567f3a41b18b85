/*
 * Static helpers for the app's UI layer: update checks, image picking and saving, notification
 * settings, clipboard access, and a router interpreter. The interpreter is implementRouters,
 * driven by server-style Router objects. textViewSetRouter turns a list of routers into clickable
 * text, and each click runs implementRouters for that router. implementRouters acts on the
 * router's path, then recursively runs any nested router JSON found in its parameters. Some
 * actions open dialogs, show toasts, insert local IM messages, post HTTP requests, or navigate
 * through XRouter with typed extras.
 */
package com.norbevo.youyuan.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.norbevo.youyuan.R;
import com.norbevo.youyuan.entity.Basic.Router;
import com.norbevo.youyuan.utils.update.CustomUpdateFailureListener;
import com.norbevo.youyuan.view.ImageViewInfo;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.permissions.RxPermissions;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.Callback;
import com.tencent.qcloud.tuicore.util.Response;
import com.xuexiang.xrouter.facade.Postcard;
import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.data.DateUtils;
import com.xuexiang.xutil.file.FileIOUtils;
import com.xuexiang.xutil.file.FileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Holds only static methods and constants; no instance state is kept here.
 */
public class Utils {
    public static final String UPDATE_URL="https://www.update-server.example/mitu/upgradeCenter/getUpgrade";
    /**
     * Starts an XUpdate check against UPDATE_URL. isToast is passed to
     * CustomUpdateFailureListener, which is then registered on the global XUpdate instance.
     */
    public static void checkUpdate(Context context,boolean isToast){
        XUpdate.newBuild(context)
                .updateUrl(UPDATE_URL)
                .update();
        // The listener is set on the shared XUpdate singleton, so it replaces any failure listener
        // set by an earlier call.
        XUpdate.get().setOnUpdateFailureListener(new CustomUpdateFailureListener(isToast));
    }

    /**
     * Builds, but does not launch, a gallery picker for images only: three per row, one to nine
     * selections, a camera entry, compression and preview. Pass the result to toPictureSelector to
     * open it.
     */
    public static PictureSelectionModel getPictureSelector(Activity context){
        return PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.XUIPictureStyle_Custom)//主题样式
                .imageSpanCount(3)// 每行显示个数
                .maxSelectNum(9)
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .previewEggs(true);
    }

    /**
     * context must be an Activity, because RxPermissions is built from a cast. ACTION is the
     * request code the picker reports its result with.
     */
    public static void toPictureSelector(Context context,PictureSelectionModel pictureSelectionModel,int ACTION){
        RxPermissions rxPermissions = new RxPermissions((Activity) context);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean hasPermission) {
                        // The picker opens only after storage permission is granted. A denial
                        // shows a toast, and errors or completion are ignored.
                        if (hasPermission) {  // 已经获取权限
                            pictureSelectionModel.forResult(ACTION);
                        } else {  // 未获取权限
                            XToastUtils.toast( "请授权相册相关权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Opens the system notification settings for this app, choosing the intent form by API level.
     */
    public static void toPushSet(Context context) {
        try {
            Intent notificationIntent = new Intent();
            // On API 26 and above, the package is passed through the documented EXTRA_APP_PACKAGE
            // extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                notificationIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 to 25, the package and uid are passed as "app_package" and "app_uid"
                // extras. Below 21 the intent carries no action.
                notificationIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                notificationIntent.putExtra("app_package", context.getPackageName());
                notificationIntent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            // If building or starting the intent throws, the catch block opens the app's details
            // settings page instead.
            ActivityUtils.startActivity(context,notificationIntent);
        }catch (Exception e){
            e.printStackTrace();
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // Builds a "package:<name>" URI so the details page targets this app.
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
            ActivityUtils.startActivity(context,localIntent);
        }

    }

    /**
     * pos selects which entry of imageList is shown first in the full-screen preview. A dot
     * indicator marks the position.
     */
    public static void previewImage(Activity context, int pos,List<ImageViewInfo> imageList) {
        PreviewBuilder.from(context)
                .setImgs(imageList)
                .setCurrentIndex(pos)
                .setProgressColor(R.color.colorPrimary)
                .setType(PreviewBuilder.IndicatorType.Dot)
                .start();
    }

    /**
     * Default file suffix for saved camera pictures and generated save paths.
     */
    public static final String JPEG=".jpeg";

    /**
     * Saves with the default ".jpeg" suffix.
     */
    public static String handleOnPictureTaken(byte[] data){
        return handleOnPictureTaken(data,JPEG);
    }
    /**
     * Writes data to <disk cache>/images/<current millis><suffix>, for example
     * .../images/1700000000000.jpeg. Returns that path, or "" if the write fails, so callers
     * should check for an empty result.
     */
    public static String handleOnPictureTaken(byte[] data,String suffix){
        //保存文件
        String imageSavePath = FileUtils.getDiskCacheDir() +
                "/images" + "/" +
                DateUtils.getNowMills() + suffix;
        boolean isSuccess = FileIOUtils.writeFileFromBytesByStream(imageSavePath, data);
        if (!isSuccess) {
            imageSavePath="";
        }
        return imageSavePath;
    }

    /**
     * Only builds a path and writes nothing. The name comes from the current milliseconds, so two
     * calls in the same millisecond return the same path.
     */
    public static String getImageSavePath() {
        return FileUtils.getDiskCacheDir("images") + File.separator + DateUtils.getNowMills() + JPEG;
    }

    /**
     * Finds the name of the running process with the given pid. Returns null if the system gives
     * no process list or no entry matches.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * Puts content on the clipboard as plain text with no label. If there is no clipboard service,
     * it silently does nothing.
     */
    public static void toCopy(Context context,String content){
        ClipboardManager clipboard =  (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        ClipData clip = ClipData.newPlainText(null, content);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Returns the text of the first clipboard item. Returns "" when there is no service, no clip,
     * no items, or empty text.
     */
    public static String getClipContent(Context context) {
        String clipBoardContent = "";
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
            CharSequence content = clipboard.getPrimaryClip().getItemAt(0).getText();
            if (!TextUtils.isEmpty(content)) {
                clipBoardContent = String.valueOf(content);
            }
        }
        return clipBoardContent;
    }
    /**
     * Concatenates each router's content into one styled string, and each piece runs its own
     * router when tapped.
     */
    public static void textViewSetRouter(TextView textView, List<Router> content,Context context){
        SpannableStringBuilder style = new SpannableStringBuilder();
        for(final Router router:content) {
            // Routers with null or empty content are skipped entirely, so they add no text and no
            // click target.
            if(router.getContent()==null||router.getContent().equals("")){
                continue;
            }
            SpannableString spanString = new SpannableString(router.getContent());
            //设置部分文字可点击
            spanString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Passes a null listener, so an "insertC2cMessage" triggered from text is
                    // stored but not forwarded to any listener.
                    implementRouters(router,context,null);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Only a non-empty text_color makes the span colored and bold; otherwise the
                    // default link color is kept. The value goes through Color.parseColor, which
                    // throws on strings it cannot parse.
                    if(router.getText_color()!=null&&!router.getText_color().equals("")){
                        ds.setColor(Color.parseColor(router.getText_color()));
                        ds.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    ds.setUnderlineText(false); //去除超链接的下划线
                }
            },0,router.getContent().length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            style.append(spanString);
        }
        //配置给TextView
        textView.setText(style);
        // Without LinkMovementMethod, ClickableSpan taps are not delivered.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the selection flash when a span is pressed.
        textView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
    }
    /**
     * Runs one router action. The listener is used only by "insertC2cMessage" and is forwarded to
     * chained "routers".
     */
    public static void implementRouters(Router router, Context context, V2TIMAdvancedMsgListener v2TIMAdvancedMsgListener){
        // A null or empty path ends the call before any action, including chained "routers".
        if(router.getPath()==null||router.getPath().equals("")){
            return;
        }
        // Flattens the params into key to value. When a key repeats, the later entry wins.
        Map<String, Object> params=new TreeMap<>();
        if(router.getParams()!=null){
            for (Router.Param p:router.getParams()){
                params.put(p.getKey(),p.getParam());
            }
        }

        switch (router.getPath()){
            case "member":{
                // power_index defaults to 0 when absent. A non-numeric value throws
                // NumberFormatException to the caller, because only the default branch is inside a
                // try.
                Dialog.createMemberCommodityDialog(context,params.get("power_index")!=null?Integer.parseInt(Objects.requireNonNull(params.get("power_index")).toString()):0);
                break;
            }
            case "recharge":{
                Dialog.createRechargeDialog(context);
                break;
            }
            case "giveGift":{
                // The gift dialog opens only when user_id is present, and it must parse as an int.
                if(params.get("user_id")!=null){
                    Dialog.createGiftMallDialog(context,Integer.parseInt(Objects.requireNonNull(params.get("user_id")).toString()));
                }
                break;
            }
            case "toast":{
                if(params.get("message")!=null){
                    XToastUtils.toast(Objects.requireNonNull(params.get("message")).toString());
                }
                break;
            }
            //向本地存储插入一条单聊消息
            case "insertC2cMessage":{
                if(params.get("From_Account")!=null&&params.get("To_Account")!=null&&params.get("msg")!=null){
                    // All three keys are required. msg becomes the custom message payload via
                    // getBytes(), which uses the platform default charset.
                    V2TIMMessage v2TIMMessage=V2TIMManager.getMessageManager().createCustomMessage(Objects.requireNonNull(params.get("msg")).toString().getBytes(), null, null);
                    if(params.get("cloud_custom_string")!=null){
                        v2TIMMessage.setCloudCustomData(Objects.requireNonNull(params.get("cloud_custom_string")).toString());
                    }
                    // The flags are set only when the value parses as "true" (case-insensitive);
                    // any other value leaves the message counted normally.
                    if(params.get("no_last_msg")!=null&&Boolean.parseBoolean(Objects.requireNonNull(params.get("no_last_msg")).toString())){
                        v2TIMMessage.setExcludedFromLastMessage(true);
                    }
                    if(params.get("no_unread_count")!=null&&Boolean.parseBoolean(Objects.requireNonNull(params.get("no_unread_count")).toString())){
                        v2TIMMessage.setExcludedFromUnreadCount(true);
                    }
                    // The message is stored locally under To_Account as the conversation user,
                    // with From_Account as the sender. Nothing is sent over the network.
                    V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(v2TIMMessage, Objects.requireNonNull(params.get("To_Account")).toString(), Objects.requireNonNull(params.get("From_Account")).toString(), new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            // On success the stored message is handed to the listener as if newly
                            // received, so an open chat can display it. Errors are ignored.
                            if(v2TIMAdvancedMsgListener!=null){
                                v2TIMAdvancedMsgListener.onRecvNewMessage(v2TIMMessage);
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {

                        }
                    });
                }
                break;
            }
            //用于request用户交互
            case "confirm":{
                // Missing title, content or button texts fall back to default labels.
                DialogLoader.getInstance().showConfirmDialog(context, params.get("title")==null?"请确认":Objects.requireNonNull(params.get("title")).toString(), params.get("content")==null?"请确认":Objects.requireNonNull(params.get("content")).toString(), (params.get("submit_text")==null?"确认":Objects.requireNonNull(params.get("submit_text")).toString()), (dialog, which) -> {
                    if(params.get("confirm_data")!=null){
                        // confirm_data is a Router in JSON and runs only when confirmed, with no
                        // listener.
                        implementRouters(JSONObject.parseObject(Objects.requireNonNull(params.get("confirm_data")).toString(), Router.class),context,null);
                    }
                    dialog.dismiss();
                }, params.get("cancel_text")==null?"取消":Objects.requireNonNull(params.get("cancel_text")).toString(), (dialog, which) -> dialog.dismiss());
                break;
            }
            //用于request接口调用
            case "request":{
                if(params.get("url")!=null){
                    // All params, including url itself, are posted as the request body. The
                    // response message, or the error, is shown as a toast.
                    new HttpUtils().post(context, Objects.requireNonNull(params.get("url")).toString(), params, new Callback() {
                        @Override
                        public void onSuccess(Response response) {
                            XToastUtils.toast(response.msg);
                        }
                        @Override
                        public void onError(String message) {
                            XToastUtils.toast(message);
                        }
                    });
                }

                break;
            }
            default:{
                try {
                    // Any other path is treated as an XRouter route, with each param added as an
                    // extra of its declared type.
                    Postcard postcard = XRouter.getInstance().build(router.getPath());
                    if(router.getParams()!=null){
                        for (Router.Param p:router.getParams()){
                            switch (p.getType()){
                                case "String":{
                                    postcard.withString(p.getKey(),p.getParam());
                                    break;
                                }
                                case "Boolean":{
                                    postcard.withBoolean(p.getKey(),Boolean.parseBoolean(p.getParam()));
                                    break;
                                }
                                case "Int":{
                                    postcard.withInt(p.getKey(),Integer.parseInt(p.getParam()));
                                    break;
                                }
                                case "Serializable":{
                                    try {
                                        // class_name is resolved relative to the app package, for
                                        // example "entity.Foo" becomes <package>.entity.Foo. The
                                        // JSON is then parsed into that class.
                                        postcard.withSerializable(p.getKey(),JSONObject.parseObject(p.getParam(), (Type) Class.forName(context.getPackageName()+"."+p.getClass_name())));
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                        // An unknown class ends the whole call without navigating.
                                        // Chained "routers" are skipped too.
                                        return;
                                    }
                                    break;
                                }
                                default:{
                                    // An unrecognised param type also returns early, skipping
                                    // navigation and chained "routers".
                                    return;
                                }
                            }
                        }
                    }
                    postcard.navigation();
                }catch (Exception e){
                    // Parse failures or navigation errors inside this branch are logged, and
                    // execution continues to the chained "routers" check.
                    Log.e("implementRouters", String.valueOf(e.getMessage()));
                }

            }
        }

        // A "routers" param holds another Router in JSON, which runs right after this one with the
        // same listener. For "confirm" this happens immediately, not after the user answers.
        if(params.get("routers")!=null){
            implementRouters(JSONObject.parseObject(Objects.requireNonNull(params.get("routers")).toString(), Router.class),context,v2TIMAdvancedMsgListener);
        }
    }
}
