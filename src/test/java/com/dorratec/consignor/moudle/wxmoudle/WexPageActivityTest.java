/*
 * Drives one run through the weex sub-page screen. A tab page's event module opens a sub-page, and
 * the test checks the bundle URL and render options that reach it. It then calls the sub-page's
 * own event module as its JS would: to set the title bar, toggle the loading layer, answer a
 * picker, reload, open a page without a bar and go back. Each newly opened page is taken with
 * Driver.next from the activity that opened it, giving the chain main, page, bare. rendered is
 * awaited after every open or reload, before any view is touched.
 */
package com.dorratec.consignor.moudle.wxmoudle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.TabHostFragment;
import com.dorratec.consignor.moudle.wxmoudle.module.WxEventModule;
import com.dorratec.consignor.moudle.wxmoudle.ui.WxOneFragment;
import com.dorratec.consignor.view.layout.TransparentLoadingViewLayout;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Weex sub-pages: opened from a tab page by `event.openURL`, titled and closed by their own JS. */
@RunWith(AppTestRunner.class)
public class WexPageActivityTest {

    /**
     * Waits through Driver.settle until the instance has a bundle URL and its container holds at
     * least one child, so the JS has been loaded and drawn. Querying views before that would see
     * an empty container. It returns the same page so calls can chain.
     */
    private static WexPageActivity rendered(WexPageActivity page) {
        assertTrue(Driver.settle(() -> page.mWXSDKInstance.getBundleUrl() != null
                && page.<android.view.ViewGroup>findViewById(R.id.container).getChildCount() > 0));
        return page;
    }

    @Test
    public void subPagesOpenTitleAndCloseFromTheirJs() {
        TabHostFragment main = WeexHost.openMain();
        WxOneFragment one = (WxOneFragment) main.getSupportFragmentManager().findFragmentByTag(WxOneFragment.class.getName());
        WxEventModule tabEvent = WeexHost.event(WeexHost.rendered(one));
        // The test backend serves the sub-page bundle, and this exact URL is compared with the
        // instance's bundle URL below.
        String url = AppTestRunner.BACKEND.url() + "/vue/weex/version-dorratec/huozhu/index/goodsDetail.js";
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsid", "1");
        // The params passed here are expected back whole under the wxParams render option, next to
        // the user id.
        tabEvent.openURL(url, params);
        WexPageActivity page = rendered(Driver.next(main));
        Map<String, Object> options = page.mWXSDKInstance.getOptions();
        assertEquals(url, page.mWXSDKInstance.getBundleUrl());
        assertEquals(params, options.get("wxParams"));
        assertEquals("1001", options.get("userid"));
        // openURL keeps the native title bar visible, unlike openURLHideNavi further down.
        assertEquals(View.VISIBLE, page.findViewById(R.id.page_title_layout).getVisibility());

        WxEventModule event = WeexHost.event(page.mWXSDKInstance);
        // Only the right item's callback is kept. Two clicks on the right bar must reach it twice,
        // so the callback answers more than once.
        Driver.JsAnswer right = new Driver.JsAnswer();
        event.setNavTitle("货源详情");
        event.setLeftNavItem("", "返回", new Driver.JsAnswer());
        event.setRightNavItem("", "分享", right);
        assertEquals("货源详情", page.<TextView>findViewById(R.id.title_text).getText().toString());
        assertEquals("返回", page.<TextView>findViewById(R.id.title_left_text).getText().toString());
        assertEquals("分享", page.<TextView>findViewById(R.id.title_right_text).getText().toString());
        page.findViewById(R.id.title_right_bar).performClick();
        page.findViewById(R.id.title_right_bar).performClick();
        assertEquals(2, right.values.size());
        TransparentLoadingViewLayout status = page.findViewById(R.id.statusLayout);
        // showHUD and hideHUD switch the status layout's progress layer between VISIBLE and GONE.
        event.showHUD();
        assertEquals(View.VISIBLE, status.getProgressLayout().getVisibility());
        event.hideHUD();
        assertEquals(View.GONE, status.getProgressLayout().getVisibility());
        // a picker opened by the sub-page answers its JS
        Driver.JsAnswer rule = new Driver.JsAnswer();
        event.selectCountRule(new HashMap<>(), rule);
        // The picker starts an activity for result from the sub-page. Feeding back RESULT_OK with
        // settlementRules "1" must reach the JS callback as id "1".
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("text", "不扣款").putExtra("settlementRules", "1"));
        assertEquals("1", ((Map<?, ?>) rule.last()).get("id"));

        String before = page.mWXSDKInstance.getInstanceId();
        // reload renders a fresh instance, so the instance id must differ once rendering settles
        // again.
        event.reload();
        assertNotEquals(before, rendered(page).mWXSDKInstance.getInstanceId());

        // a page without its bar, then back two pages at once
        WeexHost.event(page.mWXSDKInstance).openURLHideNavi(url);
        // openURLHideNavi opens the same bundle with the title bar GONE.
        WexPageActivity bare = rendered(Driver.next(page));
        assertEquals(View.GONE, bare.findViewById(R.id.page_title_layout).getVisibility());
        // goBackWithStep(2) from the bare page finishes it and the page that opened it, but leaves
        // the main screen running.
        WeexHost.event(bare.mWXSDKInstance).goBackWithStep(2);
        assertTrue(bare.isFinishing());
        assertTrue(page.isFinishing());
        assertFalse(main.isFinishing());

        // openURL without params opens a new sub-page from the same tab. goBack and finishCurPage
        // are each checked to finish the page they are called on.
        tabEvent.openURL(url);
        WexPageActivity again = rendered(Driver.next(main));
        WeexHost.event(again.mWXSDKInstance).goBack();
        assertTrue(again.isFinishing());
        tabEvent.openURL(url);
        WexPageActivity last = rendered(Driver.next(main));
        WeexHost.event(last.mWXSDKInstance).finishCurPage();
        assertTrue(last.isFinishing());
    }
}
