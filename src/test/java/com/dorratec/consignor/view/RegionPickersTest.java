/*
 * Walks the province, city and area picker screens in order and checks the region the first screen
 * returns. Each child is opened from the intent its parent started. back then hands the child's
 * result to its parent as the system would, innermost first, so the area result reaches the city
 * screen before the city result reaches the province screen.
 */
package com.dorratec.consignor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.db.Entity.ProvinceCityArea;
import com.dorratec.consignor.moudle.db.copyDbUtils;
import com.dorratec.consignor.moudle.inquiry.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class RegionPickersTest {

    /** Hands a child's result back to its parent, as the system does when the child finishes. */
    private static void back(Activity parent, Intent started, Activity child) {
        // The child must have finished before its result is delivered, so its result code and
        // intent are the ones it set on finishing.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void provinceCityAreaReturnsTheRegion() {
        // The region database is copied first, because the picker screens read from it.
        copyDbUtils.copyDb(org.xutils.x.app(), "areav2.db"); // as the app's start does
        SelectProvinceActivity province = Robolectric.buildActivity(SelectProvinceActivity.class,
                new Intent().putExtra("index", 1)).setup().get();
        province.findViewById(R.id.tv_hebei).performClick();
        Intent toCity = shadowOf(province).getNextStartedActivity();
        SelectCityActivity city = Driver.open(toCity);
        Steps.tapRow(city, R.id.gridview, 0);                       // 唐山市
        Intent toArea = shadowOf(city).getNextStartedActivity();
        SelectAreaActivity area = Driver.open(toArea);
        Steps.tapRow(area, R.id.gridview, 0);                       // 路北区
        back(city, toArea, area);
        back(province, toCity, city);
        // The checked string joins the province name, city id, area id and area name, separated by
        // spaces.
        ProvinceCityArea pca = (ProvinceCityArea) shadowOf(province).getResultIntent()
                .getSerializableExtra(SelectProvinceActivity.SELECT_PROVINCE_CITY_AREA_RESULT);
        assertEquals("河北 301 3011 路北区", pca.getProvince() + " " + pca.getCityId() + " " + pca.getAreaId() + " " + pca.getArea());
    }
}
