/*
 * Shows the events list as a grid and opens a detail screen with shared-element transitions when
 * an item is tapped. The view is inflated in onCreateView, but the list is set up only in
 * onActivityCreated. The list lookup goes through the host activity, which must already hold the
 * inflated layout. The column count comes from orientation and screen size. The adapter gets this
 * fragment as its click listener, so taps come back to onRecylerItemClick with the views to
 * animate.
 */
package com.dranovo.prayaan.viewpager_frags;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranovo.prayaan.EventDetailsActivity;
import com.dranovo.prayaan.EventsRecyclerAdapter;
import com.dranovo.prayaan.R;
import com.dranovo.prayaan.RecyclerItemClickListener;
import com.dranovo.prayaan.RecyclerItemDecor;

public class EventsFragment extends Fragment implements RecyclerItemClickListener{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return  inflater.inflate(R.layout.fragment_events,container,false);
    }
    @Override
    public  void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        initViews();

    }

    private void initViews()
    {
        int rvcolumns;
        // Portrait gives 1 column and landscape 2, then a large or bigger screen forces 2 either
        // way. A portrait phone shows 1 column, while a portrait tablet shows 2.
        if(getActivity().getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)
            rvcolumns=1;
        else
            rvcolumns=2;
        if (isTablet(getActivity())) {
            rvcolumns=2;
        }
        // Looked up through the activity rather than the fragment's own view, so it finds the
        // first recycler_events in the whole activity hierarchy.
        RecyclerView recyclerView=(RecyclerView) getActivity().findViewById(R.id.recycler_events);
        recyclerView.addItemDecoration(new RecyclerItemDecor(16));
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself on each change.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager=new GridLayoutManager(getActivity(),rvcolumns);
        recyclerView.setLayoutManager(layoutManager);
        EventsRecyclerAdapter adapter=new EventsRecyclerAdapter(this,getActivity());
        recyclerView.setAdapter(adapter);
    }
    /**
     * Masks the size bits out of screenLayout and compares them. The size constants rise from
     * small to normal to large to xlarge, so both large and xlarge count as a tablet.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    @Override
    public void onRecylerItemClick(int pos,ImageView sharedImageView,ImageView shareGrad,TextView shareTitle,TextView shareSubtitle,TextView sharePrize)
    {
        Intent intent=new Intent(getActivity(),EventDetailsActivity.class);
        // Only the list position is sent, under the key "rv_pos". The receiving activity must read
        // that same key.
        intent.putExtra("rv_pos",pos);
        // Each pair links a tapped view to a transition name. The detail layout needs views with
        // matching transition names for each element to animate across.
        Pair<View,String> p1=Pair.create((View)shareGrad,"img_grad_trans");
        Pair<View,String> p2=Pair.create((View)sharedImageView,"img_bg_trans");
        Pair<View,String> p3=Pair.create((View)shareTitle,"event_title_trans");
        Pair<View,String> p4=Pair.create((View)shareSubtitle,"event_subtitle_trans");
        Pair<View,String> p5=Pair.create((View)sharePrize,"event_prize_trans");

        ActivityOptionsCompat options=ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),p1,p2,p3,p4,p5);
        // The options bundle is passed only from API 16 up, the first level with
        // startActivity(Intent, Bundle). Older devices start the screen without the transition.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
            getActivity().startActivity(intent,options.toBundle());
        else
            getActivity().startActivity(intent);
    }
}
