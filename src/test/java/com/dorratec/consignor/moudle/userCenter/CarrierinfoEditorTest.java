/*
 * Reaches the editor from the mine page's event module through the certification screen. It
 * uploads two photos, sets the name and the shipper type, and checks the ID number rule through
 * the ID keyboard before saving. upload walks the photo chooser and album results by hand, feeding
 * a generated JPEG through the content resolver. It then blocks until the stored user field holds
 * a backend URL that can be read. key taps a keyboard key found by its text.
 */
package com.dorratec.consignor.moudle.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.userCenter.verification.CarrierinfoEditorActivity;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;
import com.dorratec.consignor.view.ChoosePicActivity;
import com.dorratec.consignor.moudle.wxmoudle.module.WxEventModule;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** G2: from the certification screen, the shipper's name, ID number and photos are filled in. */
@RunWith(AppTestRunner.class)
public class CarrierinfoEditorTest {

    @Test
    public void editIdentityAndUploadPhotos() throws Exception {
        Accounts.fresh(RuntimeEnvironment.getApplication());
        WxEventModule event = Mine.event();
        event.openPerfectInfo();
        // The activity the event module is bound to is the one that starts the certification
        // screen, so the next screen is read from it.
        Activity perfect = Driver.next((Activity) event.mWXSDKInstance.getContext());
        perfect.findViewById(R.id.ll_personal).performClick();
        CarrierinfoEditorActivity editor = Driver.next(perfect);

        // Each upload blocks until its own field is stored, so the ID card upload starts only
        // after the logo has landed.
        upload(editor, R.id.add_logo, () -> UserStorage.getUser(editor).getLogo());
        upload(editor, R.id.add_id_card, () -> UserStorage.getUser(editor).getIdCardPic());

        ((TextView) editor.findViewById(R.id.name)).setText("赵运");
        editor.findViewById(R.id.ll_carriertype).performClick();
        MaterialDialog type = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog's list gets no layout pass in the test, so it is measured and laid out by
        // hand; without this, findViewHolderForAdapterPosition finds no holder. Position 1 is the
        // type stored as "1", checked at the end.
        type.getRecyclerView().measure(0, 0);
        type.getRecyclerView().layout(0, 0, 1000, 1000);
        type.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick(); // 个人

        // the ID number only through the ID keyboard; 17 digits are refused
        editor.findViewById(R.id.id_card).performClick();
        Dialog keyboard = ShadowDialog.getLatestDialog();
        // These are 17 digits, one short of 18, so the first save is refused with the 15-or-18
        // toast.
        for (char c : "14060219900101123".toCharArray()) {
            key(keyboard.findViewById(R.id.numberKeyboard), String.valueOf(c));
        }
        keyboard.findViewById(R.id.idcard_comlate).performClick();
        View save = Driver.find(editor.getWindow().getDecorView(), "保存");
        save.performClick();
        assertEquals("身份证号码为15位或18位", ShadowToast.getTextOfLatestToast());
        // The reopened keyboard keeps the 17 digits, and X makes 18: "14060219900101123X", as
        // asserted below.
        editor.findViewById(R.id.id_card).performClick();
        key(ShadowDialog.getLatestDialog().findViewById(R.id.numberKeyboard), "X");
        save.performClick();

        // The valid save finishes the editor at once, with no wait.
        assertTrue(editor.isFinishing());
        User user = UserStorage.getUser(editor);
        assertEquals("赵运", user.getUsername());
        assertEquals("14060219900101123X", user.getIdCard());
        assertEquals("1", user.getShippertype());
    }

    /** Taps a photo slot, picks a picture from the album and waits for its upload to land on the user. */
    private static void upload(CarrierinfoEditorActivity editor, int slot, Supplier<String> stored) throws Exception {
        editor.findViewById(slot).performClick();
        Intent toChooser = shadowOf(editor).getNextStartedActivity();
        ChoosePicActivity chooser = Driver.open(toChooser);
        chooser.findViewById(R.id.choose_pic_album).performClick();
        Intent toAlbum = shadowOf(chooser).getNextStartedActivity();
        // The slot id is put in the uri so that each slot gets its own content.
        Uri picture = Uri.parse("content://media/external/images/media/" + slot);
        // A 40x30 bitmap is compressed to JPEG at quality 90 and registered behind the uri, so the
        // chooser reads real image bytes.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(chooser.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(jpeg.toByteArray()));
        // The album's result goes to the chooser, which finishes; its own result code and intent
        // are then handed on to the editor.
        shadowOf(chooser).receiveResult(toAlbum, Activity.RESULT_OK, new Intent().setData(picture));
        assertTrue(chooser.isFinishing());
        shadowOf(editor).receiveResult(toChooser, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        // A backend URL in the field means the upload reached the server and the user was updated
        // with its address.
        assertTrue(Driver.settle(() -> stored.get() != null && stored.get().startsWith(AppTestRunner.BACKEND.url())));
        try (InputStream in = new URL(stored.get()).openStream()) {
            // Reading one byte checks that the URL serves content.
            assertTrue(in.read() >= 0); // the picture is on the server
        }
    }

    private static void key(View keyboard, String text) {
        Driver.find(keyboard, text).performClick();
    }
}
