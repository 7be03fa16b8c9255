/*
 * Robolectric tests that go through the Settings screen as a user would. They tap its rows and
 * check what each tap causes: frames sent to a StandInController light, flags stored in SPUtils,
 * row captions, and the screens, dialogs, permission requests and intents that follow. Screens are
 * started with the shared start helper. frames(c) is called once with its result dropped before
 * the tap under test, so the list asserted afterwards holds only that tap's frames. Clean-up after
 * each test is left to HomesFragmentTest.finish.
 */
package net.torvelin.lightcontrol.ui;

import static net.torvelin.lightcontrol.ui.AboutActivityTest.find;
import static net.torvelin.lightcontrol.ui.AboutActivityTest.text;
import static net.torvelin.lightcontrol.ui.HomesFragmentTest.frames;
import static net.torvelin.lightcontrol.ui.HomesFragmentTest.start;
import static net.torvelin.lightcontrol.ui.HomesFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;

import net.ixreno.operate.lib.StandInController;
import net.ixreno.operate.lib.bean.ELKDevice;
import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.utils.PermissionUtils;
import net.torvelin.lightcontrol.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * J21-J26: the Settings screen's rows (MainsActivityTest opens it from the toolbar) and the voice,
 * help and feedback screens they open.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Content addresses the pickers return. pick registers an empty stream for each one, and the
     * feedback test expects them as mail attachments in this order.
     */
    private static final Uri PHOTO = Uri.parse("content://picker.example/photo");
    private static final Uri VIDEO = Uri.parse("content://picker.example/video");

    @Before
    public void setUp() {
        // A request left open by an earlier test would block the app's single permission thread.
        PermissionUtils.INSTANCE.setExecutors(Executors.newSingleThreadExecutor());
    }

    @After
    public void tearDown() {
        HomesFragmentTest.finish();
    }

    /** Settings, then the row that opens the screen of this type, as the user goes there. */
    static <T extends Activity> T open(int row, Class<T> type) {
        // The row's click must start an activity whose intent names type. That same intent then
        // starts the screen, so any extras the row set reach it.
        start(SettingActivity.class, null).findViewById(row).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Text of the TextView with this id inside v. It is used for row captions, which flip between
     * two strings.
     */
    private static String label(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void j21DisconnectKeepsTheLightAwayUntilConnectIsTapped() {
        // The first tap drops the link and changes the caption to connect. The second tap lets the
        // next advertisement, at signal -60, reconnect the light within one simulated second.
        StandInController c = StandInController.connectColorful();
        View s = start(SettingActivity.class, null).findViewById(R.id.rl_bluetooth_disconnect);
        assertEquals(str(R.string.setting_bluetooth_disconnect), label(s, R.id.tv_disconnect));
        tap(s, false);
        assertFalse(ELKDevice.isColorfulConnected());
        assertEquals(str(R.string.setting_bluetooth_connect), label(s, R.id.tv_disconnect));
        // The rescan still sees the light, which enables the row without connecting.
        assertTrue(s.isEnabled());
        // The disconnect clears the current device as well as the connection flag.
        assertNull(ELKDevice.currentDevice);
        tap(s, false);
        c.advertise(StandInController.COLORFUL, -60);
        StandInController.idle(1000);
        assertTrue(ELKDevice.isColorfulConnected());
        assertEquals(str(R.string.setting_bluetooth_disconnect), label(s, R.id.tv_disconnect));
    }

    @Test
    public void aSymphonyLightIsKeptAwayUntilConnectIsTapped() {
        // While the row is in its disconnected state, an advertisement does not bring
        // currentSymphony back. Only after the second tap does the same advertisement reconnect
        // it.
        StandInController c = StandInController.connect(StandInController.SYMPHONY);
        View row = start(SettingActivity.class, null).findViewById(R.id.rl_bluetooth_disconnect);
        tap(row, false);
        c.advertise(StandInController.SYMPHONY, -60);
        StandInController.idle(1000);
        assertNull(ELKDevice.currentSymphony);
        tap(row, false);
        c.advertise(StandInController.SYMPHONY, -60);
        StandInController.idle(1000);
        assertTrue(ELKDevice.isSymphonyConnected());
    }

    @Test
    public void j22LightsRowSendsOnOffToBothLightsAndKeepsTheState() {
        StandInController c = StandInController.connect("MELK-QA21");
        View s = start(SettingActivity.class, null).findViewById(R.id.rl_bluetooth_turn_on);
        assertEquals(str(R.string.setting_bluetooth_turn_off), label(s, R.id.tv_turn));
        frames(c);
        // One tap sends two frames, one per light. It stores "trun_off" as true and flips the
        // caption to turn-on.
        tap(s, false);
        // ON_OFF's payload is blank in the sources.
        assertEquals(List.of("8E020400", "7E0704FFFFFFFF00EF"), frames(c));
        assertTrue(SPUtils.getInstance().getBoolean("trun_off"));
        assertEquals(str(R.string.setting_bluetooth_turn_on), label(s, R.id.tv_turn));
        // A newly started Settings shows the same caption, so the state comes from the stored
        // flag.
        assertEquals(str(R.string.setting_bluetooth_turn_on), label(start(SettingActivity.class, null).getWindow().getDecorView(), R.id.tv_turn));
    }

    @Test
    public void j23BootUpRowSendsTheEffectWithOpenDoorAlwaysOn() {
        StandInController c = StandInController.connectColorful();
        SettingActivity s = start(SettingActivity.class, null);
        assertEquals(View.VISIBLE, s.findViewById(R.id.iv_start_effect).getVisibility());
        frames(c);
        // The tap sends one frame and stores "boot_up" as false. The flag is read with true as the
        // default, so a missing key would fail the check.
        tap(s.findViewById(R.id.rl_start_effect), false);
        assertEquals(List.of("8E035502F0"), frames(c));
        assertFalse(SPUtils.getInstance().getBoolean("boot_up", true));
        assertEquals(View.GONE, start(SettingActivity.class, null).findViewById(R.id.iv_start_effect).getVisibility());
    }

    private static View voiceRow(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.rv_intelligent_voice);
        // The row must already be laid out, or the view holder lookup finds nothing.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row, touches the menu entry at index and confirms. */
    private static void choose(Activity a, int position, int index) {
        tap(voiceRow(a, position).findViewById(R.id.ll_item), false);
        // The menu is the ListView under the root of the window that shows the cancel text, that
        // is, the open dialog.
        ListView list = find(text(a, R.string.cancel).getRootView(), ListView.class, null);
        View item = list.getChildAt(index);
        // The touch point is given as fractions of the list: x at the middle, y at the item's
        // centre. For example, top 100 and height 50 in a 500-pixel list give (100 + 25) / 500 =
        // 0.25.
        HomesFragmentTest.touch(list, 0.5f, (item.getTop() + item.getHeight() / 2f) / list.getHeight(), 0);
        tap(text(a, R.string.define), false);
    }

    @Test
    public void j24VoiceChoicesGoOutOneBasedAndAreShownAgainResetWaits() {
        StandInController c = StandInController.connectColorful();
        Activity a = open(R.id.rl_intelligent_voice, IntelligentVoiceActivity.class);
        // Frames at the display's pace: the wait dialog's endless spinner would otherwise run the clock on.
        ShadowChoreographer.setPaused(true);
        frames(c);
        // These are rows 0, 1 and 2 with menu indexes 1, 3 and 1. Each choice goes out as one
        // frame carrying the index plus one: 02, 04 and 02.
        choose(a, 0, 1);
        choose(a, 1, 3);
        choose(a, 2, 1);
        assertEquals(List.of("9E05FFCC0102DD", "9E05FFCC0204DD", "9E05FFCC0502DD"), frames(c));
        a = start(IntelligentVoiceActivity.class, null);
        for (String shown : new String[]{"On", "Detailed", "Off"}) assertNotNull(find(a.getWindow().getDecorView(), TextView.class, shown));

        // Row 3 resets. It sends one frame at once and shows the recovering dialog, which is gone
        // after 3.5 simulated seconds.
        tap(voiceRow(a, 3).findViewById(R.id.ll_item), false);
        assertEquals(List.of("9E05FFCC0400DD"), frames(c));
        assertNotNull(text(a, R.string.setting_bluetooth_recovering));
        StandInController.idle(3500);
        assertNull(text(a, R.string.setting_bluetooth_recovering));
    }

    @Test
    public void j25HelpOpensTheDocumentOfTheLanguage() {
        for (String language : new String[]{"en", "zh"}) {
            // The locale qualifier is set before Help opens, so the screen picks that language's
            // document. Each document has one page.
            RuntimeEnvironment.setQualifiers(language);
            PDFView pdf = open(R.id.rl_help, HelpActivity.class).findViewById(R.id.pdf_view);
            // The document is read on a background thread.
            for (int i = 0; i < 100 && pdf.getPageCount() == 0; i++) StandInController.idle(50);
            // Waiting gives up after 100 rounds of 50 ms, so a document that never loads fails
            // here with zero pages.
            assertEquals(1, pdf.getPageCount());
        }
    }

    /** Taps the tile; an answer, if given, goes to the permission request that follows. */
    private static void add(Activity f, int tile, Boolean grant) {
        f.findViewById(tile).performClick();
        // The helper waits for the request, up to 40 rounds of 50 ms, only when an answer is
        // given. With null, the permission was granted up front and no request is answered.
        for (int i = 0; grant != null && i < 40 && shadowOf(f).getLastRequestedPermission() == null; i++) StandInController.idle(50);
        ShadowActivity.PermissionsRequest request = shadowOf(f).getLastRequestedPermission();
        if (grant != null) {
            // Granting in the shadow application makes later permission checks match the answer. A
            // denial changes no grants.
            if (grant) shadowOf(f.getApplication()).grantPermissions(request.requestedPermissions);
            int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            f.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        }
        StandInController.idle(400);
    }

    /** The next content picker opened, answered with this content; null if none opened. */
    private static Intent pick(Activity f, Uri uri) {
        ShadowActivity.IntentForResult next;
        // Other activities started for a result are skipped until the first ACTION_GET_CONTENT
        // intent. An empty queue means no picker opened.
        do next = shadowOf(f).getNextStartedActivityForResult();
        while (next != null && !Intent.ACTION_GET_CONTENT.equals(next.intent.getAction()));
        if (next == null) return null;
        shadowOf(f.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[0]));
        // The picker is answered with RESULT_OK and the address as its data.
        shadowOf(f).receiveResult(next.intent, Activity.RESULT_OK, new Intent().setData(uri));
        return next.intent;
    }

    /** The mail handed to the chooser, or null when none was started. */
    private static Intent submit(Activity f, String question, String contact) {
        ((EditText) f.findViewById(R.id.id_et_question)).setText(question);
        ((EditText) f.findViewById(R.id.id_et_contact)).setText(contact);
        f.findViewById(R.id.id_tv_submit).performClick();
        // Submit starts a chooser whose EXTRA_INTENT is the mail itself.
        Intent chooser = shadowOf(f.getApplication()).getNextStartedActivity();
        return chooser == null ? null : chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void j26PickersAfterTheirPermissionsAndTheMailCarriesTextAndFiles() {
        Activity f = open(R.id.rl_feedback, FeedbackActivity.class);
        // The picture permission is requested and granted here. The video one is granted
        // beforehand, so its tile needs no answer.
        add(f, R.id.id_iv_picture_add, true);
        assertEquals("image/*", pick(f, PHOTO).getType());
        shadowOf(f.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        add(f, R.id.id_iv_video_add, null);
        assertEquals("video/*", pick(f, VIDEO).getType());
        assertEquals(View.VISIBLE, f.findViewById(R.id.id_tv_video_remove).getVisibility());

        // With an empty question nothing starts and the information toast shows, even with a
        // contact given.
        assertNull(submit(f, "", "me@mail.example"));
        assertEquals(str(R.string.string_feedback_information), ShadowToast.getTextOfLatestToast());
        Intent mail = submit(f, "Lights flicker", "me@mail.example");
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The mail text is the question, a blank line, then the contact line.
        assertEquals("Lights flicker\n\nContact: me@mail.example", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(List.of(PHOTO, VIDEO), mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aDeniedPermissionOpensNoPickerAndARemovedPictureIsNotSent() {
        Activity f = open(R.id.rl_feedback, FeedbackActivity.class);
        add(f, R.id.id_iv_video_add, false);
        assertNotNull(text(f, R.string.string_feedback_no_permission));
        assertNull(pick(f, VIDEO));

        shadowOf(f.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        add(f, R.id.id_iv_picture_add, null);
        pick(f, PHOTO);
        // Removing the picture drops it from the attachments. The empty contact leaves only the
        // question in the text.
        f.findViewById(R.id.id_tv_picture_remove).performClick();
        Intent mail = submit(f, "Lights flicker", "");
        assertEquals("Lights flicker", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(List.of(), mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }
}
