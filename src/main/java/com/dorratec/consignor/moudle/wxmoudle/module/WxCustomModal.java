/*
 * Weex module whose toast, alert and confirm run on the UI thread. They read their text from the
 * options map through getString and report the pressed button's label back to the script through
 * the JSCallback. Both dialogs are non-cancelable, so the callback fires only from a button press.
 */
package com.dorratec.consignor.moudle.wxmoudle.module;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.Map;

/**
 * 替换 weex 自带的 modal 模块：toast、alert、confirm。
 * 参数 message；alert 的按钮 okTitle(默认"确定")；confirm 另有 cancelTitle(默认"取消")。
 * 回调返回被点的按钮文字。
 */
public class WxCustomModal extends WXModule {

    private static final String OK = "确定";

    private static final String CANCEL = "取消";

    /**
     * duration 秒数，大于 3 时显示长 toast
     */
    @JSMethod(uiThread = true)
    public void toast(Map<String, Object> options) {
        int duration = Toast.LENGTH_SHORT;
        // A missing map or a non-numeric duration keeps the short toast; a number is truncated
        // first, so 3.9 gives 3 and stays short, while 4 turns long.
        Object seconds = options == null ? null : options.get("duration");
        if (seconds instanceof Number && ((Number) seconds).intValue() > 3) {
            duration = Toast.LENGTH_LONG;
        }
        Toast.makeText(mWXSDKInstance.getContext(), getString(options, "message", ""), duration).show();
    }

    @JSMethod(uiThread = true)
    public void alert(Map<String, Object> options, final JSCallback callback) {
        final String okTitle = getString(options, "okTitle", OK);
        // The label captured here is the same string passed to the callback, so a custom okTitle
        // is what the script receives.
        new AlertDialog.Builder(mWXSDKInstance.getContext())
                .setMessage(getString(options, "message", ""))
                .setCancelable(false)
                .setPositiveButton(okTitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            // A null callback is allowed; the button still closes the dialog.
                            callback.invoke(okTitle);
                        }
                    }
                })
                .show();
    }

    @JSMethod(uiThread = true)
    public void confirm(Map<String, Object> options, final JSCallback callback) {
        final String okTitle = getString(options, "okTitle", OK);
        final String cancelTitle = getString(options, "cancelTitle", CANCEL);
        new AlertDialog.Builder(mWXSDKInstance.getContext())
                .setMessage(getString(options, "message", ""))
                .setCancelable(false)
                .setPositiveButton(okTitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.invoke(okTitle);
                        }
                    }
                })
                .setNegativeButton(cancelTitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            // The script tells the two buttons apart only by their labels, so an
                            // okTitle equal to cancelTitle cannot be distinguished.
                            callback.invoke(cancelTitle);
                        }
                    }
                })
                .show();
    }

    private static String getString(Map<String, Object> options, String key, String defaultValue) {
        // Accepts a null map; any non-null value becomes text through String.valueOf, so a number
        // 5 becomes "5".
        Object value = options == null ? null : options.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }
}
