/*
 * Robolectric tests of MyFavoritesActivity, opened from the DIY tab. setUp connects the colourful
 * device and opens the DIY tab with DiyFragmentTest helpers. Each test shapes and saves a
 * favourite, changes the tab, then opens the list by building the activity from the intent the tab
 * started. They check the frame written on a row tap and the DIY tab after its activity resumes.
 * They also check LitePal data: findNormalDIYData holds the working program and findOtherDIYData
 * holds the favourites.
 */
package net.torvelin.lightcontrol.ui;

import static net.torvelin.lightcontrol.ui.DiyFragmentTest.COLOURS;
import static net.torvelin.lightcontrol.ui.DiyFragmentTest.click;
import static net.torvelin.lightcontrol.ui.DiyFragmentTest.diyTab;
import static net.torvelin.lightcontrol.ui.DiyFragmentTest.last;
import static net.torvelin.lightcontrol.ui.DiyFragmentTest.saveFavourite;
import static net.torvelin.lightcontrol.ui.DiyFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import net.ixreno.operate.lib.StandInController;
import net.torvelin.lightcontrol.MainsActivity;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.bean.DiyBean;
import net.torvelin.lightcontrol.utils.LitePalUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** J15: My favourites, opened from the DIY tab's tv_collect_list, with the colourful stand-in connected. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class MyFavoritesActivityTest {
    /**
     * device records writes, main is the activity hosting the DIY tab, and tab is that tab's root
     * view.
     */
    private StandInController device;
    private ActivityController<MainsActivity> main;
    private View tab;

    @Before
    public void setUp() {
        device = StandInController.connectColorful();
        main = DiyFragmentTest.openDiyTab();
        tab = diyTab(main.get());
    }

    @After
    public void tearDown() {
        StandInController.reset();
    }

    private MyFavoritesActivity openFavourites() {
        click(tab.findViewById(R.id.tv_collect_list));
        // The click only records the intent; the activity is built from getNextStartedActivity, so
        // the tap must have started one.
        MyFavoritesActivity list = Robolectric.buildActivity(MyFavoritesActivity.class,
                shadowOf(main.get().getApplication()).getNextStartedActivity()).setup().get();
        StandInController.idle(200);
        return list;
    }

    private static View row(MyFavoritesActivity list, int position) {
        RecyclerView rv = list.findViewById(R.id.rv_favorites);
        // The row must be laid out for its holder to exist; the tall @Config screen ensures this.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_item);
    }

    @Test
    public void j15TapSendsTheFavouriteAndTheDiyTabTakesItOver() {
        // The favourite "Night" is saved with the central zone and the jump effect. The tab is
        // then moved to doors and breathe, so tab and favourite differ.
        click(tab.findViewById(R.id.im_within));
        click(tab.findViewById(R.id.rb_jump));
        saveFavourite(main.get(), "Night");
        click(tab.findViewById(R.id.im_carDoor));
        click(tab.findViewById(R.id.im_within));
        click(tab.findViewById(R.id.rb_breathe));
        MyFavoritesActivity list = openFavourites();
        device.clearWrites();
        click(row(list, 0));
        // The favourite's zones (central only), not the tab's (doors), go with its program.
        assertEquals("8E170A033232" + COLOURS + "10", last(device));
        list.finish();
        // Pausing and resuming the main activity makes the DIY tab reload the working program the
        // row tap wrote.
        main.pause().resume();
        StandInController.idle(200);
        assertTrue(((CompoundButton) tab.findViewById(R.id.rb_jump)).isChecked());
        assertTrue(tab.findViewById(R.id.im_within).isSelected());
        assertFalse(tab.findViewById(R.id.im_carDoor).isSelected());
        DiyBean working = LitePalUtils.getInstance().findNormalDIYData().get(0);
        assertEquals(3, working.getColorful());
        assertTrue(working.isIsWithin());
        assertFalse(working.isIsCarDoor());
        // The working program takes the favourite's settings: colourful 3, central zone only and
        // 12 beans.
        assertEquals(12, working.getBeans().size());
        // Later edits change the working program, not the favourite.
        click(tab.findViewById(R.id.rb_strobe));
        DiyBean favourite = LitePalUtils.getInstance().findOtherDIYData().get(0);
        assertEquals(3, favourite.getColorful());
        assertEquals(12, favourite.getBeans().size());
        // rb_strobe moves the working program to 4 while the favourite stays at 3 with 12 beans.
        assertEquals(4, LitePalUtils.getInstance().findNormalDIYData().get(0).getColorful());
    }

    @Test
    public void aFavouriteWithAZoneLiftsTheMaskOfATabWithNone() {
        click(tab.findViewById(R.id.im_within));
        saveFavourite(main.get(), "Night");
        click(tab.findViewById(R.id.im_within));
        // With no zone selected, the tab's mask is shown.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.mask).getVisibility());
        MyFavoritesActivity list = openFavourites();
        click(row(list, 0));
        list.finish();
        main.pause().resume();
        StandInController.idle(200);
        // Loading a favourite that has a zone hides the mask after resume.
        assertEquals(View.GONE, tab.findViewById(R.id.mask).getVisibility());
    }

    @Test
    public void longPressDeletesAFavouriteOnlyAfterOk() {
        saveFavourite(main.get(), "Day");
        saveFavourite(main.get(), "Night");
        MyFavoritesActivity list = openFavourites();
        row(list, 0).performLongClick();
        StandInController.idle(100);
        // Cancel keeps both favourites.
        tap(list, list.getString(R.string.cancel));
        assertEquals(2, LitePalUtils.getInstance().findOtherDIYData().size());
        row(list, 0).performLongClick();
        StandInController.idle(100);
        tap(list, list.getString(R.string.define));
        // Row 0 was "Day", so after the delete "Night" is the only favourite left, both in storage
        // and in the adapter.
        assertEquals("Night", LitePalUtils.getInstance().findOtherDIYData().get(0).getName());
        assertEquals(1, LitePalUtils.getInstance().findOtherDIYData().size());
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rv_favorites)).getAdapter().getItemCount());
    }
}
