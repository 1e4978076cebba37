/*
 * Shows the user's certification state and profile completion, and submits the certification
 * request once the profile is complete. Each onResume reads the stored User and the percentage
 * from PerCountUtils.getAllPer, then redraws the status text, progress ring and action button by
 * status code: "3" pending review, "2" certified, "1" not certified. Under "1" the button submits
 * only at 100%, calling perfectInformation, whose success handler merges the server reply into the
 * stored User, saves it and redraws through updatePerfectStatus. onInitBaseView wires the click
 * targets and shows a stored rejection note, and onDestroy cancels the pending request and closes
 * open dialogs.
 */
package com.dorratec.consignor.moudle.userCenter.verification;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cx.tools.http.ServerCallBack;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_PerfectInformation_Req;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_PerfectInformation_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.shipperinfo.ConsignorInformationActivity;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;
import com.dorratec.consignor.utils.BeanUtils;
import com.dorratec.consignor.view.RoundPercentTextProgressBar;

import org.xutils.common.Callback.Cancelable;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 完善个人中心
 */

public class PerfectCarrierInfoActivity extends BaseTitleActivity implements View.OnClickListener {


    @ViewInject(R.id.fl_back)
    private FrameLayout fl_back;
    @ViewInject(R.id.menu_wanshan)
    private TextView menu_wanshan;
    @ViewInject(R.id.cet_status)
    private TextView cet_status;
    @ViewInject(R.id.jump)
    private TextView jump;
    private boolean IS_FRIST_REGISTER = false;
    @ViewInject(R.id.perfecttips)
    private TextView perfecttips;
    @ViewInject(R.id.round_percent_text_progress__bar)
    private RoundPercentTextProgressBar round_percent_text_progress__bar;
    @ViewInject(R.id.tv_certification)
    private TextView tv_certification;
    @ViewInject(R.id.ll_personal)
    private LinearLayout ll_personal;
    @ViewInject(R.id.tv_personal)
    private TextView tv_personal;
    private MaterialDialog cet_material_dialog;
    private MaterialDialog mMaterialDialog;
    /**
     * Handle of the in-flight submit request, kept so onDestroy can abort it if the screen closes
     * first.
     */
    private Cancelable cancelable;
    private int index;


    @Override
    protected int getContentView() {
        return R.layout.v2_carrier_activity_perfect;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on every return to the screen, so edits made in the editor activities opened
        // from ll_personal show up in the percentage and the button.
        updatePerfectStatus();
    }

