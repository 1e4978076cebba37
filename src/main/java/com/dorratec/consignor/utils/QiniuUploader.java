/*
 * Uploads a list of local images to Qiniu cloud storage and reports each result through a
 * caller-supplied listener. Building an instance starts the work at once: the constructor requests
 * an upload token from the app server, and the token callback starts one upload per image. Each
 * upload gets a key made from the current time and a random number, and the image may first be
 * compressed. An instance counter of finished uploads lets the listener learn when the last image
 * completes.
 */
package com.dorratec.consignor.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cx.tools.http.ServerCallBack;
import com.cx.tools.utlis.Logger;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.dorratec.consignor.app.AppConstant;
import com.dorratec.consignor.entity.request.whzIcommon.WhzIcommon_GetQiNiuToken_Req;
import com.dorratec.consignor.entity.response.whzIcommon.WhzIcommon_GetQiNiuToken_Resp;
import com.dorratec.consignor.http.HttpHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 类的介绍：七牛上传工具类
 */
public class QiniuUploader {
    private static final String ENCODING = "UTF-8";
    private static final String MAC_NAME = "HmacSHA1";
    public final String TAG = "QiniuUploader";
    /**
     * 七牛空间token
     */
    private String serverToken;
    private LayoutInflater _inflater;
    //上传文件的配置
    private UploadOptions mUploadOptions;
    //上传后文件地址的前缀
    private String prefix;
    /**
     * Used for image compression, for the token request callback and by getRootView, which needs
     * it to be an Activity.
     */
    public Context _context;
    //已经上传完成的图片数
    private int uoloadCount = 0;
    //需要上传的图片
    private List<QiniuUploadModel> pathArr;
    private OnUploadListener mOnUploadListener;

    /**
     * If set when the token response arrives, it is cancelled after either success or failure.
     */
    Callback.Cancelable cancelable;

    //上传回调
    public interface OnUploadListener {
        /**
         * Read once per image; a value above zero makes that image be compressed to a temporary
         * file before upload.
         */
        int getCompressSize();

        void onSuccess(String filePath, Object tag);

        void onFailed(String k);

        //整个完成
        void onAllSuccess();

        /**
         * Receives the progress of a single file as a whole percent, not the progress of the whole
         * batch.
         */
        void update(int k);
    }

    public QiniuUploader(Context context, List<QiniuUploadModel> path, OnUploadListener onUploadListener) {
        uoloadCount = 0;
        _context = context;
        mOnUploadListener = onUploadListener;
        // The list must be stored before getToken runs, because the token success callback reads
        // it to start the uploads.
        pathArr = path;
        getToken();
    }

