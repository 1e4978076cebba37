/*
 * Adapts xUtils' CacheCallback to typed results. Response text, fresh or cached, is first parsed
 * as ResponseBase and checked by ServiceValidate. It is then parsed again into the subclass's
 * class and passed to success. Codes registered with a callback run that callback with the stored
 * Context. Other server errors and parse failures go to svrError, and transport errors go to
 * failure. The result field links onCache and onSuccess: when onSuccess receives null, the text
 * last stored by onCache is parsed instead.
 */
package com.cx.tools.http;

import android.content.Context;

import com.cx.tools.Config;
import com.cx.tools.exception.InvokeCustomException;
import com.cx.tools.exception.ServiceException;
import com.cx.tools.utlis.Logger;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;

public abstract class ServerCallBack<ResultType> implements Callback.CacheCallback<String> {

    private Class<ResultType> clazz;
    private Context context;

    /**
     * Last response text seen by this instance, from onCache or onSuccess.
     */
    private String result = null;

    public ServerCallBack(Class<ResultType> clazz,Context context) {
        super();
        this.clazz = clazz;
        this.context = context;
    }

    /**
     * 请求异常时的处理.
     * @param throwable 异常
     * @param isOnCallback 是否在回调中发生
     */
    @Override
    public void onError(Throwable throwable, boolean isOnCallback) {
        // Thrown by success itself: the request did not fail.
        if (isOnCallback) {
            throwable.printStackTrace();
            return;
        }

        // For HTTP status errors the code, message and error body are put into the text given to
        // failure; any other throwable passes an empty string.
        if (throwable instanceof HttpException) {
            HttpException ex = (HttpException) throwable;
            int responseCode = ex.getCode();
            String responseMsg = ex.getMessage();
            String errorResult = ex.getResult();
            StringBuffer buffer = new StringBuffer();
            buffer.append("[RESPONSE][HTTP] responseCode is ");
            buffer.append(responseCode);
            buffer.append(" responseMsg");
            buffer.append(responseMsg);
            buffer.append(" errorResult");
            buffer.append(errorResult);
            if (Config.isDebug()) {
                Logger.i(buffer);
            }
            failure(throwable, buffer.toString());
        } else {
            failure(throwable, "");
        }
    }

    /**
     * Callback.callback CacheCallback.
     * 缓存内容设定.
     * 当远程服务器时，此方法不执行.
     * @param cacheResult String
     */
    @Override
    public boolean onCache(String cacheResult) {
        // Kept even when isCache returns false, so a later onSuccess with a null body still has
        // text to parse.
        result = cacheResult;
        return isCache(); // true: 信任缓存数据, 不在发起请求; false不信任缓存数据.
    }

    /**
     * Callback.callback CacheCallback.
     * 请求成功后执行内容.
     * 返回数据判断是否成功.
     */
    @Override
    public void onSuccess(String responseResult) {
        ResultType refultType = null;
        boolean parsed = false;
        try {
            if(responseResult != null) {
                result = responseResult;
            }
            Gson mGson = new Gson();
            // 此处的处理是如果请求成功了，从服务器端拿过来的结果一定是有种东西放在data里面
            // 请求的Reponse是一定要有的，所以的代码是简单的重新定义一个class名字是ResponseBase
            com.cx.tools.http.Response base = mGson.fromJson(result, ResponseBase.class);
            if (Config.isDebug()) {
                Logger.json(result);
            }
            // Throws for any code not registered as a right value. A non-numeric code raises
            // NumberFormatException, which the generic catch below turns into svrError(-1, ...).
            ServiceValidate.hasServerError(base, result);

            // Parses the same text a second time, now into the caller's type, and only after
            // validation passed.
            refultType = mGson.fromJson(result, clazz);
            parsed = true;
        } catch (InvokeCustomException e) {
            // ServiceValidate throws this only for registered entries whose callback is set, so
            // the entry found here runs its callback; neither svrError nor success is called on
            // this path.
            ErrorBody err = Error.getInstance().getErr(e.getErrorCode());
            if (err != null) {
                err.getiSvrErrCallback().errCallback(context);
            }
        } catch (ServiceException e) {
            svrError(e.getErrorCode(), e.getMessage(), e.getResponseJosn());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.i("[RESPONSE]-[CONTENT] ERROR . UNKNOW");
            svrError(-1, "远程服务器异常，请稍后再试", "远程服务器异常，请稍后再试");
        }
        // Calling success outside the try means an exception thrown inside success is not caught
        // here and turned into svrError.
        if (parsed) {
            success(refultType);
        }

    }

    /**
     * 远程服务返回异常时进行回调.
     * @param erroCode
     * @param errorMsg
     * @param json
     */
    public void svrCustomError(int erroCode, String errorMsg, String json) {

    }

    /**
     * 远程服务返回异常时进行回调.
     * 此时约定的格式是错误的或者无法读取内容
     * @param erroCode
     * @param msg
     * @param json
     */
    public abstract void svrError(int erroCode, String msg, String json);

    /**
     * 成功时进行回调.
     * @param responseBody
     */
    public abstract void success(ResultType responseBody);

    /**
     * 是否使用缓存.
     */
    public abstract boolean isCache();

    /**
     * 失败的情况.
     * @param e
     * @param isOnCallback
     */
    public abstract void failure(Throwable e, String isOnCallback);

    /**
     * No cancellation handling here; subclasses may override.
     */
    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    /**
     * No cleanup here; subclasses may override.
     */
    @Override
    public void onFinished() {

    }


}
