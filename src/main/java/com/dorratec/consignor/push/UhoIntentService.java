/*
 * Receives callbacks from the push SDK's intent service. onReceiveMessageData is the main path: it
 * acknowledges the message, parses the JSON payload into a PushReceiverEntity and copies its data
 * into a PushReceiverMessage. It then stamps the day, saves the message, shows a system
 * notification for popup types and posts two EventBus events. onReceiveClientId starts a
 * MissionUploadClientId task for each new client id after cancelling any earlier one held in
 * _clientId, and the remaining callbacks only log.
 */
package com.dorratec.consignor.push;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.dorratec.consignor.service.MissionUploadClientId;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.utils.BeanUtils;
import com.dorratec.consignor.utils.TimeFormat;

import org.simple.eventbus.EventBus;

public class UhoIntentService extends GTIntentService {

    private static final String TAG = "UhoPushService";

    public UhoIntentService(){
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
        String appid = message.getAppid();
        String taskid = message.getTaskId();
        String messageid = message.getMessageId();
        byte[] payload = message.getPayload();
        String pkg = message.getPkgName();
        String cid = message.getClientId();

        // 回执消息已收到
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.d(TAG, "call sendFeedbackMessage = " + ((result) ? "success" : "failed"));

        Log.d(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid
                + "\npkg = "
                + pkg + "\ncid = " + cid);
        if(payload == null){
            Log.e(TAG, "receiver payload = null");
        } else {
            // Decodes the payload with the platform default charset, which on Android is UTF-8.
            String jsonData = new String(payload);
            Log.d(TAG, "receiver payload = " + jsonData);
            if (payload != null) {
                try {
                    if (payload.length > 0) {
                        Gson gson = new Gson();

                        // Malformed JSON makes Gson throw; the catch below logs it, and the
                        // message is neither saved nor announced.
                        PushReceiverEntity entity = gson.fromJson(jsonData, PushReceiverEntity.class);


                        // Messages with no data object or no message id are dropped without any
                        // log.
                        if (entity != null && entity.getData() != null && !TextUtils.isEmpty(messageid)) {
                            PushReceiverMessage data = new PushReceiverMessage();
                            BeanUtils.copyProperties(entity.getData(), data);
                            // day is derived from nowTime before saving, so the stored row can be
                            // grouped and looked up by PushReceiverMessage.getAllByTime.
                            data.setDay(TimeFormat.getDateStr(entity.getData().getNowTime()));
                            //存到数据库
                            PushReceiverMessage.save(data);
                            EventBusAction eventBusAction = new EventBusAction();
                            // An empty or missing action is left unset. A non-numeric action throws
                            // here and is caught below. The row is already saved, but no
                            // notification or events follow.
                            if (!TextUtils.isEmpty(data.getAction())) {
                                eventBusAction.setAction(Integer.parseInt(data.getAction()));
                            }
                            eventBusAction.setParam(data.getActionParam());
                            // A null pushType is handled like any other unknown type.
                            switch (data.getPushType() == null ? "" : data.getPushType()) {
                                // Types "1" and "2" both raise a notification whose tap goes
                                // through NotificationReceiver; type "3" and every other value are
                                // only stored and announced through the events below.
                                case PushConstant.pushType.TAG_POPUP:
                                case PushConstant.pushType.TAG_POPUP_AND_JUMP:
                                    //调用通知栏
                                    Notify.makeNotify(context, data, PushConstant.notifyType.NOTIFY_USER);
                                    break;
                                case PushConstant.pushType.TAG_NOTICE:
                                    break;
                                default:
                                    break;
                            }

                            // Posted for every saved message whatever its pushType, carrying the
                            // parsed action and actionParam under the
                            // PushConstant.eventBus.TAG_PUSH_ACTION tag.
                            EventBus.getDefault().post(eventBusAction, PushConstant.eventBus.TAG_PUSH_ACTION);
                            //处理公众号以及跳转公众号对话框
                            EventBusAction eventBusActionWx = new EventBusAction();
                            // This second event carries the whole message data serialized back to
                            // JSON rather than the stored row.
                            eventBusActionWx.setParam(gson.toJson(entity.getData()));
                            EventBus.getDefault().post(eventBusActionWx, PushConstant.eventBus.TAG_PUSH_WX_ACTION);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        Log.d(TAG, "----------------------------------------------------------------------------------------------");

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.i(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
        // Cancelling the earlier task first, with interruption allowed, tells a still-running
        // upload of an older client id to stop before the latest one starts; cancelling a finished
        // task has no effect.
        if(_clientId != null){
            _clientId.cancel(true);
        }
        _clientId = new MissionUploadClientId(this, clientid);
        // THREAD_POOL_EXECUTOR lets the task run in parallel instead of queueing behind other
        // AsyncTasks on the default serial executor.
        _clientId.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);
        cmdMessage.getAction();
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        Log.d(TAG,"onNotificationMessageArrived -> " + "appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\nmessageid = " + msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        Log.d(TAG,"onNotificationMessageClicked -> " + "appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\nmessageid = " + msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());

    }

    /**
     * The latest client id upload task of this service instance; it stays null until the first
     * client id arrives.
     */
    public MissionUploadClientId _clientId;

}
