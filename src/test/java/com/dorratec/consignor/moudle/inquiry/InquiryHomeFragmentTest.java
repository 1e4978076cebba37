/*
 * Drives the inquiry tab of TabHostFragment through a full submit. Each picker is opened from the
 * host and answered by tapping rows or typing. The region and address pickers' results are handed
 * back with receiveResult, while the cargo field is checked without that step. Submit then clears
 * the form and opens the history, whose first row is the new inquiry. A second test checks that
 * the service call goes through ACTION_DIAL.
 */
package com.dorratec.consignor.moudle.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.TabHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class InquiryHomeFragmentTest {

    /** Fills the inquiry form through the pickers, submits it; the form resets and the history opens. */
    @Test
    public void submitInquiry() {
        Accounts.login(RuntimeEnvironment.getApplication());
        TabHostFragment host = Robolectric.buildActivity(TabHostFragment.class).setup().get();
        host.findViewById(R.id.menu3_route_manager).performClick();
        // The condition holds at once, so this only lets the tab finish its pending work before
        // the first tap.
        Driver.settle(() -> true);

        host.findViewById(R.id.tv_from_placeholder).performClick();
        // Without a region chosen, the detail field refuses with a toast and opens nothing.
        assertEquals("请先选择发货地，再填写发货地详细地址", ShadowToast.getTextOfLatestToast());

        // from: 山西省 / 太原市 / 古交市, then the coal mine there
        host.findViewById(R.id.layout_start_address).performClick();
        // Rows 5, 0 and 1 are 山西省, 太原市 and 古交市, as the next assert confirms.
        Steps.pickRegion(host, 5, 0, 1);
        assertEquals("山西省--太原市--古交市", text(host, R.id.tv_from));
        host.findViewById(R.id.tv_from_placeholder).performClick();
        // Now that a region is set, the same click opens the mine screen for result.
        Intent request = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity colliery = Driver.open(request);
        // Row 0 is the local mine of 古交市; tv_add then finishes the screen with it.
        Steps.tapRow(colliery, R.id.mListView, 0);
        colliery.findViewById(R.id.tv_add).performClick();
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(colliery).getResultIntent());
        assertEquals("古交一号煤矿", text(host, R.id.tv_from_placeholder));

        // to: 河北省 / 秦皇岛市 / 海港区, with an address typed in
        host.findViewById(R.id.layout_end_address).performClick();
        // Rows 4, 1 and 0 are 河北省, 秦皇岛市 and 海港区.
        Steps.pickRegion(host, 4, 1, 0);
        host.findViewById(R.id.tv_to_placeholder).performClick();
        request = shadowOf(host).getNextStartedActivityForResult().intent;
        colliery = Driver.open(request);
        ((EditText) colliery.findViewById(R.id.cet_search)).setText("秦皇岛港");
        // With no row tapped, tv_add returns the typed text as the unload address.
        colliery.findViewById(R.id.tv_add).performClick();
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(colliery).getResultIntent());

        // goods: 煤炭 / 原煤, 30 t
        host.findViewById(R.id.good_type_layout).performClick();
        Activity goods = Driver.next(host);
        // Row 0 of the names is 原煤, under 煤炭.
        Steps.tapRow(goods, R.id.list_good_name, 0);
        Activity weight = Driver.next(goods);
        ((EditText) weight.findViewById(R.id.goods_weight)).setText("30");
        Driver.tapText(weight.getWindow().getDecorView(), "保存");
        // The cargo text joins type, name, weight and unit, and appears only after the weight
        // result has reached the host.
        assertTrue(Driver.settle(() -> text(host, R.id.tv_cargo_type).equals("煤炭-原煤 30 吨")));

        // Empties the host's queue of started intents, so that the next screen taken after submit
        // is the history screen.
        while (shadowOf(host).getNextStartedActivity() != null) {
            // the pickers opened so far
        }
        host.findViewById(R.id.to_submit).performClick();
        InquiryHistoryActivity history = Driver.next(host);
        // A successful submit clears the region and cargo fields.
        assertEquals("", text(host, R.id.tv_from));
        assertEquals("", text(host, R.id.tv_cargo_type));
        ListView list = history.findViewById(R.id.listView);
        assertTrue(Driver.settle(() -> list.getAdapter().getCount() > 0));
        // the newest inquiry comes first
        View item = list.getAdapter().getView(0, null, list);
        assertEquals("古交一号煤矿", ((TextView) item.findViewById(R.id.tv_pca1)).getText().toString());
        assertEquals("原煤", ((TextView) item.findViewById(R.id.tv_good_name)).getText().toString());
    }

    /** The tab's customer service opens the dialer, which needs no phone permission. */
    @Test
    public void callService() {
        Accounts.login(RuntimeEnvironment.getApplication());
        TabHostFragment host = Robolectric.buildActivity(TabHostFragment.class).setup().get();
        host.findViewById(R.id.menu3_route_manager).performClick();
        host.findViewById(R.id.call_uho_service).performClick();
        // The service button opens a dialog, and its call button is what starts the dial intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.call_phone_btn).performClick();
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
