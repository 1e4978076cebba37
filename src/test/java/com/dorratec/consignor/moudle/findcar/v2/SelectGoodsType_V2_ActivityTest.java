/*
 * Covers the weex goods picker, which chains two screens: the category screen that the module
 * starts for result, and a weight screen that the category screen starts in turn. Results are
 * passed back by hand from the innermost screen outward: weight to goods through receiveResult,
 * then goods to the module through onActivityResult, the order the system would use. A second test
 * swaps the backend's goods-type list for one whose first type has no sub-types, and restores the
 * old list in a finally block so later tests see the usual data.
 */
package com.dorratec.consignor.moudle.findcar.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.inquiry.Steps;
import com.dorratec.consignor.moudle.wxmoudle.module.WxEventModule;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class SelectGoodsType_V2_ActivityTest {

    /** The weex publish page's goods: category from the server, then the weight, back as a result. */
    @Test
    public void pickGoodsForWeex() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WxEventModule module = Driver.weexModule(page);
        Driver.JsAnswer js = new Driver.JsAnswer();
        module.selectCargoCategory(js);
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        Activity goods = Driver.open(started.intent);
        // Type row 1 and then name row 0 lead to cargo id 21, 铁矿石, which the last assert checks;
        // the name tap opens the weight screen for result.
        Steps.tapRow(goods, R.id.list_goods_Type, 1);
        Steps.tapRow(goods, R.id.list_good_name, 0);
        ShadowActivity.IntentForResult toWeight = shadowOf(goods).getNextStartedActivityForResult();
        Activity weight = Driver.open(toWeight.intent);

        ((EditText) weight.findViewById(R.id.goods_weight)).setText("0");
        // A weight of 0 is refused with a toast and leaves the weight screen open.
        Driver.tapText(weight.getWindow().getDecorView(), "保存");
        assertEquals("货物吨位必须大于0吨", ShadowToast.getTextOfLatestToast());

        ((EditText) weight.findViewById(R.id.goods_weight)).setText("25.5");
        // 25.5 passes the check, so saving sets the weight screen's result.
        Driver.tapText(weight.getWindow().getDecorView(), "保存");
        // Handing the weight result to the goods screen lets it set its own result, which the
        // module then reads.
        shadowOf(goods).receiveResult(toWeight.intent, shadowOf(weight).getResultCode(), shadowOf(weight).getResultIntent());
        module.onActivityResult(started.requestCode, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        Map<?, ?> map = (Map<?, ?>) js.last();
        // The three fields are joined into one string so that a single assert reports them all on
        // failure.
        assertEquals("21 铁矿石 25.5", map.get("cargoId") + " " + map.get("cargoName") + " " + map.get("cargoWeight"));
    }

    /** A first type without sub-types still lists every type. */
    @Test
    public void firstTypeWithoutSubTypes() {
        // swapGoodsTypes returns the list it replaced, which the finally block puts back even if
        // the assert fails.
        String before = AppTestRunner.BACKEND.swapGoodsTypes("[{\"name\":\"其他\",\"linkageid\":\"9\",\"twolist\":[]},"
                + "{\"name\":\"矿石\",\"linkageid\":\"2\",\"twolist\":[{\"name\":\"铁矿石\",\"linkageid\":\"21\"}]}]");
        try {
            // The screen is built directly, without the module, since only its list is checked.
            Activity goods = Robolectric.buildActivity(SelectGoodsType_V2_Activity.class).setup().get();
            ListView types = goods.findViewById(R.id.list_goods_Type);
            // A count of 2 shows that the empty twolist of the first type does not stop the second
            // type from being listed.
            assertTrue(Driver.settle(() -> types.getAdapter().getCount() == 2));
        } finally {
            AppTestRunner.BACKEND.swapGoodsTypes(before);
        }
    }
}
