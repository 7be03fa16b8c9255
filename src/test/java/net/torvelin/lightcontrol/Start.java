/*
 * Resolves the app's launcher activity through the package manager, then hands each intent to
 * show. show builds the activity to its resumed state, gives it a second of main-looper time,
 * draws its decor view into a bitmap and writes it as a PNG numbered by the shot counter, so file
 * names follow start order. Between shows, launch polls the application's started-activity queue
 * and opens and captures each newly started activity in turn. find is the depth-first text search
 * that SplashActivityTest also uses to locate dialog buttons.
 */
package net.torvelin.lightcontrol;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the app under Robolectric as a phone's launcher does, runs
 * the main looper, prints each activity that comes up and saves a PNG of its window to
 * target/screens/. Where the consent dialog shows, it taps Agree as a user would. Not part of the
 * test run (run it with -Dtest=Start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * A relative path, so it resolves against the working directory of the test JVM.
     */
    private final File screens = new File("target/screens");
    private int shot;

    @Test
    public void launch() throws Exception {
        // mkdirs returns false without failing when the folder already exists, and a rerun then
        // overwrites files of the same name.
        screens.mkdirs();
        // The phone has what the manifest requires (uses-feature bluetooth_le).
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // found.get(0) takes the first resolved launcher activity, and with none it throws and the
        // run stops. Copying launcher keeps ACTION_MAIN and the category while naming the class,
        // which show needs in order to read getComponent.
        Intent intent = new Intent(launcher).setClassName(found.get(0).activityInfo.packageName,
                found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity activity = show(intent);
        View agree = find(activity.getWindow().getDecorView(),
                activity.getString(R.string.splash_dialog_agree));
        if (agree != null) {
            agree.performClick();
        }
        // Five rounds of 500 ms each, and each round takes at most one started intent. Up to five
        // follow-on activities are captured, and a longer chain is left out.
        for (int i = 0; i < 5; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                show(next);
            }
        }
    }

    private Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup drives create, start and resume and makes the window visible, so the decor view
        // has a size to draw.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View window = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this needs a laid-out window, and the
        // class's NATIVE graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // Pre-incrementing numbers files from 1, e.g. a first capture of SplashActivity becomes
        // 1-SplashActivity.png.
        File file = new File(screens, (++shot) + "-" + type.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + type.getName() + " -> " + file);
        return activity;
    }

    /**
     * Pre-order search: a matching TextView (buttons count, being TextViews) is returned before
     * its children or later siblings are visited. The first hit wins, and null means no view shows
     * exactly this text.
     */
    public static View find(View view, CharSequence text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
