/*
 * Checks the weex module's load-region picker. selectStartAddress starts the province screen for
 * result, and Steps.pickRegion taps province, city and area by row index over the local areav2.db.
 * The returned intent is fed to onActivityResult, which answers JS with province, city and area
 * maps of linkageid and name.
 */
package com.dorratec.consignor.moudle.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.moudle.db.Entity.ProvinceCityArea;
import com.dorratec.consignor.moudle.db.copyDbUtils;
import com.dorratec.consignor.moudle.inquiry.Steps;
import com.dorratec.consignor.moudle.wxmoudle.module.WxEventModule;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class RegionPickerTest {

    /** The weex publish page's "load region": province, city and area from areav2.db answer JS. */
    @Test
    public void pickRegionForWeex() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        copyDbUtils.copyDb(page, "areav2.db"); // as TabHostFragment, the weex tabs' host, does on start
        WxEventModule module = Driver.weexModule(page);
        Driver.JsAnswer js = new Driver.JsAnswer();
        module.selectStartAddress(js);
        // The request is peeked and not taken, so the pending start stays queued for pickRegion to
        // open; only its request code is kept.
        int requestCode = shadowOf(page).peekNextStartedActivityForResult().requestCode;
        // 陕西省 / 榆林市 / 神木市
        Intent answer = Steps.pickRegion(page, 7, 0, 1);
        // Besides the names and ids, the picked area carries the coordinates that this line
        // checks.
        ProvinceCityArea picked = (ProvinceCityArea) answer.getSerializableExtra("provinceCityArea");
        assertEquals("38.84,110.5", picked.getLat() + "," + picked.getLon());
        // RESULT_OK and the request code from the peeked start are passed as the system would pass
        // them once the picker finishes.
        module.onActivityResult(requestCode, Activity.RESULT_OK, answer);
        Map<?, ?> map = (Map<?, ?>) js.last();
        // Each level comes back as a map of linkageid and name; the ids 27, 2701 and 27012 nest by
        // prefix.
        assertEquals("{linkageid=27, name=陕西省}", String.valueOf(map.get("province")));
        assertEquals("{linkageid=2701, name=榆林市}", String.valueOf(map.get("city")));
        assertEquals("{linkageid=27012, name=神木市}", String.valueOf(map.get("area")));
    }
}
