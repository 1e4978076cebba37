/*
 * Polls for pending push messages on a SupperTimer and hands each one to a DispatcherListener, but
 * only while no tracked dialog is on screen. The timer callback checks the DialogManager.Queue
 * first, then doNormalProcess fetches the top message for the user loaded at construction and
 * posts the listener call to the UI thread. The timer stops itself when there is no user, no
 * message or a showing dialog, so startThread must be called again to resume. Only dialogs added
 * to getDialogQueue() are seen by this check.
 */
package com.dorratec.consignor.moudle.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dorratec.consignor.moudle.SupperTimer;
import com.dorratec.consignor.push.PushReceiverMessage;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;

/**
 * 对弹窗的执行检测
 */
public class PushDispatcher {
    public static final String TAG = "PushDispatcher";
    private Context context;
    private DispatcherListener advCallbackListener;
    private DialogManager.Queue mDialogQueue = null;
    private SupperTimer supperTimer;
    private boolean mAdvIsRequest = false;
    /**
     * Read once in the constructor, so a later change of the stored user is not picked up by this
     * instance.
     */
    public User user;

    public DialogManager.Queue getDialogQueue() {
        return mDialogQueue;
    }

    public void setAdvCallbackListener(DispatcherListener advCallbackListener) {
        this.advCallbackListener = advCallbackListener;
    }

    public void startThread() {
        supperTimer.start();
    }

    public void stopThread() {
        supperTimer.stop();
    }

    /**
     * context must be an Activity, because doNormalProcess casts it in order to post work to the
     * UI thread.
     */
    public PushDispatcher(Context context) {
        this.context = context;
        user = UserStorage.getUser(this.context);
        mDialogQueue = new DialogManager.Queue();
        supperTimer = new SupperTimer(new SupperTimer.Callback() {
            @Override
            public void run() {
                if (!mDialogQueue.isShow()) {
                    dispatcher();
                }
            }
        });
    }

    /**
     * Any exception from the process is logged here instead of propagating into the timer
     * callback.
     */
    private void dispatcher() {

        try {
            doNormalProcess();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 普通弹窗执行流程
     */
    private void doNormalProcess() {

        if (user == null) {
            if (supperTimer != null) supperTimer.stop();
            return;
        }
        PushReceiverMessage messages = PushReceiverMessage.getTopMessage(user.getUserid(), false);
        if (messages == null) {
            Log.d(TAG, "push queue is empty . to stop the dialog run .");
            supperTimer.stop();
            return;
        }

        // Re-checks the queue after the fetch; if a dialog came up in between, the timer is
        // stopped instead of stacking a second dialog.
        if (mDialogQueue != null && !mDialogQueue.isShow()) {
            Log.d(TAG, "dialog Queue show status " + mDialogQueue.isShow() + " messages is " + messages.toString());
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // advCallbackListener has to be set before the timer starts; if it is
                        // missing, the resulting exception only reaches the log through this
                        // catch.
                        advCallbackListener.dispatcher(messages.getAction(), messages.getPushType(), messages);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            supperTimer.stop();
        }

    }

    /**
     * 接收调用PushDispatcher 弹窗标识
     */
    public interface DispatcherListener {
        /**
         * @param action      消息 action
         * @param v           推送类型
         * @param messageInfo 推送消息
         */
        void dispatcher(String action, String v, PushReceiverMessage messageInfo);
    }
}
