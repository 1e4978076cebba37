/*
 * Checked exception for a failed exchange with the server, carrying an error code and optionally
 * the response text. ServiceValidate throws it for missing, unregistered or callback-less codes,
 * and ServerCallBack passes its code, message and text on to svrError.
 */
package com.cx.tools.exception;

/**
 * 与服务器通讯的异常
 *
 */
public class ServiceException extends Exception {

    private static final long serialVersionUID = 1L;
    private int errorCode = -1;
    /**
     * Null unless the three-argument constructor is used; ServiceValidate only uses two-argument
     * forms, so svrError gets null json on that path.
     */
    private String responseJosn;

    public ServiceException() {
        super();
    }

    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public ServiceException(String message, int errorCode, String responseJosn) {
        super(message);
        this.errorCode = errorCode;
        this.responseJosn = responseJosn;
    }

    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public ServiceException(Throwable cause) {
        super(cause);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getResponseJosn() {
        return responseJosn;
    }
}
