/*
 * Shows the result of a WeChat Pay recharge. init creates the WeChat API object and hands it the
 * launching intent, and the SDK then calls onResp, which stores the error code and reads the
 * amount from the response's extra data. onResume uses that stored code to pick the status text
 * and icon. On success it also refreshes the balance and posts an event that closes the recharge
 * screen. A flag, reset for each new intent and saved across recreation, keeps those success
 * actions to once per result.
 */
package com.dorratec.consignor.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cx.tools.utlis.Logger;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.moudle.userCenter.AutoLoginActivity;
import com.dorratec.consignor.service.entity.EventBusAction;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class WXPayEntryActivity extends BaseTitleActivity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	private IWXAPI api;
    @ViewInject(R.id.toPayStateImage)
    private ImageView toPayStateImage;//跳转页面显示支付成功或者失败图标
	@ViewInject(R.id.toPayResultStatusTV)
	private TextView toPayResultStatusTV;//跳转页面支付成功或者失败字样
    @ViewInject(R.id.name)
    private TextView name;
    @ViewInject(R.id.money)
    private TextView money;
	@ViewInject(R.id.money2)
	private TextView money2;
	@ViewInject(R.id.accomplish)
	private Button accomplish;
	/**
	 * Static, so the value outlives this instance. It starts at -1, so onResume shows the failure
	 * text until a response sets it.
	 */
	private static int wxPayStatus=-1;
	private String moneyStr;
	/**
	 * onResume can run many times for one result, and this flag stops the balance refresh and
	 * close event from repeating.
	 */
	private boolean payResultHandled;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the intent and clearing the flag lets a newly delivered result run its success
		// actions again.
		setIntent(intent);
		payResultHandled=false;
        api.handleIntent(intent, this);

	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Logger.i("微信回调");
		Logger.i(resp);
		wxPayStatus=resp.errCode;
		// The cast assumes every response delivered here is a payment response.
		PayResp payResp= (PayResp) resp;
		// The extra data is parsed as JSON into WxPayExData to recover the recharge amount.
		WxPayExData wxPayExData= new Gson().fromJson(payResp.extData, WxPayExData.class);
		moneyStr=wxPayExData.getMoney();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Any code other than 0, -1 or -2 leaves the views unchanged.
		switch (wxPayStatus) {
			case 0://成功
				toPayResultStatusTV.setText("充值成功");
				toPayStateImage.setImageResource(R.mipmap.righticon);
				// If the screen returns from the background after a success, the flag is already
				// true, so only the text and icon are set again.
				if(!payResultHandled){
					payResultHandled=true;
					//微信支付成功后重新拉去一次余额
					AutoLoginActivity.mAutoLoginActivity.loginWhitTokenRepalceMoney();

					//当微信支付成功后通知充值界面finish掉
					EventBusAction action = new EventBusAction();
					action.setAction(1);
					EventBus.getDefault().post(action, "close_RechargeActivity");
				}
				break;
			case -1://异常
				toPayResultStatusTV.setText("支付失败");
				toPayStateImage.setImageResource(R.mipmap.tan);
				break;
			case -2://用户取消
				toPayResultStatusTV.setText("支付取消");
				toPayStateImage.setImageResource(R.mipmap.tan);
				break;
		}

	}
	@Override
	protected void onInitBaseView(Bundle savedInstanceState) {
		x.view().inject(this);
		// Restoring the flag keeps a recreated activity from repeating the refresh and the close
		// event.
		if(savedInstanceState!=null){
			payResultHandled=savedInstanceState.getBoolean("payResultHandled");
		}
		getTitleBar().setTitle("充值结果");
		getTitleBar().setLeftVisible(false);
		name.setText("微信 支付");
		// When no amount was recovered, both amount views keep their layout defaults.
		if(!TextUtils.isEmpty(moneyStr)){
			money.setText("￥"+moneyStr);
			money2.setText(moneyStr+"元");
		}
		accomplish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void init() {
		api = WXAPIFactory.createWXAPI(this, GlobalConfiguration.APPID);
        // handleIntent passes the SDK's request or response to this activity's onReq or onResp.
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("payResultHandled", payResultHandled);
	}

	/**
	 * Back does nothing because super is not called, so the accomplish button is the only way to
	 * leave.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onRetryConnect() {

	}

	@Override
	protected int getContentView() {
		return R.layout.activity_recharge_result;
	}
}
