/*
 * Saves and loads objects in SharedPreferences as AES-encrypted JSON, one entry per class name
 * within a named preference file. Every read and write derives the AES password as the MD5 of the
 * device UUID string joined with the static key. setKey or initPreferences must therefore be
 * called with the same value before saving and loading, or stored entries cannot be decrypted.
 * cleanObj overwrites an entry with a freshly constructed default object.
 */
package com.cx.tools.utlis;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.cx.tools.aescrypt.AESCrypt;
import com.google.gson.Gson;

import java.security.GeneralSecurityException;

/**
 * SharedPerferences encrypted utils
 */
public class Preferences {

    private static String key = "";

    public static void setKey(String key) {
        Preferences.key = key;
    }

    public static void initPreferences(String key) {
        // Stores the MD5 of the key, while setKey stores it as given, so the two do not produce
        // the same password for the same input.
        Preferences.key = MD5.GetMD5Code(key);
    }

    /**
     * 保存javabean对象
     *
     * @param context
     * @param prefrenceName
     * @param obj
     * @return
     */
    public static <T> boolean saveObj(Context context, String prefrenceName, T obj) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(prefrenceName,
                    Context.MODE_PRIVATE);
            Editor editor = preferences.edit();
            Gson gson = new Gson();
            String str = gson.toJson(obj);
            /**
             * 采用AES加密
             */
            String encodeStr = AESCrypt
                    .encrypt(MD5.GetMD5Code(new DeviceUuidFactory(context).getDeviceUuid().toString() + key), str);
            // The entry name is the runtime class name, so a second object of the same class
            // replaces the first; a null obj fails here and returns false.
            editor.putString(obj.getClass().getName(), encodeStr);
            editor.commit();
            return true;
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            // Other failures return false without printing.
            return false;
        }
    }


    /**
     * 获取javabean对象
     *
     * @param context
     * @param prefrenceNanme
     * @param objClass
     * @return
     */
    public static <T> T getObj(Context context, String prefrenceNanme, Class<T> objClass) {
        T t = null;
        try {
            SharedPreferences preferences = context.getSharedPreferences(prefrenceNanme,
                    Context.MODE_PRIVATE);
            String name = objClass.getName();
            String value = preferences.getString(name, null);

            // A missing entry leaves t null; so does any decryption or parsing failure, since the
            // catch below swallows it.
            if (!TextUtils.isEmpty(value)) {
                /**
                 * AES解码
                 */
                String decodeStr = AESCrypt.decrypt(MD5.GetMD5Code(new DeviceUuidFactory(context).getDeviceUuid().toString() + key), value);
                t = new Gson().fromJson(decodeStr, objClass);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return t;
    }

    /**
     * 用新建的默认对象覆盖已保存的对象
     *
     * @param context
     * @param prefrenceNanme
     * @param objClass
     * @return
     */
    public static <T> Boolean cleanObj(Context context, String prefrenceNanme, Class<T> objClass) {
        SharedPreferences preferences = context.getSharedPreferences(prefrenceNanme,
                Context.MODE_PRIVATE);
        try {
            //创建新对象
            T t = objClass.newInstance();
            Editor editor = preferences.edit();
            Gson gson = new Gson();
            String str = gson.toJson(t);
            // The value written here is AES encrypted, in the same form that saveObj writes.
            String encodeStr = AESCrypt
                    .encrypt(MD5.GetMD5Code(new DeviceUuidFactory(context).getDeviceUuid().toString() + key), str);
            editor.putString(objClass.getName(), encodeStr);
            editor.commit();
            return true;
        } catch (Exception e) {

        }
        return false;
    }

}
