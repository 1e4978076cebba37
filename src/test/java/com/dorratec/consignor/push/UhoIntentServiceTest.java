/*
 * Feeds a pass-through message into UhoIntentService the way the Getui SDK would, then checks each
 * effect: the message stored for the user, the system notification, the two event-bus posts, and
 * the screen the notification opens. push builds the payload and delivers one service command. It
 * is package-visible and is also used by the dispatcher test to seed messages. Listener collects
 * event-bus posts from async threads, so its list is guarded, and the test waits for both posts to
 * arrive.
 */
package com.dorratec.consignor.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.moudle.TabHostFragment;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.storage.entity.User;
import com.google.gson.JsonObject;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/** H1: a push as the Getui SDK hands it to the app's intent service: stored, notified, posted, tapped. */
@RunWith(AppTestRunner.class)
public class UhoIntentServiceTest {

    /** Hands the app's intent service one pass-through message, as the push SDK does. */
    static void push(String userid, String pushType, String action, String actionParam, String linkUrl, long nowTime) {
        // Title, summary and ids embed nowTime so each message is unique and can be found by its
        // text. linkUrl may be null, which Gson's addProperty stores as JSON null.
        JsonObject data = new JsonObject();
        data.addProperty("title", "消息" + nowTime);
        data.addProperty("summary", "内容" + nowTime);
        data.addProperty("nowTime", nowTime);
        data.addProperty("action", action);
        data.addProperty("actionParam", actionParam);
        data.addProperty("linkUrl", linkUrl);
        data.addProperty("userid", userid);
        data.addProperty("pushType", pushType);
        // The fields sit under a data key, and the payload travels as bytes in the platform
        // default charset.
        JsonObject payload = new JsonObject();
        payload.add("data", data);
        GTTransmitMessage message = new GTTransmitMessage();
        message.setTaskId("task" + nowTime);
        message.setMessageId("msg" + nowTime);
        message.setPayload(payload.toString().getBytes());
        Intent intent = new Intent(GTIntentService.ACTION_MESSAGE_DATA).putExtra(GTIntentService.EXTRA_MESSAGE, message);
        // Builds the service with the intent and delivers one start command to it.
        Robolectric.buildService(UhoIntentService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Subscribers run on async threads, so every add locks tags. The test reads tags.size() while
     * polling.
     */
    public static class Listener {
        final List<String> tags = new ArrayList<>();

        @Subscriber(tag = "TAG_PUSH_NOTICE", mode = ThreadMode.ASYNC)
        void notice(EventBusAction action) {
            synchronized (tags) {
                tags.add("TAG_PUSH_NOTICE " + action.getAction());
            }
        }

        @Subscriber(tag = "TAG_PUSH_WX_ACTION", mode = ThreadMode.ASYNC)
        void wx(EventBusAction action) {
            synchronized (tags) {
                // Records only whether the posted param contains pushType "1" in compact JSON
                // form.
                tags.add("TAG_PUSH_WX_ACTION " + action.getParam().contains("\"pushType\":\"1\""));
            }
        }
    }

    @Test
    public void aMessageIsStoredNotifiedPostedAndItsTapOpensTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        User user = Accounts.fresh(app);
        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        long now = System.currentTimeMillis();
        push(user.getUserid(), "1", "5", "{}", null, now);

        // The stored message can be read as soon as push returns. A message from the current
        // moment gets 今天 as its day label.
        PushReceiverMessage stored = PushReceiverMessage.getTopMessage(user.getUserid(), false);
        assertEquals("消息" + now, stored.getTitle());
        assertEquals("今天", stored.getDay());
        // Both posts are asynchronous and their order isn't fixed, so the test checks membership
        // rather than position.
        assertTrue(Driver.settle(() -> listener.tags.size() == 2));
        assertTrue(listener.tags.contains("TAG_PUSH_NOTICE 5"));
        assertTrue(listener.tags.contains("TAG_PUSH_WX_ACTION true"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("消息" + now, shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        // Sending the notification's content intent starts the main screen, with the message's
        // action and the stored message as data.
        shown.get(0).contentIntent.send();
        Intent[] started = new Intent[1];
        assertTrue(Driver.settle(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(TabHostFragment.class.getName(), started[0].getComponent().getClassName());
        assertEquals("5", started[0].getStringExtra("action"));
        assertEquals("内容" + now, ((PushReceiverMessage) started[0].getSerializableExtra("data")).getSummary());

        // a type 3 message is only stored and posted, with no notification
        push(user.getUserid(), "3", "5", "{}", null, now + 1);
        // A type 3 message adds no notification, so the count stays 1. It still becomes the newest
        // stored message, found by its nowTime.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals(now + 1, PushReceiverMessage.getTopMessage(user.getUserid(), false).getNowTime().longValue());
    }
}
