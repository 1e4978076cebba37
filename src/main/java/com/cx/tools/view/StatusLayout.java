/*
 * Extends StatefulLayout to report each state switch to one IStatusLayoutChange and to expose the
 * three state layout ids. The setters only change the ids; the shown layouts change when
 * initLayout runs again and replaces the old ones.
 */
package com.cx.tools.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The StatefulLayout of TemplateActivity: the layout ids are set from code before initLayout, and
 * each switch is reported to an IStatusLayoutChange.
 */
public class StatusLayout extends StatefulLayout {
    private IStatusLayoutChange iStatusLayoutChange;

    public StatusLayout(Context context) {
        super(context);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setiStatusLayoutChange(IStatusLayoutChange iStatusLayoutChange) {
        this.iStatusLayoutChange = iStatusLayoutChange;
    }

    @Override
    protected void onSetState(State state) {
        if (iStatusLayoutChange != null) {
            // Runs after the visibilities have been set, so the listener sees the new state's
            // views already visible.
            iStatusLayoutChange.onSetStateChange(state);
        }
    }

    public int getProgressLayoutId() {
        return mProgressLayoutId;
    }

    /**
     * Takes effect only at the next initLayout; an id of 0 leaves the progress state with no
     * layout.
     */
    public void setmProgressLayoutId(int mProgressLayoutId) {
        this.mProgressLayoutId = mProgressLayoutId;
    }

    public int getOfflineLayoutId() {
        return mOfflineLayoutId;
    }

    public void setmOfflineLayoutId(int mOfflineLayoutId) {
        this.mOfflineLayoutId = mOfflineLayoutId;
    }

    public int getEmptyLayoutId() {
        return mEmptyLayoutId;
    }

    public void setmEmptyLayoutId(int mEmptyLayoutId) {
        this.mEmptyLayoutId = mEmptyLayoutId;
    }
}
