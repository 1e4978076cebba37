/*
 * Covers three further consignor forms: the third step of the information form, the resubmission
 * form for a rejected shipper, and the road transport permit upload. Each test starts from a fresh
 * account and an empty ConsignorInfo. It checks the toast for a missing or wrong field, uploads
 * photos with ConsignorFormsTest.pickPhoto, and then checks where submitting leads and what was
 * saved.
 */
package com.dorratec.consignor.moudle.shipperinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.moudle.db.copyDbUtils;
import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.moudle.userCenter.GoCertificationActivity;
import com.dorratec.consignor.storage.FillConsignorInfoStorage;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.ConsignorInfo;
import com.dorratec.consignor.storage.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class QualificationFormsTest {

    /** Step 3 over the two earlier steps: the licence is required; submitting closes all three. */
    @Test
    public void stepThreeSubmitsTheLicenceAndClosesTheForm() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Accounts.fresh(ctx);
        FillConsignorInfoStorage.setConsignorInfo(ctx, new ConsignorInfo());
        // Steps one and two are built first and stay open, so the test can see that submitting
        // step three closes them too.
        Activity one = Robolectric.buildActivity(FillConsignorInformationActivity.class).setup().get();
        Activity two = Robolectric.buildActivity(FillConsignorInformationTwoStepActivity.class).setup().get();
        FillConsignorInformationThreeStepActivity three =
                Robolectric.buildActivity(FillConsignorInformationThreeStepActivity.class).setup().get();
        // Nothing is uploaded yet, so submitting is refused with the licence-empty toast.
        three.findViewById(R.id.next).performClick();
        assertEquals("营业执照不能为空", ShadowToast.getTextOfLatestToast());
        String licence = ConsignorFormsTest.pickPhoto(three, R.id.add_businessLicensePic, ConsignorInfo::getBusinessLicensePic);
        // The store photo is uploaded too before submitting; only the licence URL is checked
        // afterwards.
        ConsignorFormsTest.pickPhoto(three, R.id.add_storePhotosPic, ConsignorInfo::getStorePhotosPic);
        three.findViewById(R.id.next).performClick();

        assertTrue(Driver.next(three) instanceof GoCertificationActivity);
        assertTrue(one.isFinishing() && two.isFinishing() && three.isFinishing());
        assertEquals(licence, UserStorage.getUser(ctx).getBusinessLicensePic());
    }

    /** A rejected shipper corrects the seeded form and submits it again. */
    @Test
    public void rejectedShipperResubmits() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        copyDbUtils.copyDb(org.xutils.x.app(), "areav2.db"); // as the app's start does
        // The seeded user holds the name, ID number, company, region ids and contacts of an
        // earlier submission, with status "1", and is stored before the form opens.
        User user = Accounts.fresh(ctx);
        user.setUsername("赵运");
        user.setIdCard("140602199001011234");
        user.setCompanyName("唐山运输公司");
        user.setProvince("3");
        user.setCity("301");
        user.setArea("3011");
        user.setAddress("建设路1号");
        user.setTelephone("0315-1234567");
        user.setStatus("1");
        UserStorage.setUser(ctx, user);  // what the last submit left, then the rejection
        FillConsignorInfoStorage.setConsignorInfo(ctx, new ConsignorInfo());
        CheckNoPassActivity form = Robolectric.buildActivity(CheckNoPassActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.name)).setText("Zhao");
        form.findViewById(R.id.submit).performClick();
        assertEquals("请输入正确的姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.name)).setText("赵运");
        ConsignorFormsTest.pickPhoto(form, R.id.add_logo, ConsignorInfo::getLogo);
        ConsignorFormsTest.pickPhoto(form, R.id.add_id_card, ConsignorInfo::getIdCardPic);
        ConsignorFormsTest.pickPhoto(form, R.id.add_hand_id_card, ConsignorInfo::getHandheldIdBodyPic);
        // Four photos are uploaded; only the licence URL is compared after submitting.
        String licence = ConsignorFormsTest.pickPhoto(form, R.id.add_businessLicensePic, ConsignorInfo::getBusinessLicensePic);
        form.findViewById(R.id.submit).performClick();

        assertTrue(Driver.next(form) instanceof GoCertificationActivity);
        User saved = UserStorage.getUser(ctx);
        assertEquals(licence, saved.getBusinessLicensePic());
        // Only the ids 3, 301 and 3011 were seeded, yet the saved user carries the city name 唐山市.
        assertEquals("唐山市", saved.getCityName());
    }

    /** The qualification upload, with the launcher's screen alive as after the app's start. */
    @Test
    public void transportPermitIsUploaded() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Accounts.fresh(ctx);
        FillConsignorInfoStorage.setConsignorInfo(ctx, new ConsignorInfo());
        // Opening the package's launch intent brings up the app's first screen before the upload
        // screen is built.
        Driver.open(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()));
        // Started with an index extra of 0; with that value the missing-picture toast names the
        // road transport business permit.
        UpQualificationActivity upload = Robolectric.buildActivity(UpQualificationActivity.class,
                new Intent().putExtra("index", 0)).setup().get();
        upload.findViewById(R.id.confirm).performClick();
        assertEquals("道路运输经营许可证不能为空", ShadowToast.getTextOfLatestToast());
        ConsignorFormsTest.pickPhoto(upload, R.id.add_img, ConsignorInfo::getRoadTransportPermitPic);
        upload.findViewById(R.id.confirm).performClick();
        // After the upload, confirming closes the screen once the app settles, handing RESULT_OK
        // back to its opener.
        assertTrue(Driver.settle(upload::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
    }
}
