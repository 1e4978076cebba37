/*
 * Tests the settings screen. The first test registers and logs in a new account and opens settings
 * through the weex event module. It then checks that the password entry launches the
 * forget-password screen and runs the logout dialog twice, cancelling first and confirming second.
 * The second test checks that the about page loads the default domain's about path.
 */
package com.dorratec.consignor.moudle.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.storage.CacheStorage;
import com.dorratec.consignor.storage.CacheStorageType;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.PublicCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class SettingCenterActivityTest {

    @Test
    public void mineOpensSettingsAndLogsOut() {
        String phone = Accounts.register();
        // AccountSteps.login yields the intent for the screen after login, and Driver.open starts
        // it.
        Activity main = Driver.open(AccountSteps.login(phone, "123456"));
        // Settings is reached the way the page's script reaches it, through the module call
        // instead of a view click.
        Driver.weexModule(main).openSetting();
        SettingCenterActivity settings = Driver.next(main);

        settings.findViewById(R.id.ll_password_set).performClick();
        Intent password = shadowOf(settings).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), password.getComponent().getClassName());
        // The forget-password activity also serves this entry. The extra under key "reset" marks
        // it and is checked by its literal value.
        assertEquals("密码设置", password.getStringExtra("reset"));

        settings.findViewById(R.id.tv_exit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        Driver.find(confirm.getWindow().getDecorView(), settings.getString(R.string.cancel)).performClick();
        // Cancelling leaves the stored user in place, shown by the phone still being the
        // registered one.
        assertEquals(phone, UserStorage.getUser(settings).getPhone());

        settings.findViewById(R.id.tv_exit).performClick();
        confirm = ShadowDialog.getLatestDialog();
        // This time the dialog's confirm button is tapped, found by its resource text.
        Driver.find(confirm.getWindow().getDecorView(), settings.getString(R.string.make_sure)).performClick();
        LoginActivity login = Driver.next(settings);
        // Confirmed logout clears the stored user id and the public cache's path URL, and lands on
        // login.
        assertTrue(TextUtils.isEmpty(UserStorage.getUser(login).getUserid()));
        PublicCache domain = (PublicCache) CacheStorage.getCache(login, CacheStorageType.PUBLIC_CACHE);
        assertTrue(TextUtils.isEmpty(domain.getPathUrl()));
    }

    @Test
    public void aboutUsShowsTheDomainsPage() {
        SettingCenterActivity settings = Driver.open(
                new Intent(RuntimeEnvironment.getApplication(), SettingCenterActivity.class));
        settings.findViewById(R.id.ll_about_us).performClick();
        AboutUsActivity about = Driver.next(settings);
        WebView page = about.findViewById(R.id.webview);
        // The page URL is the default domain plus a fixed path, matching how the legal pages are
        // checked.
        assertEquals(AppUtils.getDefaultDomain() + "/whzIcommon/about", shadowOf(page).getLastLoadedUrl());
    }
}
