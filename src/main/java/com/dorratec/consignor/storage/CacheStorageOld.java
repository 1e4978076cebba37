/*
 * Saves and loads a single Cache object in Preferences under the fixed key cache, returning a new
 * empty Cache when none is stored.
 */
package com.dorratec.consignor.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.cx.tools.utlis.Preferences;
import com.dorratec.consignor.storage.entity.Cache;

public class CacheStorageOld {
    public static final String savingName = "cache";

    public static Cache getCache(Context context) {
        Cache item = Preferences.getObj(context, savingName, Cache.class);
        if (item == null) {
            item = new Cache();
        }
        return item;
    }

    public static boolean setCache(Context context, Cache item) {
        return Preferences.saveObj(context, savingName, item);
    }

    public static boolean isTablet(Context context) {
        // Masks screenLayout down to its size bits and treats large or extra-large screens as
        // tablets, so a normal phone screen gives false.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void clearCache(Context context) {
        // Empties the SharedPreferences file named by savingName; commit writes the change before
        // returning.
        SharedPreferences preferences = context.getSharedPreferences(savingName, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

}
