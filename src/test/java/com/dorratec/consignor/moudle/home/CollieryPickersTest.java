/*
 * Walks the province, city, area and coal-mine pickers, and the mine search, over the local
 * areav2.db. Each picker starts the next one. The helper back hands each child's result to its
 * parent from the innermost screen outward, so the province screen's result ends up holding the
 * whole chain. Each test copies the database before its first screen opens, since the pickers read
 * their rows from it.
 */
package com.dorratec.consignor.moudle.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.db.Entity.ProvinceCityArea;
import com.dorratec.consignor.moudle.db.copyDbUtils;
import com.dorratec.consignor.moudle.inquiry.Steps;
import com.dorratec.consignor.view.SelectAreaActivity;
import com.dorratec.consignor.view.SelectCityActivity;
import com.dorratec.consignor.view.SelectProvinceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class CollieryPickersTest {

    /** Hands a child's result back to its parent, as the system does when the child finishes. */
    private static void back(Activity parent, Intent started, Activity child) {
        // The child must already have finished itself; handing over the result of a screen that is
        // still open would pass for a path the app does not take.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Region picker with index 2: an area with coal mines opens the indexed mine list. */
    @Test
    public void regionWithMinesReturnsThePickedMine() {
        copyDbUtils.copyDb(org.xutils.x.app(), "areav2.db"); // as the app's start does
        SelectProvinceActivity province = Robolectric.buildActivity(SelectProvinceActivity.class, new Intent()
                .putExtra(SelectProvinceActivity.TITLE, "装货地").putExtra(SelectProvinceActivity.INDEX, 2)).setup().get();
        // Picking the province starts the city screen with a plain startActivity;
        // getNextStartedActivity takes that intent off the queue.
        province.findViewById(R.id.tv_shanxi).performClick();
        Intent toCity = shadowOf(province).getNextStartedActivity();
        SelectCityActivity city = Driver.open(toCity);
        Steps.tapRow(city, R.id.gridview, 0);                       // 太原市
        Intent toArea = shadowOf(city).getNextStartedActivity();
        SelectAreaActivity area = Driver.open(toArea);
        // Row 1 of 太原市's areas is 古交市, whose mine list is the one opened next.
        Steps.tapRow(area, R.id.gridview, 1);                       // 古交市, which has a mine
        Intent toMine = shadowOf(area).getNextStartedActivity();
        SelectCollieryActivity mines = Driver.open(toMine);

        mines.findViewById(R.id.tv_add).performClick();
        // With no mine tapped, tv_add refuses with the not-null toast.
        assertEquals(mines.getString(R.string.address_isnot_null), ShadowToast.getTextOfLatestToast());
        // Row 0 is the mine with id 90001, which the province result carries at the end.
        Steps.tapRow(mines, R.id.lv_main, 0);
        // The order matters: each screen can set its own result only after it has its child's, so
        // the area goes first, then the city, then the province.
        back(area, toMine, mines);
        back(city, toArea, area);
        back(province, toCity, city);
        // One ProvinceCityArea carries both the region names and the picked mine's name and id.
        ProvinceCityArea pca = (ProvinceCityArea) shadowOf(province).getResultIntent()
                .getSerializableExtra(SelectProvinceActivity.SELECT_PROVINCE_CITY_AREA_RESULT);
        assertEquals("古交市", pca.getArea());
        assertEquals("古交一号煤矿", pca.getCoalMine());
        assertEquals("90001", pca.getCoalMineId());
    }

    /** The mine search: typing filters the area's mines, a tap returns the region with the mine. */
    @Test
    public void mineSearchReturnsTheMine() {
        copyDbUtils.copyDb(org.xutils.x.app(), "areav2.db");
        // Only the city and area ids are set, and the search is scoped to area 27012.
        ProvinceCityArea pca = new ProvinceCityArea();
        pca.setCityId("2701");
        pca.setAreaId("27012");
        SeachCollieryActivity search = Robolectric.buildActivity(SeachCollieryActivity.class,
                new Intent().putExtra("pcaResult", pca)).setup().get();
        ListView list = search.findViewById(R.id.listView);
        ((EditText) search.findViewById(R.id.cet)).setText("古交");
        // 古交 belongs to another area, so nothing is listed even though such a mine is in the
        // database; this shows the filter is limited to the given area.
        assertEquals(0, list.getAdapter().getCount());
        ((EditText) search.findViewById(R.id.cet)).setText("大沟");
        // 大沟 matches the 神木 mine in area 27012, and tapping it finishes the screen with the
        // result.
        Steps.tapRow(search, R.id.listView, 0);
        // The result uses the same "pcaResult" key as the extra the screen was started with.
        ProvinceCityArea picked = (ProvinceCityArea) shadowOf(search).getResultIntent().getSerializableExtra("pcaResult");
        assertEquals("神木大沟煤矿", picked.getCoalMine());
        assertEquals("90005", picked.getCoalMineId());
    }
}
