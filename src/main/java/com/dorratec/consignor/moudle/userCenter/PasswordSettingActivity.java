/*
 * Lets a logged-in user change the password. The button handler checks the three fields in a fixed
 * order and stops at the first problem with a toast. modifyPassword then sends the old and new
 * values with the stored token and user id while a loading view covers the screen. Network and
 * server errors restore the content and show a message. A "0" response finishes every activity and
 * opens the login screen, so the user signs in again with the new password.
 */
package com.dorratec.consignor.moudle.userCenter;

import android.content.Intent;
import android.os.Bundle;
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
import com.dorratec.consignor.entity.request.whzUser.WhzUser_ModifyPassword_Req;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_ModifyPassword_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.view.ClearEditText;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class PasswordSettingActivity extends BaseTitleActivity {

    @ViewInject(value = R.id.cet_old_password)
    private ClearEditText cet_old_password;
    @ViewInject(value = R.id.cet_new_password)
    private ClearEditText cet_new_password;
    @ViewInject(value = R.id.cet_confirm_password)
    private ClearEditText cet_confirm_password;
    @ViewInject(value = R.id.btn_modify)
    private Button btn_modify;

    @ViewInject(value = R.id.line1)
    private TextView line1;
    @ViewInject(value = R.id.line2)
    private TextView line2;
    @ViewInject(value = R.id.ll_password)
    private LinearLayout ll_password;
    @ViewInject(value = R.id.ll_new_password)
    private LinearLayout ll_new_password;
    @ViewInject(value = R.id.ll_confirm_password)
    private LinearLayout ll_confirm_password;
    /**
     * Handle of the outstanding password request, kept so onDestroy can cancel it.
     */
    private Callback.Cancelable cancelable;



    @Override
    protected void init() {

    }

    @Override
    protected void onInitBaseView(Bundle savedInstance) {
        x.view().inject(this);
        getTitleBar().setTitle(getString(R.string.password_setting));

        btn_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three values are trimmed, so leading and trailing spaces never count toward
                // a password.
                String oldPassword = cet_old_password.getText().toString().trim();
                String newPassword = cet_new_password.getText().toString().trim();
                String confirmPassword = cet_confirm_password.getText().toString().trim();
                if (TextUtils.isEmpty(oldPassword)) {
                    Toast.makeText(PasswordSettingActivity.this, getString(R.string.password_isnot_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(newPassword)) {
                    Toast.makeText(PasswordSettingActivity.this, getString(R.string.new_password_isnot_null), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // New passwords shorter than five characters are rejected. For example, " abcd
                    // " trims to "abcd", which has length 4 and fails this check.
                    if (newPassword.length() < 5) {
                        Toast.makeText(PasswordSettingActivity.this, getString(R.string.password_greater_than_five), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (TextUtils.isEmpty(confirmPassword)) {
                    Toast.makeText(PasswordSettingActivity.this, getString(R.string.confirm_password_isnot_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Plain case-sensitive comparison, so "Abcde" and "abcde" count as different.
                if (!(newPassword.equals(confirmPassword))) {
                    Toast.makeText(PasswordSettingActivity.this, getString(R.string.twice_password_isnot_same), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only reached once every check above has passed. The old password is not checked
                // locally beyond being non-empty; the server decides whether it is correct.
                modifyPassword(oldPassword, newPassword);


            }
        });
    }

    private void modifyPassword(String oldPassword, String newPassword) {
        showLoading();
        WhzUser_ModifyPassword_Req whzUser_modifyPassword_req = new WhzUser_ModifyPassword_Req();
        // Token and user id come from the logged-in user in UserStorage, which is read once for
        // each field.
        whzUser_modifyPassword_req.setToken(UserStorage.getUser(this).getToken());
        whzUser_modifyPassword_req.setUserid(UserStorage.getUser(this).getUserid());
        whzUser_modifyPassword_req.setOldPassword(oldPassword);
        whzUser_modifyPassword_req.setPasswordNew(newPassword);

        cancelable = HttpHelper.WhzUsermodifyPasswordReq(whzUser_modifyPassword_req, new ServerCallBack<WhzUser_ModifyPassword_Resp>(WhzUser_ModifyPassword_Resp.class,this) {

            @Override
            public void success(WhzUser_ModifyPassword_Resp response) {
                // Only response code "0" is handled here. It shows the success toast, closes the
                // open activities and then starts the login screen.
                if (response.getCode().equals("0")) {
                    Toast.makeText(PasswordSettingActivity.this, "您的密码已修改成功,请重新登录", Toast.LENGTH_SHORT).show();
                    //关闭所有页面,跳转至登录页
                    AppActivityManager.getInstance().finishAllActivity();
                    Intent intent = new Intent(PasswordSettingActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void failure(Throwable ex, String errMsg) {
                Toast.makeText(PasswordSettingActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                showContent();
            }

            @Override
            public void svrError(int err, String errMsg, String displayMsg) {
                // Shows errMsg from the server callback, not displayMsg.
                Toast.makeText(PasswordSettingActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                showContent();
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
        // Cancels the request only if one was sent and is not already cancelled.
        if (cancelable != null && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_password_setting;
    }

    @Override
    public void onRetryConnect() {

    }
}
