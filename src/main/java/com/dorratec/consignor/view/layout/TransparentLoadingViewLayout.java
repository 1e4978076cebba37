/*
 * A StatefulLayout variant of the loading layout whose PROGRESS state covers the screen with a
 * touch-absorbing layer. The backgroundTran flag picks that layer's background, either transparent
 * or an image. The same state also makes the content layout visible and spins iv_anim at 800 ms
 * per turn. OFFLINE and EMPTY wire the retry text and the pull-to-refresh to the single callback
 * from setOnRetryConnect, which is skipped when null.
 */
package com.dorratec.consignor.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cx.tools.view.RefreshLayout.MaterialRefreshLayout;
import com.cx.tools.view.RefreshLayout.MaterialRefreshListener;
import com.cx.tools.view.StatefulLayout;
import com.dorratec.consignor.R;
import com.dorratec.consignor.app.AppUtils;

/**
 * 设置加载失败布局
 */

public class TransparentLoadingViewLayout extends StatefulLayout {
    private Context mContext;
    private View mView;
    private onRetryConnect mOnRetryConnect;
    private FrameLayout relayout;
    /**
     * The flag is read only on entering PROGRESS, so it must be set before that state change takes
     * effect.
     */
    private boolean backgroundTran = true;//背景透明

    public TransparentLoadingViewLayout(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public TransparentLoadingViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public TransparentLoadingViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    /**
     * 初始化方法
     */
    private void initView() {
        mView = getContentView();
    }

    public boolean isBackgroundTran() {
        return backgroundTran;
    }

    public void setBackgroundTran(boolean backgroundTran) {
        this.backgroundTran = backgroundTran;
    }

    @Override
    protected void onSetState(State state) {
        if (state != null) {
            switch (state) {
                case PROGRESS:
                    // This view is looked up in the progress layout, whereas every other lookup
                    // here searches mView, the content view.
                    relayout = (FrameLayout) getProgressLayout().findViewById(R.id.relative_layout);
                    if (backgroundTran)
                        relayout.setBackgroundResource(R.mipmap.transparent);
                    else
                        relayout.setBackgroundResource(R.mipmap.timg);
                    // Returning true consumes every touch event on the overlay, so views beneath
                    // it receive none while loading.
                    relayout.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });//遮蔽底层的触摸事件
                    // The content layout is forced visible during PROGRESS. The spinner image is
                    // then found in that content view, not in the progress layout.
                    getContentLayout().setVisibility(View.VISIBLE);
                    ImageView iv_view = (ImageView) mView.findViewById(R.id.iv_anim);
                    startAnim(iv_view);
                    break;
                case OFFLINE:
                    TextView textView = (TextView) mView.findViewById(R.id.bl_retry);
                    // Re-set on every OFFLINE entry, so one listener replaces the previous one.
                    textView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnRetryConnect != null) {
                                mOnRetryConnect.onRetry();
                            }
                        }
                    });
                    break;
                case EMPTY:
                    MaterialRefreshLayout refreshLayout = (MaterialRefreshLayout) mView.findViewById(R.id.custom_refreshLayout);
                    // Stops any ongoing refresh or load-more, applies the shared style, and turns
                    // load-more off so that only a pull triggers onRetry.
                    refreshLayout.finishRefreshLoadMore();
                    refreshLayout.finishRefresh();
                    AppUtils.intRefreshLayoutStyle(refreshLayout);
                    refreshLayout.setLoadMore(false);
                    refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
                        @Override
                        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                            if (mOnRetryConnect != null) {
                                mOnRetryConnect.onRetry();
                            }
                        }
                    });
                    break;
            }
        }
    }


    /**
     * 网络重新连接回调
     */
    public interface onRetryConnect {
        /**
         * 重新连接
         */
        void onRetry();
    }

    /**
     * 设置重新连接的回调
     */
    public void setOnRetryConnect(onRetryConnect retryConnect) {
        this.mOnRetryConnect = retryConnect;
    }

    /**
     * @param view 动画
     */
    public void startAnim(View view) {
        RotateAnimation an = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Rotates somewhat faster than the plain loading layout: 800 ms per turn, repeated without
        // end.
        an.setDuration(800);
        an.setRepeatCount(-1);
        view.setAnimation(an);
        an.startNow();
    }
}
