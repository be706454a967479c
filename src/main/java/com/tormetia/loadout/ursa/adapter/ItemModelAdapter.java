/*
 * Shows an array of LModel entries as a list of name rows and hands the tapped row's LModel to an
 * ItemModelAdapterListener. Each ViewHolder registers itself as its row's click listener and reads
 * its adapter position only when clicked. It then looks the model up in the same array that
 * onBindViewHolder and getItemCount read, so an array swapped in through setModelList changes both
 * what is drawn and what is reported.
 */
package com.tormetia.loadout.ursa.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormetia.loadout.ursa.R;
import com.tormetia.loadout.ursa.model.LModel;

public class ItemModelAdapter extends RecyclerView.Adapter<ItemModelAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    /**
     * Indexed directly by adapter position in binding, clicks and getModel, so row order is array
     * order.
     */
    private LModel[] modelList;
    private ItemModelAdapterListener mItemModelAdapterListener;

    /**
     * Replaces the whole array and redraws every row, since no finer-grained change is reported.
     */
    public void setModelList(LModel[] modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mTextView_name;
        public ViewHolder(View itemView) {
            super(itemView);

            mTextView_name = itemView.findViewById(R.id.textView_name);
            // The holder itself is the listener, so one listener exists per inflated row and stays
            // with it across rebinds.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time because holders are reused for different
            // rows; it is NO_POSITION from a data change until the next layout.
            int position = getAdapterPosition();
            if(mItemModelAdapterListener != null && position != RecyclerView.NO_POSITION) {
                mItemModelAdapterListener.onItemClick(modelList[position]);
            }
        }
    }

    // Create new views
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        // Inflate the item layout, item_itemmodel.xml
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_itemmodel , parent , false);

        return new ViewHolder(v);
    }

    // Replace the contents of a view
    @Override
    public void onBindViewHolder(ViewHolder holder , int position) {
        LModel model = modelList[position];
        holder.mTextView_name.setText(model.getSkinNameID());
    }

    // return the size of your itemsData
    @Override
    public int getItemCount() {
        return modelList.length;
    }

    public ItemModelAdapter(LModel[] modelList, ItemModelAdapterListener listener) {
        this.modelList = modelList;
        mItemModelAdapterListener = listener;
    }

    /**
     * Reads the same array the rows are bound from, so a position outside 0 to length-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public LModel getModel(int position) {
        return modelList[position];
    }

    /**
     * Receives the tapped row's model rather than its position.
     */
    public interface ItemModelAdapterListener {
        void onItemClick(LModel model);
    }


}
