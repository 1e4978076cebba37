/*
 * Submits a personal profile straight to the server with the HTTP helper, then logs in again so
 * that the stored user comes from the server after the submit. The mine page's certification entry
 * then leads to the read-only information screen. The test checks that screen's texts and that the
 * company block is hidden for a personal shipper. It also checks that the missing ID photo opens
 * nothing while the logo opens the image viewer.
 */
package com.dorratec.consignor.moudle.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_PerfectInformation_Req;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_PerfectInformation_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.shipperinfo.ConsignorInformationActivity;
import com.dorratec.consignor.moudle.wxmoudle.module.WxEventModule;
import com.dorratec.consignor.storage.entity.User;
import com.util.core.activty.ImageOnlyDisplayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** G3: once submitted (status "3"), the certification screen shows the shipper's data read-only. */
@RunWith(AppTestRunner.class)
public class ConsignorInformationTest {

    @Test
    public void viewSubmittedInformation() {
        Context ctx = RuntimeEnvironment.getApplication();
        User user = Accounts.fresh(ctx);
        WhzUser_PerfectInformation_Req submit = new WhzUser_PerfectInformation_Req();
        submit.setUserid(user.getUserid());
        submit.setToken(user.getToken());
        submit.setUsername("赵运");
        submit.setIdCard("14060219900101123X");
        submit.setLogo(AppTestRunner.BACKEND.url() + "/image/logo.jpg");
        submit.setShippertype("1");
        submit.setState("2");
        // Driver.call returns only once the response has arrived, so the submit is on the server
        // before the next login.
        Driver.call(WhzUser_PerfectInformation_Resp.class, cb -> HttpHelper.WhzUserperfectInformationReq(submit, cb));
        // Logging in again replaces the stored user with the server's copy, which carries the
        // submitted fields the screens read.
        Accounts.login(ctx, user.getPhone(), "123456");

        WxEventModule event = Mine.event();
        event.openPerfectInfo();
        Activity perfect = Driver.next((Activity) event.mWXSDKInstance.getContext());
        perfect.findViewById(R.id.ll_personal).performClick();
        ConsignorInformationActivity info = Driver.next(perfect);
        assertEquals("待审核", ((TextView) info.findViewById(R.id.tv_status_text)).getText().toString());
        assertEquals("赵运", ((TextView) info.findViewById(R.id.name)).getText().toString());
        assertEquals("14060219900101123X", ((TextView) info.findViewById(R.id.id_num)).getText().toString());
        assertEquals("个人", ((TextView) info.findViewById(R.id.tv_shippertype)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.ll_company_layout).getVisibility());

        // no ID photo yet: its slot opens nothing
        info.findViewById(R.id.iv_id_card).performClick();
        // No ID card picture was submitted, so tapping its slot starts no activity.
        assertNull(shadowOf(info).getNextStartedActivity());
        info.findViewById(R.id.logo).performClick();
        // (a device copies the list into the intent at once; here it is read after the screen clears it)
        assertEquals(ImageOnlyDisplayActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
