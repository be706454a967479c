package com.tormetia.loadout.ursa;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tormetia.loadout.ursa.adapter.ItemModelAdapter;
import com.tormetia.loadout.ursa.adapter.ItemRecyclerViewAdapter;
import com.tormetia.loadout.ursa.manager.ModelManager;
import com.tormetia.loadout.ursa.model.LModel;
import com.tormetia.loadout.ursa.model.PartObject;

/**
 * Lists the parts with their switches; a tap on a part's item text lists that part's items, and a
 * tap on one of those selects it for the part.
 */
public class MainActivity extends AppCompatActivity implements
        ItemRecyclerViewAdapter.ItemRecyclerViewAdapterListener, ItemModelAdapter.ItemModelAdapterListener {

    private ItemRecyclerViewAdapter mItemRecyclerViewAdapter;
    private ItemModelAdapter mItemModelAdapter;
    private PartObject mPartObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mItemRecyclerViewAdapter = new ItemRecyclerViewAdapter(
                ModelManager.getInstance().getListPartObject(this), this);
        RecyclerView recyclerViewPart = findViewById(R.id.recyclerView_part);
        recyclerViewPart.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewPart.setAdapter(mItemRecyclerViewAdapter);

        mItemModelAdapter = new ItemModelAdapter(new LModel[0], this);
        RecyclerView recyclerViewItem = findViewById(R.id.recyclerView_item);
        recyclerViewItem.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewItem.setAdapter(mItemModelAdapter);
    }

    @Override
    public void onItemClick(View itemView, int position, PartObject partObject, boolean isChecked) {
        // The adapter already stores and draws a switch change; only the item text lists the items.
        if(itemView.getId() == R.id.textView_item) {
            mPartObject = partObject;
            mItemModelAdapter.setModelList(partObject.getItemObjectList().toArray(new LModel[0]));
        }
    }

    @Override
    public void onItemClick(LModel model) {
        mPartObject.setSelectedItem(mPartObject.getItemObjectList().indexOf(model));
        mItemRecyclerViewAdapter.notifyDataSetChanged();
    }
}
