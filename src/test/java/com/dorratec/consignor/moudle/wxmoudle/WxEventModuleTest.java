/*
 * Exercises the event module bound to the first tab's rendered weex instance. It calls the
 * module's methods as the page's JS would and checks what each one answers through a
 * Driver.JsAnswer. Every test starts from a fresh main screen set up in onPublishPage. Pickers
 * that open another screen go through pick, which asserts which activity was started for result,
 * opens it and feeds a result back to the main screen. Dialog pickers are driven by clicking views
 * in the latest dialog. Account calls are checked against the test backend and the stored user.
 */
package com.dorratec.consignor.moudle.wxmoudle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.Driver;
import com.dorratec.consignor.R;
import com.dorratec.consignor.app.AppUtils;
import com.dorratec.consignor.moudle.TabHostFragment;
import com.dorratec.consignor.moudle.db.Entity.ProvinceCityArea;
import com.dorratec.consignor.moudle.db.dao.AreaDao;
import com.dorratec.consignor.moudle.findcar.v2.SelectColliery_v2_Activity;
import com.dorratec.consignor.moudle.home.ProvinceSelectActivity;
import com.dorratec.consignor.moudle.userCenter.LoginActivity;
import com.dorratec.consignor.moudle.wxmoudle.module.WxEventModule;
import com.dorratec.consignor.moudle.wxmoudle.ui.WxOneFragment;
import com.dorratec.consignor.view.SublimePickerFragment;
import com.util.core.activty.ImageOnlyDisplayActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The `event` module as the tab-1 page's JS calls it: pickers, dialogs, user info and account calls. */
@RunWith(AppTestRunner.class)
public class WxEventModuleTest {
    /**
     * The main screen and its tab-1 event module are rebuilt before each test. The module's
     * callbacks and the activities it starts land on main.
     */
    private TabHostFragment main;
    private WxEventModule event;

    @Before
    public void onPublishPage() {
        main = WeexHost.openMain();
        event = WeexHost.event(WeexHost.rendered(main.findFragment(WxOneFragment.class)));
    }

