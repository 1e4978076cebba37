/*
 * Lists the classes CacheStorage may store. Each constant returns its class from getValue, which
 * also supplies the class name used in cache keys.
 */
package com.dorratec.consignor.storage;

import com.dorratec.consignor.storage.entity.PublicCache;
import com.dorratec.consignor.storage.entity.TabHostBarCache;

/**
 * 客户缓存类型
 */

public enum CacheStorageType {
    TAB_HOST_BAR_CACHE {
        @Override
        public Class<?> getValue() {
            return TabHostBarCache.class;
        }
    },//TAB控件
    PUBLIC_CACHE {
        @Override
        public Class<?> getValue() {
            return PublicCache.class;
        }
    };//公用

    public abstract Class<?> getValue();

}
