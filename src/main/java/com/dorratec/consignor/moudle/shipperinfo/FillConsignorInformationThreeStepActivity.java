/*
 * Collects the third and last set of shipper verification photos and submits the whole profile.
 * Tapping a photo slot opens ChoosePicActivity with request code 0, 1 or 2. onActivityResult then
 * turns the chosen path into a flagged QiniuModel in images and calls imageUpdate. That upload's
 * success callback shows the returned URL in the matching slot and writes it into the
 * ConsignorInfo kept by FillConsignorInfoStorage, the state shared with the earlier steps:
 * onInitBaseView reads it to restore thumbnails and perfectInformation reads it to build the
 * request. After a successful submit the activity saves the returned user, posts two EventBus
 * events, opens GoCertificationActivity and finishes the earlier step activities and itself.
 */
package com.dorratec.consignor.moudle.shipperinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cx.tools.http.ServerCallBack;
import com.squareup.picasso.Picasso;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_PerfectInformation_Req;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_PerfectInformation_Resp;
import com.dorratec.consignor.http.HttpHelper;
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

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 第三步:上传货主证件照
 */

public class FillConsignorInformationThreeStepActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * These views are bound by x.view().inject(this) in onInitBaseView, so they stay null until
     * that call has run.
     */
    @ViewInject(R.id.add_businessLicensePic)
    private ImageView add_businessLicensePic;

    @ViewInject(R.id.add_transport_permits)
    private ImageView add_transport_permits;

    @ViewInject(R.id.add_storePhotosPic)
    private ImageView add_storePhotosPic;

    @ViewInject(R.id.next)
    private Button next;

    @ViewInject(R.id.fl_businessLicensePic)
    private FrameLayout fl_businessLicensePic;

    @ViewInject(R.id.fl_storePhotosPic)
    private FrameLayout fl_storePhotosPic;

    @ViewInject(R.id.fl_transport_permits)
    private FrameLayout fl_transport_permits;

    @ViewInject(R.id.scrollView)
    private ScrollView scrollView;

    private String businessLicensePicPath;

    private String transportPath;

    private String storePhotosPicPath;


    @Override
    protected int getContentView() {
        return R.layout.activity_consignor_info_three_step;
    }

    @Override
    protected void init() {

    }


    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {

        // Injection must come first, because every later step in this method touches the annotated
        // view fields.
        x.view().inject(this);
        getTitleBar().setTitle("货主身份认证");
        showTransparentLoader(true);


        // getWidth gives the display width in pixels, the same unit getDimension returns below, so
        // the subtraction mixes compatible values.
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();

        int imgWidth = (int) getResources().getDimension(R.dimen.img_width);


        // Despite its name, padding becomes the width of each of the two side slots: half of what
        // remains after subtracting imgWidth. For example, a 1080 px screen with a 300 px imgWidth
        // gives padding 390 and imgHeight (int)(390 × 0.6080139) = 237.
        int padding = (screenWidth - imgWidth) / 2;
        int imgHeight = (int) (padding * 0.6080139F);

        // Two params objects are needed because the frames get a left margin that the inner images
        // must not get. imgLayoutParams is shared by both ImageViews, and the business license
        // slot keeps the size from the layout file.
        LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(padding, imgHeight);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(padding, imgHeight);
        int margin = (int) getResources().getDimension(R.dimen.activity_horizontal_margin);
        layoutParams.leftMargin = margin;

        add_transport_permits.setLayoutParams(imgLayoutParams);
        add_storePhotosPic.setLayoutParams(imgLayoutParams);

        fl_transport_permits.setLayoutParams(layoutParams);
        fl_storePhotosPic.setLayoutParams(layoutParams);

        // Thumbnails are restored from the stored record, so coming back to this step shows photos
        // already uploaded. An empty URL leaves the layout's default image, and each load is
        // cropped to 500×500 with the upload drawable shown while loading or on error.
        ConsignorInfo consignorInfo = FillConsignorInfoStorage.getConsignorInfo(this);
        String businessLicensePic = consignorInfo.getBusinessLicensePic();
        if (!TextUtils.isEmpty(businessLicensePic)) {
            Picasso.with(this).load(businessLicensePic).resize(500, 500).centerCrop().placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_businessLicensePic);
        }

        String roadTransportPermitPic = consignorInfo.getRoadTransportPermitPic();
        if (!TextUtils.isEmpty(roadTransportPermitPic)) {
            Picasso.with(this).load(roadTransportPermitPic).resize(500, 500).centerCrop().placeholder(R.mipmap.upload).error(R.mipmap.upload).into(add_transport_permits);
        }

        String storePhotosPic = consignorInfo.getStorePhotosPic();
        if (!TextUtils.isEmpty(storePhotosPic)) {
            Picasso.with(this).load(storePhotosPic).resize(500, 500).centerCrop().placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_storePhotosPic);
        }

        // Both the add images and their surrounding frames report to onClick, which tells them
        // apart by view id.
        add_businessLicensePic.setOnClickListener(this);
        add_transport_permits.setOnClickListener(this);
        add_storePhotosPic.setOnClickListener(this);
        next.setOnClickListener(this);
        fl_businessLicensePic.setOnClickListener(this);
        fl_storePhotosPic.setOnClickListener(this);
        fl_transport_permits.setOnClickListener(this);

    }

    /**
     * Kept in a field so the root click listener can dismiss it; each showImgDialog call replaces
     * it with a new dialog.
     */
    private MaterialDialog mMaterialDialog;
    /**
     * A single holder is reused for every dialog, and each injection rebinds its fields to the
     * newest dialog's view.
     */
    private ViewHolder mViewHolder = new ViewHolder();

    /**
     * Displays ivImgRes, a bundled drawable rather than an uploaded photo, in a dialog that closes
     * when its root layout is tapped.
     */
    private void showImgDialog(int ivImgRes) {
        mMaterialDialog = new MaterialDialog
                .Builder(this)
                .customView(R.layout.dialog_imag_display, false)
                .show();

        View view = mMaterialDialog.getCustomView();
        // This binds display and root from the dialog's custom view, so the holder's fields are
        // usable only after this line.
        x.view().inject(mViewHolder, view);
        mViewHolder.display.setImageResource(ivImgRes);
        mViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();
            }
        });

        mMaterialDialog.show();
    }

    /**
     * 查看大图dialog 的ViewHolder
     */
    private class ViewHolder {

        @ViewInject(R.id.display)
        private ImageView display;

        @ViewInject(R.id.root)
        private LinearLayout root;
    }


    /**
     * The three add images open the picker with distinct request codes, which onActivityResult
     * uses to decide which slot the photo belongs to. Two of the frames instead show a sample
     * image in a dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_businessLicensePic:
                Intent intent = new Intent(this, ChoosePicActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.add_transport_permits:
                Intent intent1 = new Intent(this, ChoosePicActivity.class);
                startActivityForResult(intent1, 1);
                break;
            case R.id.add_storePhotosPic:
                Intent intent2 = new Intent(this, ChoosePicActivity.class);
                startActivityForResult(intent2, 2);
                break;
            // Only the business license is required; the other two photos may be missing. The
            // check reads storage, not the view, so a photo counts only once its upload succeeded
            // and its URL was saved.
            case R.id.next:
                String picPath = FillConsignorInfoStorage.getConsignorInfo(this).getBusinessLicensePic();
                if (TextUtils.isEmpty(picPath)) {
                    Utils.showToast(this, "营业执照不能为空");
                    return;
                }
                perfectInformation();

                break;
            case R.id.fl_businessLicensePic:
                showImgDialog(R.mipmap.business);
                break;
            case R.id.fl_storePhotosPic:
                showImgDialog(R.mipmap.store);
                break;
            default:
                break;
        }
    }


    /**
     * Returns to the content view after failure has switched to the offline view; the request is
     * not resent here, so the user presses next again.
     */
    @Override
    public void onRetryConnect() {
        showContent();
    }

    /**
     * 完善信息接口
     */
    private void perfectInformation() {
        // The request combines the logged-in user's id and token with every field the three steps
        // saved in FillConsignorInfoStorage. The stored record is reread for each setter, so all
        // values, including the photo URLs saved by this step, come from storage as it stands at
        // this moment.
        this.showLoading();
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
        whzUser_perfectInformation_req.setHandheldIdBodyPic(FillConsignorInfoStorage.getConsignorInfo(this).getHandheldIdBodyPic());
        whzUser_perfectInformation_req.setIdCard(FillConsignorInfoStorage.getConsignorInfo(this).getIdCard());
        whzUser_perfectInformation_req.setIdCardPic(FillConsignorInfoStorage.getConsignorInfo(this).getIdCardPic());
        whzUser_perfectInformation_req.setTelephone(FillConsignorInfoStorage.getConsignorInfo(this).getTelephone());
        HttpHelper.WhzUserperfectInformationReq(whzUser_perfectInformation_req, new ServerCallBack<WhzUser_PerfectInformation_Resp>(WhzUser_PerfectInformation_Resp.class, this) {
            @Override
            public void success(WhzUser_PerfectInformation_Resp response) {
                try {
                    // The response data is copied into a fresh User. Id and token are then set
                    // from the stored user, so the saved user keeps the current session's
                    // credentials whatever the copy wrote into them.
                    User user = new User();
                    BeanUtils.copyProperties(response.getData(), user);
                    user.setUserid(UserStorage.getUser(FillConsignorInformationThreeStepActivity.this).getUserid());
                    user.setToken(UserStorage.getUser(FillConsignorInformationThreeStepActivity.this).getToken());
                    UserStorage.setUser(FillConsignorInformationThreeStepActivity.this, user);
                    //发送通知,更新UI
                    EventBusAction eventBusAction = new EventBusAction();
                    // Two events are posted under different tags: action 1 under "updateUi" and
                    // action 10 under "udpateMessage". Subscribers match the tag string exactly as
                    // spelled here.
                    eventBusAction.setAction(1);
                    EventBus.getDefault().post(eventBusAction, "updateUi");
                    EventBusAction eventBusAction_message = new EventBusAction();
                    eventBusAction_message.setAction(10);
                    EventBus.getDefault().post(eventBusAction_message, "udpateMessage");
                    startActivity(new Intent(FillConsignorInformationThreeStepActivity.this, GoCertificationActivity.class));
                    // The earlier steps are reached through static fields and each is finished
                    // only when non-null. This way the whole form flow closes and pressing back
                    // from GoCertificationActivity does not return into it.
                    if (FillConsignorInformationTwoStepActivity.fillConsignorInformationTwoStepActivity != null) FillConsignorInformationTwoStepActivity.fillConsignorInformationTwoStepActivity.finish();
                    if (FillConsignorInformationActivity.fillConsignorInformationActivity != null) FillConsignorInformationActivity.fillConsignorInformationActivity.finish();
                    FillConsignorInformationThreeStepActivity.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(FillConsignorInformationThreeStepActivity.this, getString(R.string.login_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(Throwable throwable, String msg) {
                // A transport failure switches to the offline view; onRetryConnect brings the
                // content back.
                FillConsignorInformationThreeStepActivity.this.showOffline();
                Toast.makeText(FillConsignorInformationThreeStepActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean isCache() {
                // Returning false keeps this submit from being answered out of a cache.
                return false;
            }

            @Override
            public void svrError(int code, String msg, String data) {
                // A server-side error shows the server's own message and returns to the content
                // view, so the user can retry.
                Toast.makeText(FillConsignorInformationThreeStepActivity.this, msg, Toast.LENGTH_LONG).show();
                FillConsignorInformationThreeStepActivity.this.showContent();
            }
        });
    }

    /**
     * Upload queue: each accepted picker result appends one entry. The queue is cleared after a
     * failure or after a success whose flag matched a slot.
     */
    private List<QiniuModel> images = new ArrayList<>();

    /**
     * The queued QiniuModel entries are converted into upload models and handed to QiniuUploader.
     * Nothing is uploaded when the conversion yields null or an empty list.
     */
    private void imageUpdate() {

        FillConsignorInformationThreeStepActivity.this.showLoading();
        List<QiniuUploadModel> imageUpdateModels = QiniuUploader.covertToUpdateModelEx(images);

        if (imageUpdateModels != null && imageUpdateModels.size() > 0) {
            new QiniuUploader(FillConsignorInformationThreeStepActivity.this, imageUpdateModels, new QiniuUploader.OnUploadListener() {
                @Override
                public void onSuccess(String url, Object data) {
                    FillConsignorInformationThreeStepActivity.this.showContent();

                    // The record is read fresh, changed and written back below, so fields saved by
                    // the earlier steps are kept alongside the new URL.
                    ConsignorInfo consignorInfo = FillConsignorInfoStorage.getConsignorInfo(FillConsignorInformationThreeStepActivity.this);


                    if (data == null) {
                        return;
                    }

                    // The data object is the QiniuModel that was uploaded. Its flag, set in
                    // onActivityResult, picks both the ImageView and the ConsignorInfo field to
                    // update.
                    if (data instanceof QiniuModel) {
                        QiniuModel qiniuModel = (QiniuModel) data;
                        if ("business".equals(qiniuModel.getFlag())) {
                            Picasso.with(FillConsignorInformationThreeStepActivity.this).load(url).resize(500, 500).centerCrop().placeholder(R.mipmap.upload).error(R.mipmap.upload).into(add_businessLicensePic);
                            consignorInfo.setBusinessLicensePic(url);
                            images.clear();
                        } else if ("transportPermitPic".equals(qiniuModel.getFlag())) {
                            Picasso.with(FillConsignorInformationThreeStepActivity.this).load(url).resize(500, 500).centerCrop().placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_transport_permits);
                            consignorInfo.setRoadTransportPermitPic(url);
                            images.clear();
                        } else if ("storePhotosPic".equals(qiniuModel.getFlag())) {
                            Picasso.with(FillConsignorInformationThreeStepActivity.this).load(url).resize(500, 500).centerCrop().placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_storePhotosPic);
                            consignorInfo.setStorePhotosPic(url);
                            images.clear();
                        }

                        // Persisting the URL here is what the next button's check and
                        // perfectInformation depend on.
                        FillConsignorInfoStorage.setConsignorInfo(FillConsignorInformationThreeStepActivity.this, consignorInfo);
                    }

                }

                @Override
                public void onAllSuccess() {

                }

                @Override
                public void onFailed(String msg) {
                    FillConsignorInformationThreeStepActivity.this.showContent();
                    // Clearing the queue keeps the failed image from being sent again along with
                    // the next pick.
                    images.clear();
                    Toast.makeText(FillConsignorInformationThreeStepActivity.this, "图片上传失败请重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void update(int total) {

                }

                @Override
                public int getCompressSize() {
                    // The uploader receives 1024 as the compression size for every image uploaded
                    // from this step.
                    return 1024;
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) return;
                    ArrayList<String> result = data.getStringArrayListExtra("result");
                    // An empty first path is skipped, so no entry is queued and no upload starts.
                    if (!TextUtils.isEmpty(result.get(0))) {

                        QiniuModel qiniuModel = new QiniuModel();
                        qiniuModel.setPath(result.get(0));
                        qiniuModel.setFlag("business");
                        images.add(qiniuModel);

                        imageUpdate();
                    }
                }
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) return;
                    ArrayList<String> result = data.getStringArrayListExtra("result");
                    if (!TextUtils.isEmpty(result.get(0))) {

                        QiniuModel qiniuModel = new QiniuModel();
                        qiniuModel.setPath(result.get(0));
                        qiniuModel.setFlag("transportPermitPic");
                        images.add(qiniuModel);

                        imageUpdate();
                    }
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) return;
                    ArrayList<String> result = data.getStringArrayListExtra("result");
                    if (!TextUtils.isEmpty(result.get(0))) {

                        QiniuModel qiniuModel = new QiniuModel();
                        qiniuModel.setPath(result.get(0));
                        qiniuModel.setFlag("storePhotosPic");
                        images.add(qiniuModel);

                        imageUpdate();
                    }
                }
                break;

        }

    }
}
