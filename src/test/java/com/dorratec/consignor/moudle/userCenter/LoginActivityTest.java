/*
 * Drives LoginActivity directly. The seeded account 13800000001 with password 123456 reaches the
 * tabs and stores user 1001 with status "2" and a non-empty token. In the second test an empty
 * phone, a short phone and a five-character password are each refused with a toast. A wrong
 * password is refused by the server: no screen starts, the login screen stays open and the button
 * is enabled.
 */
package com.dorratec.consignor.moudle.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.TabHostFragment;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A2: the login screen as AutoLoginActivity opens it: getPath, then login, then the main tabs. */
@RunWith(AppTestRunner.class)
public class LoginActivityTest {

    /**
     * Each call builds and sets up a new login screen.
     */
    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    }

    /**
     * Unlike AccountSteps.type, this fills both fields and also submits.
     */
    private static void type(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.cet_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.cet_password)).setText(password);
        login.findViewById(R.id.login).performClick();
    }

    @Test
    public void seededAccountReachesTheTabs() {
        // The stored user is cleared so that the user read afterwards can only come from this
        // login.
        UserStorage.clearUser(RuntimeEnvironment.getApplication());
        LoginActivity login = open();
        type(login, "13800000001", "123456");
        assertEquals(TabHostFragment.class, Driver.next(login).getClass());
        assertTrue(login.isFinishing());
        User user = UserStorage.getUser(RuntimeEnvironment.getApplication());
        assertEquals("1001", user.getUserid());
        assertEquals("2", user.getStatus());
        assertTrue(user.getToken().length() > 0);
    }

    /** The input checks refuse before the server (which would disable the button), a wrong password by it. */
    @Test
    public void inputChecksAndWrongPasswordAreRefused() {
        LoginActivity login = open();
        type(login, "", "123456");
        assertEquals(login.getString(R.string.phone_isnot_null), ShadowToast.getTextOfLatestToast());
        // "1380000" has 7 digits, short of the 11 in "13800000001", so the phone length toast
        // appears.
        type(login, "1380000", "123456");
        assertEquals(login.getString(R.string.phone_isnot_length), ShadowToast.getTextOfLatestToast());
        // "12345" is five characters and is refused by the password length check.
        type(login, "13800000001", "12345");
        assertEquals(login.getString(R.string.err_tip_pwd_not_length), ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.login).isEnabled());

        type(login, "13800000001", "654321");
        // The server's refusal arrives asynchronously, so the toast is polled for.
        assertTrue(Driver.settle(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.login).isEnabled());
    }
}
