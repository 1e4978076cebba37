/*
 * Builds a full-screen drop-down popup with two check-marked options for filtering by cooperation
 * status. The chosen code is reported through ICarPopWindowSelect. The constructor inflates the
 * layout, looks up its views and wires the clicks. showSocrePopupWindow then marks a given code
 * without notifying the listener and shows the popup under bindView. Tapping an option marks it
 * and notifies the listener; tapping the root area dismisses the popup.
 */
package com.dorratec.consignor.moudle.findcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.dorratec.consignor.R;

/**
 * 功能：筛选合作状态浮层
 */

public class FindCarPopCooperativeOverWindows {
    private PopupWindow popupWindow;
    private Context mContext;
    private View bindView;
    private LinearLayout mTopArrowLayout;//头部指针

    private LinearLayout mItem1;
    private ImageView mItem_image1;
    private LinearLayout mItem2;
    private ImageView mItem_image2;
    private ICarPopWindowSelect mICarPopWindowSelect;
    private RelativeLayout mRootWindows;

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public int getDefaultSelectedItem() {
        return mDefaultSelectedItem;
    }

    public void setDefaultSelectedItem(int defaultSelectedItem) {
        this.mDefaultSelectedItem = defaultSelectedItem;
    }

    //默认选中的位置 不选中：0 已合作:1 未合作:2
    private int mDefaultSelectedItem = 1;

    public interface ICarPopWindowSelect {
        /**
         * @param selectedItem 0:不选中 1:已合作 2:未合作
         */
        void onSelected(int selectedItem);
    }

    public FindCarPopCooperativeOverWindows(Context context, View bindView, ICarPopWindowSelect iCarPopWindowSelect) {
        this.bindView = bindView;
        this.mContext = context;
        this.mICarPopWindowSelect = iCarPopWindowSelect;
        View customView = LayoutInflater.from(context).inflate(R.layout.pop_winodw_cars, null);
        bindViews(customView);
        // Matches the parent in both dimensions and is focusable, so the root layout covers the
        // screen and its click listener can dismiss the popup.
        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets touches reach the popup's views normally.
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_popwindws_background));
        mItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first item reports code 2 and the second reports code 1, matching the codes
                // listed in ICarPopWindowSelect.
                changeSelectItem(2, true);
            }
        });
        mItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSelectItem(1, true);
            }
        });


        mRootWindows.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow == null) return;
                popupWindow.dismiss();
            }
        });


    }

    private void bindViews(View rootView) {
        mRootWindows = (RelativeLayout) rootView.findViewById(R.id.rootWindows);
        mTopArrowLayout = (LinearLayout) rootView.findViewById(R.id.topArrowLayout);
        mItem1 = (LinearLayout) rootView.findViewById(R.id.item1);
        mItem_image1 = (ImageView) rootView.findViewById(R.id.item_image1);
        mItem2 = (LinearLayout) rootView.findViewById(R.id.item2);
        mItem_image2 = (ImageView) rootView.findViewById(R.id.item_image2);
    }

    /**
     * Passes false, so restoring a mark on show does not fire onSelected; codes other than 1 and 2
     * leave the current marks as they are.
     */
    public void showSocrePopupWindow(int selectedItem) {
        if (popupWindow == null) return;
        changeSelectItem(selectedItem, false);
        popupWindow.showAsDropDown(bindView);
    }


    //清空所有选中
    public void cleanAllSelected() {
        if (popupWindow == null) return;
        mItem_image1.setImageResource(R.mipmap.transparent);
        mItem_image2.setImageResource(R.mipmap.transparent);
    }

    /**
     * Clears both marks, notifies the listener when asked, then checks the matching item: 2 checks
     * item one and 1 checks item two. Any other code, including 0, matches no case and changes
     * nothing, so existing marks are not cleared.
     */
    private void changeSelectItem(int selectedItem, boolean notifyListener) {
        if (popupWindow == null) return;
        switch (selectedItem) {
            case 2:
                cleanAllSelected();
                if (mICarPopWindowSelect != null && notifyListener)
                    mICarPopWindowSelect.onSelected(2);
                mItem_image1.setImageResource(R.mipmap.check);
                break;
            case 1:
                cleanAllSelected();
                if (mICarPopWindowSelect != null && notifyListener)
                    mICarPopWindowSelect.onSelected(1);
                mItem_image2.setImageResource(R.mipmap.check);
                break;


        }

    }

}
