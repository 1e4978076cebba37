/*
 * Static helpers shared across the app: the active server address, Weex and Bugly setup, server
 * error-code registration, login and network checks, package version lookup, ServiceApp commands
 * and local database configurations. The address lives in a static field that starts at the
 * built-in SSL domain. saveDomain, readDomain and cleanDomain move that address and mirror the
 * change into the public cache so it survives restarts.
 */
package com.dorratec.consignor.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.cx.tools.Config;
import com.cx.tools.http.ISvrErrCallback;
import com.cx.tools.view.RefreshLayout.MaterialRefreshLayout;
import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.mid.util.Util;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.TabHostFragment;
import com.dorratec.consignor.moudle.userCenter.LoginActivity;
import com.dorratec.consignor.moudle.wxmoudle.adapter.ImageAdapter;
import com.dorratec.consignor.moudle.wxmoudle.component.WxStarView;
import com.dorratec.consignor.moudle.wxmoudle.module.WxCustomModal;
import com.dorratec.consignor.moudle.wxmoudle.module.WxEventModule;
import com.dorratec.consignor.service.ServiceApp;
import com.dorratec.consignor.storage.CacheStorage;
import com.dorratec.consignor.storage.CacheStorageType;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.PublicCache;
import com.dorratec.consignor.storage.entity.User;

import org.xutils.DbManager;

public class AppUtils {

    /**
     * readDomain ignores an empty cached path and cleanDomain restores the default, so neither
     * leaves this empty; saveDomain stores whatever it is given.
     */
    private static String connect_domain = AppConstant.config.SSL_DOMAIN;   //并且不能为空

    public static String getDefaultDomain() {
        return connect_domain;
    }

    public static void saveDomain(Context context, String domain, String ifFormal) {
        // Writes the address and its formal flag to the public cache and switches the in-memory
        // address at once, so later getDefaultDomain calls see it without a restart.
        PublicCache cache = (PublicCache) CacheStorage.getCache(context, CacheStorageType.PUBLIC_CACHE);
        cache.setIfFormal(ifFormal);
        cache.setPathUrl(domain);
        connect_domain = domain;
        CacheStorage.setCache(context, cache);
    }

    public static void readDomain(Context context) {
        // Restores a saved address; when nothing or an empty path is cached, the current value
        // stays as it is.
        PublicCache cache = (PublicCache) CacheStorage.getCache(context, CacheStorageType.PUBLIC_CACHE);
        if (cache != null && !TextUtils.isEmpty(cache.getPathUrl())) {
            connect_domain = cache.getPathUrl();
        }
    }

    public static void cleanDomain(Context context) {
        // Undoes saveDomain: both cached fields are emptied, then the in-memory address returns to
        // SSL_DOMAIN, not PATH_DOMAIN.
        PublicCache cache = (PublicCache) CacheStorage.getCache(context, CacheStorageType.PUBLIC_CACHE);
        cache.setIfFormal("");
        cache.setPathUrl("");
        CacheStorage.setCache(context, cache);
        connect_domain = AppConstant.config.SSL_DOMAIN;
    }

