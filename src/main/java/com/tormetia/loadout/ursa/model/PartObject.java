/*
 * Holds a part's name, its items, the index of the chosen item and an on/off flag; the choice is
 * kept as an index and read back as a name.
 */
package com.tormetia.loadout.ursa.model;

import java.util.ArrayList;

/**
 * A wearable part with its items, the index of its selected item and whether it is switched on.
 */
public class PartObject {
    private String name;
    private ArrayList<ItemObject> itemObjectList;
    /**
     * Starts at 0, the first item, until setSelectedItem runs.
     */
    private int selectedItem;
    private boolean checked;

    public PartObject(String name, ArrayList<ItemObject> itemObjectList) {
        this.name = name;
        this.itemObjectList = itemObjectList;
    }

    public String getName() {
        return name;
    }

    public ArrayList<ItemObject> getItemObjectList() {
        return itemObjectList;
    }

    public int getItemObjectSize() {
        return itemObjectList.size();
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    /**
     * Needs 0 <= selectedItem < size, or ArrayList.get throws.
     */
    public String getSelectedItemName() {
        return itemObjectList.get(selectedItem).getSkinNameID();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
