/*
 * Shows one staff member's name, phone and account, taken from the launching intent, and lets the
 * user dial that phone or reset the staff member's password. The reset button opens a dialog, and
 * its confirm and cancel views are sent back to the same onClick, so one switch serves both the
 * screen and the dialog. A confirmed, valid password goes to resetPassword, which sends it with
 * the logged-in user's token and id. The pending request handle is kept so onDestroy can cancel
 * it.
 */
package com.dorratec.consignor.moudle.userCenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cx.tools.http.ServerCallBack;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.entity.request.whzStaff.WhzStaff_ModifyPassword_Req;
import com.dorratec.consignor.entity.response.whzStaff.WhzStaff_ModifyPassword_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.view.ClearEditText;

import org.xutils.common.Callback.Cancelable;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 员工详情
 */

public class ConsignorDetailsActivity extends BaseTitleActivity implements View.OnClickListener {

    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.tv_phone)
    private TextView tv_phone;
    @ViewInject(R.id.tv_account)
    private TextView tv_account;
    @ViewInject(R.id.btn_call)
    private Button btn_call;
    @ViewInject(R.id.btn_reset)
    private TextView btn_reset;

    /**
     * Holds the dialog's views. It is injected again from the new custom view each time the reset
     * dialog is built, so it points at the latest dialog.
     */
    private ViewHolder mViewHolder = new ViewHolder();
    /**
     * Id of the staff member whose password is reset. It comes from the intent, and no reset
     * request is sent without it.
     */
    private String staffUserid;
    private String staffMobile;
    private boolean show;
    /**
     * Last dialog built by the reset button. The cancel branch, the confirm flow and the success
     * callback all dismiss this instance.
     */
    private MaterialDialog mMaterialDialog;
    private Cancelable cancelable;

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        getTitleBar().setTitle("员工详情");

        String staffUsername;

        // Each text view keeps its layout text when its extra is missing or empty.
        if (getIntent() != null) {
            staffUserid = getIntent().getStringExtra("staffUserid");
            staffUsername = getIntent().getStringExtra("staffUsername");
            staffMobile = getIntent().getStringExtra("staffMobile");
            String staffAccount = getIntent().getStringExtra("staffAccount");

            if (!TextUtils.isEmpty(staffUsername)) {
                tv_name.setText(staffUsername);
            }
            if (!TextUtils.isEmpty(staffMobile)) {
                tv_phone.setText(staffMobile);
            }
            if (!TextUtils.isEmpty(staffAccount)) {
                tv_account.setText(staffAccount);
            }

        }
        btn_reset.setOnClickListener(this);
        btn_call.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_call:

                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + staffMobile));

                startActivity(intent1);
                break;
            case R.id.btn_reset:
                mMaterialDialog = new MaterialDialog.Builder(ConsignorDetailsActivity.this)
                        .customView(R.layout.dialog_resetting_password, false)
                        .show();

                // Injection must come after show() because the custom view is read back from the
                // shown dialog. Only then can its buttons be wired to this listener.
                View customView = mMaterialDialog.getCustomView();
                x.view().inject(mViewHolder, customView);
                mViewHolder.tv_confirm.setOnClickListener(this);
                mViewHolder.tv_cancle.setOnClickListener(this);
                break;
            case R.id.tv_cancle:
                mMaterialDialog.dismiss();
                break;
            case R.id.tv_confirm:
                String pwd = mViewHolder.cet.getText().toString().trim();

                // Empty input is reported first. Otherwise at least five characters are needed, so
                // "abcd" is rejected and "abcde" is sent.
                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(this, getString(R.string.password_isnot_null), Toast.LENGTH_SHORT).show();
                } else if (pwd.length() < 5) {
                    Toast.makeText(this, getString(R.string.password_greater_than_five), Toast.LENGTH_SHORT).show();
                } else {
                    // Without a staff id, a confirm tap does nothing and the dialog stays open.
                    if (!TextUtils.isEmpty(staffUserid)) {
                        resetPassword(staffUserid, pwd);
                    }
                }

                break;
        }
    }

    /**
     * Builds the modify-password request from the stored user's token and id plus the target staff
     * id and new password. The returned handle is kept for cancelling.
     */
    private void resetPassword(String staffUserid, String pwd) {
        showLoading();
        WhzStaff_ModifyPassword_Req body = new WhzStaff_ModifyPassword_Req();
        body.setToken(UserStorage.getUser(this).getToken());
        body.setUserid(UserStorage.getUser(this).getUserid());
        body.setStaffUserid(staffUserid);
        body.setPasswordNew(pwd);
        cancelable = HttpHelper.WhzStaffmodifyPasswordReq(body, new ServerCallBack<WhzStaff_ModifyPassword_Resp>
                (WhzStaff_ModifyPassword_Resp.class, this) {
            @Override
            public void success(WhzStaff_ModifyPassword_Resp result) {
                // On success the dialog is closed, the screen is finished and a confirmation toast
                // is shown.
                mMaterialDialog.dismiss();
                finish();
                Toast.makeText(ConsignorDetailsActivity.this, getString(R.string.password_reset_success), Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean isCache() {
                return false;
            }

            @Override
            public void svrError(int errorCode, String errorMsg, String exception) {
                // Both error paths call showContent to leave the loading state entered in
                // resetPassword. The dialog stays open, and either the server's message or a
                // generic network error is shown.
                showContent();
                Toast.makeText(ConsignorDetailsActivity.this, errorMsg, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void failure(Throwable e, String errorMsg) {
                showContent();
                Toast.makeText(ConsignorDetailsActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_consignor_details;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onRetryConnect() {

    }

    /**
     * Injected against the dialog's custom view rather than the activity, so its ids resolve
     * inside the dialog layout.
     */
    private class ViewHolder {
        @ViewInject(R.id.cet)
        private ClearEditText cet;
        @ViewInject(R.id.tv_cancle)
        private TextView tv_cancle;
        @ViewInject(R.id.tv_confirm)
        private TextView tv_confirm;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels an unfinished reset request once the screen is destroyed.
        if (null != cancelable && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
    }
}
