/*
 * Starts MainActivity under Robolectric and checks the four tab titles in order, then looks up
 * views inside the pager's pages without swiping. Those lookups work because ViewPager, by
 * default, also creates the page next to the current one, so the Events list is already attached
 * with its 11 items.
 */
package com.dranovo.prayaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnFourTabsWithHomeAndEvents() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"Home", "Events", "Register", "Support"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
        }
        assertNotNull(activity.findViewById(R.id.slider));
        assertNotNull(activity.findViewById(R.id.str_notif));
        RecyclerView events = activity.findViewById(R.id.recycler_events);
        assertEquals(11, events.getAdapter().getItemCount());
    }
}