    /**
     * 初始化weex
     */
    public static void initWeex(Application application) {
        // Custom options are added before initialize, and modules and the component are registered
        // after it. A WXException from any step is only printed, and the registrations after the
        // failing step in this block are skipped.
        try {
            WXSDKEngine.addCustomOptions(AppConstant.name.APP_GROUP, AppConstant.config.APP_NAME);
            WXSDKEngine.initialize(
                    application,
                    new InitConfig.Builder().setImgAdapter(new ImageAdapter(application))
                            .build()
            );
            WXSDKEngine.registerModule(AppConstant.wxModel.EVENT_MODEL, WxEventModule.class);
            WXSDKEngine.registerModule(AppConstant.wxModel.REPLACE_MODEL, WxCustomModal.class, false);
            WXSDKEngine.registerComponent(AppConstant.wxComponent.STAR_VIEW, WxStarView.class);
        } catch (WXException e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化更新和Bugly
     *
     * @param application
     */
    public static void initBuglyAndUpdate(Application application) {

        // Every upgrade setting goes onto Beta's static fields before Bugly.init at the end starts
        // the SDK with them. The check period is 60 * 1000 = 60000 ms, the start delay is 3000 ms,
        // and downloaded packages go to the public Downloads folder.
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        Beta.upgradeCheckPeriod = 60 * 1000;
        Beta.initDelay = 3 * 1000;
        Beta.largeIconId = R.mipmap.hzlogo;
        Beta.smallIconId = R.mipmap.ic_launcher_status_bar;
        Beta.defaultBannerId = R.mipmap.hzlogo;
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = true;
        // Limits where upgrade prompts may appear to TabHostFragment.
        Beta.canShowUpgradeActs.add(TabHostFragment.class);
        // Upgrade notifications are on only below Android 8.0 (API 26); from O onward they stay
        // off.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Beta.enableNotification = true;
        } else {
            Beta.enableNotification = false;
        }
        Beta.enableHotfix = false;
        Bugly.init(application, AppConstant.sdk.CRASH_REPORT_ID, AppConstant.config.DEBUG);
    }

    /**
     * 判断是否已经登录
     *
     * @param context
     * @return
     */
    public static boolean userIsLogin(Context context) {
        // Logged in means a stored user whose id and token are both non-empty; a user missing
        // either counts as logged out.
        User user = UserStorage.getUser(context);
        if (user == null) {
            return false;
        } else {
            return !(TextUtils.isEmpty(user.getUserid()) || TextUtils.isEmpty(user.getToken()));
        }
    }

    /**
     * 判断是否已经登录,未登录进入登录界面
     *
     * @param context
     * @return 执行，如果没有登陆，直接跳转到登陆页面重新登录
     */
    public static boolean checkLogin(Context context) {
        // Returns false after starting LoginActivity, so callers should stop their action on
        // false; this method doesn't wait for the login result.
        if (!userIsLogin(context)) {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return false;
        }
        return true;
    }


    /**
     * 初始化刷新视图
     *
     * @param materialRefreshLayout
     */
    public static void intRefreshLayoutStyle(MaterialRefreshLayout materialRefreshLayout) {
        // Null is ignored. Load-more is switched on here, so a caller that wants it off must call
        // setLoadMore(false) afterwards, as the empty state in BaseTitleActivity does.
        if (materialRefreshLayout != null) {
            materialRefreshLayout.setWaveColor(0xffffff);
            materialRefreshLayout.setIsOverLay(true);
            materialRefreshLayout.setLoadMore(true);
            materialRefreshLayout.setWaveShow(true);
        }
    }

    /**
     * 初始化错误码, 对状态码进行处理, 注意这个方法不要在多线程中运行
     */
    public static void initErrorCode() {
        // Registers an entry for every code from 0 to 49. Codes 0 to 16 get their own text and the
        // rest get an empty message, so an unlisted code such as 30 still has an entry.
        for (int i = 0; i < 50; i++) {
            switch (i) {
                // Codes 0 and 4 use the four-argument form: code 0 passes no callback and true,
                // while code 4 passes a callback and false.
                case 0:
                    Config.putErrorCode(i, "成功", null, true);
                    break;
                case 1:
                    Config.putErrorCode(i, "此手机已经被使用，请更换其他手机号后重试一次");
                    break;
                case 2:
                    Config.putErrorCode(i, "参数错误");
                    break;
                case 3:
                    Config.putErrorCode(i, "用户名或密码错误");
                    break;
                case 4:
                    // The callback repeats the message as a toast and opens LoginActivity with
                    // append_to_app set to true, sending the user back to sign in.
                    Config.putErrorCode(i, "您的账号在其他设备登录，如果不是你本人操作请尽快修改密码，或联系客服", new ISvrErrCallback() {
                        @Override
                        public void errCallback(Context context) {
                            Toast.makeText(context, "您的账号在其他设备登录，如果不是你本人操作请尽快修改密码，或联系客服", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("append_to_app", true);
                            context.startActivity(intent);
                        }
                    }, false);

                    break;
                case 5:
                    Config.putErrorCode(i, "无权限");
                    break;
                case 6:
                    Config.putErrorCode(i, "您已经添加过了");
                    break;
                case 7:
                    Config.putErrorCode(i, "服务器异常");
                    break;
                case 8:
                    Config.putErrorCode(i, "用户无权登录");
                    break;
                case 9:
                    Config.putErrorCode(i, "账号审核中");
                    break;
                case 10:
                    Config.putErrorCode(i, "完善用户信息");
                    break;
                case 11:
                    Config.putErrorCode(i, "此邮箱已经被使用，请更换其他邮箱后重试一次");
                    break;
                case 12:
                    Config.putErrorCode(i, "邮箱未注册");
                    break;
                case 13:
                    Config.putErrorCode(i, "手机号码未注册");
                    break;
                case 14:
                    Config.putErrorCode(i, "原密码错误");
                    break;
                case 15:
                    Config.putErrorCode(i, "新手机号与原手机号相同");
                    break;
                case 16:
                    Config.putErrorCode(i, "您已经赞过了");
                    break;

                default:
                    Config.putErrorCode(i, "");
                    break;
            }
        }
    }


    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static String getVersion(Context context) {
        // Returns "v " followed by the package versionName; any lookup failure prints the stack
        // trace and yields "v 1.0".
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return "v " + info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "v 1.0";
        }
    }


    /**
     * 检查网络
     */
    public static boolean checkNetWork(Context context) {
        // A toast appears only when the network is unavailable; the same result is returned either
        // way.
        boolean result = Util.isNetworkAvailable(context);
        if (!result) {
            Toast.makeText(context, "网络连接不可用，请打开网络。", Toast.LENGTH_SHORT).show();
        }
        return result;
    }


    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        // Returns versionCode, or 0 on any lookup failure.
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * 判断用户是否连接wifi
     *
     * @param activity
     * @return
     */
    public static boolean isWifiConnected(Context activity) {
        // True only when Wi-Fi network info exists and is connected; a device without Wi-Fi gives
        // null info and so false.
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(activity.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiInfo != null && wifiInfo.isConnected();
    }


    /**
     * 下载服务
     *
     * @param context
     */
    public static void toDownloadApp(Context context, String url, String version) {
        // Starts ServiceApp with the download URL and version; each startService call delivers its
        // own intent to the service.
        Intent intent = new Intent(context, ServiceApp.class);
        intent.putExtra("version", version);
        intent.putExtra("url", url);
        // ServiceApp picks its action from the command extra. COMMAND_DOWNLOAD_APK is sent
        // together with url and version.
        intent.putExtra("command", ServiceApp.COMMAND_DOWNLOAD_APK);
        context.startService(intent);
    }


    public static void toGetMenuUpdate(Context context) {
        // Asks ServiceApp to run its menu-update command; any result comes from the service, not
        // from here.
        Intent intent = new Intent(context, ServiceApp.class);
        // COMMAND_MENU_UPDATE carries no other extras.
        intent.putExtra("command", ServiceApp.COMMAND_MENU_UPDATE);
        context.startService(intent);
    }

    /**
     * 取得数据库管理器
     */
    public static DbManager.DaoConfig getDbManager() {
        // Builds only a configuration for device.db; nothing is opened here, and the database is
        // opened when a caller hands this to xUtils. Write-ahead logging is enabled each time it
        // opens, and the upgrade listener is empty, so raising the version runs no migration in
        // this code.
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
                .setDbName("device.db")
                .setDbVersion(1)
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        // 开启WAL
                        db.getDatabase().enableWriteAheadLogging();
                    }
                })
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                    }
                });
        return daoConfig;
    }


    /**
     * 取得数据库管理器
     */
    public static DbManager.DaoConfig getPointDbManager() {
        // Same setup as getDbManager, applied to point.db.
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
                .setDbName("point.db")
                .setDbVersion(1)
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        // 开启WAL
                        db.getDatabase().enableWriteAheadLogging();
                    }
                })
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                    }
                });
        return daoConfig;
    }



    /**
     * 取得地域选择数据库管理器
     */
    public static DbManager.DaoConfig getAreaDbManager() {
        // Same setup again, applied to the area database named in AppConstant.database.
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
                .setDbName(AppConstant.database.AREA_DATABASE_NAME)
                .setDbVersion(1)
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        // 开启WAL
                        db.getDatabase().enableWriteAheadLogging();
                    }
                })
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                    }
                });
        return daoConfig;
    }
}
