/*
 * Collects the company part of a consignor's profile: company name, region, street address,
 * landline and a business license photo. The form is prefilled from FillConsignorInfoStorage and
 * saved back to it, then the whole stored profile is submitted to the server. Region and photo
 * come back from ProvinceSelectActivity and ChoosePicActivity under request codes 0 and 1, and a
 * picked photo is uploaded with QiniuUploader so that only its returned URL is stored. The stored
 * ConsignorInfo is the shared state: each handler that changes it reads a fresh copy, edits it and
 * writes it back, and perfectInformation builds its request only from that record plus the stored
 * user's id and token. On success the stored user is replaced, two EventBus events are posted and
 * the flow moves on to GoCertificationActivity.
 */
package com.dorratec.consignor.moudle.shipperinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.cx.tools.http.ServerCallBack;
import com.squareup.picasso.Picasso;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_PerfectInformation_Req;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_PerfectInformation_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.db.Entity.ProvinceCityArea;
import com.dorratec.consignor.moudle.db.dao.AreaDao;
import com.dorratec.consignor.moudle.home.ProvinceSelectActivity;
import com.dorratec.consignor.moudle.userCenter.GoCertificationActivity;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.storage.FillConsignorInfoStorage;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.ConsignorInfo;
import com.dorratec.consignor.storage.entity.User;
import com.dorratec.consignor.utils.BeanUtils;
import com.dorratec.consignor.utils.QiniuModel;
import com.dorratec.consignor.utils.QiniuUploadModel;
import com.dorratec.consignor.utils.QiniuUploader;
import com.dorratec.consignor.utils.Utils;
import com.dorratec.consignor.view.ChoosePicActivity;
import com.dorratec.consignor.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Acts as its own click listener for the three views wired at the end of init_Information: the
 * region row, the license image and the next button.
 */
public class FillConsignorInformationTwoStepActivity extends BaseTitleActivity implements View.OnClickListener {

    @ViewInject(R.id.companyName)
    private ClearEditText companyName;

    @ViewInject(R.id.ll_adress)
    private LinearLayout ll_adress;

    @ViewInject(R.id.address1)
    private TextView address1;

    @ViewInject(R.id.address2)
    private ClearEditText address2;

    @ViewInject(R.id.telephone)
    private ClearEditText telephone;

    @ViewInject(R.id.add_businessLicensePic)
    private ImageView add_businessLicensePic;

    @ViewInject(R.id.next)
    private Button next;

    /**
     * Last region returned by ProvinceSelectActivity. Its names feed the displayed label and its
     * ids are what get stored.
     */
    private ProvinceCityArea provinceCityAreaDao;

    /**
     * Assigned in onInitBaseView to the latest instance and cleared when that instance is
     * destroyed. The success callback uses it to close this screen.
     */
    public static FillConsignorInformationTwoStepActivity fillConsignorInformationTwoStepActivity;


    @ViewInject(R.id.scrollView)
    private ScrollView scrollView;

    @ViewInject(R.id.fl_businessLicensePic)
    private FrameLayout fl_businessLicensePic;

    /**
     * Photos picked but not yet uploaded, each tagged with a flag so onSuccess can tell which
     * field the URL belongs to. The list is cleared after a business-flagged upload succeeds or
     * after any upload fails.
     */
    private List<QiniuModel> images = new ArrayList<>();

    @Override
    protected void init() {

    }

    @Override
    public void onRetryConnect() {
        // The offline view is entered from failure in perfectInformation. Retrying only brings the
        // form back, so the user must press next again to resubmit.
        showContent();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_consignor_info_two_step;
    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        // Binds the @ViewInject fields. This has to happen before init_Information touches any of
        // them.
        x.view().inject(this);
        fillConsignorInformationTwoStepActivity = this;
        getTitleBar().setTitle("货主身份认证");
        showTransparentLoader(true);
        init_Information();
    }

