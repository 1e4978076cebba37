/*
 * Tests the older vehicle screens for freight sources 3001 and 3002. These are the host with its
 * first-tab list and the freight summary dialog from the order button, the vehicle list with its
 * sort toggle, and the older search. Each screen is opened directly by an intent with a goodsid
 * extra and checked by waiting for its adapter's row count.
 */
package com.dorratec.consignor.moudle.transportVehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_OrderShow_Resp;
import com.dorratec.consignor.moudle.userCenter.TransportVehicleListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class TransportVehicleActivityTest {

    /** The older vehicles screen with its freight summary; the vehicle list; the older search. */
    @Test
    public void freightSummaryVehicleListAndSearch() {
        Application app = RuntimeEnvironment.getApplication();
        Accounts.login(app);
        TransportVehicleActivity host = Driver.open(new Intent(app, TransportVehicleActivity.class).putExtra("goodsid", "3001"));
        ListView going = host.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.listView);
        assertTrue(Driver.settle(() -> going.getAdapter().getCount() == 1));
        host.findViewById(R.id.tv_order).performClick();
        // The order button shows a dialog whose waybill field fills in once the summary loads.
        TextView awb = ShadowDialog.getLatestDialog().findViewById(R.id.tv_waybill_number);
        assertTrue(Driver.settle(() -> awb.getText().toString().contains("WB202009130001")));

        TransportVehicleListActivity vehicles = Driver.open(new Intent(app, TransportVehicleListActivity.class)
                .putExtra("goodsid", "3001"));
        ListView rows = vehicles.findViewById(R.id.listView);
        assertTrue(Driver.settle(() -> rows.getAdapter().getCount() == 1));
        // sorting the other way lists the first page again
        vehicles.findViewById(R.id.ll_sort).performClick();
        // The sort tap empties the adapter at once, before the first page in the new order
        // arrives.
        assertEquals(0, rows.getAdapter().getCount());
        assertTrue(Driver.settle(() -> rows.getAdapter().getCount() == 1));
        // the order chosen reaches the server
        TransportVehicleListActivity two = Driver.open(new Intent(app, TransportVehicleListActivity.class)
                .putExtra("goodsid", "3002"));
        ListView twoRows = two.findViewById(R.id.listView);
        // For 3002, the two rows start with 周师傅, and after the sort tap with 吴师傅, so the chosen
        // order changes what comes back.
        assertTrue(Driver.settle(() -> twoRows.getAdapter().getCount() == 2 && "周师傅".equals(driver(twoRows))));
        two.findViewById(R.id.ll_sort).performClick();
        assertTrue(Driver.settle(() -> twoRows.getAdapter().getCount() == 2 && "吴师傅".equals(driver(twoRows))));

        SeachCarActivity search = Driver.open(new Intent(app, SeachCarActivity.class).putExtra("goodsid", "3001"));
        ListView found = search.findViewById(R.id.listView);
        assertTrue(Driver.settle(() -> found.getAdapter().getCount() == 1));
        ((EditText) search.findViewById(R.id.cet_seach)).setText("13700000009");
        assertTrue(Driver.settle(() -> found.getAdapter().getCount() == 0));
    }

    /**
     * Driver name of the list's first row, used to tell the two sort orders apart.
     */
    private static String driver(ListView rows) {
        return ((WhzFreightSource_OrderShow_Resp.LineList) rows.getAdapter().getItem(0)).getSjUsername();
    }
}
