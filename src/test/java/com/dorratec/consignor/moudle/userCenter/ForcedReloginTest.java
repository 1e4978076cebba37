package com.dorratec.consignor.moudle.userCenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.moudle.TabHostFragment;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A8: a call answered with code 4 sends the user back to the login, closing the other screens. */
@RunWith(AppTestRunner.class)
public class ForcedReloginTest {

    @Test
    public void staleTokenOnTheTabsOpensLoginAndClosesThem() {
        User stale = Accounts.login(RuntimeEnvironment.getApplication());
        Accounts.login(RuntimeEnvironment.getApplication()); // the same account logs in on another device
        UserStorage.setUser(RuntimeEnvironment.getApplication(), stale);

        // the first tab asks the server for its page with the stale token
        TabHostFragment tabs = Robolectric.buildActivity(TabHostFragment.class,
                new Intent(RuntimeEnvironment.getApplication(), TabHostFragment.class)).setup().get();
        LoginActivity login = Driver.next(tabs);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您的账号在其他设备登录"));
        assertTrue(login.getIntent().getBooleanExtra(LoginActivity.APPEND_TO_APP_MANAGEIN, false));
        assertTrue(tabs.isFinishing());
        assertFalse(login.isFinishing());
    }
}
