/*
 * Shows the signed-in user's staff list, fetched from the server, with pull-to-refresh, a button
 * that opens the add-staff screen, and per-row deletion behind a confirmation dialog. When started
 * with the boolean extra "select" set to true it works as a picker: delete buttons are hidden, and
 * tapping a row returns that staff member's id, name and mobile to the caller and finishes.
 * Otherwise tapping a row opens the details screen. Every reload path clears the adapter before
 * calling getStaffList, because a successful fetch appends to whatever the adapter already holds.
 * The list and delete requests keep their handles in two fields so onDestroy can cancel whichever
 * is still running.
 */
package com.dorratec.consignor.moudle.userCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.cx.tools.adapter.BaseAdapterHelper;
import com.cx.tools.adapter.QuickAdapter;
import com.cx.tools.http.ServerCallBack;
import com.cx.tools.view.RefreshLayout.MaterialRefreshLayout;
import com.cx.tools.view.RefreshLayout.MaterialRefreshListener;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.entity.request.whzStaff.WhzStaff_DelStaff_Req;
import com.dorratec.consignor.entity.request.whzStaff.WhzStaff_GetStaffList_Req;
import com.dorratec.consignor.entity.response.whzStaff.WhzStaff_DelStaff_Resp;
import com.dorratec.consignor.entity.response.whzStaff.WhzStaff_GetStaffList_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.storage.UserStorage;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 员工管理
 */
public class ManageActivity extends BaseTitleActivity {