    /**
     * Assumes a stored User with a non-null status, since getStatus().equals is called directly.
     * menu_wanshan and the tip text are reset first, then one branch at most changes them.
     * Example: status "1" with allPer 80 gives the blue, inert 申请认证 button plus the menu; with
     * allPer 100 the button turns yellow and submits.
     */
    private void updatePerfectStatus() {
        User user = UserStorage.getUser(this);
        int allPer = PerCountUtils.getAllPer(this);
        menu_wanshan.setVisibility(View.GONE);
        perfecttips.setText("没有通过认证不能发布货源、找司机");
        if (user.getStatus().equals("3")) {
            tv_certification.setVisibility(View.VISIBLE);
            tv_certification.setTextColor(ContextCompat.getColor(PerfectCarrierInfoActivity.this, R.color.round_btn_text2));
            tv_certification.setBackgroundResource(R.drawable.round_corners_blue_button);
            tv_certification.setText("已提交，待审核");
            round_percent_text_progress__bar.setProgress(allPer,"");
            cet_status.setText("待审核");
            // The views are reused across redraws, so a listener set earlier at 100% would stay
            // live unless cleared here.
            tv_certification.setOnClickListener(null);
        } else if (user.getStatus().equals("2")) {
            tv_certification.setOnClickListener(null);
            tv_certification.setVisibility(View.GONE);
            perfecttips.setText("恭喜你，资料已通过审核~");
            cet_status.setText("已认证");
            round_percent_text_progress__bar.setProgress(allPer,"");
        } else if (user.getStatus().equals("1")) {
            cet_status.setText("未认证");
            // A value above 100 matches neither branch, so the button keeps whatever state it
            // already had.
            if (allPer < 100) {
                tv_certification.setOnClickListener(null);
                tv_certification.setVisibility(View.VISIBLE);
                tv_certification.setText("申请认证");
                menu_wanshan.setVisibility(View.VISIBLE);
                tv_certification.setTextColor(ContextCompat.getColor(PerfectCarrierInfoActivity.this, R.color.round_btn_text2));
                tv_certification.setBackgroundResource(R.drawable.round_corners_blue_button);
                round_percent_text_progress__bar.setProgress(allPer,"");
            } else if (allPer == 100) {
                tv_certification.setText("申请认证");
                tv_certification.setVisibility(View.VISIBLE);
                tv_certification.setTextColor(ContextCompat.getColor(PerfectCarrierInfoActivity.this, R.color.white));
                tv_certification.setBackgroundResource(R.drawable.round_corners_yellow_button);
                round_percent_text_progress__bar.setProgress(allPer,"");
                // Only at 100% completion does the button submit; the lower branch shows the blue
                // style and clears the listener.
                tv_certification.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        perfectInformation();

                    }
                });
                showComplateDialog();
            }
        }
        // Runs for every status, including codes that no branch above handles.
        tv_personal.setText("完成度: " + allPer + "%");
        tv_personal.setTextColor(ContextCompat.getColor(PerfectCarrierInfoActivity.this, R.color.text_gray));
    }

    @Override
    protected void init() {
    }

    @Override
    public void onRetryConnect() {
    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        showTransparentLoader(true);
        // Fills the @ViewInject fields; every view access below and in updatePerfectStatus depends
        // on this having run.
        x.view().inject(this);
        hideTitleBar();
        if (!IS_FRIST_REGISTER) {
            jump.setVisibility(View.GONE);
        } else {
            jump.setVisibility(View.VISIBLE);
        }
        index = getIntent().getIntExtra("index", 0);
        ll_personal.setOnClickListener(this);
        fl_back.setOnClickListener(this);
        User user = UserStorage.getUser(this);
        // The rejection note appears only while the status is "1"; perfectInformation clears the
        // note on success, so this dialog does not come back after a resubmission.
        if (user != null && user.getStatus().equals("1") && !TextUtils.isEmpty(user.getStatusNote())) {
            showErrorTipsDialog("认证失败", user.getStatusNote());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.ll_personal:
                // Statuses "1" and "2" both open the carrier editor, "3" opens the consignor
                // information page, and any other status opens nothing; the ring animation is
                // cancelled in every case.
                User user = UserStorage.getUser(this);
                if (user.getStatus().equals("1")) {
                    startActivity(new Intent(this, CarrierinfoEditorActivity.class));
                } else if (user.getStatus().equals("2")) {
                    startActivity(new Intent(this, CarrierinfoEditorActivity.class));
                } else if (user.getStatus().equals("3")) {
                    startActivity(new Intent(this, ConsignorInformationActivity.class));
                }
                round_percent_text_progress__bar.cancelAnim();
                break;
        }
    }

    /**
     * 待认证弹窗
     */
    private void showTipsDialog() {
        // The dialog's layout supplies both buttons: going only closes it, and tv_call opens the
        // dialer with a fixed number.
        cet_material_dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_to_certification, false)
                .show();
        View customView = cet_material_dialog.getCustomView();
        cet_material_dialog.show();
        TextView going = (TextView) customView.findViewById(R.id.going);
        TextView quick = (TextView) customView.findViewById(R.id.tv_call);
        going.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cet_material_dialog.dismiss();
            }
        });
        quick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                // The dial screen needs no CALL_PHONE grant, so the dialer is started directly.
                startActivity(intent);
            }
        });
    }

    /**
     * 提交认证
     */
    private void perfectInformation() {
        // Builds the request from a property copy of the stored User and sets its state to "2"; if
        // the copy throws, the outer catch only logs it, so neither the loader nor the request is
        // started.
        WhzUser_PerfectInformation_Req req = new WhzUser_PerfectInformation_Req();
        User user = UserStorage.getUser(this);
        try {
            BeanUtils.copyProperties(user, req);
            req.setState("2");
            showLoading();
            cancelable = HttpHelper.WhzUserperfectInformationReq(req, new ServerCallBack<WhzUser_PerfectInformation_Resp>(WhzUser_PerfectInformation_Resp.class, this) {
                @Override
                public void success(WhzUser_PerfectInformation_Resp response) {
                    try {
                        // Overlays the reply data on a freshly loaded copy of the stored User
                        // rather than on the request object.
                        User user = UserStorage.getUser(PerfectCarrierInfoActivity.this);
                        BeanUtils.copyProperties(response.getData(), user);
                        // Userid and token are read back from storage after the copy, so whatever
                        // the reply data wrote into them is replaced by the stored values.
                        user.setUserid(UserStorage.getUser(PerfectCarrierInfoActivity.this).getUserid());
                        user.setToken(UserStorage.getUser(PerfectCarrierInfoActivity.this).getToken());
                        // Clearing the note keeps onInitBaseView from showing the rejection dialog
                        // again on the next launch.
                        user.setStatusNote("");
                        // Saving must come before updatePerfectStatus, because that method reads
                        // the User from storage, not from this local object.
                        UserStorage.setUser(PerfectCarrierInfoActivity.this, user);
                        updatePerfectStatus();
                        showTipsDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(PerfectCarrierInfoActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }
                    // Runs whether or not the merge threw, so on success the loader from
                    // showLoading is always replaced by content.
                    showContent();
                }

                @Override
                public void failure(Throwable ex, String error) {
                    showContent();
                    Toast.makeText(PerfectCarrierInfoActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void svrError(int statusCode, String errorCode, String errorMsg) {
                    Toast.makeText(PerfectCarrierInfoActivity.this, errorCode, Toast.LENGTH_LONG).show();
                    showContent();
                }

                @Override
                public boolean isCache() {
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    @Override
    protected void onDestroy() {
        // Each dialog field stays null until its show method has run, hence the null checks; the
        // request is cancelled only if it is not already cancelled.
        super.onDestroy();
        if (cancelable != null && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
        if (mMaterialDialog != null) {
            mMaterialDialog.dismiss();
        }
        if (errorTipsDialog != null) {
            errorTipsDialog.dismiss();
        }
        if (mComplateDialog != null) {
            mComplateDialog.dismissWithAnimation();
        }
        if (cet_material_dialog != null) {
            cet_material_dialog.dismiss();
        }
    }
 private SweetAlertDialog mComplateDialog;
    private void showComplateDialog(){
    }
    private AlertDialog errorTipsDialog = null;

    /**
     * The displayed text comes from UserStorage.getStatusNote applied to the given note, not from
     * the note itself. setView has to run before show, and setCancelable(false) leaves the yes
     * button as the only way to close the dialog.
     */
    private void showErrorTipsDialog(String title, String content) {
        try {
            String data = UserStorage.getStatusNote(this, content);
            errorTipsDialog = new AlertDialog.Builder(this).create();
            View view = View.inflate(this, R.layout.dialog_per_activity_callforbids, null);
            errorTipsDialog.setView(view);
            TextView titleView = (TextView) view.findViewById(R.id.title);
            TextView cancelTitle = (TextView) view.findViewById(R.id.cancelTitle);
            TextView yesView = (TextView) view.findViewById(R.id.yes);
            errorTipsDialog.setCancelable(false);
            errorTipsDialog.show();
            titleView.setText(title);
            cancelTitle.setText(data);
            yesView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorTipsDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
