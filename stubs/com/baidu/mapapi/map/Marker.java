/*
 * Stand-in for the Baidu map SDK's marker (not served by any registry): keeps its position,
 * rotation and icon and draws nothing.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    private final LatLng position;

    private final float rotate;

    private final BitmapDescriptor icon;

    Marker(LatLng position, float rotate, BitmapDescriptor icon) {
        this.position = position;
        this.rotate = rotate;
        this.icon = icon;
    }
}
