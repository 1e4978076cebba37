package com.dorratec.consignor.push;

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

/** A fresh account on the server stand-in, registered and logged in, stored as the app's user. */
public final class TestUser {
    private TestUser() {
    }

    public static User login(Context context) {
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        WhzUser_RegisterByMoblie_Req register = new WhzUser_RegisterByMoblie_Req();
        register.setMobile(phone);
        register.setPassword("123456");
        Object[] answer = new Object[1];
        HttpHelper.WhzUserregisterByMoblieReq(register, new Answer<>(WhzUser_RegisterByMoblie_Resp.class, context, answer));
        Driver.settle(() -> answer[0] != null);
        answer[0] = null;
        WhzUser_Login_Req login = new WhzUser_Login_Req();
        login.setMobile(phone);
        login.setPassword("123456");
        HttpHelper.WhzUserloginReq(login, new Answer<>(WhzUser_Login_Resp.class, context, answer));
        if (!Driver.settle(() -> answer[0] != null) || !(answer[0] instanceof WhzUser_Login_Resp)) {
            throw new AssertionError("login failed: " + answer[0]);
        }
        User user = new User();
        BeanUtils.copyProperties(((WhzUser_Login_Resp) answer[0]).getData(), user);
        UserStorage.setUser(context, user);
        return user;
    }

    private static class Answer<T> extends ServerCallBack<T> {
        private final Object[] answer;

        Answer(Class<T> type, Context context, Object[] answer) {
            super(type, context);
            this.answer = answer;
        }

        @Override
        public void success(T body) {
            answer[0] = body;
        }

        @Override
        public void svrError(int code, String msg, String json) {
            answer[0] = msg;
        }

        @Override
        public void failure(Throwable e, String msg) {
            answer[0] = e;
        }

        @Override
        public boolean isCache() {
            return false;
        }
    }
}
