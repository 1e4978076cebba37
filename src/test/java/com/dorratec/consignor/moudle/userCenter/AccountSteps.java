/*
 * Drives the login screen through its phone and password fields and its login button, so that
 * tests which change an account can log in again. login opens LoginActivity, fills both fields
 * with type and clicks, then waits with Driver.settle. Only after that wait does it read which
 * activity the screen started, and it returns that intent for the main tabs. Other tests also call
 * type directly to fill any field by its id.
 */
package com.dorratec.consignor.moudle.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.TabHostFragment;
import com.dorratec.consignor.storage.UserStorage;

import org.robolectric.RuntimeEnvironment;

/** The login screen driven as a user would, for the tests that change an account. */
final class AccountSteps {
    private AccountSteps() {
    }

    /** Logs in on the login screen; returns the main screen it starts. */
    static Intent login(String phone, String password) {
        LoginActivity login = Driver.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.cet_phone, phone);
        type(login, R.id.cet_password, password);
        login.findViewById(R.id.login).performClick();
        // Both conditions must hold: the screen finishing is not enough, because the stored user
        // must also carry this phone, so a user left in storage by an earlier account cannot
        // satisfy the wait.
        assertTrue("login " + phone, Driver.settle(() -> login.isFinishing()
                && phone.equals(UserStorage.getUser(login).getPhone())));
        // The started activity is read only after the wait, when the login has finished and the
        // next screen has been started.
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(TabHostFragment.class.getName(), main.getComponent().getClassName());
        return main;
    }

    /**
     * The id must name an EditText, or the cast throws ClassCastException.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
