package com.tormetia.loadout.ursa.model;

/**
 * One item of a part; rarity is -1 for the base item.
 */
public class ItemObject implements LModel {
    private String name;
    private String modelFile;
    private int rarity;

    public ItemObject(String name, String modelFile, int rarity) {
        this.name = name;
        this.modelFile = modelFile;
        this.rarity = rarity;
    }

    @Override
    public String getSkinNameID() {
        return name;
    }
}
