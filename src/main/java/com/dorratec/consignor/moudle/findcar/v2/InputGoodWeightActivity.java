/*
 * Collects a goods weight for a goods type chosen on an earlier screen and hands the weight back,
 * either as an activity result or as an EventBus post. init reads ACTION_FLAG and the two chosen
 * types from the intent. onInitBaseView reads START_ACTIVITY_BY_RESULT, binds the views, attaches
 * an input watcher and adds a save action that checks the weight before returning it. The type
 * name label at the end of onInitBaseView is filled only if init has already set twolist.
 */
package com.dorratec.consignor.moudle.findcar.v2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cx.tools.view.TitleBar;
import com.google.gson.Gson;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.entity.response.whzIcommon.WhzIcommon_GetGoodsType_Resp;
import com.dorratec.consignor.service.entity.EventBusAction;
import com.dorratec.consignor.utils.Utils;
import com.dorratec.consignor.view.ClearEditText;

import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class InputGoodWeightActivity extends BaseTitleActivity {

    @ViewInject(R.id.goods_weight)
    private ClearEditText goods_weight;
    @ViewInject(R.id.goods_weight_name)
    private TextView goods_weight_name;

    private WhzIcommon_GetGoodsType_Resp.Onelist onelist;
    private WhzIcommon_GetGoodsType_Resp.Twolist twolist;

    /**
     * Picks the return path: true means setResult with extras, false means an EventBus post.
     */
    private boolean userStartActivityByResult = false;

    /**
     * The action code given to the posted EventBusAction; it stays 0 when the intent has no
     * ACTION_FLAG.
     */
    private int ACTION_FLAG = 0;

    @Override
    protected int getContentView() {
        return R.layout.v2_input_good_weight_activity;
    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {

        Intent intent = getIntent();
        if (intent != null) {
            userStartActivityByResult = intent.getBooleanExtra("START_ACTIVITY_BY_RESULT", false);
        }

        getTitleBar().setTitle("输入货物吨位");
        x.view().inject(this);

        goods_weight.addTextChangedListener(getMoneyTextWatcher(2));

        getTitleBar().addAction(new TitleBar.TextAction("保存") {
            @Override
            public void performAction(View view) {
                try {
                    String w = goods_weight.getText().toString().trim();

                    if (!TextUtils.isEmpty(w)) {
                        // Text such as "0.00" parses to 0, shows the toast and keeps the screen
                        // open. Text that does not parse throws NumberFormatException, which the
                        // catch below absorbs, so the screen stays open with no message.
                        if (Double.parseDouble(w) <= 0) {
                            Utils.showToast(InputGoodWeightActivity.this, "货物吨位必须大于0吨");
                            return;
                        }

                        if (userStartActivityByResult) {
                            Intent intent = new Intent();

                            // The types go back as Serializable extras, matching the casts in
                            // init, and the weight goes back as the trimmed string.
                            intent.putExtra("onelist", onelist);
                            intent.putExtra("twolist", twolist);
                            intent.putExtra("weight", w);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            EventBusAction action = new EventBusAction();
                            // This value is replaced by ACTION_FLAG before posting, so the
                            // receiver sees ACTION_FLAG.
                            action.setAction(1);

                            HashMap<String, String> map = new HashMap<>();
                            Gson gson = new Gson();
                            // Gson writes each type as JSON text, and a null type becomes "null".
                            // The map is then serialized again, so the receiver has to parse the
                            // param and then each type value.
                            map.put("onelist", gson.toJson(onelist));
                            map.put("twolist", gson.toJson(twolist));
                            map.put("weight", w);

                            action.setParam(gson.toJson(map));

                            action.setAction(ACTION_FLAG);
                            // The tag string has to match the subscriber's tag exactly, or nothing
                            // receives the post.
                            EventBus.getDefault().post(action, "EVENT_BUS_ACTION_SELECT_GOODS_TYPE_ACTION");
                            finish();
                        }
                    } else {
                        Utils.showToast(InputGoodWeightActivity.this, "请输入货物吨位");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        if (twolist != null) {
            goods_weight_name.setText(twolist.getName());
        }
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // Extras that are missing leave ACTION_FLAG at 0 and both types null, and the null
            // types are then serialized as "null" on save.
            ACTION_FLAG = intent.getIntExtra("ACTION_FLAG", 0);
            onelist = (WhzIcommon_GetGoodsType_Resp.Onelist) intent.getSerializableExtra("onelist");
            twolist = (WhzIcommon_GetGoodsType_Resp.Twolist) intent.getSerializableExtra("twolist");
        }
    }

    @Override
    public void onRetryConnect() {

    }

}
