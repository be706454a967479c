package com.tormetia.loadout.ursa.model;

/**
 * A model that a row of the item-model list shows.
 */
public interface LModel {
    String getSkinNameID();
}
