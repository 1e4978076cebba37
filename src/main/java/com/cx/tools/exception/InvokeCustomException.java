/*
 * Checked exception carrying an integer error code and, optionally, the raw response text.
 * ServiceValidate throws it when a server code maps to a registered entry that has a callback, and
 * ServerCallBack uses the code to find and run that callback.
 */
package com.cx.tools.exception;

public class InvokeCustomException extends Exception {

    private static final long serialVersionUID = 1L;
    /**
     * Stays -1, the same value as Error.ERROR_UNKOOW, for every constructor that takes no code.
     */
    private int errorCode = -1;
    private String responseJosn;

    public InvokeCustomException() {
        super();
    }

    public InvokeCustomException(String message) {
        super(message);
    }

    public InvokeCustomException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public InvokeCustomException(String message, int errorCode, String responseJosn) {
        super(message);
        this.errorCode = errorCode;
        this.responseJosn = responseJosn;
    }

    public InvokeCustomException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvokeCustomException(Throwable cause) {
        super(cause);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getResponseJosn() {
        return responseJosn;
    }
}
