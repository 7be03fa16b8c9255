/*
 * Robolectric tests for DeviceListActivity and TestModeActivity, each started straight from an
 * intent. open connects the colourful device, builds the screen and checks that the last started
 * service intent asks to enter config mode. close destroys it and checks the leave request, no
 * writes and a kept connection. Because the screens fill no rows themselves, row gives an adapter
 * a single TestModeBean. pick drives the wheel dialog and confirms it, and shown reads the value
 * text a row control displays.
 */
package net.torvelin.lightcontrol.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import net.ixreno.operate.lib.StandInController;
import net.ixreno.operate.lib.bean.ELKDevice;
import net.ixreno.operate.lib.port.Actions;
import net.ixreno.operate.lib.port.Extra;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.bean.TestModeBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * J37, J38: the device list and test mode screens, which only an intent starts. Nothing fills
 * their lists, so where a row's controls are tapped the test hands the adapter one bean.
 * J39 (partition wheel -> row text) is driven by view.ViewsTest.
 */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {

    /**
     * Set by open and read by close.
     */
    private StandInController mDevice;

    @After
    public void tearDown() {
        StandInController.reset();
    }

    /** Opens the screen with the light connected; the enter-config command has reached the service. */
    private <T extends Activity> ActivityController<T> open(Class<T> type) {
        mDevice = StandInController.connectColorful();
        // Cleared before the screen is built, so close's empty check covers everything the screen
        // did.
        mDevice.clearWrites();
        ActivityController<T> controller = Robolectric.buildActivity(type,
                new Intent(RuntimeEnvironment.getApplication(), type)).setup();
        StandInController.idle(300);
        assertConfigMode(true);
        return controller;
    }

    /** Closes the screen: the leave-config command reaches the service, which keeps the link and sends nothing. */
    private void close(ActivityController<?> controller) {
        // The whole lifecycle is run so the screen's teardown sends the leave-config request.
        controller.pause().stop().destroy();
        StandInController.idle(300);
        assertConfigMode(false);
        assertTrue(mDevice.writes().isEmpty());
        assertTrue(ELKDevice.isColorfulConnected());
    }

    private static void assertConfigMode(boolean enter) {
        List<Intent> started = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
        // The newest started service intent is checked; get throws when no service was started.
        Intent last = started.get(started.size() - 1);
        assertEquals(Actions.ACTION_BLUETOOTH_LE_SERVICE_ENTER_CONFIG_MODE, last.getAction());
        // The default is !enter, so an intent without the extra fails the check.
        assertEquals(enter, last.getBooleanExtra(Extra.EXTRA_BLUETOOTH_LE_ENTER_CONFIG, !enter));
        assertEquals(2, last.getIntExtra(Extra.EXTRA_BLUETOOTH_LE_ENTER_CONFIG_SPECIES, 0));
    }

    /** Gives the screen's list one row and returns its view. */
    @SuppressWarnings("unchecked")
    private static View row(Activity activity, int list, TestModeBean bean) {
        RecyclerView rv = activity.findViewById(list);
        List<TestModeBean> rows = new ArrayList<>();
        rows.add(bean);
        ((BaseQuickAdapter<TestModeBean, ?>) rv.getAdapter()).setNewData(rows);
        StandInController.idle(100);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Taps the control, drags the wheel up by rows (none: no drag) and confirms. */
    private static void pick(View control, int rows) {
        control.performClick();
        StandInController.idle(100);
        // The control's click opens a dialog; the newest one holds the wheel.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View wheel = dialog.findViewById(R.id.wheelView);
        if (rows > 0) {
            // Each row moves the finger a fifth of the wheel's height upward. For height 500 and
            // rows 2, y = 250 and to = 50.
            float y = wheel.getHeight() / 2f, to = y - rows * wheel.getHeight() / 5f;
            long t = SystemClock.uptimeMillis();
            // All three events have time t, so no time passes between down, move and up.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, to, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, to, 0));
        }
        // tv_define confirms whatever entry the wheel shows.
        dialog.findViewById(R.id.tv_define).performClick();
        StandInController.idle(100);
    }

    /** The value a row control shows at its right. */
    private static String shown(View row, int control) {
        // The control must be a ViewGroup whose child at index 1 is a TextView; otherwise a
        // ClassCastException is thrown.
        return ((TextView) ((ViewGroup) row.findViewById(control)).getChildAt(1)).getText().toString();
    }

    @Test
    public void j37DeviceListHoldsConfigModeAndItsWheelsSetTheRow() {
        ActivityController<DeviceListActivity> controller = open(DeviceListActivity.class);
        DeviceListActivity activity = controller.get();
        TestModeBean bean = new TestModeBean();
        View row = row(activity, R.id.rv_device_list, bean);

        // Moving up 2 rows selects FOOT_PEDAL and the row shows "Foot pedal". On the light-ball
        // wheel, 3 rows give "3" in both bean and row.
        pick(row.findViewById(R.id.rl_grouping), 2);
        assertEquals(TestModeBean.ELKPartition.FOOT_PEDAL, bean.getElkPartition());
        assertEquals("Foot pedal", shown(row, R.id.rl_grouping));
        pick(row.findViewById(R.id.rl_light_ball), 3);
        assertEquals("3", bean.getLampNum());
        assertEquals("3", shown(row, R.id.rl_light_ball));

        activity.findViewById(R.id.ll_device_lock).performClick();
        StandInController.idle(100);
        // Tapping ll_device_lock only shows this text in the window.
        assertNotNull(DiyFragmentTest.find(activity.getWindow().getDecorView(), "设备锁定点击"));
        close(controller);
    }

    @Test
    public void groupingWheelConfirmedBeforeAnyMoveTakesTheEntryItShows() {
        DeviceListActivity activity = open(DeviceListActivity.class).get();
        TestModeBean bean = new TestModeBean();
        // The bean starts as CONTOUR, so the result shows that the wheel ignores the bean's
        // current value.
        bean.setElkPartition(TestModeBean.ELKPartition.CONTOUR);
        View row = row(activity, R.id.rv_device_list, bean);
        // The wheel opens on its first entry and has reported nothing yet.
        pick(row.findViewById(R.id.rl_grouping), 0);
        // Confirming with no move takes the wheel's first entry, CENTRAL_CONTROL.
        assertEquals(TestModeBean.ELKPartition.CENTRAL_CONTROL, bean.getElkPartition());
        assertEquals("Central control", shown(row, R.id.rl_grouping));
    }

    @Test
    public void j38TestModeHoldsConfigModeAndItsButtonsOnlyShowTips() {
        ActivityController<TestModeActivity> controller = open(TestModeActivity.class);
        TestModeActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_test_mode);
        // Nothing fills the test mode list on its own.
        assertEquals(0, list.getAdapter().getItemCount());

        View row = row(activity, R.id.rv_test_mode, new TestModeBean());
        int[] buttons = {R.id.iv_refresh, R.id.iv_red, R.id.iv_green, R.id.iv_blue};
        String[] tips = {"点击了刷新按钮", "点击了红色按钮", "点击了绿色按钮", "点击了蓝色按钮"};
        // buttons and tips are paired by index; each tap must put its own tip text in the window.
        for (int i = 0; i < buttons.length; i++) {
            row.findViewById(buttons[i]).performClick();
            StandInController.idle(100);
            assertNotNull(tips[i], DiyFragmentTest.find(activity.getWindow().getDecorView(), tips[i]));
        }
        close(controller);
    }
}
