/*
 * Edits the shipper's profile in the User object that UserStorage persists: real name, ID number,
 * shipper type (enterprise or individual) and three photos (avatar, ID card, business license).
 * Name, ID number and company fields are read and validated only when the title bar's save action
 * runs. The shipper type and the photo URLs are written to storage as soon as a type is picked, a
 * photo is deleted or an upload succeeds. Tapping an empty photo slot opens ChoosePicActivity.
 * onActivityResult queues the chosen path as a QiniuModel with a flag, and imageUpdate uploads it
 * and stores the returned URL. onResume rebuilds each slot from storage: a slot with a stored URL
 * opens the full-size viewer, and one without opens the picker.
 */
package com.dorratec.consignor.moudle.userCenter.verification;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cx.tools.view.TitleBar;
import com.squareup.picasso.Picasso;
import com.util.core.activty.ImageOnlyDisplayActivity;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;
import com.dorratec.consignor.utils.QiniuModel;
import com.dorratec.consignor.utils.QiniuUploadModel;
import com.dorratec.consignor.utils.QiniuUploader;
import com.dorratec.consignor.utils.Utils;
import com.dorratec.consignor.view.CKeyBoard;
import com.dorratec.consignor.view.ChoosePicActivity;
import com.dorratec.consignor.view.CkeyBoardListener;
import com.dorratec.consignor.view.ClearEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 托运人信息编辑
 */
public class CarrierinfoEditorActivity extends BaseTitleActivity implements View.OnClickListener {
	@ViewInject(R.id.name)
	private ClearEditText name; //真实姓名
	@ViewInject(R.id.id_card)
	private TextView id_card; //身份证
	@ViewInject(R.id.add_logo)
	private ImageView add_logo;
	@ViewInject(R.id.add_id_card)
	private ImageView add_id_card;//身份证上传
	@ViewInject(R.id.del_logo_btn)
	private ImageView del_logo_btn;//删除头像按钮
	@ViewInject(R.id.del_id_card_btn)
	private ImageView del_id_card_btn;//删除身份证按钮
	@ViewInject(R.id.add_companyPic)
	private ImageView add_companyPic;
	@ViewInject(R.id.del_companyPic_btn)
	private ImageView del_companyPic_btn;
	@ViewInject(R.id.fl_logo)
	private FrameLayout fl_logo;//头像
	@ViewInject(R.id.fl_id_card)
	private FrameLayout fl_id_card; //身份证上传
	@ViewInject(R.id.fl_companyPic)
	private FrameLayout fl_companyPic;  //营业执照
	@ViewInject(R.id.ll_carriertype)
	private LinearLayout ll_carriertype; //车辆所属类型
	@ViewInject(R.id.ll_company_layout)
	private LinearLayout ll_company_layout; //企业相关
	@ViewInject(R.id.et_company_name)
	private ClearEditText et_company_name; //企业名称
	@ViewInject(R.id.companyCode)
	private ClearEditText companyCode;
	@ViewInject(R.id.scrollView)
	private ScrollView scrollView;
	@ViewInject(R.id.tv_carriertype)
	private TextView tv_carriertype; //车辆所属类型

	/**
	 * Holds the most recent sample-image dialog built by showImgDialog, so onDestroy can dismiss
	 * it.
	 */
	private MaterialDialog mMaterialDialog; //图片显示对话框
	/**
	 * Custom numeric keypad for the ID number; a new dialog is built on every tap of id_card.
	 */
	private Dialog mIdcardKeyDialog; //身份证软键盘

	private MaterialDialog sexMaterialDialog;
	/**
	 * Rebuilt on every click of ll_carriertype.
	 */
	private MaterialDialog carrierDialog; //企业/个人选择框

	/**
	 * Labels shown in the type picker; onSelection maps "企业" to shipper type "2" and "个人" to "1"
	 * by matching this exact text, so changing an entry breaks that mapping.
	 */
	private List<String> carrierListArray = new ArrayList<>();


