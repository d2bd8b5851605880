/*
 * Binds the crop screen's ClipImageLayout field and sends clicks on the OK button and the back
 * control to the activity's onClick(View). Neither clickable view has an activity field, so this
 * binding keeps both to remove their listeners in unbind, which may run once.
 */
package com.pelvetec.forum.activity.My;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelvetec.forum.R;
import com.pelvetec.forum.activity.My.view.ClipImageLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * CropImageActivity_ViewBinding
 *
 */
public class CropImageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes any later unbind throw.
     */
    public CropImageActivity target;

    public View rlFinishView;
    /**
     * Stored here because the activity keeps no field for btn_ok.
     */
    public View btnOkView;

    @UiThread
    public CropImageActivity_ViewBinding(final CropImageActivity activity, View source) {
        this.target = activity;

        View view;
        // Fails at bind time if the id is missing or the view is not a ClipImageLayout.
        activity.mClipImageLayout = Utils.findRequiredViewAsType(source, R.id.id_clipImageLayout, "field 'mClipImageLayout'", ClipImageLayout.class);
        // The description names only the method because there is no field to fill.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        rlFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CropImageActivity target = this.target;
        // A second call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClipImageLayout = null;

        // Removing listeners releases the anonymous listeners, which hold the activity.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
    }
}
