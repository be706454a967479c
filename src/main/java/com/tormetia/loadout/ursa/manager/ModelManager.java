/*
 * Builds and caches the set of wearable parts (head, back, arms, belt), each a PartObject holding
 * its selectable ItemObjects, and shares it through a lazily created single instance. The first
 * call to getListPartObject(Context) resolves display names from string resources and pairs each
 * with a model file name and a number. It then picks a random starting item for every part and
 * stores the list, and later calls return that same list whatever context they pass. The
 * no-argument getListPartObject reads this cache, so it returns null until the Context version has
 * run, and otherwise returns a new list of only the checked parts.
 */
package com.tormetia.loadout.ursa.manager;

import android.content.Context;
import android.util.Log;

import com.tormetia.loadout.ursa.R;
import com.tormetia.loadout.ursa.model.ItemObject;
import com.tormetia.loadout.ursa.model.PartObject;

import java.util.ArrayList;
import java.util.Random;

public class ModelManager {
    private static final String TAG = ModelManager.class.getSimpleName();
    /**
     * Set on the first getInstance call and only assigned when null, so every later call returns
     * the same object.
     */
    private static ModelManager INSTANCE;
    /**
     * Null until getListPartObject(Context) fills it; from then on the same list object is handed
     * out.
     */
    private ArrayList<PartObject> listPartObject;

    public static ModelManager getInstance() {
        if(INSTANCE == null) {
            INSTANCE = new ModelManager();
        }
        return INSTANCE;
    }

