/*
 * Confirms that an inquiry was published and offers two ways out. Viewing the inquiry history
 * opens InquiryHistoryActivity and closes this screen. Going back to send another closes this
 * screen and broadcasts a refresh event over EventBus.
 */
package com.dorratec.consignor.moudle.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.service.entity.EventBusAction;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 询价单发布成功
 */

public class SendSuccessActivity extends BaseTitleActivity implements View.OnClickListener {
    @ViewInject(R.id.tv_look)
    private TextView tv_look;
    @ViewInject(R.id.tv_goSend)
    private TextView tv_goSend;

    @Override
    protected int getContentView() {
        return R.layout.sendsuccess_activity;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        getTitleBar().setTitle("发布成功");
        tv_look.setOnClickListener(this);
        tv_goSend.setOnClickListener(this);
    }

    @Override
    public void onRetryConnect() {

    }

    /**
     * Both choices call finish(), so this screen does not stay on the back stack after a choice.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_look:
                Intent intent = new Intent();
                intent.setClass(SendSuccessActivity.this, InquiryHistoryActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_goSend:
                // The event is posted through a Handler so it runs after this click handler
                // returns. It carries action 1 under the "refreshEnquiryFragment" tag, for
                // whichever subscriber registered on that tag.
                finish();
                //刷新询价单
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        EventBusAction _action = new EventBusAction();
                        _action.setAction(1);
                        EventBus.getDefault().post(_action, "refreshEnquiryFragment");
                    }
                });

                break;
        }
    }
}
