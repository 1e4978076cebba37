/*
 * Builds a full-screen drop-down popup with four check-marked options for filtering by score,
 * reporting the chosen code through ICarPopWindowSelect. The constructor inflates the layout,
 * looks up its views and wires one click listener per item plus one on the root layout.
 * showSocrePopupWindow restores a mark silently and shows the popup below bindView. Item taps go
 * through changeSelectItem, which clears all marks, reports the code and checks the tapped item.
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
 * 功能：筛选评分浮层
 */

public class FindCarPopScoreWindows {
    private PopupWindow popupWindow;
    private Context mContext;
    private  View bindView;
    private LinearLayout mTopArrowLayout;//头部指针

    private LinearLayout mItem1;
    private ImageView mItem_image1;
    private LinearLayout mItem2;
    private ImageView mItem_image2;
    private LinearLayout mItem3;
    private ImageView mItem_image3;

    private LinearLayout mItem4;
    private ImageView mItem_image4;

    private ICarPopWindowSelect mICarPopWindowSelect;
    private RelativeLayout rootWindows;
    private float mbackgroundAlpha = 0.5f;


    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public int getDefaultSelectedItem() {
        return mDefaultSelectedItem;
    }

    public void setDefaultSelectedItem(int defaultSelectedItem) {
        this.mDefaultSelectedItem = defaultSelectedItem;
    }

    //默认选中的位置 0:默认  3:五星 4：四星 5：三星
    private int mDefaultSelectedItem = 0;

    public interface ICarPopWindowSelect {
        /**
         *  @param selectedItem  0:默认  3:五星 4：四星 5：三星
         */
        void onSelected(int selectedItem);
    }

    public FindCarPopScoreWindows(Context context, View bindView,ICarPopWindowSelect iCarPopWindowSelect) {
        this.bindView = bindView;
        this.mContext = context;
        this.mICarPopWindowSelect = iCarPopWindowSelect;
        View customView = LayoutInflater.from(context).inflate(R.layout.pop_winodw_socre, null);
        bindViews(customView);

        // Full-screen and focusable, so the root layout spans the screen and a tap on its area
        // outside the items dismisses the popup.
        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false leaves touch handling to the popup's views.
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_popwindws_background));
        mItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items map to codes from top to bottom: item1 is 3, item2 is 4, item3 is 5 and
                // item4 is 0, as listed in ICarPopWindowSelect.
                changeSelectItem(3,true);
            }
        });
        mItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSelectItem(4,true);
            }
        });
        mItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSelectItem(5,true);
            }
        });
        mItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSelectItem(0,true);
            }
        });

        // Tapping the root area outside the items closes the popup without reporting a selection.
        rootWindows.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow == null) return;
                popupWindow.dismiss();
            }
        });


    }

    private void bindViews(View rootView){
        mTopArrowLayout = (LinearLayout) rootView.findViewById(R.id.topArrowLayout);
        mItem1= (LinearLayout) rootView.findViewById(R.id.item1);
        mItem_image1= (ImageView) rootView.findViewById(R.id.item_image1);
        mItem2= (LinearLayout) rootView.findViewById(R.id.item2);
        mItem_image2= (ImageView) rootView.findViewById(R.id.item_image2);
        mItem3= (LinearLayout) rootView.findViewById(R.id.item3);
        mItem_image3= (ImageView) rootView.findViewById(R.id.item_image3);
        mItem4= (LinearLayout) rootView.findViewById(R.id.item4);
        mItem_image4= (ImageView) rootView.findViewById(R.id.item_image4);
        rootWindows= (RelativeLayout) rootView.findViewById(R.id.rootWindows);
    }

    /**
     * Marks the given code silently, with notifyListener false, then shows the popup below
     * bindView; for example, showSocrePopupWindow(4) checks item2 without calling onSelected.
     */
    public void showSocrePopupWindow(int selectedItem) {
        if(popupWindow==null) return;
        changeSelectItem(selectedItem,false);
        popupWindow.showAsDropDown(bindView);
    }


    //清空所有选中
    public void cleanAllSelected(){
        if(popupWindow==null) return;
        mItem_image1.setImageResource(R.mipmap.transparent);
        mItem_image2.setImageResource(R.mipmap.transparent);
        mItem_image3.setImageResource(R.mipmap.transparent);
        mItem_image4.setImageResource(R.mipmap.transparent);
    }

    /**
     * Each known code clears all marks, reports the code when notifyListener is true, then checks
     * its item. Example: a tap on item3 calls changeSelectItem(5, true), so onSelected(5) runs
     * before item_image3 shows the check. Codes 1, 2 or above 5 match no case and leave the marks
     * unchanged.
     */
    private void changeSelectItem(int selectedItem,boolean notifyListener){
        if(popupWindow==null) return;
        switch (selectedItem){
            case 3:
                cleanAllSelected();
                if(mICarPopWindowSelect!=null&&notifyListener) mICarPopWindowSelect.onSelected(3);
                mItem_image1.setImageResource(R.mipmap.check);
                break;
            case 4:
                cleanAllSelected();
                if(mICarPopWindowSelect!=null&&notifyListener) mICarPopWindowSelect.onSelected(4);
                mItem_image2.setImageResource(R.mipmap.check);
                break;
            case 5:
                cleanAllSelected();
                if(mICarPopWindowSelect!=null&&notifyListener) mICarPopWindowSelect.onSelected(5);
                mItem_image3.setImageResource(R.mipmap.check);
                break;
            case 0:
                cleanAllSelected();
                if(mICarPopWindowSelect!=null&&notifyListener) mICarPopWindowSelect.onSelected(0);
                mItem_image4.setImageResource(R.mipmap.check);
                break;
        }

    }

}
