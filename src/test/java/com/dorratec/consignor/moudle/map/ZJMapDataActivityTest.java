/*
 * Checks the map screen that the weex module's showTrack opens for a truck plate. showTrack feeds
 * a driver's name, mobile and plate into the module on a bare host activity and returns the screen
 * it starts. The tests then read the Baidu map's private infoWindow and overlays fields by
 * reflection to see what was drawn. One plate yields a located truck with an info window; the
 * other leaves the map without one and shows the tips box.
 */
package com.dorratec.consignor.moudle.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.wxmoudle.module.WxEventModule;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** C4: the weex page's showTrack opens the map with the truck's last position. */
@RunWith(AppTestRunner.class)
public class ZJMapDataActivityTest {

    /**
     * Any activity serves as host; Driver.next(page) returns the screen showTrack started from it,
     * typed as the map screen.
     */
    private ZJMapDataActivity showTrack(String plate) {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WxEventModule module = Driver.weexModule(page);
        HashMap<String, Object> params = new HashMap<>();
        params.put("sjLicensePlate", plate);
        params.put("sjUsername", "王师傅");
        params.put("sjMobile", "13700000001");
        params.put("sjScore", "4.5");
        params.put("sjStatus", "2");
        params.put("sjorderNum", "12");
        module.showTrack(params);
        return Driver.next(page);
    }

    /**
     * Null until the screen shows an info window, so tests use it to tell whether a position was
     * drawn.
     */
    private static InfoWindow infoWindow(BaiduMap map) {
        return ReflectionHelpers.getField(map, "infoWindow");
    }

    @Test
    public void showsTheLastPositionRefreshesAndCallsTheDriver() {
        ZJMapDataActivity map = showTrack("晋F12345");
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        assertTrue(Driver.settle(() -> infoWindow(baiduMap) != null));
        // The title joins sjUsername and the plate with a middle dot.
        assertEquals("王师傅·晋F12345", ((TextView) map.findViewById(R.id.tv_name)).getText().toString());
        List<?> overlays = ReflectionHelpers.getField(baiduMap, "overlays");
        // Exactly one overlay, the truck's marker.
        assertEquals(1, overlays.size());
        TextView text = ((View) ReflectionHelpers.getField(infoWindow(baiduMap), "view")).findViewById(R.id.text);
        assertTrue(text.getText().toString().startsWith("河北省唐山市丰润区京哈高速 定位时间："));

        // refresh: one car marker again, the tips box stays hidden
        map.findViewById(R.id.refa_ico).performClick();
        // Refreshing redraws rather than adds: the map still holds one overlay afterwards.
        assertTrue(Driver.settle(() -> infoWindow(baiduMap) != null));
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(baiduMap, "overlays")).size());
        assertEquals(View.GONE, map.findViewById(R.id.close_tips_warp).getVisibility());

        // With the call permission granted, the call tap must start a dial intent for the sjMobile
        // passed in showTrack.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        map.findViewById(R.id.iv_call).performClick();
        Intent dial = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000001", dial.getDataString());
    }

    @Test
    public void aPlateTheServerDoesNotKnowShowsTheTipsBox() {
        ZJMapDataActivity map = showTrack("京A00000");
        View tips = map.findViewById(R.id.close_tips_warp);
        assertTrue(Driver.settle(() -> tips.getVisibility() == View.VISIBLE));
        // The unknown plate never gets an info window, so no position was placed on the map.
        assertNull(infoWindow(((MapView) map.findViewById(R.id.bmapView)).getMap()));
        map.findViewById(R.id.close_tips_button).performClick();
        // The close button hides the tips box at once, without waiting.
        assertEquals(View.GONE, tips.getVisibility());
    }
}
