/*
 * Keeps one LongData object in Preferences under the key long, handing back a new empty LongData
 * when nothing is stored so callers never receive null.
 */
package com.dorratec.consignor.storage;

import android.content.Context;
import android.content.res.Configuration;

import com.cx.tools.utlis.Preferences;
import com.dorratec.consignor.storage.entity.LongData;

/**
 * 存储长数据
 */

public class LongDataStorage {
    public static final String savingName = "long";

    public static LongData getLongData(Context context) {
        LongData item = Preferences.getObj(context, savingName, LongData.class);
        if (item == null) {
            item = new LongData();
        }
        return item;
    }

    public static boolean setLongData(Context context, LongData item) {
        return Preferences.saveObj(context, savingName, item);
    }

    /**
     * Reports true only for the large and extra-large screen size classes.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
