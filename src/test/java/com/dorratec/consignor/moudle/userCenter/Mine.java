package com.dorratec.consignor.moudle.userCenter;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.entity.request.whzStaff.WhzStaff_AddStaff_Req;
import com.dorratec.consignor.entity.response.whzStaff.WhzStaff_AddStaff_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.TabHostFragment;
import com.dorratec.consignor.moudle.wxmoudle.module.WxEventModule;
import com.dorratec.consignor.storage.entity.User;

import org.robolectric.Robolectric;

/** The weex "mine" page as the engine runs it, and the staff its tests work with. */
final class Mine {
    private Mine() {
    }

    /** Has the server add an employee to the user's staff; returns the employee's mobile. */
    static String addStaff(User owner, String name) {
        String mobile = Accounts.freshPhone();
        WhzStaff_AddStaff_Req req = new WhzStaff_AddStaff_Req();
        req.setUserid(owner.getUserid());
        req.setToken(owner.getToken());
        req.setUsername(name);
        req.setMobile(mobile);
        req.setAccount("s" + mobile);
        req.setPassword("123456");
        Driver.call(WhzStaff_AddStaff_Resp.class, cb -> HttpHelper.WhzStaffaddStaffReq(req, cb));
        return mobile;
    }

    /** The main screen hosting the page, and the page's "event" module bound to it. */
    static WxEventModule event() {
        TabHostFragment host = Robolectric.buildActivity(TabHostFragment.class).setup().get();
        Driver.settle(() -> true);
        return Driver.weexModule(host);
    }
}
