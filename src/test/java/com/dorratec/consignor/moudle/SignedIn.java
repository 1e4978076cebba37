package com.dorratec.consignor.moudle;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.cx.tools.http.ServerCallBack;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_Login_Req;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_Login_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;
import com.dorratec.consignor.utils.BeanUtils;
import org.robolectric.RuntimeEnvironment;

/** Test helper: logs in through the server and stores the user as LoginActivity does. */
public final class SignedIn {
    private SignedIn() {
    }

    public static User as(String phone) {
        Context ctx = RuntimeEnvironment.getApplication();
        User user = new User();
        boolean[] done = new boolean[1];
        WhzUser_Login_Req req = new WhzUser_Login_Req();
        req.setMobile(phone);
        req.setPassword("123456");
        HttpHelper.WhzUserloginReq(req, new ServerCallBack<WhzUser_Login_Resp>(WhzUser_Login_Resp.class, ctx) {
            @Override public void success(WhzUser_Login_Resp resp) {
                try {
                    BeanUtils.copyProperties(resp.getData(), user);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                done[0] = true;
            }
            @Override public void svrError(int code, String msg, String json) { }
            @Override public void failure(Throwable e, String msg) { }
            @Override public boolean isCache() { return false; }
        });
        assertTrue("login " + phone, Driver.settle(() -> done[0]));
        UserStorage.setUser(ctx, user);
        return user;
    }
}
