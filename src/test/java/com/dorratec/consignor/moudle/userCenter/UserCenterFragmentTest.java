/*
 * Tests the "mine" fragment and the evaluation list fragments. The first test logs in, writes a
 * row into both red-dot tables and saves one message directly. It then hosts the fragment, checks
 * certification, balance and both dots, and follows the message and activity entries to their web
 * pages. The second test posts an update event and removes the fragment before the delayed refresh
 * can run. The third hosts each of four evaluation fragments and checks their row counts; the
 * consigner list is also checked for navigation.
 */
package com.dorratec.consignor.moudle.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.FragmentHost;
import com.dorratec.consignor.R;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.db.Message;
import com.dorratec.consignor.moudle.db.Entity.MsgPoint;
import com.dorratec.consignor.moudle.fargment.MessageWebViewActivity;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.storage.entity.User;

import java.time.Duration;

import me.yokeyword.fragmentation.SupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.xutils.DbManager;
import org.xutils.x;

@RunWith(AppTestRunner.class)
public class UserCenterFragmentTest {

    @Test
    public void minePageShowsTheUserAndOpensMessagesAndActivities() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        User user = Accounts.login(ctx);
        // nothing in the app writes the dots' tables: put a row in each as a device would hold it
        try (DbManager db = x.getDb(AppUtils.getPointDbManager())) {
            for (String table : new String[]{"EvaluationPoint", "MsgPoint"}) {
                // CREATE TABLE IF NOT EXISTS lets the insert run whether or not the table is
                // already there. Each row carries the user's id, which MsgPoint.getAllList looks
                // rows up by.
                db.getDatabase().execSQL("CREATE TABLE IF NOT EXISTS " + table + " (userid TEXT)");
                db.getDatabase().execSQL("INSERT INTO " + table + " (userid) VALUES (?)", new Object[]{user.getUserid()});
            }
        }
        Message message = new Message();
        message.setNowTime((double) System.currentTimeMillis());
        message.setDay("2026-01-02");
        message.setUserid(user.getUserid());
        // The action param is a JSON string with status, title, content and a URL on the test
        // backend. The message page later loads that URL.
        message.setActionParam("{\"status\":\"3\",\"title\":\"通知\",\"content\":\"内容\",\"url\":\""
                + AppTestRunner.BACKEND.url() + "/whzIcommon/about\"}");
        Message.save(message);

        FragmentHost host = FragmentHost.host(UserCenterFragment.newInstance());
        assertEquals(ctx.getString(R.string.certificated), ((TextView) host.findViewById(R.id.tv_certification)).getText().toString());
        // The balance appears with two decimals and a currency suffix, taken from the logged-in
        // account's data.
        assertEquals("1250.00元", ((TextView) host.findViewById(R.id.tv_balance)).getText().toString());
        // Both dots show because each table now holds a row for this user.
        assertEquals(View.VISIBLE, host.findViewById(R.id.red_point).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.msg_red_point).getVisibility());

        host.findViewById(R.id.fl_message).performClick();
        // Opening messages hides the message dot and deletes the user's MsgPoint rows. The
        // evaluation dot is not checked afterward.
        assertEquals(View.INVISIBLE, host.findViewById(R.id.msg_red_point).getVisibility());
        assertTrue(MsgPoint.getAllList(user.getUserid()).isEmpty());
        MessageActivity messages = Driver.next(host);
        // Waits for the day list to fill. The first day's nested list then holds the saved
        // message.
        Driver.settle(() -> ((ListView) messages.findViewById(R.id.listview)).getCount() > 0);
        ListView days = messages.findViewById(R.id.listview);
        View day = days.getAdapter().getView(0, null, days);
        ListView inner = day.findViewById(R.id.itemList);
        // Tapping the first message's content area opens a web page at the URL from its action
        // param.
        inner.getAdapter().getView(0, null, inner).findViewById(R.id.contentLayout).performClick();
        MessageWebViewActivity page = Driver.next(messages);
        assertEquals(AppTestRunner.BACKEND.url() + "/whzIcommon/about",
                shadowOf((WebView) page.findViewById(R.id.message_webview)).getLastLoadedUrl());

        host.findViewById(R.id.ll_activity).performClick();
        ActivityActivity activities = Driver.next(host);
        // The activity entry loads a fixed path on the default domain, not on the test backend.
        assertEquals(AppUtils.getDefaultDomain() + "/whzIcommon/insure",
                shadowOf((WebView) activities.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** An update that arrives as the page goes away is dropped with it. */
    @Test
    public void updateAfterThePageIsGone() throws Exception {
        Accounts.login(RuntimeEnvironment.getApplication());
        UserCenterFragment mine = UserCenterFragment.newInstance();
        FragmentHost host = FragmentHost.host(mine);
        EventBusAction update = new EventBusAction();
        // Action 2 posted under the "update" tag is what asks the fragment to refresh.
        update.setAction(2);
        EventBus.getDefault().post(update, "update");
        Thread.sleep(500); // the subscriber runs on a thread of its own and refreshes 500 ms later
        // commitNow removes the fragment synchronously, so it is already detached when the delayed
        // refresh arrives.
        host.getSupportFragmentManager().beginTransaction().remove(mine).commitNow();
        // Advancing the main looper by a second runs whatever the refresh queued. The test passes
        // if that work does not throw and the fragment stays removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(mine.isAdded());
    }

    @Test
    public void evaluationListsShowTheirRows() {
        Accounts.login(RuntimeEnvironment.getApplication());
        // Each of the four fragments is hosted on its own and checked right after hosting.
        for (SupportFragment f : new SupportFragment[]{ConsignerFragment.newInstance(), ConsigneeFragment.newInstance(),
                HighPraiseFragment.newInstance(), BadReviewFragment.newInstance()}) {
            FragmentHost host = FragmentHost.host(f);
            ListView list = f.getView().findViewById(R.id.listView);
            // The assertion message names the fragment class, so a failure shows which list lacked
            // its four rows.
            assertEquals(f.getClass().getSimpleName(), 4, list.getAdapter().getCount());
            if (f instanceof ConsignerFragment) {
                // Only the consigner list is checked for navigation: a row opens details and the
                // add button opens the add-employee screen.
                list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
                assertTrue(Driver.next(host) instanceof ConsignorDetailsActivity);
                f.getView().findViewById(R.id.tv_add).performClick();
                assertTrue(Driver.next(host) instanceof AddEmployeesActivity);
            }
        }
    }
}
