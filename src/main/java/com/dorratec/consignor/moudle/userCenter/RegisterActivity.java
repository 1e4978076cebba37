/*
 * Registers a new account by mobile number and password after a server-issued verification code is
 * checked on the device. Tapping the code button validates the number, starts a 60-second
 * countdown and requests a code. A successful reply stores the code, the number it was sent to and
 * the send time in the Cache from CacheStorageOld. Tapping the register button checks the inputs
 * against that cached state before calling register, which clears the state and returns the phone
 * to the caller. The countdown is a chain of one-shot Timer tasks posting to mHandler, which
 * updates the view on the main thread and schedules the next tick.
 */
package com.dorratec.consignor.moudle.userCenter;

import android.annotation.SuppressLint;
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
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_GetVerifyCode_Req;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_RegisterByMoblie_Req;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_GetVerifyCode_Resp;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_RegisterByMoblie_Resp;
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

//注册
public class RegisterActivity extends BaseTitleActivity implements View.OnClickListener {
    @ViewInject(R.id.cet_phone)//手机号码
    private ClearEditText      cet_phone;
    @ViewInject(R.id.cet_password)//密码
    private ClearEditText      cet_password;
    @ViewInject(R.id.login)//登录
    private Button             login;
    @ViewInject(R.id.tv_auth_code)//获取验证码
    private TextView           mTvAuthCode;
    @ViewInject(R.id.tips)
    private TextView           tips;
    @ViewInject(R.id.line1)
    private TextView           line1;
    @ViewInject(R.id.line4)
    private TextView           line4;
    @ViewInject(R.id.line)
    private TextView           line;
    @ViewInject(R.id.cet_vercode)//验证码
    private ClearEditText      cet_vercode;
    @ViewInject(R.id.tv_register_agreement)//注册协议
    private TextView           mTvRegisterAgreement;
    @ViewInject(R.id.ll_vercode)//验证码linear
    private LinearLayout       ll_vercode;
    @ViewInject(R.id.ll_phone)//手机排列
    private LinearLayout       ll_phone;
    @ViewInject(R.id.ll_password)//密码排列
    private LinearLayout       ll_password;
    @ViewInject(R.id.tv_zhence)
    private TextView mTvZhence;

    /**
     * Seconds left on the code-button countdown; the handler restores it to 60 when the countdown
     * ends, and request failures set it to -1 so the next tick ends the countdown early.
     */
    private int                mTime              = 60; //验证码倒计时
    /**
     * Holds at most one pending one-second tick, because startTime cancels the previous timer
     * before making a new one.
     */
    private Timer              mTimer;
    /**
     * Created in startAuthCode; each message it receives is one countdown tick.
     */
    private Handler            mHandler;

    private Cancelable         getVerifyCodeHttpHelper; //获取验证码网络请求
    /**
     * Pending register request, cancelled in onDestroy if still running.
     */
    private Cancelable         registerHttper;

    @Override
    protected void init() {

    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        showTransparentLoader(true);
        // Fields annotated with ViewInject stay null until this injection runs, so it must come
        // before the listener setup below.
        x.view().inject(this);
        getTitleBar().setTitle(getString(R.string.register));
        mTvRegisterAgreement.setOnClickListener(this);
        login.setOnClickListener(this);
        mTvZhence.setOnClickListener(this);
        // Creates mHandler before the code button gets its click listener, so startTime never runs
        // with a null handler.
        startAuthCode();
    }

