package com.dorratec.consignor.wxapi;

/**
 * 微信支付下单时放在 extData 里的数据。
 */
public class WxPayExData {
	/**
	 * 充值金额
	 */
	private String money;

	public String getMoney() {
		return money;
	}
}
