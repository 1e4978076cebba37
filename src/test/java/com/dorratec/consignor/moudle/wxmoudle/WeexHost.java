package com.dorratec.consignor.moudle.wxmoudle;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.moudle.TabHostFragment;
import com.dorratec.consignor.moudle.wxmoudle.module.WxEventModule;
import com.taobao.weex.WXSDKInstance;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/** The seeded certified shipper logged in, on the main screen, with a tab's weex page rendered. */
final class WeexHost {
    private WeexHost() {
    }

    static TabHostFragment openMain() {
        Accounts.login(RuntimeEnvironment.getApplication());
        return Driver.open(new Intent(RuntimeEnvironment.getApplication(), TabHostFragment.class));
    }

    /** The weex instance of a tab page, once the page has rendered. */
    static WXSDKInstance rendered(WexBaseSuperFragment tab) {
        WXSDKInstance[] instance = new WXSDKInstance[1];
        assertTrue(Driver.settle(() -> (instance[0] = instanceOf(tab)) != null && instance[0].getBundleUrl() != null
                && ((android.view.ViewGroup) tab.getView().findViewById(com.dorratec.consignor.R.id.container)).getChildCount() > 0));
        return instance[0];
    }

    static WXSDKInstance instanceOf(WexBaseSuperFragment tab) {
        try {
            Field f = WexBaseSuperFragment.class.getDeclaredField("mWXSDKInstance");
            f.setAccessible(true);
            return (WXSDKInstance) f.get(tab);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The `event` module the page's JS calls. */
    static WxEventModule event(WXSDKInstance instance) {
        return (WxEventModule) instance.getModule("event");
    }
}