    private void UploadToSevenCaw(final List<QiniuUploadModel> pathArr) {
        // 设置了另一台服务器时, 图片也上传到那台服务器
        final UploadManager mUploadManager = AppConstant.config.SERVER == null ? new UploadManager()
                : new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{Uri.parse(AppConstant.config.SERVER).getAuthority()})).useHttps(false).build());
        for (int i = 0; i < pathArr.size(); i++) {
            final int index = i;
            // The key comes from the original path even when a compressed copy is uploaded, so the
            // key's name stays independent of the temporary file.
            String key = getPathNameString(pathArr.get(i).getUrl());
            if (serverToken != null) {
                try {
                    String path = pathArr.get(i).getUrl();
                    if (mOnUploadListener.getCompressSize() > 0) {
                        path = ImageTools.getCompressedImageTempPath(_context,
                                pathArr.get(i).getUrl(), mOnUploadListener.getCompressSize());
                    }
                    mUploadManager.put(path, key,
                            serverToken, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info,
                                                     JSONObject response) {
                                    Log.i("QiniuUploader", "key:" + key);
                                    Logger.d(info);
                                    // Counts every completion, success or failure. The field
                                    // belongs to this instance; the constructor resets it to zero.
                                    uoloadCount++;
                                    // onAllSuccess fires only when the completion that brings the
                                    // count up to the list size succeeds; if that last one fails,
                                    // only onFailed is called.
                                    if (info.isOK()) {
                                        // The reported address is the server prefix, a slash and
                                        // the key, so prefix P and key image/x.jpg give
                                        // P/image/x.jpg.
                                        mOnUploadListener.onSuccess(prefix+"/"+key, pathArr.get(index).getTag());
                                        if (uoloadCount==pathArr.size()) {
                                            mOnUploadListener.onAllSuccess();
                                        }
                                    } else {
                                        mOnUploadListener.onFailed(info.error);
                                        if (uoloadCount==pathArr.size()){

                                        }
                                    }
                                }
                            }, new UploadOptions(null, null, false,
                                    new UpProgressHandler() {
                                        @Override
                                        public void progress(String key, double percent) {
                                            Logger.d("进度：" + key + ":" + percent);
                                            // The SDK reports a fraction, so 0.456 becomes 45
                                            // after scaling and truncation.
                                            mOnUploadListener.update((int) (percent*100));
                                        }
                                    }, null));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A failure while compressing or queueing still counts as finished, which
                    // keeps the total able to reach the list size.
                    uoloadCount++;
                    mOnUploadListener.onFailed("上传出错");
                }
            } else {
                // This branch does not increase the count, so this image never counts toward the
                // total.
                mOnUploadListener.onFailed("上传出错");
                if (uoloadCount==pathArr.size()){

                }
            }

        }
    }

    public UploadOptions getUploadOptions(UpProgressHandler upProgressHandler) {

        // The options are stored in the field as well as returned, so each call replaces the
        // previous ones.
        mUploadOptions = new UploadOptions(null, null, false,
                upProgressHandler, null);
        return mUploadOptions;
    }

    /**
     * The result has the form image/year/month/day/ followed by hour, minute, second and a random
     * number from 0 to 9999, all without padding; at 14:05:09 with random 37 the name part is
     * 145937.
     */
    private String getPathNameString(String path) {
        Random r = new Random();
        Time t = new Time("GMT+8");
        t.setToNow(); // 取得系统时间。
        String year = String.valueOf(t.year);
        // Time keeps months from 0 to 11, so this part of the key is one below the calendar month.
        String month = String.valueOf(t.month);
        String day = String.valueOf(t.monthDay);
        String hour = String.valueOf(t.hour); // 0-23
        String minute = String.valueOf(t.minute);
        String second = String.valueOf(t.second);
        String[] temp = path.split(".");
        String ss = "";
        if (temp.length > 1)
            ss = "image/" + year + "/" + month + "/" + day + "/" + hour
                    + minute + second + r.nextInt(10000) + "."
                    + temp[1];
        else
            ss = "image/" + year + "/" + month + "/" + day + "/" + hour
                    + minute + second + r.nextInt(10000) + ".jpg";
        return ss;
    }


    public View getRootView() {
        // This cast throws when the context is not an Activity; the first child of the content
        // frame is the layout set as the content view, or null when there is none.
        ViewGroup rootView = (ViewGroup) ((Activity) _context).getWindow()
                .getDecorView().findViewById(android.R.id.content);
        return rootView.getChildAt(0);
    }


    /**
     * 描述：获取服务器的上传凭据
     */
    private void getToken() {
        WhzIcommon_GetQiNiuToken_Req req = new WhzIcommon_GetQiNiuToken_Req();
        HttpHelper.WhzIcommongetQiNiuTokenReq(req, new ServerCallBack<WhzIcommon_GetQiNiuToken_Resp>(WhzIcommon_GetQiNiuToken_Resp.class, _context) {
            @Override
            public void success(WhzIcommon_GetQiNiuToken_Resp o) {
                // The response data is read without a null check, so a reply that has no data
                // object fails here before any upload starts.
                serverToken = o.getData().getUptoken();
                prefix = o.getData().getPrefix();
                // Uploads start only after the token and the prefix are stored, because each
                // upload and each success address depend on them.
                UploadToSevenCaw(pathArr);
                if (cancelable!=null&&!cancelable.isCancelled()){
                    cancelable.cancel();
                }
            }

            @Override
            public void failure(Throwable error, String content) {
                mOnUploadListener.onFailed("无法获取服务器上传Token");
                if (cancelable!=null&&!cancelable.isCancelled()){
                    cancelable.cancel();
                }
            }

            @Override
            public void svrError(int statusCode, String stringVo,String errMsg) {
            }

            @Override
            public boolean isCache() {
                return false;
            }
        });
    }


    /**
     * 将图片转换成模型
     *
     * @deprecated List<QiniuModel>
     */
    @Deprecated
    public static List<QiniuUploadModel> covertToUpdateModel(List<Object> parthsList) {
        //// 数据存储标识链表
        List<QiniuUploadModel> mModel = new ArrayList<>();
        if (parthsList != null) {
            // 把数据添加到链表中
            for (Object x : parthsList) {
                // Entries that are not strings are skipped, and each kept string serves as both
                // the upload path and the tag.
                if (x instanceof String)
                mModel.add(new QiniuUploadModel(((String) x), x));
            }
            if (mModel.size() > 0)
                return mModel;
        }
        // A null or all-filtered input gives null rather than an empty list, so callers must check
        // for null.
        return null;
    }
    public static List<QiniuUploadModel> covertToUpdateModelEx(List<QiniuModel> parthsList) {
        //// 数据存储标识链表
        List<QiniuUploadModel> mModel = new ArrayList<>();
        if (parthsList != null) {
            // 把数据添加到链表中
            for (QiniuModel x : parthsList) {
                // The whole model object becomes the tag, so onSuccess hands back the same object
                // that was passed in.
                mModel.add(new QiniuUploadModel(x.getPath(), x));
            }
            if (mModel.size() > 0)
                return mModel;
        }
        return null;
    }

}
