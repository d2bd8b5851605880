/*
 * A themed dialog that inflates dialog_confirm and shows a message with a confirm and a cancel
 * button. The constructor finds the three views, so showMessage can set all three texts and show
 * the dialog in one step. Click handling is left to callers, who reach the buttons through the two
 * getters.
 */
package app.renvovex.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.pelvetec.forum.R;

/**
 * A message with a confirm and a cancel button.
 */
public class ConfirmDialog extends Dialog {
    public TextView tv_message;
    public Button btn_confirm;
    public Button btn_cancel;

    public ConfirmDialog(Context context) {
        // Without an explicit theme, the dialog uses the app's DialogTheme style.
        this(context, R.style.DialogTheme);
    }

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_confirm);
        tv_message = findViewById(R.id.tv_message);
        btn_confirm = findViewById(R.id.btn_confirm);
        btn_cancel = findViewById(R.id.btn_cancel);
    }

    public void showMessage(String msg, String confirmText, String cancelText) {
        tv_message.setText(msg);
        btn_confirm.setText(confirmText);
        btn_cancel.setText(cancelText);
        show();
    }

    public Button getConfirmButton() {
        return btn_confirm;
    }

    public Button getCancelButton() {
        return btn_cancel;
    }
}
