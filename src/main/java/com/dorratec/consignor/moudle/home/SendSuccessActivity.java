/*
 * Screen with two choices after a send succeeds: one opens FindCar_Order_Activity and closes this
 * screen, the other closes this screen and then posts an EventBus event tagged
 * "refreshEnquiryFragment" with action 1. Both choices call finish(), so this screen never stays
 * on the back stack after a tap.
 */
package com.dorratec.consignor.moudle.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.moudle.findcar.v2.FindCar_Order_Activity;
import com.dorratec.consignor.service.entity.EventBusAction;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SendSuccessActivity extends BaseTitleActivity implements View.OnClickListener {

    @Override
    protected int getContentView() {
        return R.layout.sendsuccess_activity;
    }

    @Override
    protected void init() {

    }

    @ViewInject(R.id.tv_look)
    private TextView tv_look;
    @ViewInject(R.id.tv_goSend)
    private TextView tv_goSend;

    @Override
    public void onRetryConnect() {

    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceStatenrouter) {

        // The @ViewInject fields are null until injection runs, so it must come before the
        // listeners are attached below.
        x.view().inject(this);
        getTitleBar().setTitle("发布成功");
        tv_look.setOnClickListener(this);
        tv_goSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId())
        {
            case R.id.tv_look:
                // The order screen is started before finish(), so it replaces this one rather than
                // returning here.
                Intent intent=new Intent();
                intent.setClass(SendSuccessActivity.this, FindCar_Order_Activity.class);
                startActivity(intent);
                finish();
                break;

            case R.id.tv_goSend:
                finish();
                // The event is posted through a Handler on the current thread, so subscribers get
                // it on a later message after this click handler and finish() have returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        EventBusAction eventBusAction = new EventBusAction();
                        eventBusAction.setAction(1);
                        EventBus.getDefault().post(eventBusAction, "refreshEnquiryFragment");
                    }
                });
                break;
            default:
                break;
        }
    }
}
