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

    @Before
    public void areaDatabase() {
        // as the launcher does before any picker opens; xUtils keeps the first test's application
        copyDbUtils.copyDb(x.app(), "areav2.db");
    }

    /** Restores the last choice, adds up to three regions, removes one, returns the ids. */
    @Test
    public void pickRegions() {
        Application app = RuntimeEnvironment.getApplication();
        ProvinceActivity picker = Driver.open(new Intent(app, ProvinceActivity.class)
                .putExtra("lastId", new ArrayList<>(Arrays.asList("3"))));
        assertEquals("河北省", ((TextView) picker.findViewById(R.id.tv_city1)).getText().toString());
        GridView grid = picker.findViewById(R.id.gridView);
        // grid: 全国, 河北省, 山西省, 内蒙古自治区, 陕西省
        grid.performItemClick(null, 1, 0);
        grid.performItemClick(null, 2, 0);
        grid.performItemClick(null, 3, 0);
        assertEquals("内蒙古自治区", ((TextView) picker.findViewById(R.id.tv_city3)).getText().toString());
        grid.performItemClick(null, 4, 0);
        assertEquals("最多能选择3个城市", ShadowToast.getTextOfLatestToast());
        picker.findViewById(R.id.ll_city1).performClick();
        picker.findViewById(R.id.confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList("4", "5"), (List<?>) shadowOf(picker).getResultIntent().getSerializableExtra("allId"));
    }

    /** The score and cooperation pop-ups report the row tapped and close on the outside. */
    @Test
    public void popUpFilters() {
        Activity host = Driver.open(new Intent(RuntimeEnvironment.getApplication(), ProvinceActivity.class));
        int[] picked = new int[2];
        FindCarPopScoreWindows score = new FindCarPopScoreWindows(host, host.findViewById(R.id.fl_back), i -> picked[0] = i);
        score.showSocrePopupWindow(0);
        score.getPopupWindow().getContentView().findViewById(R.id.item2).performClick();
        FindCarPopCooperativeOverWindows cooperation = new FindCarPopCooperativeOverWindows(host,
                host.findViewById(R.id.fl_back), i -> picked[1] = i);
        cooperation.showSocrePopupWindow(1);
        cooperation.getPopupWindow().getContentView().findViewById(R.id.item1).performClick();
        assertEquals(4, picked[0]);
        assertEquals(2, picked[1]);
        cooperation.getPopupWindow().getContentView().findViewById(R.id.rootWindows).performClick();
        assertFalse(cooperation.getPopupWindow().isShowing());
        assertTrue(score.getPopupWindow().isShowing());
    }
}
