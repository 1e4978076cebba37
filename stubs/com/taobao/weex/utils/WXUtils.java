/*
 * Stand-in for the weex engine's value helpers (not served by any registry): reads a number or a
 * flag from a property value that JS passed as a number or a string.
 */
package com.taobao.weex.utils;

public class WXUtils {

    public static float getFloat(Object value) {
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        return Float.parseFloat(String.valueOf(value).trim());
    }

    public static int getInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return (int) Float.parseFloat(String.valueOf(value).trim());
    }

    public static Boolean getBoolean(Object value, Boolean df) {
        if (value == null) {
            return df;
        }
        return Boolean.parseBoolean(String.valueOf(value).trim());
    }
}
