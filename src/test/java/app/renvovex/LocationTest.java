/*
 * Drives PermissionHelper.requestLocation through AndPermission under Robolectric, with the test
 * object itself as the LocationCallback. getData keeps the delivered entity, and noPermission
 * counts its calls so a repeated callback would show. With the fine location permission granted
 * and a GPS last-known fix, the test expects error code 61 and the coordinates as strings. Granted
 * without a fix, it expects one noPermission call and the settings dialog. When the BridgeActivity
 * request is refused, it expects the same dialog, whose confirm opens the system settings.
 * idleUntil pumps the main looper until the asynchronous answer arrives.
 */
package app.renvovex;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.pelvetec.forum.entity.BaiduEntity;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.renvovex.core.ui.ConfirmDialog;

/**
 * Implementing the callback lets each test read the outcome from plain fields.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTest implements PermissionHelper.LocationCallback {
    public Application app = RuntimeEnvironment.getApplication();
    /**
     * A started host activity stands in for the screen that requests location and later shows the
     * dialog.
     */
    public ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
    public BaiduEntity data;
    /**
     * A counter rather than a flag, so the tests can assert exactly one call.
     */
    public int noPermission;

    @Override
    public void getData(BaiduEntity entity) {
        data = entity;
    }

    @Override
    public void noPermission() {
        noPermission++;
    }

    /** AndPermission answers from other threads and an AsyncTask. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Starts false, so a supplier that never becomes true fails the assertion at the end.
        boolean ok = false;
        // The wait is bounded at 500 rounds of 10 ms sleeps, about 5 seconds plus looper work.
        for (int i = 0; i < 500 && !ok; i++) {
            // Idling runs tasks posted to the main thread, which is how answers from worker
            // threads reach the callback.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
    }

    public ConfirmDialog settingsDialog() {
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Dialog wraps its context in a theme wrapper, so the base context is compared to prove
        // the dialog sits on the host activity.
        assertSame(host.get(), ((ContextWrapper) dialog.getContext()).getBaseContext());
        assertEquals("请检查是否开启GPS或Wifi及地理位置权限", dialog.tv_message.getText().toString());
        return dialog;
    }

    @Test
    public void grantedWithAGpsFixDeliversIt() throws Exception {
        // Granting at application level lets the permission check pass without starting the
        // bridge.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        // Only the GPS provider gets a last-known fix, and that fix is what the helper is expected
        // to report.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        PermissionHelper.requestLocation(this);
        idleUntil(() -> data != null || noPermission > 0);
        // The coordinates are expected as strings, so 31.2 and 121.5 must be rendered exactly as
        // "31.2" and "121.5".
        assertEquals(61, data.getErrorCode());
        assertEquals("31.2", data.getLatitude());
        assertEquals("121.5", data.getLongitude());
        assertEquals(0, noPermission);
        // A successful fix must not show the settings dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void grantedWithoutAFixOffersTheSettings() throws Exception {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        // No last-known location is set, so the permission is granted but no fix is available.
        PermissionHelper.requestLocation(this);
        idleUntil(() -> data != null || noPermission > 0);
        assertNull(data);
        // Exactly one noPermission call is expected even though the permission was granted.
        assertEquals(1, noPermission);
        settingsDialog();
    }

    @Test
    public void refusedOffersTheSystemSettings() throws Exception {
        // Without a grant, AndPermission starts its BridgeActivity to ask for the permission.
        PermissionHelper.requestLocation(this);
        // A one-element array lets the lambda keep the intent, since getNextStartedActivity
        // removes it from the queue.
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        Intent bridgeIntent = started[0];
        assertEquals(BridgeActivity.class.getName(), bridgeIntent.getComponent().getClassName());

        // The bridge comes in front, asks, is refused and goes away.
        host.pause();
        // The bridge is built from the captured intent so it receives the same request.
        ActivityController<BridgeActivity> bridge = Robolectric.buildActivity(BridgeActivity.class, bridgeIntent).setup();
        PermissionsRequest asked = shadowOf(bridge.get()).getLastRequestedPermission();
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        // The denial is fed straight into the bridge's result handler, standing in for the system
        // permission dialog.
        bridge.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // The bridge must finish itself once it has the result.
        assertTrue(bridge.get().isFinishing());
        bridge.pause();
        // The host resumes before the bridge stops and is destroyed, matching the lifecycle order
        // when a finishing activity leaves.
        host.resume();
        bridge.stop().destroy();

        // The refusal reaches the callback asynchronously, so the test waits again.
        idleUntil(() -> noPermission > 0);
        assertEquals(1, noPermission);
        assertNull(data);
        ConfirmDialog dialog = settingsDialog();
        dialog.getConfirmButton().performClick();
        assertFalse(dialog.isShowing());
        // android.settings.SETTINGS is the action string for the system settings screen, and it is
        // the next start after the bridge intent taken earlier.
        assertEquals("android.settings.SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }
}
