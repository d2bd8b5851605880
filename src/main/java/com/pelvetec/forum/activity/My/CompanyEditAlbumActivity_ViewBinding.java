/*
 * Looks up each view the album-editing screen needs in source, stores it in the matching field of
 * the activity, and sends clicks from four views to the activity's single onClick(View). The
 * constructor keeps every clickable view in a field of this binding, so unbind can later detach
 * its listener even where the activity has no field for it. unbind is the only teardown step and
 * may run once: it drops the target first, nulls the activity's view fields, then removes each
 * listener. Clicks go through DebouncingOnClickListener, which filters rapid repeat taps before
 * onClick runs.
 */
package com.pelvetec.forum.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelvetec.forum.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompanyEditAlbumActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what makes a second unbind throw.
     */
    public CompanyEditAlbumActivity target;

    /**
     * Kept here rather than read back from the activity, because rl_finish has no activity field
     * and unbind needs all four views.
     */
    public View btnSaveView;
    public View llAddView;
    public View rlFinishView;
    public View tvRightView;

    @UiThread
    public CompanyEditAlbumActivity_ViewBinding(final CompanyEditAlbumActivity activity, View source) {
        this.target = activity;

        View view;
        // findRequiredViewAsType fails at bind time if the id is absent from the layout or the
        // view is not a TextView, rather than leaving a null field to crash later.
        activity.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        activity.rv_album = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rv_album'", RecyclerView.class);
        // The description string is used only in the error message if the view cannot be found.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
        activity.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'onClick'");
        activity.ll_add = Utils.castView(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
        llAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        activity.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // rl_finish is bound only for clicks, so this binding field is the sole reference to it.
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
        CompanyEditAlbumActivity target = this.target;
        // Clearing the target before anything else means a failure partway through still cannot be
        // followed by a second full unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_toolbar_title = null;
        target.rv_album = null;
        target.btn_save = null;
        target.ll_add = null;
        target.tool_bar = null;
        target.tv_right = null;

        // Removing each listener releases the anonymous listener, which holds the activity.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        llAddView.setOnClickListener(null);
        llAddView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
    }
}
