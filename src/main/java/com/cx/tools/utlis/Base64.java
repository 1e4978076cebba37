/*
 * Converts strings to and from Base64 text through UTF-8 bytes, using the BASE64Encoder and
 * BASE64Decoder classes.
 */
package com.cx.tools.utlis;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import java.io.UnsupportedEncodingException;

public class Base64 {

    public static String getBase64(String str)
    {
        byte[] b = null;
        String s = null;
        try {
            b = str.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (b != null)
        {
            s = new BASE64Encoder().encode(b);
            // Any line breaks the encoder inserts are removed, so the result is a single line.
            s = s.replace("\n", "");
        }
        return s;
    }

    public static String getFromBase64(String s)
    {
        byte[] b = null;
        String result = null;
        // Null input, or input that fails to decode, yields null.
        if (s != null)
        {
            BASE64Decoder decoder = new BASE64Decoder();
            try
            {
                b = decoder.decodeBuffer(s);
                result = new String(b, "utf-8");
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return result;
    }
}
