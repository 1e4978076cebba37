package com.dorratec.consignor.wxapi;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.R;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** H3: the pay result screen shows what the WeChat SDK hands it; no payment is made here. */
@RunWith(AppTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void showsNotPaidUntilTheSdkHandsAResult() {
        ActivityController<WXPayEntryActivity> screen = Robolectric.buildActivity(WXPayEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)).setup();
        TextView status = screen.get().findViewById(R.id.toPayResultStatusTV);
        assertEquals("支付失败", status.getText().toString());
        assertEquals("微信 支付", ((TextView) screen.get().findViewById(R.id.name)).getText().toString());

        // the user cancels in WeChat: the SDK hands the result back to the running screen
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        resp.extData = "{\"money\":\"100\"}";
        screen.get().onResp(resp);
        screen.pause().resume();
        assertEquals("支付取消", status.getText().toString());
    }
}
