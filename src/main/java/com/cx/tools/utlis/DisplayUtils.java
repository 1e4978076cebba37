/*
 * Helpers for hiding the soft keyboard and for turning dp into pixels.
 */
package com.cx.tools.utlis;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class DisplayUtils {

    public static void closeKeyboard(Activity activity){
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // Hiding needs the focused view's window token, so nothing happens when no view has focus.
        if(imm.isActive() && focus != null)
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 根据手机屏幕分辨率从dp单位转成px
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dpConvertToPx(Context context, int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to nearest: 3 dp at density 2.625 is
        // 7.875, plus 0.5 gives 8.375, so 8 px where truncation alone would give 7.
        return (int) (dpValue * scale + 0.5f);
    }

}
