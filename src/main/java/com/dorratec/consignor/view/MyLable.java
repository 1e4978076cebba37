/*
 * Shows a selectable tag made of a text, an icon and a clickable container inflated from a layout,
 * with xUtils injecting those three views into the fields. Tapping the container toggles mSelected
 * through setmSelected, which restyles the container background, text color and icon in yellow
 * when selected and gray otherwise. The icon also depends on whether index is above 3. The
 * listener hears only changes to selected, not deselection.
 */
package com.dorratec.consignor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorratec.consignor.R;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MyLable extends FrameLayout {

    /**
     * Filled by x.view().inject in initView and null before that call.
     */
    @ViewInject(R.id.tv)
    private TextView tv;

    @ViewInject(R.id.iv)
    private ImageView iv;

    @ViewInject(R.id.ll)
    private RelativeLayout ll;

    private boolean mSelected;

    private String linkageid;

    /**
     * Icon threshold used on clicks; only values above 3 choose the good icons.
     */
    private float index;

    private boolean isClickable;

    @Override
    public boolean isClickable() {
        return isClickable;
    }

    @Override
    public void setClickable(boolean clickable) {
        // The flag is passed on to ll as its enabled state, and the frame's own clickable state
        // is never changed.
        isClickable = clickable;
        ll.setEnabled(clickable);
    }

    public boolean ismSelected() {
        return mSelected;
    }

    /**
     * Uses the index argument, not the field, and does not store it, so the next click restyles
     * with the field value; index 3 picks the shit icons, 3.5 the good ones.
     */
    public void setmSelected(boolean b, float index) {
        mSelected = b;
        if (b) {
            ll.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_yellow_stroke));
            tv.setTextColor(getResources().getColor(R.color.text_yellow));
            if (index > 3) {
                iv.setImageResource(R.mipmap.good_yellow);
            } else {
                iv.setImageResource(R.mipmap.shit_yellow);
            }
        } else {
            ll.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_gray_stroke2));
            tv.setTextColor(getResources().getColor(R.color.text_gray));
            if (index > 3) {
                iv.setImageResource(R.mipmap.good_gray);
            } else {
                iv.setImageResource(R.mipmap.shit_gray);
            }
        }
    }

    public String getLinkageid() {
        return linkageid;
    }

    public void setLinkageid(String linkageid) {
        this.linkageid = linkageid;
    }

    public void setText(String s) {
        tv.setText(s);
    }

    public void setImageRes(int i) {
        iv.setImageResource(i);
    }

    public MyLable(Context context, String text, String linkage, float index) {
        super(context);
        // initView runs before index is stored, so its styling uses 0; the setmSelected call after
        // the assignments redoes it with the given index.
        initView(context);
        tv.setText(text);
        this.linkageid = linkage;
        this.index = index;
        setmSelected(mSelected, index);
    }

    public MyLable(Context context, String text, float index) {
        super(context);
        initView(context);
        tv.setText(text);
        this.index = index;
        setmSelected(mSelected, index);
    }

    public MyLable(Context context, AttributeSet attrs, String text, String linkage, float index) {
        super(context, attrs);
        initView(context);
        tv.setText(text);
        this.linkageid = linkage;
        this.index = index;
        setmSelected(mSelected, index);
    }

    public MyLable(Context context, AttributeSet attrs, int defStyleAttr, String text, String linkage, float index) {
        super(context, attrs, defStyleAttr);
        initView(context);
        tv.setText(text);
        this.linkageid = linkage;
        this.index = index;
        setmSelected(mSelected, index);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.my_lable, this);
        // Injection must follow inflate because the ids are looked up among the inflated children.
        x.view().inject(this);
        setmSelected(mSelected, index);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting notifies the listener after restyling; deselecting does not.
                if (mSelected) {
                    setmSelected(false, index);
                } else {
                    setmSelected(true, index);
                    if (listener != null) {
                        listener.onSelect(MyLable.this);
                    }
                }
            }
        });
    }

    /**
     * May stay null, in which case taps still toggle but nothing is told.
     */
    private OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelect(MyLable lable);
    }
}
