/*
 * AsyncTask that, in the background, reads the stored user and sends its userid and token with the
 * given clientId in one submitPushToken request. The response is ignored: success, failure and
 * server errors all do nothing, and nothing retries.
 */
package com.dorratec.consignor.service;

import android.content.Context;
import android.os.AsyncTask;

import com.cx.tools.http.ServerCallBack;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_SubmitPushToken_Req;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_SubmitPushToken_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;

/**
 * 把个推的 clientId 提交给服务端(submitPushToken)，服务端按它给当前用户推送。
 */
public class MissionUploadClientId extends AsyncTask<Void, Void, Void> {

	private final Context context;

	private final String clientId;

	public MissionUploadClientId(Context context, String clientId) {
		// Keeps the application context, so the task holds no reference to the calling Activity.
		this.context = context.getApplicationContext();
		this.clientId = clientId;
	}

	@Override
	protected Void doInBackground(Void... voids) {
		User user = UserStorage.getUser(context);
		WhzUser_SubmitPushToken_Req req = new WhzUser_SubmitPushToken_Req();
		req.setUserid(user.getUserid());
		req.setToken(user.getToken());
		// The clientId goes out as the push token.
		req.setPushToken(clientId);
		HttpHelper.WhzUsersubmitPushTokenReq(req, new ServerCallBack<WhzUser_SubmitPushToken_Resp>(WhzUser_SubmitPushToken_Resp.class, context) {
			@Override
			public void success(WhzUser_SubmitPushToken_Resp data) {
			}

			@Override
			public void failure(Throwable e, String isOnCallback) {
			}

			@Override
			public void svrError(int erroCode, String msg, String json) {
			}

			@Override
			public boolean isCache() {
				return false;
			}
		});
		// Returns null because the task has no result for onPostExecute.
		return null;
	}
}
