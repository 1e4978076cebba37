/*
 * Scores how complete the stored user's profile is as a whole-number percentage of required fields
 * that are non-empty. Non-personal shippers are scored on eight fields and everyone else on five.
 */
package com.dorratec.consignor.moudle.userCenter.verification;

import android.content.Context;
import android.text.TextUtils;

import com.dorratec.consignor.storage.UserStorage;
import com.dorratec.consignor.storage.entity.User;

public class PerCountUtils {

    /**
     * Returns 0 when no user is stored, otherwise a value from 0 to 100.
     */
    public static int getAllPer(Context context){
        User user = UserStorage.getUser(context);
        if(user==null){
            return 0;
        }
        int currentCount = 0;//当前数量
        int infoCount=0;//信息完整条数
        double currentPer=0; //当前百分比

        // A shipper type that is non-empty and not "1" adds company name, license photo and credit
        // code to the five common fields; an empty type or "1" uses only the five.
        if (!TextUtils.isEmpty(user.getShippertype()) && !user.getShippertype().equals("1")) {
            infoCount = 8;
            if (!TextUtils.isEmpty(user.getUsername())) {
                currentCount = currentCount + 1;
            }
            if (!TextUtils.isEmpty(user.getIdCard())) {
                currentCount = currentCount + 1;
            }
            if (!TextUtils.isEmpty(user.getLogo())) {
                currentCount = currentCount + 1;
            }
            if (!TextUtils.isEmpty(user.getIdCardPic())) {
                currentCount = currentCount + 1;
            }
            // Inside this branch the type is known to be non-empty, so this always adds one.
            if (!TextUtils.isEmpty(user.getShippertype())) {
                currentCount = currentCount + 1;
            }
            if (!TextUtils.isEmpty(user.getCompanyName())) {
                currentCount = currentCount + 1;
            }
            if (!TextUtils.isEmpty(user.getBusinessLicensePic())) {
                currentCount = currentCount + 1;
            }
            if (!TextUtils.isEmpty(user.getUnifiedsocialcreditldentifier())) {
                currentCount = currentCount + 1;
            }
        } else {
            infoCount = 5;
            if (!TextUtils.isEmpty(user.getUsername())) {
                currentCount = currentCount + 1;
            }
            if (!TextUtils.isEmpty(user.getIdCard())) {
                currentCount = currentCount + 1;
            }
            if (!TextUtils.isEmpty(user.getLogo())) {
                currentCount = currentCount + 1;
            }
            if (!TextUtils.isEmpty(user.getIdCardPic())) {
                currentCount = currentCount + 1;
            }
            if (!TextUtils.isEmpty(user.getShippertype())) {
                currentCount = currentCount + 1;
            }
        }

        // The cast comes before the division to avoid integer division, which would give 0 for
        // anything short of all fields. E.g. 3 of 5 gives 0.6, then 60; 5 of 8 gives 62.5, which
        // the int cast truncates to 62. infoCount is 5 or 8 here, never zero.
        currentPer = (double) currentCount / infoCount;
        currentPer = currentPer * 100;
        int per = (int) currentPer;
        return per;

    }
}
