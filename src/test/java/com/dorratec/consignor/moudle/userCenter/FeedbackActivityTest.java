/*
 * Logs in a newly registered account and opens the feedback screen from the settings. An empty
 * text is refused with a toast. The test then sends a text and checks that the backend recorded
 * exactly one entry, the Base64 of the text's UTF-8 bytes.
 */
package com.dorratec.consignor.moudle.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.storage.UserStorage;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void sendsTheTextAsBase64() {
        AccountSteps.login(Accounts.register(), "123456");
        SettingCenterActivity settings = Driver.open(
                new Intent(RuntimeEnvironment.getApplication(), SettingCenterActivity.class));
        settings.findViewById(R.id.ll_feedback).performClick();
        FeedbackActivity feedback = Driver.next(settings);

        feedback.findViewById(R.id.btn_confirm).performClick();
        assertEquals(feedback.getString(R.string.feedback_isnot_null), ShadowToast.getTextOfLatestToast());

        String text = "司机到得太晚了";
        AccountSteps.type(feedback, R.id.ClearEditText, text);
        feedback.findViewById(R.id.btn_confirm).performClick();
        // The send is asynchronous; the screen finishes only after the server answers.
        assertTrue(Driver.settle(feedback::isFinishing));
        // A single-element list also shows that the refused empty click sent nothing.
        assertEquals(Collections.singletonList(Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8))),
                AppTestRunner.BACKEND.feedbackOf(UserStorage.getUser(feedback).getUserid()));
    }
}
