package com.dorratec.consignor.push;

import com.igexin.sdk.PushService;

/**
 * 个推推送服务，PushManager.initialize 时传入。
 */
public class UhoPushService extends PushService {
}
