/*
 * Robolectric tests of three custom views through the screens that host them: the WheelView in
 * PartitionSettingsActivity's dialog, ColorActivity's colour sliders, and the ColorPicker wheel on
 * MainsActivity. Each touch is built as a single MotionEvent and dispatched straight to the view.
 * The main looper is idled so posted work runs before the checks. The test instance subscribes to
 * EventBus to catch the posted HomeColorEvent and is unregistered after each test.
 */
package net.torvelin.lightcontrol.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.time.Duration;

import net.torvelin.lightcontrol.MainsActivity;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.event.HomeColorEvent;
import net.torvelin.lightcontrol.ui.ColorActivity;
import net.torvelin.lightcontrol.ui.PartitionSettingsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    /**
     * The last HomeColorEvent received while registered; null until one is posted.
     */
    private HomeColorEvent mEvent;

    @Subscribe
    public void onEvent(HomeColorEvent event) {
        mEvent = event;
    }

    @After
    public void tearDown() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; the event is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the wheel from a row, drags the finger up by rows, confirms, and returns the row's text. */
    private static String pick(PartitionSettingsActivity activity, int row, int text, float rows) {
        activity.findViewById(row).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView wheel = dialog.findViewById(R.id.wheelView);
        // The drag starts at the wheel's vertical centre. It moves up by rows times a fifth of the
        // wheel's height, taking that as one row's height, so positive counts go to later entries.
        float y = wheel.getHeight() / 2f;
        touch(wheel, MotionEvent.ACTION_DOWN, 10, y);
        touch(wheel, MotionEvent.ACTION_MOVE, 10, y - rows * wheel.getHeight() / 5f);
        touch(wheel, MotionEvent.ACTION_UP, 10, y - rows * wheel.getHeight() / 5f);
        dialog.findViewById(R.id.tv_define).performClick();
        return text(activity, text);
    }

    @Test
    public void wheelSettlesOnTheNearestRowFromTheLastPickAndStopsAtTheEnds() {
        PartitionSettingsActivity activity = Robolectric.buildActivity(PartitionSettingsActivity.class).setup().get();
        // Host, Slave 1 .. Slave 4; the shared dialog keeps the wheel where it was left.
        assertEquals("Slave 2", pick(activity, R.id.rl_central_control, R.id.tv_central_control, 1.6f));
        assertEquals("Slave 3", pick(activity, R.id.rl_contour, R.id.tv_contour, 1.4f));
        assertEquals("Slave 4", pick(activity, R.id.rl_foot_pedal, R.id.tv_foot_pedal, 9f));
        assertEquals("Host", pick(activity, R.id.rl_broom_light, R.id.tv_broom_light, -9f));
    }

    @Test
    public void colorPageShowsAndPostsTheSliderChannelsAsOneColour() {
        EventBus.getDefault().register(this);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColorActivity.class)
                .putExtra("type", 1).putExtra("color", 0xFF804020);
        ColorActivity activity = Robolectric.buildActivity(ColorActivity.class, intent).setup().get();
        idle();
        // Six hex digits, no alpha; a finger left of the bar gives 0; the posted colour is opaque.
        assertEquals("804020", text(activity, R.id.etShowColor));
        assertEquals("128", text(activity, R.id.etRadSlider));

        View red = activity.findViewById(R.id.redSlider);
        // A touch at x = -5 lies left of the bar. Red becomes 0 while green and blue stay, and the
        // colour is posted on the down event itself.
        touch(red, MotionEvent.ACTION_DOWN, -5, red.getHeight() / 2f);
        assertEquals("004020", text(activity, R.id.etShowColor));
        assertEquals(0xFF004020, mEvent.getColor());
    }

    @Test
    public void colourWheelReportsTheHueByAngleAndTheSaturationByDistance() {
        Activity activity = Robolectric.buildActivity(MainsActivity.class).setup().get();
        idle();
        ColorPicker picker = activity.findViewById(R.id.homeColorPicker);
        float c = picker.getWidth() / 2f;
        // A long press opens the colour page with the touched colour (brightness 100 %): the
        // view's edge 120 degrees clockwise from 3 o'clock is beyond the rim, so full green; the centre white.
        float[][] points = {{c - c / 2, c + c * (float) Math.sqrt(3) / 2}, {c, c}};
        int[] colours = {Color.GREEN, Color.WHITE};
        for (int i = 0; i < points.length; i++) {
            touch(picker, MotionEvent.ACTION_DOWN, points[i][0], points[i][1]);
            // Holding 10 ms past the long-press timeout lets the long press fire before the finger
            // lifts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 10));
            touch(picker, MotionEvent.ACTION_UP, points[i][0], points[i][1]);
            // The start-up flow may also have asked the system for something (no component).
            Intent started;
            do {
                started = shadowOf(activity).getNextStartedActivity();
            } while (started.getComponent() == null);
            assertEquals(ColorActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(colours[i], started.getIntExtra("color", 0));
        }
    }
}
