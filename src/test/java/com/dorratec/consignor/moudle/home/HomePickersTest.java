/*
 * Checks the older goods picker. A category tap opens the name screen, and a name tap finishes it
 * with RESULT_OK. The type screen is then given that result by hand and returns the chosen Twolist
 * in its "two" extra.
 */
package com.dorratec.consignor.moudle.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.entity.response.whzIcommon.WhzIcommon_GetGoodsType_Resp;
import com.dorratec.consignor.moudle.inquiry.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class HomePickersTest {

    @Test
    public void goodsTypeThenNameReturnsTheName() {
        Accounts.login(RuntimeEnvironment.getApplication());
        SelectGoodsTypeActivity type = Robolectric.buildActivity(SelectGoodsTypeActivity.class).setup().get();
        Steps.tapRow(type, R.id.listView, 0);                       // 煤炭
        Intent started = shadowOf(type).getNextStartedActivity();
        // Driver.open builds the name screen from the intent the type screen started, so it
        // receives whatever extras the type tap put in.
        SelectGoodsNameActivity name = Driver.open(started);
        Steps.tapRow(name, R.id.listView, 1);                       // 动力煤
        assertEquals(Activity.RESULT_OK, shadowOf(name).getResultCode());
        // The same started intent is passed back, so the type screen receives the result as the
        // answer to its own request.
        shadowOf(type).receiveResult(started, Activity.RESULT_OK, shadowOf(name).getResultIntent());
        WhzIcommon_GetGoodsType_Resp.Twolist two =
                (WhzIcommon_GetGoodsType_Resp.Twolist) shadowOf(type).getResultIntent().getSerializableExtra("two");
        // Id 12 with 动力煤 is the pair expected for the second name row under 煤炭.
        assertEquals("12 动力煤", two.getLinkageid() + " " + two.getName());
    }
}
