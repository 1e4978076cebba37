/*
 * Builds a four-row grid of equal-width buttons from KEYS and keeps the typed text in number. Each
 * click edits that buffer and then reports the full text to the listener, if one is set.
 */
package com.dorratec.consignor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 身份证号键盘：0-9、X 和删除键，最多 18 位。每按一次键把当前内容交给 CkeyBoardListener。
 */
public class CKeyBoard extends LinearLayout implements View.OnClickListener {

	private static final int MAX_LENGTH = 18;

	private static final String DELETE = "删除";

	private static final String[][] KEYS = {
			{"1", "2", "3"},
			{"4", "5", "6"},
			{"7", "8", "9"},
			{"X", "0", DELETE}};

	private StringBuilder number = new StringBuilder();

	private CkeyBoardListener ckeyBoardListener;

	public CKeyBoard(Context context) {
		this(context, null);
	}

	public CKeyBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		for (String[] row : KEYS) {
			LinearLayout line = new LinearLayout(context);
			line.setOrientation(HORIZONTAL);
			for (String key : row) {
				Button button = new Button(context);
				button.setText(key);
				button.setGravity(Gravity.CENTER);
				button.setOnClickListener(this);
				line.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			}
			addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * 键盘从已有的身份证号开始编辑
	 */
	public void setIdcardDefaultNumber(String defaultNumber) {
		// Replaces the buffer without a length check; a longer default still accepts Delete but
		// refuses new keys. A null argument throws from StringBuilder.
		number = new StringBuilder(defaultNumber);
	}

	public void setCkeyBoardListener(CkeyBoardListener ckeyBoardListener) {
		this.ckeyBoardListener = ckeyBoardListener;
	}

	@Override
	public void onClick(View v) {
		// Keys are told apart by their button text, so the label must equal DELETE exactly.
		String key = ((Button) v).getText().toString();
		if (DELETE.equals(key)) {
			if (number.length() > 0) {
				number.deleteCharAt(number.length() - 1);
			}
		} else if (number.length() < MAX_LENGTH) {
			number.append(key);
		}
		if (ckeyBoardListener != null) {
			ckeyBoardListener.onKeyDownComplete(number.toString());
		}
	}
}
