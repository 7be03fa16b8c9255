/*
 * Robolectric tests of the Mode tab in MainsActivity. Each test connects devices through
 * StandInController and opens the tab from the bottom bar. It clears the recorded writes, then
 * taps, drags or long-presses tiles and bars. It checks the hex frames the controller recorded, or
 * the slot list SPUtils keeps under "iridescence_mode_list". StandInController.idle advances time
 * after every step so queued work and writes finish before any assertion. tearDown resets the
 * controller's static state so devices and writes do not carry over into the next test.
 */
package net.torvelin.lightcontrol.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.utils.HexUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.ixreno.operate.lib.StandInController;
import net.torvelin.lightcontrol.MainsActivity;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.Start;
import net.torvelin.lightcontrol.bean.ModeBean;
import net.torvelin.lightcontrol.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J10-J12, the Mode tab; a phone-sized screen so that both lists lay out their tiles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ModeFragmentTest {
    /**
     * Set by openModeTab; the scene tests read its window decor and its strings through it.
     */
    private MainsActivity mActivity;

    @After
    public void tearDown() {
        // install, idle and reset are static on StandInController, so its state lives outside the
        // test instance and must be cleared here.
        StandInController.reset();
    }

    /** The two-in-one device: one link, colourful (E2) and symphony (E1) frames. */
    private static StandInController twoInOne() {
        // Install, start the service and advertise one device, then idle a second so the app can
        // find and connect it before any activity is built.
        StandInController c = StandInController.install();
        c.startService();
        c.advertise("MELK-QA01", -60);
        StandInController.idle(1000);
        return c;
    }

    /** MainsActivity with the Mode tab chosen on the bottom bar; returns the tab's view. */
    private View openModeTab() {
        // setup() runs create, start and resume; the 200 ms idle lets startup work settle before
        // the tab is tapped.
        mActivity = Robolectric.buildActivity(MainsActivity.class).setup().get();
        StandInController.idle(200);
        // Index 1 of the bottom bar is the Mode tab; all attached fragments are searched, and an
        // AssertionError follows when none is a ModeFragment.
        nav(1);
        for (androidx.fragment.app.Fragment f : mActivity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ModeFragment) return f.requireView();
        }
        throw new AssertionError("no mode tab");
    }

    /**
     * Taps the bar's child at index tab and idles 200 ms; the tests use 0 for Home and 1 for Mode.
     */
    private void nav(int tab) {
        ((ViewGroup) mActivity.findViewById(R.id.nav)).getChildAt(tab).performClick();
        StandInController.idle(200);
    }

    private static View item(View tab, int list, int position) {
        return ((RecyclerView) tab.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger down at x, moved by dy, lifted slowly (no fling). */
    private static void drag(View view, float x, float y, float dy) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // Event times are t, t+500 and t+1000 ms; only the down is at y. With dy = 0 this is a
            // press and release at (x, y), and the half-second gaps keep the lift velocity low.
            MotionEvent e = MotionEvent.obtain(t, t + 500L * i, actions[i], x, i == 0 ? y : y + dy, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /**
     * Frames are converted with HexUtil.bytes2hex without any case change, so the expected strings
     * must match its output exactly.
     */
    private static List<String> hex(List<byte[]> frames) {
        List<String> out = new ArrayList<>();
        for (byte[] f : frames) out.add(HexUtil.bytes2hex(f));
        return out;
    }

    @Test
    public void aModeTapSendsSpeedAndBrightnessFirstThenTheModeToBothDevices() {
        StandInController c = twoInOne();
        View tab = openModeTab();
        // Clearing after the tab opens keeps connection and startup frames out of the comparison.
        c.clearWrites();
        item(tab, R.id.rv_mode, 1).performClick();
        StandInController.idle(200);
        // List equality checks the frames in the exact order written; the test's name gives the
        // order the tab is expected to keep.
        assertEquals(Arrays.asList("8E03024670", "8E03013270", "8E0403010610", "7E07030106FFFF00EF", "8E0403010620"), hex(c.writes()));
    }

    @Test
    public void theSymphonyBarsSendBrightnessOnChangeAndSpeedOnRelease() {
        StandInController c = twoInOne();
        View tab = openModeTab();
        // With both devices connected the colourful-only bars (ll_symphony2) stay hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.ll_symphony2).getVisibility());
        c.clearWrites();
        // x = 0 with no movement presses each bar at its left edge, driving it to its minimum.
        drag(tab.findViewById(R.id.sb_brightness), 0, 10, 0);
        drag(tab.findViewById(R.id.sb_speed), 0, 10, 0);
        StandInController.idle(100);
        // brightness 0 goes out as 1
        assertEquals(Arrays.asList("7E040101FFFFFF00EF", "7E070200FFFFFF00EF"), hex(c.writes()));
    }

    @Test
    public void aSceneTapSendsItAndAnEmptySlotPicksSendsAndSavesOnDone() {
        StandInController c = twoInOne();
        View tab = openModeTab();
        c.clearWrites();
        // Position 0 of rv_symphony_mode is a scene tile; tapping it sends the scene at once.
        item(tab, R.id.rv_symphony_mode, 0).performClick();
        StandInController.idle(400);
        assertEquals(Arrays.asList("7E07030106FFFF00EF"), hex(c.writes()));
        c.clearWrites();

        // Slots follow the scene tiles: position 5 is saved index 0, 6 is index 1, 7 is index 2,
        // as the assertions below read them.
        item(tab, R.id.rv_symphony_mode, 5).performClick();
        StandInController.idle(400);
        View decor = mActivity.getWindow().getDecorView();
        View wheel = decor.findViewById(R.id.whv);
        // one item down from the second entry: the third scene (Starry sky, 0x08)
        drag(wheel, wheel.getWidth() / 2f, wheel.getHeight() / 2f, -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, wheel.getResources().getDisplayMetrics()));
        StandInController.idle(600);
        // The picked scene is sent as soon as the wheel stops, before Done is pressed.
        assertEquals(Arrays.asList("7E07310807FFFF00EF"), hex(c.writes()));
        // Done saves the slot; Start.find looks the button up by its text in the decor.
        Start.find(decor, mActivity.getString(R.string.common_dialog_complete)).performClick();
        StandInController.idle(400);
        List<ModeBean> saved = SPUtils.getInstance().getDataList("iridescence_mode_list", ModeBean.class);
        // The stored list always has five entries; unfilled slots keep command -1.
        assertEquals(5, saved.size());
        assertEquals(8, saved.get(0).getCommand());
        assertTrue(saved.get(0).isBuiltInScene());

        // A pick cancelled in one slot's dialog does not fill the next slot confirmed untouched.
        item(tab, R.id.rv_symphony_mode, 6).performClick();
        StandInController.idle(400);
        wheel = decor.findViewById(R.id.whv);
        drag(wheel, wheel.getWidth() / 2f, wheel.getHeight() / 2f, -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, wheel.getResources().getDisplayMetrics()));
        StandInController.idle(600);
        Start.find(decor, mActivity.getString(R.string.cancel)).performClick();
        StandInController.idle(400);
        // Slot 7 is opened fresh and confirmed without a move; it must not take the pick left over
        // from slot 6's cancelled dialog.
        item(tab, R.id.rv_symphony_mode, 7).performClick();
        StandInController.idle(400);
        Start.find(decor, mActivity.getString(R.string.common_dialog_complete)).performClick();
        StandInController.idle(400);
        saved = SPUtils.getInstance().getDataList("iridescence_mode_list", ModeBean.class);
        assertEquals(-1, saved.get(1).getCommand());
        assertEquals(-1, saved.get(2).getCommand());
    }

    @Test
    public void aSavedSlotComesBackAndReplaysItsSceneAndALongPressClearsOnlyASlot() {
        ModeBean empty = new ModeBean(-1, false);
        // Stored before the activity is built, so the tab reads one filled slot and four empty
        // ones when it is created.
        SPUtils.getInstance().put("iridescence_mode_list", Arrays.asList(new ModeBean(8, true), empty, empty, empty, empty));
        StandInController c = twoInOne();
        View tab = openModeTab();
        c.clearWrites();
        item(tab, R.id.rv_symphony_mode, 5).performClick();
        StandInController.idle(400);
        // Replaying the saved slot writes the same frame the wheel pick produced in the previous
        // test.
        assertEquals(Arrays.asList("7E07310807FFFF00EF"), hex(c.writes()));

        // A long press on a scene tile leaves the saved slot untouched; only a long press on slot
        // 5 resets it to -1.
        item(tab, R.id.rv_symphony_mode, 0).performLongClick();
        assertEquals(8, SPUtils.getInstance().getDataList("iridescence_mode_list", ModeBean.class).get(0).getCommand());
        item(tab, R.id.rv_symphony_mode, 5).performLongClick();
        assertEquals(-1, SPUtils.getInstance().getDataList("iridescence_mode_list", ModeBean.class).get(0).getCommand());
    }

    @Test
    public void onlyTheFirstModeTapAfterTheTabIsShownSendsSpeedAndBrightness() {
        // Only the colourful device is connected, so each tap's frames go to that device alone.
        StandInController c = StandInController.connectColorful();
        View tab = openModeTab();
        c.clearWrites();
        item(tab, R.id.rv_mode, 2).performClick();
        StandInController.idle(200);
        item(tab, R.id.rv_mode, 3).performClick();
        StandInController.idle(200);
        // The extra pair of frames precedes only the first tap; the second tap sends just its own
        // two frames.
        assertEquals(Arrays.asList("8E03024670", "8E03013270", "8E0403020610", "8E0403020620",
                "8E0403030610", "8E0403030620"), hex(c.writes()));
        // Leaving for Home and coming back counts as showing the tab again. The same tab view is
        // reused, which holds while bar switches hide and show fragments instead of rebuilding
        // them.
        nav(0);
        HomesFragmentTest.pickRed(mActivity); // Home leaves its colour delay on the device
        nav(1);
        c.clearWrites();
        item(tab, R.id.rv_mode, 3).performClick();
        StandInController.idle(200);
        // After the tab is shown again, the first tap once more sends the two leading frames
        // before the mode frames.
        assertEquals(Arrays.asList("8E03024670", "8E03013270", "8E0403030610", "8E0403030620"), hex(c.writes()));
    }

    @Test
    public void aColourfulDeviceAloneGetsItsOwnBars() {
        StandInController c = StandInController.connectColorful();
        View tab = openModeTab();
        // With the colourful device alone, the symphony panel is hidden and the second pair of
        // bars is driven.
        assertEquals(View.GONE, tab.findViewById(R.id.ll_symphony).getVisibility());
        c.clearWrites();
        drag(tab.findViewById(R.id.sb_brightness2), 0, 10, 0);
        drag(tab.findViewById(R.id.sb_speed2), 0, 10, 0);
        StandInController.idle(100);
        // Both frames come from presses at the bars' minimum, as in the symphony bar test.
        assertEquals(Arrays.asList("8E03010170", "8E03020070"), hex(c.writes()));
    }

    @Test
    public void theSymphonyPanelReplacesTheColourfulBarsWhenASymphonyDeviceConnects() {
        // Installed without starting the service, so no device is connected when the tab opens and
        // the colourful bars show.
        StandInController c = StandInController.install();
        View tab = openModeTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_symphony2).getVisibility());
        c.startService();
        c.advertise(StandInController.SYMPHONY, -60);
        // A full second lets the app discover and connect the advertised symphony device before
        // the panels are checked.
        StandInController.idle(1000);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_symphony).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_symphony2).getVisibility());
    }
}
