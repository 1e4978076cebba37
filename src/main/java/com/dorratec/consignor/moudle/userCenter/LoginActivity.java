/*
 * Login screen that checks the phone and password and then signs in through two requests in a row.
 * getPath first asks the server for a path tied to the mobile number and saves it with
 * AppUtils.saveDomain. Only then does login send the credentials. On a successful login, it starts
 * the push services, copies the area database on API levels below 23, requests a menu update,
 * stores the user and opens TabHostFragment. The Register action in the title bar returns a phone
 * number through onActivityResult. Intent extras decide whether other activities are finished and
 * whether the last stored phone is prefilled.
 */
package com.dorratec.consignor.moudle.userCenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cx.tools.http.ServerCallBack;
import com.cx.tools.manager.AppActivityManager;
import com.cx.tools.view.TitleBar;
import com.igexin.sdk.PushManager;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.entity.request.whzIcommon.GetPath;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_Login_Req;
import com.dorratec.consignor.entity.response.whzIcommon.GetPathResp;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_Login_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.TabHostFragment;
import com.dorratec.consignor.moudle.db.copyDbUtils;
import com.dorratec.consignor.push.UhoIntentService;
import com.dorratec.consignor.push.UhoPushService;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;
import com.dorratec.consignor.utils.BeanUtils;
import com.dorratec.consignor.view.ClearEditText;

