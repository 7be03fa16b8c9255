package net.torvelin.lightcontrol.ui;

import static net.torvelin.lightcontrol.ui.HomesFragmentTest.frames;
import static net.torvelin.lightcontrol.ui.HomesFragmentTest.saved;
import static net.torvelin.lightcontrol.ui.HomesFragmentTest.touch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.SeekBar;

import com.skydoves.colorpickerview.ColorPickerView;

import net.ixreno.operate.lib.StandInController;
import net.torvelin.lightcontrol.MainsActivity;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.view.LightnessSlider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

/** J9: the fine colour editor opened by a long press on the Home or DIY colour wheel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ColorActivityTest {

    @After
    public void tearDown() {
        HomesFragmentTest.finish();
    }

    /** Holds a finger on the wheel at its red rim point and opens the editor that asks for, as the system would. */
    static ColorActivity openEditor(MainsActivity a, int wheel, int type) {
        // The point (1, 0.5) is the right rim at half height, which the check below expects to be
        // red. Holding for 600 ms makes the touch a long press.
        touch(a.findViewById(wheel), 1f, 0.5f, 600);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Type 1 is the Home editor and 2 the DIY editor, as the two tests pass them.
        assertEquals(type, next.getIntExtra("type", 0));
        assertEquals(Color.RED, next.getIntExtra("color", 0));
        return HomesFragmentTest.start(ColorActivity.class, next);
    }

    @Test
    public void j9SlidersAndWheelSendTheColourBackToHome() {
        StandInController c = StandInController.connectColorful();
        MainsActivity a = HomesFragmentTest.start();
        HomesFragmentTest.tap(HomesFragmentTest.block(a, 12), false);
        ColorActivity editor = openEditor(a, R.id.homeColorPicker, 1);
        // The result is discarded, so the next check sees only frames sent by the slider.
        frames(c);
        touch(editor.findViewById(R.id.redSlider), 0.5f, 0.5f, 0);
        assertEquals(List.of("8E0705038000001070"), frames(c));
        // Half of the red slider shows on Home as level 50.
        assertEquals(50, a.<SeekBar>findViewById(R.id.sb_volume).getProgress());
        // A checked custom block keeps the colour at full level and the brightness apart.
        assertEquals(Color.RED, saved(12).getColor());
        assertEquals(50f, saved(12).getBrightness(), 0f);
        // Black sends black, but the block keeps its colour.
        touch(editor.findViewById(R.id.redSlider), 0f, 0.5f, 0);
        assertEquals(List.of("8E0705030000001070"), frames(c));
        assertEquals(Color.RED, saved(12).getColor());
        ColorPickerView wheel = editor.findViewById(R.id.colorPickerView);
        touch(wheel, 0.5f, 0.1f, 0);
        // The wheel's colour is sent as six hex digits with alpha masked off, e.g. 0xFF00FF00
        // gives "00FF00".
        assertEquals(List.of(String.format("8E070503%06X1070", wheel.getColor() & 0xFFFFFF)), frames(c));
    }

    @Test
    public void anEditorOpenedWithoutAColourStartsItsSlidersAtTheLevelItsFieldsShow() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ColorActivity.class).putExtra("type", 1);
        ColorActivity editor = HomesFragmentTest.start(ColorActivity.class, open);
        // mValue is private and read by reflection, so renaming it breaks this test.
        Field value = LightnessSlider.class.getDeclaredField("mValue");
        value.setAccessible(true);
        for (int slider : new int[]{R.id.redSlider, R.id.greenSlider, R.id.blueSlider}) {
            // 1f is the full level, expected when no "color" extra is given.
            assertEquals(1f, value.getFloat(editor.findViewById(slider)), 0f);
        }
    }

    @Test
    public void j9SlidersSendTheColourBackToDiy() {
        StandInController c = StandInController.connectColorful();
        MainsActivity a = HomesFragmentTest.start();
        HomesFragmentTest.tab(a, 2);
        ColorActivity editor = openEditor(a, R.id.diyColorPicker, 2);
        frames(c);
        // The right end of the green slider gives full green.
        touch(editor.findViewById(R.id.greenSlider), 1f, 0.5f, 0);
        // DIY's checked first block turns yellow (red from the wheel, green from the slider).
        assertEquals(List.of("8E170A016432FFFF00FFFF0000FF0000FFFF0000FFFF00FF00"), frames(c));
    }
}
