/*
 * Tests the details page of an enquiry task. The test posts a freight source so the account owns
 * an enquiry task, fetches it from the server, and opens the details page with it as an extra. It
 * checks the shown fields and deletes the task through the confirm dialog. The test registers
 * itself on the event bus so the reload event the page posts is counted in refreshes. Afterward it
 * checks the server's list for the task's absence.
 */
package com.dorratec.consignor.moudle.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.inquiry.Steps;
import com.dorratec.consignor.entity.request.whzDelegateTasks.WhzDelegateTasks_GetTasksList_Req;
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_GetTasksList_Resp;
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_GetTasksList_Resp.TaskList;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.storage.entity.User;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

@RunWith(AppTestRunner.class)
public class HistoryTaskDetailsActivityTest {
    /**
     * This field is written on the bus's async thread and read by settle's polling, so it is
     * volatile. It holds the sum of action values from refresh events.
     */
    private volatile int refreshes;

    /**
     * Subscribed to the enquiry-list refresh tag in ASYNC mode, so it runs off the main thread.
     */
    @Subscriber(tag = "refreshEnquiryFragment", mode = ThreadMode.ASYNC)
    private void refreshed(EventBusAction action) {
        refreshes += action.getAction();
    }

    /** The user's enquiry tasks (type "1") as the server lists them. */
    private static List<TaskList> enquiries(User user) {
        // Builds the list request for type "1", first page, with the user's token and id, and
        // blocks on Driver.call for the typed response.
        WhzDelegateTasks_GetTasksList_Req req = new WhzDelegateTasks_GetTasksList_Req();
        req.setToken(user.getToken());
        req.setUserid(user.getUserid());
        req.setType("1");
        req.setPage("1");
        return Driver.call(WhzDelegateTasks_GetTasksList_Resp.class,
                cb -> HttpHelper.WhzDelegateTasksgetTasksListReq(req, cb)).getData().getTaskList();
    }

    /** A task handed over as a list row shows; deleting it removes it on the server and asks the lists to reload. */
    @Test
    public void showAndDeleteTask() {
        Application app = RuntimeEnvironment.getApplication();
        User user = Accounts.login(app);
        // a task of its own: posting a freight source opens an enquiry task for it
        Steps.addFreightSource(user, "4,403,4032", "平鲁露天煤矿", "777");
        // The task is taken as the first entry of page one, and its weight confirms it is the one
        // just posted.
        TaskList task = enquiries(user).get(0);
        assertEquals("777", task.getWeight());

        // Registering before the page opens ensures the refresh event posted on delete is counted.
        EventBus.getDefault().register(this);
        HistoryTaskDetailsActivity details = Driver.open(new Intent(app, HistoryTaskDetailsActivity.class)
                .putExtra("taskListData", task));
        assertEquals("平鲁露天煤矿", ((TextView) details.findViewById(R.id.tv_pca1)).getText().toString());
        assertEquals("777吨", ((TextView) details.findViewById(R.id.tv_weight)).getText().toString());
        // The bottom bar with the delete button is visible for this task.
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_bottom).getVisibility());
        details.findViewById(R.id.tv_delete).performClick();
        Driver.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), details.getString(R.string.make_sure));
        // A single refresh with action 1 makes the sum exactly 1. The page must also be finishing.
        assertTrue(Driver.settle(() -> refreshes == 1 && details.isFinishing()));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The deleted task's id no longer appears anywhere on page one of the server's list.
        for (TaskList t : enquiries(user)) {
            assertNotEquals(task.getTaskid(), t.getTaskid());
        }
    }
}
