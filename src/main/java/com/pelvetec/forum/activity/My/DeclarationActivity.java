/*
 * Edits a short declaration text passed in the "DECLARATION" extra and posts it on the application
 * event bus when the user leaves. initLayout fills the EditText and a "(n/60)" counter, treating a
 * missing extra as empty, then attaches a TextWatcher that updates the counter and currentText on
 * each edit. The back key and the rl_finish control both go through submitAndClose, which posts a
 * DeclarationEvent carrying currentText and finishes, so the text is sent even when unchanged.
 */
package com.pelvetec.forum.activity.My;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvetec.forum.MyApplication;
import com.pelvetec.forum.R;
import com.pelvetec.forum.base.BaseActivity;

import app.common.util.DebugLog;
import lib.app.core.event.user.DeclarationEvent;

public class DeclarationActivity extends BaseActivity {
    @BindView(R.id.et_declaration)
    public EditText et_declaration;
    @BindView(R.id.tv_count)
    public TextView tv_count;
    @BindView(R.id.rl_finish)
    public LinearLayout rl_finish;

    /**
     * originalText starts as the incoming text; currentText tracks the editor and is what gets
     * posted.
     */
    public String originalText;
    public String currentText;

    @Override
    public void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_declaration);
        setSlideBack();
        ButterKnife.bind(this); //绑定ButterKnife
        originalText = getIntent().getStringExtra("DECLARATION");
        // Normalising null to "" keeps the length call below and the posted content non-null.
        originalText = originalText == null ? "" : originalText;
        et_declaration.setText(originalText);
        // Counter shows the character count, e.g. "hello" gives "(5/60)".
        tv_count.setText("(" + originalText.length() + "/60)");
        initTextWatcher();
    }

    @Override
    public void initStatusBar() {
    }

    @Override
    public void onBackPressed() {
        // super is not called; finishing happens inside sendDeclaration after the event is posted.
        submitAndClose();
    }

    /**
     * 点击返回时提交内容并关闭页面
     *
     * @param view 被点击的控件
     */
    @OnClick(R.id.rl_finish)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                submitAndClose();
                break;
        }
    }

    public final void initTextWatcher() {
        // Seeding currentText before the listener is attached means leaving without editing posts
        // the original text.
        currentText = et_declaration.getText().toString();
        et_declaration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DebugLog.log(s.toString() + s.toString().length());
                // Uses the full new text length, so pasting or deleting updates the count in one
                // step.
                tv_count.setText("(" + s.toString().length() + "/60)");
            }

            @Override
            public void afterTextChanged(Editable s) {
                currentText = s.toString();
            }
        });
    }

    public final void sendDeclaration() {
        originalText = currentText;
        DeclarationEvent declarationEvent = new DeclarationEvent();
        declarationEvent.setType(10);
        declarationEvent.setContent(currentText);
        // Posted before finish so subscribers get the text while this screen is still closing.
        MyApplication.getBus().post(declarationEvent);
        finish();
    }

    public final void submitAndClose() {
        sendDeclaration();
    }
}
