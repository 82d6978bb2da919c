/*
 * Lists events in a RecyclerView as one header row at adapter position 0 followed by one row per
 * event from EventDataGetter. getItemViewType, onCreateViewHolder and getItemCount share one
 * layout rule: the count is the event count plus one, and every position above zero shows event
 * index position minus one. Tapping the header uses the activity passed to the constructor to open
 * GeneralRulesActivity. Tapping an event row hands the event index and that row's image and text
 * views to the RecyclerItemClickListener given at construction.
 */
package com.dranovo.prayaan;

import android.content.Intent;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Define theJob of Adapter
 */

public class EventsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Listener notified when an event item is clicked
     */
    private final RecyclerItemClickListener recylerItemClickListener;
    /**
     * Indexes into this object are event indexes, not adapter positions, so every lookup below
     * subtracts one for the header row.
     */
    private EventDataGetter eventData = new EventDataGetter();
    /**
     * Used only to build and start the rules screen from the header's click listener.
     */
    private FragmentActivity activity;

    public EventsRecyclerAdapter(RecyclerItemClickListener recylerItemClickListener, FragmentActivity activity) {
        this.recylerItemClickListener = recylerItemClickListener;
        this.activity = activity;
    }
    /**
     * Integer values for determine that the Item is on Top or on Body
     */
    private static final int TYPE_HEADER = 0;
    /**
     * getItemViewType returns one of these two values and onCreateViewHolder switches on them, so
     * they must stay distinct.
     */
    private static final int TYPE_ITEM = 1;

    /**
     * To hold the data in recycler view
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once when a row is inflated, so rebinding a recycled row does not
         * call findViewById again.
         */
        TextView tv_title, tv_subtitle, tv_hprize;
        ImageView img_event_item_bg, img_grad;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_subtitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
            tv_hprize = (TextView) itemView.findViewById(R.id.tv_hprize);
            img_grad = (ImageView) itemView.findViewById(R.id.img_grad);
            img_event_item_bg = (ImageView) itemView.findViewById(R.id.img_event_item_bg);
        }
    }

    /**
     * Class for hold the Header item
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerTitle;

        /**
         * The header row keeps no view lookups; binding only attaches a click listener to its root
         * view.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * @param parent For get the parent view
     * @return Returns HeaderViewHolder for first item and ItemViewHolder for the rest
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two constants, which getItemViewType
        // never returns.
        RecyclerView.ViewHolder vh = null;
        View view;
        if (viewType == TYPE_HEADER) {
            // attachToRoot is false so the RecyclerView attaches the row itself, while the parent
            // still supplies the layout parameters.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_recycler_head, parent, false);
            vh = new HeaderViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eventrecycler, parent, false);
            vh = new ItemViewHolder(view);
        }
        return vh;
    }

    /**
     * Method and Intent for holding head item onclick
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent rules_intent = new Intent(activity, GeneralRulesActivity.class);
                    activity.startActivity(rules_intent);
                }
            });
        } else if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Position 0 is the header, so adapter position 3 shows event index 2.
            itemViewHolder.tv_title.setText(eventData.getTitles(position - 1));
            itemViewHolder.tv_subtitle.setText(eventData.getSubTitles(position - 1));
            itemViewHolder.tv_hprize.setText("Prize : " + eventData.getPrize(position - 1));
            itemViewHolder.img_event_item_bg.setImageResource(eventData.getImg(position - 1));
            // The gradient overlay and the prize text colour are applied only on API 16 and above;
            // older devices keep the layout's defaults.
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                itemViewHolder.img_grad.setImageDrawable(eventData.getGradient(position - 1));
                itemViewHolder.tv_hprize.setTextColor(eventData.getRightGradient(position - 1));
            }

            // The click reads getAdapterPosition when the tap happens instead of the bound
            // position, so the index stays right after rows move; adapter position 1 gives event
            // index 0.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    recylerItemClickListener.onRecylerItemClick(itemViewHolder.getAdapterPosition() - 1, itemViewHolder.img_event_item_bg, itemViewHolder.img_grad, itemViewHolder.tv_title, itemViewHolder.tv_subtitle, itemViewHolder.tv_hprize);
                }
            });

        }
    }

    /**
     * @param position To the Change the item view Type
     * @return Returns Header (0) and rest as 1
     */
    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header, so every later position is an event row.
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * @return Returns total item count
     */
    @Override
    public int getItemCount() {
        // With 5 events this returns 6: position 0 is the header and positions 1 to 5 show events
        // 0 to 4.
        return eventData.getCount() + 1;
    }


}
