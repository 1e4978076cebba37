package com.dorratec.consignor.moudle.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cx.tools.http.ServerCallBack;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_RegisterByMoblie_Req;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_RegisterByMoblie_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.TabHostFragment;
import com.dorratec.consignor.storage.UserStorage;

import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.RuntimeEnvironment;

/** Fresh accounts for the tests that change one, and the login screen driven as a user would. */
final class AccountSteps {
    private static final AtomicInteger NEXT = new AtomicInteger();

    private AccountSteps() {
    }

    /** A mobile number no other account of this server has. */
    static String freshPhone() {
        return String.format("1357%07d", (System.currentTimeMillis() / 10 + NEXT.incrementAndGet()) % 10000000);
    }

    /** Registers a fresh account with password 123456 on the server; returns its mobile. */
    static String register() {
        String phone = freshPhone();
        WhzUser_RegisterByMoblie_Req req = new WhzUser_RegisterByMoblie_Req();
        req.setMobile(phone);
        req.setPassword("123456");
        boolean[] done = new boolean[1];
        HttpHelper.WhzUserregisterByMoblieReq(req, new ServerCallBack<WhzUser_RegisterByMoblie_Resp>(
                WhzUser_RegisterByMoblie_Resp.class, RuntimeEnvironment.getApplication()) {
            @Override
            public void success(WhzUser_RegisterByMoblie_Resp obj) {
                done[0] = "0".equals(obj.getCode());
            }

            @Override
            public void svrError(int code, String msg, String json) {
            }

            @Override
            public void failure(Throwable e, String msg) {
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
        assertTrue("register " + phone, Driver.settle(() -> done[0]));
        return phone;
    }

    /** Logs in on the login screen; returns the main screen it starts. */
    static Intent login(String phone, String password) {
        LoginActivity login = Driver.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.cet_phone, phone);
        type(login, R.id.cet_password, password);
        login.findViewById(R.id.login).performClick();
        assertTrue("login " + phone, Driver.settle(() -> login.isFinishing()
                && phone.equals(UserStorage.getUser(login).getPhone())));
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(TabHostFragment.class.getName(), main.getComponent().getClassName());
        return main;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The view under root that shows the text, as a user finds a button by its label. */
    static View find(View view, String text) {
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
