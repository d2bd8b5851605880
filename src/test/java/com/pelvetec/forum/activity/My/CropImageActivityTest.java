/*
 * Tests CropImageActivity with native graphics on a 1200×800 JPEG that shades from black on the
 * left to red on the right. The screen gets storage permission through AndPermission before it
 * shows the image, so `loaded` waits until the clip layout holds a bitmap. OK saves the framed
 * part to a path chosen by the intent's extras and leaves that path as the only entry of the
 * shared selected-image list; back saves nothing. The refusal test drives AndPermission's bridge
 * activity by hand to deliver denials and then checks both follow-up dialogs.
 */
package com.pelvetec.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.renvovex.LocationTest.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;

import com.pelvetec.forum.MyApplication;
import com.pelvetec.forum.activity.My.view.ClipImageLayout;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import androidx.appcompat.app.AlertDialog;

import lib.app.core.config.PathConstants;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageActivityTest {
    public File image;

    /**
     * Both storage permissions are granted or denied together in these tests.
     */
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void makeImage() throws Exception {
        // Granted by default so each open loads the image at once; the refusal test denies them
        // again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Bitmap bitmap = Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // Red rises with x, so the redness of the saved crop shows which horizontal part of the
        // image was framed.
        paint.setShader(new LinearGradient(0, 0, 1200, 0, 0xff000000, 0xffff0000, Shader.TileMode.CLAMP));
        new Canvas(bitmap).drawPaint(paint);
        // The same file is rewritten before every test.
        image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "try.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    /**
     * The value may be a String or a Boolean; a null value adds no extra, which selects the
     * default save path.
     */
    public CropImageActivity open(String extra, Object value) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class).putExtra("path", image.getPath());
        if (value instanceof String) {
            intent.putExtra(extra, (String) value);
        } else if (value != null) {
            intent.putExtra(extra, (Boolean) value);
        }
        return loaded(Robolectric.buildActivity(CropImageActivity.class, intent).setup().get());
    }

    /**
     * AndPermission calls onGranted through an AsyncTask.
     */
    public static CropImageActivity loaded(CropImageActivity activity) throws Exception {
        idleUntil(() -> activity.mClipImageLayout.bitmap != null);
        return activity;
    }

    /**
     * ButterKnife's debouncing re-enables clicks in a task on the main looper.
     */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends one down, move and up sequence that moves only horizontally by dx, starting at the
     * view's centre so it lands on the image inside the frame.
     */
    public static void drag(ClipImageLayout view, float dx) {
        long time = SystemClock.uptimeMillis();
        // Coordinates are relative to the view, as dispatchTouchEvent expects.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    public static Bitmap saved() {
        // Exactly one entry even after earlier saves, so each save replaces the list's contents
        // rather than adding to it.
        assertEquals(1, MyApplication.getmSeletedImg().size());
        return BitmapFactory.decodeFile(MyApplication.getmSeletedImg().get(0));
    }

    @Test
    public void clipsTheFramedPartAndSavesIt() throws Exception {
        CropImageActivity activity = open("isPhoto", "photo");
        Bitmap shown = activity.mClipImageLayout.bitmap;
        // The shown bitmap is scaled to fit the screen width and keeps the 3:2 ratio of 1200×800,
        // so 3 × height equals 2 × width.
        assertTrue(shown.getWidth() <= activity.getResources().getDisplayMetrics().widthPixels);
        assertEquals(3 * shown.getHeight(), 2 * shown.getWidth());
        click(activity, com.pelvetec.forum.R.id.btn_ok);

        // Photo saves go into the root directory plus the app_name_pinyin string.
        String dir = PathConstants.rootDir + activity.getString(com.pelvetec.forum.R.string.app_name_pinyin) + File.separator;
        assertEquals(PathConstants.photoPath, MyApplication.getmSeletedImg().get(0));
        // The file name there is made of digits followed by .jpg.
        assertTrue(PathConstants.photoPath.matches(java.util.regex.Pattern.quote(dir) + "\\d+\\.jpg"));
        Bitmap centred = saved();
        // The frame is square and the image just covers it: its whole height, centred.
        assertEquals(shown.getHeight(), centred.getWidth());
        assertEquals(shown.getHeight(), centred.getHeight());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        activity = open("isPhoto", "photo");
        drag(activity.mClipImageLayout, 40);
        click(activity, com.pelvetec.forum.R.id.btn_ok);
        Bitmap dragged = saved();
        // Both crops have the same size, so the same centre pixel can be compared.
        int x = centred.getWidth() / 2, y = centred.getHeight() / 2;
        // Moving the image right brings its darker left part into the frame.
        assertTrue(Color.red(dragged.getPixel(x, y)) < Color.red(centred.getPixel(x, y)) - 10);
    }

    @Test
    public void savesWhereTheExtrasSayAndBackSavesNothing() throws Exception {
        // isZxing set to true sends the saved crop to the zxing path, and the file is really
        // written.
        CropImageActivity activity = open("isZxing", true);
        click(activity, com.pelvetec.forum.R.id.btn_ok);
        assertEquals(PathConstants.zxingPath, MyApplication.getmSeletedImg().get(0));
        assertTrue(new File(PathConstants.zxingPath).isFile());

        // With no extra, the crop goes to the default path.
        activity = open(null, null);
        click(activity, com.pelvetec.forum.R.id.btn_ok);
        assertEquals(PathConstants.defaultFilePath, MyApplication.getmSeletedImg().get(0));
        assertNotNull(saved());

        // Cleared so the back case can show that nothing was added.
        MyApplication.getmSeletedImg().clear();
        activity = open("isPhoto", "photo");
        click(activity, com.pelvetec.forum.R.id.rl_finish);
        assertTrue(activity.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(MyApplication.getmSeletedImg().isEmpty());
        // The photo directory does not exist, so going back wrote nothing there.
        assertFalse(new File(PathConstants.rootDir + activity.getString(com.pelvetec.forum.R.string.app_name_pinyin)).exists());
    }

    /**
     * Clicks are delivered through the dialog's Handler, so idling runs the listener before the
     * test checks its effect.
     */
    public static void pressDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusalToastsOrLeadsToTheSettings() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class).putExtra("path", image.getPath());
        // Setup starts the permission request, which reaches the application as a started
        // activity.
        ActivityController<CropImageActivity> crop = Robolectric.buildActivity(CropImageActivity.class, intent).setup();
        // AndPermission asks through its BridgeActivity, started from another thread.
        Intent[] bridgeIntent = new Intent[1];
        // The one-element array lets the lambda hand the captured intent back to the test.
        idleUntil(() -> (bridgeIntent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Pausing the crop screen before building the bridge gives the order a real switch between
        // screens would have.
        crop.pause();
        ActivityController<BridgeActivity> bridge = Robolectric.buildActivity(BridgeActivity.class, bridgeIntent[0]).setup();
        PermissionsRequest asked = shadowOf(bridge.get()).getLastRequestedPermission();
        // Delivers a denial for both storage permissions directly to the bridge, as the system
        // would.
        bridge.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        bridge.pause();
        // The bridge leaves and the crop screen resumes, the order in which AndPermission reports
        // the result.
        crop.resume();
        bridge.stop().destroy();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // Refused for good: the dialog leads to the app's settings.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(crop.get()).getNextStartedActivityForResult().intent.getAction());
        // After a refusal the crop screen never loads its image.
        assertNull(crop.get().mClipImageLayout.bitmap);

        // Refused before: the rationale comes first, and cancelling it toasts.
        for (String permission : STORAGE) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        crop = Robolectric.buildActivity(CropImageActivity.class, intent).setup();
        // The earlier dialog was closed by its button, so this waits for the rationale shown by
        // the new screen.
        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        // Cancelling the rationale leads to this toast and nothing is loaded.
        assertEquals("没有权限将无法进行下一步操作", ShadowToast.getTextOfLatestToast());
        assertNull(crop.get().mClipImageLayout.bitmap);
    }
}