    @ViewInject(R.id.listView)
    private ListView listView;
    @ViewInject(R.id.tv_add)
    private TextView tv_add;
    @ViewInject(R.id.refreshLayout)
    private MaterialRefreshLayout refreshLayout;
    /**
     * Row data for the list view; it starts empty and is filled only by addAll in getStaffList's
     * success callback.
     */
    private QuickAdapter<WhzStaff_GetStaffList_Resp.StaffList> quickAdapter;
    /**
     * Handle of the latest list request; each getStaffList call overwrites it, so onDestroy can
     * only cancel the most recent fetch.
     */
    private Callback.Cancelable cancelable;
    /**
     * Picker mode flag, false unless the starting intent says otherwise; it is read at render time
     * in convert and on each item click, so it takes effect even though it is set after
     * initListView.
     */
    private boolean select;
    /**
     * Handle of the latest delete request, cancelled in onDestroy if still running.
     */
    private Callback.Cancelable HttpDesStaff;

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        // Injection has to run first, because every @ViewInject field used below is null until it
        // does.
        x.view().inject(this);
        getTitleBar().setTitle(R.string.employees_manage);
        // The loading state stays until the first fetch's callback switches to content or offline.
        showLoading();
        initListView();
        if (getIntent() != null) {
            select = getIntent().getBooleanExtra("select", false);
        }
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Clear first, since success appends; without it a refresh would show every row
                // twice.
                quickAdapter.clear();
                getStaffList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The whole list arrives in one request, so load-more has nothing to fetch and is
                // ended at once.
                refreshLayout.finishRefreshLoadMore();
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 is what onActivityResult checks for before reloading.
                startActivityForResult(new Intent(ManageActivity.this, AddEmployeesActivity.class), 0);
            }
        });
        getStaffList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only when the add screen reports RESULT_OK; a cancelled add leaves
        // it as is.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            quickAdapter.clear();
            getStaffList();
        }
    }

    @Override
    protected void init() {

    }

    private void getStaffList() {
        final WhzStaff_GetStaffList_Req reqBean = new WhzStaff_GetStaffList_Req();
        // The request is authorised with the token and user id of the stored current user.
        reqBean.setToken(UserStorage.getUser(this).getToken());
        reqBean.setUserid(UserStorage.getUser(this).getUserid());
        //网络请求
        cancelable = HttpHelper.WhzStaffgetStaffListReq(reqBean, new ServerCallBack<WhzStaff_GetStaffList_Resp>(WhzStaff_GetStaffList_Resp.class, this) {
            @Override
            public void success(WhzStaff_GetStaffList_Resp whzStaff_getStaffList_resp) {
                // The server's staff list is appended to the adapter, then the refresh spinner is
                // stopped and content shown.
                quickAdapter.addAll(whzStaff_getStaffList_resp.getData().getStaffList());
                refreshLayout.finishRefresh();
                showContent();
            }

            @Override
            public void failure(Throwable ex, String errorMsg) {
                refreshLayout.finishRefresh();
                // A transport failure switches to the offline view, whose retry lands in
                // onRetryConnect.
                showOffline();
            }

            @Override
            public void svrError(int errorCode, String errorMsg, String method) {
                refreshLayout.finishRefresh();
                // A server-reported error keeps the content view (possibly empty after a clear)
                // and shows the server's message.
                showContent();
                Toast.makeText(ManageActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }


            @Override
            public boolean isCache() {
                return false;
            }
        });
    }


    private void initListView() {
        // Rendering is driven by the list passed to addAll, so the adapter starts with no data.
        quickAdapter = new QuickAdapter<WhzStaff_GetStaffList_Resp.StaffList>(this, R.layout.listview_item_consigner2, null) {
            @Override
            protected void convert(BaseAdapterHelper helper, final WhzStaff_GetStaffList_Resp.StaffList staffList) {
                helper.setText(R.id.tv_name, staffList.getStaffUsername());
                helper.setText(R.id.tv_account, String.format(getString(R.string.starr_count), staffList.getStaffAccount()));
                // In picker mode the delete area is hidden; otherwise the listener is rebound on
                // every render so a recycled row deletes the staff member it now shows.
                if (select) {
                    helper.setVisible(R.id.ll_delete, false);
                } else {
                    helper.setVisible(R.id.ll_delete, true);
                    helper.setOnClickListener(R.id.ll_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new SweetAlertDialog(ManageActivity.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("确定删除此员工？")
                                    .setCancelText(getString(R.string.cancel))
                                    .setConfirmText(getString(R.string.make_sure))
                                    .showCancelButton(true)
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            // Cancelling only closes the dialog; nothing is sent.
                                            sDialog.cancel();
                                        }
                                    })
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            // The dialog is closed before the delete starts, using
                                            // the id captured from this row.
                                            sDialog.dismissWithAnimation();
                                            delStaff(staffList.getStaffUserid());
                                        }
                                    })
                                    .show();
                        }
                    });
                }
            }
        };
        listView.setAdapter(quickAdapter);
        AppUtils.intRefreshLayoutStyle(refreshLayout);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (select) {
                    Intent intent = new Intent();
                    // The picker result uses the keys "staffUserid", "staffUsername" and "phone",
                    // whereas the details screen below receives the mobile under "staffMobile".
                    intent.putExtra("staffUserid", quickAdapter.getAll().get(position).getStaffUserid());
                    intent.putExtra("staffUsername", quickAdapter.getAll().get(position).getStaffUsername());
                    intent.putExtra("phone", quickAdapter.getAll().get(position).getStaffMobile());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(ManageActivity.this, ConsignorDetailsActivity.class);
                    intent.putExtra("staffUserid", quickAdapter.getAll().get(position).getStaffUserid());
                    intent.putExtra("staffUsername", quickAdapter.getAll().get(position).getStaffUsername());
                    intent.putExtra("staffMobile", quickAdapter.getAll().get(position).getStaffMobile());
                    intent.putExtra("staffAccount", quickAdapter.getAll().get(position).getStaffAccount());
                    startActivity(intent);
                }


            }
        });
    }

    private void delStaff(String staffUserid) {
        // Loading stays visible through the delete and the follow-up reload, until a callback
        // shows content again.
        showLoading();
        final WhzStaff_DelStaff_Req reqBean = new WhzStaff_DelStaff_Req();
        reqBean.setToken(UserStorage.getUser(this).getToken());
        reqBean.setUserid(UserStorage.getUser(this).getUserid());
        reqBean.setStaffUserid(staffUserid);
        HttpDesStaff = HttpHelper.WhzStaffdelStaffReq(reqBean, new ServerCallBack<WhzStaff_DelStaff_Resp>(WhzStaff_DelStaff_Resp.class, this) {
            @Override
            public void success(WhzStaff_DelStaff_Resp whzStaff_getStaffList_resp) {
                // After a delete the whole list is fetched again instead of removing one row
                // locally.
                quickAdapter.clear();
                getStaffList();
            }

            @Override
            public void failure(Throwable ex, String errorMsg) {
                // On a failed delete the list is left unchanged and shown again, with a network error toast.
                showContent();
                Toast.makeText(ManageActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void svrError(int errorCode, String errorMsg, String method) {
                // A server-side delete error restores the unchanged list and shows the server's
                // message.
                showContent();
                Toast.makeText(ManageActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }


            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    /**
     * Any list or delete request still running is cancelled when the screen goes away.
     */
    public void onDestroy() {
        super.onDestroy();
        if (null != cancelable && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
        if (null != HttpDesStaff && !HttpDesStaff.isCancelled()) {
            HttpDesStaff.cancel();
        }
    }

    @Override
    public void onRetryConnect() {
        // Retry mirrors a pull-to-refresh: empty the adapter, show loading, fetch again.
        quickAdapter.clear();
        showLoading();
        getStaffList();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_employees2;
    }
}
