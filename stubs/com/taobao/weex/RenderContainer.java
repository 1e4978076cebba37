/*
 * Stand-in for the weex engine's render container (not served by any registry): an empty
 * FrameLayout that the stand-in WXSDKInstance hands to onViewCreated.
 */
package com.taobao.weex;

import android.content.Context;
import android.widget.FrameLayout;

public class RenderContainer extends FrameLayout {

    public RenderContainer(Context context) {
        super(context);
    }
}
