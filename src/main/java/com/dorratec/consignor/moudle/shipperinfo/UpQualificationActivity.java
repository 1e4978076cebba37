/*
 * Lets the user attach one qualification picture and then confirm the profile step. The "index"
 * extra picks which picture: 0 for the road transport permit, 1 for the store-front photo. Tapping
 * add_img opens ChoosePicActivity, and onActivityResult puts the first returned path in images for
 * imageUpdate to upload through QiniuUploader. A successful upload shows the picture, writes its
 * URL into the matching field of the locally stored ConsignorInfo and sets Path. Confirm then
 * calls perfectInformation, which sends the user id and token and, on success, posts refresh
 * events and finishes with RESULT_OK.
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
import com.squareup.picasso.Picasso;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_PerfectInformation_Req;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_PerfectInformation_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.moudle.userCenter.AutoLoginActivity;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.storage.FillConsignorInfoStorage;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.ConsignorInfo;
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
 * 上传资质图片
 */
public class UpQualificationActivity extends BaseTitleActivity implements View.OnClickListener {
    @ViewInject(R.id.sample)
    private ImageView sample;
    @ViewInject(R.id.add_img)
    private ImageView add_img;
    @ViewInject(R.id.fl_img)
    private FrameLayout fl_img;
    @ViewInject(R.id.confirm)
    private Button confirm;
    /**
     * Which picture this screen handles: 0 or 1 from the intent, or -1 when the extra is absent.
     * With -1 no title, sample, empty-picture toast or storage field is chosen.
     */
    private int index;

    /**
     * Paths handed to QiniuUploader. Both upload callbacks clear it, so each new pick is uploaded
     * on its own.
     */
    private List<Object> images;
    /**
     * Set once a picked picture has uploaded. Confirm checks only that this is non-empty.
     */
    private String Path;
    @ViewInject(R.id.tips)
    private TextView tips;

    @Override
    protected int getContentView() {
        return R.layout.activity_up_qualification;
    }

    /**
     * Sample-picture dialog, rebuilt on every showImgDialog call and closed by a tap on its own
     * root layout.
     */
    private MaterialDialog mMaterialDialog;
    /**
     * Reused for each dialog: showImgDialog injects it again against the new dialog's custom view.
     */
    private ViewHolder mViewHolder = new ViewHolder();

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        x.view().inject(this);
        showTransparentLoader(true);
        images = new ArrayList<>();
        //从上个页面获取Index，判断是那个图片需要上传
        if (getIntent() != null) {
            // Falls back to -1 when the caller sent no "index".
            index = getIntent().getIntExtra("index", -1);
            switch (index) {
                case 0:
                    getTitleBar().setTitle("上传道路运输经营许可证");
                    sample.setImageResource(R.mipmap.transport);
                    break;
                case 1:
                    getTitleBar().setTitle("上传店面门头照");
                    sample.setImageResource(R.mipmap.store);
                    break;
            }
        }
        //根据屏幕宽度设置上传图片的长宽
        int pictureWidth = (getWindowManager().getDefaultDisplay().getWidth() - (int) getResources().getDimension(R.dimen.img_width)) / 2;
        // Two pictures share a row, so each width is the screen width minus the img_width
        // dimension, halved. For example, a 1080 px screen with a 60 px dimension gives (1080 -
        // 60) / 2 = 510 px wide and (int)(510 * 0.6080139) = 310 px high.
        int pictureHeight = (int) (pictureWidth * 0.6080139F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pictureWidth, pictureHeight);
        // A second params object is needed because only fl_img gets the left margin; reusing
        // params would shift add_img as well.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(pictureWidth, pictureHeight);
        params2.leftMargin = (int) getResources().getDimension(R.dimen.activity_horizontal_margin);
        add_img.setLayoutParams(params);
        fl_img.setLayoutParams(params2);

