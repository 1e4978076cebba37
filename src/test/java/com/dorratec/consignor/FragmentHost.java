package com.dorratec.consignor;

import android.os.Bundle;
import android.widget.FrameLayout;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import org.robolectric.Robolectric;

/** A plain activity that hosts one fragment that nothing in the app hosts. */
public class FragmentHost extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
    }

    /** Starts a host showing the fragment. */
    public static FragmentHost host(SupportFragment fragment) {
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        host.loadRootFragment(android.R.id.content + 1, fragment);
        host.getSupportFragmentManager().executePendingTransactions();
        return host;
    }
}
