/*
 * Builds the main screen as a ViewPager of four fragments with a TabLayout bound to it, so swiping
 * and tapping a tab stay in step. The adapter takes its count and its titles from TABS. getItem
 * maps positions 0 to 2 to Home, Events and Register and sends every other position to Support, so
 * adding a tab means changing both TABS and the switch.
 */
package com.dranovo.prayaan;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.dranovo.prayaan.viewpager_frags.EventsFragment;
import com.dranovo.prayaan.viewpager_frags.HomeFragment;
import com.dranovo.prayaan.viewpager_frags.RegisterFragment;
import com.dranovo.prayaan.viewpager_frags.SupportFragment;

/**
 * The start: the four tabs over a ViewPager of their fragments.
 */
public class MainActivity extends AppCompatActivity {

    private static final String[] TABS = {"Home", "Events", "Register", "Support"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for
        // that position yet, so these instances are not rebuilt on every swipe.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new HomeFragment();
                    case 1:
                        return new EventsFragment();
                    case 2:
                        return new RegisterFragment();
                    default:
                        return new SupportFragment();
                }
            }

            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }
}
