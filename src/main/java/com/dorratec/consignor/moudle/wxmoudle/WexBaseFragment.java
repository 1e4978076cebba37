/*
 * Fragment variant of the Weex page, whose rendering comes from WexBaseSuperFragment; newInstance
 * stores the page URL under the same "OPEN_URL" key the activity reads, and every toolbar menu
 * click is reported as handled with no further action.
 */
package com.dorratec.consignor.moudle.wxmoudle;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.taobao.weex.IWXRenderListener;

public class WexBaseFragment extends WexBaseSuperFragment implements IWXRenderListener, IPageUpdate,
        Toolbar.OnMenuItemClickListener
{

    public static WexBaseFragment newInstance(String index)
    {
        WexBaseFragment fragment = new WexBaseFragment();
        Bundle args = new Bundle();
        args.putString("OPEN_URL", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        return true;
    }
}
