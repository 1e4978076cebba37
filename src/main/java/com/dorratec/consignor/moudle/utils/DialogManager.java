/*
 * Tracks dialogs so that callers can ask whether any of them is on screen and close them together.
 * Queue.add keys each object by its hashCode in a WeakHashMap, isShow checks isShowing for the
 * three dialog types it knows, and destroy dismisses each entry that is an android Dialog.
 * PushDispatcher uses isShow to hold back the next push while a dialog is up.
 */
package com.dorratec.consignor.moudle.utils;

import android.app.Dialog;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class DialogManager {
    public static final String tag = "DialogManager";

    public interface Callback {

        void doIt();
    }

    public static class Queue {
        /**
         * 弹窗队列
         */
        private WeakHashMap<Integer, Object> maps = new WeakHashMap<Integer, Object>();

        /**
         * Strong references to the keys in maps, so entries are not collected while tracked.
         */
        private final Set<Integer> keys = new HashSet<Integer>();

        public void add(Object o) {

            // Null objects and objects whose hashCode is 0 are ignored; two objects with the same
            // hashCode share one key, so the later one replaces the earlier.
            if (o == null || o.hashCode() == 0) {
                return;
            }
            Integer key = o.hashCode();
            keys.add(key);
            maps.put(key, o);
        }

        /**
         * Returns true at the first entry found showing; objects of any other type are skipped, so
         * an empty queue or one with only hidden dialogs returns false.
         */
        public boolean isShow() {

            if (maps != null && maps.size() > 0) {
                for (Map.Entry<Integer, Object> entry : maps.entrySet()) {
                    if (entry.getValue() instanceof SweetAlertDialog) {
                        if (((SweetAlertDialog) entry.getValue()).isShowing()) {
                            Log.d(tag, " sweetAlertDialog is show !");
                            return true;
                        }
                    } else if (entry.getValue() instanceof MaterialDialog) {
                        if (((MaterialDialog) entry.getValue()).isShowing()) {
                            Log.d(tag, " MaterialDialog is show !");
                            return true;
                        }
                    } else if (entry.getValue() instanceof Dialog) {
                        if (((Dialog) entry.getValue()).isShowing()) {
                            Log.d(tag, " MaterialDialog is show !");
                            return true;
                        }
                    }
                }
            }
            Log.d(tag, "  dialog not show !");
            return false;
        }

        /**
         * Entries are dismissed but not removed, so isShow afterwards finds them not showing
         * rather than missing.
         */
        public void destroy() {
            if (maps != null && maps.size() > 0) {
                for (Map.Entry<Integer, Object> entry : maps.entrySet()) {
                    if (entry.getValue() instanceof Dialog) {
                        ((Dialog) entry.getValue()).dismiss();
                    }
                }
            }
        }
    }
}
