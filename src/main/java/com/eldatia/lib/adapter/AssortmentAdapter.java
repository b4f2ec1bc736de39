/*
 * Shows a list of UserProfile2 entries in a RecyclerView. A null entry marks a loading row (view
 * type 1), and every other entry is an item row (view type 0). Binding fills in the address, the
 * score, a verified or unverified icon, and a thumbnail read from the file path that
 * ImageUtils.getThumbPath derives from the item id. Taps on the sample image or the reason button
 * go to the OnItemActionListener. The adapter keeps the list it was given rather than a copy, so
 * counts, binds and clicks all read that list's current contents.
 */
package com.eldatia.lib.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatia.lib.R;
import com.eldatia.lib.model2.Schedule;
import com.eldatia.lib.model2.UserProfile2;
import com.eldatia.lib.utils.ImageUtils;

import java.io.File;
import java.util.List;

public class AssortmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int itemMode;
    private List<UserProfile2> items;
    private Schedule reasonManager;
    private OnItemActionListener listener;

    public AssortmentAdapter(List<UserProfile2> items,
                             Schedule reasonManager,
                             OnItemActionListener listener,
                             RecyclerView recyclerView) {
        this.items = items;
        this.reasonManager = reasonManager;
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        View v;

        // viewType comes from getItemViewType: 0 for a non-null entry and 1 for a null entry. Both
        // branches build an ItemViewHolder, and only the inflated layout differs.
        if (viewType == 0) { // ITEM
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_layout,
                            parent,
                            false);

            return new ItemViewHolder(v,
                    itemMode,
                    listener);
        } else if (viewType == 1) { // LOADING
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loading,
                            parent,
                            false);

            return new ItemViewHolder(v,
                    itemMode,
                    listener);
        }

        // Any viewType other than 0 or 1 yields no holder.
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are the loading placeholders. For example, a list [a, null] gives types 0
        // and 1.
        return items.get(position) == null
                ? 1
                : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        // item is null for loading rows, so every use of it below is guarded.
        UserProfile2 item = items.get(position);

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            boolean result = false;

            // The card is made visible on every bind, whether or not the entry is null.
            itemHolder.cardItem.setVisibility(View.VISIBLE);

            if (item != null) {
                itemHolder.skuText.setText(item.getAddress());

                itemHolder.valueText.setText(String.valueOf(item.getScore()));

                if (item.isVerified()) {
                    itemHolder.reasonImage.setImageResource(
                            R.drawable.ic_done_green_24dp);
                } else {
                    itemHolder.reasonImage.setImageResource(
                            R.drawable.ic_done_black_24dp);
                }

                // The thumbnail is looked up by the item's getItemId value, the same key the click
                // handler uses for the sample image.
                String path = ImageUtils.getThumbPath(item.getItemId());
                // The drawable is decoded before the existence check, but it is only shown when
                // the file exists. Otherwise the image is set to null, which clears any thumbnail
                // left from a recycled holder.
                File file = new File(path);
                Drawable drawable = Drawable.createFromPath(file.getPath());
                result = file.exists();
                itemHolder.sampleImage.setImageDrawable(result
                        ? drawable
                        : null);
            } else {
                // A loading row shows " - " in place of an address, and its other views keep
                // whatever they held before.
                itemHolder.skuText.setText(" - ");
            }

        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingHolder = (LoadingViewHolder) holder;
        }
    }

    /**
     * Receives the taps made in item rows, already resolved to a file Uri or to the ids and codes
     * of that row.
     */
    public interface OnItemActionListener {
        void onSampleClicked(Uri uri);

        void onReasonClicked(String taskId,
                             String sku,
                             int position,
                             int requestCode);
    }

    /**
     * Holds the views of one row and acts as the click listener for its reason button and sample
     * image.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CardView cardItem;
        public ImageView sampleImage;
        public ImageView reasonImage;
        public Button reasonButton;
        public TextView skuText;
        public TextView valueText;
        private OnItemActionListener listener;

        public ItemViewHolder(View v,
                              int mode,
                              OnItemActionListener listener) {
            super(v);

            this.listener = listener;
            cardItem = (CardView) v.findViewById(R.id.cw_item_assortment_fail);
            sampleImage = (ImageView) v.findViewById(R.id.ivSample);
            reasonImage = (ImageView) v.findViewById(R.id.ivReasonItemRecycler);
            reasonButton = (Button) v.findViewById(R.id.btnReasonItemRecycler);
            skuText = (TextView) v.findViewById(R.id.tvSku);
            valueText = (TextView) v.findViewById(R.id.tvValue);

            // Both views route to the single onClick below, which tells them apart by view id.
            reasonButton.setOnClickListener(this);
            sampleImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The entry is read again at click time through getLayoutPosition, and taps on a null
            // (loading) entry do nothing.
            if (items.get(getLayoutPosition()) == null) {
                return;
            }
            if (view.getId() == R.id.ivSample) {
                // The Uri points at the same thumbnail path that onBindViewHolder displayed for
                // this item.
                Uri uri = Uri.fromFile(new File(ImageUtils.getThumbPath(items.get(getLayoutPosition()).getItemId())));
                listener.onSampleClicked(uri);
            } else if (view.getId() == R.id.btnReasonItemRecycler) {
                // The request code is the position offset by 10_000, so a tap at position 3 sends
                // position 3 and request code 10003. taskId is whatever the Schedule's readName
                // returns at tap time.
                listener.onReasonClicked(reasonManager.readName(),
                        items.get(getLayoutPosition()).getItemId(),
                        getLayoutPosition()
                        ,
                        getLayoutPosition() + 10_000);
            }
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        protected LoadingViewHolder() {
            super(null);
        }
    }
}
