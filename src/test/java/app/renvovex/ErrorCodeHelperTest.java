/*
 * Exercises ErrorCodeHelper.handleErrorCode on a live FragmentActivity. Code 80002 returns true
 * and shows the message as a toast. Code 80001 returns true and shows a ConfirmDialog with the
 * message; its confirm button starts BlackListActivity and dismisses the dialog. Code 80001 with
 * an empty message still returns true but shows nothing, and an unknown code such as 500 returns
 * false.
 */
package app.renvovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.pelvetec.forum.activity.My.BlackListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.renvovex.core.ui.ConfirmDialog;

@RunWith(RobolectricTestRunner.class)
public class ErrorCodeHelperTest {
    /**
     * Each test instance builds and fully starts its own activity for the helper to show UI on.
     */
    public FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void forbiddenCodeToastsTheMessage() {
        assertTrue(ErrorCodeHelper.handleErrorCode(activity, 80002, "账号已禁言"));
        assertEquals("账号已禁言", ShadowToast.getTextOfLatestToast());
        // The forbidden code must produce only a toast and no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void blacklistCodeOpensTheBlackListFromTheDialog() {
        assertTrue(ErrorCodeHelper.handleErrorCode(activity, 80001, "你已被对方拉黑"));
        // The cast assumes the helper's latest dialog is a ConfirmDialog; any other type fails
        // with a ClassCastException.
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("你已被对方拉黑", dialog.tv_message.getText().toString());
        // The button labels come from the helper, not from the dialog's defaults.
        assertEquals("去设置", dialog.getConfirmButton().getText().toString());
        assertEquals("取消", dialog.getCancelButton().getText().toString());

        dialog.getConfirmButton().performClick();
        // The start is recorded on the activity's shadow, so the launch can be read back without
        // running BlackListActivity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlackListActivity.class.getName(), started.getComponent().getClassName());
        // Confirming both starts the activity and dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyBlacklistMessageAndOtherCodesShowNothing() {
        // true means the code counts as handled even though the empty message suppresses the
        // dialog.
        assertTrue(ErrorCodeHelper.handleErrorCode(activity, 80001, ""));
        assertFalse(ErrorCodeHelper.handleErrorCode(activity, 500, "服务器错误"));
        // Robolectric resets its dialog and toast records between tests, so null here means this
        // test showed neither.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
