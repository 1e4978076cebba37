/*
 * Checks that Preferences.saveObj writes an object under its class name into the named private
 * SharedPreferences file, in a form that contains neither its field names nor its values. It also
 * checks that getObj rebuilds every field under the same key and returns null once a different key
 * is set.
 */
package com.cx.tools.utlis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Preferences: objects go in AES-encrypted and come back whole. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    /**
     * Carries one string and one int field, so the round trip checks both a text and a numeric
     * value.
     */
    public static class Account {
        String phone;
        int logins;
    }

    @Test
    public void savesEncryptedAndReadsBack() {
        Context context = RuntimeEnvironment.getApplication();
        Preferences.initPreferences("app-key");
        Account account = new Account();
        account.phone = "13800000000";
        account.logins = 3;

        assertTrue(Preferences.saveObj(context, "user", account));

        // Reads the raw stored string straight from SharedPreferences, bypassing Preferences, to
        // see what actually lands on disk.
        String stored = context.getSharedPreferences("user", Context.MODE_PRIVATE).getString(Account.class.getName(), null);
        assertFalse(stored.contains("13800000000"));
        // A missing field name shows that the whole serialized form is encrypted, not only the
        // values inside it.
        assertFalse(stored.contains("phone"));
        Account back = Preferences.getObj(context, "user", Account.class);
        assertEquals("13800000000", back.phone);
        assertEquals(3, back.logins);

        // Another key cannot read it.
        Preferences.initPreferences("other-key");
        // With "other-key" set, getObj answers null for the same entry rather than throwing or
        // returning garbage.
        assertNull(Preferences.getObj(context, "user", Account.class));
        // The key is set through static calls, so it is changed away from "other-key" before the
        // test ends.
        Preferences.setKey("");
    }
}
