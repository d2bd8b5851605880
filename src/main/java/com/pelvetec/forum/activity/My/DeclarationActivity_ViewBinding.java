/*
 * Binds the declaration screen's rl_finish control as both a LinearLayout field and a click
 * target, plus its EditText and counter fields. Clicks on rl_finish go through a debouncing
 * listener to the activity's onClick(View); unbind clears the fields and that listener, and may
 * run only once.
 */
package com.pelvetec.forum.activity.My;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelvetec.forum.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * DeclarationActivity_ViewBinding
 *
 */
public class DeclarationActivity_ViewBinding implements Unbinder {
    public DeclarationActivity target;

    /**
     * Kept so unbind can remove the listener after the activity field is nulled.
     */
    public View rlFinishView;

    @UiThread
    public DeclarationActivity_ViewBinding(final DeclarationActivity activity, View source) {
        this.target = activity;

        View view;
        // One lookup serves both the field and the click binding, so the id is checked once.
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        activity.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", LinearLayout.class);
        rlFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // Fails at bind time if the id is missing or the view is not an EditText.
        activity.et_declaration = Utils.findRequiredViewAsType(source, R.id.et_declaration, "field 'et_declaration'", EditText.class);
        activity.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeclarationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any repeat unbind throw at the check above.
        this.target = null;

        target.rl_finish = null;
        target.et_declaration = null;
        target.tv_count = null;

        // Removes the listener, which holds the activity, so the view no longer keeps it alive.
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
    }
}
