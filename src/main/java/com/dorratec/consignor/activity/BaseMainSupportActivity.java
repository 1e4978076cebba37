/*
 * Drives a push dispatcher from the main screen's lifecycle. The dispatcher is built in onCreate,
 * and the later callbacks rely on it already existing. It is started again on every resume, every
 * new intent and every TAG_PUSH_NOTICE event. That event arrives in ASYNC mode off the main
 * thread, so it is posted to the UI thread before the dispatcher is touched. On destroy, the
 * dispatcher's thread is stopped and its dialog queue destroyed.
 */
package com.dorratec.consignor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorratec.consignor.moudle.utils.PushDispatcher;
import com.dorratec.consignor.service.entity.EventBusAction;

import me.yokeyword.fragmentation.SupportActivity;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 主界面基类
 */

public abstract class BaseMainSupportActivity extends SupportActivity {


    /**
     * 推送处理类
     */
    protected PushDispatcher pushDispatcher;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        pushDispatcher.startThread();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pushDispatcher = new PushDispatcher(BaseMainSupportActivity.this);
    }



    @Subscriber(tag = "TAG_PUSH_NOTICE", mode = ThreadMode.ASYNC)
    public void receiveNoticeAction(EventBusAction action) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pushDispatcher.startThread();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        pushDispatcher.startThread();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        pushDispatcher.stopThread();
        pushDispatcher.getDialogQueue().destroy();
    }
}
