/*
 * Tests the Home tab of MainsActivity under Robolectric and provides helpers that other test
 * classes import. start, tap, touch and tab each advance time with StandInController.idle after
 * acting, and start records every ActivityController in a static list that finish destroys.
 * frames() turns the recorded writes into distinct hex strings in order of first write and clears
 * them. Tests therefore call it once to discard setup writes and again to see what a single action
 * sent. Block state is read back from SPUtils under home_block_list, and finish clears SPUtils so
 * stored blocks don't reach the next test.
 */
package net.torvelin.lightcontrol.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.utils.HexUtil;

import net.ixreno.operate.lib.StandInController;
import net.torvelin.lightcontrol.MainsActivity;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.bean.BlockBean;
import net.torvelin.lightcontrol.utils.CommonUtils;
import net.torvelin.lightcontrol.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** J5-J8: the Home tab's colour wheel, brightness bar, colour blocks, zones and two-in-one buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // tall enough to lay out all 18 colour blocks
public class HomesFragmentTest {
    /**
     * The frame pickRed writes to a colorful light, as HexUtil.bytes2hex spells it; other tests
     * compare against this value too.
     */
    static final String RED = "8E070503FF00001070";

    /**
     * Static, so helpers called from other test classes register in the same list; finish must run
     * after each test, or controllers pile up across tests.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        finish();
    }

    /** Destroys the activities a test started (their fragments leave EventBus), then the stand-in. */
    static void finish() {
        // The list is emptied after destroying, so a later finish doesn't destroy the same
        // activities again.
        for (ActivityController<?> a : started) a.destroy();
        started.clear();
        StandInController.reset();
        // Clears stored preferences such as home_block_list, so each test starts from the default
        // blocks.
        SPUtils.getInstance().clear();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible; the
        // controller is kept so finish can destroy it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        // Runs posted work over 300 ms, so the first frames are written before the caller looks.
        StandInController.idle(300);
        return controller.get();
    }

    static MainsActivity start() {
        return start(MainsActivity.class, null);
    }

    static void tab(MainsActivity a, int index) {
        ((ViewGroup) a.findViewById(R.id.nav)).getChildAt(index).performClick();
        StandInController.idle(300);
    }

    static void tap(View v, boolean longPress) {
        // performClick and performLongClick call the listeners without touch events; idling 300 ms
        // afterwards lets the reactions finish.
        if (longPress) v.performLongClick(); else v.performClick();
        StandInController.idle(300);
    }

    /** A finger put down at (fx, fy) of the view's size, held for holdMs, then lifted. */
    static void touch(View v, float fx, float fy, long holdMs) {
        // Both events share down time t, and the up's event time is read after the hold, so the
        // view sees a press lasting holdMs.
        long t = SystemClock.uptimeMillis();
        // Fractions of the view's size: fx 1 and fy 0.5 on a 600 by 600 wheel give (600, 300), the
        // middle of the right edge.
        float x = v.getWidth() * fx;
        float y = v.getHeight() * fy;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling between down and up lets long-press timers fire when holdMs is long enough.
        StandInController.idle(holdMs);
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        StandInController.idle(300);
    }

    /** The distinct frames written since the last call (ELKDevice's write gate runs in real time). */
    static List<String> frames(StandInController c) {
        // The LinkedHashSet drops repeated frames and keeps first-write order; writes A, B, A give
        // [A, B].
        Set<String> out = new LinkedHashSet<>();
        for (byte[] b : c.writes()) out.add(HexUtil.bytes2hex(b));
        // Clearing means the next call reports only later writes.
        c.clearWrites();
        return new ArrayList<>(out);
    }

    /** The colour wheel of the tab shown: a touch at the rim's 3 o'clock point picks pure red. */
    static void pickRed(MainsActivity a) {
        touch(a.findViewById(R.id.homeColorPicker), 1f, 0.5f, 0);
    }

