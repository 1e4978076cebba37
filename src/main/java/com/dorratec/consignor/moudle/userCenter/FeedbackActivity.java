/*
 * Lets the logged-in user send a feedback message. The confirm button rejects blank input, passes
 * the trimmed text through Base64.getBase64 and hands it to feedback, which sends it with the
 * stored user's token and id. A server code of "0" closes the screen after a success toast. Server
 * and network errors restore the content view and show a message, and onDestroy cancels any
 * request still pending.
 */
package com.dorratec.consignor.moudle.userCenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.cx.tools.http.ServerCallBack;
import com.cx.tools.utlis.Base64;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_Feedback_Req;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_Feedback_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.view.ClearEditText;

import org.xutils.common.Callback.Cancelable;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 意见反馈
 */

public class FeedbackActivity extends BaseTitleActivity {

    @ViewInject(R.id.btn_confirm)
    private Button btn_confirm;
    @ViewInject(R.id.ClearEditText)
    private ClearEditText ClearEditText;
    /**
     * Handle of the last feedback request, cancelled in onDestroy if still running.
     */
    private Cancelable cancelable;

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        getTitleBar().setTitle(getString(R.string.feedback));
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the text is trimmed, input of only spaces counts as empty and is not
                // sent.
                String content = ClearEditText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(FeedbackActivity.this, getString(R.string.feedback_isnot_null), Toast.LENGTH_SHORT).show();
                } else {
                    feedback(Base64.getBase64(content));
                }
            }
        });
    }


    /**
     * Takes content already passed through Base64.getBase64 by the click handler and does no
     * checks of its own.
     */
    private void feedback(String content) {
        showLoading();
        WhzUser_Feedback_Req body = new WhzUser_Feedback_Req();
        body.setToken(UserStorage.getUser(this).getToken());
        body.setUserid(UserStorage.getUser(this).getUserid());
        body.setContent(content);
        cancelable = HttpHelper.WhzUserfeedbackReq(body, new ServerCallBack<WhzUser_Feedback_Resp>(WhzUser_Feedback_Resp.class, this) {
            @Override
            public void success(WhzUser_Feedback_Resp result) {
                // Only a code of "0" counts as success. Any other code leaves the screen open with
                // no message.
                if (result.getCode().equals("0")) {
                    Toast.makeText(FeedbackActivity.this, "您的意见已提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public boolean isCache() {
                return false;
            }

            @Override
            public void svrError(int errorCode, String errorMsg, String exception) {
                // Errors show the message and then leave the loading state, so the user can edit
                // the text and send again.
                Toast.makeText(FeedbackActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                showContent();
            }

            @Override
            public void failure(Throwable e, String errorMsg) {
                Toast.makeText(FeedbackActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                showContent();
            }
        });

    }
    @Override
    protected int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onRetryConnect() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops an unfinished request when the screen is destroyed.
        if (null != cancelable && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
    }
}
