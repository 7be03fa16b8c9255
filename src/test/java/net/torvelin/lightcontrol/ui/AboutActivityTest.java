package net.torvelin.lightcontrol.ui;

import static net.torvelin.lightcontrol.ui.HomesFragmentTest.frames;
import static net.torvelin.lightcontrol.ui.HomesFragmentTest.start;
import static net.torvelin.lightcontrol.ui.HomesFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.clj.fastble.utils.HexUtil;

import net.ixreno.operate.lib.StandInController;
import net.torvelin.lightcontrol.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** J27-J29: the About screen's privacy link, hidden repair and factory restore. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @After
    public void tearDown() {
        HomesFragmentTest.finish();
    }

    /** The view in the window that shows this string, or null. */
    static View text(Activity a, int id) {
        return find(a.getWindow().getDecorView(), TextView.class, a.getString(id));
    }

    /** The first view in the tree of this type (showing this text, unless text is null), or null. */
    static <T extends View> T find(View v, Class<T> type, String text) {
        // The cast to TextView happens whenever text is given. So text must be null unless the
        // type is a TextView or a subclass, or a ClassCastException follows.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return type.cast(v);
        // Checking ViewGroup first in the loop condition ends the recursion at leaf views.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void j27PrivacyPolicyOpensTheWebPage() {
        AboutActivity a = SettingActivityTest.open(R.id.rl_about, AboutActivity.class);
        a.findViewById(R.id.tv_privacy_policy).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.vendor.example/download/app/PrivacyPolicy", web.getDataString());
    }

    @Test
    public void j28LongPressSendsRepairToBothLightsAndSaysSo() {
        StandInController c = StandInController.connect("MELK-QA21");
        AboutActivity a = start(AboutActivity.class, null);
        List<String> sent = repair(c, a);
        // switchHost's frame is blank in the sources.
        assertEquals(5, Collections.frequency(sent, ""));
        // The blank frames are dropped so the remaining frames can be compared in their sent
        // order.
        sent.removeIf(String::isEmpty);
        assertEquals(List.of("8E03020070", "8E03010170", "8E03070170"), sent);
        assertNotNull(text(a, R.string.setting_about_dialog_ir_and_colorful_hint));
    }

    /** Long-presses the image and returns what was written, the blank frames as "". */
    private static List<String> repair(StandInController c, AboutActivity a) {
        c.clearWrites();
        tap(a.findViewById(R.id.iv_img), true);
        // switchHost runs every 100 ms in real time: wait for the fifth, then a little longer.
        for (int i = 0; i < 40 && c.writes().stream().filter(w -> w.length == 0).count() < 5; i++) StandInController.idle(100);
        StandInController.idle(300);
        List<String> sent = new ArrayList<>();
        for (byte[] w : c.writes()) sent.add(HexUtil.bytes2hex(w));
        return sent;
    }

    @Test
    public void everyLongPressSendsASymphonyLightFiveSwitchHosts() {
        StandInController c = StandInController.connect(StandInController.SYMPHONY);
        AboutActivity a = start(AboutActivity.class, null);
        assertEquals(Collections.nCopies(5, ""), repair(c, a));
        assertNotNull(text(a, R.string.setting_about_dialog_ir_hint));
        // A second long press sends the same five again, so the first press leaves nothing behind
        // that changes the next one.
        assertEquals(Collections.nCopies(5, ""), repair(c, a));
    }

    @Test
    public void j29RestoreSendsToBothLightsBehindAThreeSecondWait() {
        StandInController c = StandInController.connect("MELK-QA21");
        AboutActivity a = start(AboutActivity.class, null);
        // Frames at the display's pace: the wait dialog's endless spinner would otherwise run the clock on.
        ShadowChoreographer.setPaused(true);
        // The result is discarded, so the check below sees only what the tap sends.
        frames(c);
        tap(a.findViewById(R.id.rl_bluetooth_turn_on), false);
        assertEquals(List.of("8E028700", "7E0787FFFFFFFF00EF"), frames(c));
        // At 2.5 s the three-second wait is still running and the recovering text shows. By 3.5 s
        // it is gone.
        StandInController.idle(2500);
        assertNotNull(text(a, R.string.setting_bluetooth_recovering));
        StandInController.idle(1000);
        assertNull(text(a, R.string.setting_bluetooth_recovering));
    }
}
