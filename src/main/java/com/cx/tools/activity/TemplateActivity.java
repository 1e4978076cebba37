/*
 * Base screen that builds every page from one template layout with a title strip, a centre
 * StatusLayout and a bottom bar. onCreate sets the template, finds the containers and inflates the
 * subclass content into the StatusLayout. It then lets the subclass prepare its title, adds the
 * title view, calls onInitView and registers the activity with AppActivityManager. Subclasses
 * supply the content, title and status layout ids through abstract methods. The show and hide
 * helpers switch the StatusLayout state or the bars, and onDestroy empties the containers and
 * unregisters the activity.
 */
package com.cx.tools.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.cx.tools.R;
import com.cx.tools.manager.AppActivityManager;
import com.cx.tools.utlis.ResultActivityAdaptor;
import com.cx.tools.utlis.ResultActivityListener;
import com.cx.tools.view.IStatusLayoutChange;
import com.cx.tools.view.StatusLayout;

public abstract class TemplateActivity extends AppCompatActivity implements IStatusLayoutChange {
    private StatusLayout statusLayout;
    private RelativeLayout titleContent;
    private RelativeLayout bottomContent;
    private RelativeLayout centerContent;

    protected abstract int getContentView();

    protected abstract View getTitleView();

    protected abstract void onInitTemplate();

    protected abstract void onInitView(Bundle savedInstanceState);

    /**
     * Read only once, inside onCreate, so a subclass must change it before calling super.onCreate
     * for the change to affect registration.
     */
    private boolean appendToActivityManager = true;//是否添加到Activity的管理

    public boolean isAppendToActivityManager() {
        return appendToActivityManager;
    }

    public void setAppendToActivityManager(boolean appendToActivityManager) {
        this.appendToActivityManager = appendToActivityManager;
    }

    private boolean bottomShow = false;


    /**
     * Built with this activity at field initialisation; startActivityWithCallback and
     * onActivityResult both go through this one instance.
     */
    private ResultActivityAdaptor mResultActivityAdaptor = new ResultActivityAdaptor(this);

    protected ResultActivityAdaptor getResultActivityAdaptor() {
        return mResultActivityAdaptor;
    }

    protected void startActivityWithCallback(Intent intent, ResultActivityListener resultcallback) {
        mResultActivityAdaptor.startActivityForResult(intent, resultcallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to the adaptor, which matches requestCode to the listener it
        // stored when the activity was started.
        getResultActivityAdaptor().onResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template);
        // Must run before onInitTemplate and the title addView, because it assigns titleContent;
        // without it that call would hit a null field.
        initContentView();

        //设置公共的title部分
        onInitTemplate();
        // getTitleView is called only after onInitTemplate, so a subclass can create its title
        // view there; with the order swapped, TitleBarActivity would pass null here.
        titleContent.addView(getTitleView());
        onInitView(savedInstanceState);
        // onDestroy pops the activity whether or not it was pushed here.
        if (appendToActivityManager) {
            AppActivityManager.getInstance().pushOneActivity(this);
        }
    }

    private void initContentView() {
        titleContent = (RelativeLayout) findViewById(R.id.tool_title_content);
        centerContent = (RelativeLayout) findViewById(R.id.tool_content);
        bottomContent = (RelativeLayout) findViewById(R.id.tool_bottom_bar);
        // 中部内容
        statusLayout = (StatusLayout) findViewById(R.id.tool_statusLayout);
        statusLayout.setiStatusLayoutChange(this);
        // Inflated without a parent, so the StatusLayout becomes the parent only through the
        // addView call that follows.
        View layout = LayoutInflater.from(this).inflate(getContentView(), null);
        statusLayout.addView(layout);
        // The three abstract layout-id getters run here, during onCreate and before onInitView, so
        // their results must not depend on anything set in onInitView.
        initStatusLayout();

        if (titleContent != null && centerContent != null) {
            initStatusLayout();
            // getBottomView returns null by default, so the bottom bar gets a view only when a
            // subclass overrides it.
            if (bottomContent != null && this.getBottomView() != null) {
                bottomContent.addView(this.getBottomView());
                if (bottomShow)
                    centerContent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * view显示的当前状态
     *
     * @param statusLayoutChange
     */
    protected void setStatusLayoutChangeListener(IStatusLayoutChange statusLayoutChange) {
        statusLayout.setiStatusLayoutChange(statusLayoutChange);
    }

    /*===========================================================================
    设置状态布局：加载
     ===========================================================================*/

    protected void showLoading() {
        // An id of 0 means the subclass supplied no progress layout. For example, if
        // getProgressStatusLayoutId returns 0, showLoading leaves the current state as it is; the
        // next three methods use the same rule for offline and empty.
        if (statusLayout.getProgressLayoutId() != 0) {
            statusLayout.showProgress();
        }
    }

    protected void showContent() {
        // Content is checked by its view rather than by an id, because content comes from
        // getContentView and not from a status-layout id.
        if (statusLayout.getContentLayout() != null) {
            statusLayout.showContent();
        }
    }

    protected void showOffline() {
        if (statusLayout.getOfflineLayoutId() != 0) {
            statusLayout.showOffline();
        }
    }

    protected void showEmpty() {
        if (statusLayout.getEmptyLayoutId() != 0) {
            statusLayout.showEmpty();
        }
    }

    /*===========================================================================
        设置显示BottomBar
         ===========================================================================*/
    protected void showBottomBar() {

        // getBottomView is called again on each show or hide, so an override must keep returning a
        // non-null view for these to take effect.
        if (this.getBottomView() != null) {
            bottomContent.setVisibility(View.VISIBLE);
        }
    }

    protected void hideBottomBar() {
        if (this.getBottomView() != null) {
            bottomContent.setVisibility(View.GONE);
        }
    }

    /*===========================================================================
   设置显示TitleBar
   ===========================================================================*/
    protected void hideTitleBar() {
        if (titleContent != null)
            titleContent.setVisibility(View.GONE);
    }

    protected void showTitleBar() {
        if (titleContent != null)
            titleContent.setVisibility(View.VISIBLE);
    }

    /*===========================================================================
     设置StatusLayoutId
      ===========================================================================*/
    protected abstract int getProgressStatusLayoutId();

    protected abstract int getOfflineStatusLayoutId();

    protected abstract int getEmptyStatusLayoutId();

    private void initStatusLayout() {
        if (statusLayout != null) {
            // Each id is pushed before initLayout, which is the call that builds the status views
            // from them.
            statusLayout.setmProgressLayoutId(getProgressStatusLayoutId());
            statusLayout.setmOfflineLayoutId(getOfflineStatusLayoutId());
            statusLayout.setmEmptyLayoutId(getEmptyStatusLayoutId());
            statusLayout.initLayout();
        }

    }

    protected View getBottomView() {
        return null;
    }

    /*===========================================================================
    getter、setter
     ===========================================================================*/
    public StatusLayout getStatefulLayout() {
        return statusLayout;
    }

    public RelativeLayout getBottomContent() {
        return bottomContent;
    }

    public RelativeLayout getCenterContent() {
        return centerContent;
    }

    public RelativeLayout getTitleContent() {
        return titleContent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The containers are emptied after super.onDestroy, and each is checked for null because
        // initContentView may not have found it.
        if (statusLayout != null) {
            statusLayout.removeAllViews();
        }
        if (titleContent != null) {
            titleContent.removeAllViews();
        }
        if (bottomContent != null) {
            bottomContent.removeAllViews();
        }

        AppActivityManager.getInstance().popOneActivity(this);
    }
}
