/*
 * Startup screen that either resumes a saved session or sends the user to the login screen. Below
 * API 23 it copies the area database in init and logs in from onResume; on API 23 and up it first
 * asks for six runtime permissions through EasyPermissions and logs in only once all of them are
 * held. The token login sends the stored token and user id. On success it starts push, copies the
 * database, asks for a menu update, replaces the stored user with the response data, opens
 * TabHostFragment and finishes. On failure, server error or exception it goes to LoginActivity
 * instead. The pending request is kept in cancelable so onDestroy can cancel it.
 */
package com.dorratec.consignor.moudle.userCenter;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.cx.tools.http.ServerCallBack;
import com.igexin.sdk.PushManager;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_LoginWithToken_Req;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_LoginWithToken_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.TabHostFragment;
import com.dorratec.consignor.moudle.db.copyDbUtils;
import com.dorratec.consignor.push.UhoIntentService;
import com.dorratec.consignor.push.UhoPushService;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;
import com.dorratec.consignor.utils.BeanUtils;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 自动登陆
 */
public class AutoLoginActivity extends BaseTitleActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code passed to EasyPermissions; the permission callbacks below do not check it and
     * react to any code.
     */
    private static final int REQUEST_NORMAL_PERM = 124;//请求码基本权限



    /**
     * Public static, so code elsewhere can reach the latest instance; it is set in onInitBaseView.
     */
    public static AutoLoginActivity mAutoLoginActivity;

    @ViewInject(R.id.tv_version)
    private TextView tv_version;

    /**
     * All six must be granted before token login runs; hasPermissions checks the whole array at
     * once.
     */
    private String[] REQUEST_PERM = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION

    };

    /**
     * Each login call overwrites this handle, so onDestroy can cancel only the most recent
     * request.
     */
    private Callback.Cancelable cancelable;



    @Override
    protected int getContentView() {
        return R.layout.activity_auto_login;
    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        //去掉title模块
        hideTitleBar();
        // Injection must run before any @ViewInject field such as tv_version is used.
        x.view().inject(this);
        mAutoLoginActivity = this;

    }

    @Override
    protected void init() {
        // Below API 23 permissions are granted at install, so the database is copied here and
        // login runs from onResume.
        if (android.os.Build.VERSION.SDK_INT < 23){
            copyDbUtils.copyDb(this, "areav2.db");
        }else {
            //android 6.0以上请求6个权限
            requestCodeQrcodePermissions();
        }
    }

    //跳转到登录界面
    private void JumpToLogin(){
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }




    //LoginWithToken
    public void loginWhitToken() {
        WhzUser_LoginWithToken_Req req = new WhzUser_LoginWithToken_Req();
        // Assumes a user record with a token was saved by an earlier login; getUser is read once
        // for each field.
        req.setToken(UserStorage.getUser(this).getToken());
        req.setUserid(UserStorage.getUser(this).getUserid());
        // The handle is kept so onDestroy can cancel the request if the screen closes before the
        // reply arrives.
        cancelable = HttpHelper.WhzUserloginWithTokenReq(req, new ServerCallBack<WhzUser_LoginWithToken_Resp>(WhzUser_LoginWithToken_Resp.class, this) {
            @Override
            public void success(WhzUser_LoginWithToken_Resp result) {
                // Any exception in these steps, for example from the property copy or the database
                // copy, falls back to the login screen rather than leaving the user stuck here.
                try{
                    //初始化推送
                    initPushService();
                    //拷贝省市区数据库
                    copyDbUtils.copyDb(AutoLoginActivity.this, "areav2.db");
                    AppUtils.toGetMenuUpdate(AutoLoginActivity.this);
                    /**  保存用户信息到本地 */
                    User user = new User();
                    // Replaces the stored user with the fields the server returned, so the local
                    // token and profile match the fresh session.
                    BeanUtils.copyProperties(result.getData(),user);
                    UserStorage.setUser(AutoLoginActivity.this, user);
                    // finish removes this screen from the back stack, so Back from the main tabs
                    // does not land here again.
                    startActivity(new Intent(AutoLoginActivity.this, TabHostFragment.class));
                    //finish
                    finish();
                } catch (Exception e){
                    e.printStackTrace();
                    JumpToLogin();
                }

            }

            @Override
            public void failure(Throwable ex, String strMsg) {
                //跳转到登录界面
                JumpToLogin();
            }

            @Override
            public void svrError(int errCode, String strErrMsg, String strShowMsg) {
                // Server-reported errors are handled the same way as network failures.
                JumpToLogin();
            }

            @Override
            public boolean isCache() {
                // Turns off caching for this request through the callback's isCache hook.
                return false;
            }



        });
    }



    //LoginWithToken，只更新本地用户信息，不跳转
    public void loginWhitTokenRepalceMoney() {
        // Sends the same request as loginWhitToken, but on success it only refreshes the stored
        // user and stays on the current screen.
        WhzUser_LoginWithToken_Req req = new WhzUser_LoginWithToken_Req();
        req.setToken(UserStorage.getUser(this).getToken());
        req.setUserid(UserStorage.getUser(this).getUserid());
        cancelable = HttpHelper.WhzUserloginWithTokenReq(req, new ServerCallBack<WhzUser_LoginWithToken_Resp>(WhzUser_LoginWithToken_Resp.class, this) {
            @Override
            public void success(WhzUser_LoginWithToken_Resp result) {
                try{
                    //拷贝省市区数据库
                    if (android.os.Build.VERSION.SDK_INT < 23){
                        // Unlike loginWhitToken, which copies on every success, this copies the
                        // area database only below API 23.
                        copyDbUtils.copyDb(AutoLoginActivity.this, "areav2.db");
                    }

                    AppUtils.toGetMenuUpdate(AutoLoginActivity.this);
                    /**  保存用户信息到本地 */
                    User user = new User();
                    BeanUtils.copyProperties(result.getData(),user);
                    UserStorage.setUser(AutoLoginActivity.this, user);
                } catch (Exception e){
                    e.printStackTrace();
                    // Failure still opens the login screen and finishes this activity, even though
                    // success does not navigate.
                    JumpToLogin();
                }
            }

            @Override
            public void failure(Throwable ex, String strMsg) {
                //跳转到登录界面
                JumpToLogin();
            }

            @Override
            public void svrError(int errCode, String strErrMsg, String strShowMsg) {
                JumpToLogin();
            }

            @Override
            public boolean isCache() {
                return false;
            }



        });
    }




    //初始化推送服务
    private void initPushService() {
        /** 初始化个推推送服务 */
        PushManager.getInstance().initialize(this.getApplicationContext(), UhoPushService.class);
        // 注册自定义消息接收服务
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), UhoIntentService.class);

    }


    /**
     * 请求6个权限，已全部授权则自动登录
     */
    private void requestCodeQrcodePermissions() {
        // If any permission is missing, the system dialog is shown and its result comes back
        // through onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(this, REQUEST_PERM)) {
            loginWhitToken();

        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.perm_rationale_ask_again), REQUEST_NORMAL_PERM,REQUEST_PERM);
        }
    }

    /**
     * Forwarding is what makes EasyPermissions call onPermissionsGranted or onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //onPermissionsGranted这里获取权限是在授权成功情况下的回调
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Some permissions have been granted
        if (EasyPermissions.hasPermissions(this, REQUEST_PERM)) {
            // This callback may report only part of the set, so the full array is checked again
            // before login starts.
            loginWhitToken();
        }

    }

    //onPermissionsDenied这里为权限拒绝时处理事件，弹出去设置页开启权限的对话框
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial opens a dialog that leads to app settings; on return, onActivityResult asks
        // again.
        new AppSettingsDialog.Builder(this)
                .setTitle(R.string.perm_title_settings_dialog)
                .setRationale(R.string.perm_rationale_ask_again)
                .build()
                .show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings the full set is checked again, so the user cannot get past this
        // screen without all six permissions.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            requestCodeQrcodePermissions();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancelable is null if no request was ever sent, and a request already cancelled is left
        // alone.
        if (cancelable != null) {
            if (!cancelable.isCancelled()) {
                cancelable.cancel();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Below API 23 login runs on every resume, so each return to this screen sends a new
        // request and replaces cancelable.
        if (android.os.Build.VERSION.SDK_INT < 23){
            loginWhitToken();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * No retry action is defined for this screen.
     */
    @Override
    public void onRetryConnect() {

    }



}
