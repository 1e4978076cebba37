package com.dorratec.consignor.moudle.userCenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.moudle.TabHostFragment;
import com.dorratec.consignor.moudle.wxmoudle.module.WxEventModule;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.taobao.weex.WXSDKInstance;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The weex "mine" page as the engine runs it, and the accounts its tests sign in with. */
final class Mine {
    private static int next;

    private Mine() {
    }

    /** A mobile number no one has used yet. */
    static String phone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + next++) % 100000000);
    }

    /** Has the server add an employee to the user's staff; returns the employee's mobile. */
    static String addStaff(User owner, String name) {
        String mobile = phone();
        JsonObject req = new JsonObject();
        req.addProperty("userid", owner.getUserid());
        req.addProperty("token", owner.getToken());
        req.addProperty("username", name);
        req.addProperty("mobile", mobile);
        req.addProperty("account", "s" + mobile);
        req.addProperty("password", "123456");
        post("/whzStaff/addStaff", req);
        return mobile;
    }

    /** Signs in the seeded certified owner of the seeded staff. */
    static User owner() {
        return login("13800000001", "123456");
    }

    /** Registers a new account with the server and signs it in. */
    static User fresh() {
        String phone = phone();
        JsonObject req = new JsonObject();
        req.addProperty("mobile", phone);
        req.addProperty("password", "123456");
        post("/whzUser/registerByMoblie", req);
        return login(phone, "123456");
    }

    static User login(String phone, String password) {
        JsonObject req = new JsonObject();
        req.addProperty("mobile", phone);
        req.addProperty("password", password);
        User user = new Gson().fromJson(post("/whzUser/login", req).get("data"), User.class);
        Context app = RuntimeEnvironment.getApplication();
        UserStorage.setUser(app, user);
        return user;
    }

    /** The main screen hosting the page, and the page's "event" module bound to it. */
    static WxEventModule event() {
        Activity host = Robolectric.buildActivity(TabHostFragment.class).setup().get();
        Driver.settle(() -> true);
        WxEventModule event = new WxEventModule();
        event.mWXSDKInstance = new WXSDKInstance(host);
        return event;
    }

    static JsonObject post(String path, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppTestRunner.BACKEND.url() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The view showing the given text, e.g. a title-bar action or a dialog button. */
    static View text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