    static void assertTint(int color, View v) {
        // Compares a whole PorterDuffColorFilter, colour and SRC_ATOP mode together, against the
        // image's current filter.
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP), ((ImageView) v).getColorFilter());
    }

    static View block(MainsActivity a, int position) {
        RecyclerView rv = a.findViewById(R.id.rv_color_block);
        // Returns the ibtn of the block at that position; a block that is not laid out gives a
        // null holder and throws.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ibtn);
    }

    static BlockBean saved(int position) {
        // Reads the stored list again on each call, so it shows what the app last saved.
        return SPUtils.getInstance().getDataList("home_block_list", BlockBean.class).get(position);
    }

    @Test
    public void j5WheelAndBrightnessBarSendTheColourAndTintTheCar() {
        StandInController c = StandInController.connectColorful();
        MainsActivity a = start();
        // Discards the writes made during start.
        frames(c);
        pickRed(a);
        assertEquals(List.of(RED), frames(c));
        assertTint(Color.RED, a.findViewById(R.id.iv1));
        // A touch at the middle of the bar changes both the written frame and iv3's tint away from
        // full red.
        touch(a.findViewById(R.id.sb_volume), 0.5f, 0.5f, 0);
        assertEquals(List.of("8E0705038000001070"), frames(c));
        assertTint(0xFF800000, a.findViewById(R.id.iv3));
    }

    @Test
    public void j6BlockTapAppliesItsColourLongPressClearsOneOfTheLastSixAndTheListIsKept() {
        StandInController c = StandInController.connectColorful();
        MainsActivity a = start();
        frames(c);
        // Block 4 sends its colour and is marked checked in the stored list.
        tap(block(a, 4), false);
        assertEquals(List.of("8E07050300FF001070"), frames(c));
        assertTrue(saved(4).isCheck());
        // An empty block among the last six, once checked, takes the wheel's colour.
        tap(block(a, 12), false);
        pickRed(a);
        assertEquals(Color.RED, saved(12).getColor());
        // A long press leaves preset block 4 green but clears custom block 12 to 255.
        tap(block(a, 4), true);
        tap(block(a, 12), true);
        assertEquals(Color.GREEN, saved(4).getColor());
        assertEquals(255, saved(12).getColor());
        // The next start restores the list and sends the checked block's colour again.
        tap(block(a, 11), false);
        frames(c);
        // A second MainsActivity, started over the same preferences, restores the list.
        start();
        assertEquals(List.of("8E070503FFFFFF1070"), frames(c));
    }

    @Test
    public void j7ZoneButtonsSetTheZoneByteOfLaterFramesOnly() {
        StandInController c = StandInController.connectColorful();
        MainsActivity a = start();
        frames(c);
        // Zone taps only change state, so nothing is written until a colour is picked.
        tap(a.findViewById(R.id.im_car_door), false);
        tap(a.findViewById(R.id.im_tail_box), false);
        assertEquals(List.of(), frames(c));
        // The tail box tap above also hides iv2.
        assertEquals(View.GONE, a.findViewById(R.id.iv2).getVisibility());
        pickRed(a);
        assertEquals(List.of("8E070503FF00001010"), frames(c));
        // Toggling im_control and im_tail_box again changes the zone byte of the next frame.
        tap(a.findViewById(R.id.im_control), false);
        tap(a.findViewById(R.id.im_tail_box), false);
        pickRed(a);
        assertEquals(List.of("8E070503FF00001040"), frames(c));
    }

    @Test
    public void j8GroupButtonsChooseTheTargetOfATwoInOneDeviceOnEveryTab() {
        // install() connects no light; twoInOne advertises the two-in-one device.
        StandInController c = StandInController.install();
        MainsActivity a = twoInOne(c);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_group).getVisibility());
        frames(c);
        pickRed(a);
        // With both group buttons selected, one pick writes RED for the colorful side and then the
        // symphony frame.
        assertEquals(List.of(RED, "7E070503FF000010EF"), frames(c));
        // Deselecting colorful leaves only the symphony frame.
        tap(a.findViewById(R.id.tv_group_colorful), false);
        pickRed(a);
        assertEquals(List.of("7E070503FF000010EF"), frames(c));
        // Zones belong to the colorful light only, and the last target chosen cannot be dropped.
        assertFalse(a.findViewById(R.id.im_control).isEnabled());
        assertFalse(a.findViewById(R.id.tv_group_symphony).isEnabled());
        // The Music tab follows through the button-state broadcast.
        tab(a, 3);
        // Fragment 1 is taken as the Music tab's once tab 3 has been shown.
        View music = a.getSupportFragmentManager().getFragments().get(1).requireView();
        assertFalse(music.findViewById(R.id.tv_group_colorful).isSelected());
        // Reselecting colorful on the Music tab makes Home's next pick reach both lights again.
        tap(music.findViewById(R.id.tv_group_colorful), false);
        tab(a, 0);
        pickRed(a);
        assertEquals(List.of(RED, "7E070503FF000010EF"), frames(c));
    }

    @Test
    public void brightnessBarKeepsAFloorOfTwoAndIsStoredInACheckedCustomBlock() {
        StandInController c = StandInController.connectColorful();
        MainsActivity a = start();
        tap(block(a, 12), false);
        pickRed(a);
        frames(c);
        // A touch at the bar's left end, where progress would be 0, yields a frame and a stored
        // brightness at the floor of 2.
        touch(a.findViewById(R.id.sb_volume), 0f, 0.5f, 0);
        assertEquals(List.of("8E0705030500001070"), frames(c));
        assertEquals(2f, saved(12).getBrightness(), 0f);
    }

    @Test
    public void aRestoredCheckedBlockKeepsItsBrightnessForTheNextColour() {
        List<BlockBean> blocks = CommonUtils.getHomeBlockNormalData();
        // Default blocks with block 1 replaced by a checked yellow block of brightness 50, stored
        // before start so the app restores it.
        blocks.set(1, new BlockBean(true, Color.YELLOW, 50));
        SPUtils.getInstance().put("home_block_list", blocks);
        StandInController c = StandInController.connectColorful();
        MainsActivity a = start();
        frames(c);
        pickRed(a);
        // The frame differs from RED, so the restored block's brightness was applied to the pick.
        assertEquals(List.of("8E0705038000001070"), frames(c));
    }

    /** The two-in-one light, with the Home tab's group buttons shown. */
    private static MainsActivity twoInOne(StandInController c) {
        // Starts the service, advertises the two-in-one name at -60, and waits 1000 ms for it
        // before the activity starts.
        c.startService();
        c.advertise("MELK-QA21", -60);
        StandInController.idle(1000);
        MainsActivity a = start();
        // The round trip through tab 3 and back is what leaves ll_group visible, as j8 checks.
        tab(a, 3);
        tab(a, 0);
        return a;
    }

    /** Red picked on the wheel and the first step of its send to both lights taken. */
    private static void redGoingOut(MainsActivity a) {
        View wheel = a.findViewById(R.id.homeColorPicker);
        long t = SystemClock.uptimeMillis();
        // Down and up at the same instant at the middle of the wheel's right edge, with no idle
        // between them.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth(), wheel.getHeight() / 2f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, wheel.getWidth(), wheel.getHeight() / 2f, 0));
        // Fake time kept in step with the real time of the lights' write gates.
        for (int i = 0; i < 6; i++) StandInController.idle(20);
    }

    @Test
    public void aBrightnessSetWhileAColourGoesToBothLightsFollowsIt() {
        StandInController c = StandInController.install();
        MainsActivity a = twoInOne(c);
        frames(c);
        redGoingOut(a);
        SeekBar bar = a.findViewById(R.id.sb_volume);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        // 400 ms in 20 ms steps lets both the colour and the brightness sends finish.
        for (int i = 0; i < 20; i++) StandInController.idle(20);
        // The red pair comes before the brightness pair, so the brightness was sent after the
        // colour.
        assertEquals(List.of(RED, "7E070503FF000010EF", "8E0705038000001070", "7E07050380000010EF"), frames(c));
    }

    @Test
    public void aViewRebuiltDuringASendToBothLightsStillSendsColours() {
        StandInController c = StandInController.install();
        MainsActivity a = twoInOne(c);
        redGoingOut(a);
        Fragment home = a.getSupportFragmentManager().getFragments().get(0);
        // Detaching and attaching rebuild the Home view while the send to both lights is still in
        // progress.
        a.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        StandInController.idle(300);
        frames(c);
        // A touch at the bottom centre of the rebuilt wheel; two distinct frames show that both
        // lights still receive colours.
        touch(a.findViewById(R.id.homeColorPicker), 0.5f, 1f, 0);
        assertEquals(2, frames(c).size());
    }

    @Test
    public void homeZonesAreWrittenBackWhenTheTabIsShownAgain() {
        StandInController c = StandInController.connectColorful();
        MainsActivity a = start();
        tap(a.findViewById(R.id.im_tail_box), false);
        // Leaves the Home tab for tab 2 and returns, which must write back the tail box zone set
        // before.
        tab(a, 2);
        tab(a, 0);
        frames(c);
        pickRed(a);
        assertEquals(List.of("8E070503FF00001030"), frames(c));
    }
}
