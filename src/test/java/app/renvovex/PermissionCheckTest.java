/*
 * Tests PermissionHelper's location, camera and audio checks under Robolectric, in their activity
 * and fragment forms. With all three permissions granted, each check returns true and asks
 * nothing. With them denied, each returns false and asks for exactly one permission. `refused`
 * then feeds a denial back through the shadow activity to learn which request code reached the
 * caller. When rationales are on, `clickRationale` first checks that the explanation dialog is
 * showing and that nothing was asked before its positive button is pressed. JUnit builds a new
 * instance for each test, so the activity, fragment and shadow application are fresh every time.
 */
package app.renvovex;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import app.common.util.prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class PermissionCheckTest {
    /**
     * Records the code that onRequestPermissionsResult hands it, so `refused` can tell whether a
     * result was routed to the fragment rather than the activity.
     */
    public static class HostFragment extends Fragment {
        /**
         * -1 means no result has reached the fragment; `refused` resets it before delivering each
         * result.
         */
        public int requestCode = -1;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            this.requestCode = requestCode;
        }
    }

    /**
     * Granted, denied or given rationales together, so one call sets up all four checks of a test
     * phase.
     */
    public static final String[] ALL = {ACCESS_FINE_LOCATION, CAMERA, RECORD_AUDIO};
    /**
     * Expected start of the location rationale; `clickRationale` matches with startsWith, so the
     * dialog may show more text after it.
     */
    public static final String LOCATION = "位置共享、附近的人、搜索等需要位置信息";
    public ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    /**
     * setup() runs the activity to resumed, so it can request permissions and start activities for
     * a result.
     */
    public FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    /**
     * Attached to the activity only in fragmentForms; in activityForms its requestCode stays -1,
     * so `refused` falls back to the activity's code.
     */
    public HostFragment fragment = new HostFragment();

    /**
     * Makes shouldShowRequestPermissionRationale true for each permission, so the helper shows its
     * explanation dialog before it asks.
     */
    public void setRationale() {
        for (String permission : ALL) {
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
    }

    /**
     * The permission request shows up as an activity started for a result (`refused` reads its
     * intent), so an empty queue means nothing has been asked yet.
     */
    public void assertNothingAsked() {
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
    }

    /** Nothing is asked before the rationale's button is pressed. */
    public void clickRationale(String message) {
        assertNothingAsked();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Only the start of the message is compared, so the rationale can carry further wording
        // after the expected text.
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith(message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a Handler message; idling runs the listener,
        // so the request exists before `refused` reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** After a false check (and the named rationale), refuses the request; gives the caller's code. */
    public int refused(boolean result, String rationale, String permission) {
        assertFalse(result);
        // A null rationale means no dialog is expected and the helper asked straight away.
        if (rationale != null) {
            clickRationale(rationale);
        }
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The helper must ask for the single permission under test, not all of ALL.
        assertArrayEquals(new String[]{permission}, request.requestedPermissions);
        // Taking the started intent also removes it from the queue, so a later assertNothingAsked
        // starts from empty.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Cleared so a stale code from an earlier call is not mistaken for this result.
        fragment.requestCode = -1;
        // Returns the denial with the names and results extras that the platform's permission
        // screen sends back, so FragmentActivity routes it as a real refusal.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        // A fragment asks under the activity's own code and gets its own code back.
        return fragment.requestCode == -1 ? request.requestCode : fragment.requestCode;
    }

    /**
     * Default codes are 124 for location, 125 for camera and 126 for audio; the two-argument
     * location form passes the caller's code through, e.g. 7 comes back as 7.
     */
    @Test
    public void activityForms() {
        app.grantPermissions(ALL);
        assertTrue(PermissionHelper.checkGpsPermission(activity));
        assertTrue(PermissionHelper.checkGpsPermission(activity, 7));
        assertTrue(PermissionHelper.checkCameraPermission(activity));
        assertTrue(PermissionHelper.checkVoicePermission(activity));
        // Every check returned true, so none of them may have started a request.
        assertNothingAsked();

        app.denyPermissions(ALL);
        assertEquals(124, refused(PermissionHelper.checkGpsPermission(activity), null, ACCESS_FINE_LOCATION));
        assertEquals(7, refused(PermissionHelper.checkGpsPermission(activity, 7), null, ACCESS_FINE_LOCATION));
        assertEquals(125, refused(PermissionHelper.checkCameraPermission(activity), null, CAMERA));
        assertEquals(126, refused(PermissionHelper.checkVoicePermission(activity), null, RECORD_AUDIO));

        // Same codes as before, but each request now comes only after a dialog whose message
        // starts with the given text.
        setRationale();
        assertEquals(124, refused(PermissionHelper.checkGpsPermission(activity), LOCATION, ACCESS_FINE_LOCATION));
        assertEquals(7, refused(PermissionHelper.checkGpsPermission(activity, 7), LOCATION, ACCESS_FINE_LOCATION));
        assertEquals(125, refused(PermissionHelper.checkCameraPermission(activity), "拍客拍照", CAMERA));
        assertEquals(126, refused(PermissionHelper.checkVoicePermission(activity), "聊天视频通话", RECORD_AUDIO));
    }

    /**
     * Fragment forms must report the default codes through the fragment's own
     * onRequestPermissionsResult.
     */
    @Test
    public void fragmentForms() {
        // commitNow attaches the fragment at once, so it can request permissions and receive
        // results in the same test.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        app.grantPermissions(ALL);
        assertTrue(PermissionHelper.checkGpsPermission(activity, fragment));
        // While nothing has been refused, the IfNeeded form gives the same result as the plain
        // location check.
        assertTrue(PermissionHelper.checkGpsPermissionIfNeeded(activity, fragment));
        assertTrue(PermissionHelper.checkCameraPermission(activity, fragment));
        assertTrue(PermissionHelper.checkVoicePermission(activity, fragment));
        assertNothingAsked();

        app.denyPermissions(ALL);
        assertEquals(124, refused(PermissionHelper.checkGpsPermission(activity, fragment), null, ACCESS_FINE_LOCATION));
        assertEquals(124, refused(PermissionHelper.checkGpsPermissionIfNeeded(activity, fragment), null, ACCESS_FINE_LOCATION));
        assertEquals(125, refused(PermissionHelper.checkCameraPermission(activity, fragment), null, CAMERA));
        assertEquals(126, refused(PermissionHelper.checkVoicePermission(activity, fragment), null, RECORD_AUDIO));

        // The IfNeeded form is left out here and tested below, because its rationale is shown only
        // once.
        setRationale();
        assertEquals(124, refused(PermissionHelper.checkGpsPermission(activity, fragment), LOCATION, ACCESS_FINE_LOCATION));
        assertEquals(125, refused(PermissionHelper.checkCameraPermission(activity, fragment), "拍客拍照", CAMERA));
        assertEquals(126, refused(PermissionHelper.checkVoicePermission(activity, fragment), "聊天视频通话", RECORD_AUDIO));

        // IfNeeded explains only once, and gives true once a result is stored.
        assertEquals(124, refused(PermissionHelper.checkGpsPermissionIfNeeded(activity, fragment), LOCATION, ACCESS_FINE_LOCATION));
        // Kept so a later identity check can prove that no second rationale dialog was created.
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // A second refusal shows no dialog and asks nothing; the final assertNothingAsked fails if
        // a request intent was left queued.
        assertFalse(PermissionHelper.checkGpsPermissionIfNeeded(activity, fragment));
        // Storing true under this key makes the IfNeeded form return true even though the
        // permission is still denied.
        PrefsManager.getInstance().putBoolean("loactionResult", true);
        assertTrue(PermissionHelper.checkGpsPermissionIfNeeded(activity, fragment));
        // The latest dialog is still the first one, so neither of the last two calls opened a new
        // rationale.
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog());
        assertNothingAsked();
    }
}
