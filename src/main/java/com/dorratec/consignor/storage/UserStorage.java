/*
 * Stores the signed-in User in Preferences under the key user and derives error messages from it.
 * getUser always yields an object, updateToken rewrites the whole saved user with a new token, and
 * clearUser wipes the user file. getStatusNote turns a comma-separated list of status codes into
 * text using the JSON code-to-message map that getStatusNoteList parses from the user's
 * statusNoteBs field.
 */
package com.dorratec.consignor.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.cx.tools.utlis.Preferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorratec.consignor.storage.entity.User;

import java.lang.reflect.Type;
import java.util.Map;

public class UserStorage {
    public static final String savingName = "user";

    public static User getUser(Context context) {
        User item = Preferences.getObj(context, savingName, User.class);
        if (item == null) {
            item = new User();
        }
        return item;
    }

    public static void updateToken(Context context, String token) {
        // This is a read-modify-write: fields other than the token are saved back as they were
        // read. When no user is stored, a new empty User carrying only the token is saved.
        User user = getUser(context);
        user.setToken(token);
        setUser(context, user);
    }

    public static boolean setUser(Context context, User item) {
        return Preferences.saveObj(context, savingName, item);
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void clearUser(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(savingName, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 根据错误码，获取具体错误消息
     */
    public static String getStatusNote(Context context, String code) {
        StringBuffer buffer = new StringBuffer();
        try {
            Map<String, String> map = getStatusNoteList(context);
            if (map == null || TextUtils.isEmpty(code)) {
                return buffer.toString();
            }

            // Example: with the map {"101":"A","102":"B"} and code "101,999,102", the unknown 999
            // is skipped and the result is "A\nB\n". Each note ends with a newline, and codes are
            // matched exactly, including any spaces.
            String[] codes = code.split(",");
            if (codes == null || codes.length <= 0) {
                return buffer.toString();
            }
            for (String singleCode : codes) {
                String statusNote = map.get(singleCode);
                if (TextUtils.isEmpty(statusNote)) {
                    continue;
                }
                buffer.append(statusNote).append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer.toString();
    }

    /**
     * 获取错误消息集合
     */
    public static Map<String, String> getStatusNoteList(Context context) {
        Map<String, String> map = null;
        User user = getUser(context);
        if (user == null || TextUtils.isEmpty(user.getStatusNoteBs())) {
            return map;
        }
        Gson gson = new Gson();
        Type gsonType = new TypeToken<Map<String, String>>() {
        }.getType();
        // Malformed JSON makes fromJson throw here. getStatusNote catches it, but other callers
        // receive the exception.
        map = gson.fromJson(user.getStatusNoteBs(), gsonType);
        return map;
    }
}
