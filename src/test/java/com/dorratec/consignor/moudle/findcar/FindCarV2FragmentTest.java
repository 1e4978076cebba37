/*
 * Posts a freight source end to end against the server, with the picker screens replaced by
 * onActivityResult calls carrying ProvinceCityArea extras. The goods type arrives as an event bus
 * post. After submit, the test follows the success screen to the task list and finds the new task
 * by a unique address. It then checks the posted price in the goods details dialog and deletes the
 * task from its row.
 */
package com.dorratec.consignor.moudle.findcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.FragmentHost;
import com.dorratec.consignor.R;
import com.dorratec.consignor.entity.response.whzDelegateTasks.WhzDelegateTasks_GetTasksList_Resp;
import com.dorratec.consignor.moudle.db.Entity.ProvinceCityArea;
import com.dorratec.consignor.moudle.findcar.v2.FindCar_Order_Activity;
import com.dorratec.consignor.moudle.findcar.v2.FindCar_V2_Fragment;
import com.dorratec.consignor.moudle.home.SendSuccessActivity;
import com.dorratec.consignor.moudle.transportVehicle.TransportVehicleActivity;
import com.dorratec.consignor.moudle.waybill.EnquiryFragment;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.view.ClearEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

@RunWith(AppTestRunner.class)
public class FindCarV2FragmentTest {

    /**
     * Builds the intent a region picker returns: one ProvinceCityArea under "provinceCityArea",
     * with mine as its coal-mine field, which may be null.
     */
    private static Intent region(String p, String pId, String c, String cId, String a, String aId, String mine) {
        ProvinceCityArea r = new ProvinceCityArea();
        r.setProvince(p);
        r.setProvinceId(pId);
        r.setCity(c);
        r.setCityId(cId);
        r.setArea(a);
        r.setAreaId(aId);
        r.setCoalMine(mine);
        return new Intent().putExtra("provinceCityArea", r);
    }

    /** Posts a freight source; the success screen leads to the task list, where the new task is deleted. */
    @Test
    public void postFreightSourceThenDeleteItsTask() {
        Accounts.login(RuntimeEnvironment.getApplication());
        FindCar_V2_Fragment fragment = FindCar_V2_Fragment.newInstance(); // nothing in the app hosts it: a plain host
        FragmentHost host = FragmentHost.host(fragment);
        // The nanoTime suffix makes this run's address unique, so row() finds this task and not
        // one left by an earlier run.
        String mine = "平鲁露天煤矿" + System.nanoTime();
        // the region and detail pickers answer (request codes 1 and 4)
        fragment.onActivityResult(1, Activity.RESULT_OK, region("山西省", "4", "朔州市", "403", "平鲁区", "4032", null));
        fragment.onActivityResult(4, Activity.RESULT_OK, region("河北省", "3", "唐山市", "301", "曹妃甸区", "3012", "曹妃甸港"));
        // Submitting before the origin detail (request code 3) has been given is refused with a
        // toast.
        host.findViewById(R.id.to_submit).performClick();
        assertEquals("请填写发货地详细地址", ShadowToast.getTextOfLatestToast());
        // The origin detail carries the unique mine string, which row() later looks for as the
        // task's delivery address.
        fragment.onActivityResult(3, Activity.RESULT_OK, region("山西省", "4", "朔州市", "403", "平鲁区", "4032", mine));
        // The origin label joins province, city and area with "--".
        assertEquals("山西省--朔州市--平鲁区", ((TextView) host.findViewById(R.id.tv_from)).getText().toString());
        // the weight screen posts the goods type as an event
        EventBusAction goods = new EventBusAction();
        // The param is JSON whose onelist and twolist values are themselves JSON strings, hence
        // the double escaping.
        goods.setAction(0);
        goods.setParam("{\"onelist\":\"{\\\"name\\\":\\\"煤炭\\\",\\\"linkageid\\\":\\\"1\\\"}\","
                + "\"twolist\":\"{\\\"name\\\":\\\"动力煤\\\",\\\"linkageid\\\":\\\"12\\\"}\",\"weight\":\"35\"}");
        EventBus.getDefault().post(goods, "EVENT_BUS_ACTION_SELECT_GOODS_TYPE_ACTION");
        TextView cargo = host.findViewById(R.id.tv_cargo_type);
        // Event delivery and the label update can pass through the main looper, so the test waits.
        // The label joins both names with "-", then adds the weight and the unit.
        assertTrue(Driver.settle(() -> "煤炭-动力煤 35 吨".equals(cargo.getText().toString())));
        ((ClearEditText) host.findViewById(R.id.ed_price)).setText("120");
        host.findViewById(R.id.to_submit).performClick();

        // Driver.next waits for the post to reach the server and for the success screen to start.
        SendSuccessActivity done = Driver.next(host);
        // After a successful post, the form clears its origin placeholder.
        assertEquals("", ((TextView) host.findViewById(R.id.tv_from_placeholder)).getText().toString());
        done.findViewById(R.id.tv_look).performClick();
        FindCar_Order_Activity orders = Driver.next(done);
        EnquiryFragment enquiry = (EnquiryFragment) orders.getSupportFragmentManager().getFragments().get(0);
        // The task list loads from the server, so the test waits until the new task appears.
        assertTrue(Driver.settle(() -> row(enquiry, mine) >= 0));
        ListView list = enquiry.getView().findViewById(R.id.listView);
        int at = row(enquiry, mine);
        // the goods' details show the price that was posted
        TransportVehicleActivity details = Driver.open(new Intent(host, TransportVehicleActivity.class)
                .putExtra("goodsid", enquiry.quickAdapter.getItem(at).getGoodsid()));
        // Tapping order opens a dialog whose price is filled from the server, hence the wait on
        // the next line.
        details.findViewById(R.id.tv_order).performClick();
        TextView price = ShadowDialog.getLatestDialog().findViewById(R.id.tv_price);
        assertTrue(Driver.settle(() -> "120元".equals(price.getText().toString())));
        // Builds the row's view from the adapter at the found position and taps its delete button
        // directly.
        list.getAdapter().getView(at, null, list).findViewById(R.id.btn).performClick();
        Driver.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), host.getString(R.string.make_sure));
        // Requiring a non-empty list as well shows that the list was reloaded without the task,
        // not just emptied.
        assertTrue(Driver.settle(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && row(enquiry, mine) < 0
                && enquiry.quickAdapter.getCount() > 0));
    }

    /**
     * Linear scan over the adapter's items; returns the first position whose delivery address
     * matches, or -1 if none does.
     */
    private static int row(EnquiryFragment enquiry, String deliveryAddress) {
        int i = 0;
        for (WhzDelegateTasks_GetTasksList_Resp.TaskList t : enquiry.quickAdapter.getAll()) {
            if (deliveryAddress.equals(t.getDeliveryAddress())) {
                return i;
            }
            i++;
        }
        return -1;
    }
}
