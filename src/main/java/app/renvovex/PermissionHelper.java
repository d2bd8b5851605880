/*
 * Checks and requests Android runtime permissions for location, camera and microphone, either from
 * an Activity or through a Fragment so the result comes back to that Fragment. Each check returns
 * true at once when the permission is held. Otherwise it starts an asynchronous request, first
 * showing a non-cancelable rationale dialog when the system asks for one, and returns false, so
 * callers must wait for the permission result. requestLocation goes through PermissionManager and
 * a BaiduLocator and reports through LocationCallback, falling back to a dialog that opens system
 * settings. Two further dialogs confirm a pending action or lead to the permission settings
 * screen.
 */
package app.renvovex;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.baidu.location.LocationClient;
import com.pelvetec.forum.R;
import com.pelvetec.forum.entity.BaiduEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import java.util.List;

import app.renvovex.core.ui.ConfirmDialog;
import app.common.util.AppHolder;
import app.common.util.DebugLog;
import app.common.util.prefs.PrefsManager;
import app.support.permission.PermissionAction;
import app.support.permission.PermissionCallback;
import app.support.permission.PermissionManager;

/**
 * 获取权限管理类
 */
public class PermissionHelper {
    /**
     * Requests location with the fixed request code 124. The activity's onRequestPermissionsResult
     * must match that code to see the answer.
     */
    public static boolean checkGpsPermission(final Activity activity) {
        DebugLog.print("checkPermission", "checkGpsPermission");
        // Returning false here means the request is still pending, not that the user refused for
        // good.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            // When a rationale is due, the request waits until the user taps the dialog's button.
            // The dialog cannot be cancelled, so that button is the only way to close it.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder normalDialog = new AlertDialog.Builder(activity).setTitle("权限申请").setMessage("位置共享、附近的人、搜索等需要位置信息").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 124);
                    }
                });
                normalDialog.setCancelable(false);
                normalDialog.create();
                // 显示
                normalDialog.show();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 124);
            }
            // This log line is written in both branches, before the user has answered.
            DebugLog.print("checkPermission", "没有获取到checkGpsPermissionGPS权限");
            return false;
        } else {
            DebugLog.print("checkPermission", "获取到了checkGpsPermissionGPS权限");

            return true;
        }
    }

    /**
     * Same flow as the single-argument overload, but the caller chooses the request code used both
     * in the dialog's request and in the direct request.
     */
    public static boolean checkGpsPermission(Activity activity, int requestCode) {
        DebugLog.print("checkPermission", "checkGpsPermission");
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder normalDialog = new AlertDialog.Builder(activity).setTitle("权限申请").setMessage("位置共享、附近的人、搜索等需要位置信息").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);
                    }
                });
                normalDialog.setCancelable(false);
                normalDialog.create();
                // 显示
                normalDialog.show();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);
            }
            DebugLog.print("checkPermission", "没有获取到checkGpsPermissionGPS权限");
            return false;
        } else {
            DebugLog.print("checkPermission", "获取到了checkGpsPermissionGPS权限");

            return true;
        }
    }

    /**
     * gps权限
     */
    public static boolean checkGpsPermission(Context activity, final Fragment mFragment) {
        // Fragment variant: the rationale check and the request both go through the Fragment, so
        // the answer with code 124 arrives in the Fragment's onRequestPermissionsResult. The
        // Context serves only for the permission check and for building the dialog.
        DebugLog.print("checkPermission", "checkGpsPermission");
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            if (mFragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder normalDialog = new AlertDialog.Builder(activity).setTitle("权限申请").setMessage("位置共享、附近的人、搜索等需要位置信息").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mFragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 124);
                    }
                });
                normalDialog.setCancelable(false);
                normalDialog.create();
                // 显示
                normalDialog.show();
            } else {
                mFragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 124);
            }
            return false;
        } else {

            return true;
        }
    }

    /**
     * gps权限
     */
    public static boolean checkGpsPermissionIfNeeded(Context activity, final Fragment mFragment) {
        DebugLog.print("checkPermission", "checkGpsPermission");
        // A stored "loactionResult" flag of true makes this return true without asking, even while
        // the permission is denied.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED && !PrefsManager.getInstance().getBoolean("loactionResult", false)) {
            if (mFragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // The rationale dialog appears at most once, because showing it sets
                // "shouldRequestHomeGpsPermission" to false. After that, calls in the rationale
                // case neither show a dialog nor request, and simply return false.
                if (PrefsManager.getInstance().getBoolean("shouldRequestHomeGpsPermission", true)) {
                    AlertDialog.Builder normalDialog = new AlertDialog.Builder(activity).setTitle("权限申请").setMessage("位置共享、附近的人、搜索等需要位置信息").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mFragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 124);
                        }
                    });
                    normalDialog.setCancelable(false);
                    normalDialog.create();
                    // 显示
                    normalDialog.show();
                    PrefsManager.getInstance().putBoolean("shouldRequestHomeGpsPermission", false);
                }
            } else {
                // Without a rationale, the request is made again on every call.
                mFragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 124);
            }
            return false;
        } else {

            return true;
        }
    }

    /**
     * Camera check with request code 125. The rationale text starts with the name returned by
     * ConfigHelper.getPaiName.
     */
    public static boolean checkCameraPermission(Activity activity) {
        DebugLog.print("checkPermission", "checkCameraPermission");
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                AlertDialog.Builder normalDialog = new AlertDialog.Builder(activity).setTitle("权限申请").setMessage(ConfigHelper.getPaiName(activity) + "拍照、发布、聊天视频等需要相机权限").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 125);
                    }
                });
                normalDialog.setCancelable(false);
                normalDialog.create();
                // 显示
                normalDialog.show();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 125);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Fragment form of the camera check. The result with code 125 goes to the Fragment, and the
     * Context is used only for the check, the dialog and the rationale text.
     */
    public static boolean checkCameraPermission(Context activity, final Fragment mFragment) {
        DebugLog.print("checkPermission", "checkCameraPermission");
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            if (mFragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                AlertDialog.Builder normalDialog = new AlertDialog.Builder(activity).setTitle("权限申请").setMessage(ConfigHelper.getPaiName(activity) + "拍照、发布、聊天视频等需要相机权限").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mFragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 125);
                    }
                });
                normalDialog.setCancelable(false);
                normalDialog.create();
                // 显示
                normalDialog.show();
            } else {
                mFragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 125);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Microphone check through the Fragment with request code 126. Its flow matches the other
     * Fragment checks.
     */
    public static boolean checkVoicePermission(Context activity, Fragment mFragment) {
        DebugLog.print("checkPermission", "checkVoicePermission");
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
            if (mFragment.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                AlertDialog.Builder normalDialog = new AlertDialog.Builder(activity).setTitle("权限申请").setMessage("聊天视频通话、语音通话等需要麦克风权限").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mFragment.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 126);
                    }
                });
                normalDialog.setCancelable(false);
                normalDialog.create();
                // 显示
                normalDialog.show();
            } else {
                mFragment.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 126);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Activity form of the microphone check, also using request code 126.
     */
    public static boolean checkVoicePermission(Activity activity) {
        DebugLog.print("checkPermission", "checkVoicePermission");
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
                AlertDialog.Builder normalDialog = new AlertDialog.Builder(activity).setTitle("权限申请").setMessage("聊天视频通话、语音通话等需要麦克风权限").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 126);
                    }
                });
                normalDialog.setCancelable(false);
                normalDialog.create();
                // 显示
                normalDialog.show();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 126);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * getData receives a usable fix. noPermission covers both a refused permission and any failed
     * fix, so the two cannot be told apart.
     */
    public interface LocationCallback {
        void getData(BaiduEntity entity);

        void noPermission();
    }

    /**
     * Asks for fine location on the current activity through PermissionManager. The callback is
     * reached only from the grant or deny handlers below.
     */
    public static void requestLocation(LocationCallback locationCallback) {
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        PermissionManager.with(AppHolder.getCurrentActivity()).request().permission(permissions).onGranted(new PermissionAction<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                // Location starts only when every requested permission is in the granted list.
                // With one permission requested, the list must hold exactly one entry.
                if (data.size() == permissions.length) {
                    BaiduLocator locator = new BaiduLocator();
                    // Each request creates a new LocationClient on the application context.
                    locator.startLocation(new LocationClient(AppHolder.getAppContext()), new BaiduLocator.LocationListener() {
                        @Override
                        public void response(BaiduEntity baiduEntity) {
                            try {
                                // Stopping on the first response means each request delivers a
                                // single fix.
                                locator.stopLocation();
                                //61/161 gps 正常
                                if (baiduEntity.getErrorCode() == 61 || baiduEntity.getErrorCode() == 161) {
                                    locationCallback.getData(baiduEntity);
                                } else {
                                    // Any other error code is reported as noPermission and
                                    // followed by the settings dialog, the same handling as a
                                    // refused permission.
                                    locationCallback.noPermission();
                                    getSettingsDialog().showMessage("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                                }
                            } catch (Exception e) {
                                // An exception thrown by the callback or the dialog is only
                                // printed, and the caller gets no further notice.
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    //请检查是否开启GPS或Wifi及地理位置权限
                    locationCallback.noPermission();
                    getSettingsDialog().showMessage("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                }
            }
        }).onDenied(new PermissionAction<List<String>>() {
            // On denial the caller gets noPermission and the settings dialog is shown.
            @Override
            public void onAction(List<String> data) {
                locationCallback.noPermission();
                getSettingsDialog().showMessage("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
            }
        }).start();
    }

    /**
     * Returns a new dialog from buildSettingsDialog on each call. Callers here display it through
     * showMessage.
     */
    public static ConfirmDialog getSettingsDialog() {
        return buildSettingsDialog();
    }

    public static ConfirmDialog buildSettingsDialog() {
        // Built on the current activity, so a foreground activity must exist when this runs.
        final ConfirmDialog dialog = new ConfirmDialog(AppHolder.getCurrentActivity(), R.style.DialogTheme);
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Opens the general system Settings screen rather than this app's own details
                // page.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                AppHolder.getCurrentActivity().startActivity(intent);
            }
        });
        return dialog;
    }

    /**
     * Non-cancelable dialog that hands the choice to the PermissionCallback. Confirm calls proceed
     * and cancel calls cancel, each before the dialog is dismissed.
     */
    public static void showConfirmDialog(final PermissionCallback callback, Context context, String msg) {
        new androidx.appcompat.app.AlertDialog.Builder(context, R.style.Translucent_NoTitle).setMessage(msg).setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.proceed();
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.cancel();
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Shared array holding only the external storage write permission.
     */
    public static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * permissionType 1 selects the storage text and 2 the phone call text. Any other value leaves
     * the message empty and shows no toast on cancel.
     */
    public static void showStoragePermissionDialog(final Context context, final int permissionType) {
        String msg = "";
        if (permissionType == 1) {
            msg = context.getString(R.string.permission_storage);
        } else if (permissionType == 2) {
            msg = "拨打号码需要电话权限";
        }
        new androidx.appcompat.app.AlertDialog.Builder(context, R.style.Translucent_NoTitle).setMessage(msg).setCancelable(false).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Opens the permission settings page through PermissionManager with request code
                // 131, so the caller can match the returning result against it.
                PermissionManager.withSource(context).request().setting().start(131);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The cancel toast tells the user why the action did not happen, using the same
                // type switch as the message.
                if (permissionType == 1) {
                    Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                } else if (permissionType == 2) {
                    Toast.makeText(context, "没有拨打电话权限", Toast.LENGTH_SHORT).show();
                }
            }
        }).create().show();
    }
}
