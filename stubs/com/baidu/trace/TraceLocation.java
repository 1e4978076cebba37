/*
 * Stand-in for the Baidu LBS trace SDK's location fix (not served by any registry), passed to
 * OnEntityListener.onReceiveLocation.
 */
package com.baidu.trace;

public class TraceLocation {
}
