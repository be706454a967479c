/*
 * Checks that the parts adapter counts no rows while its list is null, and four once given a list
 * built by its own ModelManager.
 */
package com.tormetia.loadout.ursa.adapter;

import static org.junit.Assert.assertEquals;

import com.tormetia.loadout.ursa.manager.ModelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemRecyclerViewAdapterTest {

    @Test
    public void hasNoRowsUntilGivenAList() {
        // No list and no listener; only getItemCount is called.
        ItemRecyclerViewAdapter adapter = new ItemRecyclerViewAdapter(null, null);
        assertEquals(0, adapter.getItemCount());

        adapter.setPartObjectList(new ModelManager().getListPartObject(RuntimeEnvironment.getApplication()));
        assertEquals(4, adapter.getItemCount());
    }
}
