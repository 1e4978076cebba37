package com.dorratec.consignor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.cx.tools.http.ServerCallBack;
import com.dorratec.consignor.moudle.wxmoudle.module.WxEventModule;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app as a user's device would: lets the main thread run, and opens started screens. */
public final class Driver {
    private Driver() {
    }

    /** Runs the main looper until the condition holds (server answers arrive on it), at most 20 s. */
    public static boolean settle(BooleanSupplier done) {
        return settle(20000, done);
    }

    /** Runs the main looper, its clock keeping pace, until the condition holds, at most the given time. */
    public static boolean settle(long millis, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /** Waits until the activity starts another screen, then opens that screen. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent[] started = new Intent[1];
        if (!settle(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null)) {
            throw new AssertionError("no screen started from " + from.getClass().getSimpleName());
        }
        return open(started[0]);
    }

    /** Opens the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Sends a request through HttpHelper and waits for the server's answer. */
    @SuppressWarnings("unchecked")
    public static <T> T call(Class<T> type, Function<ServerCallBack<T>, ?> send) {
        Object[] answer = new Object[1];
        send.apply(new ServerCallBack<T>(type, RuntimeEnvironment.getApplication()) {
            @Override
            public void success(T resp) {
                answer[0] = resp;
            }

            @Override
            public void failure(Throwable ex, String msg) {
                answer[0] = ex;
            }

            @Override
            public void svrError(int code, String msg, String data) {
                answer[0] = msg;
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
        settle(() -> answer[0] != null);
        if (!type.isInstance(answer[0])) {
            throw new AssertionError("no answer: " + answer[0]);
        }
        return (T) answer[0];
    }

    /** The view under root that shows the text, as a user finds a button by its label. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view under root that shows the text (a title bar action, a dialog button). */
    public static void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        view.performClick();
        settle(() -> true);
    }

    /** A weex page's event module as the engine binds it to a page shown in the activity. */
    public static WxEventModule weexModule(Activity page) {
        WxEventModule module = new WxEventModule();
        module.mWXSDKInstance = new WXSDKInstance(page);
        return module;
    }

    /** A JS callback that keeps what native code answers. */
    public static class JsAnswer implements JSCallback {
        public final List<Object> values = new ArrayList<>();

        @Override
        public void invoke(Object data) {
            values.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            values.add(data);
        }

        public Object last() {
            return values.isEmpty() ? null : values.get(values.size() - 1);
        }
    }
}
