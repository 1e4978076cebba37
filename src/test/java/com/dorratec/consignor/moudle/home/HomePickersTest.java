package com.dorratec.consignor.moudle.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.entity.response.whzIcommon.WhzIcommon_GetGoodsType_Resp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(AppTestRunner.class)
public class HomePickersTest {

    private static ListView loaded(Activity screen) {
        ListView list = screen.findViewById(R.id.listView);
        assertTrue(Driver.settle(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        return list;
    }

    private static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void goodsTypeThenNameReturnsTheName() {
        Accounts.login(RuntimeEnvironment.getApplication());
        SelectGoodsTypeActivity type = Robolectric.buildActivity(SelectGoodsTypeActivity.class).setup().get();
        tap(loaded(type), 0);
        Intent started = shadowOf(type).getNextStartedActivity();
        SelectGoodsNameActivity name = Driver.open(started);
        tap(loaded(name), 0);
        ShadowActivity named = shadowOf(name);
        assertEquals(Activity.RESULT_OK, named.getResultCode());
        shadowOf(type).receiveResult(started, Activity.RESULT_OK, named.getResultIntent());
        WhzIcommon_GetGoodsType_Resp.Twolist two =
                (WhzIcommon_GetGoodsType_Resp.Twolist) shadowOf(type).getResultIntent().getSerializableExtra("two");
        assertNotNull(two.getLinkageid());
    }
}