    private void startAuthCode() {
        // A Handler built without a looper argument on the main thread uses the main looper, which
        // lets ticks raised on the Timer thread reach the views here.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Example: starting at 60, the first tick shows 59 and the 59th shows 1; the 60th
                // brings mTime to 0 and re-enables the button. After a request failure has set
                // mTime to -1, the next tick gives -2 and goes straight to the reset branch.
                mTime--;
                if (mTime > 0) {
                    mTvAuthCode.setText(mTime + " 秒");
                    // Each tick schedules the next one, so the countdown continues only while
                    // mTime stays positive.
                    startTime();
                } else {
                    mTvAuthCode.setText("重新获取");
                    mTvAuthCode.setEnabled(true);
                    // Restored here so the next code request counts down from 60 again.
                    mTime = 60;
                }
            }
        };
        mTvAuthCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:  //登录按钮
                // Checks run in order phone, code, password, code age, phone match, code match;
                // the first failure shows a toast and returns without sending anything.
                String mobile1 = cet_phone.getText().toString().trim();
                String vercode = cet_vercode.getText().toString().trim();
                String password = cet_password.getText().toString().trim();
                if (TextUtils.isEmpty(mobile1)) {
                    Toast.makeText(RegisterActivity.this,
                            getString(R.string.phone_isnot_null), Toast.LENGTH_SHORT)
                            .show();
                    return;
                } else {
                    // Only a lower bound of 11 characters is enforced on the number; longer input
                    // passes.
                    if (mobile1.length() < 11) {
                        Toast.makeText(RegisterActivity.this,
                                getString(R.string.phone_isnot_length),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (TextUtils.isEmpty(vercode)) {
                    Toast.makeText(RegisterActivity.this,
                            getString(R.string.vercode_isnot_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(RegisterActivity.this,
                            getString(R.string.password_isnot_null), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Accepts lengths 6 to 15 inclusive: 5 is rejected by the first test and 16 by
                    // the second.
                    if (password.length() <=5 || password.length() > 15) {
                        Toast.makeText(RegisterActivity.this,
                                getString(R.string.err_tip_pwd_not_length), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                String currentVerifyCodeTime = CacheStorageOld.getCache(RegisterActivity.this).getVerifyCodeTime();
                long time_now = new Date().getTime();//现在时间毫秒数
                // The stored time is the millisecond string written in getVerifyCode, and the code
                // counts as expired once more than 600 seconds have passed. Example: sent at
                // 1,000,000 ms and checked at 1,601,000 ms gives 601 s, so a new code is required;
                // an empty value, as left after a successful registration, also lands here.
                if (TextUtils.isEmpty(currentVerifyCodeTime) || (time_now -Long.parseLong(currentVerifyCodeTime))/1000 > 60 * 10) {
                    Toast.makeText(RegisterActivity.this,
                            "请重新获取验证码", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                String currentPhone = CacheStorageOld.getCache(RegisterActivity.this).getPhone();
                // The typed number must match the one the code was sent to, so a code obtained for
                // one number cannot register another.
                if (TextUtils.isEmpty(currentPhone) || !currentPhone.equals(mobile1)){
                    Toast.makeText(RegisterActivity.this,
                            getString(R.string.err_tip_please_input_submit_phone_number), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                String  currentVerifyCode = CacheStorageOld.getCache(RegisterActivity.this).getVerifyCode();
                // Compares against the code stored from the server reply; an exact string match is
                // required.
                if (TextUtils.isEmpty(currentVerifyCode) || !currentVerifyCode.equals(vercode)){
                    Toast.makeText(RegisterActivity.this,
                            getString(R.string.err_tip_input_sure_vercode), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                register(mobile1, password);
                break;
            case R.id.tv_auth_code:  // 获取验证码，验证码60s一次
                // When the network check fails the tap is ignored, leaving the button enabled and
                // no countdown started.
                if (!AppUtils.checkNetWork(this)) {
                    return;
                }
                String mPhone = cet_phone.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone)) {
                    Toast.makeText(RegisterActivity.this,
                            getString(R.string.phone_isnot_null), Toast.LENGTH_SHORT)
                            .show();
                    return;
                } else {
                    if (mPhone.length() < 11) {
                        Toast.makeText(RegisterActivity.this,
                                getString(R.string.phone_isnot_length),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The countdown and disabling happen before the request is sent; a failed request
                // ends the countdown on the next tick through mTime = -1.
                startTime();//开始倒计时
                mTvAuthCode.setEnabled(false);// 发送验证码后 设置不可用
                getVerifyCode(mPhone);//获取验证码
                break;
            case R.id.tv_register_agreement:
                Intent intent = new Intent(this, RegistrationAgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_zhence:
                intent = new Intent(this, ProtocolPrivacyActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * @describe 获取验证码
     */
    private void getVerifyCode(String mPhone) {
        WhzUser_GetVerifyCode_Req req = new WhzUser_GetVerifyCode_Req();
        req.setMobile(mPhone);
        // Kept so onDestroy can cancel the request if the screen closes first.
        getVerifyCodeHttpHelper = HttpHelper.WhzUsergetVerifyCodeReq(req, new ServerCallBack<WhzUser_GetVerifyCode_Resp>(WhzUser_GetVerifyCode_Resp.class, this) {
            @Override
            public void success(WhzUser_GetVerifyCode_Resp obj) {
                // Only code "0" stores anything; any other code in a successful reply leaves the
                // cache and the running countdown untouched.
                if (obj.getCode().equals("0")) {
                    // The number saved is the one the server sends back, and the register check
                    // later compares the typed number against it.
                    String mobile = obj.getData().getMobile();
                    String verifyCode = obj.getData().getVerifyCode();
                    Cache cache = CacheStorageOld.getCache(RegisterActivity.this);
                    cache.setVerifyCode(verifyCode);
                    cache.setPhone(mobile);
                    // The send time is saved as epoch milliseconds in a string, which the register
                    // branch parses to enforce the ten-minute limit.
                    cache.setVerifyCodeTime(String.valueOf(new Date().getTime()));
                    CacheStorageOld.setCache(RegisterActivity.this, cache);
                }
            }

            @Override
            public void failure(Throwable error, String content) {
                Toast.makeText(RegisterActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT)
                        .show();
                // Setting -1 makes the next handler tick take the reset branch, re-enabling the
                // button.
                mTime = -1;
            }

            @Override
            public void svrError(int code, String msg, String json) {
                Toast.makeText(RegisterActivity.this, msg, Toast.LENGTH_SHORT).show();
                mTime = -1;
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    private void startTime() {
        // Cancelling first keeps only one tick pending, so repeated calls do not speed up the
        // countdown.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        // A one-shot task on the Timer's own thread; it only posts an empty message, leaving all
        // view work to mHandler.
        mTimer.schedule(new TimerTask() {// 定时器每1秒去更新UI
                    @Override
                    public void run() {
                        Message msg = mHandler.obtainMessage();
                        mHandler.sendMessage(msg);
                    }
                }
                , 1000);
    }

    private void register(String moblie, String password) {
        // Every callback below calls showContent to end this loading state.
        showLoading();
        WhzUser_RegisterByMoblie_Req req = new WhzUser_RegisterByMoblie_Req();
        req.setMobile(moblie);
        req.setPassword(password);
        registerHttper = HttpHelper.WhzUserregisterByMoblieReq(req, new ServerCallBack<WhzUser_RegisterByMoblie_Resp>(WhzUser_RegisterByMoblie_Resp.class, this) {
            @Override
            public void success(WhzUser_RegisterByMoblie_Resp obj) {
                showContent();
                // A reply with any other code only hides the loading state, with no toast.
                if (obj.getCode().equals("0")) {
                    Toast.makeText(RegisterActivity.this,
                            getString(R.string.register_successful), Toast.LENGTH_SHORT).show();
                    Cache cache = CacheStorageOld.getCache(RegisterActivity.this);
                    // Blanking the cached code, phone and time means a later attempt fails on the
                    // empty time with a request for a new code.
                    cache.setVerifyCode("");
                    cache.setPhone("");
                    cache.setVerifyCodeTime("");
                    CacheStorageOld.setCache(RegisterActivity.this, cache);
                    Intent intent = new Intent();
                    // The caller receives the registered number under the key "phone" with
                    // RESULT_OK.
                    intent.putExtra("phone", moblie);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void failure(Throwable error, String content) {
                showContent();
                Toast.makeText(RegisterActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void svrError(int code, String msg, String json) {
                showContent();
                Toast.makeText(RegisterActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both requests so their callbacks do not run against this finished screen.
        if (registerHttper != null && !registerHttper.isCancelled()) {
            registerHttper.cancel();
        }
        if (getVerifyCodeHttpHelper != null && !getVerifyCodeHttpHelper.isCancelled()) {
            getVerifyCodeHttpHelper.cancel();
        }
        // Removing queued messages and cancelling the timer stops the tick chain, which would
        // otherwise keep rescheduling itself.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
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

    @Override
    protected int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    public void onRetryConnect() {

    }
}
