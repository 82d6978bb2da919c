/*
 * Support tab: a list from SupportRecylerAdapter plus six buttons that hand off to other apps for
 * a map, the website, email, a video channel, a photo page and a social page. All six buttons
 * share this fragment as their click listener, and onClick dispatches on the view id. Views are
 * looked up through the host activity in onActivityCreated, after onCreateView has inflated the
 * layout.
 */
package com.dranovo.prayaan.viewpager_frags;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dranovo.prayaan.R;
import com.dranovo.prayaan.RecyclerItemDecor;
import com.dranovo.prayaan.SupportRecylerAdapter;

public class SupportFragment  extends Fragment implements View.OnClickListener{
    Button btn_web,btn_fb,btn_insta,btn_yt,btn_email;
    Button btn_gmap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return  inflater.inflate(R.layout.fragment_support,container,false);
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        setup_views();
        setup_recycler();
    }


    /**
     * Every id must exist in the current layout, or the matching setOnClickListener call
     * dereferences null.
     */
    private void setup_views()
    {
        btn_web=(Button)getActivity().findViewById(R.id.btn_web);
        btn_fb=(Button)getActivity().findViewById(R.id.btn_fb);
        btn_yt=(Button)getActivity().findViewById(R.id.btn_yt);
        btn_insta=(Button)getActivity().findViewById(R.id.btn_insta);
        btn_email=(Button)getActivity().findViewById(R.id.btn_email);
        btn_gmap=(Button)getActivity().findViewById(R.id.btn_gmap);

        // Routing all six buttons to this fragment sends every tap to the single onClick below.
        btn_web.setOnClickListener(this);
        btn_fb.setOnClickListener(this);
        btn_insta.setOnClickListener(this);
        btn_yt.setOnClickListener(this);
        btn_email.setOnClickListener(this);
        btn_gmap.setOnClickListener(this);
    }
    /**
     * Vertical list with an item decoration given 16, the same decoration value the events grid
     * uses.
     */
    private void setup_recycler()
    {
        RecyclerView recyclerView=(RecyclerView) getActivity().findViewById(R.id.recycler_support);
        recyclerView.addItemDecoration(new RecyclerItemDecor(16));
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        SupportRecylerAdapter adapter=new SupportRecylerAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void onClick(View view)
    {
        Intent intent;
        // Each case starts an activity for a fixed Uri; a view id not listed here does nothing.
        switch (view.getId())
        {
            case R.id.btn_gmap:
                // A geo: URI with 0,0 and a q parameter asks map apps to search for the query
                // text, here coordinates followed by a label in parentheses.
                Uri gmap_url=Uri.parse("geo:0,0?q=10.231536,76.408859 (Federal Institute of Science And Technology)");
                intent=new Intent(Intent.ACTION_VIEW,gmap_url);
                startActivity(intent);
                break;
            case R.id.btn_web:
                Uri web_url=Uri.parse("http://www.events.example//");
                Intent web_intent=new Intent(Intent.ACTION_VIEW,web_url);
                startActivity(web_intent);
                break;

            case R.id.btn_email:
                // ACTION_SENDTO with a mailto Uri limits handlers to email apps, and the chooser
                // asks the user to pick one under the title "Send via" each time.
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto", "contact@events.example", null)), "Send via"));

                break;


            case R.id.btn_yt:
                Uri yt_url=Uri.parse("https://www.youtube.com/channel/CHANNEL_ID");
                Intent yt_intent=new Intent(Intent.ACTION_VIEW,yt_url);
                startActivity(yt_intent);
                break;
            case R.id.btn_insta:
                Uri in_url=Uri.parse("https://www.instagram.com/eventpage/");
                Intent in_intent=new Intent(Intent.ACTION_VIEW,in_url);
                startActivity(in_intent);
                break;

            case R.id.btn_fb:
                // Open the Facebook app if it is installed, otherwise the mobile site
                try {
                    // getPackageInfo throws when the package is absent, which sends control to the
                    // catch branch. Any exception from starting the app link below falls back to
                    // the mobile web page as well.
                    getActivity().getPackageManager().getPackageInfo("com.facebook.katana", 0);

                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/PAGE_ID"));
                    startActivity(intent);

                } catch (Exception e) {

                    Uri fb_url= Uri.parse("https://m.facebook.com/eventpage");
                    Intent fb_intent=new Intent(Intent.ACTION_VIEW,fb_url);
                    startActivity(fb_intent);
                }
                break;
        }
    }
}
