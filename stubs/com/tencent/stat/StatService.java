/*
 * Stand-in for Tencent MTA statistics (not served by any registry): page tracking calls that
 * report nothing.
 */
package com.tencent.stat;

import android.content.Context;

public class StatService {

    public static void trackBeginPage(Context context, String pageName) {
    }

    public static void trackEndPage(Context context, String pageName) {
    }
}