import org.xutils.common.Callback.Cancelable;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class LoginActivity extends BaseTitleActivity implements View.OnClickListener {

    public static final String LOGIN_IN_OTHER_FLAG = "LOGIN_IN_OTHER_FLAG";
    /**
     * Intent extra key. When present, onInitBaseView passes this activity to popOneActivity and
     * init calls finishAllActivity. In init its boolean value is passed to
     * setAppendToActivityManager.
     */
    public static final String APPEND_TO_APP_MANAGEIN = "append_to_app";
    /**
     * Holds only the login request, so onDestroy can cancel it. The getPath request is not kept.
     */
    private Cancelable loginHttper;
    @ViewInject(R.id.cet_phone)
    private ClearEditText cet_phone;
    @ViewInject(R.id.cet_password)
    private ClearEditText cet_password;
    @ViewInject(R.id.tv_forget_password)
    private TextView tv_forget_password;
    @ViewInject(R.id.ll_password)
    private LinearLayout ll_password;
    @ViewInject(R.id.ll_phone)
    private LinearLayout ll_phone;
    @ViewInject(R.id.login)
    private Button login;

    
    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        showTransparentLoader(true);
        x.view().inject(this);
        getTitleBar().setLeftVisible(false);
        getTitleBar().setTitle(getString(R.string.login));
        TitleBar.TextAction textAction = new TitleBar.TextAction(getString(R.string.register)) {
            @Override
            public void performAction(View view) {
                // Request code 0 is the one onActivityResult checks for a returned phone number.
                startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class),0);
            }
        };
        getTitleBar().setActionTextColor(ContextCompat.getColor(this, R.color.btn_blue));
        getTitleBar().addAction(textAction);
        getTitleBar().setLeftVisible(false);
        getTitleBar().setDividerHeight(0);
        getTitleBar().setBackgroundColor(ContextCompat.getColor(this, R.color.backgroud_gray));
        tv_forget_password.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_forget_password.getPaint().setAntiAlias(true);

        login.setOnClickListener(this);
        tv_forget_password.setOnClickListener(this);
        if (getIntent().hasExtra(APPEND_TO_APP_MANAGEIN)) {
            AppActivityManager.getInstance().popOneActivity(this);
        }

        //退出登录界面的赋值
        if(getIntent() != null && getIntent().getBooleanExtra("isHavePhone", false)){
        	User user = UserStorage.getUser(this);
        	if(user != null && !TextUtils.isEmpty(user.getPhone())){
        		cet_phone.setText(user.getPhone());
        	}
            // The stored user is cleared only after its phone has been copied into the field, so
            // the number stays on screen while the saved session is dropped.
            UserStorage.clearUser(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 0 && resultCode== Activity.RESULT_OK && data != null){
            // Fills the phone field with the "phone" extra sent back by RegisterActivity when
            // registration ends with RESULT_OK.
            cet_phone.setText(data.getStringExtra("phone"));
        }
    }

    

    @Override
    public void onRetryConnect() {
    }

    @Override
    protected void init() {
        if (getIntent().hasExtra(APPEND_TO_APP_MANAGEIN)) {
            setAppendToActivityManager(getIntent().getBooleanExtra(APPEND_TO_APP_MANAGEIN,true));
            AppActivityManager.getInstance().finishAllActivity();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
               
                // Both values are trimmed, so surrounding spaces neither count toward the length
                // checks nor get sent.
                String phone = cet_phone.getText().toString().trim();
                String password = cet_password.getText().toString().trim();
               
                
	            if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, getString(R.string.phone_isnot_null), Toast.LENGTH_SHORT).show();
                    return;
                }
	            
	            // Only a minimum length is enforced. A 12-character entry passes, and the
	            // characters are not checked to be digits.
	            if(phone.length() < 11){
	            	Toast.makeText(this, getString(R.string.phone_isnot_length), Toast.LENGTH_SHORT).show();
                    return;
	            }
	            
	            // Accepts 6 to 15 characters. For example, "12345" (5) is rejected, "123456" (6)
	            // passes, and a 16-character password is rejected.
	            if(password.length() <= 5 || password.length() > 15){
	            	Toast.makeText(this, getString(R.string.err_tip_pwd_not_length), Toast.LENGTH_SHORT).show();
                    return;
	            }
	            
	            if (TextUtils.isEmpty(password)) {
                    Toast.makeText(this, getString(R.string.password_isnot_null), Toast.LENGTH_SHORT).show();
                    
                    return;
                }
	           
                // Login is not sent directly; getPath runs first and calls login from its success
                // callback.
                getPath(phone, password);
                break;
            case R.id.tv_forget_password://忘记密码
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;

        }
        

    }

    /**
     * 初始化个推服务
     */
    private void initPushService() {
        //个推的服务
        PushManager.getInstance().initialize(this.getApplicationContext(), UhoPushService.class);
        // Registers the intent service that receives push messages, after the push SDK has been
        // initialized with the application context.
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), UhoIntentService.class);
    }

    private void login(final String phone, final String password) {

    	WhzUser_Login_Req request = new WhzUser_Login_Req();
    	request.setMobile(phone);
        request.setPassword(password);
        showLoading();
        // The request handle is kept so onDestroy can cancel it while the response is still
        // pending.
        loginHttper = HttpHelper.WhzUserloginReq(request, new ServerCallBack<WhzUser_Login_Resp>(WhzUser_Login_Resp.class,this) {
            @Override
            public boolean isCache() {
                return false;
            }

            @Override
            public void svrError(int errcode, String errmsg, String fullerrmsg) {
            	// Shows the server's own message and brings back the content view in place of the
            	// loader started by showLoading.
            	Toast.makeText(LoginActivity.this,errmsg,Toast.LENGTH_LONG).show();
            	showContent();
            }

            @Override
            public void success(WhzUser_Login_Resp data) {
                try {
                	// Steps run in this order, and the user is saved before the main screen opens.
                	// Any exception along the way, such as missing response data, falls into the
                	// catch, which shows login_error and restores the content view.
                	initPushService();
                	if(Build.VERSION.SDK_INT < 23){
                		// The area database is copied here only on API levels below 23.
                		copyDbUtils.copyDb(LoginActivity.this, "areav2.db");
                	}
                    AppUtils.toGetMenuUpdate(LoginActivity.this);
                    com.dorratec.consignor.storage.entity.User user = new com.dorratec.consignor.storage.entity.User();
                    
                    // Fills the new User from the response's data object; UserStorage.setUser then
                    // saves it.
                    BeanUtils.copyProperties(data.getData(),user);
                    UserStorage.setUser(LoginActivity.this, user);
                    startActivity(new Intent(LoginActivity.this, TabHostFragment.class));
                    // Finishing after the main screen starts keeps the login screen out of the
                    // back stack.
                    LoginActivity.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(LoginActivity.this, getString(R.string.login_error), Toast.LENGTH_SHORT).show();
                    showContent();
                }
            }

            @Override
            public void failure(Throwable ex, String errmsg) {
            	showContent();
                Toast.makeText(LoginActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the login request if it is still running, so none of its callbacks run after the
        // activity is destroyed.
        if (loginHttper != null && !loginHttper.isCancelled()) loginHttper.cancel();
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
    
    /**
     * Disables the login button while the path request is pending, which blocks repeat taps; each
     * of the three result callbacks turns it back on.
     */
    private void getPath(final String phone, final String password) {
    	GetPath getPath = new GetPath();
        getPath.setMobile(phone);
        showLoading();
        login.setEnabled(false);
        HttpHelper.WHZGetPathReq(getPath, new ServerCallBack<GetPathResp>(GetPathResp.class,this) {
			
			@Override
			public void success(GetPathResp data) { 
				login.setEnabled(true);
				// The returned path URL and the formal flag are saved before login is called, so
				// the login request starts only after they are stored. The loader stays up on this
				// path until login's own callbacks restore the content view.
				AppUtils.saveDomain(LoginActivity.this, data.getData().getPathUrl(), data.getData().getIfFormal());
				
				login(phone,password);
			}
			
			@Override
			public void svrError(int errcode, String errmsg, String fullerrmsg) {
				login.setEnabled(true);
				Toast.makeText(LoginActivity.this,errmsg,Toast.LENGTH_LONG).show();
            	showContent();
			}
			
			@Override
			public void failure(Throwable ex, String errmsg) {
				login.setEnabled(true);
				showContent();
                Toast.makeText(LoginActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                
			}
			
			@Override
			public boolean isCache() {
				return false;
			}
		});
    }
}
