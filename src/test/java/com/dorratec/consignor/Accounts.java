package com.dorratec.consignor;

import android.content.Context;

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

    private Accounts() {
    }

    /** A mobile number no other account of this server has. */
    public static String freshPhone() {
        return "139" + String.format("%08d", NEXT.incrementAndGet());
    }

    /** Registers a new account with password 123456 on the server; returns its mobile. */
    public static String register() {
        String phone = freshPhone();
        WhzUser_RegisterByMoblie_Req req = new WhzUser_RegisterByMoblie_Req();
        req.setMobile(phone);
        req.setPassword("123456");
        Driver.call(WhzUser_RegisterByMoblie_Resp.class, cb -> HttpHelper.WhzUserregisterByMoblieReq(req, cb));
        return phone;
    }

    /** Registers a new account (password 123456) and logs it in. */
    public static User fresh(Context ctx) {
        return login(ctx, register(), "123456");
    }

    /** Logs in the seeded certified shipper 13800000001, who owns the seeded freight, tasks, orders and staff. */
    public static User login(Context ctx) {
        return login(ctx, "13800000001", "123456");
    }

    /** Logs in and stores the user as LoginActivity does. */
    public static User login(Context ctx, String phone, String password) {
        WhzUser_Login_Req req = new WhzUser_Login_Req();
        req.setMobile(phone);
        req.setPassword(password);
        WhzUser_Login_Resp answer = Driver.call(WhzUser_Login_Resp.class, cb -> HttpHelper.WhzUserloginReq(req, cb));
        User user = new User();
        BeanUtils.copyProperties(answer.getData(), user);
        UserStorage.setUser(ctx, user);
        return user;
    }
}
