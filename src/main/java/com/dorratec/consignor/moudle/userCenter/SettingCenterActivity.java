/*
 * Settings hub whose rows open account editing, password setting, about and feedback screens. The
 * exit row asks for confirmation and then calls logOut, which sends the stored token and user id
 * to the server. Each of the three outcomes of that request performs the same local sign-out:
 * clear the stored user, finish the activities held by AppActivityManager, clean the domain, open
 * LoginActivity, clear the consignor form cache and blank the hint time kept in LongData. A server
 * error also shows its message. A pending request is cancelled in onDestroy.
 */
package com.dorratec.consignor.moudle.userCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.cx.tools.http.ServerCallBack;
import com.cx.tools.manager.AppActivityManager;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_LogOut_Req;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_LogOut_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.storage.FillConsignorInfoStorage;
import com.dorratec.consignor.storage.LongDataStorage;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.LongData;

import org.xutils.common.Callback.Cancelable;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Registered as the click listener for all five rows in bindEvent; onClick dispatches on the view
 * id.
 */
public class SettingCenterActivity extends BaseTitleActivity implements View.OnClickListener{

    @ViewInject(R.id.ll_edit_Account)
    private LinearLayout ll_edit_Account;
    @ViewInject(R.id.ll_password_set)
    private LinearLayout ll_password_set;
    @ViewInject(R.id.ll_about_us)
    private LinearLayout ll_about_us;
    @ViewInject(R.id.ll_feedback)
    private LinearLayout ll_feedback;
    @ViewInject(R.id.tv_exit)
    private TextView     tv_exit;

    @Override
    protected void init() {

    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        getTitleBar().setTitle("设置中心");
        // Listeners are bound only after injection has filled the view fields.
        bindEvent();
    }

    private void bindEvent() {
        ll_edit_Account.setOnClickListener(this);
        ll_password_set.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_feedback.setOnClickListener(this);
        tv_exit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_edit_Account:
                Intent intent = new Intent(this, ModifyAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_password_set:
                intent = new Intent(this, ForgetPasswordActivity.class);
                // Opens the forgot-password screen with this label passed under the key "reset".
                intent.putExtra("reset","密码设置");
                startActivity(intent);
                break;
            case R.id.ll_about_us: // 关于我们
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.ll_feedback: // 意见反馈
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.tv_exit:
                SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText(getString(R.string.login_out_title));
                dialog.setCancelText(getString(R.string.cancel)).setConfirmText(getString(R.string.make_sure));
                dialog.showCancelButton(true);
                dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        // Cancel only closes the dialog; nothing is sent.
                        sDialog.cancel();
                    }
                });
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The dialog is dismissed at once, without waiting for the logout reply.
                        logOut();
                        sDialog.dismissWithAnimation();

                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Pending logout request, cancelled in onDestroy if it has not completed.
     */
    private Cancelable cancelable;
    /**
     * 退出登录
     */
    private void logOut() {
        WhzUser_LogOut_Req logOutReq = new WhzUser_LogOut_Req();
        // Reads the stored user twice, once for the token and once for the user id.
        logOutReq.setToken(UserStorage.getUser(this).getToken());
        logOutReq.setUserid(UserStorage.getUser(this).getUserid());
        cancelable = HttpHelper.WhzUserlogOutReq(logOutReq, new ServerCallBack<WhzUser_LogOut_Resp>(WhzUser_LogOut_Resp.class, this) {
            @Override
            public void success(WhzUser_LogOut_Resp obj) {
                UserStorage.clearUser(SettingCenterActivity.this);
                // Finishing the activities held by AppActivityManager happens before LoginActivity
                // is started, so the new login screen is not one of them.
                AppActivityManager.getInstance().finishAllActivity();
                AppUtils.cleanDomain(SettingCenterActivity.this);
                Intent intent = new Intent(SettingCenterActivity.this,
                        LoginActivity.class);
                startActivity(intent);
                FillConsignorInfoStorage.clearCache(SettingCenterActivity.this);

                LongData longData = LongDataStorage.getLongData(SettingCenterActivity.this);
                String currentTime = "";
                // Writes an empty hint time back to LongData, resetting the stored value.
                longData.setHintPerfectInfoTime(currentTime);
                LongDataStorage.setLongData(SettingCenterActivity.this, longData);

                finish();
            }

            @Override
            public void failure(Throwable error, String s) {
                // 返回失败的话也处理
                UserStorage.clearUser(SettingCenterActivity.this);
                // Same sign-out as on success, so a network failure still logs the user out
                // locally.
                AppActivityManager.getInstance().finishAllActivity();
                AppUtils.cleanDomain(SettingCenterActivity.this);
                Intent intent = new Intent(SettingCenterActivity.this,
                        LoginActivity.class);
                startActivity(intent);
                FillConsignorInfoStorage.clearCache(SettingCenterActivity.this);

                LongData longData = LongDataStorage.getLongData(SettingCenterActivity.this);
                String currentTime = "";
                longData.setHintPerfectInfoTime(currentTime);
                LongDataStorage.setLongData(SettingCenterActivity.this, longData);
                finish();

            }

            @Override
            public void svrError(int code, String s, String s1) {
                // Shows the server's message, then signs out locally just as on success.
                Toast.makeText(SettingCenterActivity.this, s, Toast.LENGTH_SHORT).show();
                // 返回失败的话也处理
                UserStorage.clearUser(SettingCenterActivity.this);
                AppActivityManager.getInstance().finishAllActivity();
                AppUtils.cleanDomain(SettingCenterActivity.this);
                Intent intent = new Intent(SettingCenterActivity.this,
                        LoginActivity.class);
                startActivity(intent);
                FillConsignorInfoStorage.clearCache(SettingCenterActivity.this);

                LongData longData = LongDataStorage.getLongData(SettingCenterActivity.this);
                String currentTime = "";
                longData.setHintPerfectInfoTime(currentTime);
                LongDataStorage.setLongData(SettingCenterActivity.this, longData);
                finish();
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });

    }


    @Override
    public void onRetryConnect() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only a request still in flight.
        if (cancelable != null && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_setting_center;
    }
}
