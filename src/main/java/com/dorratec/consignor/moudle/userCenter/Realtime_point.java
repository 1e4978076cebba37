/*
 * Plain data holder exposing an entity's latest position as a raw, untyped list.
 */
package com.dorratec.consignor.moudle.userCenter;

import java.util.List;

/**
 * 鹰眼实体的实时位置
 */
public class Realtime_point {
    /**
     * [经度, 纬度]
     */
    private List location;

    public List getLocation() {
        return this.location;
    }
}
