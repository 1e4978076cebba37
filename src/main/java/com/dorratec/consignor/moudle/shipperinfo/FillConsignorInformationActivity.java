/*
 * Collects a consignor's name, ID number and three photos (a portrait, an ID card shot and a
 * handheld ID shot) as the first step of identity verification, and keeps them in
 * FillConsignorInfoStorage between visits. On start it fills the form from the stored
 * ConsignorInfo. Tapping a picture opens ChoosePicActivity with request code 0, 1 or 2;
 * onActivityResult tags the chosen path with a matching flag, queues it in images and calls
 * imageUpdate. The upload callback reads that flag to pick which ImageView to refresh and which
 * URL field to write back to storage. The next button checks the text fields and the stored photo
 * URLs, saves the text and opens FillConsignorInformationTwoStepActivity, while onDestroy saves
 * the typed text even when the user leaves without finishing.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.Picasso;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.storage.FillConsignorInfoStorage;
import com.dorratec.consignor.storage.entity.ConsignorInfo;
import com.dorratec.consignor.utils.QiniuModel;
import com.dorratec.consignor.utils.QiniuUploadModel;
import com.dorratec.consignor.utils.QiniuUploader;
import com.dorratec.consignor.utils.Utils;
import com.dorratec.consignor.view.ChoosePicActivity;
import com.dorratec.consignor.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Serves as its own click listener for the pictures, their frames and the next button, all
 * dispatched by view id in onClick.
 */
