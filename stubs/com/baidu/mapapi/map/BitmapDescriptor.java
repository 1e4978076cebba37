/*
 * Stand-in for the Baidu map SDK's marker icon (not served by any registry): keeps the drawable
 * resource id it was made from.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
