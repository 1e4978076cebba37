/*
 * Tests staff management for a shipper against the backend. Each test creates a fresh owner, seeds
 * staff through Mine.addStaff where needed, and opens the staff list through the weex event module
 * as the page's script would. The list is checked on screen and also against the server through
 * staffOf, which fetches the owner's staff list directly. The tests cover listing and deleting,
 * picking a sender whose result reaches the script callback, adding an employee after a failed
 * phone check, and calling an employee and resetting their password.
 */
package com.dorratec.consignor.moudle.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorratec.consignor.Accounts;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.entity.request.whzStaff.WhzStaff_GetStaffList_Req;
import com.dorratec.consignor.entity.response.whzStaff.WhzStaff_GetStaffList_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.wxmoudle.module.WxEventModule;
import com.dorratec.consignor.storage.entity.User;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** G4-G6: the staff of a shipper, from the "mine" page and the posting page's sender/receiver pickers. */
@RunWith(AppTestRunner.class)
public class StaffTest {

    /**
     * The seeded employee is deleted only on the second attempt, after the first dialog is
     * cancelled.
     */
    @Test
    public void listAndDeleteStaff() {
        User owner = Accounts.fresh(RuntimeEnvironment.getApplication());
        Mine.addStaff(owner, "孙装车");
        WxEventModule event = Mine.event();
        event.openStaffManager();
        // The module's weex instance context is the host activity, so the next activity it started
        // is the staff manager.
        ManageActivity manage = Driver.next((Activity) event.mWXSDKInstance.getContext());
        ListView list = manage.findViewById(R.id.listView);
        // Staff load asynchronously, so settle waits until the adapter holds exactly the one
        // seeded row.
        assertTrue(Driver.settle(() -> list.getAdapter().getCount() == 1));
        // The row is built from the adapter at position 0, so its buttons are wired to the seeded
        // employee.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("孙装车", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        row.findViewById(R.id.ll_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        Driver.tapText(confirm.getWindow().getDecorView(), "取消"); // changed their mind
        // After the cancel, the server still reports one employee.
        assertEquals(1, staffOf(owner));
        row.findViewById(R.id.ll_delete).performClick();
        confirm = ShadowDialog.getLatestDialog();
        Driver.tapText(confirm.getWindow().getDecorView(), "确定");
        // After confirming, the deletion is checked twice: first by the on-screen list emptying,
        // then by the server's count dropping to zero.
        assertTrue(Driver.settle(() -> list.getAdapter().getCount() == 0));
        assertEquals(0, staffOf(owner));
    }

    @Test
    public void pickSenderForThePostingPage() {
        User owner = Accounts.fresh(RuntimeEnvironment.getApplication());
        Mine.addStaff(owner, "李发货");
        WxEventModule event = Mine.event();
        Activity host = (Activity) event.mWXSDKInstance.getContext();
        Driver.JsAnswer picked = new Driver.JsAnswer();
        // selectSender takes a script callback. JsAnswer records whatever the module hands to it.
        event.selectSender(picked);
        Intent toPicker = shadowOf(host).getNextStartedActivity();
        // The picker is the same ManageActivity, opened from the intent the host started, so it
        // runs in its picking mode.
        ManageActivity picker = Driver.open(toPicker);
        ListView list = picker.findViewById(R.id.listView);
        assertTrue(Driver.settle(() -> list.getAdapter().getCount() == 1));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.GONE, row.findViewById(R.id.ll_delete).getVisibility()); // no deleting while picking
        // Tapping a row picks that employee, and the picker finishes itself with a result.
        list.performItemClick(row, 0, 0);

        assertTrue(picker.isFinishing());
        // the engine hands the host's result to its modules
        event.onActivityResult(shadowOf(host).getNextStartedActivityForResult().requestCode,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The callback receives a map carrying the picked employee's username and a non-empty
        // userid.
        Map<?, ?> sender = (Map<?, ?>) picked.last();
        assertEquals("李发货", sender.get("username"));
        assertTrue(((String) sender.get("userid")).length() > 0);
    }

