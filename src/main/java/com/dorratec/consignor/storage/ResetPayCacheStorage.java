/*
 * Holds one ResetPayPwdCache object in Preferences under the key ResetPayPwdCache, which callers
 * read, replace or wipe as a whole.
 */
package com.dorratec.consignor.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.cx.tools.utlis.Preferences;
import com.dorratec.consignor.storage.entity.ResetPayPwdCache;

public class ResetPayCacheStorage {
    public static final String savingName = "ResetPayPwdCache";

    public static ResetPayPwdCache getCache(Context context) {
        // Missing data yields a new empty ResetPayPwdCache, so callers never receive null from
        // getCache.
        ResetPayPwdCache item = Preferences.getObj(context, savingName, ResetPayPwdCache.class);
        if (item == null) {
            item = new ResetPayPwdCache();
        }
        return item;
    }

    public static boolean setCache(Context context, ResetPayPwdCache item) {
        return Preferences.saveObj(context, savingName, item);
    }

    public static void clearCache(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(savingName, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

}
