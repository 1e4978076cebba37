/*
 * Logs in a registered account and opens the account change screen from the settings. It requests
 * a code for a fresh mobile. With the old mobile typed back, the submit is refused with a toast;
 * with the new one it opens the login screen. A login with the new mobile and the same password
 * proves the change.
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
public class ModifyAccountActivityTest {

    @Test
    public void changesTheMobileAndSendsBackToLogin() {
        String phone = Accounts.register();
        AccountSteps.login(phone, "123456");
        SettingCenterActivity settings = Driver.open(
                new Intent(RuntimeEnvironment.getApplication(), SettingCenterActivity.class));
        settings.findViewById(R.id.ll_edit_Account).performClick();
        ModifyAccountActivity modify = Driver.next(settings);

        String newPhone = Accounts.freshPhone();
        AccountSteps.type(modify, R.id.cet_phone, newPhone);
        modify.findViewById(R.id.tv_auth_code).performClick();
        // The cache holds the new phone only once the code request was answered, and the code is
        // read from it.
        assertTrue(Driver.settle(() -> newPhone.equals(CacheStorageOld.getCache(modify).getPhone())));
        AccountSteps.type(modify, R.id.cet_auth_code, CacheStorageOld.getCache(modify).getVerifyCode());

        // The code was requested for newPhone; submitting with the old number typed in is refused
        // with the toast checked below.
        AccountSteps.type(modify, R.id.cet_phone, phone);
        modify.findViewById(R.id.btn_modify).performClick();
        assertEquals(modify.getString(R.string.err_tip_please_input_submit_phone_number),
                ShadowToast.getTextOfLatestToast());

        AccountSteps.type(modify, R.id.cet_phone, newPhone);
        modify.findViewById(R.id.btn_modify).performClick();
        // A successful change opens the login screen rather than returning to the settings.
        assertEquals(LoginActivity.class, Driver.next(modify).getClass());
        AccountSteps.login(newPhone, "123456");
    }
}
