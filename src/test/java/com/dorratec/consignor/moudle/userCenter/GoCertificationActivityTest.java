/*
 * Hosts the user center fragment and opens this screen from the staff row with status "3". It then
 * follows status changes: status "1" is stored and announced on the event bus under
 * "update_permission", which makes the screen redraw its prompt. Under status "0" the button
 * starts nothing. text reads a TextView's text by id.
 */
package com.dorratec.consignor.moudle.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.FragmentHost;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.userCenter.verification.PerfectCarrierInfoActivity;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;

@RunWith(AppTestRunner.class)
public class GoCertificationActivityTest {

    private static String text(GoCertificationActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** From the mine page's staff row: submitted shows the info; a rejection then asks again. */
    @Test
    public void buttonFollowsTheStatus() {
        Context ctx = RuntimeEnvironment.getApplication();
        User user = Accounts.fresh(ctx);
        user.setStatus("3");
        UserStorage.setUser(ctx, user);
        // FragmentHost puts the fragment in an activity, so the row's click can start a screen
        // that Driver.next reads.
        FragmentHost host = FragmentHost.host(UserCenterFragment.newInstance());
        host.findViewById(R.id.ll_manage).performClick();
        GoCertificationActivity screen = Driver.next(host);
        assertEquals("您的资料已经提交了", text(screen, R.id.tv_1));
        screen.findViewById(R.id.btn_go).performClick();
        assertEquals(PerfectCarrierInfoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // the review's rejection, as the main screen stores and announces it
        user.setStatus("1");
        // The status is stored before posting because the event carries only the action number.
        UserStorage.setUser(ctx, user);
        EventBusAction action = new EventBusAction();
        action.setAction(1);
        EventBus.getDefault().post(action, "update_permission");
        assertTrue(Driver.settle(() -> "您还未通过实名认证".equals(text(screen, R.id.tv_1))));
        screen.findViewById(R.id.btn_go).performClick();
        assertEquals(PerfectCarrierInfoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // No event is posted here: the button reads the stored status at click time, so "0" alone
        // makes it start nothing.
        user.setStatus("0");
        UserStorage.setUser(ctx, user);
        screen.findViewById(R.id.btn_go).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
