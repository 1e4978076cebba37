/*
 * Stand-in for the weex engine's module base class (not served by any registry): a module is
 * bound to its WXSDKInstance and gets the activity's result and destroy calls.
 */
package com.taobao.weex.common;

import android.content.Intent;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {

    public WXSDKInstance mWXSDKInstance;

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void onActivityDestroy() {
    }
}
