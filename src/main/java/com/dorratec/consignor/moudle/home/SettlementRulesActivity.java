/*
 * Screen for picking one of seven settlement rules. Tapping a row ll_1..ll_7 calls swichVisible,
 * which shows only that row's tick image and records the row's text in ruleText. The title-bar
 * save action turns ruleText into a code "1".."7" and returns both the text and the code as the
 * activity result. When no "index" extra is passed, it also writes the code to LongDataStorage.
 * initView preselects a row from the "index" extra or, failing that, from the stored index, so
 * saving without a tap keeps that preselected rule.
 */
package com.dorratec.consignor.moudle.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cx.tools.view.TitleBar;
import com.dorratec.consignor.R;
import com.dorratec.consignor.activity.BaseTitleActivity;
import com.dorratec.consignor.storage.LongDataStorage;
import com.dorratec.consignor.storage.entity.LongData;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class SettlementRulesActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Trimmed text of the currently ticked row; null until a row is selected, which makes save
     * show a toast instead of returning.
     */
    private String ruleText;
    /**
     * Code derived from ruleText at save time; "1".."7" in the same order as the rows.
     */
    private String settlementRules;
    @ViewInject(R.id.iv_1)
    private ImageView iv_1;
    @ViewInject(R.id.iv_2)
    private ImageView iv_2;
    @ViewInject(R.id.iv_3)
    private ImageView iv_3;
    @ViewInject(R.id.iv_4)
    private ImageView iv_4;
    @ViewInject(R.id.iv_5)
    private ImageView iv_5;
    @ViewInject(R.id.iv_6)
    private ImageView iv_6;

    @ViewInject(R.id.iv_7)
    private ImageView iv_7;
    @ViewInject(R.id.tv_1)
    private TextView tv_1;
    @ViewInject(R.id.tv_2)
    private TextView tv_2;
    @ViewInject(R.id.tv_3)
    private TextView tv_3;
    @ViewInject(R.id.tv_4)
    private TextView tv_4;
    @ViewInject(R.id.tv_5)
    private TextView tv_5;
    @ViewInject(R.id.tv_6)
    private TextView tv_6;

    @ViewInject(R.id.tv_7)
    private TextView tv_7;
    @ViewInject(R.id.ll_1)
    private LinearLayout ll_1;
    @ViewInject(R.id.ll_2)
    private LinearLayout ll_2;
    @ViewInject(R.id.ll_3)
    private LinearLayout ll_3;
    @ViewInject(R.id.ll_4)
    private LinearLayout ll_4;
    @ViewInject(R.id.ll_5)
    private LinearLayout ll_5;
    @ViewInject(R.id.ll_6)
    private LinearLayout ll_6;

    @ViewInject(R.id.ll_7)
    private LinearLayout ll_7;
    @ViewInject(R.id.ll_rule)
    private LinearLayout ll_rule;

    @Override
    protected int getContentView() {
        return R.layout.activity_settlement_rules;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onRetryConnect() {

    }

    @Override
    protected void onInitBaseView(Bundle savedInstanceState) {

        x.view().inject(this);

        getTitleBar().setTitle("结算规则");
        TitleBar.TextAction textAction = new TitleBar.TextAction("保存") {
            @Override
            public void performAction(View view) {

                // TextUtils.isEmpty treats both null and "" as empty, so both an unset and a blank
                // row text block saving.
                if (TextUtils.isEmpty(ruleText)) {

                    Toast.makeText(SettlementRulesActivity.this, "请选择结算规则", Toast.LENGTH_SHORT).show();

                } else {

                    // Matching is exact against the trimmed row text, so layout text must equal
                    // these labels; any text that matches none of the six gives "7". For example,
                    // the label "8舍9入" yields "3".
                    if ("不扣款".equals(ruleText)) settlementRules = "1";
                    else if ("抹去零头".equals(ruleText)) settlementRules = "2";
                    else if ("8舍9入".equals(ruleText)) settlementRules = "3";
                    else if ("7舍8入".equals(ruleText)) settlementRules = "4";
                    else if ("6舍7入".equals(ruleText)) settlementRules = "5";
                    else if ("5舍6入".equals(ruleText)) settlementRules = "6";
                    else settlementRules = "7";

                    // The code is persisted only when the caller passed no "index" extra; a caller
                    // that supplies an index gets the result extras but the stored value is left
                    // unchanged.
                    if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("index"))) {
                        LongData longData = LongDataStorage.getLongData(SettlementRulesActivity.this);
                        longData.setIndex(settlementRules);
                        LongDataStorage.setLongData(SettlementRulesActivity.this, longData);
                    }
                    // Callers read the chosen label from "text" and its code from
                    // "settlementRules".
                    Intent intent=new Intent();
                    intent.putExtra("text", ruleText);
                    intent.putExtra("settlementRules", settlementRules);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            }
        };
        getTitleBar().addAction(textAction);

        // initView runs after injection because it may call swichVisible, which touches every iv_
        // field.
        initView();
        bindEvent();
    }

    private void initView() {

        // The index comes from the "index" extra first and from the stored LongData second; both
        // are parsed with Integer.parseInt, which throws NumberFormatException on non-numeric
        // text.
        int index;
        if (getIntent() != null) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("index")))
                index = Integer.parseInt(getIntent().getStringExtra("index"));
            else {
                LongData longData = LongDataStorage.getLongData(this);
                if (TextUtils.isEmpty(longData.getIndex())) {
                    // With no stored index nothing is ticked and ruleText stays null, so the user
                    // must tap a row before saving.
                    return;
                } else {
                    index = Integer.parseInt(longData.getIndex());
                }
            }
        } else {
            LongData longData = LongDataStorage.getLongData(this);
            if (TextUtils.isEmpty(longData.getIndex())) {
                return;
            } else {
                index = Integer.parseInt(longData.getIndex());
            }
        }
        // Values 1..7 tick the matching row, e.g. "4" ticks iv_4 and sets ruleText from tv_4; any
        // other number leaves nothing ticked.
        switch (index) {
            case 1:
                swichVisible(iv_1, tv_1);
                break;
            case 2:
                swichVisible(iv_2, tv_2);
                break;
            case 3:
                swichVisible(iv_3, tv_3);
                break;
            case 4:
                swichVisible(iv_4, tv_4);
                break;
            case 5:
                swichVisible(iv_5, tv_5);
                break;
            case 6:
                swichVisible(iv_6, tv_6);
                break;

            case 7:
                swichVisible(iv_7, tv_7);
                break;
            default:
                break;
        }

    }

    private void bindEvent() {

        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        ll_4.setOnClickListener(this);
        ll_5.setOnClickListener(this);
        ll_6.setOnClickListener(this);

        ll_7.setOnClickListener(this);
        ll_rule.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_1:
                swichVisible(iv_1, tv_1);
                break;

            case R.id.ll_2:
                swichVisible(iv_2, tv_2);
                break;

            case R.id.ll_3:
                swichVisible(iv_3, tv_3);
                break;

            case R.id.ll_4:
                swichVisible(iv_4, tv_4);
                break;

            case R.id.ll_5:
                swichVisible(iv_5, tv_5);
                break;

            case R.id.ll_6:
                swichVisible(iv_6, tv_6);
                break;

            case R.id.ll_7:
                swichVisible(iv_7, tv_7);
                break;

            default:
                break;
        }
    }

    /**
     * Hides all seven tick images and then shows only the given one, so at most one tick is
     * visible at a time. The passed text view's trimmed text becomes ruleText, which is what save
     * later maps to a code.
     */
    private void swichVisible(View view, TextView textView) {
        iv_1.setVisibility(View.INVISIBLE);
        iv_2.setVisibility(View.INVISIBLE);
        iv_3.setVisibility(View.INVISIBLE);
        iv_4.setVisibility(View.INVISIBLE);
        iv_5.setVisibility(View.INVISIBLE);
        iv_6.setVisibility(View.INVISIBLE);

        iv_7.setVisibility(View.INVISIBLE);
        view.setVisibility(View.VISIBLE);
        ruleText = textView.getText().toString().trim();
    }
}
