/*
 * Android helpers that show one reused Toast, check what kind of characters a string holds, attach
 * input rules to a TextView, and format numbers to two decimals.
 */
package com.dorratec.consignor.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class Utils {
    /**
     * Shared by all calls: it is built once from the first caller's Context, and later calls only
     * change its text before showing it.
     */
    private static Toast toast = null;

    public static void showToast(Context context, String msg) {

        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);

        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * 判断一个字符串是否含有非汉字字符（ASCII 字符或中文符号），空白字符除外
     *
     * @param str 字符串
     * @return 含有此类字符时返回 true
     */
    public static boolean isNotChinese(String str) {
        // Example: "你好 世界" gives false because the space is skipped, while "你好a" or "你好，" give
        // true. An empty string gives false.
        for (char c : str.toCharArray()) {
            if (Character.isWhitespace(c)) { // 是否是空白 包括空格
                continue;
            }
            if (c < 128 || isChinesePunctuation(c)) { // ASCII 字符或中文符号
                return true;
            }
        }
        return false;
    }


    /**
     * This tests Unicode blocks, not punctuation as such: HALFWIDTH_AND_FULLWIDTH_FORMS also holds
     * fullwidth letters and digits such as Ａ, so those count too.
     */
    public static boolean isChinesePunctuation(char c) {// 判断中文的符号
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if (ub == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS) {
            return true;
        }
        return false;
    }

    /// 检测文本 null
    public static String checkIsEmpty(String str) {
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        return "";
    }

    public static void setFilters(TextView editText) {
        editText.setFilters(new InputFilter[]{new CashierInputFilter()});
    }

    public static void firstIsNotZero(TextView editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a text that is exactly 0 is emptied, so a 0 typed first is undone at once,
                // while 05 pasted whole stays. The delete fires this watcher again with empty
                // text, which changes nothing.
                if (s.length() == 1 && "0".equals(s.toString())) {
                    s.delete(0, 1);
                }
            }
        });
    }

    /**
     * Null or blank gives an empty string. Any other text goes through parseDouble outside the
     * try, so non-numeric input throws. Example: 3.456 gives 3.46, and 2 gives 2.00.
     */
    public static String getDecimalFormat(String value) {
        Double p;
        p = 0.00;
        String aa = "";
        if (value != null && !"".equals(value.trim())) {
            p = Double.parseDouble(value);
            DecimalFormat df = new DecimalFormat("##############0.00");
            try {
                aa = df.format(Double.parseDouble(String.valueOf(p)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return aa;
    }


    public static double rounded(double doubleValue) {
        BigDecimal bigDecimal = new BigDecimal(doubleValue);
//四舍五入 保留2位小数
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * The # before the point drops a zero integer part: 0.5 gives .50, and 12 gives 12.00.
     */
    public static String towDecimal(double v) {
        DecimalFormat pricedf = new DecimalFormat("#.00");
        return pricedf.format(v);
    }

    //设置金额 每加三位逗号分隔
    public static String towAmount(double v) {
        // Groups digits by three: 1234567.8 gives 1,234,567.80.
        DecimalFormat df = new DecimalFormat("##,###,###,###,###.00");
        return df.format(v);
    }

}
