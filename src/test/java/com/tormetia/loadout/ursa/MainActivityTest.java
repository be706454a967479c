/*
 * Drives MainActivity under Robolectric against the real ModelManager data, tapping switches, item
 * texts and item rows, then reading back what the lists show and the PartObject state. Each test
 * resets the manager singleton and builds a fresh activity. Every lookup goes through row(), which
 * idles the main looper so the lists are laid out before a view is read. The last test keeps views
 * from before a layout and taps them afterwards.
 */
package com.tormetia.loadout.ursa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.tormetia.loadout.ursa.adapter.ItemModelAdapter;
import com.tormetia.loadout.ursa.manager.ModelManager;
import com.tormetia.loadout.ursa.model.PartObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // ModelManager keeps one list per process: start each test from a new one.
        Field instance = ModelManager.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        // setup() runs the activity through create, start and resume, so both lists exist with
        // their adapters.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View row(int listId, int position) {
        // The small test screen shows only some rows: scroll to the row, as a user would.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(position);
        // Scrolling only requests a layout; idling again runs it so the holder at position is
        // bound.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View partView(int position, int viewId) {
        return row(R.id.recyclerView_part, position).findViewById(viewId);
    }

    private String partText(int position) {
        return ((TextView) partView(position, R.id.textView_item)).getText().toString();
    }

    /**
     * Repeat calls give the same list, so these are the objects the activity's adapter shows and
     * changes.
     */
    private List<PartObject> parts() {
        return ModelManager.getInstance().getListPartObject(activity);
    }

    @Test
    public void startShowsTheFourPartsSwitchedOff() {
        String[] names = {"Head", "Back", "Arms", "Belt"};
        for (int i = 0; i < 4; i++) {
            SwitchCompat switchCompat = (SwitchCompat) partView(i, R.id.switchCompat);
            assertEquals(names[i], switchCompat.getText().toString());
            assertFalse(switchCompat.isChecked());
            // A part that is off hides both its item text and its image.
            assertEquals(View.GONE, partView(i, R.id.textView_item).getVisibility());
            assertEquals(View.GONE, partView(i, R.id.imageView).getVisibility());
        }
    }

    @Test
    public void switchesShowAndHideTheSelectedItems() {
        partView(0, R.id.switchCompat).performClick();
        partView(2, R.id.switchCompat).performClick();
        for (int i : new int[] {0, 2}) {
            assertEquals(View.VISIBLE, partView(i, R.id.textView_item).getVisibility());
            assertEquals(View.VISIBLE, partView(i, R.id.imageView).getVisibility());
            assertEquals(parts().get(i).getSelectedItemName(), partText(i));
        }
        // The no-argument call lists only checked parts, in list order.
        assertEquals(Arrays.asList(parts().get(0), parts().get(2)), ModelManager.getInstance().getListPartObject());

        partView(0, R.id.switchCompat).performClick();
        assertEquals(View.GONE, partView(0, R.id.textView_item).getVisibility());
        assertEquals(View.GONE, partView(0, R.id.imageView).getVisibility());
        assertEquals(Collections.singletonList(parts().get(2)), ModelManager.getInstance().getListPartObject());
    }

    @Test
    public void tappingAnItemSelectsItForThePart() {
        RecyclerView items = activity.findViewById(R.id.recyclerView_item);
        ItemModelAdapter itemModelAdapter = (ItemModelAdapter) items.getAdapter();
        partView(0, R.id.switchCompat).performClick();
        partView(0, R.id.textView_item).performClick();
        // The switch alone lists nothing; the text tap shows Head's 8 items in the part's own
        // order.
        assertEquals(8, itemModelAdapter.getItemCount());
        for (int i = 0; i < 8; i++) {
            assertEquals(parts().get(0).getItemObjectList().get(i), itemModelAdapter.getModel(i));
        }
        assertEquals("Base Head", ((TextView) row(R.id.recyclerView_item, 0)).getText().toString());

        // Chooses a row unlike the current pick: row 0 is Base Head, so if that is chosen take row
        // 1, else row 0.
        int other = partText(0).equals("Base Head") ? 1 : 0;
        String otherName = ((TextView) row(R.id.recyclerView_item, other)).getText().toString();
        assertNotEquals(partText(0), otherName);
        row(R.id.recyclerView_item, other).performClick();
        assertEquals(otherName, partText(0));

        // Switching Arms on leaves Head's items listed; only the Arms text tap swaps in its 9.
        partView(2, R.id.switchCompat).performClick();
        assertEquals(8, itemModelAdapter.getItemCount());
        partView(2, R.id.textView_item).performClick();
        assertEquals(9, itemModelAdapter.getItemCount());
        assertEquals("Base Arms", ((TextView) row(R.id.recyclerView_item, 0)).getText().toString());
    }

    @Test
    public void tapsBeforeTheListsAreLaidOutAgainAreIgnored() {
        partView(0, R.id.switchCompat).performClick();
        partView(2, R.id.switchCompat).performClick();
        partView(0, R.id.textView_item).performClick();
        // This view is kept; the Arms text tap below replaces the item list before it is laid out
        // again, so the click on it must not change Head's pick.
        View item = row(R.id.recyclerView_item, 1);
        String head = partText(0);
        partView(2, R.id.textView_item).performClick();
        item.performClick();
        assertEquals(head, partText(0));

        View switchCompat = partView(0, R.id.switchCompat);
        View textView = partView(0, R.id.textView_item);
        // This tap picks Arms' second item and calls notifyDataSetChanged on the parts list,
        // leaving the Head views kept above out of date; taps on them must neither switch Head off
        // nor replace the Arms items.
        row(R.id.recyclerView_item, 1).performClick();
        textView.performClick();
        switchCompat.performClick();
        assertTrue(((SwitchCompat) partView(0, R.id.switchCompat)).isChecked());
        assertTrue(parts().get(0).isChecked());
        assertEquals("Base Arms", ((TextView) row(R.id.recyclerView_item, 0)).getText().toString());
    }
}
