/*
 * Checks the weex settlement-rule picker across two openings. On the first opening no rule is
 * ticked, so saving is refused with a toast. After ll_4 is tapped and saved, the result goes to
 * the module, which answers JS with the rule's name and id. On the second opening the fourth
 * rule's tick is visible with the check image and the first stays hidden, which shows the choice
 * was kept.
 */
package com.dorratec.consignor.moudle.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.wxmoudle.module.WxEventModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class SettlementRulesActivityTest {

    /** The weex publish page's settlement rule: the chosen rule answers JS and becomes the default. */
    @Test
    public void pickRuleForWeex() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WxEventModule module = Driver.weexModule(page);
        Driver.JsAnswer js = new Driver.JsAnswer();
        // The same JsAnswer is reused for both openings, so last() always reads the newest answer.
        module.selectCountRule(null, js);
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        Activity rules = Driver.open(started.intent);
        // iv_4 hidden on the first opening means no rule is chosen by default yet.
        assertEquals(View.INVISIBLE, rules.findViewById(R.id.iv_4).getVisibility());
        Driver.tapText(rules.getWindow().getDecorView(), "保存");
        assertEquals("请选择结算规则", ShadowToast.getTextOfLatestToast());

        // Tapping the row ll_4 chooses the fourth rule; the save below then finishes the screen
        // with it.
        rules.findViewById(R.id.ll_4).performClick();
        Driver.tapText(rules.getWindow().getDecorView(), "保存");
        module.onActivityResult(started.requestCode, shadowOf(rules).getResultCode(), shadowOf(rules).getResultIntent());
        // The JS answer is a map of the rule's name and its id, 4, matching the ll_4 row.
        assertEquals("{name=7舍8入, id=4}", String.valueOf(js.last()));

        // the next time the stored rule is already ticked
        module.selectCountRule(null, js);
        // The second request is taken from the page's queue, just as the first one was.
        rules = Driver.open(shadowOf(page).getNextStartedActivityForResult().intent);
        assertEquals(View.VISIBLE, rules.findViewById(R.id.iv_4).getVisibility());
        // getCreatedFromResId confirms the image shown is the check resource, not only that the
        // view is visible.
        assertEquals(R.mipmap.check, shadowOf(((ImageView) rules.findViewById(R.id.iv_4)).getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, rules.findViewById(R.id.iv_1).getVisibility());
    }
}
