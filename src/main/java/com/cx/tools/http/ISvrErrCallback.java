/*
 * Action run, with a Context, for a server code registered with it.
 */
package com.cx.tools.http;

import android.content.Context;

/**
 * 服务器出错发生的回调接口.
 */
public interface ISvrErrCallback {

    void errCallback(Context context);
}
