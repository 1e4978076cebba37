/*
 * Shows whether the stored user has passed real-name verification and sets the two labels and the
 * main button to match. onInitBaseView injects the views, registers with EventBus, creates the
 * WeakHandler and then runs ChangeState, which reads the status saved in UserStorage. When an
 * "update_permission" event with action 1 arrives on a background thread, it is posted through the
 * handler so ChangeState runs again on the UI thread. The EventBus registration made at start-up
 * is removed in onDestroy.
 */
package com.dorratec.consignor.moudle.userCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.badoo.mobile.util.WeakHandler;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.moudle.userCenter.verification.PerfectCarrierInfoActivity;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.storage.UserStorage;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class GoCertificationActivity extends BaseTitleActivity {

    @ViewInject(R.id.tv_1)
    private TextView tv_1;

    @ViewInject(R.id.tv_2)
    private TextView tv_2;

    @ViewInject(R.id.btn_go)
    private Button btn_go;
    
    private WeakHandler weakHandler;

    @Override
    protected int getContentView() {
        return R.layout.activity_go_certification;
    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        // Injection must come before any use of tv_1, tv_2 or btn_go, or those fields stay null.
        x.view().inject(this);
        EventBus.getDefault().register(this);
        // Created on the UI thread, so anything posted to it later runs on that thread.
        weakHandler = new WeakHandler();
        getTitleBar().setTitle("去实名认证");
        btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if(getIntent() != null && getIntent().getBooleanExtra("reFresh", false)){
            ChangeState();
        }
        ChangeState();
       
    }
    
    private void ChangeState() {
    	// Status is reread from storage on each call, so a status saved after an update event is
    	// what decides the branch. The branch for "3" shows the submitted-and-under-review text
    	// and lets the button open the info page unconditionally.
    	if("3".equals(UserStorage.getUser(GoCertificationActivity.this).getStatus())){
        	tv_1.setText("您的资料已经提交了");
            tv_1.setTextColor(getResources().getColor(R.color.text_black));
            tv_2.setText("我们会在24小时以内审核");
            tv_2.setTextColor(getResources().getColor(R.color.text_black));
            btn_go.setText("查看认证信息");
            btn_go.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					GoCertificationActivity.this.startActivity(new Intent(GoCertificationActivity.this, PerfectCarrierInfoActivity.class));
				}
			});
        }else {
			tv_1.setText("您还未通过实名认证");
            tv_1.setTextColor(getResources().getColor(R.color.btn_blue));
            tv_2.setText("认证后,即可使用全部功能");
            tv_2.setTextColor(getResources().getColor(R.color.text_gray));
            btn_go.setText("去实名认证");
            // Each branch sets a new listener on btn_go, which replaces whatever listener the
            // button had before.
            btn_go.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The status is checked at click time. Only "1" opens the info page; for any
					// other status outside "3", the click does nothing.
					if("1".equals(UserStorage.getUser(GoCertificationActivity.this).getStatus())){
						GoCertificationActivity.this.startActivity(new Intent(GoCertificationActivity.this, PerfectCarrierInfoActivity.class));					
					}
				}
			});
		}
	}

	@Override
    public void onRetryConnect() {

    }

    @Override
    protected void init() {

    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops events tagged "update_permission" from reaching this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
  //认证状态更新后刷新界面
    @Subscriber(mode = ThreadMode.ASYNC, tag = "update_permission")   
    private void updateMessageAsync(final EventBusAction action) {
    	
        if (action != null && action.getAction() == 1) {
        	
        	// The subscriber runs in ASYNC mode off the UI thread, and views may only be changed
        	// on the UI thread, so the refresh is posted to the handler instead of being called
        	// directly.
        	weakHandler.post(new Runnable() {
                @Override
                public void run() {
                	ChangeState();
                }
            });
        }
       

    }
}
