package com.dorratec.consignor.moudle.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.cx.tools.http.ServerCallBack;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.entity.request.whzOnlineInquiry.WhzOnlineInquiry_AddOnlineInquiry_Req;
import com.dorratec.consignor.entity.response.whzOnlineInquiry.WhzOnlineInquiry_AddOnlineInquiry_Resp;
import com.dorratec.consignor.entity.response.whzOnlineInquiry.WhzOnlineInquiry_GetOnlineInquiryList_Resp;
import com.dorratec.consignor.http.HttpHelper;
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
        User user = Steps.login(RuntimeEnvironment.getApplication());
        int[] added = {0};
        for (int i = 0; i < 11; i++) {
            WhzOnlineInquiry_AddOnlineInquiry_Req req = new WhzOnlineInquiry_AddOnlineInquiry_Req();
            req.setToken(user.getToken());
            req.setUserid(user.getUserid());
            req.setStartAddress("4,401,4011");
            req.setEndAddress("3,301,3012");
            req.setDeliveryAddressName("小店" + i);
            req.setShippingAddress("曹妃甸港");
            req.setGoodsName("21");
            req.setWeight("50");
            HttpHelper.WhzOnlineInquiryaddOnlineInquiryReq(req, new ServerCallBack<WhzOnlineInquiry_AddOnlineInquiry_Resp>(
                    WhzOnlineInquiry_AddOnlineInquiry_Resp.class, RuntimeEnvironment.getApplication()) {
                @Override
                public void success(WhzOnlineInquiry_AddOnlineInquiry_Resp resp) {
                    added[0]++;
                }

                @Override
                public void failure(Throwable ex, String msg) {
                }

                @Override
                public void svrError(int code, String msg, String data) {
                }

                @Override
                public boolean isCache() {
                    return false;
                }
            });
        }
        assertTrue(Driver.settle(() -> added[0] == 11));

        InquiryHistoryActivity history = Robolectric.buildActivity(InquiryHistoryActivity.class).setup().get();
        ListView list = history.findViewById(R.id.listView);
        assertTrue(Driver.settle(() -> list.getAdapter().getCount() == 10));

        // pull up at the end of the list: the next page is added
        list.setSelection(9);
        Driver.settle(() -> true);
        MaterialRefreshLayout refresh = history.findViewById(R.id.refreshLayout);
        long now = SystemClock.uptimeMillis();
        refresh.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 400, 0));
        refresh.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 0, 0));
        assertTrue(Driver.settle(() -> list.getAdapter().getCount() > 10));
        int all = list.getAdapter().getCount();

        WhzOnlineInquiry_GetOnlineInquiryList_Resp.RecordList first =
                (WhzOnlineInquiry_GetOnlineInquiryList_Resp.RecordList) list.getAdapter().getItem(0);
        Steps.longPressRow(history, R.id.listView, 0);
        Steps.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(Driver.settle(() -> "询价任务已删除".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Driver.settle(() -> list.getAdapter().getCount() == 10));
        // the list starts again from the first page, without the deleted one
        assertTrue(Driver.settle(() -> !first.getRecordId().equals(
                ((WhzOnlineInquiry_GetOnlineInquiryList_Resp.RecordList) list.getAdapter().getItem(0)).getRecordId())));
    }
}
