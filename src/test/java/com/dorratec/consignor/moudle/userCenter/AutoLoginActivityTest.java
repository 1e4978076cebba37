package com.dorratec.consignor.moudle.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.TabHostFragment;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

/** A1: the launcher logs a saved user in with the token once the user grants the permissions. */
@RunWith(AppTestRunner.class)
public class AutoLoginActivityTest {

    /** Launches as the OS does; the user grants what the screen asks for but the refused; returns the one next screen. */
    private static String launch(String... refused) {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity auto = Robolectric.buildActivity(AutoLoginActivity.class, launch).setup().get();
        // from here each screen the app starts must be in its manifest (the system's permission screen is not)
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowActivity.PermissionsRequest asked = shadowOf(auto).getLastRequestedPermission();
        if (asked != null) {
            assertEquals(6, asked.requestedPermissions.length);
            shadowOf(auto).getNextStartedActivity(); // the system's permission dialog
            int[] results = new int[asked.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                if (Arrays.asList(refused).contains(asked.requestedPermissions[i])) {
                    results[i] = PackageManager.PERMISSION_DENIED;
                } else {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions[i]);
                }
            }
            auto.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        }
        String next = Driver.next(auto).getClass().getSimpleName();
        Driver.settle(1000, () -> false);
        assertNull("one login, one screen", shadowOf(auto).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        return next;
    }

    @Test
    public void savedTokenOpensTabsBadTokenOpensLogin() {
        User user = Accounts.login(RuntimeEnvironment.getApplication());
        // first start: the screen asks for the six permissions, and logs in once they are granted
        assertEquals(TabHostFragment.class.getSimpleName(), launch());
        assertEquals("2", UserStorage.getUser(RuntimeEnvironment.getApplication()).getStatus());

        user.setToken("stale");
        UserStorage.setUser(RuntimeEnvironment.getApplication(), user);
        // next start: the permissions are held, the stale token is refused
        assertEquals(LoginActivity.class.getSimpleName(), launch());

        // the camera taken back and refused again: the settings dialog, and no login (the stale token would open the login screen)
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        assertEquals(AppSettingsDialogHolderActivity.class.getSimpleName(), launch(Manifest.permission.CAMERA));
        assertNotNull(Driver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(R.string.perm_title_settings_dialog)));
    }
}
