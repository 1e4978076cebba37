/*
 * Drives the fleet screen under Robolectric. It builds the activity through its full setup
 * lifecycle, clicks each of the two tab labels and compares their text colours. It then taps back
 * and checks that the activity is finishing.
 */
package com.dorratec.consignor.moudle.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dorratec.consignor.AppTestRunner;
import com.dorratec.consignor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class MyMotorcadeActivityTest {

    /** The fleet page's two tabs swap their highlight; back closes it. */
    @Test
    public void motorcadeTabsSwapAndBackCloses() {
        // setup() runs create, start and resume, so the click listeners are in place before any
        // view is tapped.
        MyMotorcadeActivity fleet = Robolectric.buildActivity(MyMotorcadeActivity.class).setup().get();
        TextView drivers = fleet.findViewById(R.id.my_driver);
        TextView cars = fleet.findViewById(R.id.my_car);
        // The colour is resolved through the activity's own resources, so the comparison uses the
        // same int the activity applies.
        int white = fleet.getResources().getColor(R.color.white);
        cars.performClick();
        assertEquals(white, cars.getCurrentTextColor());
        // Once the cars tab is selected, the drivers tab must return to the plain text colour, so
        // only one tab is highlighted at a time.
        assertEquals(fleet.getResources().getColor(R.color.text_black), drivers.getCurrentTextColor());
        drivers.performClick();
        assertEquals(white, drivers.getCurrentTextColor());
        fleet.findViewById(R.id.fl_back).performClick();
        assertTrue(fleet.isFinishing());
    }
}
