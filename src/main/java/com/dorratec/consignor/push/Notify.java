/*
 * Builds and posts a system notification for one push message. On Android O and later, makeNotify
 * first registers the notification channel, then sets the icons, texts, lights, vibration and
 * sound. Its content intent is a broadcast aimed at NotificationReceiver that carries the message,
 * so a tap reaches NotificationReceiver.onReceive. createNotificationId supplies both that
 * broadcast's request code and the notification id.
 */
package com.dorratec.consignor.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.dorratec.consignor.R;

/**
 * 通知
 */
public class Notify {

    /**
     * Vibration pattern in milliseconds, alternating off and on: wait 1, vibrate 500, pause 200,
     * vibrate 100.
     */
    public static final long[] _vibrate = {1, 500, 200, 100};


    private static PendingIntent createReceiverIntent(Context context, PushReceiverMessage data) {
        Intent intent = new Intent("com.dorratec.consignor.push.NotificationReceiver");
        // The explicit component delivers the broadcast to that receiver class in this app's
        // package, whatever other receivers match the action string.
        intent.setComponent(new ComponentName(context.getPackageName(), "com.dorratec.consignor.push.NotificationReceiver"));
        intent.putExtra("data", data);
        // Each call uses a new request code, so every notification gets its own PendingIntent
        // carrying its own message's extras.
        PendingIntent pi = PendingIntent.getBroadcast(context, createNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pi;
    }


    /**
     * 创建系统通知
     */
    public static void makeNotify(Context context, PushReceiverMessage data, String notifyType) {
        Resources res = context.getResources();
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android O上对Notification进行了修改，如果设置的targetSdkVersion>=26建议使用此种方式创建通知栏
            NotificationChannel notificationChannel = new NotificationChannel(PushConstant.notifyChannel.TAG_CHANNEL_ID, PushConstant.notifyChannel.TAG_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            // Creating a channel whose id already exists is allowed, so repeating this on every
            // call keeps the existing channel and any settings the user changed on it.
            mNotificationManager.createNotificationChannel(notificationChannel);
            builder = new NotificationCompat.Builder(context, PushConstant.notifyChannel.TAG_CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        Bitmap bmp = BitmapFactory.decodeResource(res, R.mipmap.hzlogo);
        PendingIntent receiverPi = createReceiverIntent(context, data);
        builder.setLargeIcon(bmp);
        builder.setSmallIcon(R.mipmap.ic_launcher_status_bar);
        builder.setTicker(data.getTitle());
        builder.setContentTitle(data.getTitle());
        builder.setContentText(data.getSummary());
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        builder.setOngoing(false);
        // Lights, vibration and sound set on the builder only take effect below Android O; from O
        // on, the channel's settings govern.
        builder.setLights(Color.WHITE, 1000, 1000);
        builder.setVibrate(_vibrate);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setContentIntent(receiverPi);
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        Notification build = builder.build();
        // A fresh id on every call gives each message its own notification instead of replacing
        // the previous one with the same tag.
        notificationManagerCompat.notify(notifyType, createNotificationId(), build);
    }


    public static int createNotificationId() {
        // Keeps only the low 32 bits of nanoTime, so the id can be negative; for example
        // 0x100000005 becomes 5. Successive calls normally differ because nanoTime keeps
        // advancing.
        return (int) System.nanoTime();
    }

}
