/*
 * Stand-in for the Baidu LBS trace SDK's entity listener (not served by any registry): the
 * answers of LBSTraceClient's entity queries, as JSON text.
 */
package com.baidu.trace;

public interface OnEntityListener {

    void onRequestFailedCallback(String message);

    void onQueryEntityListCallback(String message);

    void onReceiveLocation(TraceLocation location);
}
