/*
 * Home tab: an image slider of drawables above a list of stored notifications, with
 * pull-to-refresh to fetch newer ones. Notifications live in NotifDB. On refresh the last stored
 * id goes to the server, new entries are inserted, and one Message per insert is posted on the
 * shared Otto bus. While resumed, the fragment is registered on that bus, so reciever rebuilds the
 * list from the database. The empty-state text depends only on the database contents at creation
 * and is hidden by later bus messages.
 */
package com.dranovo.prayaan.viewpager_frags;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.dranovo.prayaan.BusStation;
import com.dranovo.prayaan.HomeRecyclerAdapter;
import com.dranovo.prayaan.NotifDB;
import com.dranovo.prayaan.R;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener{


    TextView tv_nonotif;
    NotifDB notifDB;
    SwipeRefreshLayout str_notif;
    /**
     * Parallel lists filled from the database, where index i of each belongs to the same
     * notification. They must be read and reversed together to stay aligned.
     */
    private  ArrayList<String> notifTitle= new ArrayList<>();
    private  ArrayList<String> notifBody= new ArrayList<>();
    private  ArrayList<String> notifTime= new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return  inflater.inflate(R.layout.fragment_home,container,false);


    }


  @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Opened before initViews, which reads the three lists from it and then closes it.
        notifDB=new NotifDB(getActivity());
        tv_nonotif=(TextView)getActivity().findViewById(R.id.tv_nonotif);

      // An empty title list at creation shows the empty-state label; otherwise it is hidden.
      if(notifDB.getNotifTitle().size()==0)
        {
            tv_nonotif.setVisibility(View.VISIBLE);
        }
      else
        {
            tv_nonotif.setVisibility(View.GONE);
        }
       // Must run after notifDB is assigned above, since it reads from it.
       initViews();

         imageslider();

        str_notif=(SwipeRefreshLayout) getActivity().findViewById(R.id.str_notif);
        str_notif.setColorScheme(R.color.color1,R.color.color2,R.color.color3,R.color.color4);
        str_notif.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The last stored id is sent as the last_id query parameter of the request.
                notifNetwotkCall(notifDB.getLastNotifID());
            }
        });


    }

    /**
     * Builds its own OkHttp client with 10-second connect, read and write timeouts, then posts
     * with the id in the query string and expects a JSON array. The refresh spinner is stopped in
     * onError here, and on success inside parseJSONpushDB.
     */
    public void notifNetwotkCall(int lastnotifid)
    {

        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10,TimeUnit.SECONDS)
                .writeTimeout(10,TimeUnit.SECONDS)
                .build();
        AndroidNetworking.post("http://events.example/android_notification_new.php?last_id="+lastnotifid)
                .setTag("test")
                .setOkHttpClient(okHttpClient)
                .setPriority(Priority.LOW)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // The reply can arrive after the fragment has detached. Without this check
                        // getActivity() would be null when the database is opened.
                        if(getActivity()==null)
                            return;
                        parseJSONpushDB(response.toString());

                    }

                    @Override
                    public void onError(ANError anError) {
                        str_notif.setRefreshing(false);
                    }
                });
    }
    /**
     * Each array element must have string fields "title", "body" and "time". A missing key throws
     * JSONException and ends the loop, so elements before it stay inserted and later ones are
     * skipped. Both the normal and the failing path stop the refresh spinner.
     */
    public void parseJSONpushDB(String response)
    {
        // A new helper is opened because initViews closes the previous one.
        notifDB = new NotifDB(getActivity());
        try
        {
            JSONArray outerJsonArray = new JSONArray(response);
            for(int i=0;i<outerJsonArray.length();i++)
            {
                JSONObject notifobj = outerJsonArray.getJSONObject(i);
                String title = notifobj.getString("title");
                String body = notifobj.getString("body");
                String sendtime=notifobj.getString("time");
                // Duplicates are detected by body text alone: an element whose body is already
                // stored is neither inserted nor announced on the bus.
                if(!notifDB.CheckbodyExist(body))
            {
                notifDB.insertNotif(title,body,sendtime);
                // One message per inserted row, and each one makes reciever rebuild the whole
                // list. Three new rows therefore rebuild it three times while the fragment is
                // resumed.
                BusStation.getBus().post(new Message());

            }

            }
            str_notif.setRefreshing(false);
        }
        catch (JSONException e) {

            str_notif.setRefreshing(false);
        }

    }


    /**
     * Copies all three columns out of the database and reverses each one, so rows appear in the
     * opposite of the database's order. A new adapter is built on every call, so this also serves
     * as the refresh path.
     */
    private void initViews()
    {

        notifTitle=notifDB.getNotifTitle();
        notifBody=notifDB.getNotifBody();
        notifTime=notifDB.getNotifTime();
        Collections.reverse(notifTitle);
        Collections.reverse(notifBody);
        Collections.reverse(notifTime);
        RecyclerView recyclerView=(RecyclerView) getActivity().findViewById(R.id.recycler_home);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        HomeRecyclerAdapter adapter=new HomeRecyclerAdapter(getActivity(),notifTitle,notifBody,notifTime );
        // Closed once the three lists have been copied out; the adapter works only from those
        // lists.
        notifDB.close();
        recyclerView.setAdapter(adapter);



    }

    private void imageslider()
    {
        // One fit-scaled slide is added per drawable, in array order, with this fragment as click
        // listener. The slider then uses the Stack transformer, the layout's custom indicator and
        // the description animation.
        SliderLayout sliderLayout=(SliderLayout)getActivity().findViewById(R.id.slider);


        Integer[] img=new Integer[]{R.drawable.img_ad_fidha,R.drawable.img_ad_app,R.drawable.img_ad_prayaan,R.drawable.img_ad_desicupa,R.drawable.img_ad_eventonica,R.drawable.img_ad_pauljo,R.drawable.img_ad_ust,R.drawable.img_fisat,R.drawable.img_ad_rose};
        for(Integer anImg : img)
        {
            DefaultSliderView defaultSliderView=new DefaultSliderView(getActivity());
            defaultSliderView
                    .image(anImg)
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);

            sliderLayout.addSlider(defaultSliderView);
        }
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Stack);
        sliderLayout.setCustomIndicator((PagerIndicator) getActivity().findViewById(R.id.custom_indicator));
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        // Time between automatic slide changes, in milliseconds.
        sliderLayout.setDuration(3000);
        sliderLayout.addOnPageChangeListener(this);

    }

    /**
     * Slide clicks and page-change events are received but ignored; the two interfaces require
     * these methods.
     */
    @Override
    public void onSliderClick(BaseSliderView slider)
    {

    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }
    @Override
    public void onPageSelected(int position)
    {

    }
    @Override
    public void onPageScrollStateChanged(int state)
    {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so bus messages posted while paused are
        // not delivered to this fragment.
        BusStation.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusStation.getBus().unregister(this);
    }
    /**
     * Any Message on the bus hides the empty-state label and rebuilds the list from the database.
     * Exceptions raised while doing so are swallowed.
     */
    @Subscribe
    public void reciever(Message message) {

        try {
            tv_nonotif.setVisibility(View.GONE);
            initViews();
        }
        catch (Exception e)
        {

        }

    }

}
