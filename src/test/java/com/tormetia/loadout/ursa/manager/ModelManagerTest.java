/*
 * Checks ModelManager on a fresh instance, not the shared one: the four parts and their item
 * counts, base item first, a valid starting pick, reuse of the built list, and which parts the
 * no-argument call returns.
 */
package com.tormetia.loadout.ursa.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tormetia.loadout.ursa.model.ItemObject;
import com.tormetia.loadout.ursa.model.PartObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ModelManagerTest {

    @Test
    public void buildsTheFourPartsOnceAndListsTheCheckedOnes() {
        ModelManager manager = new ModelManager();
        // Before a list is built, the checked-parts call gives null rather than an empty list.
        assertNull(manager.getListPartObject());

        ArrayList<PartObject> parts = manager.getListPartObject(RuntimeEnvironment.getApplication());
        String[] names = {"Head", "Back", "Arms", "Belt"};
        int[] sizes = {8, 8, 9, 8};
        assertEquals(4, parts.size());
        for (int i = 0; i < 4; i++) {
            PartObject part = parts.get(i);
            assertEquals(names[i], part.getName());
            assertEquals(sizes[i], part.getItemObjectSize());
            ArrayList<String> itemNames = new ArrayList<>();
            for (ItemObject item : part.getItemObjectList()) {
                itemNames.add(item.getSkinNameID());
            }
            assertEquals("Base " + names[i], itemNames.get(0));
            assertTrue(itemNames.contains(part.getSelectedItemName()));
        }
        // A second call returns the same list, not a rebuilt one.
        assertSame(parts, manager.getListPartObject(RuntimeEnvironment.getApplication()));

        assertTrue(manager.getListPartObject().isEmpty());
        parts.get(3).setChecked(true);
        parts.get(1).setChecked(true);
        // Checked parts come back in list order, not checking order: Belt then Back gives [Back,
        // Belt].
        assertEquals(Arrays.asList(parts.get(1), parts.get(3)), manager.getListPartObject());
    }
}
