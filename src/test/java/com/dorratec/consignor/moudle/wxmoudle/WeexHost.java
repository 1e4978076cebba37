package com.dorratec.consignor.moudle.wxmoudle;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.cx.tools.http.ServerCallBack;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_Login_Req;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_Login_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.TabHostFragment;
import com.dorratec.consignor.moudle.wxmoudle.module.WxEventModule;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;
import com.dorratec.consignor.utils.BeanUtils;
import com.taobao.weex.WXSDKInstance;

import com.taobao.weex.bridge.JSCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** The seeded certified shipper logged in, on the main screen, with a tab's weex page rendered. */
final class WeexHost {
    private WeexHost() {
    }

    /** Logs the seeded certified shipper in through the server and stores him, as LoginActivity does. */
    static User login() {
        Context ctx = RuntimeEnvironment.getApplication();
        WhzUser_Login_Req req = new WhzUser_Login_Req();
        req.setMobile("13800000001");
        req.setPassword("123456");
        User[] user = new User[1];
        HttpHelper.WhzUserloginReq(req, new ServerCallBack<WhzUser_Login_Resp>(WhzUser_Login_Resp.class, ctx) {
            @Override
            public void success(WhzUser_Login_Resp data) {
                User u = new User();
                BeanUtils.copyProperties(data.getData(), u);
                user[0] = u;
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
        assertTrue(Driver.settle(() -> user[0] != null));
        UserStorage.setUser(ctx, user[0]);
        return user[0];
    }

    static TabHostFragment openMain() {
        login();
        return Driver.open(new Intent(RuntimeEnvironment.getApplication(), TabHostFragment.class));
    }

    /** The weex instance of a tab page, once the page has rendered. */
    static WXSDKInstance rendered(WexBaseSuperFragment tab) {
        WXSDKInstance[] instance = new WXSDKInstance[1];
        assertTrue(Driver.settle(() -> (instance[0] = instanceOf(tab)) != null && instance[0].getBundleUrl() != null
                && ((android.view.ViewGroup) tab.getView().findViewById(com.dorratec.consignor.R.id.container)).getChildCount() > 0));
        return instance[0];
    }

    static WXSDKInstance instanceOf(WexBaseSuperFragment tab) {
        try {
            Field f = WexBaseSuperFragment.class.getDeclaredField("mWXSDKInstance");
            f.setAccessible(true);
            return (WXSDKInstance) f.get(tab);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The `event` module the page's JS calls. */
    static WxEventModule event(WXSDKInstance instance) {
        return (WxEventModule) instance.getModule("event");
    }

    /** A JS callback: keeps what native code answers. */
    static class Answer implements JSCallback {
        final List<Object> values = new ArrayList<>();

        @Override
        public void invoke(Object data) {
            values.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            values.add(data);
        }

        Object last() {
            return values.isEmpty() ? null : values.get(values.size() - 1);
        }
    }
}
