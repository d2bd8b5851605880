/*
 * Lets the user crop an image file named by the "path" extra and saves the crop to a file whose
 * path is handed back through MyApplication's selected-image list. onCreate first asks for storage
 * read and write permission; only when it is granted is the image decoded within the screen size
 * into croppedBitmap and shown in the ClipImageLayout. A refusal leads either to a settings dialog
 * or to a toast, and the screen then has no image. Pressing OK crops, saves, sets RESULT_OK and
 * finishes; the back control just finishes.
 */
package com.pelvetec.forum.activity.My;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvetec.forum.MyApplication;
import com.pelvetec.forum.R;
import com.pelvetec.forum.activity.My.view.ClipImageLayout;
import com.pelvetec.forum.base.BaseActivity;

import app.common.util.AppHolder;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import lib.app.core.config.PathConstants;
import lib.app.core.util.BitmapUtils;
import lib.app.core.util.CommonUtils;
import lib.app.core.util.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 图片切割界面
 */

public class CropImageActivity extends BaseActivity {

    /**
     * Crop surface; bound in initLayout and read in cropAndSave.
     */
    @BindView(R.id.id_clipImageLayout)
    public ClipImageLayout mClipImageLayout;
    /**
     * Holds the decoded source image after loading, then is replaced by the clipped image in
     * cropAndSave.
     */
    public Bitmap croppedBitmap;

    @Override
    public void initLayout(Bundle savedInstanceState) {
        // Binding must follow setContentView, since it finds the views in the content just set.
        setContentView(R.layout.activity_crop_image);
        ButterKnife.bind(this); //绑定ButterKnife
    }


    @Override
    public void initStatusBar() {
        setStatusBarIconDark(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing is loaded until the permission result arrives, so the layout starts empty.
        requestStoragePermissionAndLoad();
    }

    public final void requestStoragePermissionAndLoad() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> data, RequestExecutor callback) {
                        showRationaleDialog(callback);
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        String path = getIntent().getStringExtra("path");
                        final ProgressDialog dialog = new ProgressDialog(CropImageActivity.this);
                        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        dialog.setMessage("正在加载图片");
                        dialog.show();
                        // Decoding is bounded by the screen width and height, which keeps the
                        // bitmap near display size.
                        croppedBitmap = ImageUtils.decodeFile(path, CommonUtils.getScreenWidth(CropImageActivity.this), CommonUtils.getScreenHeight(CropImageActivity.this));
                        mClipImageLayout.setImageBitmap(croppedBitmap);
                        dialog.dismiss();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // hasAlwaysDeniedPermission is true when the user has blocked further
                        // prompts, so only the system settings page can grant it; otherwise a
                        // toast is shown.
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, data)) {
                            showPermissionDialog();
                        } else {
                            Toast.makeText(CropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .start();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 点击确定时裁剪保存后关闭页面，点击返回时直接关闭页面
     *
     * @param view 被点击的控件
     */
    @OnClick({R.id.btn_ok, R.id.rl_finish})
    public void onClick(View view) {
        // btn_ok deliberately has no break: after cropAndSave, finish runs too. If the crop was
        // null or saving failed, no result was set, so the caller gets the default
        // RESULT_CANCELED.
        switch (view.getId()) {
            case R.id.btn_ok:
                cropAndSave();
                // 保存后继续关闭页面
            case R.id.rl_finish:
                finish();
                break;
        }
    }


    /**
     * 保存剪切后的图片，并返回
     */
    public final void cropAndSave() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("正在裁剪照片...");
        dialog.show();
        // A null clip skips saving entirely and only the dialog is dismissed.
        croppedBitmap = mClipImageLayout.getClippedBitmap();
        if (croppedBitmap != null) {
            try {
                // The target file is chosen in order: isZxing true gives zxingPath; otherwise
                // isPhoto equal to "photo" gives a new timestamped file; anything else gives
                // defaultFilePath.
                boolean isZxing = getIntent().getBooleanExtra("isZxing", false);
                String isPhoto = getIntent().getStringExtra("isPhoto");

                File file;
                if (isZxing) {
                    file = new File(PathConstants.zxingPath);
                } else {
                    if ("photo".equals(isPhoto)) {
                        // The path is rootDir + the app_name_pinyin string + separator + current
                        // millis + ".jpg", e.g. rootDir "/r/", name "app", millis 1000 gives
                        // "/r/app/1000.jpg". It is also written into the static photoPath for
                        // other code to read.
                        PathConstants.photoPath = PathConstants.rootDir + AppHolder.getAppContext().getResources().getString(R.string.app_name_pinyin) + File.separator + System.currentTimeMillis() + ".jpg";
                        file = new File(PathConstants.photoPath);
                        // Creates the containing folder, since the timestamped file lies one level
                        // below rootDir.
                        CommonUtils.createDir(PathConstants.rootDir + AppHolder.getAppContext().getResources().getString(R.string.app_name_pinyin) + File.separator);
                    } else {
                        file = new File(PathConstants.defaultFilePath);
                    }
                }
                // Clears the target path before writing: mkdirs runs if nothing is there, anything
                // that then exists is deleted, and createNewFile runs only in the else branch. Any
                // exception is ignored, so a real write problem surfaces from saveBitmap instead.
                try {
                    if (!file.exists())
                        file.mkdirs();
                    if (file.exists())
                        file.delete();
                    else
                        file.createNewFile();
                } catch (Exception e) {
                }
                //不管三七二十一先直接清空list再把当前图片路径放进去吧-。-
                MyApplication.getmSeletedImg().clear();
                // After this the list holds exactly one entry, so anything reading it after
                // RESULT_OK sees only this crop.
                MyApplication.getmSeletedImg().add(file.getAbsolutePath());
                // An IOException from saving skips setResult and lands in the catch below.
                BitmapUtils.saveBitmap(croppedBitmap, file, 90);
                setResult(Activity.RESULT_OK);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "裁剪图片失败", Toast.LENGTH_SHORT).show();
            }
        }
        // Reached on success, on failure and on a null clip alike, so the dialog never stays open.
        dialog.dismiss();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the last bitmap.
        croppedBitmap = null;
    }

    /**
     * Uses mkdir, so only the last path level is created and its parent must already exist; any
     * exception is swallowed.
     */
    public static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {

        }
    }

    /**
     * The dialog cannot be cancelled from outside, so the user must pick a button: OK calls
     * execute to continue the request, Cancel calls cancel and shows a toast.
     */
    public final void showRationaleDialog(final RequestExecutor callback) {
        new AlertDialog.Builder(mContext, R.style.Translucent_NoTitle)
                .setMessage(getString(R.string.permission_write_external_storage))
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callback.execute();
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callback.cancel();
                        dialogInterface.dismiss();
                        Toast.makeText(CropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                    }
                })
                .create()
                .show();
    }

    //存储权限弹窗
    public final void showPermissionDialog() {
        // Shown after a permanent refusal; the positive button opens the app's permission settings
        // via AndPermission with request code 1.
        new AlertDialog.Builder(mContext, R.style.Translucent_NoTitle)
                .setMessage("上传头像需要存储权限。请去设置中开启手机存储权限以正常使用app")
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        AndPermission.with(mContext).runtime().setting().start(1);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Toast.makeText(CropImageActivity.this, "没有权限将无法进行下一步操作", Toast.LENGTH_LONG).show();
                    }
                })
                .create()
                .show();
    }
}
