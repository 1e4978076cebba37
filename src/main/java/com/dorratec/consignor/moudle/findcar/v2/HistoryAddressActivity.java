/*
 * A BaseTitleActivity subclass whose overrides all do nothing: getContentView returns 0, and no
 * views or retry handling are set up.
 */
package com.dorratec.consignor.moudle.findcar.v2;

import android.os.Bundle;

import com.dorratec.consignor.activity.BaseTitleActivity;

public class HistoryAddressActivity extends BaseTitleActivity {

    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {

    }

    @Override
    protected void init() {

    }

    @Override
    public void onRetryConnect() {

    }

}
