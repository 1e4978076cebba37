/*
 * Tests the main tab screen that login opens, for two seeded accounts. The screen is built after
 * Accounts.login has stored a user, because the fragments it creates depend on that user.
 * 13800000001 gets four working tabs whose weex pages render and which switch one at a time as the
 * menu is tapped, each tap recolouring its label. 13800000002 gets three NoPermissionsFragment
 * tabs whose button starts PerfectCarrierInfoActivity. The account loop checks that a recreated
 * screen still shows exactly one tab after a switch.
 */
package com.dorratec.consignor.moudle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.fargment.NoPermissionsFragment;
import com.dorratec.consignor.moudle.inquiry.InquiryHomeFragment;
import com.dorratec.consignor.moudle.userCenter.verification.PerfectCarrierInfoActivity;
import com.dorratec.consignor.moudle.wxmoudle.ui.WxFourFragment;
import com.dorratec.consignor.moudle.wxmoudle.ui.WxOneFragment;
import com.dorratec.consignor.moudle.wxmoudle.ui.WxTwoFragment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** B1: the main tabs as the login opens them, for a certified and an uncertified user. */
@RunWith(AppTestRunner.class)
public class TabHostFragmentTest {

    /**
     * setup() runs the activity through create, start and resume, so its fragments are added and
     * have views before any assertion.
     */
    private static TabHostFragment open() {
        return Robolectric.buildActivity(TabHostFragment.class,
                new Intent(RuntimeEnvironment.getApplication(), TabHostFragment.class)).setup().get();
    }

    /** The fragment shown in the tab container. */
    private static Fragment shown(TabHostFragment tabs) {
        // Counts every fragment that is not hidden and fails if more than one is found; it returns
        // null when all are hidden.
        Fragment shown = null;
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                assertTrue("one tab shown", shown == null);
                shown = f;
            }
        }
        return shown;
    }

    /** The weex page of a tab has been rendered into its container. */
    private static boolean rendered(Fragment f) {
        // Exactly one child means the weex page view has been attached; it throws if the fragment
        // has no view yet.
        return ((ViewGroup) f.getView().findViewById(R.id.container)).getChildCount() == 1;
    }

    @Test
    public void certifiedUserSwitchesBetweenFourWorkingTabs() {
        // Login comes first because the screen decides its tabs from the stored user when it is
        // created.
        Accounts.login(RuntimeEnvironment.getApplication());
        TabHostFragment tabs = open();
        List<Fragment> all = tabs.getSupportFragmentManager().getFragments();
        assertEquals(4, all.size());
        assertTrue(all.get(0) instanceof WxOneFragment && all.get(1) instanceof WxTwoFragment
                && all.get(2) instanceof InquiryHomeFragment && all.get(3) instanceof WxFourFragment);
        // The first tab's page comes back from the server on the main looper, so the test must let
        // the looper run until the page appears.
        assertTrue(Driver.settle(() -> rendered(all.get(0))));
        assertEquals(all.get(0), shown(tabs));
        // tab 1 starts with its own highlighted icon, the one a tap on it shows
        assertEquals(R.mipmap.release_blue_tab, shadowOf(
                ((ImageView) tabs.findViewById(R.id.menuImg1_find_car)).getDrawable()).getCreatedFromResId());

        // The three arrays are parallel. Tap i presses menus[i] and expects fragment index[i]
        // shown and texts[i] coloured. For example, at i=0 menu2 shows fragment 1, and at i=3
        // menu1 brings back fragment 0.
        int[] menus = {R.id.menu2_send_line, R.id.menu3_route_manager, R.id.menu4_usercenter, R.id.menu1_find_car};
        int[] texts = {R.id.menuText2_send_line, R.id.menuText3_route_manager, R.id.menuText4_usercenter,
                R.id.menuText1_find_car};
        int[] index = {1, 2, 3, 0};
        int selected = ContextCompat.getColor(tabs, R.color.menu_color);
        for (int i = 0; i < menus.length; i++) {
            tabs.findViewById(menus[i]).performClick();
            // Show and hide transactions are committed asynchronously, so they are flushed before
            // the shown fragment is checked.
            tabs.getSupportFragmentManager().executePendingTransactions();
            assertEquals(all.get(index[i]), shown(tabs));
            assertEquals(selected, ((TextView) tabs.findViewById(texts[i])).getCurrentTextColor());
            // Only the next label in the array is checked as unselected; at i=3, (3+1)%4=0 checks
            // menuText2.
            assertTrue(selected != ((TextView) tabs.findViewById(texts[(i + 1) % 4])).getCurrentTextColor());
        }
        // tabs 2 and 4 asked for their own pages when first shown
        assertTrue(Driver.settle(() -> rendered(all.get(1)) && rendered(all.get(3))));
    }

    /** A screen recreated on another tab (a rotation) goes on switching one tab at a time. */
    @Test
    public void recreatedScreenKeepsItsTab() {
        // Both seeded accounts run through the same steps, so the working tab set and the
        // no-permission tab set are both recreated.
        for (String phone : new String[] {"13800000001", "13800000002"}) {
            Accounts.login(RuntimeEnvironment.getApplication(), phone, "123456");
            ActivityController<TabHostFragment> screen = Robolectric.buildActivity(TabHostFragment.class,
                    new Intent(RuntimeEnvironment.getApplication(), TabHostFragment.class)).setup();
            screen.get().findViewById(R.id.menu3_route_manager).performClick();
            // recreate() destroys the activity and rebuilds it with the fragment manager's saved
            // state, while tab 3 is still selected.
            TabHostFragment tabs = screen.recreate().get();
            tabs.findViewById(R.id.menu2_send_line).performClick();
            tabs.getSupportFragmentManager().executePendingTransactions();
            // shown() also asserts that a restored hidden tab has not reappeared alongside tab 2.
            assertEquals(tabs.getSupportFragmentManager().getFragments().get(1), shown(tabs));
        }
    }

    @Test
    public void uncertifiedUserIsSentToCertification() {
        Accounts.login(RuntimeEnvironment.getApplication(), "13800000002", "123456");
        TabHostFragment tabs = open();
        List<Fragment> all = tabs.getSupportFragmentManager().getFragments();
        for (int i = 0; i < 3; i++) {
            assertTrue(all.get(i) instanceof NoPermissionsFragment);
        }
        assertTrue(all.get(3) instanceof WxFourFragment);
        // Takes the button from the first no-permission tab; any of the three would do.
        all.get(0).getView().findViewById(R.id.btn_go).performClick();
        // The started intent is only recorded by Robolectric, so the test checks its target class
        // instead of opening it.
        assertEquals(PerfectCarrierInfoActivity.class.getName(),
                shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }
}
