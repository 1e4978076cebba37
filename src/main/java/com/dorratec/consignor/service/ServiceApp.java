/*
 * Started service that reads an int "command" extra and runs one job per start: downloading an APK
 * and opening the installer, or a menu-update request. Each job calls stopSelf with its own
 * startId when it ends, and that stops the service only if no later start has arrived. Unknown
 * commands and null intents stop at once.
 */
package com.dorratec.consignor.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.cx.tools.http.ServerCallBack;
import com.dorratec.consignor.entity.request.whzUser.WhzUser_GetMenuUpdate_Req;
import com.dorratec.consignor.entity.response.whzUser.WhzUser_GetMenuUpdate_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.storage.UserStorage;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 后台任务服务，按 int extra "command" 执行：
 * 0 下载新版本 APK(extra "url"、"version")并打开安装；3 登录后更新菜单(getMenuUpdate)。
 * 每个任务结束后停止对应的 startId。
 */
public class ServiceApp extends Service {

	public static final int COMMAND_DOWNLOAD_APK = 0;

	public static final int COMMAND_MENU_UPDATE = 3;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent == null) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		// A missing command extra reads as -1 and falls through to default.
		switch (intent.getIntExtra("command", -1)) {
			case COMMAND_DOWNLOAD_APK:
				downloadApk(intent.getStringExtra("url"), intent.getStringExtra("version"), startId);
				break;
			case COMMAND_MENU_UPDATE:
				getMenuUpdate(startId);
				break;
			default:
				stopSelf(startId);
				break;
		}
		// With START_NOT_STICKY, the system does not restart the service to redo pending jobs if
		// the process is killed.
		return START_NOT_STICKY;
	}

	/**
	 * 下载到缓存目录，成功后通过 FileProvider 打开系统安装界面
	 */
	private void downloadApk(String url, String version, final int startId) {
		RequestParams params = new RequestParams(url);
		// getExternalCacheDir can return null when shared storage is unavailable, and the internal
		// cache is used then.
		File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
		// The version is embedded in the file name, e.g. version "2.1" saves to consignor_2.1.apk
		// in the chosen cache directory.
		params.setSaveFilePath(new File(dir, "consignor_" + version + ".apk").getAbsolutePath());
		params.setAutoRename(false);
		x.http().get(params, new Callback.CommonCallback<File>() {
			@Override
			public void onSuccess(File file) {
				Intent install = new Intent(Intent.ACTION_VIEW);
				// getUriForFile throws IllegalArgumentException if no FileProvider with this
				// authority covers the file's directory.
				install.setDataAndType(FileProvider.getUriForFile(ServiceApp.this, getPackageName() + ".fileprovider", file),
						"application/vnd.android.package-archive");
				// NEW_TASK is needed to start an Activity from a Service; the read grant lets the
				// installer open the content URI.
				install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(install);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				ex.printStackTrace();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				// onFinished runs after success, error and cancel alike, so the download releases
				// its startId here.
				stopSelf(startId);
			}
		});
	}

	/**
	 * 通知服务端登录后更新菜单，结果不使用
	 */
	private void getMenuUpdate(final int startId) {
		WhzUser_GetMenuUpdate_Req req = new WhzUser_GetMenuUpdate_Req();
		req.setUserid(UserStorage.getUser(this).getUserid());
		req.setToken(UserStorage.getUser(this).getToken());
		HttpHelper.WhzUsergetMenuUpdateReq(req, new ServerCallBack<WhzUser_GetMenuUpdate_Resp>(WhzUser_GetMenuUpdate_Resp.class, this) {
			@Override
			public void success(WhzUser_GetMenuUpdate_Resp data) {
				// Each outcome stops the startId, because the response itself is not used.
				stopSelf(startId);
			}

			@Override
			public void failure(Throwable e, String isOnCallback) {
				stopSelf(startId);
			}

			@Override
			public void svrError(int erroCode, String msg, String json) {
				stopSelf(startId);
			}

			@Override
			public boolean isCache() {
				return false;
			}
		});
	}
}
