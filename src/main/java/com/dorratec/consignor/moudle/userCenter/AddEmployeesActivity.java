/*
 * A form for adding a staff member with name, phone, account and password. Name and phone can be
 * filled from the contacts picker. The picker opens only if the contacts permission is already
 * granted; otherwise a toast is shown and nothing else happens. Confirm checks the fields in a
 * fixed order, then addStaff sends them with the user's token and id. On success the screen
 * returns RESULT_OK and closes. Request code 0 ties the picker launch to onActivityResult.
 */
package com.dorratec.consignor.moudle.userCenter;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.cx.tools.http.ServerCallBack;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.entity.request.whzStaff.WhzStaff_AddStaff_Req;
import com.dorratec.consignor.entity.response.whzStaff.WhzStaff_AddStaff_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.view.ClearEditText;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 新增员工
 */

public class AddEmployeesActivity extends BaseTitleActivity {

    @ViewInject(R.id.tv_select)
    private TextView tv_select;
    @ViewInject(R.id.phone)
    private ClearEditText tv_phone;
    @ViewInject(R.id.name)
    private ClearEditText tv_name;
    @ViewInject(R.id.account)
    private ClearEditText tv_account;
    @ViewInject(R.id.password)
    private ClearEditText tv_password;
    @ViewInject(R.id.btn_confirm)
    private Button btn_confirm;
    /**
     * Handle of the pending addStaff request, cancelled in onDestroy.
     */
    private org.xutils.common.Callback.Cancelable cancelable;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_consignor;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        getTitleBar().setTitle(getString(R.string.add_consignor));

        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission is only checked here, never requested, so the picker opens only
                // if it was granted earlier.
                if (ActivityCompat.checkSelfPermission(AddEmployeesActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    //没有授权
                    Toast.makeText(AddEmployeesActivity.this, "权限拒绝", Toast.LENGTH_SHORT).show();
                    return;

                }
                Uri uri = Uri.parse("content://contacts/people");
                Intent intent = new Intent(Intent.ACTION_PICK, uri);
                // Request code 0 is the case that onActivityResult handles.
                startActivityForResult(intent, 0);
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four values are trimmed, so text made only of spaces counts as empty.
                String name = tv_name.getText().toString().trim();
                String phone = tv_phone.getText().toString().trim();
                String account = tv_account.getText().toString().trim();
                String password = tv_password.getText().toString().trim();
                // Checks run in order and the first failure shows a toast and stops. For example,
                // the 10-digit phone "1380013800" fails the 11-digit check, and the account "abcd"
                // fails the minimum of five characters.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(AddEmployeesActivity.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(AddEmployeesActivity.this, "电话不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (phone.length() != 11) {
                    Toast.makeText(AddEmployeesActivity.this, getString(R.string.phone_is_eleven), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(AddEmployeesActivity.this, "账号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (account.length() < 5) {
                    Toast.makeText(AddEmployeesActivity.this, getString(R.string.account_greater_than_five), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(AddEmployeesActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (password.length() < 5) {
                    Toast.makeText(AddEmployeesActivity.this, getString(R.string.password_greater_than_five), Toast.LENGTH_SHORT).show();
                    return;
                }
                addStaff(name, phone, account, password);
            }
        });
    }

    @Override
    public void onRetryConnect() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked. A picker closed without a choice is caught only by the
        // null data check below.
        switch (requestCode) {
            case 0:
                if (data == null) {
                    return;
                }
                //处理返回的data,获取选择的联系人信息
                Uri uri = data.getData();
                String[] contacts = getPhoneContacts(uri);
                // Index 0 holds the display name and index 1 the first phone number. Index 1 stays
                // null if the contact has no number.
                tv_name.setText(contacts[0]);
                tv_phone.setText(contacts[1]);
                break;
        }
    }

    /**
     * Reads the picked contact row for its display name and _ID, then looks up the phone table by
     * that id and keeps the first number. Returns null when the first query gives no cursor.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // The return value of moveToFirst is not checked; the row is read as if it exists.
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // The contact id is bound through the ? placeholder instead of being joined into the
            // selection text.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{ContactId}, null);
            if (phone != null && phone.moveToFirst()) {
                contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            phone.close();
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

    /**
     * Shows the loading view first. The callbacks below either close the screen or call
     * showContent to dismiss it.
     */
    private void addStaff(String name, String phone, String account, String passwod) {
        showLoading();
        WhzStaff_AddStaff_Req req = new WhzStaff_AddStaff_Req();
        req.setToken(UserStorage.getUser(this).getToken());
        req.setUserid(UserStorage.getUser(this).getUserid());
        req.setUsername(name);
        req.setMobile(phone);
        req.setAccount(account);
        req.setPassword(passwod);
        cancelable = HttpHelper.WhzStaffaddStaffReq(req, new ServerCallBack<WhzStaff_AddStaff_Resp>(WhzStaff_AddStaff_Resp.class, this) {
            @Override
            public void success(WhzStaff_AddStaff_Resp o) {
                Intent intent = new Intent();
                // The result intent carries no data; RESULT_OK alone tells the caller that a staff
                // member was added.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void failure(Throwable ex, String errorMsg) {
                // Any failure is reported as the generic network error text and the form stays
                // filled.
                showContent();
                Toast.makeText(AddEmployeesActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void svrError(int errCode, String fieldName, String message) {
                // As in the other screens, fieldName rather than message is shown to the user.
                Toast.makeText(AddEmployeesActivity.this, fieldName, Toast.LENGTH_SHORT).show();
                showContent();
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    /**
     * Public way to dismiss the loading view.
     */
    public void show() {
        showContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending addStaff request so its callbacks do not call finish or touch views
        // after destruction.
        if (cancelable != null && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
    }

}