    @Test
    public void addEmployee() {
        User owner = Accounts.fresh(RuntimeEnvironment.getApplication());
        WxEventModule event = Mine.event();
        event.openStaffManager();
        ManageActivity manage = Driver.next((Activity) event.mWXSDKInstance.getContext());
        ListView list = manage.findViewById(R.id.listView);
        // The add button starts the add-employee screen. Its intent is kept so the result can be
        // delivered against it later.
        manage.findViewById(R.id.tv_add).performClick();
        Intent toAdd = shadowOf(manage).getNextStartedActivity();
        AddEmployeesActivity add = Driver.open(toAdd);
        ((TextView) add.findViewById(R.id.name)).setText("周卸车");
        ((TextView) add.findViewById(R.id.phone)).setText("1390000123");
        ((TextView) add.findViewById(R.id.account)).setText("zhouxieche" + owner.getUserid());
        ((TextView) add.findViewById(R.id.password)).setText("123456");
        // The phone typed above has ten digits, so the first submit fails the eleven-digit check
        // with a toast and the screen stays open. The account name has the owner's userid appended
        // to keep it distinct for each fresh owner.
        add.findViewById(R.id.btn_confirm).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.phone_is_eleven),
                ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.phone)).setText(Accounts.freshPhone());
        // A fresh phone passes validation, and the screen finishes once the server accepts the new
        // employee.
        add.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Driver.settle(add::isFinishing));

        // Handing add's result to the manager triggers its reload, which settle then observes as
        // one row.
        shadowOf(manage).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertTrue(Driver.settle(() -> list.getAdapter().getCount() == 1));
        assertEquals(1, staffOf(owner));
    }

    @Test
    public void callAndResetPasswordOfEmployee() {
        User owner = Accounts.fresh(RuntimeEnvironment.getApplication());
        String mobile = Mine.addStaff(owner, "吴押车");
        // CALL_PHONE is granted up front so the call button can start its intent in the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        WxEventModule event = Mine.event();
        event.openStaffManager();
        ManageActivity manage = Driver.next((Activity) event.mWXSDKInstance.getContext());
        ListView list = manage.findViewById(R.id.listView);
        assertTrue(Driver.settle(() -> list.getAdapter().getCount() == 1));
        // Tapping the single row opens that employee's details, whose phone must match the one
        // addStaff returned.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ConsignorDetailsActivity details = Driver.next(manage);
        assertEquals(mobile, ((TextView) details.findViewById(R.id.tv_phone)).getText().toString());

        details.findViewById(R.id.btn_call).performClick();
        // The call button starts an intent whose data is a tel: URI of the employee's phone.
        assertEquals("tel:" + mobile, shadowOf(details).getNextStartedActivity().getDataString());

        details.findViewById(R.id.btn_reset).performClick();
        // The reset prompt is a MaterialDialog. Its custom view holds the input field and the
        // confirm button.
        View form = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        ((TextView) form.findViewById(R.id.cet)).setText("1234");
        form.findViewById(R.id.tv_confirm).performClick();
        // Four characters fail the minimum-length rule, and the dialog reports the resource string
        // without sending anything.
        assertEquals(details.getString(R.string.password_greater_than_five), ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.cet)).setText("654321");
        form.findViewById(R.id.tv_confirm).performClick();
        // A six-character password is sent. The details page finishes and shows the success toast
        // once the server agrees.
        assertTrue(Driver.settle(details::isFinishing));
        assertEquals(details.getString(R.string.password_reset_success), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Counts the owner's staff as the server lists them. It builds the list request from the
     * owner's id and token and waits on Driver.call for the typed response.
     */
    private static int staffOf(User owner) {
        WhzStaff_GetStaffList_Req req = new WhzStaff_GetStaffList_Req();
        req.setUserid(owner.getUserid());
        req.setToken(owner.getToken());
        return Driver.call(WhzStaff_GetStaffList_Resp.class, cb -> HttpHelper.WhzStaffgetStaffListReq(req, cb))
                .getData().getStaffList().size();
    }
}
