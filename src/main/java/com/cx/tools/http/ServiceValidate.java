/*
 * Decides from a parsed Response whether a reply is good by parsing its string code to an int and
 * looking it up in Error's registry. A code registered as a right value returns normally. A
 * registered error code throws InvokeCustomException if it has a callback and ServiceException if
 * not. A missing or unregistered code throws ServiceException.
 */
package com.cx.tools.http;

import android.text.TextUtils;

import com.cx.tools.exception.InvokeCustomException;
import com.cx.tools.exception.ServiceException;

/**
 * Response.data String the data.
 * 约定如果是正常返回后,负责没有数据.
 * Response转成200的HTTP字段.
 * 200后的数据
 *
 */
public class ServiceValidate {

    public static void hasServerError(
            Response base, String result) throws ServiceException, NumberFormatException, InvokeCustomException {

        ErrorBody errorNumBody = Error.getInstance().getErr(Error.ERROR_UNKOOW);
        if(base == null || TextUtils.isEmpty(result)){
            throw new ServiceException(base.getInfo(), errorNumBody.getCode());
        }
        String errorNum = base.getCode();
        if(errorNum == null){
            throw new ServiceException(base.getInfo(), errorNumBody.getCode());
        }
        // A non-numeric code such as "ok" throws NumberFormatException here.
        int errorNumInt = Integer.parseInt(errorNum);

        ErrorBody err = Error.getInstance().getErr(errorNumInt);
        if(err == null){
            throw new ServiceException("[HTTP错误] 请初始化ERROR BODY 错误值。", Error.ERROR_UNKOOW);
        }

        if(err.isRightValue()){
            return;
        }else {
            if(err.getiSvrErrCallback() == null){
                throw new ServiceException(base.getInfo(), err.getCode());
            }else{
                throw new InvokeCustomException(base.getInfo(), err.getCode());
            }
        }
    }

}
