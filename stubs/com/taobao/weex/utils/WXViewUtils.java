/*
 * Stand-in for the weex engine's size helpers (not served by any registry). The stand-in has no
 * viewport scaling: one weex unit is one pixel.
 */
package com.taobao.weex.utils;

public class WXViewUtils {

    public static float getRealSubPxByWidth(float value) {
        return value;
    }
}
