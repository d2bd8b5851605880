/*
 * Tests CompanyEditAlbumActivity through a full edit. The screen opens with two cached JPEG paths
 * in the "album" extra and shows two items. Adding starts a content pick for images, whose result
 * leads to a crop intent; the test runs CropImageActivity for real and feeds its result back,
 * giving three items. In edit mode, clicking an item removes it. Saving returns the remaining
 * paths in order as the "album" result and finishes, while closing finishes with RESULT_CANCELED.
 * The click and loading helpers are shared with CropImageActivityTest.
 */
package com.pelvetec.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.pelvetec.forum.MyApplication;
import com.pelvetec.forum.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CompanyEditAlbumActivityTest {
    /**
     * Writes a real 400×300 JPEG at quality 90 into the cache directory, so both screens can
     * decode the path they are given.
     */
    public static String image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    public static CompanyEditAlbumActivity open(ArrayList<String> album) {
        // putStringArrayListExtra needs an ArrayList, which is why callers wrap Arrays.asList.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyEditAlbumActivity.class).putStringArrayListExtra("album", album);
        return Robolectric.buildActivity(CompanyEditAlbumActivity.class, intent).setup().get();
    }

    public static int shown(CompanyEditAlbumActivity activity) {
        // Idling lets the RecyclerView apply pending updates first; the child count equals the
        // item count only while every item fits on screen, as the few used here do.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.rv_album.getChildCount();
    }

    @Test
    public void addsRemovesAndSavesTheAlbum() throws Exception {
        String first = image("a.jpg"), second = image("b.jpg");
        CompanyEditAlbumActivity activity = open(new ArrayList<>(Arrays.asList(first, second)));
        assertEquals("企业相册", activity.tv_toolbar_title.getText().toString());
        assertEquals(2, shown(activity));

        CropImageActivityTest.click(activity, R.id.ll_add);
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The picked file comes back as a file URI, and the screen responds by starting the crop
        // screen.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(image("picked.jpg")))));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("photo", crop.getStringExtra("isPhoto"));

        // The crop screen, as the user would use it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CropImageActivityTest.STORAGE);
        CropImageActivity cropActivity = CropImageActivityTest.loaded(Robolectric.buildActivity(CropImageActivity.class, crop).setup().get());
        CropImageActivityTest.click(cropActivity, R.id.btn_ok);
        // The crop screen records the path of its output as the first entry of this shared list.
        String cropped = MyApplication.getmSeletedImg().get(0);
        // No data intent is returned, so the album's new item can only come from that shared list.
        shadow.receiveResult(crop, shadowOf(cropActivity).getResultCode(), null);
        assertEquals(3, shown(activity));

        // The right-hand toolbar button switches into edit mode, and its text changes to the done
        // label.
        CropImageActivityTest.click(activity, R.id.tv_right);
        assertEquals("完成", activity.tv_right.getText().toString());
        activity.rv_album.getChildAt(0).performClick();
        assertEquals(2, shown(activity));

        CropImageActivityTest.click(activity, R.id.btn_save);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The first image was removed and the cropped one appended at the end, giving this order.
        assertEquals(Arrays.asList(second, cropped), shadow.getResultIntent().getStringArrayListExtra("album"));
        assertTrue(activity.isFinishing());

        // A fresh screen with the same album, to check that closing returns nothing.
        activity = open(new ArrayList<>(Arrays.asList(first, second)));
        CropImageActivityTest.click(activity, R.id.rl_finish);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
