/*
 * Covers the address-history screens as used by two callers. The inquiry tab inside
 * TabHostFragment opens them for result, fills its from fields with the returned row, and a row
 * can be deleted by a long press and a confirm. The weex module opens them through
 * selectStartHistory and selectEndHistory and turns each result into a JS answer of region maps
 * plus a detail name. Inquiries and freight sources are posted through Steps before the screens
 * load, so the lists have rows to show.
 */
package com.dorratec.consignor.moudle.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.entity.response.whzOnlineInquiry.WhzOnlineInquiry_GetHistoryEndAddress_Resp;
import com.dorratec.consignor.moudle.TabHostFragment;
import com.dorratec.consignor.moudle.wxmoudle.module.WxEventModule;
import com.dorratec.consignor.storage.entity.User;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class AddressRecordTest {

    /** The inquiry tab's history icons: pick a past load address, delete a past unload address. */
    @Test
    public void inquiryHistory() {
        // login returns the user that Steps needs to post data on its behalf.
        User user = Accounts.login(RuntimeEnvironment.getApplication());
        // The inquiry is added before the host is built, so the tab's first load already sees it.
        Steps.addInquiry(user, "5,501,5012", "准格尔黑石沟煤矿", "3,302,3021", "秦皇岛港");
        TabHostFragment host = Robolectric.buildActivity(TabHostFragment.class).setup().get();
        // This button switches the host to the inquiry tab.
        host.findViewById(R.id.menu3_route_manager).performClick();
        View fromHistory = host.findViewById(R.id.img_from_history);
        // The history icon becomes visible only once the tab has loaded, so clicking it before
        // this would do nothing the test could see.
        assertTrue(Driver.settle(() -> fromHistory.getVisibility() == View.VISIBLE));

        fromHistory.performClick();
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity record = Driver.open(request);
        Steps.tapRow(record, R.id.listView, 0);
        // The result is handed back with the same request intent and RESULT_OK, as the system
        // would once the record screen finishes.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(record).getResultIntent());
        // The city and area names are shortened here to their first three characters followed by
        // "...", while the province name stays whole.
        assertEquals("内蒙古自治区--鄂尔多...--准格尔...", text(host, R.id.tv_from));
        assertEquals("准格尔黑石沟煤矿", text(host, R.id.tv_from_placeholder));

        // A second inquiry with another unload address is added so the to-history has more rows
        // than the one that gets deleted.
        Steps.addInquiry(user, "5,501,5012", "准格尔黑石沟煤矿", "3,301,3012", "曹妃甸港");
        host.findViewById(R.id.img_to_history).performClick();
        record = Driver.open(shadowOf(host).getNextStartedActivityForResult().intent);
        ListView list = record.findViewById(R.id.listView);
        assertTrue(Driver.settle(() -> list.getAdapter().getCount() > 0));
        // The count is taken after loading, so the checks below work from whatever the server
        // listed rather than from a fixed number.
        int count = list.getAdapter().getCount();
        // The endid of row 0 is kept, so the test can check afterwards that this exact address is
        // gone.
        String deleted = ((WhzOnlineInquiry_GetHistoryEndAddress_Resp.LineList) list.getAdapter().getItem(0)).getEndid();
        Steps.longPressRow(record, R.id.listView, 0);
        Driver.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(Driver.settle(() -> "您已删除成功".equals(ShadowToast.getTextOfLatestToast())));
        // After the toast the list reloads, and it must end up exactly one row shorter.
        assertTrue(Driver.settle(() -> list.getAdapter().getCount() == count - 1));
        // None of the remaining rows may carry the deleted endid, which rules out a different row
        // having been removed.
        for (int i = 0; i < count - 1; i++) {
            assertNotEquals(deleted, ((WhzOnlineInquiry_GetHistoryEndAddress_Resp.LineList) list.getAdapter().getItem(i)).getEndid());
        }
    }

    /** The weex publish page's history buttons answer JS with the picked freight-source address. */
    @Test
    public void freightSourceHistory() {
        User user = Accounts.login(RuntimeEnvironment.getApplication());
        Steps.addFreightSource(user, "27,2701,27012,90005", "神木大沟煤矿", "1000");

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WxEventModule module = Driver.weexModule(page);
        // There is one answer per request, so each result can be checked against the call that
        // asked for it.
        Driver.JsAnswer[] js = {new Driver.JsAnswer(), new Driver.JsAnswer()};
        // Both requests are queued before either screen opens; the loop below takes them in start
        // order, so the first pass serves js[0].
        module.selectStartHistory(js[0]);
        module.selectEndHistory(js[1]);
        for (int i = 0; i < 2; i++) {
            ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
            Activity record = Driver.open(started.intent);
            Steps.tapRow(record, R.id.listView, 0);
            // Each result goes back with its own request code, which is how the module sends it to
            // the matching answer.
            module.onActivityResult(started.requestCode, shadowOf(record).getResultCode(), shadowOf(record).getResultIntent());
        }
        // The area is read from the freight source's start ids 27,2701,27012 and named from them.
        assertEquals("{linkageid=27012, name=神木市}", String.valueOf(((Map<?, ?>) js[0].last()).get("area")));
        // The detail map carries only the name, with no linkageid.
        assertEquals("{name=神木大沟煤矿}", String.valueOf(((Map<?, ?>) js[0].last()).get("detail")));
        assertEquals("{linkageid=301, name=唐山市}", String.valueOf(((Map<?, ?>) js[1].last()).get("city")));
        assertEquals("{name=曹妃甸港}", String.valueOf(((Map<?, ?>) js[1].last()).get("detail")));
    }

    /**
     * Reads a TextView's current text as a plain String for comparison.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
