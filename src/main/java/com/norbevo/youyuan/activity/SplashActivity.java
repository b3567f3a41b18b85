/*
 * Runs the launch screen. On first launch a privacy dialog must be confirmed before init sets up
 * the libraries and sharing platforms and fetches the server config. The config is stored in
 * GlobalConfig and fed to the city picker, and only then does the splash timer start. When the
 * splash finishes, onSplashFinished routes by login state: to MainActivity after the user fetch
 * and IM sign-in, to RegisterActivity for an unfinished profile, or to LoginActivity otherwise.
 */
package com.norbevo.youyuan.activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.norbevo.youyuan.R;
import com.norbevo.youyuan.entity.Basic.Config;
import com.norbevo.youyuan.model.CityCenter;
import com.norbevo.youyuan.my.GlobalConfig;
import com.norbevo.youyuan.my.User;
import com.norbevo.youyuan.utils.Api;
import com.norbevo.youyuan.utils.AppStatusManager.AppStatusManager;
import com.norbevo.youyuan.utils.HttpUtils;
import com.norbevo.youyuan.utils.PrivacyUtils;
import com.norbevo.youyuan.utils.Sdkinit.XBasicLibInit;
import com.norbevo.youyuan.utils.Sdkinit.XUpdateInit;
import com.norbevo.youyuan.utils.SettingSPUtils;
import com.norbevo.youyuan.utils.TokenUtils;
import com.norbevo.youyuan.utils.XToastUtils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.util.Callback;
import com.tencent.qcloud.tuicore.util.Response;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.xuexiang.citypicker.CityPicker;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.activity.BaseSplashActivity;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.TreeMap;

public class SplashActivity extends BaseSplashActivity {

    @Override
    protected long getSplashDurationMillis() {
        // The splash lasts 500 ms once startSplash is called.
        return  500;
    }

    @Override
    protected void onCreateActivity() {
        StatusBarUtils.translucent(this);
        StatusBarUtils.fullScreen(this);
        AppStatusManager.getInstance().setmAppStatus(1);
        SettingSPUtils instance = SettingSPUtils.getInstance();

        // On first launch, init waits for the privacy dialog's confirm callback. That callback
        // clears the first-open flag first, so later launches go straight to init.
        if (instance.isFirstOpen()) {
            // 当前应用程序第一次启动，显示一些关于隐私政策的权限说明
            setTheme(R.style.AppTheme);
            PrivacyUtils.showPrivacyDialog(this, (dialog, which) -> {
                instance.setIsFirstOpen(false);
                init();
            }
            ,"init"
            );
        } else {
            init();
        }
    }

    /**
     * Sets up the basic and update libraries, analytics and the WeChat and QQ sharing platforms,
     * then starts the config fetch that the splash waits on.
     */
    public void init(){
        XBasicLibInit.init(getApplication());
        XUpdateInit.init(getApplication());

        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        // 注册第三方平台
        // 微信
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.norbevo.youyuan.fileprovider");
        // QQ平台
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.norbevo.youyuan.fileprovider");

        getGlobalConfig();

    }

    public void getGlobalConfig(){
        // Posts to config/getConfig with no parameters; only the success path starts the splash.
        new HttpUtils().post(SplashActivity.this,"config/getConfig",new TreeMap<>(),new Callback() {

            @Override
            public void onSuccess(Response res) {
                // The parsed config goes into the GlobalConfig singleton, which the settings
                // screens read their price lists from.
                Config config = JSONObject.parseObject(res.data,Config.class);
                GlobalConfig globalConfig = GlobalConfig.getInstance();
                globalConfig.setConfig(config);

                // All cities are set on this instance and hot cities through a static setter, then
                // the instance becomes CityPicker's data source.
                CityCenter cityCenter = new CityCenter();
                cityCenter.setAllCities(globalConfig.getConfig().getAll_cities());
                CityCenter.setHotCities(globalConfig.getConfig().getHot_cities());
                CityPicker.setICityCenter(cityCenter);
                startSplash(true);
            }

            @Override
            public void onError(String msg) {
                // A failure requests again at once, with no delay or limit, so the splash waits
                // until the config arrives.
                getGlobalConfig();
            }
        });
    }

    /**
     * With no token the user goes to LoginActivity; otherwise getMyUser runs first, and a fetch
     * error also leads to LoginActivity. Every route finishes this activity, so back does not
     * return to the splash.
     */
    @Override
    protected void onSplashFinished() {
        // 启动完成后，会执行到这里
        if(TokenUtils.hasToken()){
            //如果已经登录
            Api.getInstance().getMyUser(SplashActivity.this, new TreeMap<>(),new Callback() {
                @Override
                public void onSuccess(Response res) {
                    // A registered user is signed into the IM service and sent to MainActivity; an
                    // unregistered one goes to RegisterActivity.
                    final boolean isRegister = User.getInstance().getUserInfo().getIs_register();
                    if(isRegister){
                        // The server signs the IM sign-in and sends the signature with the account.
                        String userSig = User.getInstance().getUserInfo().getUser_sig();

                        TUILogin.login(SplashActivity.this.getApplicationContext(), 1400566127, User.getInstance().getUserInfo().getIm_identifier(), userSig, new TUICallback() {
                            @Override
                            public void onSuccess() {
                                ActivityUtils.startActivity(MainActivity.class);
                                SplashActivity.this.finish();
                            }

                            @Override
                            public void onError(int i, String s) {
                                // An IM sign-in failure shows the message and falls back to the
                                // login screen.
                                Log.d("login", "登录失败");
                                XToastUtils.toast(s);
                                ActivityUtils.startActivity(LoginActivity.class);
                                SplashActivity.this.finish();
                            }
                        });

                    }else{
                        //跳转完善信息界面
                        ActivityUtils.startActivity(RegisterActivity.class);
                        SplashActivity.this.finish();
                    }
                }

                @Override
                public void onError(String msg) {
                    XToastUtils.toast(msg);
                    ActivityUtils.startActivity(LoginActivity.class);
                    SplashActivity.this.finish();
                }
            });
        }else{
            //如果未登录
            ActivityUtils.startActivity(LoginActivity.class);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
