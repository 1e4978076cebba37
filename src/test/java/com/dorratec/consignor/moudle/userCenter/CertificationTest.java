/*
 * Tests the certification screen and its completion percentage. The first test opens the screen
 * with a rejected review stored, dismisses the rejection dialog and checks that a 0% profile
 * submits nothing. It then stores a complete personal profile and pauses and resumes the screen so
 * that it reads storage again and shows 100%. Last, it waits for the submit to set the status to
 * "3". The second test checks PerCountUtils.getAllPer against stored users directly.
 */
package com.dorratec.consignor.moudle.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.userCenter.verification.PerCountUtils;
import com.dorratec.consignor.moudle.userCenter.verification.PerfectCarrierInfoActivity;
import com.dorratec.consignor.moudle.wxmoudle.module.WxEventModule;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** G1: the "mine" page opens the certification screen; a complete profile is submitted for review. */
@RunWith(AppTestRunner.class)
public class CertificationTest {

    @Test
    public void applyForCertification() {
        User user = Accounts.fresh(RuntimeEnvironment.getApplication());
        user.setStatusNote("1,3"); // a rejected review, as the audit push leaves it
        UserStorage.setUser(RuntimeEnvironment.getApplication(), user);
        WxEventModule event = Mine.event();
        event.openPerfectInfo();
        // The activity is built from the started intent by hand, instead of with Driver.next, so
        // the test keeps the controller it later pauses and resumes.
        ActivityController<PerfectCarrierInfoActivity> opened = Robolectric.buildActivity(PerfectCarrierInfoActivity.class,
                shadowOf((Activity) event.mWXSDKInstance.getContext()).getNextStartedActivity()).setup();
        PerfectCarrierInfoActivity screen = opened.get();

        // The stored note "1,3" makes the screen open with the rejection dialog, whose text lists
        // one reason for each code.
        Dialog rejected = ShadowDialog.getLatestDialog();
        String notes = ((TextView) rejected.findViewById(R.id.cancelTitle)).getText().toString();
        assertTrue(notes, notes.contains("身份证照片不清晰") && notes.contains("公司名称与营业执照不符"));
        rejected.findViewById(R.id.yes).performClick();
        TextView status = screen.findViewById(R.id.cet_status);
        TextView button = screen.findViewById(R.id.tv_certification);
        assertEquals("未认证", status.getText().toString());
        assertEquals("完成度: 0%", ((TextView) screen.findViewById(R.id.tv_personal)).getText().toString());

        // below 100% the button submits nothing
        button.performClick();
        // The condition never holds, so the full 500 passes, giving a submit time to land before
        // the status is checked to still be "1".
        Driver.settle(500, () -> false);
        assertEquals("1", UserStorage.getUser(screen).getStatus());

        // the profile the editor fills in, then back on the screen
        user = UserStorage.getUser(screen);
        user.setUsername("赵运");
        user.setIdCard("140602199001011234");
        user.setLogo(AppTestRunner.BACKEND.url() + "/image/logo.jpg");
        user.setIdCardPic(AppTestRunner.BACKEND.url() + "/image/id.jpg");
        user.setShippertype("1");
        UserStorage.setUser(screen, user);
        // Pausing and resuming makes the screen recompute the completion from the stored profile.
        opened.pause().resume();
        assertEquals("完成度: 100%", ((TextView) screen.findViewById(R.id.tv_personal)).getText().toString());
        button.performClick();
        // Status "3" in storage shows that the server accepted the submit; the labels are checked
        // after it.
        assertTrue(Driver.settle(() -> "3".equals(UserStorage.getUser(screen).getStatus())));
        assertEquals("待审核", status.getText().toString());
        assertEquals("已提交，待审核", button.getText().toString());
        assertEquals("赵运", UserStorage.getUser(screen).getUsername());
    }

    @Test
    public void completionCountsTheFieldsOfTheShipperType() {
        Context app = RuntimeEnvironment.getApplication();
        User user = new User();
        user.setUsername("赵运");
        user.setIdCard("14060219900101123X");
        user.setLogo("logo.jpg");
        UserStorage.setUser(app, user);
        // Three of the five personal fields are set (name, ID number, logo), so the completion is
        // 3/5, which is 60.
        assertEquals(60, PerCountUtils.getAllPer(app)); // no type yet: 3 of the 5 personal fields
        user.setShippertype("2");
        user.setCompanyName("朔州运销");
        UserStorage.setUser(app, user);
        // The count is name, ID number, logo, type and company name, 5 of 8; 62.5 is truncated to
        // 62.
        assertEquals(62, PerCountUtils.getAllPer(app)); // a company: 5 of 8, truncated
    }
}
