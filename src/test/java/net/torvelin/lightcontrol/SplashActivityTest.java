/*
 * Drives SplashActivity under Robolectric through its first-start consent dialog. launch starts it
 * as the launcher would and lets 500 ms of main-looper time pass so the dialog can appear. button
 * locates a dialog button by its string through Start.find, and nextStarted lets 200 ms more pass
 * before taking the next activity intent the application recorded. Two launches inside one test
 * see what the first one stored.
 */
package net.torvelin.lightcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import net.torvelin.lightcontrol.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** J1: the consent dialog at the first start. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    private static View button(Activity activity, int text) {
        return Start.find(activity.getWindow().getDecorView(), activity.getString(text));
    }

    private static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started, so each call sees only a newer start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void agreeRecordsConsentAndOpensTheMainScreenThenTheNextStartSkipsTheDialog() {
        Activity splash = launch();
        button(splash, R.string.splash_dialog_agree).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("first_enter"));
        assertEquals(BuildConfig.VERSION_CODE, SPUtils.getInstance().getInt("old_install_code"));
        assertEquals(MainsActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The intent read after this second launch is its own, because the earlier nextStarted
        // call already took the first one.
        Activity second = launch();
        // Null means no view in the window shows the Agree text, so the dialog was skipped.
        assertNull(button(second, R.string.splash_dialog_agree));
        assertEquals(MainsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void disagreeFinishesWithoutConsent() {
        Activity splash = launch();
        button(splash, R.string.splash_dialog_disagree).performClick();
        assertFalse(SPUtils.getInstance().getBoolean("first_enter"));
        assertTrue(splash.isFinishing());
        // Null shows that neither the click nor the 200 ms idle started any activity.
        assertNull(nextStarted());
    }
}
