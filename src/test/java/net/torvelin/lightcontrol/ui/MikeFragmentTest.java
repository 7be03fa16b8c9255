/*
 * Tests the Mic tab (tab 4) of MainsActivity, reusing connect, start, tab, release, until and hex
 * from MusicsFragmentTest and click from DiyFragmentTest. Grid taps and the sensitivity bar are
 * checked against the frames StandInController records. The waveform test feeds ShadowAudioRecord
 * a fixed square wave and measures the drawn path. tearDown stops the IdealRecorder singleton and
 * resets StandInController.
 */
package net.torvelin.lightcontrol.ui;

import static net.torvelin.lightcontrol.ui.DiyFragmentTest.click;
import static net.torvelin.lightcontrol.ui.MusicsFragmentTest.connect;
import static net.torvelin.lightcontrol.ui.MusicsFragmentTest.hex;
import static net.torvelin.lightcontrol.ui.MusicsFragmentTest.release;
import static net.torvelin.lightcontrol.ui.MusicsFragmentTest.start;
import static net.torvelin.lightcontrol.ui.MusicsFragmentTest.tab;
import static net.torvelin.lightcontrol.ui.MusicsFragmentTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicInteger;

import net.ixreno.operate.lib.StandInController;
import net.torvelin.lightcontrol.MainsActivity;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.cost.AppConstant;
import net.torvelin.lightcontrol.databinding.FragmentMikeBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import tech.oom.idealrecorder.IdealRecorder;

/** J18-J20: the Mic tab's rhythm modes, sensitivity and live waveform. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone tall enough for both grids
public class MikeFragmentTest {

    @After
    public void tearDown() {
        // IdealRecorder is a singleton, and while it is recording a second start() returns false,
        // as the last test shows.
        IdealRecorder.getInstance().stop();
        StandInController.reset();
    }

    private static View tile(RecyclerView rv, int position) {
        // A tile that is not laid out gives a null holder and throws; the qualifier leaves room
        // for both grids.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void j18EachDevicesGridSendsTheTappedRhythmModeAndShowsItChosen() {
        StandInController c = connect(StandInController.COLORFUL, StandInController.SYMPHONY);
        FragmentMikeBinding b = tab(start(Manifest.permission.RECORD_AUDIO), 4);
        click(tile(b.rvColorful, 2));
        // The frame embeds mikeNums[2] as two hex digits; a value of 5 would give 8E0403050470.
        assertEquals(String.format("8E0403%02X0470", AppConstant.mikeNums[2]), hex(c.writes()));
        assertTrue(tile(b.rvColorful, 2).findViewById(R.id.iv_img).isSelected());
        // Cleared so that the symphony check sees only its own tap.
        c.clearWrites();
        click(tile(b.rvSymphony, 2));
        // Symphony tiles send irNums values rather than mikeNums.
        assertEquals(String.format("7E0703%02X04FFFF00EF", AppConstant.irNums[2]), hex(c.writes()));
        assertTrue(tile(b.rvSymphony, 2).findViewById(R.id.iv_img).isSelected());
        // Only the tapped tile is selected.
        assertFalse(tile(b.rvSymphony, 0).findViewById(R.id.iv_img).isSelected());
    }

    @Test
    public void j19TheSensitivityShownWhenTheBarIsLetGoIsSent() {
        StandInController c = connect(StandInController.COLORFUL);
        FragmentMikeBinding b = tab(start(Manifest.permission.RECORD_AUDIO), 4);
        // Releasing at 70 shows 70% and sends 0x46, which is 70.
        release(b.sbVolume, 70);
        assertEquals("70%", b.tvSensitivity.getText().toString());
        assertEquals("8E03064670", hex(c.writes()));
    }

    @Test
    public void aTwoInOneDeviceTakesTheSensitivityOnItsSymphonySide() {
        StandInController c = connect("MELK-QA01");
        FragmentMikeBinding b = tab(start(Manifest.permission.RECORD_AUDIO), 4);
        release(b.sbVolume, 30);
        // 0x1E in the frame is the 30 released.
        assertEquals("7E07061EFFFFFF00EF", hex(c.writes()));
    }

    @Test
    public void j20TheMicrophoneIsDrawnInTheWaveViewWhileTheTabIsShown() throws InterruptedException {
        AtomicInteger reads = new AtomicInteger();
        // Each read fills the buffer with +16384 and -16384 in turn and counts the read.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                reads.incrementAndGet();
                for (int i = 0; i < size; i++) data[offset + i] = (short) (i % 2 == 0 ? 16384 : -16384);
                return size;
            }
        });
        StandInController.install();
        MainsActivity a = start(Manifest.permission.RECORD_AUDIO);
        FragmentMikeBinding b = tab(a, 4);
        RectF wave = new RectF();
        // Polls until the view has drawn a line with some height.
        until(() -> bounds(b.waveView, wave).height() > 0);
        // An amplitude of 16384 out of a full scale of 32768 spans the middle half, so a 400 px
        // view gives a top of 100 and a bottom of 300.
        assertEquals(b.waveView.getHeight() / 4f, wave.top, 0.01);
        assertEquals(b.waveView.getHeight() * 3 / 4f, wave.bottom, 0.01);

        tab(a, 0);
        // Real time for the recorder thread to stop after the tab switch; a further 500 ms of
        // idling must then bring no new reads.
        Thread.sleep(300);
        int before = reads.get();
        StandInController.idle(500);
        assertEquals(before, reads.get());
    }

    @Test
    public void closingTheScreenWhileTheMicTabIsShownEndsTheRecording() {
        StandInController.install();
        // The permission is granted here because this test builds the activity itself rather than
        // using start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<MainsActivity> shown = Robolectric.buildActivity(MainsActivity.class).setup();
        StandInController.idle(300);
        tab(shown.get(), 4);
        // A recording is running, so the recorder refuses a second start.
        assertFalse(IdealRecorder.getInstance().start());
        // pause, stop and destroy, in the order in which a closing screen goes through them.
        shown.pause().stop().destroy();
        StandInController.idle(100);
        assertTrue(IdealRecorder.getInstance().start());
    }

    /** The bounds of the line the view draws now. */
    private static RectF bounds(View view, RectF out) {
        // Draws into an offscreen bitmap of the view's size; the canvas shadow records paths, and
        // path 0, the first one drawn, fills out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        shadowOf(canvas).getDrawnPath(0).computeBounds(out, true);
        return out;
    }
}
