/*
 * Base fragment that lets the xUtils view injector inflate the layout and bind views.
 */
package com.dorratec.consignor.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.yokeyword.fragmentation.SupportFragment;

import org.xutils.x;

public class BaseFragment extends SupportFragment {

    private boolean injected = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        injected = true;
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injects into the existing view only when a subclass overrode onCreateView without
        // calling this one, since only that method sets injected.
        if (!injected) {
            x.view().inject(this, this.getView());
        }
    }
}
