/*
 * Lets the user re-enter or complete the consignor's identity and company profile, then sends it
 * to the server. When launched with the boolean extra "hidreup", it shows a reduced "supplement"
 * form instead of the full one. The screen first fills the form and a locally stored ConsignorInfo
 * draft from the saved User. Picked images go through QiniuUploader, which writes the returned
 * URLs into that draft, and a province selection writes ids and names into it as well. Submit
 * validates the form, copies the typed text into the draft, and perfectInformation builds the
 * request only from the draft. On success the stored User is replaced, an "updateUi" event is
 * posted and the screen closes.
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
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cx.tools.http.ServerCallBack;
import com.cx.tools.view.TitleBar;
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
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * One Activity handles every clickable view through onClick, choosing the branch by view id. The
 * loading, content and offline states (showLoading, showContent, showOffline) come from
 * BaseTitleActivity.
 */
public class CheckNoPassActivity extends BaseTitleActivity implements View.OnClickListener {

    @ViewInject(R.id.tips)
    private  TextView tips;
    @ViewInject(R.id.name)
    private ClearEditText name;
    /**
     * The four "reup" labels are made INVISIBLE in supplement mode; they keep their layout space,
     * unlike the sections set to GONE.
     */
    @ViewInject(R.id.reup1)
    private TextView reup1;
    @ViewInject(R.id.id_card)
    private ClearEditText id_card;
    @ViewInject(R.id.reup2)
    private TextView reup2;
    @ViewInject(R.id.add_logo)
    private ImageView add_logo;
    @ViewInject(R.id.add_id_card)
    private ImageView add_id_card;
    @ViewInject(R.id.add_hand_id_card)
    private ImageView add_hand_id_card;
    @ViewInject(R.id.reup3)
    private TextView reup3;
    @ViewInject(R.id.companyName)
    private ClearEditText companyName;
    @ViewInject(R.id.address1)
    private TextView address1;
    @ViewInject(R.id.address2)
    private ClearEditText address2;
    @ViewInject(R.id.telephone)
    private ClearEditText telephone;
    @ViewInject(R.id.add_businessLicensePic)
    private ImageView add_businessLicensePic;
    @ViewInject(R.id.reup4)
    private TextView reup4;
    @ViewInject(R.id.submit)
    private Button submit;
    @ViewInject(R.id.tv_logo)
    private TextView tv_logo;
    @ViewInject(R.id.tv_id_card)
    private TextView tv_id_card;
    @ViewInject(R.id.tv_address2)
    private TextView tv_address2;
    @ViewInject(R.id.tv_name)
    private TextView tv_name;
    @ViewInject(R.id.fl_id_card)
    private FrameLayout fl_id_card;
    @ViewInject(R.id.fl_add_id_card)
    private FrameLayout fl_add_id_card;
    @ViewInject(R.id.fl_hand_id_card)
    private FrameLayout fl_hand_id_card;
    @ViewInject(R.id.ll_companyName)
    private LinearLayout ll_companyName;
    @ViewInject(R.id.fl_add_hand_id_card)
    private FrameLayout fl_add_hand_id_card;
    @ViewInject(R.id.fl_businessLicensePic)
    private FrameLayout fl_businessLicensePic;
    @ViewInject(R.id.ll_businessLicensePic)
    private LinearLayout ll_businessLicensePic;
    @ViewInject(R.id.ll_name)
    private LinearLayout ll_name;
    @ViewInject(R.id.ll_adress)
    private LinearLayout ll_adress;
    @ViewInject(R.id.ll_hand_id_card)
    private LinearLayout ll_hand_id_card;
    private String logoPath = "";
    private String idCardPath = "";
    private String handIdCardPath = "";
    private String businessLicensePicPath = "";
    private String transportPermitPic = "";
    private String storePhotosPicPath = "";
    /**
     * Filled from UserStorage in initView and used only to seed the form; the success callback
     * stores a fresh User instead.
     */
    private User user;
    /**
     * Draft loaded and saved in initView. onClick, perfectInformation and the upload callback each
     * re-read the draft from FillConsignorInfoStorage, so the stored copy, not this reference,
     * holds the current values.
     */
    private ConsignorInfo consignorInfo;
    /**
     * Last region returned by ProvinceSelectActivity under request code 6.
     */
    private ProvinceCityArea provinceCityAreaDao;

