/*
 * Stand-in for the weex engine's component base class (not served by any registry): a native
 * view that a bundle's DOM node maps to. The stand-in runs no JS, so no event reaches a script.
 */
package com.taobao.weex.ui.component;

import android.content.Context;
import android.view.View;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.dom.WXDomObject;

import java.util.Map;

public abstract class WXComponent<T extends View> {

    public WXComponent(WXSDKInstance instance, WXDomObject dom, WXVContainer parent) {
    }

    protected abstract T initComponentHostView(Context context);

    /**
     * Returns whether the property was applied; the base applies none.
     */
    protected boolean setProperty(String key, Object param) {
        return false;
    }

    public void fireEvent(String type, Map<String, Object> params) {
    }
}