    /** Checks the screen the call started, opens it, and hands its result back to the main screen. */
    private Intent pick(Class<? extends Activity> screen, Intent result) {
        // Takes the oldest pending start-for-result. Each pick consumes one, so pick calls must
        // pair one-to-one with the picker calls before them.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // The started screen is opened so its own setup runs against the intent. The result handed
        // back is still the given one, not anything the screen sets.
        Driver.open(started.intent);
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result);
        return started.intent;
    }

    @SuppressWarnings("unchecked")
    private static String name(Object address, String part) {
        return (String) ((Map<String, Object>) ((Map<String, Object>) address).get(part)).get("name");
    }

    @Test
    public void pickersAnswerWithTheirScreensResults() {
        ProvinceCityArea region = new ProvinceCityArea();
        region.setProvince("山西省");
        region.setCity("太原市");
        region.setArea("小店区");
        region.setCoalMine("一号煤矿");
        // The same region answers every picker here. Start and end differ only in which part of
        // the answer is checked.
        Intent picked = new Intent().putExtra("provinceCityArea", region);
        Driver.JsAnswer start = new Driver.JsAnswer();
        Driver.JsAnswer end = new Driver.JsAnswer();
        event.selectStartAddress(start);
        // The start-address picker must pass selectcoal false. The default of true in the lookup
        // makes a missing extra fail the check.
        assertFalse(pick(ProvinceSelectActivity.class, picked).getBooleanExtra("selectcoal", true));
        event.selectEndAddress(end);
        pick(ProvinceSelectActivity.class, picked);
        assertEquals("太原市", name(start.last(), "city"));
        assertEquals("一号煤矿", name(end.last(), "detail"));

        Driver.JsAnswer detail = new Driver.JsAnswer();
        // The detail pickers take an earlier answer back as input, and the region screen must
        // receive its area from it. One callback serves both calls, so it collects two answers.
        event.selectStartDetail((HashMap<String, Object>) start.last(), detail);
        Intent opened = pick(SelectColliery_v2_Activity.class, picked);
        assertEquals("小店区", ((ProvinceCityArea) opened.getSerializableExtra("provinceCityArea")).getArea());
        event.selectEndDetail((HashMap<String, Object>) end.last(), detail);
        pick(SelectColliery_v2_Activity.class, picked);
        assertEquals(2, detail.values.size());
    }

    @Test
    public void dialogsAnswerWhatIsPicked() {
        Driver.JsAnswer cars = new Driver.JsAnswer();
        event.selectCarType(null, cars);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // The car-type dialog lists the types loaded for this id, in the order the test compares
        // against.
        List<AreaDao> types = AreaDao.getCarType("6416");
        // Four taps against a limit of three: the fourth is refused with a toast and the first
        // three stay selected. The answer therefore joins types 0 to 2, with "/" between names and
        // "," between ids.
        for (int i = 0; i < 4; i++) {
            list.performItemClick(null, i, i);
        }
        assertEquals("车辆类型不能多于3种", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(types.get(0).getName() + "/" + types.get(1).getName() + "/" + types.get(2).getName(),
                ((Map<?, ?>) cars.last()).get("name"));
        assertEquals(types.get(0).getLinkageid() + "," + types.get(1).getLinkageid() + "," + types.get(2).getLinkageid(),
                ((Map<?, ?>) cars.last()).get("linkageid"));

        Driver.JsAnswer num = new Driver.JsAnswer();
        event.selectNumType(null, num);
        // Tapping ll_evday answers linkageid "2" straight away, with no confirm step.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_evday).performClick();
        assertEquals("2", ((Map<?, ?>) num.last()).get("linkageid"));

        Driver.JsAnswer month = new Driver.JsAnswer();
        event.selectMonth(month);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The month answer arrives from a posted task, so the main looper is drained first. Left
        // unchanged, the answer is the current year followed by the month padded to two digits, so
        // month 3 ends in 03.
        shadowOf(Looper.getMainLooper()).idle();
        Calendar now = Calendar.getInstance();
        assertEquals(String.format("%d%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1), month.last());

        Driver.JsAnswer from = new Driver.JsAnswer();
        // A day two days back is refused with a toast and no answer. Two days ahead answers a
        // timestamp in milliseconds within a minute of the picked moment.
        event.selectStartTime(new HashMap<>(), from);
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_MONTH, -2);
        pickDate(past);
        assertEquals("请选择今天及今天之后的日期", ShadowToast.getTextOfLatestToast());
        assertTrue(from.values.isEmpty());
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 2);
        pickDate(later);
        assertTrue(Math.abs((Long) ((Map<?, ?>) from.last()).get("timestamp") - later.getTimeInMillis()) < 60000);

        Driver.JsAnswer to = new Driver.JsAnswer();
        // selectEndTime answers in seconds, not milliseconds, hence the comparison against later
        // divided by 1000 with a 60 s margin.
        event.selectEndTime(new HashMap<>(), to);
        pickDate(later);
        assertTrue(Math.abs((Long) ((Map<?, ?>) to.last()).get("timestamp") - later.getTimeInMillis() / 1000) < 60);
    }

    /** Picks a day in the date dialog that is showing and confirms. */
    private void pickDate(Calendar day) {
        // Idles the looper so the dialog fragment committed by the picker call exists before it is
        // looked up by tag. Child 1 of its view is taken as the date picker and the second child
        // of child 2 as the confirm button, so the test depends on that layout order.
        shadowOf(Looper.getMainLooper()).idle();
        SublimePickerFragment dialog = (SublimePickerFragment) main.getSupportFragmentManager().findFragmentByTag("SUBLIME_PICKER");
        ViewGroup picker = (ViewGroup) dialog.getView();
        ((DatePicker) picker.getChildAt(1)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ((ViewGroup) picker.getChildAt(2)).getChildAt(1).performClick();
    }

    @Test
    public void userInfoAndAccountCalls() {
        // getUserInfo carries the user id but omits banklist, and getVerifyStatus returns the
        // stored status.
        HashMap<String, Object> info = event.getUserInfo();
        assertEquals("1001", info.get("userid"));
        assertFalse(info.containsKey("banklist"));
        assertEquals("2", event.getVerifyStatus(null));

        Driver.JsAnswer login = new Driver.JsAnswer();
        event.loginWithToken(login);
        // loginWithToken answers asynchronously: success against the test backend, fail once the
        // domain points at a closed local port. The finally restores the domain so later calls
        // reach the backend.
        assertTrue(Driver.settle(() -> "success".equals(login.last())));
        String domain = AppUtils.getDefaultDomain();
        AppUtils.saveDomain(main, "http://127.0.0.1:1", "1");
        try {
            event.loginWithToken(login);
            assertTrue(Driver.settle(() -> "fail".equals(login.last())));
        } finally {
            AppUtils.saveDomain(main, domain, "1");
        }

        HashMap<String, Object> images = new HashMap<>();
        images.put("imageUrlArray", JSONArray.parseArray("[\"" + AppTestRunner.BACKEND.url() + "/a.jpg\"]"));
        // The image viewer receives the URL list as default_display_list, here with one entry.
        event.checkOrginalImage(images, null);
        ImageOnlyDisplayActivity shown = Driver.next(main);
        assertEquals(1, ((List<?>) shown.getIntent().getSerializableExtra("default_display_list")).size());

        // logout finishes the main screen and starts the login screen with LOGIN_IN_OTHER_FLAG
        // set.
        event.logout();
        assertTrue(main.isFinishing());
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(toLogin.getBooleanExtra("LOGIN_IN_OTHER_FLAG", false));
    }
}
