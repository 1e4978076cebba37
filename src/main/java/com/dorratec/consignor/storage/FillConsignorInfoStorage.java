/*
 * Persists one ConsignorInfo object in Preferences under the key consignorinfo. getConsignorInfo
 * never returns null because a new empty object replaces a missing one, and clearCache empties the
 * SharedPreferences file of the same name.
 */
package com.dorratec.consignor.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.cx.tools.utlis.Preferences;
import com.dorratec.consignor.storage.entity.ConsignorInfo;

public class FillConsignorInfoStorage {
    public static final String savingName = "consignorinfo";

    public static ConsignorInfo getConsignorInfo(Context context) {
        ConsignorInfo item = Preferences.getObj(context, savingName, ConsignorInfo.class);
        if (item == null) {
            item = new ConsignorInfo();
        }
        return item;
    }

    public static boolean setConsignorInfo(Context context, ConsignorInfo item) {
        // Stores the whole object at once, so to change one field, read it with getConsignorInfo,
        // modify it and save it back.
        return Preferences.saveObj(context, savingName, item);
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void clearCache(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(savingName, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

}
