/*
 * Tests the task screen with its going, finished and enquiry tabs for the logged-in account. It
 * waits for the three counts and the two lists to load. It then opens the going task's details and
 * checks the daily figure, the dial action, the contract page and the progress list. Next it opens
 * the finished task's details and its contract. Finally it clears the finished task's progress and
 * opens that task again, checking that the page still wires its call button.
 */
package com.dorratec.consignor.moudle.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.findcar.v2.FindCar_Order_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class FindCarOrderActivityTest {

    /** The three task lists with their counts; a task's details, its contract and its progress. */
    @Test
    public void myTasksDetailsContractAndProgress() {
        Application app = RuntimeEnvironment.getApplication();
        Accounts.login(app);
        FindCar_Order_Activity orders = Driver.open(new Intent(app, FindCar_Order_Activity.class));
        TextView going = orders.findViewById(R.id.tv_going_count);
        TextView finished = orders.findViewById(R.id.tv_finish_count);
        TextView enquiring = orders.findViewById(R.id.tv_accept_count);
        // Going and finished are exactly "(1)", while the enquiry count varies with other tests,
        // so only its opening bracket is checked.
        assertTrue(Driver.settle(() -> "(1)".equals(going.getText().toString())
                && "(1)".equals(finished.getText().toString()) && enquiring.getText().toString().startsWith("(")));
        // The tab fragments are looked up by class in the fragment manager so their adapters can
        // be read directly.
        GoingFragment goingList = fragment(orders, GoingFragment.class);
        FinishFragment finishList = fragment(orders, FinishFragment.class);
        assertTrue(Driver.settle(() -> goingList.quickAdapter.getCount() == 1 && finishList.quickAdapter.getCount() == 1));

        ListView list = goingList.getView().findViewById(R.id.listView);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        TaskDetailsActivity details = Driver.next(orders);
        // The daily figure shows the tonnage with two decimals between a fixed prefix and a unit.
        assertEquals("已发68.50吨", ((TextView) details.findViewById(R.id.tv_todayData)).getText().toString());
        details.findViewById(R.id.iv_call).performClick();
        // The phone icon starts ACTION_DIAL, which opens the dialer rather than placing a call.
        assertEquals(Intent.ACTION_DIAL, shadowOf(details).getNextStartedActivity().getAction());
        details.findViewById(R.id.ll_entrustContract).performClick();
        CarriageContractActivity contract = Driver.next(details);
        // The contract opens in a web page whose URL contains the contract path.
        assertTrue(shadowOf((WebView) contract.findViewById(R.id.webview)).getLastLoadedUrl().contains("/whzIcommon/contract"));
        details.findViewById(R.id.ll_todayData).performClick();
        TaskProgressActivity progress = Driver.next(details);
        ListView steps = progress.findViewById(R.id.listView);
        // The progress list for this task settles at four steps.
        assertTrue(Driver.settle(() -> steps.getAdapter().getCount() == 4));

        ListView done = finishList.getView().findViewById(R.id.listView);
        // Rows in the finished list hide the enquiry section.
        assertEquals(View.GONE, done.getAdapter().getView(0, null, done).findViewById(R.id.layout_enquiry_task).getVisibility());
        done.performItemClick(done.getAdapter().getView(0, null, done), 0, 0);
        FinishTaskDetailsActivity finishedDetails = Driver.next(orders);
        finishedDetails.findViewById(R.id.ll_entrustContract).performClick();
        CarriageContractActivity finishedContract = Driver.next(finishedDetails);
        // The finished task's contract URL is checked by its fixed ending.
        assertTrue(shadowOf((WebView) finishedContract.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("4003"));
        // a finished task without a progress opens too
        finishList.quickAdapter.getItem(0).setProgress("");
        // The adapter's item was changed in place, so tapping the same row again opens a new
        // details page built from the item with an empty progress.
        done.performItemClick(done.getAdapter().getView(0, null, done), 0, 0);
        FinishTaskDetailsActivity bare = Driver.next(orders);
        // A call listener being set shows the page finished its setup despite the empty progress.
        assertTrue(bare.findViewById(R.id.iv_call).hasOnClickListeners());
    }

    /**
     * Returns the first fragment of the given type attached to the activity, or fails with the
     * type's simple name when none is attached.
     */
    private static <T extends Fragment> T fragment(FindCar_Order_Activity host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }
}
