/*
 * Drives the region picker over the copied area database. It restores a last choice from "lastId",
 * fills up to three slots from the province grid, frees a slot and fills it from a province's city
 * page. It then checks the returned "allId" list. It also checks that the score and cooperation
 * pop-ups report the row tapped and close independently.
 */
package com.dorratec.consignor.moudle.findcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.db.copyDbUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.xutils.x;

@RunWith(AppTestRunner.class)
public class ProvinceActivityTest {

    /**
     * Runs before each test, since each test starts a new Application that needs the database
     * copied again.
     */
    @Before
    public void areaDatabase() {
        // as the launcher does before any picker opens
        copyDbUtils.copyDb(x.app(), "areav2.db");
    }

    /**
     * Restores the last choice, adds up to three regions, removes one, adds a city through its
     * province, returns the ids.
     */
    @Test
    public void pickRegions() {
        Application app = RuntimeEnvironment.getApplication();
        // lastId ["1"] restores 北京市 into slot 1.
        ProvinceActivity picker = Driver.open(new Intent(app, ProvinceActivity.class)
                .putExtra("lastId", new ArrayList<>(Arrays.asList("1"))));
        assertEquals("北京市", ((TextView) picker.findViewById(R.id.tv_city1)).getText().toString());
        // Taps pass a null view and only the position and id, which is enough for the grid's click
        // listener.
        GridView grid = picker.findViewById(R.id.gridView);
        // grid: 全国, 北京市, 天津市, 上海市, 重庆市, 河北省, 山西省, 内蒙古自治区, 陕西省
        grid.performItemClick(null, 1, 0);
        grid.performItemClick(null, 2, 0);
        grid.performItemClick(null, 3, 0);
        // Slot 3 showing 上海市 means the re-tap of the restored 北京市 took no new slot.
        assertEquals("上海市", ((TextView) picker.findViewById(R.id.tv_city3)).getText().toString());
        grid.performItemClick(null, 4, 0);
        // A fourth region is refused with a toast while all three slots are full.
        assertEquals("最多能选择3个城市", ShadowToast.getTextOfLatestToast());
        // Tapping slot 1 frees it; the city chosen next still ends up in slot 3.
        picker.findViewById(R.id.ll_city1).performClick();
        // a province opens its cities; the city picked fills the next slot and the provinces return
        grid.performItemClick(null, 5, 0);
        // Position 5 is 河北省, whose city page is the second fragment; its view appears only after
        // the looper runs.
        Driver.settle(() -> picker.mFragments[1].getView() != null);
        GridView cities = picker.mFragments[1].getView().findViewById(R.id.gridView);
        assertEquals("河北省", ((TextView) picker.mFragments[1].getView().findViewById(R.id.province)).getText().toString());
        cities.performItemClick(null, 0, 0);
        // The city page's view going null shows that the picker returned to the provinces.
        assertTrue(Driver.settle(() -> picker.mFragments[1].getView() == null));
        assertEquals("唐山市", ((TextView) picker.findViewById(R.id.tv_city3)).getText().toString());
        picker.findViewById(R.id.confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Three ids in slot order with the restored "1" gone, the last being the city picked
        // through its province.
        assertEquals(Arrays.asList("2", "6", "301"), (List<?>) shadowOf(picker).getResultIntent().getSerializableExtra("allId"));
    }

    /** The score and cooperation pop-ups report the row tapped and close on the outside. */
    @Test
    public void popUpFilters() {
        // The picker only serves as a host window; fl_back is the anchor view the pop-ups are
        // shown against.
        Activity host = Driver.open(new Intent(RuntimeEnvironment.getApplication(), ProvinceActivity.class));
        int[] picked = new int[2];
        // Each listener stores the value it is given into its own slot of picked.
        FindCarPopScoreWindows score = new FindCarPopScoreWindows(host, host.findViewById(R.id.fl_back), i -> picked[0] = i);
        score.showSocrePopupWindow(0);
        score.getPopupWindow().getContentView().findViewById(R.id.item2).performClick();
        FindCarPopCooperativeOverWindows cooperation = new FindCarPopCooperativeOverWindows(host,
                host.findViewById(R.id.fl_back), i -> picked[1] = i);
        cooperation.showSocrePopupWindow(1);
        cooperation.getPopupWindow().getContentView().findViewById(R.id.item1).performClick();
        // The reported values are not the item numbers: item2 of the score pop-up gives 4, and
        // item1 of the cooperation pop-up gives 2.
        assertEquals(4, picked[0]);
        assertEquals(2, picked[1]);
        // Tapping the root outside the list closes only the cooperation pop-up; the score pop-up
        // stays showing.
        cooperation.getPopupWindow().getContentView().findViewById(R.id.rootWindows).performClick();
        assertFalse(cooperation.getPopupWindow().isShowing());
        assertTrue(score.getPopupWindow().isShowing());
    }
}
