/*
 * Builds order numbers and MD5 keys as plain strings from the caller's inputs. Order numbers join
 * a prefix, the current epoch milliseconds and a zero-padded numeric user id. Keys join the inputs
 * with one of two fixed character constants and return the digest of that text.
 */
package com.dorratec.consignor.pay.utli;

import com.cx.tools.utlis.MD5;

/**
 * 类: OrderNumberUtils </br>
 * 描述: 订单号生成工具类 </br>
 */
public class OrderNumberUtils {

    /**
     * userId must parse as an int or a NumberFormatException is thrown; for example, "42" gives
     * "HZ_<millis>_000000042", and ids longer than nine digits keep every digit.
     */
    public static String createOrderNumber(String userId) {
        StringBuffer arrivalCode = new StringBuffer();
        String sequenceNumberS = String.format("%09d",Integer.parseInt(userId));
        arrivalCode.append("HZ_");
        arrivalCode.append(System.currentTimeMillis());
        arrivalCode.append("_");
        arrivalCode.append(sequenceNumberS);
        return arrivalCode.toString();
    }

    /**
     * Padding here is eight digits, so "42" gives "SMS_<millis>_00000042".
     */
    public static String createSMSOrderNumber(String userId) {
        StringBuffer arrivalCode = new StringBuffer();
        String sequenceNumberS = String.format("%08d",Integer.parseInt(userId));
        arrivalCode.append("SMS_");
        arrivalCode.append(System.currentTimeMillis());
        arrivalCode.append("_");
        arrivalCode.append(sequenceNumberS);
        return arrivalCode.toString();
    }

    //手机号码+密码+
    private static final char[] suffixChars = {'K', 'E', 'Y', '_', 'S', 'U', 'F', 'F', 'I', 'X'};
    private static final char[] separatorChars={'K','E','Y','_','S','E','P'};
    public static String createKey(String isdn, String password, String time) {
        // Inputs are concatenated untrimmed, with the suffix constant last.
        String src = isdn + password + time + new String(suffixChars);
        return MD5.GetMD5Code(src);
    }


    public static String createKey1(String isdn, String password, String time
            , String str) {
        // Each part is trimmed before joining, so a null argument throws NullPointerException; the
        // separator sits between password and time.
        return MD5.GetMD5Code(new StringBuffer().append(isdn
                .trim()).append(password.trim()).append(new String(separatorChars)
                .trim()).append(time.trim()).append(str.trim()).toString());
    }
    public static String createKey2(String str,String str1,String str2) {
        // The separator goes between the second and third values.
        return MD5.GetMD5Code(new StringBuffer().append(str
                .trim()).append(str1.trim()).append(new String(separatorChars)
                .trim()).append(str2.trim()).toString());
    }
    public static String createKey3(String str,String str1) {
        // The separator comes last, after both trimmed values.
        return MD5.GetMD5Code(new StringBuffer().append(str
                .trim()).append( str1.trim()).append(new String(separatorChars)
                .trim()).toString());
    }
}
