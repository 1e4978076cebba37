/*
 * Stands in for the old Decoder.BASE64Decoder Base64 class, which no registry serves: decode
 * only, on android.util.Base64.
 */
package Decoder;

import android.util.Base64;

import java.io.IOException;

public class BASE64Decoder {

    /**
     * Line breaks in the text are skipped. Text that is not Base64 throws IOException.
     */
    public byte[] decodeBuffer(String s) throws IOException {
        try {
            return Base64.decode(s, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
