/*
 * Checks that the weex module's detailed load-address request opens the coal-mine screen, refuses
 * an empty pick, lists the local mine ahead of the server's matches for the typed key, and answers
 * JS with the picked place and the region it was opened for. The module's start-for-result is
 * caught on the host page's shadow, and Driver.open opens the child. The child's result goes back
 * through module.onActivityResult with the same request code, which lets the module match the
 * answer to its request.
 */
package com.dorratec.consignor.moudle.findcar.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.db.Entity.Coals;
import com.dorratec.consignor.moudle.db.copyDbUtils;
import com.dorratec.consignor.moudle.inquiry.Steps;
import com.dorratec.consignor.moudle.wxmoudle.module.WxEventModule;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class SelectColliery_v2_ActivityTest {

    /** The weex publish page's "load address": local coal mines and the server's map search. */
    @Test
    public void searchDetailForWeex() {
        Accounts.login(RuntimeEnvironment.getApplication());
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The copy runs before selectStartDetail, because the local mine shown first in the list
        // comes from this database.
        copyDbUtils.copyDb(page, "areav2.db"); // as TabHostFragment, the weex tabs' host, does on start
        WxEventModule module = Driver.weexModule(page);
        Driver.JsAnswer js = new Driver.JsAnswer();
        HashMap<String, Object> region = new HashMap<>();
        region.put("province", name("4", "山西省"));
        region.put("city", name("401", "太原市"));
        region.put("area", name("4012", "古交市"));
        // The region maps are built with the same linkageid/name pairs that the answer later
        // echoes, so the area check below can compare the printed map directly.
        module.selectStartDetail(region, js);
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        Activity colliery = Driver.open(started.intent);

        // Nothing has been picked or typed yet, so tv_add shows the not-null toast and does not
        // finish the screen.
        colliery.findViewById(R.id.tv_add).performClick();
        assertEquals(colliery.getString(R.string.address_isnot_null), ShadowToast.getTextOfLatestToast());

        // the local mine first, then the server's places whose names hold the key
        // the answer for a key already typed over is dropped
        ((EditText) colliery.findViewById(R.id.cet_search)).setText("古");
        ((EditText) colliery.findViewById(R.id.cet_search)).setText("古交");
        ListView list = colliery.findViewById(R.id.mListView);
        // The count 3 is the one local mine plus the server's places whose names hold 古交.
        assertTrue(Driver.settle(() -> list.getAdapter().getCount() == 3));
        // The condition never holds, so this call only lets time pass. A late answer for the
        // earlier key 古 would land before the recount, and the count staying at 3 shows that
        // answer was dropped.
        Driver.settle(1000, () -> false);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("古交一号煤矿", ((Coals.CoalsList) list.getAdapter().getItem(0)).getName());
        // Row 1 is the first server place, so the detail returned below starts with a name holding
        // 古交 and not with the local mine's name.
        Steps.tapRow(colliery, R.id.mListView, 1);
        colliery.findViewById(R.id.tv_add).performClick();
        // The result code and intent are taken from the finished child and passed with
        // started.requestCode, as the system would after the child finishes.
        module.onActivityResult(started.requestCode, shadowOf(colliery).getResultCode(), shadowOf(colliery).getResultIntent());
        Map<?, ?> map = (Map<?, ?>) js.last();
        // The area map comes back exactly as it was sent in, while the detail holds the picked
        // place's name.
        assertEquals("{linkageid=4012, name=古交市}", String.valueOf(map.get("area")));
        assertTrue(String.valueOf(map.get("detail")).startsWith("{name=古交"));
    }

    private static Map<String, Object> name(String linkageid, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("linkageid", linkageid);
        map.put("name", name);
        return map;
    }
}
