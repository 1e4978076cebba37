/*
 * Hands out request codes and remembers a listener per code, so each startActivityForResult can
 * have its own callback; the activity must pass its results to onResult.
 */
package com.cx.tools.utlis;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

public class ResultActivityAdaptor {

    private static final int REQUEST_CODE_START		= 20000;

    private Activity mActivity;
    private SparseArray requests;
    private int currentReqCode;

    public ResultActivityAdaptor(Activity activity){
        requests		= new SparseArray();
        currentReqCode	= REQUEST_CODE_START;
        mActivity		= activity;
    }

    public void startActivityForResult(Intent intent, ResultActivityListener listener){
        // Incremented before use, so codes start at 20001.
        currentReqCode++;
        requests.put(currentReqCode, listener);
        mActivity.startActivityForResult(intent, currentReqCode);
    }

    public boolean onResult(int requestCode, int resultCode, Intent data){
        ResultActivityListener listener	= (ResultActivityListener) requests.get(requestCode);
        boolean result									= listener != null;

        if (result){
            listener.onResult(requestCode, resultCode, data);
            // Removed after the call, so each listener fires once; unknown codes return false for
            // the caller to handle.
            requests.remove(requestCode);
        }

        return result;
    }

}
