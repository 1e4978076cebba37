package com.cx.tools.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.view.View;
import com.cx.tools.manager.AppActivityManager;
import com.cx.tools.view.StatefulLayout;
import com.cx.tools.view.StatusLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A screen on TitleBarActivity switching its status layout, as the app's list screens do. */
@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {

    public static class Screen extends TitleBarActivity {
        final List<StatefulLayout.State> states = new ArrayList<>();

        @Override protected int getContentView() { return android.R.layout.simple_list_item_1; }
        @Override protected int getProgressStatusLayoutId() { return android.R.layout.simple_list_item_2; }
        @Override protected int getOfflineStatusLayoutId() { return android.R.layout.simple_list_item_checked; }
        @Override protected int getEmptyStatusLayoutId() { return android.R.layout.simple_list_item_single_choice; }
        @Override protected void init() { }
        @Override protected void onCreateTitleBarOver(Bundle savedInstanceState) { }
        @Override public void onSetStateChange(StatefulLayout.State state) { states.add(state); }
    }

    private static void assertShown(StatusLayout layout, View shown) {
        for (View v : new View[] {layout.getContentLayout(), layout.getProgressLayout(), layout.getOfflineLayout(), layout.getEmptyLayout()}) {
            assertEquals(v == shown ? View.VISIBLE : View.GONE, v.getVisibility());
        }
    }

    @Test
    public void switchesStatesAndTracksTheActivity() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        StatusLayout layout = screen.getStatefulLayout();
        assertEquals(View.VISIBLE, layout.getContentLayout().getVisibility());
        assertSame(screen, AppActivityManager.getInstance().getLastActivity());

        screen.showLoading();
        assertShown(layout, layout.getProgressLayout());
        screen.showEmpty();
        assertShown(layout, layout.getEmptyLayout());
        screen.showOffline();
        assertShown(layout, layout.getOfflineLayout());
        screen.showContent();
        assertShown(layout, layout.getContentLayout());
        assertEquals("[PROGRESS, EMPTY, OFFLINE, CONTENT]", screen.states.toString());

        controller.pause().stop().destroy();
        assertNull(AppActivityManager.getInstance().getLastActivity());
    }
}
