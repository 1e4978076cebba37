/*
 * A StatefulLayout subclass that reacts to state changes in onSetState. In PROGRESS it spins the
 * iv_anim image. In OFFLINE it wires the bl_retry text to retry. In EMPTY it resets the custom
 * refresh layout so that a pull-to-refresh retries. Both retry paths call the single callback
 * given to setOnRetryConnect and do nothing if it is null. Every lookup searches the content view
 * cached at construction.
 */
package com.dorratec.consignor.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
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

public class LoadingViewLayout extends StatefulLayout {
    private Context mContext;
    private View mView;
    private onRetryConnect mOnRetryConnect;

    public LoadingViewLayout(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public LoadingViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public LoadingViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    /**
     * 初始化方法
     */
    private void initView() {
        // Each constructor caches this view, and the findViewById calls in onSetState search
        // inside it. If an id is not found under it, the cast yields null and the following call
        // throws.
        mView = getContentView();
    }

    @Override
    protected void onSetState(State state) {
        // A null state is ignored, and any state not listed gets no extra work.
        if (state != null) {
            switch (state) {
                case PROGRESS:
                    ImageView iv_view = (ImageView) mView.findViewById(R.id.iv_anim);
                    startAnim(iv_view);
                    break;
                case OFFLINE:
                    TextView textView = (TextView) mView.findViewById(R.id.bl_retry);
                    // The listener is replaced each time OFFLINE is entered, so handlers do not
                    // pile up.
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
                    // Any running refresh or load-more is stopped before restyling. Load-more is
                    // then disabled, leaving pull-to-refresh as the only gesture that triggers a
                    // retry.
                    refreshLayout.finishRefreshLoadMore();
                    refreshLayout.finishRefresh();
                    AppUtils.intRefreshLayoutStyle(refreshLayout);
                    refreshLayout.setLoadMore(false);
                    refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
                        @Override
                        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                            // The callback is read when the user acts, so one set after the state
                            // change is still used.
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
        // Pivots of 0.5 relative to the view itself rotate it about its centre.
        RotateAnimation an = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        an.setDuration(1000);
        // A repeat count of -1 is Animation.INFINITE, so the image keeps turning at 1000 ms per
        // turn.
        an.setRepeatCount(-1);
        view.setAnimation(an);
        // startNow begins the animation at once rather than waiting for the view's next draw.
        an.startNow();
    }
}
