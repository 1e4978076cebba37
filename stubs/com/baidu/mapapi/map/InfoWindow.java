/*
 * Stand-in for the Baidu map SDK's info window (not served by any registry): a view shown above
 * a point, lifted by yOffset pixels. The stand-in map keeps it and draws nothing.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    private final View view;

    private final LatLng position;

    private final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }
}