    /**
     * Handle of the in-flight profile request; onDestroy uses it to cancel the request.
     */
    private Callback.Cancelable cancelable;
    /**
     * Pixel size of the ID card image slots, computed once in initView from the screen width.
     */
    private int displayImageWidth = 0;
    private int displayImageHeight = 0;
    private boolean haveCleared;
    /**
     * True selects supplement mode. It also leaves the handheld ID photo out of the request and
     * skips the certification screen after success.
     */
    private boolean hidreup;
    private ArrayList<String> img1 = new ArrayList<>();

    /**
     * Views are injected first, then the mode is applied, then initView fills them; initView
     * depends on both earlier steps.
     */
    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        getTitleBar().setTitle("货主身份信息");
        showTransparentLoader(true);
        // A missing "hidreup" extra reads as false, which gives the full form.
        if(getIntent() != null){
            hidreup = getIntent().getBooleanExtra("hidreup" ,false);
            if(hidreup){
                reup1.setVisibility(View.INVISIBLE);
                reup2.setVisibility(View.INVISIBLE);
                reup3.setVisibility(View.INVISIBLE);
                reup4.setVisibility(View.INVISIBLE);
                getTitleBar().setTitle("补充资料");
                // In supplement mode the title bar gets a text action that opens
                // ConsignorInformationActivity to show the data already entered.
                getTitleBar().addAction(new TitleBar.TextAction("已填资料") {
                    @Override
                    public void performAction(View view) {
                        startActivity(new Intent(CheckNoPassActivity.this , ConsignorInformationActivity.class));
                    }
                });
                tips.setText("请完善个人资料信息");
                // Hides the name, handheld ID, region, detailed address, business license and
                // company sections; initView below still fills their views and the draft.
                ll_name.setVisibility(View.GONE);
                ll_hand_id_card.setVisibility(View.GONE);

                ll_adress.setVisibility(View.GONE);
                address2.setVisibility(View.GONE);

                ll_businessLicensePic.setVisibility(View.GONE);
                ll_companyName.setVisibility(View.GONE);
                tv_logo.setText("请上传头像");
                tv_id_card.setText("请上传身份证");
            }
        }
        initView();
    }

    /**
     * For each non-empty User field, shows the value and copies it into the draft. Empty fields
     * leave the draft's previous value untouched. The draft is saved once, after every copy is
     * done.
     */
    private void initView() {
        user = UserStorage.getUser(this);
        consignorInfo = FillConsignorInfoStorage.getConsignorInfo(this);

        if(!TextUtils.isEmpty(user.getUsername())){
            name.setText(user.getUsername());
            consignorInfo.setUsername(user.getUsername());
        }
        if(!TextUtils.isEmpty(user.getLogo())){
            // Picasso loads the remote image center-cropped to 500x500 and shows head_portrait
            // while loading and on error; the other prefilled images below use the same settings.
            Picasso.with(this).load(user.getLogo()).resize(500,500).centerCrop().placeholder(R.mipmap.head_portrait).error(R.mipmap.head_portrait).into(add_logo);
            consignorInfo.setLogo(user.getLogo());
        }
        if(!TextUtils.isEmpty(user.getIdCard())){
            id_card.setText(user.getIdCard());
            consignorInfo.setIdCard(user.getIdCard());
        }
        if(!TextUtils.isEmpty(user.getIdCardPic())){
            Picasso.with(this).load(user.getIdCardPic()).resize(500,500).centerCrop().placeholder(R.mipmap.head_portrait).error(R.mipmap.head_portrait).into(add_id_card);
            consignorInfo.setIdCardPic(user.getIdCardPic());
        }
        if(!TextUtils.isEmpty(user.getHandheldIdBodyPic())){
            Picasso.with(this).load(user.getHandheldIdBodyPic()).resize(500,500).centerCrop().placeholder(R.mipmap.head_portrait).error(R.mipmap.head_portrait).into(add_hand_id_card);
            consignorInfo.setHandheldIdBodyPic(user.getHandheldIdBodyPic());
        }
        if(!TextUtils.isEmpty(user.getCompanyName())){
            companyName.setText(user.getCompanyName());
            consignorInfo.setCompanyName(user.getCompanyName());
        }
        // The region is shown only when both province and city are set. Each stored value goes
        // through AreaDao.getPCA before toAppend formats it; an empty area just drops the last
        // segment.
        if(!TextUtils.isEmpty(user.getProvince()) && !TextUtils.isEmpty(user.getCity())){
            address1.setText(toAppend(AreaDao.getPCA(user.getProvince()), AreaDao.getPCA(user.getCity()), AreaDao.getPCA(user.getArea())));
            consignorInfo.setProvince(user.getProvince());
            consignorInfo.setProvinceName(user.getProvinceName());
            consignorInfo.setCity(user.getCity());
            consignorInfo.setCityName(user.getCityName());
            consignorInfo.setArea(user.getArea());
            consignorInfo.setAreaName(user.getAreaName());
        }
        if(!TextUtils.isEmpty(user.getAddress())){
            address2.setText(user.getAddress());
            consignorInfo.setAddress(user.getAddress());
        }
        if(!TextUtils.isEmpty(user.getTelephone())){
            telephone.setText(user.getTelephone());
            consignorInfo.setTelephone(user.getTelephone());
        }
        if(!TextUtils.isEmpty(user.getBusinessLicensePic())){
            Picasso.with(this).load(user.getBusinessLicensePic()).resize(500,500).centerCrop().placeholder(R.mipmap.head_portrait).error(R.mipmap.head_portrait).into(add_businessLicensePic);
            consignorInfo.setBusinessLicensePic(user.getBusinessLicensePic());
        }
        // Saves the merged draft so the submit checks and perfectInformation see the prefilled
        // values even if the user changes nothing.
        FillConsignorInfoStorage.setConsignorInfo(this , consignorInfo);

        // Half of the screen width left after subtracting img_width. For example, a 1080 px screen
        // with a 60 px img_width gives (1080 - 60) / 2 = 510 px wide, and 510 * 0.6080139 ≈ 310 px
        // high after the int cast.
        displayImageWidth = (getWindowManager().getDefaultDisplay().getWidth() - (int) getResources().getDimension(R.dimen.img_width)) / 2;
        displayImageHeight = (int) ((float) displayImageWidth * 0.6080139f);

        // One params object sizes both the ID card and handheld ID images. fllayoutParams2 is the
        // same size plus a left margin, used for the second slot of each pair.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(displayImageWidth, displayImageHeight);
        // 显示图片的包裹布局
        LinearLayout.LayoutParams fllayoutParams = new LinearLayout.LayoutParams(displayImageWidth, displayImageHeight);
        LinearLayout.LayoutParams fllayoutParams2 = new LinearLayout.LayoutParams(displayImageWidth, displayImageHeight);
        fllayoutParams2.leftMargin = (int)getResources().getDimension(R.dimen.activity_horizontal_margin);
        add_id_card.setLayoutParams(params);
        fl_id_card.setLayoutParams(fllayoutParams2);
        fl_add_id_card.setLayoutParams(fllayoutParams);

        add_hand_id_card.setLayoutParams(params);
        fl_hand_id_card.setLayoutParams(fllayoutParams2);
        fl_add_hand_id_card.setLayoutParams(fllayoutParams);

        // Each of these listeners lands in onClick, which tells the views apart by id.
        add_logo.setOnClickListener(this);
        add_id_card.setOnClickListener(this);
        add_hand_id_card.setOnClickListener(this);
        add_businessLicensePic.setOnClickListener(this);
        ll_adress.setOnClickListener(this);
        submit.setOnClickListener(this);
        fl_id_card.setOnClickListener(this);
        fl_hand_id_card.setOnClickListener(this);
        fl_businessLicensePic.setOnClickListener(this);
        // fl_logo is declared near the end of the class but is injected by the same inject call as
        // the fields at the top.
        fl_logo.setOnClickListener(this);
    }

    /**
     * Builds the region label from three parts. City and area are each cut to 3 characters plus
     * "..." when longer. Province, if present, is placed first with "--" after it, and area, if
     * present, is added after another "--". Example: province "P", city "ABCDE", empty area gives
     * "P--ABC...".
     */
    private String toAppend(String province, String city, String area) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(city);
        if (stringBuffer.length() > 3) {
            stringBuffer.delete(3, stringBuffer.length());
            stringBuffer.append("...");
        }
        StringBuffer stringBuffer2 = new StringBuffer();
        if (!TextUtils.isEmpty(area)) {
            stringBuffer2.append(area);
            if (stringBuffer2.length() > 3) {
                stringBuffer2.delete(3, stringBuffer2.length());
                stringBuffer2.append("...");
            }
        }
        StringBuffer stringBuffer3 = new StringBuffer();
        if (!TextUtils.isEmpty(province)) {
            stringBuffer3.append(province);
            stringBuffer3.append("--");
        }
        stringBuffer3.append(stringBuffer.toString());
        if (stringBuffer2.length() > 0) {
            stringBuffer3.append("--");
            stringBuffer3.append(stringBuffer2.toString());
        }
        return stringBuffer3.toString();
    }

    /**
     * Request codes must match onActivityResult: 0 is the avatar, 1 the ID card, 2 the handheld
     * ID, 3 the business license, and 6 the region picker.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.add_logo:
                startActivityForResult(new Intent(this , ChoosePicActivity.class) , 0);
                break;
            case R.id.add_id_card:
                startActivityForResult(new Intent(this , ChoosePicActivity.class) , 1);
                break;
            case R.id.add_hand_id_card:
                startActivityForResult(new Intent(this , ChoosePicActivity.class) , 2);
                break;
            case R.id.add_businessLicensePic:
                startActivityForResult(new Intent(this , ChoosePicActivity.class) , 3);
                break;
            case R.id.ll_adress:
                Intent intentP = new Intent(this, ProvinceSelectActivity.class);
                intentP.putExtra("selectcoal",false);
                startActivityForResult(intentP, 6);
                break;
            // Checks run in a fixed order, and the first failure shows a toast and returns without
            // saving. Image checks read URLs from the stored draft, because the upload callback
            // writes them there and not to the views.
            case R.id.submit:
                String nameString = name.getText().toString().trim();
                String idcardString = id_card.getText().toString().trim();
                String companyNameString = companyName.getText().toString().trim();
                String address1String = address1.getText().toString().trim();
                String address2String = address2.getText().toString().trim();
                String telephoneStr = telephone.getText().toString().trim();
                if (TextUtils.isEmpty(nameString)) {
                    Utils.showToast(this, "姓名不能为空");
                    return;
                }
                // Rejects any name that Utils.isNotChinese flags, even when it is not empty.
                if(Utils.isNotChinese(nameString)){
                    Utils.showToast(this, "请输入正确的姓名");
                    return;
                }
                if (TextUtils.isEmpty(idcardString)) {
                    Utils.showToast(this, "身份证号不能为空");
                    return;
                }
                // Only lengths of exactly 15 or 18 characters pass; for example, 17 characters is
                // rejected.
                if (idcardString.length() != 15 && idcardString.length() != 18) {
                    Utils.showToast(this, "身份证号码为15位或18位");
                    return;
                }
                if (TextUtils.isEmpty(FillConsignorInfoStorage.getConsignorInfo(this).getLogo())) {
                    Utils.showToast(this, "头像不能为空");
                    return;
                }
                if (TextUtils.isEmpty(FillConsignorInfoStorage.getConsignorInfo(this).getIdCardPic())) {
                    Utils.showToast(this, "身份证不能为空");
                    return;
                }
                if(TextUtils.isEmpty(FillConsignorInfoStorage.getConsignorInfo(this).getHandheldIdBodyPic())) {
                    Utils.showToast(this, "手持身份证不能为空");
                    return;
                }
                if (TextUtils.isEmpty(companyNameString)) {
                    Utils.showToast(this, "公司姓名不能为空");
                    return;
                }
                // address1 holds the label made by toAppend, so this check fails until a region
                // has been prefilled or picked.
                if (TextUtils.isEmpty(address1String)) {
                    Utils.showToast(this, "所属区域不能为空");
                    return;
                }
                if (TextUtils.isEmpty(address2String)) {
                    Utils.showToast(this, "详细地址不能为空");
                    return;
                }
                if (TextUtils.isEmpty(telephoneStr)) {
                    Utils.showToast(this, "固定电话不能为空");
                    return;
                }
                if (TextUtils.isEmpty(FillConsignorInfoStorage.getConsignorInfo(this).getBusinessLicensePic())) {
                    Utils.showToast(this, "营业执照不能为空");
                    return;
                }
                // Only the typed text fields are copied here. Region ids and names and all image
                // URLs are already in the draft from initView, the region picker or the upload
                // callback.
                ConsignorInfo consignorInfo = FillConsignorInfoStorage.getConsignorInfo(this);
                consignorInfo.setUsername(nameString);
                consignorInfo.setIdCard(idcardString);

                consignorInfo.setCompanyName(companyNameString);
                consignorInfo.setAddress(address2String);
                consignorInfo.setTelephone(telephoneStr);
                FillConsignorInfoStorage.setConsignorInfo(this,consignorInfo);

                perfectInformation();
                break;
            // showImgDialog must run first, because it injects mViewHolder from the new dialog's
            // view; before that, content is null.
            case R.id.fl_logo:
                showImgDialog(R.mipmap.head_portrait);
                mViewHolder.content.setText("请上传本人头像");
                break;
            case R.id.fl_id_card:
                showImgDialog(R.mipmap.id_card_two);
                break;
            case R.id.fl_hand_id_card:
                showImgDialog(R.mipmap.id_card);
                break;
            case R.id.fl_businessLicensePic:
                showImgDialog(R.mipmap.business);
                break;
        }
    }
    /**
     * The most recently built dialog; its own root click listener dismisses it through this field.
     */
    private MaterialDialog mMaterialDialog;
    /**
     * Opens a dialog whose custom layout shows the given sample image. Injects the shared
     * ViewHolder from that layout, so mViewHolder always points at the latest dialog's views.
     * Tapping the root dismisses it.
     */
    private void showImgDialog(int resID) {
        mMaterialDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_imag_display, false)
                .show();

        View customView = mMaterialDialog.getCustomView();
        x.view().inject(mViewHolder,customView);

        mViewHolder.display.setImageResource(resID);
        mViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();
            }
        });
        mMaterialDialog.show();
    }


    /**
     * Fills the request from the stored draft, except userid and token, which come from the stored
     * User. The handheld ID photo is sent only in full mode.
     */
    private void perfectInformation() {
        showLoading();
        WhzUser_PerfectInformation_Req whzUser_perfectInformation_req = new WhzUser_PerfectInformation_Req();
        whzUser_perfectInformation_req.setUserid(UserStorage.getUser(this).getUserid());
        whzUser_perfectInformation_req.setToken(UserStorage.getUser(this).getToken());
        whzUser_perfectInformation_req.setLogo(FillConsignorInfoStorage.getConsignorInfo(this).getLogo());
        whzUser_perfectInformation_req.setUsername(FillConsignorInfoStorage.getConsignorInfo(this).getUsername());
        whzUser_perfectInformation_req.setCompanyName(FillConsignorInfoStorage.getConsignorInfo(this).getCompanyName());
        whzUser_perfectInformation_req.setProvince(FillConsignorInfoStorage.getConsignorInfo(this).getProvince());
        whzUser_perfectInformation_req.setCity(FillConsignorInfoStorage.getConsignorInfo(this).getCity());
        whzUser_perfectInformation_req.setArea(FillConsignorInfoStorage.getConsignorInfo(this).getArea());
        whzUser_perfectInformation_req.setAddress(FillConsignorInfoStorage.getConsignorInfo(this).getAddress());
        whzUser_perfectInformation_req.setBusinessLicensePic(FillConsignorInfoStorage.getConsignorInfo(this).getBusinessLicensePic());
        if(!hidreup){
            whzUser_perfectInformation_req.setHandheldIdBodyPic(FillConsignorInfoStorage.getConsignorInfo(this).getHandheldIdBodyPic());
        }
        whzUser_perfectInformation_req.setIdCard(FillConsignorInfoStorage.getConsignorInfo(this).getIdCard());
        whzUser_perfectInformation_req.setIdCardPic(FillConsignorInfoStorage.getConsignorInfo(this).getIdCardPic());
        whzUser_perfectInformation_req.setTelephone(FillConsignorInfoStorage.getConsignorInfo(this).getTelephone());

        // The returned handle is kept so onDestroy can cancel the request.
        cancelable = HttpHelper.WhzUserperfectInformationReq(whzUser_perfectInformation_req, new ServerCallBack<WhzUser_PerfectInformation_Resp>(WhzUser_PerfectInformation_Resp.class, this) {
            @Override
            public void success(WhzUser_PerfectInformation_Resp whzUser_perfectInformation_resp) {
                // Builds a new User from the response data. It then copies userid and token from
                // the currently stored User before saving, so the saved user keeps the current
                // session credentials.
                try {
                    User user = new User();
                    BeanUtils.copyProperties(whzUser_perfectInformation_resp.getData(), user);
                    user.setUserid(UserStorage.getUser(CheckNoPassActivity.this).getUserid());
                    user.setToken(UserStorage.getUser(CheckNoPassActivity.this).getToken());
                    UserStorage.setUser(CheckNoPassActivity.this, user);
                    // Full mode goes on to GoCertificationActivity. Both modes post action 1 under
                    // the "updateUi" tag and then finish.
                    if(!hidreup){
                        startActivity(new Intent(CheckNoPassActivity.this, GoCertificationActivity.class));
                    }
                    EventBusAction eventBusAction = new EventBusAction();
                    eventBusAction.setAction(1);
                    EventBus.getDefault().post(eventBusAction , "updateUi");
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CheckNoPassActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }

            // Tells the callback not to use a cached response for this request.
            @Override
            public boolean isCache() {
                return false;
            }

            // Switches to the offline state; onRetryConnect only switches back to the form and
            // does not resend.
            @Override
            public void failure(Throwable error, String content) {
                showOffline();
                Toast.makeText(CheckNoPassActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }

            // Shows the server's own message as a long toast and restores the form so the user can
            // correct it and submit again.
            @Override
            public void svrError(int svrRespCode, String svrMessage, String callJson) {
                Toast.makeText(CheckNoPassActivity.this, svrMessage, Toast.LENGTH_LONG).show();
                showContent();
            }
        });

    }



    /**
     * Pending upload queue. Each image result adds one QiniuModel and calls imageUpdate; the queue
     * is cleared after a matched success or after a failure.
     */
    private List<QiniuModel> images = new ArrayList<>();
    /**
     * Converts the queue for QiniuUploader. If nothing convertible is left, it just restores the
     * content view and skips the upload.
     */
    private void imageUpdate() {
        showLoading();
        List<QiniuUploadModel> uploadImages = QiniuUploader.covertToUpdateModelEx(images);
        if (uploadImages == null || uploadImages.size() <= 0) {
            showContent();
            return;
        }
        new QiniuUploader(this, uploadImages, new QiniuUploader.OnUploadListener() {
            @Override
            public void update(int index) {

            }

            @Override
            public void onSuccess(String url, Object data) {
                showContent();
                ConsignorInfo consignorInfo = FillConsignorInfoStorage.getConsignorInfo(CheckNoPassActivity.this);
                // With no data, the loader is already hidden and nothing is written to the draft.
                if (data == null) {
                    return;
                }
                if (data instanceof QiniuModel) {
                    QiniuModel qiniuModel = (QiniuModel) data;
                    if ("logo".equals(qiniuModel.getFlag())) {
                        Picasso.with(CheckNoPassActivity.this).
                                load(url).
                                placeholder(R.mipmap.upload).error(R.mipmap.upload).resize(500, 500).centerCrop().into(add_logo);
                        consignorInfo.setLogo(url);
                        images.clear();
                    } else if ("idcard".equals(qiniuModel.getFlag())) {
                        Picasso.with(CheckNoPassActivity.this).
                                load(url).
                                placeholder(R.mipmap.uploadlong).
                                error(R.mipmap.uploadlong).
                                resize(500, 500).
                                centerCrop().
                                into(add_id_card);
                        consignorInfo.setIdCardPic(url);
                        images.clear();
                    } else if ("handIdCard".equals(qiniuModel.getFlag())) {
                        Picasso.with(CheckNoPassActivity.this).
                                load(url).
                                placeholder(R.mipmap.uploadlong).
                                error(R.mipmap.uploadlong).
                                resize(500, 500).
                                centerCrop().
                                into(add_hand_id_card);
                        consignorInfo.setHandheldIdBodyPic(url);
                        images.clear();
                    } else if ("business".equals(qiniuModel.getFlag())) {
                        Picasso.with(CheckNoPassActivity.this).
                                load(url).
                                placeholder(R.mipmap.uploadlong).
                                error(R.mipmap.uploadlong).
                                resize(500, 500).
                                centerCrop().
                                into(add_businessLicensePic);
                        consignorInfo.setBusinessLicensePic(url);
                        images.clear();
                    }
                    // Saves the draft so the submit checks and the request see the new URL.
                    FillConsignorInfoStorage.setConsignorInfo(CheckNoPassActivity.this, consignorInfo);
                }
            }

            // Empties the queue so the next pick uploads only the new image.
            @Override
            public void onFailed(String msg) {
                showContent();
                images.clear();
                Toast.makeText(CheckNoPassActivity.this, "图片上传失败请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAllSuccess() {
            }

            // Passes 1024 to QiniuUploader as its compression setting.
            @Override
            public int getCompressSize() {
                return 1024;
            }
        });
    }

    /**
     * Each image case needs RESULT_OK and a non-null Intent. It uses only the first path in the
     * "result" list and ignores an empty first path. It then queues the path with its flag and
     * starts the upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> mSelected = data.getStringArrayListExtra("result");
                    if (TextUtils.isEmpty(mSelected.get(0))) {
                        return;
                    }

                    QiniuModel qiniuModel = new QiniuModel();
                    qiniuModel.setPath(mSelected.get(0));
                    qiniuModel.setFlag("logo");
                    images.add(qiniuModel);
                    imageUpdate();
                }
                break;
            case 1:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> mSelected = data.getStringArrayListExtra("result");
                    if (TextUtils.isEmpty(mSelected.get(0))) {
                        return;
                    }
                    QiniuModel qiniuModel = new QiniuModel();
                    qiniuModel.setPath(mSelected.get(0));
                    qiniuModel.setFlag("idcard");
                    images.add(qiniuModel);
                    imageUpdate();
                }
                break;
            case 2:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> mSelected = data.getStringArrayListExtra("result");
                    if (TextUtils.isEmpty(mSelected.get(0))) {
                        return;
                    }
                    QiniuModel qiniuModel = new QiniuModel();
                    qiniuModel.setPath(mSelected.get(0));
                    qiniuModel.setFlag("handIdCard");
                    images.add(qiniuModel);
                    imageUpdate();
                }
                break;
            case 3:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> mSelected = data.getStringArrayListExtra("result");
                    if (TextUtils.isEmpty(mSelected.get(0))) {
                        return;
                    }
                    QiniuModel qiniuModel = new QiniuModel();
                    qiniuModel.setPath(mSelected.get(0));
                    qiniuModel.setFlag("business");
                    images.add(qiniuModel);
                    imageUpdate();
                }
                break;
            case 4:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> mSelected = data.getStringArrayListExtra("result");
                    if (TextUtils.isEmpty(mSelected.get(0))) {
                        return;
                    }
                    QiniuModel qiniuModel = new QiniuModel();
                    qiniuModel.setPath(mSelected.get(0));
                    qiniuModel.setFlag("transportPermitPic");
                    images.add(qiniuModel);
                    imageUpdate();
                }
                break;
            case 5:
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> mSelected = data.getStringArrayListExtra("result");
                    if (TextUtils.isEmpty(mSelected.get(0))) {
                        return;
                    }
                    QiniuModel qiniuModel = new QiniuModel();
                    qiniuModel.setPath(mSelected.get(0));
                    qiniuModel.setFlag("storePhotosPic");
                    images.add(qiniuModel);
                    imageUpdate();
                }
                break;
            // Stores the region ids in province, city and area and the display names in the *Name
            // fields. The label is built from the names, while perfectInformation sends only the
            // id fields.
            case 6:
                if (resultCode == RESULT_OK && data != null) {
                    provinceCityAreaDao = (ProvinceCityArea)data.getSerializableExtra("provinceCityArea");
                    if(provinceCityAreaDao != null){
                        address1.setText(toAppend(provinceCityAreaDao.getProvince(), provinceCityAreaDao.getCity(), provinceCityAreaDao.getArea()));
                        ConsignorInfo consignorInfo = FillConsignorInfoStorage.getConsignorInfo(this);
                        consignorInfo.setProvince(provinceCityAreaDao.getProvinceId());
                        consignorInfo.setCity(provinceCityAreaDao.getCityId());
                        consignorInfo.setArea(provinceCityAreaDao.getAreaId());

                        consignorInfo.setProvinceName(provinceCityAreaDao.getProvince());
                        consignorInfo.setCityName(provinceCityAreaDao.getCity());
                        consignorInfo.setAreaName(provinceCityAreaDao.getArea());
                        FillConsignorInfoStorage.setConsignorInfo(this,consignorInfo);
                    }
                }
                break;

        }

    }


    /**
     * Cancels the profile request if it is still running when the Activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cancelable != null && !cancelable.isCancelled()) {
            cancelable.cancel();
        }
    }
    @Override
    protected void init() {

    }
    /**
     * Called from the offline state; shows the form again without resending the request.
     */
    @Override
    public void onRetryConnect() {
        showContent();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_check_nopass;
    }

    @ViewInject(R.id.fl_logo)
    private FrameLayout fl_logo;

    /**
     * Holder for the image dialog's views. showImgDialog refills it from each new dialog, and
     * onClick uses content right after that call.
     */
    private ViewHolder mViewHolder = new ViewHolder();
    private class ViewHolder {
        @ViewInject(R.id.root)
        private LinearLayout root;
        @ViewInject(R.id.display)
        private ImageView display;
        @ViewInject(R.id.content)
        private TextView content;
    }
}
