/*
 * Thin wrapper over the orhanobut Logger that logs only while Config.isDebug() is true. Each call
 * re-initialises that logger with the tag "uho". It then logs a String as a plain message at the
 * chosen level, and any other non-null object as JSON produced by Gson, which goes through the
 * json call whatever level was asked for.
 */
package com.cx.tools.utlis;

import com.cx.tools.Config;
import com.google.gson.Gson;

public final class Logger {
    public static final String TAG = "uho";

    public static void v(Object object) {
        if(Config.isDebug()) {
            com.orhanobut.logger.Logger.init(TAG);
            // A null object matches neither branch, so nothing is logged for null.
            if (object instanceof String) {
                com.orhanobut.logger.Logger.v((String) object);
            } else if (object instanceof Object) {
                com.orhanobut.logger.Logger.json(getStr(object));
            }
        }
    }

    public static void d(Object object) {
        if(Config.isDebug()) {
            com.orhanobut.logger.Logger.init(TAG);
            if (object instanceof String) {
                com.orhanobut.logger.Logger.d((String) object);
            } else if (object instanceof Object) {
                com.orhanobut.logger.Logger.json(getStr(object));
            }
        }
    }

    public static void i(Object object) {
        if(Config.isDebug()) {
            com.orhanobut.logger.Logger.init(TAG);
            if (object instanceof String) {
                com.orhanobut.logger.Logger.i((String) object);
            } else if (object instanceof Object) {
                com.orhanobut.logger.Logger.json(getStr(object));
            }
        }
    }

    /**
     * Unlike the other methods, the string is neither type-checked nor converted; it goes straight
     * to the json call.
     */
    public static void json(String json) {
        if(Config.isDebug()) {
            com.orhanobut.logger.Logger.init(TAG);
            com.orhanobut.logger.Logger.json(json);
        }
    }

    /**
     * Logs exactly as i(Object) does, under the tag "uho".
     */
    public static void i(Object object, String tag) {
        if(Config.isDebug()) {
            com.orhanobut.logger.Logger.init(TAG);
            if (object instanceof String) {
                com.orhanobut.logger.Logger.i((String) object);
            } else if (object instanceof Object) {
                com.orhanobut.logger.Logger.json(getStr(object));
            }
        }
    }

    public static void w(Object object) {
        if(Config.isDebug()) {
            com.orhanobut.logger.Logger.init(TAG);
            if (object instanceof String) {
                com.orhanobut.logger.Logger.w((String) object);
            } else if (object instanceof Object) {
                com.orhanobut.logger.Logger.json(getStr(object));
            }
        }
    }

    public static void e(Object object) {
        if(Config.isDebug()) {
            com.orhanobut.logger.Logger.init(TAG);
            if (object instanceof String) {
                com.orhanobut.logger.Logger.e((String) object);
            } else if (object instanceof Object) {
                com.orhanobut.logger.Logger.json(getStr(object));
            }
        }
    }

    /**
     * Returns Gson's JSON for the object, or an empty string for null.
     */
    private static String getStr(Object object) {
        Gson gson = new Gson();
        StringBuilder sbStr = new StringBuilder();
        if (object != null) {
            sbStr.append(gson.toJson(object));
        }
        return sbStr.toString();
    }

}
