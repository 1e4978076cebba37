/*
 * Resets a forgotten password in two steps: request a verification code for a phone number, then
 * submit that phone, the code and a new password. getVerifyCode stores the code, phone and request
 * time returned by the server in CacheStorageOld. The confirm button checks the typed values
 * against that cache before calling resetPassword. A Timer and Handler drive a 60-second countdown
 * on the get-code view, and each tick schedules the next. A successful reset clears the cached
 * code, phone and time, and onDestroy cancels both requests, pending messages and the timer.
 */
package com.dorratec.consignor.moudle.userCenter;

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
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_GetVerifyCode_Req;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_ResetPassword_Req;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_GetVerifyCode_Resp;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_ResetPassword_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.storage.CacheStorageOld;
import com.dorratec.consignor.storage.entity.Cache;
import com.dorratec.consignor.view.ClearEditText;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback.Cancelable;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 忘记密码
 */

public class ForgetPasswordActivity extends BaseTitleActivity {

    @ViewInject(R.id.btn_confirm)
    private Button btn_confirm;
    @ViewInject(R.id.tv_auth_code)
    private TextView tv_auth_code;

    @ViewInject(R.id.cet_new_password)
    private ClearEditText cet_new_password;
    private Handler mHandler;
    /**
     * Seconds left in the countdown. The handler counts it down and sets it back to 60 when it is
     * no longer above zero.
     */
    private int time = 60;
    /**
     * Created lazily by startTime and reused for every tick until onDestroy cancels it.
     */
    private Timer mTimer;
    @ViewInject(R.id.cet_phone)
    private ClearEditText cet_phone;
    @ViewInject(R.id.cet_auth_code)
    private ClearEditText cet_auth_code;
    /**
     * Handle of the reset request.
     */
    private Cancelable cancelable;
    /**
     * Handle of the verify-code request. Both handles are cancelled in onDestroy.
     */
    private Cancelable getVerifyCodeHttpHelper;
    @ViewInject(R.id.ll_phone)
    private LinearLayout ll_phone;
    @ViewInject(R.id.ll_confirm_password)
    private LinearLayout ll_confirm_password;
    @ViewInject(R.id.ll_password)
    private LinearLayout ll_password;
    @ViewInject(R.id.line)
    private TextView line;
    @ViewInject(R.id.line1)
    private TextView line1;
    @ViewInject(R.id.line2)
    private TextView line2;

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        // A non-empty "reset" extra replaces the default forget-password title, so the same screen
        // can open under another title.
        if (getIntent() != null) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("reset"))) {
                getTitleBar().setTitle(getIntent().getStringExtra("reset"));
            } else {
                getTitleBar().setTitle(getString(R.string.forget_password));
            }
        }
        // Wires the countdown handler and the get-code click listener before the confirm button.
        startAuthCode();
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons stop here when AppUtils.checkNetWork returns false.
                if(!AppUtils.checkNetWork(ForgetPasswordActivity.this)){
                    return;
                }
                String phone = cet_phone.getText().toString().trim();
                String code = cet_auth_code.getText().toString().trim();
                String new_password = cet_new_password.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(ForgetPasswordActivity.this, getString(R.string.phone_isnot_null), Toast.LENGTH_SHORT).show();
                } else if (phone.length() < 11) {
                    Toast.makeText(ForgetPasswordActivity.this, getString(R.string.phone_isnot_length), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(code)) {
                    Toast.makeText(ForgetPasswordActivity.this, getString(R.string.auth_code_isnot_null), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(new_password)) {
                    Toast.makeText(ForgetPasswordActivity.this, getString(R.string.new_password_isnot_null), Toast.LENGTH_SHORT).show();
                } else if (new_password.length() < 5) {
                    Toast.makeText(ForgetPasswordActivity.this, getString(R.string.password_greater_than_five), Toast.LENGTH_SHORT).show();
                } else {

                    // The cached time is the millisecond timestamp that getVerifyCode writes as a
                    // string.
                    Cache cache = CacheStorageOld.getCache(ForgetPasswordActivity.this);
                    String verifyCodeTimeStr = cache.getVerifyCodeTime();
                    // The code's age is taken in whole seconds by integer division and must be at
                    // most 600. A code saved at 1,000,000 ms is accepted at 1,600,999 ms (600 s)
                    // and rejected at 1,601,000 ms (601 s). An empty cached time, as after a
                    // successful reset, always fails this check.
                    Date date = new Date();

                    //超过10分钟重新获取验证码
                    if (!TextUtils.isEmpty(verifyCodeTimeStr) && ((date.getTime() - Long.parseLong(verifyCodeTimeStr) ) /1000) <= 600) {
                        String phoneCache = CacheStorageOld.getCache(ForgetPasswordActivity.this).getPhone();
                        // The typed phone must equal the one the server returned with the code,
                        // and then the typed code must equal the cached code. Each mismatch gets
                        // its own toast.
                        if (!TextUtils.isEmpty(phoneCache) && phoneCache.equals(phone)) {
                            String verifyCodeCache = CacheStorageOld.getCache(ForgetPasswordActivity.this).getVerifyCode();
                            if (!TextUtils.isEmpty(verifyCodeCache) && verifyCodeCache.equals(code)) {
                                resetPassword(phone, new_password);
                            } else {
                                Toast.makeText(ForgetPasswordActivity.this, getString(R.string.err_tip_input_sure_vercode), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(ForgetPasswordActivity.this, getString(R.string.err_tip_please_input_submit_phone_number), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(ForgetPasswordActivity.this, "请重新获取验证码", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });

    }

    /**
     * Sends only the phone and new password, since the verification code was already checked
     * against the cache.
     */
    private void resetPassword(String phone, String newPassword) {
        showLoading();
        WhzUser_ResetPassword_Req body = new WhzUser_ResetPassword_Req();
        body.setMobile(phone);
        body.setPassword(newPassword);
        this.cancelable = HttpHelper.WhzUserresetPasswordReq(body, new ServerCallBack<WhzUser_ResetPassword_Resp>(WhzUser_ResetPassword_Resp.class, this) {
            @Override
            public void success(WhzUser_ResetPassword_Resp result) {
                // Only a code of "0" counts as success.
                if (result.getCode().equals("0")) {
                    Toast.makeText(ForgetPasswordActivity.this, "密码重置成功，请登录！", Toast.LENGTH_SHORT).show();

                    // Clearing all three cache fields means the stored code cannot be used for
                    // another reset, because an empty time fails the ten-minute check.
                    Cache cache = CacheStorageOld.getCache(ForgetPasswordActivity.this);
                    cache.setVerifyCode("");
                    cache.setPhone("");
                    cache.setVerifyCodeTime("");
                    CacheStorageOld.setCache(ForgetPasswordActivity.this, cache);

                    finish();
                }
            }

            @Override
            public boolean isCache() {
                return false;
            }

            @Override
            public void svrError(int errorCode, String errorMsg, String exception) {
                // Errors leave the cache untouched, so the same code can be resubmitted while it
                // is still within ten minutes.
                Toast.makeText(ForgetPasswordActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                showContent();

            }

            @Override
            public void failure(Throwable e, String errorMsg) {
                Toast.makeText(ForgetPasswordActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                showContent();
            }
        });

    }

    @Override
    public void onRetryConnect() {

    }

    /**
     * The Handler is created on the thread running this setup, so messages posted from the timer's
     * thread are handled there, where the view is updated.
     */
    private void startAuthCode() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Each message takes one second off, so starting from 60 the first tick shows "59
                // 秒". While time stays above zero another tick is scheduled. Otherwise the view
                // gets its retry text, is enabled again, and time goes back to 60.
                time--;
                if (time > 0) {
                    tv_auth_code.setText(time + " 秒");
                    startTime();
                } else {
                    //倒计时结束，恢复获取按钮
                    tv_auth_code.setText("重新获取");
                    tv_auth_code.setEnabled(true);
                    time = 60;
                }
            }
        };


        tv_auth_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!AppUtils.checkNetWork(ForgetPasswordActivity.this)){
                    return;
                }
                String phone = cet_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(ForgetPasswordActivity.this, getString(R.string.phone_isnot_null), Toast.LENGTH_SHORT).show();
                } else if (phone.length() < 11) {
                    Toast.makeText(ForgetPasswordActivity.this, getString(R.string.phone_isnot_length), Toast.LENGTH_SHORT).show();
                } else {
                    // The countdown starts and the view is disabled before the request is sent, so
                    // further taps cannot request another code until the countdown ends.
                    startTime();
                    tv_auth_code.setEnabled(false);
                    getVerifyCode(phone);

                }

            }
        });
    }

    private void getVerifyCode(String phone) {
        WhzUser_GetVerifyCode_Req body = new WhzUser_GetVerifyCode_Req();
        body.setMobile(phone);
        getVerifyCodeHttpHelper = HttpHelper.WhzUsergetVerifyCodeReq(body, new ServerCallBack<WhzUser_GetVerifyCode_Resp>(WhzUser_GetVerifyCode_Resp.class, this) {
            @Override
            public void success(WhzUser_GetVerifyCode_Resp result) {
                // Only a code of "0" stores anything. The cached phone is the one returned by the
                // server, which the confirm check compares with the typed phone.
                if (result.getCode().equals("0")) {
                    String PhoneResult = result.getData().getMobile();
                    String verifyCodeResult = result.getData().getVerifyCode();

                    Cache cache = CacheStorageOld.getCache(ForgetPasswordActivity.this);
                    cache.setVerifyCode(verifyCodeResult);
                    cache.setPhone(PhoneResult);
                    // Stored as epoch milliseconds in string form and parsed back with
                    // Long.parseLong at confirm time.
                    Date date = new Date();
                    cache.setVerifyCodeTime(date.getTime() + "");
                    CacheStorageOld.setCache(ForgetPasswordActivity.this, cache);

                }
            }

            @Override
            public boolean isCache() {
                return false;
            }

            @Override
            public void svrError(int errorCode, String errorMsg, String exception) {
                Toast.makeText(ForgetPasswordActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                // Setting time to -1 ends the countdown early. The next tick lowers it to -2,
                // which is not above zero, so the view gets its retry text, is enabled again and
                // time returns to 60.
                time = -1;
            }

            @Override
            public void failure(Throwable e, String errorMsg) {
                Toast.makeText(ForgetPasswordActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                time = -1;
            }
        });
    }

    /**
     * Schedules a single message one second later. The chain goes on only because handleMessage
     * calls startTime again.
     */
    private void startTime() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = mHandler.obtainMessage();
                mHandler.sendMessage(msg);
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != getVerifyCodeHttpHelper && !getVerifyCodeHttpHelper.isCancelled()) {
            getVerifyCodeHttpHelper.cancel();
        }
        if (null != cancelable && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
        // Removing queued messages and cancelling the timer ends the countdown chain after the
        // activity is destroyed.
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
        return R.layout.activity_forget_password;
    }

    @Override
    protected void init() {

    }


}
