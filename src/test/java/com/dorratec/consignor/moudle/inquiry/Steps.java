package com.dorratec.consignor.moudle.inquiry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cx.tools.http.ServerCallBack;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.entity.request.whzOnlineInquiry.WhzOnlineInquiry_AddOnlineInquiry_Req;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_Login_Req;
import com.dorratec.consignor.entity.response.whzOnlineInquiry.WhzOnlineInquiry_AddOnlineInquiry_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;
import com.dorratec.consignor.moudle.wxmoudle.module.WxEventModule;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import java.util.function.Function;

import org.robolectric.RuntimeEnvironment;

/** What the inquiry and picker tests do as a user: log in, pick a region, tap rows and buttons. */
public final class Steps {
    private Steps() {
    }

    /**
     * Logs the seeded certified shipper (13800000001) in through the server and stores the answer's
     * data as the user, as LoginActivity does.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static User login(Context context) {
        WhzUser_Login_Req req = new WhzUser_Login_Req();
        req.setMobile("13800000001");
        req.setPassword("123456");
        JsonObject answer = call(JsonObject.class, cb -> HttpHelper.WhzUserloginReq(req, (ServerCallBack) cb));
        User user = new Gson().fromJson(answer.get("data"), User.class);
        UserStorage.setUser(context, user);
        return user;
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
        Driver.settle(() -> answer[0] != null);
        if (!type.isInstance(answer[0])) {
            throw new AssertionError("no answer: " + answer[0]);
        }
        return (T) answer[0];
    }

    /** Posts an online inquiry (region ids "p,c,a" and detail) for the user, as the inquiry tab does. */
    public static void addInquiry(User user, String start, String from, String end, String to) {
        WhzOnlineInquiry_AddOnlineInquiry_Req req = new WhzOnlineInquiry_AddOnlineInquiry_Req();
        req.setToken(user.getToken());
        req.setUserid(user.getUserid());
        req.setStartAddress(start);
        req.setDeliveryAddressName(from);
        req.setEndAddress(end);
        req.setShippingAddress(to);
        req.setGoodsName("21");
        req.setWeight("50");
        call(WhzOnlineInquiry_AddOnlineInquiry_Resp.class, cb -> HttpHelper.WhzOnlineInquiryaddOnlineInquiryReq(req, cb));
    }

    /**
     * Opens the screen the caller started for a result (the region picker), taps the row at the
     * first position of its grid, follows each screen it opens with the next position, hands each
     * answer back to its opener and returns the answer the caller got.
     */
    public static Intent pickRegion(Activity caller, int... positions) {
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        Intent answer = pick(Driver.open(request), positions, 0);
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, answer);
        return answer;
    }

    private static Intent pick(Activity screen, int[] positions, int i) {
        if (!screen.isFinishing()) {
            tapRow(screen, R.id.gridView, positions[i]);
        }
        if (!screen.isFinishing()) {
            Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
            shadowOf(screen).receiveResult(request, Activity.RESULT_OK, pick(Driver.open(request), positions, i + 1));
        }
        return shadowOf(screen).getResultIntent();
    }

    /** Taps the row at the position of the list or grid with the id. */
    public static void tapRow(Activity screen, int listId, int position) {
        AdapterView<?> list = screen.findViewById(listId);
        Driver.settle(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Driver.settle(() -> true);
    }

    /** The weex publish page's event module as the engine binds it to a page shown in the activity. */
    public static WxEventModule weexModule(Activity page) {
        WxEventModule module = new WxEventModule();
        module.mWXSDKInstance = new WXSDKInstance(page);
        return module;
    }

    /** A JS callback that keeps what native code answers. */
    public static class JsAnswer implements JSCallback {
        public Object data;

        @Override
        public void invoke(Object data) {
            this.data = data;
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            this.data = data;
        }
    }

    /** Long-presses the row at the position of the list with the id. */
    public static void longPressRow(Activity screen, int listId, int position) {
        AdapterView<?> list = screen.findViewById(listId);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, position);
        Driver.settle(() -> true);
    }

    /** Taps the view of the screen that shows the text (a title bar action, a dialog button). */
    public static void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        view.performClick();
        Driver.settle(() -> true);
    }

    private static View find(View view, String text) {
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
}
