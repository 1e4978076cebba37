/*
 * Exercises the older history screens against one freight source added for a fresh user. The
 * load-address screen returns the tapped row's LineList in the "list" extra. The unload-address
 * screen removes a row after a long press and a confirm in the dialog, which the server reports
 * with a toast.
 */
package com.dorratec.consignor.moudle.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ListView;

import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_GetHistoryStartAddress_Resp;
import com.dorratec.consignor.moudle.inquiry.Steps;
import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.storage.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class AddressRecordActivitiesTest {

    /** The older history screens: pick a past load address, delete the only past unload address. */
    @Test
    public void pickALoadAddressAndDeleteAnUnloadAddress() {
        Context ctx = RuntimeEnvironment.getApplication();
        // A fresh user is used so that the lists hold only the source added below, which row 0 and
        // the count of 1 depend on.
        User user = Accounts.fresh(ctx);
        // The start address is four comma-separated ids, and getStartAddress returns it unchanged,
        // as the second assert shows.
        Steps.addFreightSource(user, "27,2701,27012,90005", "神木大沟煤矿", "1000");

        StartAddressRecordActivity start = Robolectric.buildActivity(StartAddressRecordActivity.class).setup().get();
        Steps.tapRow(start, R.id.listView, 0);
        WhzFreightSource_GetHistoryStartAddress_Resp.LineList picked =
                (WhzFreightSource_GetHistoryStartAddress_Resp.LineList) shadowOf(start).getResultIntent().getSerializableExtra("list");
        assertEquals("神木大沟煤矿", picked.getName());
        assertEquals("27,2701,27012,90005", picked.getStartAddress());

        EndAddressRecordActivity end = Robolectric.buildActivity(EndAddressRecordActivity.class).setup().get();
        ListView list = end.findViewById(R.id.listView);
        // The long press needs the row to exist, so the test waits for the server's list to load
        // before it.
        assertTrue(Driver.settle(() -> list.getAdapter().getCount() == 1));
        Steps.longPressRow(end, R.id.listView, 0);
        // The confirm button of the dialog the long press opened sends the delete.
        Driver.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The success toast appears only after the server answers the delete, so the test waits
        // for it.
        assertTrue(Driver.settle(() -> "您已删除成功".equals(ShadowToast.getTextOfLatestToast())));
    }
}
