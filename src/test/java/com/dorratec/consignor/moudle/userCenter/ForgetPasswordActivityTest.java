/*
 * Registers an account and goes from the login screen to the forgotten password screen. It
 * requests an SMS code and reads that code from the cache the screen writes. A four-character
 * password is refused, the password is reset to 654321, and a login with it proves the reset.
 */
package com.dorratec.consignor.moudle.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.storage.CacheStorageOld;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class ForgetPasswordActivityTest {

    @Test
    public void resetsTheForgottenPasswordBySms() {
        String phone = Accounts.register();
        LoginActivity login = Driver.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.tv_forget_password).performClick();
        ForgetPasswordActivity forget = Driver.next(login);

        AccountSteps.type(forget, R.id.cet_phone, phone);
        forget.findViewById(R.id.tv_auth_code).performClick();
        // The cache holds this phone only once the code request has been answered, and the code is
        // read from the same cache.
        assertTrue(Driver.settle(() -> phone.equals(CacheStorageOld.getCache(forget).getPhone())));
        AccountSteps.type(forget, R.id.cet_auth_code, CacheStorageOld.getCache(forget).getVerifyCode());

        AccountSteps.type(forget, R.id.cet_new_password, "1234");
        forget.findViewById(R.id.btn_confirm).performClick();
        // "1234" is refused at once with a toast, without waiting on the server.
        assertEquals(forget.getString(R.string.password_greater_than_five), ShadowToast.getTextOfLatestToast());

        AccountSteps.type(forget, R.id.cet_new_password, "654321");
        forget.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Driver.settle(forget::isFinishing));
        // This login succeeds only if the new password reached the server.
        AccountSteps.login(phone, "654321");
    }
}
