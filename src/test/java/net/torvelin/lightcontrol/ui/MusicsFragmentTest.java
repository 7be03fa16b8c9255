/*
 * Robolectric tests of the Music tab's player and its spectrum output. Tests start MainsActivity
 * with chosen permissions, move to tab 3 and answer the runtime permission requests through
 * ShadowActivity. They then drive the StarrySky player through the bound views and check the song
 * list, the player state and the frames a Visualizer FFT capture makes the app write.
 * ShadowMediaPlayer gives every song a fixed length, and ShadowPlatformVisualizer supplies capture
 * sizes and counts releases. Steps must come in order: permissions answered, the list loaded, play
 * pressed, then the Visualizer read by reflection a second later.
 */
package net.torvelin.lightcontrol.ui;

import static net.torvelin.lightcontrol.ui.DiyFragmentTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.audiofx.Visualizer;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.clj.fastble.utils.HexUtil;
import com.lzx.starrysky.StarrySky;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import net.ixreno.operate.lib.StandInController;
import net.torvelin.lightcontrol.MainsActivity;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.cost.TwoInOneSelectedController;
import net.torvelin.lightcontrol.databinding.FragmentMusicBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVisualizer;

/** J16-J17: the Music tab's player, and the playing song's spectrum on the devices. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MusicsFragmentTest.ShadowPlatformVisualizer.class)
public class MusicsFragmentTest {

    @Before
    public void setUp() {
        // Every song opens at once and lasts a minute.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void tearDown() {
        // StandInController keeps static state, so it is reset after each test.
        StandInController.reset();
    }

    @Test
    public void j16AsksThePermissionsThenPlaysTheBundledAndTheDevicesSongs() throws Exception {
        // One song is inserted into MediaStore before the activity starts; together with the
        // bundled demo_tone, the list holds 2 entries.
        StandInController.install();
        ContentValues song = new ContentValues();
        song.put(MediaStore.Audio.Media.DISPLAY_NAME, "road.mp3");
        song.put(MediaStore.Audio.Media.TITLE, "Road");
        song.put(MediaStore.Audio.Media.DURATION, 60000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
        MainsActivity a = start();
        FragmentMusicBinding b = tab(a, 3);
        // The app asks for RECORD_AUDIO first, then READ_MEDIA_AUDIO. answer waits for exactly
        // that permission, so a different order fails in until's assertion.
        answer(a, Manifest.permission.RECORD_AUDIO, true);
        answer(a, Manifest.permission.READ_MEDIA_AUDIO, true);
        until(() -> b.rvMusic.getAdapter().getItemCount() == 2);

        // tvPlay toggles: the first click selects it and starts playback, the second clears both.
        click(b.tvPlay);
        assertEquals("demo_tone", b.tvMusicName.getText().toString());
        assertTrue(b.tvPlay.isSelected() && StarrySky.with().isPlaying());
        click(b.tvPlay);
        assertFalse(b.tvPlay.isSelected() || StarrySky.with().isPlaying());
        click(b.tvNext);
        assertEquals("Road", b.tvMusicName.getText().toString());
        assertTrue(StarrySky.with().isPlaying());
        click(b.tvPre);
        assertEquals("demo_tone", b.tvMusicName.getText().toString());
        // One press of ivMode sets the player's repeat mode to 300 and the icon's drawable level
        // to 1.
        click(b.ivMode);
        assertEquals(300, StarrySky.with().getRepeatMode().getRepeatMode());
        assertEquals(1, b.ivMode.getDrawable().getLevel());
        View row = b.rvMusic.findViewHolderForAdapterPosition(1).itemView;
        click(row);
        assertEquals("Road", b.tvMusicName.getText().toString());
        assertTrue(row.findViewById(R.id.rl_item).isSelected());
        // Moving sbVolume to 30000 and releasing it makes tvCurTime read "00:30", so this bar's
        // progress is read as a play position of 30000 ms.
        release(b.sbVolume, 30000);
        Thread.sleep(1100); // the Visualizer timer of the last PLAYING fires within this test
        StandInController.idle(900);
        assertEquals("00:30", b.tvCurTime.getText().toString());
    }

    @Test
    public void j17TheSpectrumOfThePlayingSongLightsTheDevicesInTheZonesTheTabShows() throws Exception {
        // Both devices connected and both group buttons selected before the activity is built.
        StandInController c = connect(StandInController.COLORFUL, StandInController.SYMPHONY);
        MainsActivity a = start(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        FragmentMusicBinding b = tab(a, 3);
        // The rear zone is turned off on the Home tab; the Music tab turns every zone back on.
        tab(a, 0);
        // im_tail_box on Home switches the rear zone off before the Music tab is shown again.
        a.findViewById(R.id.im_tail_box).performClick();
        tab(a, 3);
        Visualizer visualizer = play(b);
        // With both groups selected, one capture writes two frames joined by a space.
        assertEquals("8E0705038D8D8D2070 7E0705038D8D8D10EF", capture(c, visualizer));
        click(b.tvGroupColorful);
        // Deselecting tvGroupColorful leaves a single frame per capture.
        assertEquals("7E0705038D8D8D10EF", capture(c, visualizer));
        click(b.tvPlay);
        // Once paused, a capture writes nothing, and hex of an empty list is "".
        assertEquals("", capture(c, visualizer));
    }

    @Test
    public void theVisualizerIsReleasedWithThePageAndNoneIsBuiltAfterIt() throws Exception {
        StandInController.install();
        // Both permissions are granted before build, so no request dialog has to be answered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        ActivityController<MainsActivity> shown = Robolectric.buildActivity(MainsActivity.class).setup();
        StandInController.idle(300);
        play(tab(shown.get(), 3));
        // Destroying the activity must release the Visualizer exactly once, which the shadow
        // counts.
        shown.pause().stop().destroy();
        StandInController.idle(100);
        assertEquals(1, ShadowPlatformVisualizer.released);

        // Left within the second before the Visualizer is set up.
        ActivityController<MainsActivity> left = Robolectric.buildActivity(MainsActivity.class).setup();
        StandInController.idle(300);
        FragmentMusicBinding b = tab(left.get(), 3);
        Fragment page = FragmentManager.findFragment(b.getRoot());
        until(() -> b.rvMusic.getAdapter().getItemCount() == 1);
        click(b.tvPlay);
        left.pause().stop().destroy();
        Thread.sleep(1200);
        StandInController.idle(100);
        // mVisualizer is private in MusicsFragment, so it is read by reflection.
        Field field = MusicsFragment.class.getDeclaredField("mVisualizer");
        field.setAccessible(true);
        assertNull(field.get(page));
    }

    @Test
    public void aMicrophoneRefusedForGoodStillHintsTheSongsAndLoadsNothing() throws InterruptedException {
        StandInController.install();
        MainsActivity a = start();
        FragmentMusicBinding b = tab(a, 3);
        // Refusing the microphone shows the music_title_permission hint in the window.
        answer(a, Manifest.permission.RECORD_AUDIO, false);
        StandInController.idle(400);
        assertNotNull(DiyFragmentTest.find(a.getWindow().getDecorView(), a.getString(R.string.music_title_permission)));
        answer(a, Manifest.permission.READ_MEDIA_AUDIO, true);
        // Even with READ_MEDIA_AUDIO granted afterwards, the list stays empty.
        Thread.sleep(1000); // songs would be read on a worker thread
        StandInController.idle(100);
        assertEquals(0, b.rvMusic.getAdapter().getItemCount());
    }

    /** Plays the first song; the Visualizer, set up a second later, gets an even spectrum. */
    private static Visualizer play(FragmentMusicBinding b) throws Exception {
        // With no song inserted, only the bundled song is listed, so the wait is for 1 item.
        until(() -> b.rvMusic.getAdapter().getItemCount() == 1);
        click(b.tvPlay);
        // Real time must pass, not only looper time, before the Visualizer exists in mVisualizer.
        Thread.sleep(1200);
        StandInController.idle(100);
        Field field = MusicsFragment.class.getDeclaredField("mVisualizer");
        field.setAccessible(true);
        Visualizer visualizer = (Visualizer) field.get(FragmentManager.findFragment(b.getRoot()));
        // Every FFT byte is set to 50, so each band of a capture has the same magnitude.
        shadowOf(visualizer).setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                Arrays.fill(fft, (byte) 50);
                return Visualizer.SUCCESS;
            }
        });
        return visualizer;
    }

    /** The frames one FFT capture sends (write gate reopened first). */
    private static String capture(StandInController c, Visualizer visualizer) throws InterruptedException {
        // 100 ms of real time passes first so the app will write again, then only this capture's
        // frames are recorded.
        Thread.sleep(100);
        c.clearWrites();
        // triggerDataCapture hands the source's FFT to the app's capture listener.
        shadowOf(visualizer).triggerDataCapture();
        StandInController.idle(100);
        return hex(c.writes());
    }

    /** The app connects these devices; both group buttons start selected. */
    static StandInController connect(String... names) {
        // The selection flags are set on the singleton before install, so the app starts with both
        // groups on.
        TwoInOneSelectedController.getInstance().colorfulSelected = true;
        TwoInOneSelectedController.getInstance().symphonySelected = true;
        StandInController c = StandInController.install();
        c.startService();
        // Each name is advertised at -60 and one 1000 ms idle follows, so all devices are
        // connected before connection frames are cleared.
        for (String name : names) c.advertise(name, -60);
        StandInController.idle(1000);
        c.clearWrites();
        return c;
    }

    static String hex(List<byte[]> frames) {
        // Frames are joined with single spaces and upper-cased; an empty list gives "".
        return frames.stream().map(HexUtil::bytes2hex).collect(Collectors.joining(" ")).toUpperCase();
    }

    /** MainsActivity, with these permissions allowed before. */
    static MainsActivity start(String... allowed) {
        // Granting before build means the activity sees these permissions at start; with no
        // arguments, nothing is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(allowed);
        MainsActivity a = Robolectric.buildActivity(MainsActivity.class).setup().get();
        StandInController.idle(300);
        return a;
    }

    /** The bar moved to p and let go. */
    static void release(SeekBar bar, int p) {
        // setProgress alone does not run the tracking callbacks, so the listener's
        // onStopTrackingTouch is called directly to act on the new value.
        bar.setProgress(p);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        StandInController.idle(100);
    }

    /** Taps the bottom bar's tab; gives the shown fragment's binding. */
    static <T extends ViewDataBinding> T tab(MainsActivity a, int index) {
        HomesFragmentTest.tab(a, index);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The shown tab is the first fragment that is not hidden. The result is null when all
            // are hidden or the view has no binding.
            if (!f.isHidden()) return DataBindingUtil.getBinding(f.requireView());
        }
        return null;
    }

    /** Runs time until the condition holds (at most 10 s). */
    static void until(BooleanSupplier condition) {
        // Up to 100 rounds of 100 ms idle, about 10 s of looper time; the condition is checked
        // before each round and asserted at the end.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) StandInController.idle(100);
        assertTrue(condition.getAsBoolean());
    }

    /** The user allows, or refuses for good, the permission the app asks for now. */
    private static void answer(MainsActivity a, String permission, boolean allow) {
        // Waits until the activity's latest request asks for this permission first.
        until(() -> shadowOf(a).getLastRequestedPermission() != null
                && shadowOf(a).getLastRequestedPermission().requestedPermissions[0].equals(permission));
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        // Only an allow changes the shadow application's grants; a refusal shows only in the
        // result array.
        if (allow) shadowOf(a.getApplication()).grantPermissions(permission);
        Intent result = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // The names and results are sent as the activity result the platform gives a permission
        // request, with the app's own request code, so its permission callback runs.
        shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, result);
        StandInController.idle(100);
    }

    /** The platform's capture sizes, unset in Robolectric. */
    @Implements(Visualizer.class)
    public static class ShadowPlatformVisualizer extends ShadowVisualizer {
        /**
         * Counts native_release calls across all instances; it is static and is never reset here.
         */
        static int released;

        @Implementation
        protected static int[] getCaptureSizeRange() {
            // Visualizer capture sizes from 128 to 1024, for code that asks the platform for the
            // range.
            return new int[]{128, 1024};
        }

        @Implementation
        @Override
        protected void native_release() {
            // After counting, super still runs so the shadow's own release logic is kept.
            released++;
            super.native_release();
        }
    }
}
