/*
 * Shows notification rows built from three parallel lists of titles, bodies and times, with one
 * row per title. Each row gets a round one-letter badge coloured from its title. Tapping a row
 * fills one shared CustomDetailDialog with that row's title and body and shows it. The lists are
 * kept by reference from the constructor, so they must line up by index; a body or time list
 * shorter than the title list fails with IndexOutOfBoundsException during binding.
 */
package com.dranovo.prayaan;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import java.util.ArrayList;

/**
 * Set the adapter , set TextView and ImageView
 * Add onClick to Dialog and show Details , Set Notification Wrapper
 */

public class HomeRecyclerAdapter extends RecyclerView.Adapter<HomeRecyclerAdapter.ViewHolder> {

    /**
     * Initaits the Notification Data
     */
    Context context;
    /**
     * Built once in the constructor and reused for every tap; showDialog overwrites its text and
     * fonts each time.
     */
    CustomDetailDialog customDialog;
    /**
     * These empty defaults are replaced by the constructor arguments.
     */
    private ArrayList<String> notifTitle = new ArrayList<>();
    private ArrayList<String> notifBody = new ArrayList<String>();
    private ArrayList<String> notifTime = new ArrayList<String>();

    /**
     * Defines the Constructor for passing context and notoficarion information
     */
    public HomeRecyclerAdapter(Context context, ArrayList<String> notifTitle, ArrayList<String> notifBody, ArrayList<String> notifTime) {
        this.context = context;
        this.notifTitle = notifTitle;
        this.notifBody = notifBody;
        this.notifTime = notifTime;
        customDialog = new CustomDetailDialog(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_homerecycler, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Holding the thumbnail for notification
     */

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The same index is read from all three lists, so entry i of each list describes the same
        // notification.
        viewHolder.tv_notif_head.setText(notifTitle.get(position));
        viewHolder.tv_notif_body.setText(notifBody.get(position));
        viewHolder.tv_notif_time.setText(notifTime.get(position));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time and reads the lists again when tapped.
                showDialog(notifTitle.get(position),notifBody.get(position));
            }
        });

        ColorGenerator generator = ColorGenerator.MATERIAL; // or use DEFAULT
        // The colour is picked from the title string, so equal titles always get the same badge
        // colour, while different titles may share one.
        int color2 = generator.getColor(""+notifTitle.get(position)); // The color is specific to the title

        // The thumbnail is the title's first character upper-cased on a round coloured badge; an
        // empty title gets an empty badge.
        TextDrawable thumb_text = TextDrawable.builder()
                .beginConfig()
                    .textColor(Color.WHITE)
                    .useFont(Typeface.createFromAsset(context.getAssets(),"fonts/sinkinsans400.ttf"))
                    .fontSize(35)
                    .toUpperCase()
                .endConfig()
                .buildRound(notifTitle.get(position).isEmpty() ? "" : ""+notifTitle.get(position).charAt(0), color2);

        // Setting a new drawable on every bind replaces any badge left over from a recycled row.
        viewHolder.img_notif_thumb.setImageDrawable(thumb_text);

    }


    /**
     * Notification display and show dialog box
    */
    private void showDialog(String title, String body) {
        // Text and fonts are set before the dialog is shown, so it never opens with an earlier
        // notification's content.
        customDialog.setTitle(title);
        customDialog.setSubtitle(body);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/sinkinsans400.ttf");
        customDialog.setFonts(font);
        // The heading uses a different font file from the body text set just above.
        Typeface tfont = Typeface.createFromAsset(context.getAssets(), "fonts/sinkinsans500m.otf");
        customDialog.setHeadFonts(tfont);

        customDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK dismisses the same shared dialog instance that showDialog opened.
                customDialog.dismissCDD();
            }
        });
        customDialog.showCDD();

    }


    @Override
    public int getItemCount() {
        // The row count comes from the title list alone; the other two lists must be at least this
        // long.
        return notifTitle.size();
    }


    /**
     * Caches the badge image and the three text views once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_notif_thumb;
        TextView tv_notif_head, tv_notif_body, tv_notif_time;

        public ViewHolder(View itemView) {
            super(itemView);
            img_notif_thumb = (ImageView) itemView.findViewById(R.id.img_notif_thumb);
            tv_notif_head = (TextView) itemView.findViewById(R.id.tv_notif_head);
            tv_notif_body = (TextView) itemView.findViewById(R.id.tv_notif_body);
            tv_notif_time = (TextView) itemView.findViewById(R.id.tv_notif_time);

        }
    }

}
