/*
 * Shows the signed-in consignor's profile as stored by UserStorage: approval status, name, phone,
 * ID number, company details and three images loaded with Picasso. Tapping any of the three images
 * opens it in ImageOnlyDisplayActivity. Nothing is fetched from the network; initView reads the
 * stored user once from onInitBaseView. onResume adds nothing, so the text shown is whatever the
 * stored user held when this screen was built.
 */
package com.dorratec.consignor.moudle.shipperinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.util.core.activty.ImageOnlyDisplayActivity;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class ConsignorInformationActivity extends BaseTitleActivity implements View.OnClickListener {

    @ViewInject(R.id.logo)
    private ImageView logo;
    @ViewInject(R.id.id_num)
    private TextView id_num;
    @ViewInject(R.id.iv_id_card)
    private ImageView iv_id_card;
    @ViewInject(R.id.name)
    private TextView name;
    @ViewInject(R.id.phone)
    private TextView phone;

    @ViewInject(R.id.companyName)
    private TextView companyName;
    @ViewInject(R.id.businessLicensePic)
    private ImageView businessLicensePic;
    @ViewInject(R.id.companyCode)
    private TextView companyCode;
    @ViewInject(R.id.tv_shippertype)
    private TextView tv_shippertype;
    @ViewInject(R.id.ll_company_layout)
    private LinearLayout ll_company_layout;
    @ViewInject(R.id.tv_status_text)
    private TextView tv_status_text;

    /**
     * Snapshot read in initView; onClick takes the image URLs from this same object.
     */
    private User user;
    /**
     * Reused scratch list: each tap adds one URL, passes the list in the intent, then clears it so
     * the next tap again starts from an empty list.
     */
    private ArrayList<String> img1 = new ArrayList<>();


    @Override
    protected void init() {

    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {
        // Must run before initView and the listener calls, which use the injected fields.
        x.view().inject(this);
        getTitleBar().setTitle("托运人信息");
        initView();
        logo.setOnClickListener(this);
        iv_id_card.setOnClickListener(this);
        businessLicensePic.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_consignor_infos;
    }

    @Override
    public void onRetryConnect() {
        showContent();
    }

    private void initView() {

        user = UserStorage.getUser(this);

        // Status "2" and "3" each set their own label; any other value leaves the layout's default
        // text in tv_status_text.
        if (user.getStatus().equals("2")) {
            tv_status_text.setText("已认证");
        } else if (user.getStatus().equals("3")) {
            tv_status_text.setText("待审核");
        }

        // Each text field is set only when its value is non-empty, so otherwise the layout's
        // default text stays.
        if (!TextUtils.isEmpty(user.getUsername())) {
            name.setText(user.getUsername());
        }
        if (!TextUtils.isEmpty(user.getPhone())) {
            String string = user.getPhone();
            phone.setText("绑定手机: " + string);
        }
        if (!TextUtils.isEmpty(user.getLogo())) {
            // All three images are cropped to 500x500, and each uses the same drawable as
            // placeholder and error image, so a failed load looks like one that has not finished.
            Picasso.with(ConsignorInformationActivity.this).load(user.getLogo()).resize(500, 500).centerCrop()
                    .placeholder(R.mipmap.head_portrait).error(R.mipmap.head_portrait).into(logo);
        }

        if (!TextUtils.isEmpty(user.getIdCard())) {
            id_num.setText(user.getIdCard());
        }
        if (!TextUtils.isEmpty(user.getIdCardPic())) {
            Picasso.with(ConsignorInformationActivity.this).load(user.getIdCardPic()).resize(500, 500).centerCrop()
                    .placeholder(R.mipmap.id_card_two).error(R.mipmap.id_card_two).into(iv_id_card);
        }

        if (!TextUtils.isEmpty(user.getCompanyName())) {
            companyName.setText(user.getCompanyName());
        }

        StringBuilder strBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(user.getProvinceName())) {
            strBuilder.append(user.getProvinceName());
        }
        if (!TextUtils.isEmpty(user.getCityName())) {
            strBuilder.append(user.getCityName());
        }
        if (!TextUtils.isEmpty(user.getAreaName())) {
            strBuilder.append(user.getAreaName());
        }


        if (!TextUtils.isEmpty(user.getBusinessLicensePic())) {
            Picasso.with(ConsignorInformationActivity.this).load(user.getBusinessLicensePic()).resize(500, 500)
                    .centerCrop().placeholder(R.mipmap.business).error(R.mipmap.business)
                    .into(businessLicensePic);
        }

        if (!TextUtils.isEmpty(user.getUnifiedsocialcreditldentifier())) {
            companyCode.setText(user.getUnifiedsocialcreditldentifier());
        }
        // Shipper type "2" shows the company block with its label; "1", an empty value or any
        // other value hides it and shows the individual label.
        if (!TextUtils.isEmpty(user.getShippertype()) && user.getShippertype().equals("1")) {
            ll_company_layout.setVisibility(View.GONE);
            tv_shippertype.setText("个人");
        } else if (!TextUtils.isEmpty(user.getShippertype()) && user.getShippertype().equals("2")) {
            ll_company_layout.setVisibility(View.VISIBLE);
            tv_shippertype.setText("企业");
        } else {
            tv_shippertype.setText("个人");
            ll_company_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.logo:
                // The logo and licence cases pass the URL as stored; only the ID-card case returns
                // early when its URL is empty.
                img1.add(user.getLogo());
                intent = new Intent(ConsignorInformationActivity.this, ImageOnlyDisplayActivity.class);
                // The list is passed under the key "default_display_list" and holds exactly one
                // URL at this point.
                intent.putExtra("default_display_list", img1);
                startActivity(intent);
                img1.clear();
                break;
            case R.id.iv_id_card:
                if (TextUtils.isEmpty(user.getIdCardPic())) return;

                img1.add(user.getIdCardPic());
                intent = new Intent(ConsignorInformationActivity.this, ImageOnlyDisplayActivity.class);
                intent.putExtra("default_display_list", img1);
                startActivity(intent);
                img1.clear();
                break;
            case R.id.businessLicensePic:
                img1.add(user.getBusinessLicensePic());
                intent = new Intent(ConsignorInformationActivity.this, ImageOnlyDisplayActivity.class);
                intent.putExtra("default_display_list", img1);
                startActivity(intent);
                img1.clear();
                break;
            default:
                break;
        }
    }
}
