// Stand-in for Badoo's WeakHandler (not served by any registry): posts runnables to the looper of
// the thread that created it, like android.os.Handler.
package com.badoo.mobile.util;

import android.os.Handler;

public class WeakHandler {

    private final Handler handler = new Handler();

    public final boolean post(Runnable r) {
        return handler.post(r);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(r, delayMillis);
    }
}
