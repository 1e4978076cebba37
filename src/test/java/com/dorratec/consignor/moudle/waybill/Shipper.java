package com.dorratec.consignor.moudle.waybill;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cx.tools.http.ServerCallBack;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_Login_Req;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;

/** Logs the seeded shipper (owner of the seeded freight, tasks and orders) in, as LoginActivity stores him. */
public final class Shipper {
    private Shipper() {
    }

    /** The login answer's fields a signed-in user needs here. */
    public static class Login {
        Data data;

        static class Data {
            String userid;
            String token;
            String status;
        }
    }

    /** Clicks the view under root that shows the text (a dialog's button). */
    public static boolean click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static User login(Context context) {
        WhzUser_Login_Req req = new WhzUser_Login_Req();
        req.setMobile("13800000001");
        req.setPassword("123456");
        User user = new User();
        // read through a small class of its own: the app's login answer class is another job's
        HttpHelper.WhzUserloginReq(req, (ServerCallBack) new ServerCallBack<Login>(Login.class, context) {
            @Override
            public void success(Login resp) {
                user.setUserid(resp.data.userid);
                user.setStatus(resp.data.status);
                user.setToken(resp.data.token);
                UserStorage.setUser(context, user);
            }

            @Override
            public void failure(Throwable ex, String msg) {
            }

            @Override
            public void svrError(int code, String msg, String data) {
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
        if (!Driver.settle(() -> user.getToken() != null)) {
            throw new AssertionError("login failed");
        }
        return user;
    }
}
