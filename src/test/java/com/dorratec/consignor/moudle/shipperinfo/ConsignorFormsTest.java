/*
 * Walks the consignor's two-step information form from empty storage to submission. pickPhoto taps
 * a photo slot and answers the picker intent with a real JPEG file. It then waits until the
 * uploaded URL shows up in the stored ConsignorInfo and returns it. The test forces one failed
 * upload, fills step one and checks its ID-number rule, gives step two a region and a licence, and
 * then compares the saved user and a fresh login with what was entered.
 */
package com.dorratec.consignor.moudle.shipperinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.db.Entity.ProvinceCityArea;
import com.dorratec.consignor.moudle.db.copyDbUtils;
import com.dorratec.consignor.moudle.userCenter.GoCertificationActivity;
import com.dorratec.consignor.storage.FillConsignorInfoStorage;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.ConsignorInfo;
import com.dorratec.consignor.storage.entity.User;
import com.dorratec.consignor.view.ChoosePicActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class ConsignorFormsTest {

    /** Taps a photo slot and answers the picker with a picture, as ChoosePicActivity does; waits for the upload. */
    static String pickPhoto(Activity screen, int slot, Function<ConsignorInfo, String> stored) throws Exception {
        // An 8x8 RGB image written as JPEG by the desktop ImageIO gives the upload a decodable
        // picture.
        File jpg = File.createTempFile("photo", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        screen.findViewById(slot).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChoosePicActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(jpg.getPath());
        // The picker's answer carries the chosen paths as a string list under "result".
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        // A one-element array lets the lambda keep the last URL it read. The wait ends only on a
        // non-null, non-empty URL.
        String[] url = new String[1];
        assertTrue(Driver.settle(() -> (url[0] = stored.apply(FillConsignorInfoStorage.getConsignorInfo(screen))) != null
                && !url[0].isEmpty()));
        return url[0];
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void multiStepFormUploadsPhotosAndSubmits() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        copyDbUtils.copyDb(org.xutils.x.app(), "areav2.db"); // as the app's start does
        User user = Accounts.fresh(ctx);
        // Starting from an empty ConsignorInfo keeps URLs left by other tests from satisfying
        // pickPhoto's wait.
        FillConsignorInfoStorage.setConsignorInfo(ctx, new ConsignorInfo());
        FillConsignorInformationActivity one = Robolectric.buildActivity(FillConsignorInformationActivity.class).setup().get();
        // a file that is no picture fails its upload with a message
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        one.findViewById(R.id.add_logo).performClick();
        ArrayList<String> broken = new ArrayList<>();
        broken.add(File.createTempFile("broken", ".jpg").getPath());
        shadowOf(one).receiveResult(shadowOf(one).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", broken));
        assertTrue(Driver.settle(() -> "图片上传失败请重试".equals(ShadowToast.getTextOfLatestToast())));
        // Pictures from here on are real JPEGs, and decoding of invalid data is allowed again.
        ShadowBitmapFactory.setAllowInvalidImageData(true);
        String logo = pickPhoto(one, R.id.add_logo, ConsignorInfo::getLogo);
        String idCardPic = pickPhoto(one, R.id.add_id_card, ConsignorInfo::getIdCardPic);
        pickPhoto(one, R.id.add_hand_id_card, ConsignorInfo::getHandheldIdBodyPic);
        type(one, R.id.name, "赵运");
        // Ten digits; the rule accepts only 15 or 18, so the form stays on step one.
        type(one, R.id.id_card, "1406021990");
        one.findViewById(R.id.next).performClick();
        assertEquals("身份证号码为15位或18位", ShadowToast.getTextOfLatestToast());
        // Eighteen digits pass, and next opens step two.
        type(one, R.id.id_card, "140602199001011234");
        one.findViewById(R.id.next).performClick();

        FillConsignorInformationTwoStepActivity two = Driver.next(one);
        two.findViewById(R.id.ll_adress).performClick();
        Intent region = shadowOf(two).getNextStartedActivity();
        // Step two gets a ProvinceCityArea for 河北省/唐山市/路北区 with ids 3, 301 and 3011, returned as
        // the region screen's result.
        ProvinceCityArea pca = new ProvinceCityArea();
        pca.setProvince("河北省");
        pca.setProvinceId("3");
        pca.setCity("唐山市");
        pca.setCityId("301");
        pca.setArea("路北区");
        pca.setAreaId("3011");
        shadowOf(two).receiveResult(region, Activity.RESULT_OK, new Intent().putExtra("provinceCityArea", pca));
        String licence = pickPhoto(two, R.id.add_businessLicensePic, ConsignorInfo::getBusinessLicensePic);
        type(two, R.id.companyName, "唐山运输公司");
        type(two, R.id.address2, "建设路1号");
        type(two, R.id.telephone, "0315-1234567");
        two.findViewById(R.id.next).performClick();

        // Submitting step two leads to the certification screen.
        assertTrue(Driver.next(two) instanceof GoCertificationActivity);
        User saved = UserStorage.getUser(ctx);
        assertEquals(user.getUserid(), saved.getUserid());
        assertEquals(logo, saved.getLogo());
        assertEquals(licence, saved.getBusinessLicensePic());
        assertEquals("唐山运输公司", saved.getCompanyName());
        // The saved city name is the one from the region handed to step two.
        assertEquals("唐山市", saved.getCityName());
        assertEquals("140602199001011234", saved.getIdCard());
        // A new login with password 123456 must return the same ID-card URL that step one
        // uploaded.
        assertEquals(idCardPic, Accounts.login(ctx, user.getPhone(), "123456").getIdCardPic());
    }
}
