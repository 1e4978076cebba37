/*
 * Lets a logged-in user replace the account phone number after confirming a verification code.
 * Tapping the code label checks the typed number and requests a code. It also starts a 60-second
 * countdown, in which a one-shot Timer posts to mHandler once per second and each tick re-arms the
 * timer. A successful code request saves the code, its mobile and the fetch time in
 * CacheStorageOld. Tapping the modify button checks the typed number and code against that cache,
 * including a ten-minute expiry, before sending the change. On success the cached code fields are
 * cleared and the login screen opens.
 */
package com.dorratec.consignor.moudle.userCenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cx.tools.http.ServerCallBack;
import com.cx.tools.manager.AppActivityManager;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_GetVerifyCode_Req;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_ModifyUserMobile_Req;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_GetVerifyCode_Resp;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_ModifyUserMobile_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.storage.CacheStorageOld;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.Cache;
import com.dorratec.consignor.view.ClearEditText;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ModifyAccountActivity extends BaseTitleActivity {

    @ViewInject(value = R.id.tv_auth_code)
    private TextView tv_auth_code;
    @ViewInject(value = R.id.cet_auth_code)
    private ClearEditText cet_auth_code;
    @ViewInject(value = R.id.cet_phone)
    private ClearEditText cet_phone;
    @ViewInject(value = R.id.btn_modify)
    private Button btn_modify;
    @ViewInject(value = R.id.line)
    private TextView line;
    @ViewInject(value = R.id.line1)
    private TextView line1;
    @ViewInject(value = R.id.ll_phone)
    private LinearLayout ll_phone;
    @ViewInject(value = R.id.ll_password)
    private LinearLayout ll_password;

    private Handler mHandler;
    private Timer mTimer;
    /**
     * Seconds left in the resend countdown. The handler decrements before showing it, so the first
     * tick shows 59. A failed code request sets it to -1 so that the next tick ends the countdown.
     */
    private int time = 60;

    /**
     * Handle of the mobile-change request, kept so onDestroy can cancel it if it is still
     * outstanding.
     */
    private Callback.Cancelable cancelable;
    /**
     * Handle of the verification-code request, cancelled in onDestroy like cancelable.
     */
    private Callback.Cancelable getVerifyCodeHttpHelper;

    @Override
    protected void init() {

    }

    @Override
    protected void onInitBaseView(Bundle savedInstance) {
        // Must run before startAuthCode and the listener setup below, because both read the
        // @ViewInject fields, which stay null until injection.
        x.view().inject(this);
        getTitleBar().setTitle(getString(R.string.modify_account));
        startAuthCode();

        btn_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = cet_phone.getText().toString().trim();
                String authCode = cet_auth_code.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(ModifyAccountActivity.this, getString(R.string.phone_isnot_null), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Only a minimum of 11 characters is enforced here. A longer number passes
                    // this check and is rejected later only if it differs from the cached phone.
                    if (phone.length() < 11) {
                        Toast.makeText(ModifyAccountActivity.this, getString(R.string.phone_isnot_length), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (TextUtils.isEmpty(authCode)) {
                    Toast.makeText(ModifyAccountActivity.this, getString(R.string.auth_code_isnot_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                Cache ch = CacheStorageOld.getCache(ModifyAccountActivity.this);
                String vct = ch.getVerifyCodeTime();
                long cur = new Date().getTime();
                // The stored time is in epoch milliseconds. For example, a code fetched 11 minutes
                // ago gives 660000 / 1000 = 660 seconds, which is more than 600, so the user must
                // request a new code. An empty value means no code was fetched, or it was cleared
                // after a previous change.
                if (TextUtils.isEmpty(vct) || (cur - Long.parseLong(vct)) / 1000 > 10 * 60) {
                    Toast.makeText(ModifyAccountActivity.this, "请重新获取验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The typed number must equal the mobile returned by the last successful code
                // request. Editing the number after requesting a code therefore forces a new
                // request.
                String verPhone = CacheStorageOld.getCache(ModifyAccountActivity.this).getPhone();
                if (TextUtils.isEmpty(verPhone) || !verPhone.equals(phone)) {
                    Toast.makeText(ModifyAccountActivity.this, getString(R.string.err_tip_please_input_submit_phone_number), Toast.LENGTH_SHORT).show();

                    return;
                } else {
                    String vc = CacheStorageOld.getCache(ModifyAccountActivity.this).getVerifyCode();
                    // The code is compared locally with the cached value, and only a match reaches
                    // modifyUserMobile.
                    if (TextUtils.isEmpty(vc) || !vc.equals(authCode)) {
                        Toast.makeText(ModifyAccountActivity.this, getString(R.string.err_tip_input_sure_vercode), Toast.LENGTH_SHORT).show();

                        return;
                    }
                }

                modifyUserMobile(phone);

            }
        });
    }

    private void modifyUserMobile(String phone) {
        // The loading view stays up until a callback runs. Each non-success path calls showContent
        // to restore the form.
        showLoading();
        WhzUser_ModifyUserMobile_Req whzUser_modifyPassword_req = new WhzUser_ModifyUserMobile_Req();
        whzUser_modifyPassword_req.setToken(UserStorage.getUser(this).getToken());
        whzUser_modifyPassword_req.setUserid(UserStorage.getUser(this).getUserid());
        whzUser_modifyPassword_req.setMobile(phone);

        cancelable = HttpHelper.WhzUsermodifyUserMobileReq(whzUser_modifyPassword_req, new ServerCallBack<WhzUser_ModifyUserMobile_Resp>(WhzUser_ModifyUserMobile_Resp.class,this) {

            @Override
            public void success(WhzUser_ModifyUserMobile_Resp response) {
                // Only response code "0" counts as success. Any other code keeps the user on this
                // screen with a failure toast.
                if (response.getCode().equals("0")) {
                    Toast.makeText(ModifyAccountActivity.this, "您的账号已修改成功,请重新登录", Toast.LENGTH_SHORT).show();
                    //关闭所有页面,跳转至登录页
                    AppActivityManager.getInstance().finishAllActivity();
                    //清空缓存
                    Cache cache = CacheStorageOld.getCache(ModifyAccountActivity.this);
                    // Blanking the code, phone and time makes the next attempt fail the empty-time
                    // check until a fresh code is fetched, so this code cannot be reused.
                    cache.setVerifyCode("");
                    cache.setPhone("");
                    cache.setVerifyCodeTime("");
                    CacheStorageOld.setCache(ModifyAccountActivity.this,cache);
                    Intent intent = new Intent(ModifyAccountActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(ModifyAccountActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                    showContent();
                }
            }

            @Override
            public void failure(Throwable ex, String errMsg) {
                Toast.makeText(ModifyAccountActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                showContent();
            }

            @Override
            public void svrError(int err, String errMsg, String displayMsg) {
                Toast.makeText(ModifyAccountActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                showContent();
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    private void startAuthCode() {
        // Created without an explicit Looper, so it handles messages on the thread that ran
        // onInitBaseView. Each message it receives is one countdown tick.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                time--;
                if (time > 0) {
                    tv_auth_code.setText(time + " 秒");
                    // Re-arms the one-shot timer so the next tick arrives about a second later.
                    // The chain continues until time reaches zero.
                    startTime();
                } else {
                    tv_auth_code.setText("重新获取");
                    tv_auth_code.setEnabled(true);
                    // Resets the counter so the next tap starts again from 60.
                    time = 60;
                }
            }

        };

        tv_auth_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without a toast of its own when AppUtils reports no network, so neither
                // the countdown nor the request starts.
                if (!AppUtils.checkNetWork(ModifyAccountActivity.this)) {
                    return;
                }
                String phone = cet_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(ModifyAccountActivity.this, getString(R.string.phone_isnot_null), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (phone.length() < 11) {
                        Toast.makeText(ModifyAccountActivity.this, getString(R.string.phone_isnot_length), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The countdown starts before the request returns. Disabling the label keeps
                // repeated taps from sending duplicate requests while it runs.
                startTime();
                tv_auth_code.setEnabled(false);

                getVerifyCode(phone);
            }
        });
    }

    private void getVerifyCode(String phone) {
        WhzUser_GetVerifyCode_Req req = new WhzUser_GetVerifyCode_Req();
        req.setMobile(phone);

        getVerifyCodeHttpHelper = HttpHelper.WhzUsergetVerifyCodeReq(req, new ServerCallBack<WhzUser_GetVerifyCode_Resp>(WhzUser_GetVerifyCode_Resp.class,this) {

            @Override
            public void success(WhzUser_GetVerifyCode_Resp response) {
                if (response.getCode().equals("0")) {
                    // Stores the mobile echoed back in the response, not the typed text. The
                    // modify button compares its input against this value.
                    String mobile = response.getData().getMobile();
                    String verifyCode = response.getData().getVerifyCode();
                    Cache cache = CacheStorageOld.getCache(ModifyAccountActivity.this);
                    cache.setVerifyCode(verifyCode);
                    cache.setPhone(mobile);
                    // Epoch milliseconds saved as a string, which the modify handler parses back
                    // with Long.parseLong for the expiry check.
                    cache.setVerifyCodeTime(String.valueOf(new Date().getTime()));
                    CacheStorageOld.setCache(ModifyAccountActivity.this,cache);
                }

            }

            @Override
            public void failure(Throwable ex, String errMsg) {
                Toast.makeText(ModifyAccountActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                // On the next tick the counter becomes -2, which takes the else branch. The label
                // is re-enabled and reset to 60 within about a second, instead of after the full
                // countdown.
                time = -1;
            }

            @Override
            public void svrError(int err, String errMsg, String displayMsg) {
                Toast.makeText(ModifyAccountActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                time = -1;
            }


            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    private void startTime() {
        // Cancelling the previous Timer keeps a single countdown chain alive, so ticks never
        // arrive twice as fast.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        // A single delayed task, not a periodic one. Repetition comes only from handleMessage
        // calling startTime again.
        mTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                // Runs on the Timer's background thread, so the label update is routed through
                // mHandler rather than done here.
                Message msg = mHandler.obtainMessage();
                mHandler.sendMessage(msg);
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getVerifyCodeHttpHelper != null && !getVerifyCodeHttpHelper.isCancelled()){
            getVerifyCodeHttpHelper.cancel();
        }
        if (cancelable != null && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
        // Dropping queued ticks, and cancelling the timer below, stops the countdown from touching
        // tv_auth_code after the screen is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_modify_account;
    }

    @Override
    public void onRetryConnect() {

    }
}
