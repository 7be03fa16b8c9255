/*
 * Each test starts with connectColorful, MainsActivity set up on its third bottom-bar tab, and the
 * recorded writes cleared, so last(device) and writes().size() see only what the test itself
 * caused. The tests drive the fragment with clicks, long clicks and raw touch events. They then
 * check the hex of the last frame written and the working program that LitePalUtils returns, and a
 * few reopen the tab to see what was stored. The static helpers open the tab, find views by text
 * and save a favourite through its naming dialog.
 */
package net.torvelin.lightcontrol.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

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

import java.util.List;

/** J13, J14: the DIY tab of MainsActivity, reached by the bottom bar, with the colourful stand-in connected. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class DiyFragmentTest {
    /** The default program's six colours (the other six blocks are empty). */
    static final String COLOURS = "FF0000FFFF0000FF0000FFFF0000FFFF00FF";
    /**
     * The controller whose recorded writes each test inspects.
     */
    private StandInController device;
    private MainsActivity main;
    /**
     * Root of the DiyFragment's view; view(id) searches only here, so ids shared with the hidden
     * home tab resolve to the DIY copies.
     */
    private View tab;

    @Before
    public void setUp() {
        device = StandInController.connectColorful();
        main = openDiyTab().get();
        tab = diyTab(main);
        // Clearing after the tab opens drops whatever opening sent, so a test can expect an exact
        // count of writes.
        device.clearWrites();
    }

    @After
    public void tearDown() {
        StandInController.reset();
    }

    static ActivityController<MainsActivity> openDiyTab() {
        ActivityController<MainsActivity> main = Robolectric.buildActivity(MainsActivity.class).setup();
        ((ViewGroup) main.get().findViewById(R.id.nav)).getChildAt(2).performClick();
        StandInController.idle(200);
        return main;
    }

    /** The DIY fragment's own views (the home tab, hidden beside it, has views with the same ids). */
    static View diyTab(MainsActivity main) {
        // Returns null when no DiyFragment is attached, and callers then fail on findViewById.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiyFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /** Types the name into the favourite dialog of tv_collect and presses OK. */
    static void saveFavourite(MainsActivity main, String name) {
        click(diyTab(main).findViewById(R.id.tv_collect));
        ((EditText) find(main.getWindow().getDecorView(), null)).setText(name);
        // R.string.define is the text of the dialog's confirm button.
        tap(main, main.getString(R.string.define));
    }

    static void click(View v) {
        v.performClick();
        StandInController.idle(100);
    }

    /** Clicks the view showing this text, e.g. a dialog's button; fails if none shows it. */
    static void tap(android.app.Activity activity, String text) {
        click(find(activity.getWindow().getDecorView(), text));
    }

    /** The view showing this text, or with null the first EditText. */
    static View find(View v, String text) {
        // Null text switches the match to the first EditText, whatever it shows. Otherwise a
        // TextView, EditText or button included, must show exactly this string.
        if (text == null ? v instanceof EditText : v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String last(StandInController device) {
        List<byte[]> writes = device.writes();
        StringBuilder s = new StringBuilder();
        // The newest write is the last entry. With no writes the index is -1 and get throws.
        for (byte b : writes.get(writes.size() - 1)) {
            // %02X prints a negative byte as its unsigned value, e.g. (byte) 0x8E gives "8E" and
            // not a sign-extended form.
            s.append(String.format("%02X", b));
        }
        return s.toString();
    }

    private View view(int id) {
        return tab.findViewById(id);
    }

    private void click(int id) {
        click(view(id));
    }

    private View block(int position) {
        RecyclerView rv = (RecyclerView) view(R.id.rv_color_block);
        // findViewHolderForAdapterPosition returns null for a position not laid out, so block
        // reaches only blocks on screen; ibtn is the button inside the item.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ibtn);
    }

    /** Touches the view's bottom edge at this fraction of its width. */
    private static void touch(View v, float across, int... actions) {
        for (int action : actions) {
            // y is height - 1, the last pixel row still inside the view. Every action shares this
            // point and zero timestamps, e.g. across .5f on a 400 px wide wheel gives x 200.
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, v.getWidth() * across, v.getHeight() - 1, 0));
        }
        // A single idle after the whole gesture, so the result is checked only once every event
        // has been handled.
        StandInController.idle(100);
    }

    private static DiyBean working() {
        return LitePalUtils.getInstance().findNormalDIYData().get(0);
    }

    @Test
    public void j13ZoneModeAndWheelAreSavedAndSentToTheColourfulDevice() {
        assertEquals(View.VISIBLE, view(R.id.mask).getVisibility());
        click(R.id.im_within);
        assertEquals(View.GONE, view(R.id.mask).getVisibility());
        // Going by the format the speed test builds, 3232 is brightness and speed of 50 each
        // (0x32). The 01 before them becomes 03 once jump is picked and matches getColorful.
        assertEquals("8E170A013232" + COLOURS + "10", last(device));
        click(R.id.rb_jump);
        assertEquals("8E170A033232" + COLOURS + "10", last(device));
        // Tapping the third block takes its brightness (100); lifting the finger at the wheel's
        // bottom rim paints hue 90 into that block.
        click(block(2));
        View wheel = view(R.id.diyColorPicker);
        touch(wheel, .5f, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        String green = String.format("%06X", Color.HSVToColor(new float[]{90, 1, 1}) & 0xFFFFFF);
        // Characters 12 to 18 of COLOURS are the third colour, 00FF00, which the wheel's hue
        // replaces. The brightness byte reads 64, the 100 taken from block 2.
        assertEquals("8E170A036432" + COLOURS.substring(0, 12) + green + COLOURS.substring(18) + "10", last(device));
        DiyBean row = working();
        assertEquals(3, row.getColorful());
        assertTrue(row.isIsWithin());
        assertEquals(Color.RED, row.getBeans().get(0).getColor());
        // The next start of the tab shows the stored program.
        View again = diyTab(openDiyTab().get());
        assertTrue(((CompoundButton) again.findViewById(R.id.rb_jump)).isChecked());
        assertTrue(again.findViewById(R.id.im_within).isSelected());
    }

    @Test
    public void withNoZoneTheMaskStaysAndModesAreNeitherSavedNorSent() {
        click(R.id.rb_strobe);
        click(R.id.im_trunk);
        // The one write comes after the zone is picked. It still carries 01 although strobe was
        // clicked first, and it ends in 40 where im_within's frames end in 10.
        assertEquals("8E170A013232" + COLOURS + "40", last(device));
        click(R.id.im_trunk);
        assertEquals(View.VISIBLE, view(R.id.mask).getVisibility());
        // Clicking im_trunk again removes the zone and sends nothing, so the single write is still
        // the only one.
        assertEquals(1, device.writes().size());
        assertEquals(1, working().getColorful());
        assertFalse(working().isIsTrunk());
    }

    @Test
    public void whileTheWheelIsDraggedOnlyTheLiveColourIsSent() {
        click(R.id.im_carDoor);
        // DOWN and MOVE without UP, so the finger is still on the wheel.
        touch(view(R.id.diyColorPicker), .5f, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE);
        // The prefix check shows that the last write is not a full program frame.
        assertFalse(last(device).startsWith("8E170A"));
        assertEquals(Color.RED, working().getBeans().get(0).getColor());
    }

    @Test
    public void longPressClearsABlockButNeverTheLastColour() {
        click(R.id.im_within);
        block(1).performLongClick();
        StandInController.idle(100);
        // FFFF00, the second colour, is gone from the frame, and the other five keep their order.
        assertEquals("8E140A013232FF000000FF0000FFFF0000FFFF00FF10", last(device));
        assertEquals(255, working().getBeans().get(1).getColor());
        // Long-pressing positions 0 to 5 tries to clear every coloured block.
        for (int i = 0; i < 6; i++) {
            block(i).performLongClick();
            StandInController.idle(100);
        }
        assertNotNull(find(main.getWindow().getDecorView(), main.getString(R.string.diy_keep_at_least_one_color)));
        // One colour, FF00FF, remains, so the last clear was refused while the warning shows.
        assertEquals("8E080A013232FF00FF10", last(device));
    }

    @Test
    public void speedAndBrightnessAreSentWhenTheBarIsReleased() {
        click(R.id.im_within);
        touch(view(R.id.sb_speed), .25f, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
        // across 1 puts x at the bar's right edge, its maximum.
        touch(view(R.id.sb_brightness), 1, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP);
        DiyBean row = working();
        // The expected frame is built from the saved row, so it holds whatever speed a quarter of
        // the bar maps to.
        assertEquals(String.format("8E170A01%02X%02X", row.getBrightness(), row.getSpeed()) + COLOURS + "10", last(device));
        // Only an upper bound, since the test does not fix the exact speed for a quarter of the
        // bar.
        assertTrue(row.getSpeed() < 40);
        assertEquals(100, row.getBrightness());
        // Block 0's brightness follows the program's brightness of 100.
        assertEquals(100f, row.getBeans().get(0).getBrightness(), 0);
    }

    @Test
    public void aSymphonyDeviceAloneCoversTheTab() {
        assertEquals(View.GONE, view(R.id.external_mask).getVisibility());
        StandInController.reset();
        StandInController.connect(StandInController.SYMPHONY);
        // After reset, only the SYMPHONY device is connected, and a newly opened tab shows the
        // covering mask.
        assertEquals(View.VISIBLE, diyTab(openDiyTab().get()).findViewById(R.id.external_mask).getVisibility());
    }

    @Test
    public void j14SavesAFavouriteOnlyUnderAFreeName() {
        click(R.id.im_carDoor);
        click(R.id.rb_breathe);
        // A padded name; the later name check shows it is stored trimmed.
        saveFavourite(main, " Night ");
        // The same name as the first after trimming, so it is refused.
        saveFavourite(main, "Night");
        View decor = main.getWindow().getDecorView();
        assertNotNull(find(decor, main.getString(R.string.diy_the_name_already_exists)));
        // Presses the define button again to leave the message before the next attempt.
        tap(main, main.getString(R.string.define));
        saveFavourite(main, "  ");
        assertNotNull(find(decor, main.getString(R.string.diy_name_cannot_be_empty)));
        List<DiyBean> favourites = LitePalUtils.getInstance().findOtherDIYData();
        // Exactly one favourite: neither the duplicate nor the blank name was saved.
        assertEquals(1, favourites.size());
        DiyBean favourite = favourites.get(0);
        assertEquals("Night", favourite.getName());
        // 2 goes with rb_breathe, as 3 went with rb_jump in j13.
        assertEquals(2, favourite.getColorful());
        assertTrue(favourite.isIsCarDoor());
        // All 12 blocks are kept, the six coloured and the six empty, in the favourite and in the
        // working row alike.
        assertEquals(12, favourite.getBeans().size());
        assertEquals(12, working().getBeans().size());
    }
}