	/**
	 * Kept in a field so onDestroy can dismiss it if the activity is torn down while it is
	 * showing.
	 */
	private SweetAlertDialog cancelAlertDialog;
	private org.xutils.common.Callback.Cancelable cancelable;
	private ViewHolder mViewHolder = new ViewHolder();
	/**
	 * Re-injected against each new dialog view in showImgDialog, so its fields always point at the
	 * latest dialog.
	 */
	private ViewHolderDisplay mViewHolderDisplay = new ViewHolderDisplay();

	@Override
	protected int getContentView() {
		// Layout inflated by BaseTitleActivity; every @ViewInject id above must exist in it.
		return R.layout.v2_activity_carrier_info;
	}



	@Override
	protected void onInitBaseView(Bundle savedInstanceState) {
		// Must run first: every @ViewInject field is null until injection has bound it to the
		// layout.
		x.view().inject(this);
		getTitleBar().setTitle("托运人信息");
		showTransparentLoader(true);

		// Order matters only for display; selection is matched by text, not by index.
		carrierListArray.add("企业");
		carrierListArray.add("个人");
		// id_card is a TextView rather than an editor, so the ID number can only be entered
		// through the custom keypad dialog.
		id_card.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showIdcardKeyDialog();
			}
		});
		// Assumes a stored user exists; the getters below are called without a null check.
		User user = UserStorage.getUser(this);

		if (!TextUtils.isEmpty(user.getUsername())) {
			name.setText(user.getUsername());
		}
		if (!TextUtils.isEmpty(user.getIdCard())) {
			id_card.setText(user.getIdCard());
		}
		if (!TextUtils.isEmpty(user.getUnifiedsocialcreditldentifier())){
			companyCode.setText(user.getUnifiedsocialcreditldentifier());
		}

		// Stored photos are drawn 500x500 center-cropped; onResume runs afterwards and reloads all
		// three slots from storage again.
		if (!TextUtils.isEmpty(user.getLogo())) {
			Picasso.with(this).load(user.getLogo())
					.resize(500,500)
					.centerCrop()
					.placeholder(R.mipmap.upload).error(R.mipmap.upload).into(add_logo);
		}

		if (!TextUtils.isEmpty(user.getIdCardPic())) {
			Picasso.with(this).load(user.getIdCardPic())
					.resize(500,500)
					.centerCrop()
					.placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_id_card);
		}
		if (!TextUtils.isEmpty(user.getBusinessLicensePic())) {
			Picasso.with(this).load(user.getBusinessLicensePic())
					.resize(500,500)
					.centerCrop()
					.placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_companyPic);

		}
		// Shipper type "2" shows the company block and fills it, "1" hides it, and an empty or
		// other value hides it and leaves tv_carriertype with its layout text.
		if (!TextUtils.isEmpty(user.getShippertype()) && user.getShippertype().equals("2")) { //企业
			ll_company_layout.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(user.getCompanyName())) {
				et_company_name.setText(user.getCompanyName());
			}
			if ((!TextUtils.isEmpty(user.getBusinessLicensePic()))) {
				Picasso.with(this).load(user.getBusinessLicensePic())
						.resize(500,500)
						.centerCrop()
						.placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_companyPic);
			}
			if (!TextUtils.isEmpty(user.getUnifiedsocialcreditldentifier())){
				companyCode.setText(user.getUnifiedsocialcreditldentifier());
			}
			tv_carriertype.setText("企业");
		} else if (!TextUtils.isEmpty(user.getShippertype()) && user.getShippertype().equals("1")) {//个人
			tv_carriertype.setText("个人");
			ll_company_layout.setVisibility(View.GONE);
		} else {
			ll_company_layout.setVisibility(View.GONE);
		}
		// Each document photo is half of (screen width minus img_width) wide and 0.6080139 times
		// that high; e.g. screen 1080 px and img_width 60 px gives (1080-60)/2 = 510 wide and
		// (int)(510*0.6080139) = 310 high.
		Display display = getWindowManager().getDefaultDisplay();
		int screen_width = display.getWidth(); //获取屏幕的宽

		int imgViewWidth = (screen_width-(int)getResources().getDimension(R.dimen.img_width)) / 2; //图片的宽
		int imgViewHeight = (int)(imgViewWidth * 0.6080139F);//图片的高


		// One LayoutParams instance is shared by both inner images; they get top and right margins
		// of def_del_iamge_dimen inside their frames, while the frames get only the top margin.
		final FrameLayout.LayoutParams  imgLayout = new FrameLayout.LayoutParams(imgViewWidth,imgViewHeight);

		LinearLayout.LayoutParams fl_layout = new LinearLayout.LayoutParams(imgViewWidth,imgViewHeight);


		imgLayout.topMargin=(int)getResources().getDimension(R.dimen.def_del_iamge_dimen);
		imgLayout.rightMargin=(int)getResources().getDimension(R.dimen.def_del_iamge_dimen);
		fl_layout.topMargin=(int)getResources().getDimension(R.dimen.def_del_iamge_dimen);
		add_id_card.setLayoutParams(imgLayout);
		add_companyPic.setLayoutParams(imgLayout);

		fl_id_card.setLayoutParams(fl_layout);
		fl_companyPic.setLayoutParams(fl_layout);

		// Provisional listeners: onResume runs after this method and sets each slot's listener
		// again based on whether a stored URL exists.
		add_logo.setOnClickListener(this);
		add_id_card.setOnClickListener(this);


		// Save runs its checks in order and stops at the first failure with a toast, so nothing is
		// persisted unless every check passes.
		getTitleBar().addAction(new TitleBar.TextAction("保存") {
			@Override
			public void performAction(View view) {
				String Vname = name.getText().toString().trim();
				String Vid_card = id_card.getText().toString().trim();
				String CompanyName = "";
				String companycode = "";
				// The text fields are written into this copy, while the photo checks below re-read
				// storage to see the latest upload results.
				User user = UserStorage.getUser(CarrierinfoEditorActivity.this);
				if (TextUtils.isEmpty(Vname)) {
					Utils.showToast(CarrierinfoEditorActivity.this, "姓名不能为空");

					return;
				}

				// Rejected whenever Utils.isNotChinese reports true for the trimmed name.
				if (Utils.isNotChinese(Vname)){
					Utils.showToast(CarrierinfoEditorActivity.this, "请输入正确的姓名");
					return;
				}

				if (TextUtils.isEmpty(Vid_card)) {
					Utils.showToast(CarrierinfoEditorActivity.this, "身份证号不能为空");
					return;
				} else if (Vid_card.length() != 15 && Vid_card.length() != 18) {
					Utils.showToast(CarrierinfoEditorActivity.this, "身份证号码为15位或18位");
					return;
				}


				// Photos count as present only once a URL is stored, which happens in
				// imageUpdate's success callback or from earlier saved data.
				if (TextUtils.isEmpty(UserStorage.getUser(CarrierinfoEditorActivity.this).getLogo())) {
					Utils.showToast(CarrierinfoEditorActivity.this, "头像不能为空");
					return;
				}
				if (TextUtils.isEmpty(UserStorage.getUser(CarrierinfoEditorActivity.this).getIdCardPic())) {
					Utils.showToast(CarrierinfoEditorActivity.this, "身份证照片不能为空");
					return;
				}


				// Returns without a toast when no user is stored.
				if (null == user)
					return;

				// The type comes from storage (the picker writes it immediately), not from the
				// text of tv_carriertype.
				if (TextUtils.isEmpty(user.getShippertype())) {
					Utils.showToast(CarrierinfoEditorActivity.this, "请选择托运人类别");
					return;
				}

				// Only an enterprise shipper must supply company name, credit code and license
				// photo; for an individual the stored company fields are left as they are.
				if (user.getShippertype().equals("2")) { // 企业托运人
					CompanyName = et_company_name.getText().toString().trim();
					companycode = companyCode.getText().toString().trim();
					if (TextUtils.isEmpty(CompanyName)) {
						Utils.showToast(CarrierinfoEditorActivity.this, "企业名称必须填写");
						return;
					}
					if (TextUtils.isEmpty(companycode)){
						Utils.showToast(CarrierinfoEditorActivity.this, "统一社会信用代码必须填写");
						return;
					}

					if (TextUtils.isEmpty(UserStorage.getUser(CarrierinfoEditorActivity.this).getBusinessLicensePic())) {
						Utils.showToast(CarrierinfoEditorActivity.this, "营业执照照片必选上传");
						return;
					}
					user.setCompanyName(CompanyName);

					user.setUnifiedsocialcreditldentifier(companycode);
				}

				// Name and ID are set on the same object that may carry company fields, then
				// stored in one write before the screen closes without a result.
				user.setUsername(Vname);
				user.setIdCard(Vid_card);
				UserStorage.setUser(CarrierinfoEditorActivity.this, user);
				Utils.showToast(CarrierinfoEditorActivity.this, "托运人信息保存成功");

				finish();
			}
		});

		fl_logo.setOnClickListener(this);
		fl_id_card.setOnClickListener(this);
		add_companyPic.setOnClickListener(this);
		fl_companyPic.setOnClickListener(this);
		// The title bar back button and the hardware back key both go through the confirmation
		// dialog.
		getTitleBar().setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				displayCancelDialog();
			}
		});

		ll_carriertype.setOnClickListener(new View.OnClickListener() { //车辆所属类型

			@Override
			public void onClick(View v) {
				// The positive button only closes the dialog. Picking an item writes the shipper
				// type to storage at once, so it persists even if the user later leaves without
				// saving.
				carrierDialog = new MaterialDialog.Builder(CarrierinfoEditorActivity.this).title("请选择车辆所属类型").positiveText("取消").positiveColor(ContextCompat.getColor(CarrierinfoEditorActivity.this, R.color.btn_blue))
						.items(carrierListArray).itemsCallback(new MaterialDialog.ListCallback() {
					@Override
					public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
						tv_carriertype.setText(text.toString());
						tv_carriertype.setTextColor(ContextCompat.getColor(CarrierinfoEditorActivity.this, R.color.black));
						User user = UserStorage.getUser(CarrierinfoEditorActivity.this);
						if (null!=user){
							// A label that matches neither entry changes no type, but the user is
							// still written back.
							if ("企业".equals(text)){
								user.setShippertype("2");
								ll_company_layout.setVisibility(View.VISIBLE);
							}else if ("个人".equals(text)){
								user.setShippertype("1");
								ll_company_layout.setVisibility(View.GONE);
							}
							UserStorage.setUser(CarrierinfoEditorActivity.this,user);
						}
					}
				}).cancelable(true).show();
			}
		});
	}

	/**
	 * Builds and shows a confirm dialog each time it is called; confirm dismisses it and finishes,
	 * cancel only dismisses. Leaving does not roll back the type or photo changes already in
	 * storage.
	 */
	private void displayCancelDialog() {

									cancelAlertDialog=	new SweetAlertDialog(CarrierinfoEditorActivity.this, SweetAlertDialog.WARNING_TYPE);
									cancelAlertDialog.setTitleText("放弃编辑车辆所属信息？")
											.setConfirmText("确定")
											.setCancelText("取消")
											.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
												@Override
												public void onClick(SweetAlertDialog sDialog) {
													sDialog.dismissWithAnimation();
												}
											});
									cancelAlertDialog.setConfirmTextColor(ContextCompat.getColor(
											CarrierinfoEditorActivity.this, R.color.btn_blue));
										   cancelAlertDialog .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
														@Override
														public void onClick(SweetAlertDialog sDialog) {
																	sDialog.dismissWithAnimation();
																	CarrierinfoEditorActivity.this.finish();
														}}).show();

	}


	@Override
	public void onBackPressed() {
		displayCancelDialog();
	}

	@Override
	protected void onResume() {
		super.onResume();
		User user = UserStorage.getUser(this);
		if (null != user) {
			if (!TextUtils.isEmpty(user.getLogo())) {
				// The listener captures the user read at this resume, so the viewer shows the URL
				// stored at that moment.
				add_logo.setOnClickListener(new View.OnClickListener() { //查看大图
					@Override
					public void onClick(View v) {
						List<String> images = new ArrayList<>();
						images.add(user.getLogo());
						Intent intent = new Intent(CarrierinfoEditorActivity.this, ImageOnlyDisplayActivity.class);
						intent.putExtra("default_display_list", (Serializable) images);
						startActivity(intent);
					}
				});
				del_logo_btn.setVisibility(View.VISIBLE);
				// Deleting blanks the stored URL, hides the delete button, shows the placeholder
				// and puts the picker listener back on the slot.
				del_logo_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						User user = UserStorage.getUser(CarrierinfoEditorActivity.this);
						user.setLogo(""); //设置为空
						UserStorage.setUser(CarrierinfoEditorActivity.this, user);
						del_logo_btn.setVisibility(View.GONE);
						Picasso.with(CarrierinfoEditorActivity.this).load(R.mipmap.uploadlong).placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_logo);
						add_logo.setOnClickListener(CarrierinfoEditorActivity.this);
					}
				});
				Picasso.with(this).load(user.getLogo()).placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_logo);
			} else {
				del_logo_btn.setVisibility(View.GONE);
				Picasso.with(this).load(R.mipmap.uploadlong).placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_logo);
				add_logo.setOnClickListener(this);
			}
			// Same view/delete versus upload switch as the avatar, for the ID-card photo.
			if (!TextUtils.isEmpty(user.getIdCardPic())) {
				add_id_card.setOnClickListener(new View.OnClickListener() { //查看大图
					@Override
					public void onClick(View v) {
						List<String> images = new ArrayList<>();
						images.add(user.getIdCardPic());
						Intent intent = new Intent(CarrierinfoEditorActivity.this, ImageOnlyDisplayActivity.class);
						intent.putExtra("default_display_list", (Serializable) images);
						startActivity(intent);
					}
				});
				del_id_card_btn.setVisibility(View.VISIBLE);
				del_id_card_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						User user = UserStorage.getUser(CarrierinfoEditorActivity.this);
						user.setIdCardPic(""); //设置为空
						UserStorage.setUser(CarrierinfoEditorActivity.this, user);
						del_id_card_btn.setVisibility(View.GONE);
						Picasso.with(CarrierinfoEditorActivity.this).load(R.mipmap.uploadlong).placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_id_card);
						add_id_card.setOnClickListener(CarrierinfoEditorActivity.this);
					}
				});
				Picasso.with(this).load(user.getIdCardPic()).placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_id_card);
			} else {
				del_id_card_btn.setVisibility(View.GONE);
				Picasso.with(this).load(R.mipmap.uploadlong).placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_id_card);
				add_id_card.setOnClickListener(this);
			}
			// Same switch for the business-license photo, which exists whatever the shipper type
			// is.
			if (!TextUtils.isEmpty(user.getBusinessLicensePic())) {
				add_companyPic.setOnClickListener(new View.OnClickListener() { //查看大图
					@Override
					public void onClick(View v) {
						List<String> images = new ArrayList<>();
						images.add(user.getBusinessLicensePic());
						Intent intent = new Intent(CarrierinfoEditorActivity.this, ImageOnlyDisplayActivity.class);
						intent.putExtra("default_display_list", (Serializable) images);
						startActivity(intent);
					}
				});
				del_companyPic_btn.setVisibility(View.VISIBLE);
				del_companyPic_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						User user = UserStorage.getUser(CarrierinfoEditorActivity.this);
						user.setBusinessLicensePic(""); //设置为空
						UserStorage.setUser(CarrierinfoEditorActivity.this, user);
						del_companyPic_btn.setVisibility(View.GONE);
						Picasso.with(CarrierinfoEditorActivity.this).load(R.mipmap.uploadlong).placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_companyPic);
						add_companyPic.setOnClickListener(CarrierinfoEditorActivity.this);
					}
				});
				Picasso.with(this).load(user.getBusinessLicensePic()).placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_companyPic);
			} else {
				del_companyPic_btn.setVisibility(View.GONE);
				Picasso.with(this).load(R.mipmap.uploadlong).placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_companyPic);
				add_companyPic.setOnClickListener(this);
			}
		}
	}

	@Override
	public void onClick(View view) {
		// Request codes 0 (avatar), 1 (ID card) and 3 (license) must match the cases in
		// onActivityResult; frame taps instead show a sample image of the expected photo.
		switch (view.getId()){
			case R.id.add_logo:
				Intent logoIntent = new Intent(CarrierinfoEditorActivity.this, ChoosePicActivity.class);
				startActivityForResult(logoIntent, 0);
				break;
			case R.id.add_id_card:
				Intent idCardIntent = new Intent(CarrierinfoEditorActivity.this, ChoosePicActivity.class);
				startActivityForResult(idCardIntent, 1);
				break;
			case R.id.add_companyPic:
				Intent companyIntent = new Intent(CarrierinfoEditorActivity.this, ChoosePicActivity.class);
				startActivityForResult(companyIntent, 3);
				break;
			case R.id.fl_logo:
				showImgDialog(R.mipmap.head_portrait); //头像
				break;
			case R.id.fl_id_card:
				showImgDialog( R.mipmap.id_card_two); //身份证
				break;
			case R.id.fl_companyPic:
				showImgDialog( R.mipmap.business); //营业执照
				break;

		}
	}

	/**
	 * 显示图片dialog
	 * @param resouceId : 图片资源
	 */
	private void showImgDialog( int resouceId) {
		// The dialog's custom view exists only after it is built, which is why injection happens
		// after this call.
		mMaterialDialog = new MaterialDialog.Builder(this)
				.customView(R.layout.dialog_imag_display, false)
				.show();

		View mView = mMaterialDialog.getCustomView();

		// Needed on every call because each dialog inflates a fresh view; without it the holder
		// would point at the previous dialog's views.
		x.view().inject(mViewHolderDisplay,mView);

		mViewHolderDisplay.display.setImageResource(resouceId);

		// Tapping anywhere on the dialog's root closes it.
		mViewHolderDisplay.root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mMaterialDialog.dismiss();
			}
		});
		mMaterialDialog.show();

	}

	/**
	 * 显示键盘
	 */
	private void showIdcardKeyDialog() {
		// Uses the customTransparent style; the window settings below make it a full-width panel
		// at the bottom of the screen.
		mIdcardKeyDialog = new Dialog(CarrierinfoEditorActivity.this, R.style.customTransparent);
		View contentView = View.inflate(CarrierinfoEditorActivity.this, R.layout.dialog_idcard_key, null);
		final TextView idcard_number = (TextView) contentView.findViewById(R.id.idcard_number);
		TextView comlate = (TextView) contentView.findViewById(R.id.idcard_comlate);
		final TextView idCard_number_count = (TextView) contentView.findViewById(R.id.idcard_number_count);
		// A snapshot of the current number seeds the keypad, so editing continues from what is
		// already shown.
		final String defaultIdCard = id_card.getText().toString(); // 获取默认的身份证


		Window window = mIdcardKeyDialog.getWindow();
		// Zero decor padding together with MATCH_PARENT width lets the keypad reach both screen
		// edges.
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		window.setAttributes(lp);

		comlate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mIdcardKeyDialog.dismiss();
			}
		});

		final CKeyBoard mCKeyBoard = (CKeyBoard) contentView.findViewById(R.id.numberKeyboard);

		// With no prior number the counter starts at "0" and the keypad starts empty.
		if (!TextUtils.isEmpty(defaultIdCard)) {
			idcard_number.setText(defaultIdCard);
			mCKeyBoard.setIdcardDefaultNumber(defaultIdCard);
			idCard_number_count.setText(String.valueOf(defaultIdCard.length()));
		} else {
			idCard_number_count.setText("0");
		}

		// The keypad reports the whole number after each key, and it is copied straight into
		// id_card. The "done" button only dismisses, so whatever was typed stays and there is no
		// revert to defaultIdCard.
		mCKeyBoard.setCkeyBoardListener(new CkeyBoardListener() {
			@Override
			public void onKeyDownComplete(final String number) {
				idcard_number.setText(number);
				id_card.setText(number);
				idCard_number_count.setText(String.valueOf(number.length()));

			}
		});
		mIdcardKeyDialog.setContentView(contentView);
		mIdcardKeyDialog.show();
	}


	/**
	 * Queue of pending uploads: onActivityResult adds one entry per picked photo, and it is
	 * cleared after a successful upload or on failure.
	 */
	private List<QiniuModel> images = new ArrayList<>();

	/**
	 * Converts the queue into upload models and starts QiniuUploader; when the conversion yields
	 * null or an empty list, no upload is started.
	 */
	private void imageUpdate() {
		showLoading();
		List<QiniuUploadModel> updates = QiniuUploader.covertToUpdateModelEx(images);
		if (null != updates && updates.size() > 0) {
			new QiniuUploader(CarrierinfoEditorActivity.this, updates, new QiniuUploader.OnUploadListener() {
				@Override
				public void onSuccess(String url, Object obj) {
					showContent();
					User user = UserStorage.getUser(CarrierinfoEditorActivity.this);
					if (null == obj)
						return;
					if (obj instanceof QiniuModel) {
						QiniuModel mImage = (QiniuModel) obj;
						if ("logo".equals(mImage.getFlag())) {
							// On success the slot shows the uploaded image and gets a delete
							// button that blanks the stored URL again.
							Picasso.with(CarrierinfoEditorActivity.this).load(url).resize(500,500).centerCrop().placeholder(R.mipmap.upload).error(R.mipmap.upload).into(add_logo);
							user.setLogo(url);
							images.clear();
							del_logo_btn.setVisibility(View.VISIBLE);
							del_logo_btn.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									User user = UserStorage.getUser(CarrierinfoEditorActivity.this);
									user.setLogo(""); //设置为空
									UserStorage.setUser(CarrierinfoEditorActivity.this, user);
									del_logo_btn.setVisibility(View.GONE);
									Picasso.with(CarrierinfoEditorActivity.this).load(R.mipmap.uploadlong).placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_logo);
									add_logo.setOnClickListener(CarrierinfoEditorActivity.this);
								}
							});

						} else if ("idcard".equals(mImage.getFlag())) {
							Picasso.with(CarrierinfoEditorActivity.this).load(url).resize(500,500).centerCrop().placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_id_card);
							user.setIdCardPic(url);
							images.clear();
							del_id_card_btn.setVisibility(View.VISIBLE);
							del_id_card_btn.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									User user = UserStorage.getUser(CarrierinfoEditorActivity.this);
									user.setIdCardPic(""); //设置为空
									UserStorage.setUser(CarrierinfoEditorActivity.this, user);
									del_id_card_btn.setVisibility(View.GONE);
									Picasso.with(CarrierinfoEditorActivity.this).load(R.mipmap.uploadlong).placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_id_card);
									add_id_card.setOnClickListener(CarrierinfoEditorActivity.this);

								}
							});
						} else if ("businessLicensePic".equals(mImage.getFlag())) {
							Picasso.with(CarrierinfoEditorActivity.this).load(url).resize(500,500).centerCrop().placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_companyPic);
							user.setBusinessLicensePic(url);
							images.clear();
							del_companyPic_btn.setVisibility(View.VISIBLE);
							del_companyPic_btn.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									User user = UserStorage.getUser(CarrierinfoEditorActivity.this);
									user.setBusinessLicensePic(""); //设置为空
									UserStorage.setUser(CarrierinfoEditorActivity.this, user);
									del_companyPic_btn.setVisibility(View.GONE);
									Picasso.with(CarrierinfoEditorActivity.this).load(R.mipmap.uploadlong).placeholder(R.mipmap.uploadlong).error(R.mipmap.uploadlong).into(add_companyPic);
									add_companyPic.setOnClickListener(CarrierinfoEditorActivity.this);
								}
							});
						}
						// One storage write after whichever branch ran; an unknown flag still
						// writes the user back unchanged.
						UserStorage.setUser(CarrierinfoEditorActivity.this, user);

					}

				}

				@Override
				public void onAllSuccess() {

				}

				@Override
				public void onFailed(String msg) {
					// Failure clears the queue, so a retry starts from a fresh pick; storage is
					// left untouched.
					showContent();
					images.clear();
					Toast.makeText(CarrierinfoEditorActivity.this, "图片上传失败请重试", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void update(int percent) {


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
		switch (requestCode) {
			case 0:
				if (resultCode == RESULT_OK) {
					if (null != data) {
						ArrayList<String> result = data.getStringArrayListExtra("result");
						// An empty path adds nothing and starts no upload.
						if (!TextUtils.isEmpty(result.get(0))) {
							QiniuModel mQiniuModel = new QiniuModel();
							mQiniuModel.setPath(result.get(0));
							mQiniuModel.setFlag("logo");
							images.add(mQiniuModel);
							imageUpdate();
						}
					}
				}
				break;
			case 1:
				if (resultCode == RESULT_OK) {
					if (null != data) {
						ArrayList<String> result = data.getStringArrayListExtra("result");
						// Same as the avatar case, flagged "idcard" so onSuccess fills the ID-card
						// slot.
						if (!TextUtils.isEmpty(result.get(0))) {
							QiniuModel  mQiniuModel = new QiniuModel();
							mQiniuModel.setPath(result.get(0));
							mQiniuModel.setFlag("idcard");
							images.add(mQiniuModel);
							imageUpdate();
						}
					}
				}
				break;
			case 3:
				if (resultCode == RESULT_OK) {
					if(null!=data){
						ArrayList<String> result = data.getStringArrayListExtra("result");
						// Flag "businessLicensePic" routes the URL to setBusinessLicensePic in
						// onSuccess.
						if (!TextUtils.isEmpty(result.get(0))) {
							QiniuModel mQiniuModel = new QiniuModel();
							mQiniuModel.setPath(result.get(0));
							mQiniuModel.setFlag("businessLicensePic");
							images.add(mQiniuModel);
							imageUpdate();
						}
					}
				}
				break;
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null!=sexMaterialDialog){
			sexMaterialDialog.dismiss();
		}
		if (null!=cancelAlertDialog){
			cancelAlertDialog.dismiss();
		}
		if (null!=mIdcardKeyDialog){
			mIdcardKeyDialog.dismiss();
		}
		if(null!=mMaterialDialog) {
			mMaterialDialog.dismiss();
		}
	}

	@Override
	public void onRetryConnect() {
		showContent();
	}

	/**
	 * Injectable holder for views with ids tv_call, cancel and going.
	 */
	private class ViewHolder {
		@ViewInject(R.id.tv_call)
		private TextView tv_call;
		@ViewInject(R.id.cancel)
		private TextView cancel;
		@ViewInject(R.id.going)
		private TextView going;
	}

	/**
	 * Bound to dialog_imag_display by showImgDialog; display receives the sample image and root
	 * closes the dialog on tap.
	 */
	private class ViewHolderDisplay {
		@ViewInject(R.id.display)
		private ImageView display;
		@ViewInject(R.id.root)
		private LinearLayout root;
		@ViewInject(R.id.content)
		private TextView content;
	}

	@Override
	protected void init() {

	}

}
