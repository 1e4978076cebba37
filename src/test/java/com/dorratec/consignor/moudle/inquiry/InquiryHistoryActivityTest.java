/*
 * Checks the inquiry history list's paging and its delete. Eleven inquiries are posted, so the
 * first page holds ten and one is left for the next page. A pull-up at the end of the list loads
 * that page. After a long-press delete, the list reloads from page one.
 */
package com.dorratec.consignor.moudle.inquiry;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.entity.response.whzOnlineInquiry.WhzOnlineInquiry_GetOnlineInquiryList_Resp;
import com.dorratec.consignor.storage.entity.User;
import com.cx.tools.view.RefreshLayout.MaterialRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class InquiryHistoryActivityTest {

    /** Lists my inquiries a page at a time, then deletes one by a long press. */
    @Test
    public void listAndDelete() {
        User user = Accounts.login(RuntimeEnvironment.getApplication());
        // 11 is one more than the first page's ten rows, so a second page exists to be loaded.
        for (int i = 0; i < 11; i++) {
            Steps.addInquiry(user, "4,401,4011", "小店" + i, "3,301,3012", "曹妃甸港");
        }

        InquiryHistoryActivity history = Robolectric.buildActivity(InquiryHistoryActivity.class).setup().get();
        ListView list = history.findViewById(R.id.listView);
        // Only ten of the eleven inquiries are listed before paging.
        assertTrue(Driver.settle(() -> list.getAdapter().getCount() == 10));

        // pull up at the end of the list: the next page is added
        list.setSelection(9);
        // The condition holds at once, so this only runs pending work, letting the selection of
        // the last row take effect before the touches.
        Driver.settle(() -> true);
        MaterialRefreshLayout refresh = history.findViewById(R.id.refreshLayout);
        // Both events use the same time for their down and event times; only their y positions
        // differ.
        long now = SystemClock.uptimeMillis();
        // A down at y 400 followed by an up at y 0 is a 400-pixel upward drag, which the refresh
        // layout reads as a pull-up at the list's end.
        refresh.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 400, 0));
        refresh.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 0, 0));
        // More than ten rows shows the second page was appended, not swapped in for the first.
        assertTrue(Driver.settle(() -> list.getAdapter().getCount() > 10));

        // The first row is kept so the test can later check that the deleted record no longer
        // leads the list.
        WhzOnlineInquiry_GetOnlineInquiryList_Resp.RecordList first =
                (WhzOnlineInquiry_GetOnlineInquiryList_Resp.RecordList) list.getAdapter().getItem(0);
        Steps.longPressRow(history, R.id.listView, 0);
        Driver.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(Driver.settle(() -> "询价任务已删除".equals(ShadowToast.getTextOfLatestToast())));
        // 11 minus the deleted one leaves 10, which still fills exactly the reloaded first page.
        assertTrue(Driver.settle(() -> list.getAdapter().getCount() == 10));
        // the list starts again from the first page, without the deleted one
        assertTrue(Driver.settle(() -> !first.getRecordId().equals(
                ((WhzOnlineInquiry_GetOnlineInquiryList_Resp.RecordList) list.getAdapter().getItem(0)).getRecordId())));
    }
}