        add_img.setOnClickListener(this);
        confirm.setOnClickListener(this);
        fl_img.setOnClickListener(this);
    }

    @Override
    protected void init() {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_img:
                //跳转到选择图片的界面
                Intent chooseIntent = new Intent(this, ChoosePicActivity.class);
                // Request code 0 is the only one onActivityResult accepts.
                startActivityForResult(chooseIntent, 0);
                break;
            case R.id.confirm:
                //图片为空则提示，不为空就提交信息
                if (TextUtils.isEmpty(Path)) {
                    // Before any upload, confirm only shows a toast, and shows nothing at all when
                    // index is neither 0 nor 1.
                    switch (index) {
                        case 0:
                            Utils.showToast(this, "道路运输经营许可证不能为空");
                            break;
                        case 1:
                            Utils.showToast(this, "店面门头照不能为空");
                            break;
                    }

                } else {
                    perfectInformation();
                }


                break;
            case R.id.fl_img:
                //判断应该显示哪个示例图片
                switch (index) {
                    case 0:
                        showImgDialog(R.mipmap.transport);
                        break;
                    case 1:
                        showImgDialog(R.mipmap.store);
                        break;
                }
                break;

        }
    }

    /**
     * Shows the sample picture in a dialog; a tap anywhere on its root layout closes it.
     */
    private void showImgDialog(int resId) {
        mMaterialDialog = new MaterialDialog.Builder(UpQualificationActivity.this)
                .customView(R.layout.dialog_imag_display, false)
                .show();
        View customView = mMaterialDialog.getCustomView();
        x.view().inject(mViewHolder, customView);
        mViewHolder.display.setImageResource(resId);
        mViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();
            }
        });

        mMaterialDialog.show();
    }

    //确定提交个人信息
    private void perfectInformation() {
        // The request carries only the user id and token from UserStorage. The picture URL is kept
        // in FillConsignorInfoStorage by imageUpdate.
        showLoading();
        WhzUser_PerfectInformation_Req req = new WhzUser_PerfectInformation_Req();
        req.setUserid(UserStorage.getUser(this).getUserid());
        req.setToken(UserStorage.getUser(this).getToken());
        HttpHelper.WhzUserperfectInformationReq(req, new ServerCallBack<WhzUser_PerfectInformation_Resp>(WhzUser_PerfectInformation_Resp.class, this) {
            @Override
            public void success(WhzUser_PerfectInformation_Resp data) {
                // Any exception from the refresh call or the event posts lands in the catch, which
                // shows login_error and leaves the screen open.
                try {
                    //更新到最新资料
                    AutoLoginActivity.mAutoLoginActivity.loginWhitTokenRepalceMoney();
                    //发送广播通知刷新界面
                    EventBusAction updateUi = new EventBusAction();
                    // Subscribers receive these events by tag, so "updateUi" and "udpateMessage"
                    // must match their tags exactly, spelling included.
                    updateUi.setAction(1);
                    EventBus.getDefault().post(updateUi, "updateUi");
                    EventBusAction eventBusAction = new EventBusAction();
                    eventBusAction.setAction(10);
                    EventBus.getDefault().post(eventBusAction, "udpateMessage");
                    Intent intent = new Intent();
                    // RESULT_OK tells the caller the picture step is done; the intent carries no
                    // extras.
                    setResult(RESULT_OK, intent);
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(UpQualificationActivity.this, getString(R.string.login_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(Throwable error, String content) {
                // A network failure switches to the offline view, which onRetryConnect turns back
                // to content.
                showOffline();
                Toast.makeText(UpQualificationActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void svrError(int status, String info, String dialogMsg) {
                Toast.makeText(UpQualificationActivity.this, info, Toast.LENGTH_LONG).show();
                showContent();
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, and Path stays as it was.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra("result");
            //判断第一个路径是否为空，不为空获取路径
            if (!TextUtils.isEmpty(result.get(0))) {
                // Only the first chosen path is used, and only when it is non-empty.
                images.add(result.get(0));
                //上传图片
                imageUpdate();
            }
        }
    }

    private void imageUpdate() {

        showLoading();
        //将选择的图片路径全部放到QiniModeList中
        List<QiniuUploadModel> qiniModeList = QiniuUploader.covertToUpdateModel(images);
        if (qiniModeList != null && qiniModeList.size() > 0) {
            new QiniuUploader(this, qiniModeList, new QiniuUploader.OnUploadListener() {
                @Override
                public void onSuccess(String url, Object o) {
                    showContent();
                    // The stored ConsignorInfo is read, one field is changed and the whole object
                    // is written back, so its other fields keep their saved values.
                    ConsignorInfo info = FillConsignorInfoStorage.getConsignorInfo(UpQualificationActivity.this);
                    // Shows the uploaded picture in place of the add button, center-cropped to 500
                    // x 500, with uploadlong while it loads or if it fails.
                    Picasso.with(UpQualificationActivity.this).load(url).resize(500, 500).centerCrop().placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_img);
                    //将图片的地址储存到本地
                    if (index == 0) {
                        info.setRoadTransportPermitPic(url);
                    } else if (index == 1) {
                        info.setStorePhotosPic(url);
                    }
                    images.clear();
                    Path = url;
                    FillConsignorInfoStorage.setConsignorInfo(UpQualificationActivity.this, info);
                }

                @Override
                public void onFailed(String error) {
                    showContent();
                    // Clearing on failure as well keeps the failed path out of the next upload.
                    images.clear();
                    Toast.makeText(UpQualificationActivity.this, "图片上传失败请重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAllSuccess() {

                }

                @Override
                public int getCompressSize() {
                    return 1024;
                }

                @Override
                public void update(int count) {

                }
            });
        }
    }

    private class ViewHolder {
        @ViewInject(R.id.display)
        private ImageView display;
        @ViewInject(R.id.root)
        private LinearLayout root;
    }

    @Override
    public void onRetryConnect() {
        showContent();
    }
}
