/*
 * Exercises the password-change screen against the backend with a freshly created account. The
 * form is submitted three times: with a mismatched confirmation, with a wrong old password, and
 * then correctly. Each outcome is read from the latest toast or from the next started activity.
 */
package com.dorratec.consignor.moudle.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.storage.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class PasswordSettingActivityTest {

    /**
     * Fills all three fields before every press, so text from an earlier submission never carries
     * into the next one.
     */
    private static void submit(PasswordSettingActivity a, String old, String next, String confirm) {
        ((EditText) a.findViewById(R.id.cet_old_password)).setText(old);
        ((EditText) a.findViewById(R.id.cet_new_password)).setText(next);
        ((EditText) a.findViewById(R.id.cet_confirm_password)).setText(confirm);
        a.findViewById(R.id.btn_modify).performClick();
    }

    @Test
    public void changesThePasswordWithTheOldOne() {
        Context ctx = RuntimeEnvironment.getApplication();
        User user = Accounts.fresh(ctx);
        PasswordSettingActivity a = Robolectric.buildActivity(PasswordSettingActivity.class).setup().get();

        // New and confirm differ in their last digit, so the screen rejects the input with the
        // mismatch string from resources.
        submit(a, "123456", "654321", "654322");
        assertEquals(ctx.getString(R.string.twice_password_isnot_same), ShadowToast.getTextOfLatestToast());

        submit(a, "000000", "654321", "654321");
        // This rejection comes back asynchronously, so Driver.settle polls until the latest toast
        // carries the literal error text.
        assertTrue(Driver.settle(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));

        submit(a, "123456", "654321", "654321");
        // A successful change sends the user on to the login screen.
        assertEquals(LoginActivity.class, Driver.next(a).getClass());
        // Logging in again with the new password checks that the change took effect for the
        // account.
        Accounts.login(ctx, user.getPhone(), "654321");
    }
}
