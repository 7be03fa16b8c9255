/*
 * Drives the factory settings screen and the six screens its rows 0 to 5 open under Robolectric.
 * Each test checks the frames that an action writes to a StandInController connection and the
 * settings row that LitePal keeps. Every activity is started through HomesFragmentTest.start, so
 * tearDown must call HomesFragmentTest.finish to destroy them and reset the controller and
 * preferences. Helpers reach rows by adapter position and find popup menus and dialogs by
 * searching the whole decor view for the topmost view with a given text. frames(c) reads and then
 * clears the recorded writes, so each assertion sees only what was written since the previous
 * call.
 */
package net.torvelin.lightcontrol.ui;

import static net.torvelin.lightcontrol.ui.HomesFragmentTest.frames;
import static net.torvelin.lightcontrol.ui.HomesFragmentTest.start;
import static net.torvelin.lightcontrol.ui.HomesFragmentTest.tap;
import static net.torvelin.lightcontrol.ui.HomesFragmentTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.ixreno.operate.lib.StandInController;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.bean.FactorySettingLitepalBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

/** J30-J36: the factory settings screen (About's rl_factory_setting) and the six screens its rows 0-5 open. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // all ten rows laid out
public class FactorySettingActivityTest {
    /**
     * Connected in j30, j31 and j36, where rows for both light kinds must be able to write; the
     * refusal test connects SYMPHONY alone instead.
     */
    private static final String BOTH = "MELK-QA21"; // colorful and symphony on one link
    /**
     * List of the factory settings screen: rows 0 to 5 open other screens, rows 6 and 7 pick line
     * orders from a bottom menu, and a tap on row 8 or 9 writes at once.
     */
    private static final int RV = R.id.rv_factory_setting;

    @After
    public void tearDown() {
        // Destroys every activity this test started through HomesFragmentTest.start and resets
        // StandInController and SPUtils, so nothing carries into the next test.
        HomesFragmentTest.finish();
    }

    private static <T extends Activity> T started(Class<T> type) {
        // Robolectric only records startActivity calls, so the next screen exists only once this
        // intent is taken and built below; with nothing started, next is null and the next line
        // throws.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails unless the recorded intent targets the expected screen, before the activity is
        // built from that same intent.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** A fresh factory settings screen (it reloads the stored row) and the screen its row opens. */
    private static <T extends Activity> T open(Class<T> type, int row) {
        // A new FactorySettingActivity is started each time, so it reads the stored row again, and
        // the tap queues the intent that started() then consumes.
        tap(row(start(FactorySettingActivity.class, null), RV, row), false);
        return started(type);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, which
     * throws here; the h1000dp qualifier keeps all ten rows bound.
     */
    private static View item(Activity a, int list, int position, int id) {
        RecyclerView rv = a.findViewById(list);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static View row(Activity a, int list, int position) {
        return item(a, list, position, R.id.ll_item);
    }

    private static String text(Activity a, int list, int position, int id) {
        return ((TextView) item(a, list, position, id)).getText().toString();
    }

    /** Taps the row, picks entry (null: none) in the bottom menu and presses the button ok. */
    private static void choose(Activity a, int list, int position, String entry, int ok) {
        // The tap opens a bottom menu outside the list, so the searches below start from the decor
        // view.
        tap(row(a, list, position), false);
        // With null the menu is left as it opened, so ok confirms the entry already selected, as
        // j30 and j36 rely on.
        if (entry != null) {
            // Climbs from the matching text to the child directly inside the ListView; that
            // child's top and height place the entry within the menu.
            View item = last(a.getWindow().getDecorView(), entry);
            while (!(item.getParent() instanceof ListView)) item = (View) item.getParent();
            ListView menu = (ListView) item.getParent();
            // Touches at half the menu's width and at the entry's vertical centre as a fraction of
            // the menu's height. For example, an entry with top 100 and height 40 in a 400-pixel
            // menu gives (100 + 20) / 400 = 0.3. A hold of 0 makes it a tap.
            touch(menu, 0.5f, (item.getTop() + item.getHeight() / 2f) / menu.getHeight(), 0);
        }
        // The confirming button is found by its label, so the string resource must equal the
        // button's text exactly.
        tap(last(a.getWindow().getDecorView(), a.getString(ok)), false);
    }

    /** Types into the point dialog of the row and presses OK. */
    private static void point(Activity a, int position, String input) {
        // The tap opens the point dialog; last with null then returns the topmost EditText, which
        // is taken to be the dialog's field.
        tap(row(a, R.id.rv_list, position), false);
        ((EditText) last(a.getWindow().getDecorView(), null)).setText(input);
        tap(last(a.getWindow().getDecorView(), a.getString(R.string.define)), false);
    }

    /** The last (topmost) view showing this text, or with null the last EditText. */
    static View last(View v, String text) {
        // With null text, any EditText matches; otherwise a TextView must show exactly the given
        // text. An EditText is also a TextView, so a field holding that text matches too.
        View found = text == null ? v instanceof EditText ? v : null
                : v instanceof TextView && text.equals(((TextView) v).getText().toString()) ? v : null;
        // The instanceof test in the loop condition ends the recursion at leaf views without a
        // cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = last(((ViewGroup) v).getChildAt(i), text);
            if (f != null) found = f;
        }
        return found;
    }

    private static FactorySettingLitepalBean stored() {
        // Returns the first stored FactorySettingLitepalBean, or null if none is stored; the tests
        // treat it as the single settings row.
        return LitePal.findFirst(FactorySettingLitepalBean.class);
    }

    @Test
    public void j30LineOrderIsSentToEachLightAndKeptAcrossARestart() {
        StandInController c = StandInController.connect(BOTH);
        // Going through About's rl_factory_setting checks that this row launches the factory
        // settings screen; started() then builds that screen.
        tap(start(AboutActivity.class, null).findViewById(R.id.rl_factory_setting), false);
        FactorySettingActivity f = started(FactorySettingActivity.class);
        // Discards the writes made while connecting and starting, so only the two choices are
        // compared.
        frames(c);
        choose(f, RV, 6, "GRB", R.string.define);
        choose(f, RV, 7, "RGB", R.string.define);
        // One frame for each choice, in order; a frame written twice would still appear once,
        // because frames() keeps distinct values.
        assertEquals(List.of("8E0581010002F0", "7E0781000102F000EF"), frames(c));
        // Reopened: "RGB" is stored as the fresh default (null), shown and sent as RGB.
        f = start(FactorySettingActivity.class, null);
        assertEquals("GRB", text(f, RV, 6, R.id.tv_line));
        assertEquals("RGB", text(f, RV, 7, R.id.tv_line));
        // Confirming row 7 with no new pick writes its current order again, so the restored value
        // is the one that gets sent.
        choose(f, RV, 7, null, R.string.define);
        assertEquals(List.of("7E0781000102F000EF"), frames(c));
    }

    @Test
    public void j31LockAndPairHostWriteTheirBlankFramesToBothLights() {
        StandInController c = StandInController.connect(BOTH);
        FactorySettingActivity f = start(FactorySettingActivity.class, null);
        // Drops the startup writes without reading them, so the assertion covers only the two
        // taps.
        c.clearWrites();
        tap(row(f, RV, 8), false);
        tap(row(f, RV, 9), false);
        // Both frames are blank in the sources.
        assertEquals(List.of(""), frames(c));
    }

    @Test
    public void j32GroupPointIsStoredAndApplied() {
        // Only the symphony light is connected; the group point screen writes to it.
        StandInController c = StandInController.connect(StandInController.SYMPHONY);
        // Row 0 opens the group point screen.
        SymphonyGroupPointActivity s = open(SymphonyGroupPointActivity.class, 0);
        // Position 1 of the point list is stored in groupPointsSecondary1, as the check below
        // shows.
        point(s, 1, "15");
        c.clearWrites();
        // Apply writes one frame built from the current points.
        tap(s.findViewById(R.id.tv_apply), false);
        assertEquals(List.of("7E07D0A20F646464EF"), frames(c));
        assertEquals(15, stored().getGroupPointsSecondary1());
    }

    @Test
    public void groupPointsOutside15To255AreRefused() {
        SymphonyGroupPointActivity s = open(SymphonyGroupPointActivity.class, 0);
        String error = s.getString(R.string.string_factory_setting_point_input_error);
        // 14 and 256 lie just outside 15 to 255, and 1x is not a number; each must leave the error
        // text shown.
        for (String input : new String[]{"14", "256", "1x"}) {
            point(s, 0, input);
            assertNotNull(input, last(s.getWindow().getDecorView(), error));
            // Dismisses the error dialog before the next input.
            tap(last(s.getWindow().getDecorView(), s.getString(R.string.define)), false);
        }
        // None of the refused inputs was saved, because the host point still reads 162.
        assertEquals(162, stored().getGroupPointsHost());
        // 255, the upper bound, is accepted and stored in groupPointsHost.
        point(s, 0, "255");
        assertEquals(255, stored().getGroupPointsHost());
    }

    @Test
    public void j33GroupRecognitionWritesItsBlankFrame() {
        StandInController c = StandInController.connect(StandInController.SYMPHONY);
        // Row 1 opens the group recognition screen.
        SymphonyGroupRecognitionActivity s = open(SymphonyGroupRecognitionActivity.class, 1);
        c.clearWrites();
        // A tap on row 2 writes one frame. The test checks the write count and a length of 0 bytes
        // because frames() would reduce such a frame to an empty string.
        tap(row(s, R.id.rv, 2), false);
        assertEquals(1, c.writes().size());
        assertEquals(0, c.writes().get(0).length);
    }

    @Test
    public void j34FlowAndReflowColoursAreStoredAsSetAndApplied() {
        // Both screens set the mask's height again on every layout pass, which lays out again:
        // frames wait for their vsync so each idle ends.
        ShadowChoreographer.setPaused(true);
        StandInController c = StandInController.connect(StandInController.SYMPHONY);
        // Row 2 opens the flow effect screen; the red and green bars are then set directly, and
        // blue is left as it started.
        FullCarFlowEffectActivity flow = open(FullCarFlowEffectActivity.class, 2);
        ((SeekBar) flow.findViewById(R.id.sb_red)).setProgress(0);
        ((SeekBar) flow.findViewById(R.id.sb_green)).setProgress(128);
        c.clearWrites();
        // Apply sends the colour from the three bars.
        tap(flow.findViewById(R.id.tv_apply), false);
        assertEquals(List.of("7E06D10080FF00FFEF"), frames(c));
        // Both screens are started afresh, so the bars can show these values only if they were
        // stored; blue, never touched, reads 255.
        flow = open(FullCarFlowEffectActivity.class, 2);
        assertEquals(0, ((SeekBar) flow.findViewById(R.id.sb_red)).getProgress());
        assertEquals(128, ((SeekBar) flow.findViewById(R.id.sb_green)).getProgress());
        assertEquals(255, ((SeekBar) flow.findViewById(R.id.sb_blue)).getProgress());

        // Row 3 opens the reverse flow screen.
        FullCarBackFlowEffectActivity back = open(FullCarBackFlowEffectActivity.class, 3);
        // sb_turn is a CompoundButton, so a click toggles its checked state before apply.
        tap(back.findViewById(R.id.sb_turn), false);
        tap(back.findViewById(R.id.tv_apply), false);
        // The frames() call above already emptied the record, so every distinct frame written
        // since then, including any written while opening both screens, must be this single one.
        assertEquals(List.of("7E06D4000000CCFFEF"), frames(c));
        back = open(FullCarBackFlowEffectActivity.class, 3);
        assertTrue(((CompoundButton) back.findViewById(R.id.sb_turn)).isChecked());
        assertEquals(255, ((SeekBar) back.findViewById(R.id.sb_red)).getProgress());
    }

    @Test
    public void j35FlowDirectionIsStoredShownAndApplied() {
        StandInController c = StandInController.connect(StandInController.SYMPHONY);
        // Row 4 opens the direction screen.
        FullTrafficDirectionActivity d = open(FullTrafficDirectionActivity.class, 4);
        // Entries are picked by their English menu labels, so this depends on the default locale's
        // strings.
        choose(d, R.id.rv_list, 0, "Tail to head", R.string.define);
        choose(d, R.id.rv_list, 5, "Symmetric", R.string.define);
        choose(d, R.id.rv_list, 7, "On", R.string.define);
        c.clearWrites();
        tap(d.findViewById(R.id.tv_apply), false);
        // Its frame is blank in the sources.
        assertEquals(List.of(""), frames(c));
        FactorySettingLitepalBean s = stored();
        // The choices at positions 0, 5 and 7 land in directionHost, directionSecondary5 and
        // classicMode as 1, 0 and 1.
        assertEquals(List.of(1, 0, 1), List.of(s.getDirectionHost(), s.getDirectionSecondary5(), s.getClassicMode()));
        d = open(FullTrafficDirectionActivity.class, 4);
        // After reopening, each row shows the string resource for its stored value rather than the
        // menu label that was picked.
        assertEquals(d.getString(R.string.string_factory_setting_from_end_to_start), text(d, R.id.rv_list, 0, R.id.tv_direction));
        assertEquals(d.getString(R.string.string_factory_setting_symmetric), text(d, R.id.rv_list, 5, R.id.tv_direction));
        assertEquals(d.getString(R.string.string_classic_mode_on), text(d, R.id.rv_list, 7, R.id.tv_direction));
    }

    @Test
    public void j36OutputGroupOrderIsStoredAndSentToTheSymphonyLight() {
        StandInController c = StandInController.connect(BOTH);
        // Row 5 opens the colorful output group screen.
        ColorfulOutputGroupNumberActivity o = open(ColorfulOutputGroupNumberActivity.class, 5);
        c.clearWrites();
        // This screen confirms with its own apply label rather than define.
        choose(o, R.id.rv_list, 2, "231", R.string.string_factory_setting_apply);
        // Applied untouched, the next row keeps and sends its own order.
        choose(o, R.id.rv_list, 3, null, R.string.string_factory_setting_apply);
        // One frame for each apply, in the order they were applied.
        assertEquals(List.of("7E03D30302FFFFFFEF", "7E03D30003FFFFFFEF"), frames(c));
        o = open(ColorfulOutputGroupNumberActivity.class, 5);
        assertEquals("231", text(o, R.id.rv_list, 2, R.id.tv_order));
        // Position 3 shows 123, the order it had when it was applied untouched.
        assertEquals("123", text(o, R.id.rv_list, 3, R.id.tv_order));
    }

    @Test
    public void rowsNeedingTheOtherLightOnlySayItIsNotConnected() {
        // Only the symphony light is connected, so row 6 and the output group rows must refuse.
        StandInController c = StandInController.connect(StandInController.SYMPHONY);
        FactorySettingActivity f = start(FactorySettingActivity.class, null);
        String notConnected = f.getString(R.string.string_factory_setting_device_is_not_connected);
        c.clearWrites();
        tap(row(f, RV, 6), false);
        assertNotNull(last(f.getWindow().getDecorView(), notConnected));
        // The line order menu did not open, because its GRB entry is absent.
        assertNull(last(f.getWindow().getDecorView(), "GRB"));
        ColorfulOutputGroupNumberActivity o = open(ColorfulOutputGroupNumberActivity.class, 5);
        tap(row(o, R.id.rv_list, 0), false);
        assertNotNull(last(o.getWindow().getDecorView(), notConnected));
        assertNull(last(o.getWindow().getDecorView(), "231"));
        // Neither refusal wrote anything, nor did opening the output group screen, since all of
        // them came after clearWrites.
        assertTrue(c.writes().isEmpty());
    }
}
