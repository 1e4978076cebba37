/*
 * Keeps per-type cache objects in Preferences under an MD5 key built from the class name,
 * optionally prefixed by a user ID so each user gets a separate copy. Readers take a
 * CacheStorageType and writers take the object itself, so the two sides agree only when the
 * object's runtime class is exactly the class the enum entry returns. Every method reports bad
 * input or failures by printing the exception and returning null or false rather than throwing.
 */
package com.dorratec.consignor.storage;

import android.content.Context;
import android.text.TextUtils;

import com.cx.tools.utlis.MD5;
import com.cx.tools.utlis.Preferences;

public class CacheStorage {

    /**
     * 获取缓存数据
     *
     * @param context  运行时上下文
     * @param userID   用户ID
     * @param callType 反射类型
     * @param <T>      数据类型
     * @return 返回该数据类型
     */
    public static <T> T getCache(Context context, String userID, CacheStorageType callType) {
        try {
            if (callType == null) {
                throw new Exception("calltype 实体不能为空");
            }
            if (TextUtils.isEmpty(userID)) {
                throw new Exception("用户ID 不能为空");
            }
            if (context == null) {
                throw new Exception("运行时上下文 context 不能为空");
            }
            // Key example: userID "u1" with PUBLIC_CACHE hashes
            // "u1com.dorratec.consignor.storage.entity.PublicCache", which is the same string that
            // setCache(context, "u1", publicCache) hashes.
            Object obj = Preferences.getObj(context, MD5.GetMD5Code(userID + callType.getValue().getName()), callType.getValue());
            if (obj == null) {
                // With nothing stored, a new empty instance is built through the no-argument
                // constructor. If that constructor is missing or not accessible, the exception is
                // caught and null comes back.
                return (T) callType.getValue().newInstance();
            } else return (T) obj;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存缓存数据
     *
     * @param context 运行时上下文
     * @param userID  用户ID
     * @param t       数据内容
     * @param <T>     数据类型
     * @return 保存是否成功
     */
    public static <T> boolean setCache(Context context, String userID, T t) {
        try {
            if (t == null) {
                throw new Exception("运行时上下文 context 不能为空");
            }
            if (TextUtils.isEmpty(userID)) {
                throw new Exception("用户ID 不能找到");
            }
            boolean isExist = false;
            String className = t.getClass().getName();//获取类名
            // The loop only sets isExist; when no entry sets it, the save is refused and false is
            // returned.
            for (CacheStorageType billTypeField : CacheStorageType.values()) {
                if (billTypeField.getValue().getName() == className) {
                    isExist = true;
                }
            }
            if (!isExist) {
                throw new Exception("不能找到缓存匹配项，请检查CacheStorageType 类");
            }
            // The key comes from the runtime class, so a subclass of a listed type is saved under
            // a key that the enum-based getCache never reads.
            return Preferences.saveObj(context, MD5.GetMD5Code(userID + t.getClass().getName()), t);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 获取缓存数据
     *
     * @param context  运行时上下文
     * @param callType 反射类型
     * @param <T>      数据类型
     * @return 返回该数据类型
     */
    public static <T> T getCache(Context context, CacheStorageType callType) {
        try {
            if (callType == null) {
                throw new Exception("calltype 实体不能为空");
            }
            if (context == null) {
                throw new Exception("运行时上下文 context 不能为空");
            }
            // Unlike the user variant, this key omits the user ID, so the value is shared by every
            // user and kept apart from the per-user copy of the same type.
            Object obj = Preferences.getObj(context, MD5.GetMD5Code(callType.getValue().getName()), callType.getValue());
            if (obj == null) {
                return (T) callType.getValue().newInstance();
            } else return (T) obj;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存缓存数据
     *
     * @param context 运行时上下文
     * @param t       数据内容
     * @param <T>     数据类型
     * @return 保存是否成功
     */
    public static <T> boolean setCache(Context context, T t) {
        try {
            if (t == null) {
                throw new Exception("运行时上下文 context 不能为空");
            }
            boolean isExist = false;
            String className = t.getClass().getName();//获取类名
            for (CacheStorageType billTypeField : CacheStorageType.values()) {
                if (billTypeField.getValue().getName() == className) {
                    isExist = true;
                }
            }
            if (!isExist) {
                throw new Exception("不能找到缓存匹配项，请检查CacheStorageType 类");
            }
            return Preferences.saveObj(context, MD5.GetMD5Code(t.getClass().getName()), t);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


}
