/*
 * Drives the route picker under Robolectric from an empty selection. Confirm with nothing picked
 * must raise the toast. Then the test picks a start (Hebei, first grid row) and, after going back
 * and switching to the end side, an end (Shanxi, second row). Last it reads the AreaResult from
 * the OK result. The tap helper flushes fragment transactions around each click so that the views
 * it looks up exist.
 */
package com.dorratec.consignor.view.areaSelect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.db.copyDbUtils;
import com.dorratec.consignor.moudle.inquiry.Steps;
import com.dorratec.consignor.view.areaSelect.entity.AreaResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class SelectRoteActivityTest {

    /** Taps a view of the fragment now showing, once its transaction has run. */
    private static void tap(SelectRoteActivity rote, int id) {
        // A screen committed by the previous click has no views until this runs, and findViewById
        // would then give null.
        rote.getSupportFragmentManager().executePendingTransactions();
        rote.findViewById(id).performClick();
        // Flushing again lets the next lookup see the screen this click swapped in.
        rote.getSupportFragmentManager().executePendingTransactions();
    }

    /** Start and end are each a province then a city; confirm returns both. */
    @Test
    public void startAndEndCitiesAreReturned() {
        copyDbUtils.copyDb(org.xutils.x.app(), "areav2.db"); // as the app's start does
        SelectRoteActivity rote = Robolectric.buildActivity(SelectRoteActivity.class).setup().get();
        tap(rote, R.id.tv_confirm);
        assertEquals("出发地和目的地不能为空", ShadowToast.getTextOfLatestToast());

        tap(rote, R.id.tv_hebei);
        Steps.tapRow(rote, R.id.gridview, 0);
        tap(rote, R.id.ll_back);                                   // back to the provinces, start kept
        tap(rote, R.id.ll_end);
        tap(rote, R.id.tv_shanxi);
        Steps.tapRow(rote, R.id.gridview, 1);
        // The start label still shows the first pick after the end side was used.
        assertEquals("唐山市", ((TextView) rote.findViewById(R.id.tv_start)).getText().toString());
        tap(rote, R.id.tv_confirm);

        assertEquals(Activity.RESULT_OK, shadowOf(rote).getResultCode());
        AreaResult result = (AreaResult) shadowOf(rote).getResultIntent().getSerializableExtra(SelectRoteActivity.SELECT_ROTE_RESULT);
        // Each side is checked as province name, city id and city name joined by spaces, e.g. 河北,
        // 301, 唐山市.
        assertEquals("河北 301 唐山市", result.getStart().getProvice() + " " + result.getStart().getCityId() + " " + result.getStart().getCity());
        assertEquals("山西 402 大同市", result.getEnd().getProvice() + " " + result.getEnd().getCityId() + " " + result.getEnd().getCity());
        assertEquals("3", result.getStart().getProviceId());
    }
}
