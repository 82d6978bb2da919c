/*
 * Lists support contacts from SupportDataGetter, one row per contact, with name, role, phone, a
 * circular photo and a gradient background. Tapping a row's background layout starts ACTION_DIAL
 * with a tel: URI built from that contact's phone number. ACTION_DIAL opens the dialer with the
 * number filled in and does not place the call. The context passed to the constructor is the one
 * used to start that activity.
 */
package com.dranovo.prayaan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Set the Support Recycler view with CircleImageView
 * Tapping an item opens the dialer with the contact's number
 */

public class SupportRecylerAdapter extends RecyclerView.Adapter<SupportRecylerAdapter.ViewHolder> {

    /**
     * Support contact data
     */
    private SupportDataGetter supportData = new SupportDataGetter();
    Context context;
    /**
     * The context is kept only to start the dial intent when a row is tapped.
     */
    public SupportRecylerAdapter(Context context){
            this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_supportrecycler, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Binds a support contact to its item view
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // View.setBackground exists only from API 16 (JELLY_BEAN), so older devices keep the
        // layout's own background.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            viewHolder.ll_support_item_bg.setBackground(supportData.getGradient(position));
        viewHolder.tv_support_name.setText(supportData.getName(position));
        viewHolder.tv_suuport_type.setText(supportData.getType(position));
        viewHolder.tv_support_phone.setText(supportData.getPhone(position));
        viewHolder.cimg_support_person.setImageResource(supportData.getImg(position));
        // The listener is set on the background layout, not on itemView, and uses the position
        // captured at bind time.
        viewHolder.ll_support_item_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callIntend = new Intent(Intent.ACTION_DIAL);
                // A tel: URI makes the dialer open with this contact's number already entered.
                callIntend.setData(Uri.parse("tel:" + supportData.getPhone(position)));
                context.startActivity(callIntend);
            }
        });
    }




    @Override
    public int getItemCount() {
        // One row per contact, so positions match the data arrays' indexes directly, with no
        // header offset.
        return supportData.getCount();
    }



    /**
     * Caches the three text views, the circular photo and the background layout once per inflated
     * row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_support_name, tv_suuport_type, tv_support_phone;
        CircleImageView cimg_support_person;
        LinearLayout ll_support_item_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_support_name = (TextView) itemView.findViewById(R.id.tv_support_name);
            tv_suuport_type = (TextView) itemView.findViewById(R.id.tv_suuport_type);
            tv_support_phone = (TextView) itemView.findViewById(R.id.tv_support_phone);
            cimg_support_person = (CircleImageView) itemView.findViewById(R.id.cimg_support_person);
            ll_support_item_bg = (LinearLayout) itemView.findViewById(R.id.ll_support_item_bg);

        }
    }

}
