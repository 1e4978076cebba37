/*
 * Hosts three child pages in a ViewPager and keeps three tab labels and a sliding underline in
 * step with it. Tapping a label selects its page, and each page change recolours the labels and
 * moves the underline. initViewPager fills the fragments list before computeIndicateLineWidth
 * divides the screen width by its size, so that order matters. Registration with the default
 * EventBus in onCreateView is paired with unregistration in onDestroy.
 */
package com.dorratec.consignor.moudle.waybill;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nineoldandroids.view.ViewPropertyAnimator;
import com.dorratec.consignor.R;
import com.dorratec.consignor.view.MainPagerAdapter;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

import org.simple.eventbus.EventBus;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MyWaybillFragment extends SupportFragment implements View.OnClickListener {

    private ViewHolder mViewHolder = new ViewHolder();
    /**
     * Pages in tab order: index 0 EnquiryFragment, 1 GoingFragment, 2 FinishFragment; the same
     * indexes drive onClick and textColor.
     */
    private ArrayList<Fragment> fragments;

    public static MyWaybillFragment newInstance() {
        return new MyWaybillFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_waybill, container, false);
        x.view().inject(mViewHolder, view);
        EventBus.getDefault().register(this);
        mViewHolder.tv_goning.setOnClickListener(this);
        mViewHolder.tv_stop.setOnClickListener(this);
        mViewHolder.tv_finish.setOnClickListener(this);

        initViewPager();

        return view;
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(EnquiryFragment.newInstance());
        fragments.add(GoingFragment.newInstance());
        fragments.add(FinishFragment.newInstance());
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getChildFragmentManager(), fragments);
        mViewHolder.viewPager.setAdapter(mainPagerAdapter);
        mViewHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the underline by its own width for each whole page, plus the scrolled
                // pixels divided by the page count. With a 1080 px screen and three pages the line
                // is 360 px wide; at position 1 with 540 px scrolled, offset 180 plus left 360
                // gives translationX 540.
                int offset = (positionOffsetPixels / fragments.size());
                int indicateLineLeft = position * mViewHolder.tv_blue_line.getWidth();
                // Duration 0 makes the move immediate, so the line tracks the swipe instead of
                // lagging behind it.
                ViewPropertyAnimator.animate(mViewHolder.tv_blue_line)
                        .translationX(offset + indicateLineLeft)
                        .setDuration(0);
            }

            @Override
            public void onPageSelected(int position) {
                textColor();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 3 with three pages keeps every page alive, so switching tabs does not
        // recreate them.
        mViewHolder.viewPager.setOffscreenPageLimit(3);
        // Colours the labels for the initial page 0, because onPageSelected does not fire for the
        // page shown first.
        textColor();
        computeIndicateLineWidth();
    }


    private void computeIndicateLineWidth() {
        //动态获取屏幕宽度
        int screenW = this.getActivity().getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = mViewHolder.tv_blue_line.getLayoutParams();
        // Each tab gets an equal slice: three pages on a 1080 px screen give a 360 px line,
        // matching the per-page step used in onPageScrolled.
        layoutParams.width = screenW / fragments.size();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_goning:
                mViewHolder.viewPager.setCurrentItem(0);
                break;
            case R.id.tv_stop:
                mViewHolder.viewPager.setCurrentItem(1);
                break;
            case R.id.tv_finish:
                mViewHolder.viewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gives the label whose index matches the current page the blue colour and the other two the
     * black one; for example, page 1 highlights tv_stop only.
     */
    private void textColor() {
        int currentItem = mViewHolder.viewPager.getCurrentItem();
        mViewHolder.tv_goning.setTextColor(currentItem == 0 ? getResources().getColor(R.color.btn_blue) : getResources().getColor(R.color
                .text_black));
        mViewHolder.tv_stop.setTextColor(currentItem == 1 ? getResources().getColor(R.color.btn_blue) : getResources().getColor(R.color
                .text_black));
        mViewHolder.tv_finish.setTextColor(currentItem == 2 ? getResources().getColor(R.color.btn_blue) : getResources().getColor(R.color
                .text_black));
    }

    private class ViewHolder {
        @ViewInject(R.id.tv_goning)
        private TextView tv_goning;
        @ViewInject(R.id.tv_stop)
        private TextView tv_stop;
        @ViewInject(R.id.tv_finish)
        private TextView tv_finish;
        @ViewInject(R.id.viewPager)
        private ViewPager viewPager;
        @ViewInject(R.id.tv_blue_line)
        private TextView tv_blue_line;
    }
}
