package com.dorratec.consignor.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.moudle.TabHostFragment;
import com.dorratec.consignor.moudle.userCenter.AutoLoginActivity;
import com.dorratec.consignor.moudle.wxmoudle.WexPageActivity;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** H2: the main screen's push dispatcher shows the newest unread push of the user as a dialog. */
@RunWith(AppTestRunner.class)
public class PushDispatcherTest {

    /**
     * Waits for the dispatcher's dialog with this summary, then taps its confirm button (on each copy: a
     * main thread busy for a few timer ticks, as while the first screen builds, gets one per tick).
     */
    private static void confirm(String summary) {
        List<Dialog> shown = new ArrayList<>();
        assertTrue(Driver.settle(() -> {
            shown.clear();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof SweetAlertDialog && dialog.isShowing() && !find(dialog, summary).isEmpty()) {
                    shown.add(dialog);
                }
            }
            return !shown.isEmpty();
        }));
        for (Dialog dialog : shown) {
            find(dialog, "确定").get(0).performClick();
        }
    }

    private static ArrayList<View> find(Dialog dialog, String text) {
        ArrayList<View> views = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views;
    }

    @Test
    public void noticesLinkedPagesAndTheAuditResultShowAsDialogs() {
        Application app = RuntimeEnvironment.getApplication();
        User user = Accounts.fresh(app);
        String uid = user.getUserid();
        long now = System.currentTimeMillis();
        UhoIntentServiceTest.push(uid, "1", "5", "{\"title\":\"公告\"}", null, now);
        TabHostFragment main = Driver.open(new Intent(app, TabHostFragment.class));

        // 1/5 notice: shown, then marked read
        confirm("内容" + now);
        assertTrue(Driver.settle(() -> PushReceiverMessage.getTopMessage(uid, false) == null));

        // 2/3 arriving while the main screen runs: confirm opens the linked weex page
        UhoIntentServiceTest.push(uid, "2", "3", "{\"goodsid\":\"3001\"}", "http://page/goods.js", now + 1);
        confirm("内容" + (now + 1));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WexPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://page/goods.js", page.getStringExtra("OPEN_URL"));
        assertEquals("3001", ((HashMap<?, ?>) page.getSerializableExtra("wxParams")).get("goodsid"));

        // 1/2 audit refused: the user's status and note change, confirm restarts the app
        UhoIntentServiceTest.push(uid, "1", "2", "{\"status\":\"1\",\"code\":\"2,5\"}", null, now + 2);
        confirm("内容" + (now + 2));
        assertEquals("1", UserStorage.getUser(app).getStatus());
        assertEquals("2,5", UserStorage.getUser(app).getStatusNote());
        assertTrue(main.isFinishing());
        assertEquals(AutoLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(PushReceiverMessage.getTopMessage(uid, false));
    }
}