public class FillConsignorInformationActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Static reference to the most recently created instance; onDestroy clears it only when it
     * still points at the instance being destroyed, so a newer instance's reference survives an
     * older one's teardown.
     */
    public static FillConsignorInformationActivity fillConsignorInformationActivity;
    @ViewInject(R.id.add_logo)
    private ImageView add_logo;
    @ViewInject(R.id.add_id_card)
    private ImageView add_id_card;
    @ViewInject(R.id.add_hand_id_card)
    private ImageView add_hand_id_card;
    @ViewInject(R.id.next)
    private Button next;
    @ViewInject(R.id.fl_logo)
    private FrameLayout fl_logo;
    @ViewInject(R.id.fl_id_card)
    private FrameLayout fl_id_card;
    @ViewInject(R.id.fl_hand_id_card)
    private FrameLayout fl_hand_id_card;
    @ViewInject(R.id.scrollView)
    private ScrollView scrollView;

    @ViewInject(R.id.name)
    private ClearEditText name;
    @ViewInject(R.id.id_card)
    private ClearEditText id_card;

    private String logoPath = "";
    private String idCardPath = "";
    private String handIdCard = "";
    private MaterialDialog mMaterialDialog;
    /**
     * One holder is reused for every sample dialog; showImgDialog re-injects it, so its fields
     * always refer to the latest dialog's views.
     */
    private ViewHolder mViewHolder = new ViewHolder();

    /**
     * Pending uploads. Each picked photo adds one entry, and both the success and failure
     * callbacks clear the list, so a new pick normally starts from an empty list.
     */
    private List<QiniuModel> images = new ArrayList<>();

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        // Must run before any @ViewInject field is touched, or those fields are still null.
        x.view().inject(this);
        fillConsignorInformationActivity = this;
        getTitleBar().setTitle("货主身份认证");
        showTransparentLoader(true);

        // Stored values only prefill the form; an empty value leaves the field blank or keeps the
        // layout's upload placeholder image.
        ConsignorInfo consignorInfo = FillConsignorInfoStorage.getConsignorInfo(FillConsignorInformationActivity.this);

        if (!TextUtils.isEmpty(consignorInfo.getUsername())) {
            name.setText(consignorInfo.getUsername());
        }
        if (!TextUtils.isEmpty(consignorInfo.getIdCard())) {
            id_card.setText(consignorInfo.getIdCard());
        }

        if (!TextUtils.isEmpty(consignorInfo.getLogo())) {
            Picasso.with(FillConsignorInformationActivity.this).load(consignorInfo.getLogo()).resize(500, 500).centerCrop().placeholder(R.mipmap.upload).error(R.mipmap.upload).into(add_logo);
        }
        if (!TextUtils.isEmpty(consignorInfo.getIdCardPic())) {
            Picasso.with(FillConsignorInformationActivity.this).load(consignorInfo.getIdCardPic()).resize(500, 500).centerCrop().placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_id_card);
        }
        if (!TextUtils.isEmpty(consignorInfo.getHandheldIdBodyPic())) {
            Picasso.with(FillConsignorInformationActivity.this).load(consignorInfo.getHandheldIdBodyPic()).resize(500, 500).centerCrop().placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_hand_id_card);
        }

        // The value is used as the width of each ID picture: half of what remains after
        // subtracting img_width from the screen width. For example, a 1080 px screen with a 300 px
        // img_width gives (1080 - 300) / 2 = 390, and the height is (int)(390 * 0.6080139) = 237.
        int margin = (getWindowManager().getDefaultDisplay().getWidth() - (int) getResources().getDimension(R.dimen.img_width)) / 2;
        int height = (int) (margin * 0.6080139f);
        int margin_lef = (int) getResources().getDimension(R.dimen.activity_horizontal_margin);
        // Both ID images share one params object with no margin, while their frames share a second
        // one that adds the horizontal left margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(margin, height);
        LinearLayout.LayoutParams layoutParamsss = new LinearLayout.LayoutParams(margin, height);
        layoutParamsss.leftMargin = margin_lef;
        add_id_card.setLayoutParams(layoutParams);
        add_hand_id_card.setLayoutParams(layoutParams);
        fl_id_card.setLayoutParams(layoutParamsss);
        fl_hand_id_card.setLayoutParams(layoutParamsss);
        add_logo.setOnClickListener(this);
        add_id_card.setOnClickListener(this);
        add_hand_id_card.setOnClickListener(this);
        next.setOnClickListener(this);

        fl_logo.setOnClickListener(this);
        fl_id_card.setOnClickListener(this);
        fl_hand_id_card.setOnClickListener(this);

    }

    /**
     * Opens a dialog showing a sample picture. Tapping anywhere on the dialog's root layout
     * dismisses it.
     */
    private void showImgDialog(int resourceId) {
        mMaterialDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_imag_display, false)
                .show();
        View view = mMaterialDialog.getCustomView();
        x.view().inject(mViewHolder, view);
        mViewHolder.display.setImageResource(resourceId);

        mViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();
            }
        });

        mMaterialDialog.show();
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_consignor_info;
    }

    @Override
    protected void init() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.fl_logo:
                showImgDialog(R.mipmap.head_portrait);

                // Has to follow showImgDialog, because content is only bound to the new dialog's
                // view inside that call.
                mViewHolder.content.setText("请上传本人头像");

                break;
            case R.id.fl_id_card:
                showImgDialog(R.mipmap.id_card_two);
                break;
            case R.id.fl_hand_id_card:
                showImgDialog(R.mipmap.id_card);
                break;
            // The request code tells onActivityResult which of the three pictures was picked: 0 is
            // the portrait, 1 the ID card and 2 the handheld ID.
            case R.id.add_logo:
                startActivityForResult(new Intent(this, ChoosePicActivity.class), 0);
                break;
            case R.id.add_id_card:
                startActivityForResult(new Intent(this, ChoosePicActivity.class), 1);
                break;
            case R.id.add_hand_id_card:
                startActivityForResult(new Intent(this, ChoosePicActivity.class), 2);
                break;
            case R.id.next:

                // The checks run in order, and the first failure shows a toast and stops, so only
                // one message appears per tap.
                String cardName = name.getText().toString().trim();
                String cardId = id_card.getText().toString().trim();

                if (TextUtils.isEmpty(cardName)) {
                    Utils.showToast(this, "姓名不能为空");
                    return;
                }
                if (Utils.isNotChinese(cardName)) {
                    Utils.showToast(this, "请输入正确的姓名");
                    return;
                }
                if (TextUtils.isEmpty(cardId)) {
                    Utils.showToast(this, "身份证号不能为空");
                    return;
                }
                // Only the length is checked. A 17-character entry is rejected, but any 18
                // characters pass.
                if (cardId.length() != 15 && cardId.length() != 18) {
                    Utils.showToast(this, "身份证号码为15位或18位");
                    return;
                }
                // The photo checks read storage rather than this screen's fields, so a picture
                // counts only once its upload has succeeded and its URL was saved.
                if (TextUtils.isEmpty(FillConsignorInfoStorage.getConsignorInfo(FillConsignorInformationActivity.this).getLogo())) {
                    Utils.showToast(this, "头像不能为空");
                    return;
                }
                if (TextUtils.isEmpty(FillConsignorInfoStorage.getConsignorInfo(FillConsignorInformationActivity.this).getIdCardPic())) {
                    Utils.showToast(this, "身份证照片不能为空");
                    return;
                }
                if (TextUtils.isEmpty(FillConsignorInfoStorage.getConsignorInfo(FillConsignorInformationActivity.this).getHandheldIdBodyPic())) {
                    Utils.showToast(this, "手持身份证不能为空");
                    return;
                }
                // Storage is read again so the saved photo URLs are kept while only the name and
                // ID number are overwritten.
                ConsignorInfo consignorInfo = FillConsignorInfoStorage.getConsignorInfo(FillConsignorInformationActivity.this);
                consignorInfo.setUsername(cardName);
                consignorInfo.setIdCard(cardId);
                FillConsignorInfoStorage.setConsignorInfo(FillConsignorInformationActivity.this, consignorInfo);
                startActivity(new Intent(this, FillConsignorInformationTwoStepActivity.class));

                break;
        }
    }

    /**
     * Uploads the queued picture through QiniuUploader and shows the loading state until a success
     * or failure callback calls showContent.
     */
    private void imageUpdate() {
        showLoading();
        List<QiniuUploadModel> qiniuUploadModels = QiniuUploader.covertToUpdateModelEx(images);
        if (qiniuUploadModels != null && qiniuUploadModels.size() > 0) {
            new QiniuUploader(this, qiniuUploadModels, new QiniuUploader.OnUploadListener() {
                @Override
                public void onSuccess(String s, Object o) {
                    showContent();
                    // Storage is read before the null check; if o is null the method returns
                    // without saving anything.
                    ConsignorInfo consignorInfo = FillConsignorInfoStorage.getConsignorInfo(FillConsignorInformationActivity.this);
                    if (o == null)
                        return;
                    if (o instanceof QiniuModel) {
                        QiniuModel media = (QiniuModel) o;
                        // The flag strings must match the ones set in onActivityResult exactly, or
                        // no ImageView or URL field is updated.
                        if ("logo".equals(media.getFlag())) {

                            Picasso.with(FillConsignorInformationActivity.this).load(s).resize(500, 500).centerCrop().placeholder(R.mipmap.upload).error(R.mipmap.upload).into(add_logo);
                            consignorInfo.setLogo(s);
                            images.clear();
                        } else if ("idcard".equals(media.getFlag())) {
                            Picasso.with(FillConsignorInformationActivity.this).load(s).resize(500, 500).centerCrop().placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_id_card);
                            consignorInfo.setIdCardPic(s);
                            images.clear();
                        } else if ("handIdCard".equals(media.getFlag())) {
                            Picasso.with(FillConsignorInformationActivity.this).load(s).resize(500, 500).centerCrop().placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_hand_id_card);
                            consignorInfo.setHandheldIdBodyPic(s);
                            images.clear();
                        }
                        // Runs for any QiniuModel, so an unmatched flag simply writes the
                        // unchanged info back.
                        FillConsignorInfoStorage.setConsignorInfo(FillConsignorInformationActivity.this, consignorInfo);
                    }
                }

                @Override
                public void onAllSuccess() {

                }

                @Override
                public void onFailed(String s) {
                    showContent();
                    // Clearing here keeps a failed picture from being uploaded again together with
                    // the next pick.
                    images.clear();
                    Toast.makeText(FillConsignorInformationActivity.this, "图片上传失败请重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void update(int progress) {

                }

                @Override
                public int getCompressSize() {
                    return 1024;
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three branches do the same thing and differ only in the flag that ties the result to
        // a picture slot.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // ChoosePicActivity returns its paths under the "result" key; only the first
                    // path is used and any others are ignored.
                    ArrayList<String> paths = data.getStringArrayListExtra("result");
                    // An empty first path leaves images untouched and starts no upload.
                    if (!TextUtils.isEmpty(paths.get(0))) {
                        QiniuModel qiniuModel = new QiniuModel();
                        qiniuModel.setPath(paths.get(0));
                        qiniuModel.setFlag("logo");
                        images.add(qiniuModel);
                        imageUpdate();
                    }
                }
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {

                    ArrayList<String> paths = data.getStringArrayListExtra("result");
                    if (!TextUtils.isEmpty(paths.get(0))) {
                        QiniuModel qiniuModel = new QiniuModel();
                        qiniuModel.setPath(paths.get(0));
                        qiniuModel.setFlag("idcard");
                        images.add(qiniuModel);
                        imageUpdate();
                    }


                }
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (data != null) {

                    ArrayList<String> paths = data.getStringArrayListExtra("result");
                    if (!TextUtils.isEmpty(paths.get(0))) {
                        QiniuModel qiniuModel = new QiniuModel();
                        qiniuModel.setPath(paths.get(0));
                        qiniuModel.setFlag("handIdCard");
                        images.add(qiniuModel);
                        imageUpdate();
                    }
                }
            }
        }
    }

    /**
     * Persists whatever is typed, including empty strings, so clearing the name field and leaving
     * stores an empty name that the next visit shows.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        String cardName = name.getText().toString().trim();
        String cardId = id_card.getText().toString().trim();
        ConsignorInfo consignorInfo = FillConsignorInfoStorage.getConsignorInfo(FillConsignorInformationActivity.this);
        consignorInfo.setUsername(cardName);
        consignorInfo.setIdCard(cardId);
        FillConsignorInfoStorage.setConsignorInfo(FillConsignorInformationActivity.this, consignorInfo);
        // The identity check stops a late-destroyed older instance from clearing a newer
        // instance's reference.
        if (fillConsignorInformationActivity == this) {
            fillConsignorInformationActivity = null;
        }
    }

    @Override
    public void onRetryConnect() {
        showContent();
    }

    /**
     * Binds the sample dialog's views by id: root handles dismissal, display shows the sample
     * picture and content holds the caption.
     */
    private class ViewHolder{
        @ViewInject(R.id.root)
        private LinearLayout root;
        @ViewInject(R.id.display)
        private ImageView display;
        @ViewInject(R.id.content)
        private TextView content;
    }
}
