/*
 * Covers registration end to end and the two legal pages reachable from the register screen. The
 * first test starts at login and follows the register link, which is started for a result. It then
 * requests an SMS code, reads the code back from the old cache, fails once with a wrong code and
 * then succeeds. Finally it hands the register result back to login to check that the phone field
 * is prefilled. The second test opens each web page and checks the URL it loads, including the
 * fallback after a load error.
 */
package com.dorratec.consignor.moudle.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.storage.CacheStorageOld;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void registersWithTheSmsCodeAndPrefillsLogin() {
        // The register link is found by its visible text in the decor view rather than by id.
        LoginActivity login = Driver.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Driver.find(login.getWindow().getDecorView(), login.getString(R.string.register)).performClick();
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        // Login starts register with request code 0. The same started intent is reused later when
        // the result is delivered back.
        assertEquals(0, started.requestCode);
        RegisterActivity register = Driver.open(started.intent);

        String phone = Accounts.freshPhone();
        AccountSteps.type(register, R.id.cet_phone, phone);
        register.findViewById(R.id.tv_auth_code).performClick();
        // The code request finishes off the main thread. Once the cache holds the typed phone, the
        // verify code stored beside it can be read and reused below.
        assertTrue(Driver.settle(() -> phone.equals(CacheStorageOld.getCache(register).getPhone())));
        String code = CacheStorageOld.getCache(register).getVerifyCode();
        AccountSteps.type(register, R.id.cet_password, "123456");

        // A code other than the one issued must be rejected with the verify-code error toast while
        // the screen stays open.
        AccountSteps.type(register, R.id.cet_vercode, "000000");
        register.findViewById(R.id.login).performClick();
        assertEquals(register.getString(R.string.err_tip_input_sure_vercode), ShadowToast.getTextOfLatestToast());

        AccountSteps.type(register, R.id.cet_vercode, code);
        register.findViewById(R.id.login).performClick();
        // With the right code the screen finishes after the server replies, so the check waits
        // rather than asserting at once.
        assertTrue(Driver.settle(register::isFinishing));
        assertEquals(register.getString(R.string.register_successful), ShadowToast.getTextOfLatestToast());
        // Robolectric does not pass results between activities on its own, so register's result
        // intent is delivered to login by hand with RESULT_OK.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        assertEquals(phone, ((EditText) login.findViewById(R.id.cet_phone)).getText().toString());
    }

    @Test
    public void agreementAndPrivacyPagesShowTheDomainsPages() {
        RegisterActivity register = Driver.open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        register.findViewById(R.id.tv_register_agreement).performClick();
        RegistrationAgreementActivity agreement = Driver.next(register);
        WebView page = agreement.findViewById(R.id.webview);
        assertEquals(AppUtils.getDefaultDomain() + "/whzIcommon/protocolBoss", shadowOf(page).getLastLoadedUrl());
        // Reporting a load error to the page's WebViewClient makes it switch to the bundled error
        // page in assets.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "offline", shadowOf(page).getLastLoadedUrl());
        assertEquals("file:///android_asset/loadingError.html", shadowOf(page).getLastLoadedUrl());

        // The privacy link opens a second activity on the same domain with its own path.
        register.findViewById(R.id.tv_zhence).performClick();
        ProtocolPrivacyActivity privacy = Driver.next(register);
        page = privacy.findViewById(R.id.webview);
        assertEquals(AppUtils.getDefaultDomain() + "/whzIcommon/protocolPrivacy", shadowOf(page).getLastLoadedUrl());
    }
}
