/*
 * Stand-in for the Baidu LBS trace client (not served by any registry). There is no trace
 * service, so it holds no entity data: every entity list query is answered at once, through the
 * listener, with an empty list.
 */
package com.baidu.trace;

import android.content.Context;

public class LBSTraceClient {

    public LBSTraceClient(Context context) {
    }

    public void queryEntityList(long serviceId, String entityNames, String columnKey, int returnType,
                                int activeTime, int pageSize, int pageIndex, OnEntityListener listener) {
        listener.onQueryEntityListCallback("{\"entities\":[]}");
    }
}
