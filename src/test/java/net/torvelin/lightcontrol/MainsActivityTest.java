/*
 * Runs MainsActivity under Robolectric with StandInController's simulated Bluetooth. The tests
 * cover the Bluetooth permission flow with its banner and settings link, the location and
 * Bluetooth-enable prompts, the device-info dialog, the five bottom tabs, the press-back-twice
 * rule and the music notification. The helpers tab, answer, assertTab, text and icon turn user
 * actions into clicks plus idle time and read the results from views, toasts and started intents.
 * setUp and tearDown reset static state, because statics survive from one test to the next in the
 * same process.
 */
package net.torvelin.lightcontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import net.ixreno.operate.lib.StandInController;
import net.ixreno.operate.lib.bean.ELKDevice;
import net.torvelin.lightcontrol.cost.AppConstant;
import net.torvelin.lightcontrol.ui.DiyFragment;
import net.torvelin.lightcontrol.ui.HomesFragment;
import net.torvelin.lightcontrol.ui.MikeFragment;
import net.torvelin.lightcontrol.ui.ModeFragment;
import net.torvelin.lightcontrol.ui.MusicsFragment;
import net.torvelin.lightcontrol.ui.SettingActivity;
import net.torvelin.lightcontrol.utils.PermissionUtils;
import net.torvelin.lightcontrol.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** J2-J4: permissions and connection, device info, tabs and exit of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainsActivityTest {
    /**
     * The runtime permissions the app requests for Bluetooth; tests deny or grant both together.
     */
    private static final String[] BT = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Statics outlive a test: a request left open would block the app's single permission
        // thread, and SPUtils keeps the preferences of the first test's application.
        PermissionUtils.INSTANCE.setExecutors(Executors.newSingleThreadExecutor());
        SPUtils.getInstance().clear();
        // The app's "permission" preference file is cleared too, so no stored answer from an
        // earlier test changes the flow.
        app.getSharedPreferences("permission", Context.MODE_PRIVATE).edit().clear().commit();
        // The music tab's bundled song, as the phone's player reads it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void tearDown() {
        StandInController.reset();
        // The first-denial flag is static and would otherwise carry into the next test.
        AppConstant.isFirstDenyPermission = false;
        // Removes the TestScheduler hook that the tabs test installs.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void deniedThenGrantedInSettingsTheAppConnectsSyncsAndShowsTheLink() {
        StandInController c = StandInController.install();
        shadowOf(app).denyPermissions(BT);
        ActivityController<MainsActivity> ctl = Robolectric.buildActivity(MainsActivity.class).setup();
        MainsActivity a = ctl.get();
        c.advertise(StandInController.COLORFUL, -60);
        StandInController.idle(300);
        View banner = a.findViewById(R.id.ll_toast);
        // Before any request has been answered, the banner stays hidden even though the
        // permissions are denied.
        assertEquals(View.GONE, banner.getVisibility());

        // The home tab triggers the request. A denial without rationale, Robolectric's default,
        // counts as permanent: the banner shows, neverReject is stored, and a toast appears.
        tab(a, 0);
        answer(a, false);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(SPUtils.getInstance().getBoolean("neverReject"));
        assertEquals(a.getString(R.string.no_location_permission_yet), ShadowToast.getTextOfLatestToast());
        // tv_open opens the system's app-details settings for this package.
        a.findViewById(R.id.tv_open).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        shadowOf(app).grantPermissions(BT);
        // Coming back from settings with the permissions granted hides the banner, and the scan
        // connects the light within 2 s.
        ctl.pause().stop().restart().resume();
        StandInController.idle(2000);
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(ELKDevice.isColorfulConnected());
        // sync: 8E 06 83 hh mm ss weekday 00
        assertArrayEquals(new byte[]{(byte) 0x8e, 6, (byte) 0x83}, Arrays.copyOf(c.writes().get(0), 3));
        // The ble_n icon shows while linked, and the ble_l icon after the link drops.
        assertEquals(R.drawable.ic_appbar_ble_n, icon(a));
        c.dropLink(ELKDevice.currentDevice.bleDevice.getDevice());
        StandInController.idle(100);
        assertEquals(R.drawable.ic_appbar_ble_l, icon(a));
    }

    @Test
    public void aSavedPermanentDenialShowsTheBannerAtOnceAndTheHintNoMore() {
        StandInController.install();
        shadowOf(app).denyPermissions(BT);
        ActivityController<MainsActivity> first = Robolectric.buildActivity(MainsActivity.class).setup();
        tab(first.get(), 0);
        StandInController.idle(400);
        assertNotNull(text(first.get(), R.string.address_title_permission));
        answer(first.get(), false);
        first.pause().stop().destroy();

        // The next start of the app: asked again only when a page needs the permissions.
        AppConstant.isFirstDenyPermission = false;
        // The neverReject answer saved by the first run makes the banner show as soon as the
        // activity is created.
        MainsActivity a = Robolectric.buildActivity(MainsActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_toast).getVisibility());
        tab(a, 1);
        StandInController.idle(400);
        // The explanatory permission dialog is not shown again; the app goes straight to the
        // system request, and granting it hides the banner.
        assertNull(text(a, R.string.address_title_permission));
        answer(a, true);
        assertEquals(View.GONE, a.findViewById(R.id.ll_toast).getVisibility());
    }

    @Test
    public void aDenialThatMayBeAskedAgainIsToldButShowsNoBanner() {
        StandInController.install();
        shadowOf(app).denyPermissions(BT);
        // With rationale reported, the denial is not permanent: the toast still shows, but the
        // banner stays hidden.
        for (String p : BT) shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        MainsActivity a = Robolectric.buildActivity(MainsActivity.class).setup().get();
        tab(a, 0);
        answer(a, false);
        assertEquals(a.getString(R.string.no_location_permission_yet), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.ll_toast).getVisibility());
    }

    @Test
    public void withLocationAndBluetoothOffTheAppAsksForBothThenConnects() {
        StandInController c = StandInController.install();
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MainsActivity a = Robolectric.buildActivity(MainsActivity.class).setup().get();
        c.advertise(StandInController.COLORFUL, -60);
        StandInController.idle(300);
        // With location off, define in the app's dialog opens the location settings for a result.
        text(a, R.string.define).performClick();
        ShadowActivity.IntentForResult location = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, location.intent.getAction());

        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        // The result is RESULT_CANCELED, but location was switched on meanwhile, so the app moves
        // on to ask for Bluetooth; nothing connects yet.
        shadowOf(a).receiveResult(location.intent, Activity.RESULT_CANCELED, null);
        StandInController.idle(300);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(ELKDevice.isColorfulConnected());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The STATE_ON broadcast lets the app scan, and it connects within 2 s.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        StandInController.idle(2000);
        assertTrue(ELKDevice.isColorfulConnected());
    }

    @Test
    public void deviceInfoShowsTheNameAndTheVersionReadFromTheDevice() {
        StandInController c = StandInController.install();
        shadowOf(app).denyPermissions(BT);
        MainsActivity a = Robolectric.buildActivity(MainsActivity.class).setup().get();
        // With permissions denied the dialog still opens; after granting and connecting, it shows
        // the advertised name and the version read from the device.
        a.findViewById(R.id.iv_left).performClick();
        StandInController.idle(100);
        assertNotNull(text(a, R.string.deviceInfo));
        text(a, R.string.define).performClick();

        c.advertise(StandInController.COLORFUL, -60);
        tab(a, 0);
        answer(a, true);
        StandInController.idle(2000);
        a.findViewById(R.id.iv_left).performClick();
        StandInController.idle(100);
        assertNotNull(Start.find(a.getWindow().getDecorView(), StandInController.COLORFUL));
        assertNotNull(Start.find(a.getWindow().getDecorView(), StandInController.VERSION));
    }

    @Test
    public void tabsSwitchPageAndTitleBackTwiceWithinTwoSecondsLeavesSettingsOpen() {
        TestScheduler time = new TestScheduler();
        // Sends Rx computation work to a TestScheduler, so the two-second back window only moves
        // when advanced by hand.
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        StandInController.install();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        MainsActivity a = Robolectric.buildActivity(MainsActivity.class).setup().get();
        int[] titles = {R.string.home, R.string.mode, R.string.diy, R.string.music, R.string.mic};
        Class<?>[] pages = {HomesFragment.class, ModeFragment.class, DiyFragment.class, MusicsFragment.class, MikeFragment.class};
        // Visits every tab from last to first, ending back on home.
        for (int i : new int[]{4, 3, 2, 1, 0}) {
            tab(a, i);
            assertTab(a, i, titles[i], pages[i]);
        }

        a.onBackPressed();
        assertEquals(a.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        // After exactly 2 s the first press has expired, so the second press shows the toast
        // again. The third press, within the window, moves the task to the back without finishing
        // the activity.
        time.advanceTimeBy(2, TimeUnit.SECONDS);
        a.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(shadowOf(a).isTaskMovedToBack());
        a.onBackPressed();
        assertTrue(shadowOf(a).isTaskMovedToBack());
        assertFalse(a.isFinishing());

        shadowOf(app).clearNextStartedActivities();
        // iv_right opens SettingActivity.
        a.findViewById(R.id.iv_right).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMusicNotificationOpensTheMusicTab() throws Exception {
        StandInController.install();
        // Audio permissions are granted up front, so the music tab opens without a request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        ActivityController<MainsActivity> ctl = Robolectric.buildActivity(MainsActivity.class).setup();
        MainsActivity a = ctl.get();
        tab(a, 3);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls for up to 2 s until the music tab posts its notification.
        for (int i = 0; i < 40 && shadowOf(nm).getAllNotifications().isEmpty(); i++) {
            StandInController.idle(50);
        }
        // Leaves the music tab first, so the check below must come from the notification's intent.
        tab(a, 0);
        shadowOf(app).clearNextStartedActivities();
        shadowOf(nm).getAllNotifications().get(0).contentIntent.send();
        StandInController.idle(100);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MainsActivity.class.getName(), open.getComponent().getClassName());

        // The intent is tried both ways: delivered to the running activity and as the launch
        // intent of a new one.
        ctl.newIntent(open);
        assertTab(a, 3, R.string.music, MusicsFragment.class);
        // Started anew from the notification.
        MainsActivity fresh = Robolectric.buildActivity(MainsActivity.class, open).setup().get();
        assertTab(fresh, 3, R.string.music, MusicsFragment.class);
    }

    private static void tab(MainsActivity a, int index) {
        ((ViewGroup) a.findViewById(R.id.nav)).getChildAt(index).performClick();
        StandInController.idle(50);
    }

    private static void assertTab(MainsActivity a, int index, int title, Class<?> page) {
        StandInController.idle(50);
        assertEquals(a.getString(title), ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((ViewGroup) a.findViewById(R.id.nav)).getChildAt(index).isSelected());
        Fragment shown = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                // Fails as soon as a second fragment is found not hidden, so exactly one page may
                // be visible.
                assertNull(shown);
                shown = f;
            }
        }
        assertEquals(page, shown.getClass());
    }

    /** Waits for the app's permission request, then the user answers it. */
    private static void answer(MainsActivity a, boolean grant) {
        // Polls for up to 2 s; a request that never comes would fail on the null below.
        for (int i = 0; i < 40 && shadowOf(a).getLastRequestedPermission() == null; i++) {
            StandInController.idle(50);
        }
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // The result call alone does not change Robolectric's permission state, so a grant is
            // also recorded on the application for later permission checks.
            shadowOf(a.getApplication()).grantPermissions(request.requestedPermissions);
        }
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        StandInController.idle(100);
    }

    private static View text(Activity a, int id) {
        // Searches the window's views for one showing the string; the tests treat null as not on
        // screen.
        return Start.find(a.getWindow().getDecorView(), a.getString(id));
    }

    private static int icon(MainsActivity a) {
        // getCreatedFromResId gives the drawable's resource id, so it can be compared with
        // R.drawable values.
        return shadowOf(((ImageView) a.findViewById(R.id.iv_left)).getDrawable()).getCreatedFromResId();
    }
}
