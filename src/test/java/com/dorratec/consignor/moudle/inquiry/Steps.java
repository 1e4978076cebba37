package com.dorratec.consignor.moudle.inquiry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;

import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.entity.request.whzFreightSource.WhzFreightSource_AddFreightSource_Req;
import com.dorratec.consignor.entity.request.whzOnlineInquiry.WhzOnlineInquiry_AddOnlineInquiry_Req;
import com.dorratec.consignor.entity.response.whzFreightSource.WhzFreightSource_AddFreightSource_Resp;
import com.dorratec.consignor.entity.response.whzOnlineInquiry.WhzOnlineInquiry_AddOnlineInquiry_Resp;
import com.dorratec.consignor.http.HttpHelper;
import com.dorratec.consignor.storage.entity.User;

/** What the inquiry and picker tests do as a user: pick a region, tap rows. */
public final class Steps {
    private Steps() {
    }

    /** Posts an online inquiry (region ids "p,c,a" and detail) for the user, as the inquiry tab does. */
    public static void addInquiry(User user, String start, String from, String end, String to) {
        WhzOnlineInquiry_AddOnlineInquiry_Req req = new WhzOnlineInquiry_AddOnlineInquiry_Req();
        req.setToken(user.getToken());
        req.setUserid(user.getUserid());
        req.setStartAddress(start);
        req.setDeliveryAddressName(from);
        req.setEndAddress(end);
        req.setShippingAddress(to);
        req.setGoodsName("21");
        req.setWeight("50");
        Driver.call(WhzOnlineInquiry_AddOnlineInquiry_Resp.class, cb -> HttpHelper.WhzOnlineInquiryaddOnlineInquiryReq(req, cb));
    }

    /** Posts a freight source to 3,301,3012 曹妃甸港 for the user, as the publish page does. */
    public static void addFreightSource(User user, String start, String from, String weight) {
        WhzFreightSource_AddFreightSource_Req req = new WhzFreightSource_AddFreightSource_Req();
        req.setToken(user.getToken());
        req.setUserid(user.getUserid());
        req.setStartAddress(start);
        req.setDeliveryAddressName(from);
        req.setEndAddress("3,301,3012");
        req.setShippingAddress("曹妃甸港");
        req.setGoodsName("12");
        req.setWeight(weight);
        Driver.call(WhzFreightSource_AddFreightSource_Resp.class, cb -> HttpHelper.WhzFreightSourceaddFreightSourceReq(req, cb));
    }

    /**
     * Opens the screen the caller started for a result (the region picker), taps the row at the
     * first position of its grid, follows each screen it opens with the next position, hands each
     * answer back to its opener and returns the answer the caller got.
     */
    public static Intent pickRegion(Activity caller, int... positions) {
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        Intent answer = pick(Driver.open(request), positions, 0);
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, answer);
        return answer;
    }

    private static Intent pick(Activity screen, int[] positions, int i) {
        if (!screen.isFinishing()) {
            tapRow(screen, R.id.gridView, positions[i]);
        }
        if (!screen.isFinishing()) {
            Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
            shadowOf(screen).receiveResult(request, Activity.RESULT_OK, pick(Driver.open(request), positions, i + 1));
        }
        return shadowOf(screen).getResultIntent();
    }

    /** Taps the row at the position of the list or grid with the id. */
    public static void tapRow(Activity screen, int listId, int position) {
        AdapterView<?> list = screen.findViewById(listId);
        Driver.settle(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Driver.settle(() -> true);
    }

    /** Long-presses the row at the position of the list with the id. */
    public static void longPressRow(Activity screen, int listId, int position) {
        AdapterView<?> list = screen.findViewById(listId);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, position);
        Driver.settle(() -> true);
    }
}
