/*
 * Two static helpers: getTestUrl joins the configured default domain with one of the demo page
 * paths, and ConvertObjToMap uses reflection to copy an object's own declared fields, keyed by
 * field name, into a map. Neither keeps state.
 */
package com.dorratec.consignor.moudle.wxmoudle;

import com.dorratec.consignor.app.AppUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class Utils
{
    /**
     * Indexes 1 to 4 append a page path. Any other index returns the bare default domain. Example:
     * 2 gives domain + "/vue/weex/version-dorratec/huozhu/index/routeManager.js".
     */
    public static String getTestUrl(int index)
    {
        StringBuffer url = new StringBuffer();
        url.append(AppUtils.getDefaultDomain());
        switch (index)
        {
            case 1:
                url.append(Constant.demoUrl.FRAGMENT_ONE_PATH);
                break;

            case 2:
                url.append(Constant.demoUrl.FRAGMENT_TWO_PATH);
                break;

            case 3:
                url.append(Constant.demoUrl.FRAGMENT_THREE_PATH);
                break;

            case 4:
                url.append(Constant.demoUrl.FRAGMENT_FOUR_PATH);
                break;
        }
        return url.toString();
    }


    /**
     * 将obj 的字段转换为 map
     */
    public static Map<String, Object> ConvertObjToMap(Object obj)
    {
        Map<String, Object> reMap = new HashMap<>();
        // Null input gives null rather than an empty map; the map allocated above is discarded.
        if (obj == null)
            return null;
        // Only fields declared by the runtime class itself are copied, static ones included;
        // inherited fields are not.
        Field[] fields = obj.getClass().getDeclaredFields();
        try
        {
            for (int i = 0; i < fields.length; i++)
            {
                try
                {
                    Field f = obj.getClass().getDeclaredField(fields[i].getName());
                    // This is needed to read private fields; a field that still fails is printed
                    // and skipped, and the remaining fields are still copied.
                    f.setAccessible(true);
                    reMap.put(fields[i].getName(), f.get(obj));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch (SecurityException e)
        {
            e.printStackTrace();
        }
        return reMap;
    }
}
