package com.dranovo.prayaan;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Interface Class for making the Click of RecycleView
 * onRecylerItemClick is the Interface method in its nature.
 */

public interface RecyclerItemClickListener {
    /**
     * EventsRecyclerAdapter passes the event data index, with the header row already subtracted,
     * and the clicked row's own views.
     */
    void onRecylerItemClick(int position, ImageView itemImage, ImageView gradientImage, TextView titleView, TextView subtitleView, TextView prizeView);
}
