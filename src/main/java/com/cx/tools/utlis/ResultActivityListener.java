/*
 * Callback receiving one activity result forwarded by ResultActivityAdaptor.
 */
package com.cx.tools.utlis;

import android.content.Intent;

public interface ResultActivityListener {
    void onResult(int requestCode, int resultCode, Intent data);
}