    private void init_Information() {
        // Each field is filled only when its stored value is non-empty, so a new draft keeps the
        // layout's defaults.
        ConsignorInfo consignorInfo = FillConsignorInfoStorage.getConsignorInfo(this);
        if (!TextUtils.isEmpty(consignorInfo.getCompanyName())) {
            companyName.setText(consignorInfo.getCompanyName());
        }
        // The region label needs at least a province and a city. The stored values are the ids
        // saved in onActivityResult, passed through AreaDao.getPCA before formatting, and toAppend
        // drops an empty third part.
        if (!TextUtils.isEmpty(consignorInfo.getProvince())
                && !TextUtils.isEmpty(consignorInfo.getCity())) {
            address1.setText(toAppend(AreaDao.getPCA(consignorInfo.getProvince()),
                    AreaDao.getPCA(consignorInfo.getCity()),
                    AreaDao.getPCA(consignorInfo.getArea())));
        }

        if (!TextUtils.isEmpty(consignorInfo.getAddress())) {
            address2.setText(consignorInfo.getAddress());
        }

        if (!TextUtils.isEmpty(consignorInfo.getTelephone())) {
            telephone.setText(consignorInfo.getTelephone());
        }

        if (!TextUtils.isEmpty(consignorInfo.getBusinessLicensePic())) {
            Picasso.with(this).load(
                    consignorInfo.getBusinessLicensePic()).resize(500, 500).centerCrop()
                    .placeholder(R.mipmap.uploadlong)
                    .error(R.mipmap.uploadlong).into(add_businessLicensePic);
        }
        // Listeners are attached only after the draft has been restored.
        ll_adress.setOnClickListener(this);
        add_businessLicensePic.setOnClickListener(this);
        next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_adress:
                Intent intentProvinceSelect = new Intent(FillConsignorInformationTwoStepActivity.this, ProvinceSelectActivity.class);
                intentProvinceSelect.putExtra("selectcoal", false);
                startActivityForResult(intentProvinceSelect, 0);
                break;
            case R.id.add_businessLicensePic:
                startActivityForResult(new Intent(FillConsignorInformationTwoStepActivity.this, ChoosePicActivity.class), 1);
                break;
            case R.id.next:
                // Checks run in order and stop at the first empty field with a toast. The region
                // is checked through its displayed label, but the license is checked in storage,
                // so a photo counts only once its upload has succeeded and stored a URL.
                String company_name = companyName.getText().toString().trim();
                String address_one = address1.getText().toString().trim();
                String address_two = address2.getText().toString().trim();
                String tele_phone = telephone.getText().toString().trim();
                if (TextUtils.isEmpty(company_name)) {
                    Utils.showToast(this, "公司姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(address_one)) {
                    Utils.showToast(this, "所属区域不能为空");
                    return;
                }
                if (TextUtils.isEmpty(address_two)) {
                    Utils.showToast(this, "详细地址不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tele_phone)) {
                    Utils.showToast(this, "固定电话不能为空");
                    return;
                }
                if (TextUtils.isEmpty(FillConsignorInfoStorage.getConsignorInfo(this).getBusinessLicensePic())) {
                    Utils.showToast(this, "营业执照不能为空");
                    return;
                }
                // Region and license are already in storage from onActivityResult and the upload
                // callback, so only the three text fields are written here. The record must be
                // saved before perfectInformation runs, because that method reads only from
                // storage.
                ConsignorInfo consignorInfo = FillConsignorInfoStorage.getConsignorInfo(this);
                consignorInfo.setCompanyName(company_name);
                consignorInfo.setAddress(address_two);
                consignorInfo.setTelephone(tele_phone);
                FillConsignorInfoStorage.setConsignorInfo(this, consignorInfo);
                perfectInformation();
                break;
        }
    }

    /**
     * 完善信息
     */
    private void perfectInformation() {
        // Each profile field comes from a fresh read of the stored ConsignorInfo. Fields this
        // screen never edits, such as logo, username and the ID card data and pictures, are sent
        // exactly as the stored record holds them.
        showLoading();
        WhzUser_PerfectInformation_Req req = new WhzUser_PerfectInformation_Req();
        req.setUserid(UserStorage.getUser(this).getUserid());
        req.setToken(UserStorage.getUser(this).getToken());
        req.setLogo(FillConsignorInfoStorage.getConsignorInfo(this).getLogo());
        req.setUsername(FillConsignorInfoStorage.getConsignorInfo(this).getUsername());
        req.setCompanyName(FillConsignorInfoStorage.getConsignorInfo(this).getCompanyName());
        req.setProvince(FillConsignorInfoStorage.getConsignorInfo(this).getProvince());
        req.setCity(FillConsignorInfoStorage.getConsignorInfo(this).getCity());
        req.setArea(FillConsignorInfoStorage.getConsignorInfo(this).getArea());
        req.setAddress(FillConsignorInfoStorage.getConsignorInfo(this).getAddress());
        req.setBusinessLicensePic(FillConsignorInfoStorage.getConsignorInfo(this).getBusinessLicensePic());
        req.setHandheldIdBodyPic(FillConsignorInfoStorage.getConsignorInfo(this).getHandheldIdBodyPic());
        req.setIdCardPic(FillConsignorInfoStorage.getConsignorInfo(this).getIdCardPic());
        req.setIdCard(FillConsignorInfoStorage.getConsignorInfo(this).getIdCard());
        req.setTelephone(FillConsignorInfoStorage.getConsignorInfo(this).getTelephone());
        HttpHelper.WhzUserperfectInformationReq(req, new ServerCallBack<WhzUser_PerfectInformation_Resp>(WhzUser_PerfectInformation_Resp.class, this) {
            @Override
            public boolean isCache() {
                return false;
            }

            @Override
            public void success(WhzUser_PerfectInformation_Resp data) {
                try {
                    // The response's data object is copied onto a new User, then the id and token
                    // from the previously stored user are written over it. This keeps the session
                    // that made the request.
                    User user = new User();
                    BeanUtils.copyProperties(data.getData(), user);
                    user.setUserid(UserStorage.getUser(FillConsignorInformationTwoStepActivity.this).getUserid());
                    user.setToken(UserStorage.getUser(FillConsignorInformationTwoStepActivity.this).getToken());
                    UserStorage.setUser(FillConsignorInformationTwoStepActivity.this, user);
                    // Two events go out on different tags, action 1 on "updateUi" and action 10 on
                    // "udpateMessage". Subscribers receive them only when their tag string matches
                    // exactly.
                    EventBusAction eventBusAction = new EventBusAction();
                    eventBusAction.setAction(1);
                    EventBus.getDefault().post(eventBusAction, "updateUi");
                    EventBusAction eventBusAction2 = new EventBusAction();
                    eventBusAction2.setAction(10);
                    EventBus.getDefault().post(eventBusAction2, "udpateMessage");
                    startActivity(new Intent(FillConsignorInformationTwoStepActivity.this, GoCertificationActivity.class));
                    // The static field holds the most recently created instance until it is
                    // destroyed, so it may be null or differ from this one. Both are finished,
                    // along with the first-step screen.
                    if (fillConsignorInformationTwoStepActivity != null) fillConsignorInformationTwoStepActivity.finish();
                    if (FillConsignorInformationActivity.fillConsignorInformationActivity != null) FillConsignorInformationActivity.fillConsignorInformationActivity.finish();
                    FillConsignorInformationTwoStepActivity.this.finish();
                } catch (Exception e) {
                    // Any exception while copying, storing or navigating ends here. It shows the
                    // login_error string and the screen stays open.
                    e.printStackTrace();
                    Toast.makeText(FillConsignorInformationTwoStepActivity.this, getString(R.string.login_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(Throwable t, String strMsg) {
                // A network failure replaces the form with the offline view, and onRetryConnect
                // brings it back.
                showOffline();
                Toast.makeText(FillConsignorInformationTwoStepActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void svrError(int errno, String errmsg, String errtrace) {
                // A server-side rejection shows the server's own message and restores the form so
                // the user can correct it and try again.
                Toast.makeText(FillConsignorInformationTwoStepActivity.this, errmsg, Toast.LENGTH_LONG).show();
                showContent();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match those started in onClick: 0 for the region picker and 1 for the
        // photo picker. A result other than RESULT_OK, or a null Intent, leaves everything
        // unchanged.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK && data != null) {
                    provinceCityAreaDao = (ProvinceCityArea) data.getSerializableExtra("provinceCityArea");
                    if (provinceCityAreaDao != null) {
                        // The label shows names, while storage keeps both the ids, which the
                        // request and init_Information use, and the names.
                        address1.setText(toAppend(provinceCityAreaDao.getProvince(), provinceCityAreaDao.getCity(), provinceCityAreaDao.getArea()));
                        ConsignorInfo consignorInfo = FillConsignorInfoStorage.getConsignorInfo(this);
                        consignorInfo.setProvince(provinceCityAreaDao.getProvinceId());
                        consignorInfo.setCity(provinceCityAreaDao.getCityId());
                        consignorInfo.setArea(provinceCityAreaDao.getAreaId());
                        consignorInfo.setProvinceName(provinceCityAreaDao.getProvince());
                        consignorInfo.setCityName(provinceCityAreaDao.getCity());
                        consignorInfo.setAreaName(provinceCityAreaDao.getArea());
                        FillConsignorInfoStorage.setConsignorInfo(this, consignorInfo);
                    }
                }
                break;
            case 1:
                if (resultCode == RESULT_OK && data != null) {
                    // Only the first returned path is used. It is tagged "business" so the upload
                    // callback stores its URL as the license picture.
                    ArrayList<String> resultList = data.getStringArrayListExtra("result");
                    if (!TextUtils.isEmpty(resultList.get(0))) {
                        QiniuModel pic = new QiniuModel();
                        pic.setPath(resultList.get(0));
                        pic.setFlag("business");
                        images.add(pic);
                        imageUpdate();
                    }
                }
                break;
        }
    }

    private void imageUpdate() {
        showLoading();
        // Pending images are converted to upload models, and an upload starts only when that
        // conversion gives a non-empty list.
        List<QiniuUploadModel> doubles = QiniuUploader.covertToUpdateModelEx(images);
        if (doubles != null && doubles.size() > 0) {
            new QiniuUploader(this, doubles, new QiniuUploader.OnUploadListener() {
                @Override
                public void onSuccess(String url, Object obj) {
                    showContent();
                    ConsignorInfo consignorInfo = FillConsignorInfoStorage.getConsignorInfo(FillConsignorInformationTwoStepActivity.this);
                    if (null == obj) return;
                    if (obj instanceof QiniuModel) {
                        if ("business".equals(((QiniuModel) obj).getFlag())) {
                            Picasso.with(FillConsignorInformationTwoStepActivity.this).load(url).resize(500, 500).centerCrop().placeholder(R.mipmap.upload)
                                    .error(R.mipmap.upload).into(add_businessLicensePic);
                            consignorInfo.setBusinessLicensePic(url);
                            images.clear();
                        }
                        FillConsignorInfoStorage.setConsignorInfo(FillConsignorInformationTwoStepActivity.this, consignorInfo);
                    }
                }

                @Override
                public void onFailed(String errInfo) {
                    showContent();
                    // Clearing the queue on failure means a retry needs a fresh pick, so the
                    // failed path is not uploaded again together with the next one.
                    images.clear();
                    Toast.makeText(FillConsignorInformationTwoStepActivity.this, "图片上传失败请重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void update(int progress) {
                } //图片上传进度

                @Override
                public void onAllSuccess() {
                }

                @Override
                public int getCompressSize() {
                    // Returned to the uploader as its compression size, in whatever unit
                    // QiniuUploader applies.
                    return 1024;
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points to this instance, so destroying an
        // older screen does not wipe a newer screen's reference.
        if (fillConsignorInformationTwoStepActivity == this) fillConsignorInformationTwoStepActivity = null;
        // Saves the current text of the three fields as a draft so that reopening the screen
        // restores them. An emptied field overwrites the earlier stored value with an empty
        // string.
        String company_name = companyName.getText().toString().trim();
        String address_two = address2.getText().toString().trim();
        String tele_phone = telephone.getText().toString().trim();
        ConsignorInfo consignorInfo = FillConsignorInfoStorage.getConsignorInfo(this);
        consignorInfo.setCompanyName(company_name);
        consignorInfo.setAddress(address_two);
        consignorInfo.setTelephone(tele_phone);
        FillConsignorInfoStorage.setConsignorInfo(this, consignorInfo);
    }

    /**
     * Builds the region label from three parts. The first is written in full followed by "--" when
     * it is non-empty. The second is always added and is cut to three characters plus "..." when
     * longer than three. The third, when non-empty, is cut the same way and joined with "--".
     * Example: ("Hebei", "Shijiazhuang", "Changan") gives "Hebei--Shi...--Cha...", and ("Hebei",
     * "Tianjin", "") gives "Hebei--Tia...". Callers pass province, city and area in that order.
     */
    private String toAppend(String address1, String address2, String address3) {
        StringBuffer buf_province = new StringBuffer();
        buf_province.append(address2);
        if (buf_province.length() > 3) {
            buf_province.delete(3, buf_province.length());
            buf_province.append("...");
        }

        StringBuffer buf_city = new StringBuffer();
        if (!TextUtils.isEmpty(address3)) {
            buf_city.append(address3);
            if (buf_city.length() > 3) {
                buf_city.delete(3, buf_city.length());
                buf_city.append("...");
            }
        }

        StringBuffer buf_area = new StringBuffer();
        if (!TextUtils.isEmpty(address1)) {
            buf_area.append(address1);
            buf_area.append("--");
        }
        buf_area.append(buf_province.toString());
        if (buf_city.length() > 0) {
            buf_area.append("--");
            buf_area.append(buf_city.toString());
        }
        return buf_area.toString();
    }
}
