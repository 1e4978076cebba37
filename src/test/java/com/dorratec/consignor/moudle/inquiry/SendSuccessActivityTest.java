/*
 * Drives the inquiry success screen twice in one test. First its look button must open the inquiry
 * history screen and close the screen. Then, with the test registered on the default EventBus as a
 * subscriber of the refreshEnquiryFragment tag, its send-again button must post a refresh and
 * close the screen.
 */
package com.dorratec.consignor.moudle.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.service.entity.EventBusAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@RunWith(AppTestRunner.class)
public class SendSuccessActivityTest {
    /**
     * Sum of the action values received. It is volatile because the ASYNC subscriber writes it off
     * the test thread while settle reads it.
     */
    private volatile int refreshes;

    @Subscriber(tag = "refreshEnquiryFragment", mode = ThreadMode.ASYNC)
    private void refreshed(EventBusAction action) {
        refreshes += action.getAction();
    }

    /** The inquiry's success screen: "look" opens the inquiry list, "send again" asks lists to refresh. */
    @Test
    public void inquirySentLookOrSendAgain() {
        Application app = RuntimeEnvironment.getApplication();
        Accounts.login(app);
        SendSuccessActivity sent = Driver.open(new Intent(app, SendSuccessActivity.class));
        sent.findViewById(R.id.tv_look).performClick();
        assertEquals(InquiryHistoryActivity.class, Driver.next(sent).getClass());
        assertTrue(sent.isFinishing());

        // Registered only after the look click, so only postings caused by send again are counted.
        EventBus.getDefault().register(this);
        SendSuccessActivity again = Driver.open(new Intent(app, SendSuccessActivity.class));
        again.findViewById(R.id.tv_goSend).performClick();
        // One posting carrying action 1 makes refreshes exactly 1.
        assertTrue(Driver.settle(() -> refreshes == 1) && again.isFinishing());
    }
}
