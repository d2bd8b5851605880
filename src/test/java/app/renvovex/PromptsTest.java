/*
 * Tests PermissionHelper's prompt dialogs. The test class is itself the PermissionCallback,
 * logging "proceed" and "cancel" into `calls` in the order they happen. `shown` checks the latest
 * dialog's message and that it can't be dismissed without a button. `click` presses a button,
 * idles the main looper so the handler-delivered click runs, and checks that the dialog closed.
 * The storage dialog toasts when cancelled, and with argument 2 the same method shows the phone
 * prompt, which opens the app's settings page.
 */
package app.renvovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.pelvetec.forum.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.support.permission.PermissionCallback;

@RunWith(RobolectricTestRunner.class)
public class PromptsTest implements PermissionCallback {
    public FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    /**
     * Appended to by proceed and cancel, so the list order shows which button fired first.
     */
    public List<String> calls = new ArrayList<>();

    @Override
    public void proceed() {
        calls.add("proceed");
    }

    @Override
    public void cancel() {
        calls.add("cancel");
    }

    public AlertDialog shown(String message) {
        // The cast succeeding shows the helper builds an AppCompat dialog, which is needed to read
        // its message view and buttons.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Not cancelable, so the user can leave only through a button, which always reaches
        // proceed or cancel.
        assertFalse(shadowOf(dialog).isCancelable());
        return dialog;
    }

    public void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmDialogButtonsProceedOrCancel() {
        PermissionHelper.showConfirmDialog(this, activity, "需要相机权限");
        click(shown("需要相机权限"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("proceed"), calls);

        // A second dialog is shown; `calls` keeps the first entry, so the expected list grows in
        // order.
        PermissionHelper.showConfirmDialog(this, activity, "需要相机权限");
        click(shown("需要相机权限"), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("proceed", "cancel"), calls);
    }

    @Test
    public void storageDialogToastsWhenCancelled() {
        // Argument 1 selects the storage prompt, whose message comes from the permission_storage
        // string resource.
        PermissionHelper.showStoragePermissionDialog(activity, 1);
        click(shown(activity.getString(R.string.permission_storage)), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("保存失败，请检查存储权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneDialogOpensTheAppSettingsPage() {
        // Argument 2 makes the same method show the phone-call prompt instead.
        PermissionHelper.showStoragePermissionDialog(activity, 2);
        click(shown("拨打号码需要电话权限"), DialogInterface.BUTTON_POSITIVE);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Settings is opened for a result under code 131.
        assertEquals(131, started.requestCode);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started.intent.getAction());
        // The data URI names this app's own package, so the details page opened is this app's.
        assertEquals("package:com.pelvetec.forum", started.intent.getDataString());
        // Confirming leads to settings only; the cancel toast is not shown.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
