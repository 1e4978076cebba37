/*
 * Handles the broadcast sent when a push notification is tapped. It reads the PushReceiverMessage
 * from the "data" extra and starts TabHostFragment with the message and its action as extras.
 * makeIntent builds the launch intent and handleNotification fills it and starts it; both are
 * public static, so they work without a receiver instance.
 */
package com.dorratec.consignor.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorratec.consignor.moudle.TabHostFragment;

/**
 * 通知消息接收
 */
public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null && intent == null)
            return;
        try {
            // A missing extra gives null and nothing opens; an extra of another type throws
            // ClassCastException, which the catch below logs.
            PushReceiverMessage data = (PushReceiverMessage) intent.getSerializableExtra("data");
            if (data != null){
                handleNotification(context, data, data.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 打开通知对应的页面
     *
     * @param data
     * @param action
     */
    public static void handleNotification(Context context, PushReceiverMessage data, String action) {

        Intent intent = makeIntent(context);
        intent.putExtra("action", action);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * 创建入口的intent
     *
     * @param context
     * @return
     */
    public static Intent makeIntent(Context context) {
        Intent intent = new Intent(context, TabHostFragment.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK is required because startActivity is called from a non-activity Context;
        // CLEAR_TOP finishes any activities above an existing TabHostFragment.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
