/*
 * Turns backend error codes into user feedback. handleErrorCode recognises two codes: one shows a
 * toast and the other shows a dialog leading to the blacklist screen. It then tells the caller
 * whether the code was consumed. Both display helpers do nothing when the message is empty.
 */
package app.renvovex;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelvetec.forum.R;
import com.pelvetec.forum.activity.My.BlackListActivity;

import app.renvovex.core.ui.ConfirmDialog;
import app.common.util.StringUtil;

/**
 * 与后台交互错误码解析辅助类
 */
public class ErrorCodeHelper {
    /**
     * Returns false for every code other than 80001 and 80002, so the caller can fall back to its
     * own handling.
     */
    public static boolean handleErrorCode(Context context, int code, String msg) {
        if (code == 80002) {
            showToast(context, msg);
            return true;
        } else if (code == 80001) {
            showBlacklistDialog(context, msg);
            return true;
        }
        return false;
    }

    public static void showBlacklistDialog(final Context context, String msg) {
        // An empty message produces no dialog at all, and no listeners are attached.
        if (!StringUtil.isEmpty(msg)) {
            final ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.showMessage(msg, "去设置", "取消");
            // Both buttons get the same color, so neither stands out as the default choice.
            dialog.getConfirmButton().setTextColor(context.getResources().getColor(R.color.color_0072ff));
            dialog.getCancelButton().setTextColor(context.getResources().getColor(R.color.color_0072ff));

            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The blacklist screen starts from the caller's context before the dialog is
                    // dismissed. With a non-activity context, startActivity follows Android's
                    // rules for launching from such contexts.
                    context.startActivity(new Intent(context, BlackListActivity.class));
                    dialog.dismiss();
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    public static void showToast(Context context, String msg) {
        if (!StringUtil.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
