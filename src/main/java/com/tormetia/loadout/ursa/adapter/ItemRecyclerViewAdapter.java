/*
 * Lists PartObject entries as rows with a switch labelled with the part's name, plus a text and an
 * image that are shown only while the part is checked. Toggling a switch writes the new state into
 * the PartObject at that row, forwards it to the ItemRecyclerViewAdapterListener and asks for the
 * row to be rebound. The rebind sets the switch from the model with its listener detached, so it
 * does not fire again. Tapping the text reports the row with isChecked true.
 */
package com.tormetia.loadout.ursa.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormetia.loadout.ursa.R;
import com.tormetia.loadout.ursa.model.LModel;
import com.tormetia.loadout.ursa.model.PartObject;

import java.util.List;

public class ItemRecyclerViewAdapter extends RecyclerView.Adapter<ItemRecyclerViewAdapter.ViewHolder> {

    public interface ItemModelAdapterListener {
        void onItemClick(LModel model);
    }
    public interface ItemRecyclerViewAdapterListener {
        void onItemClick(View itemView, int position, PartObject partObject, boolean isChecked);
    }

    private List<PartObject> partObjectList;
    /**
     * When null, switch toggles still update the model and the row, but nothing is reported.
     */
    private ItemRecyclerViewAdapterListener itemRecyclerViewAdapterListener;

    public void setPartObjectList(List<PartObject> partObjectList) {
        this.partObjectList = partObjectList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SwitchCompat switchCompat;
        TextView textViewItem;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);

            switchCompat = itemView.findViewById(R.id.switchCompat);
            textViewItem = itemView.findViewById(R.id.textView_item);
            imageView = itemView.findViewById(R.id.imageView);

            // The text is GONE while the part is unchecked, so this can only fire for a checked
            // row, matching the constant true it reports.
            textViewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if(itemRecyclerViewAdapterListener != null && position != RecyclerView.NO_POSITION)
                        itemRecyclerViewAdapterListener.onItemClick(view, position,
                                partObjectList.get(position), true);
                }
            });

            // Field initializers run after super() and before the rest of this constructor, so
            // mOnCheckedChangeListener is already set here.
            switchCompat.setOnCheckedChangeListener(mOnCheckedChangeListener);
        }

        CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                int position = getAdapterPosition();
                // From a data change until the next layout the row has no position; its rebind
                // then sets the switch back from the model.
                if(position == RecyclerView.NO_POSITION) return;
                // The model is written before the rebind requested below, so that rebind reads the
                // new state.
                partObjectList.get(position).setChecked(isChecked);

                if(itemRecyclerViewAdapterListener != null)
                    itemRecyclerViewAdapterListener.onItemClick(compoundButton, position,
                            partObjectList.get(position), isChecked);

                // Rebinding updates the text and image visibility to the new state; the bind
                // detaches this listener before calling setChecked, so it does not loop back here.
                notifyItemChanged(position);
            }
        };

        public void disableOnCheckedChangeListener() {
            // detach the listener so setting the checked state while binding does not fire it
            switchCompat.setOnCheckedChangeListener(null);
        }

        public void enableOnCheckedChangeListener() {
            switchCompat.setOnCheckedChangeListener(mOnCheckedChangeListener);
        }
    }

    // Create new views
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        // Inflate the part layout, item_part.xml
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_part , parent , false);

        return new ViewHolder(v);
    }

    // Replace the contents of a view
    @Override
    public void onBindViewHolder(ViewHolder holder , int position) {
        PartObject object = partObjectList.get(position);
        holder.switchCompat.setText(object.getName());

        boolean isChecked = object.isChecked();

        // Without detaching, setChecked on a recycled holder would call the listener, which would
        // rewrite the model, report a toggle the user never made and request another rebind.
        holder.disableOnCheckedChangeListener();
        holder.switchCompat.setChecked(isChecked);
        holder.enableOnCheckedChangeListener();

        // GONE rather than INVISIBLE, so unchecked rows take no space for the text and image.
        if(isChecked) {
            holder.textViewItem.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.textViewItem.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.GONE);
        }

        holder.textViewItem.setText(object.getSelectedItemName());

    }

    // return the size of your itemsData
    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        return partObjectList == null ? 0: partObjectList.size();
    }

    public ItemRecyclerViewAdapter(List<PartObject> partObjectList, ItemRecyclerViewAdapterListener listener) {
        this.partObjectList = partObjectList;
        itemRecyclerViewAdapterListener = listener;
    }
}
