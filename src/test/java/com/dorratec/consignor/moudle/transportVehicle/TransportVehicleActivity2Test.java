/*
 * Tests the vehicle screens of freight source 3001. open logs in, sets up the main screen and
 * opens the vehicle host with the consigedTask flag. list takes a tab's ListView from the host's
 * fragments by index, 0 for going and 1 for finished, and waits for rows; clickRow taps a row. The
 * first test walks the going and finished rows and both search screens. The second checks that a
 * consigned task shows a finished vehicle's bill in a dialog.
 */
package com.dorratec.consignor.moudle.transportVehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_OrderShow_Resp;
import com.dorratec.consignor.moudle.TabHostFragment;
import com.dorratec.consignor.moudle.route.InvoiceDetailsActivity;
import com.dorratec.consignor.moudle.userCenter.TransportVehicleDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class TransportVehicleActivity2Test {

    private static TransportVehicleActivity2 open(boolean consigedTask) {
        Application app = RuntimeEnvironment.getApplication();
        Accounts.login(app);
        // the main screen sets up the trace client and the area database under every other screen
        Robolectric.buildActivity(TabHostFragment.class).setup();
        return Driver.open(new Intent(app, TransportVehicleActivity2.class).putExtra("goodsid", "3001")
                .putExtra("consigedTask", consigedTask));
    }

    /**
     * The page index is the fragment's position in the fragment manager, so going must be added
     * before finished.
     */
    private static ListView list(TransportVehicleActivity2 host, int page) {
        Fragment f = host.getSupportFragmentManager().getFragments().get(page);
        ListView list = f.getView().findViewById(R.id.listView);
        // Returns only once the adapter is set and holds a row; otherwise the assertion fails the
        // test.
        assertTrue(Driver.settle(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        return list;
    }

    private static void clickRow(ListView list, int row) {
        // The row view is built fresh from the adapter, and the id passed is always 0.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
    }

    /** Going and finished vehicles with counts, a vehicle's detail without trace, a settlement, search by driver. */
    @Test
    public void vehiclesOfAFreightSource() {
        TransportVehicleActivity2 host = open(false);
        TextView going = host.findViewById(R.id.tv_goning);
        TextView finished = host.findViewById(R.id.tv_finish);
        // Each tab label carries its count: one going and one finished vehicle.
        assertTrue(Driver.settle(() -> "进行中(1)".equals(going.getText().toString())
                && "已完成(1)".equals(finished.getText().toString())));

        ListView goingRows = list(host, 0);
        // days on the road since the order was added
        long added = Long.parseLong(((WhzFreightSource_OrderShow_Resp.LineList) goingRows.getAdapter().getItem(0)).getAddTime());
        // The label is 在途 plus whole days since the row's addTime in epoch seconds, by integer
        // division. For example, an addTime 200000 s ago gives 200000/86400 = 2, shown as 在途2天.
        assertEquals("在途" + (System.currentTimeMillis() / 1000 - added) / 86400 + "天", ((TextView) goingRows.getAdapter()
                .getView(0, null, goingRows).findViewById(R.id.tv_time)).getText().toString());
        clickRow(goingRows, 0);
        TransportVehicleDetailsActivity vehicle = Driver.next(host);
        TextView details = vehicle.findViewById(R.id.tv_details);
        // With no trace for this vehicle, the details text settles on 暂无.
        assertTrue(Driver.settle(() -> "暂无".equals(details.getText().toString())));
        assertEquals("王师傅·晋F12345", ((TextView) vehicle.findViewById(R.id.tv_name)).getText().toString());

        // A finished row opens the invoice details rather than the vehicle screen.
        clickRow(list(host, 1), 0);
        InvoiceDetailsActivity invoice = Driver.next(host);
        assertEquals("34.3", ((TextView) invoice.findViewById(R.id.oreSendNum)).getText().toString());
        assertEquals("亏吨", ((TextView) invoice.findViewById(R.id.tv_tun)).getText().toString());

        host.findViewById(R.id.tv_search).performClick();
        SeachCarGoingActivity search = Driver.next(host);
        ListView found = search.findViewById(R.id.listView);
        // The going search lists the one going vehicle before any text is entered. An unknown
        // plate empties the list, and the driver's mobile finds the vehicle again.
        assertTrue(Driver.settle(() -> found.getAdapter().getCount() == 1));
        ((AutoCompleteTextView) search.findViewById(R.id.cet_seach)).setText("晋A00000");
        search.findViewById(R.id.tv_seach).performClick();
        assertTrue(Driver.settle(() -> found.getAdapter().getCount() == 0));
        ((AutoCompleteTextView) search.findViewById(R.id.cet_seach)).setText("13700000001");
        search.findViewById(R.id.tv_seach).performClick();
        assertTrue(Driver.settle(() -> found.getAdapter().getCount() == 1));

        // After switching to the finished tab, the same search button opens the finished search
        // screen.
        finished.performClick();
        host.findViewById(R.id.tv_search).performClick();
        SeachCarFinishActivity searchFinished = Driver.next(host);
        ListView foundFinished = searchFinished.findViewById(R.id.listView);
        assertTrue(Driver.settle(() -> foundFinished.getAdapter().getCount() == 1));
    }

    /** A consigned task's finished vehicle shows its bill in a pop-up instead. */
    @Test
    public void consignedTaskShowsTheBill() {
        TransportVehicleActivity2 host = open(true);
        clickRow(list(host, 1), 0);
        // The latest dialog is the bill; its header shows the finished vehicle's driver and plate.
        Dialog bill = ShadowDialog.getLatestDialog();
        assertTrue(bill.isShowing());
        assertEquals("赵师傅·晋F67890", ((TextView) bill.findViewById(R.id.driver_name_and_lic)).getText().toString());
    }
}