    public ArrayList<PartObject> getListPartObject(Context context) {
        // Built only once, so a later call with another Context, such as after a locale change,
        // still gets the names resolved from the first one.
        if(listPartObject == null) {
            // HEAD ITEM 0
            ArrayList<ItemObject> headArray = new ArrayList<>();
            // 0
            headArray.add( new ItemObject(context.getString(R.string.rarity_base) + " " + context.getString(R.string.DOTA_WearableType_Head),
                                "base_head.g3db", -1));
            // 1
            headArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Braids_of_the_Radiant_Protector),
                                "hea_braidsrp.g3db", 2));
            // 2
            headArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Iron_Bears_Skullcap),
                                "hel_ironbear.g3db", 0));
            // 3
            headArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Lucky_Alpine_Stalkers_Hat),
                                "alpine_head.g3db", 6));
            // 4
            headArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Helmet_of_the_Cryogenic_Embrace),
                                "cryo_head.g3db", 2));
            // 5
            headArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Skull_of_the_Ravager),
                                "ravager_head.g3db", 1));
            // 6
            headArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Roshan_Hunter_Head),
                                "roshanhunter_head.g3db", 1));
            // 7
            headArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Helm_of_a_Savage_Age),
                                "savage_head.g3db", 1));



            // As in the head list, index 0 is the base entry, named by joining the rarity_base
            // string and the part type with a space; it is the only entry given -1 as its third
            // argument.
            ArrayList<ItemObject> backArray = new ArrayList<>();
            // 0
            backArray.add( new ItemObject(context.getString(R.string.rarity_base) + " "
                                + context.getString(R.string.DOTA_WearableType_Back),
                                "base_back.g3db", -1));
            // 1
            backArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Mark_of_the_Radiant_Protector),
                    "bac_markrp.g3db", 1));
            // 2
            backArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Iron_Bears_Plates),
                    "sho_ironbear.g3db", 0));
            // 3
            backArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Alpine_Stalkers_Scarf),
                    "alpine_back.g3db", 6));
            // 4
            backArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Back_of_the_Cryogenic_Embrace),
                    "cryo_back.g3db", 1));
            // 5
            backArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Quills_of_the_Ravager),
                    "ravager_back.g3db", 0));
            // 6
            backArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Roshan_Hunter_Back),
                    "roshanhunter_back.g3db", 2));
            // 7
            backArray.add( new ItemObject( context.getString(R.string.DOTA_Item_Armor_of_a_Savage_Age),
                    "savage_back.g3db", 0));



            // Arms has nine entries, indices 0 to 8, one more than each of the other three parts.
            ArrayList<ItemObject> armsArray = new ArrayList<>();
            // 0
            armsArray.add( new ItemObject(context.getString(R.string.rarity_base) + " "
                                + context.getString(R.string.DOTA_WearableType_Arms),
                                "base_bracer.g3db", -1));
            // 1
            armsArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Iron_Bears_Cutter),
                    "bra_ironbear.g3db", 0));
            // 2
            armsArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Wraps_of_the_Radiant_Protector),
                    "bra_wrapsrp.g3db", 1));
            // 3
            armsArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Alpine_Stalkers_Gloves),
                    "alpine_arms.g3db", 6));
            // 4
            armsArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Arms_of_the_Cryogenic_Embrace),
                    "cryo_arms.g3db", 0));
            // 5
            armsArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Spiked_Bracers_of_the_Ravager),
                    "ravager_arms.g3db", 0));
            // 6
            armsArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Roshan_Hunter_Arms),
                    "roshanhunter_arms.g3db", 0));
            // 7
            armsArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Bracer_of_a_Savage_Age),
                    "savage_arms.g3db", 0));
            // 8
            armsArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Swift_Claw),
                    "swiftclaw_arms.g3db", 6));



            // The order of the adds fixes each item's index, which the setSelectedItem calls below
            // refer to.
            ArrayList<ItemObject> beltArray = new ArrayList<>();
            // 0
            beltArray.add( new ItemObject(context.getString(R.string.rarity_base) + " "
                                + context.getString(R.string.DOTA_WearableType_Belt),
                                "base_belt.g3db", -1));
            // 1
            beltArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Iron_Bears_Belt),
                    "belt_ironbear.g3db", 0));
            // 2
            beltArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Belt_of_the_Radiant_Protector),
                    "belt_rp.g3db", 0));
            // 3
            beltArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Alpine_Stalkers_Pants),
                    "alpine_belt.g3db", 6));
            // 4
            beltArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Belt_of_the_Cryogenic_Embrace),
                    "cryo_belt.g3db", 0));
            // 5
            beltArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Sash_of_the_Ravager),
                    "ravager_belt.g3db", 0));
            // 6
            beltArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Roshan_Hunter_Belt),
                    "roshanhunter_belt.g3db", 0));
            // 7
            beltArray.add( new ItemObject(context.getString(R.string.DOTA_Item_Belt_of_a_Savage_Age),
                    "savage_belt.g3db", 0));



            // Each part is named with the same part-type string that ends its index-0 base item's
            // name.
            PartObject head = new PartObject(context.getString(R.string.DOTA_WearableType_Head), headArray);
            PartObject back = new PartObject(context.getString(R.string.DOTA_WearableType_Back), backArray);
            PartObject arms = new PartObject(context.getString(R.string.DOTA_WearableType_Arms), armsArray);
            PartObject belt = new PartObject(context.getString(R.string.DOTA_WearableType_Belt), beltArray);

            // nextInt(n) returns 0 to n-1, so any item, the base one at index 0 included, can be
            // the starting choice: 0 to 8 for arms with its 9 items, 0 to 7 for the other parts
            // with 8.
            Random random = new Random();
            head.setSelectedItem(random.nextInt(head.getItemObjectSize()));
            back.setSelectedItem(random.nextInt(back.getItemObjectSize()));
            arms.setSelectedItem(random.nextInt(arms.getItemObjectSize()));
            belt.setSelectedItem(random.nextInt(belt.getItemObjectSize()));

            // The order added here (head, back, arms, belt) is the order callers get back, and the
            // filtered list keeps it.
            ArrayList<PartObject> partObjectArrayList = new ArrayList<>();
            partObjectArrayList.add(head);
            partObjectArrayList.add(back);
            partObjectArrayList.add(arms);
            partObjectArrayList.add(belt);

            // Assigned only after the list is complete, so if a getString call throws, the cache
            // stays null and the next call builds it again.
            listPartObject = partObjectArrayList;
        }
        return listPartObject;
    }

    /**
     * Returns a new list on each call holding the cached PartObject instances, so changing one of
     * them changes the cached part, while removing entries from the returned list leaves the cache
     * intact.
     */
    public ArrayList<PartObject> getListPartObject() {
        ArrayList<PartObject> list;
        if(listPartObject != null) {
            list = new ArrayList<>();
            for (int i = 0; i < listPartObject.size(); i++) {
                PartObject partObject = listPartObject.get(i);
                // The name is logged before the check, so unchecked parts are logged too.
                Log.e(TAG, partObject.getName());
                // With no part checked the result is an empty list, unlike the null returned
                // before the cache exists.
                if (partObject.isChecked()) {
                    list.add(partObject);
                }
            }
        } else {
            // Null rather than empty marks that getListPartObject(Context) has not built the parts
            // yet.
            list = null;
        }

        return list;
    }

}
