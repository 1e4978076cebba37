package com.dorratec.consignor.moudle.userCenter;

import android.content.Context;

import com.cx.tools.http.ServerCallBack;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_Login_Req;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_RegisterByMoblie_Req;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_Login_Resp;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_RegisterByMoblie_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;
import com.dorratec.consignor.utils.BeanUtils;

import java.util.concurrent.atomic.AtomicInteger;

/** Logs a user in through the server, as LoginActivity stores it; fresh accounts are registered first. */
public final class Accounts {
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 90000000));

    private static String error;

    private Accounts() {
    }

    /** Registers a new account (password 123456) and logs it in. */
    public static User fresh(Context ctx) {
        String phone = "139" + String.format("%08d", NEXT.incrementAndGet());
        WhzUser_RegisterByMoblie_Req req = new WhzUser_RegisterByMoblie_Req();
        req.setMobile(phone);
        req.setPassword("123456");
        boolean[] done = new boolean[1];
        HttpHelper.WhzUserregisterByMoblieReq(req, new Cb<WhzUser_RegisterByMoblie_Resp>(WhzUser_RegisterByMoblie_Resp.class, ctx) {
            @Override
            public void success(WhzUser_RegisterByMoblie_Resp response) {
                done[0] = true;
            }
        });
        Driver.settle(() -> done[0]);
        return login(ctx, phone, "123456");
    }

    /** Logs in and stores the user as LoginActivity does. */
    public static User login(Context ctx, String phone, String password) {
        WhzUser_Login_Req req = new WhzUser_Login_Req();
        req.setMobile(phone);
        req.setPassword(password);
        User user = new User();
        boolean[] done = new boolean[1];
        HttpHelper.WhzUserloginReq(req, new Cb<WhzUser_Login_Resp>(WhzUser_Login_Resp.class, ctx) {
            @Override
            public void success(WhzUser_Login_Resp response) {
                try {
                    BeanUtils.copyProperties(response.getData(), user);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                done[0] = true;
            }
        });
        if (!Driver.settle(() -> done[0])) {
            throw new AssertionError("login failed for " + phone + ": " + error);
        }
        UserStorage.setUser(ctx, user);
        return user;
    }

    /** A server callback that only needs its success path. */
    abstract static class Cb<T> extends ServerCallBack<T> {
        Cb(Class<T> type, Context ctx) {
            super(type, ctx);
        }

        @Override
        public void svrError(int code, String msg, String json) {
            error = code + " " + msg;
        }

        @Override
        public boolean isCache() {
            return false;
        }

        @Override
        public void failure(Throwable e, String msg) {
            error = String.valueOf(e);
        }
    }
}
