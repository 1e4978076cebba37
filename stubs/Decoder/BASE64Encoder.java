/*
 * Stands in for the old Decoder.BASE64Encoder Base64 class, which no registry serves: encode
 * only, on android.util.Base64.
 */
package Decoder;

import android.util.Base64;

public class BASE64Encoder {

    /**
     * Base64 of the bytes, split into lines of 76 characters.
     */
    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
