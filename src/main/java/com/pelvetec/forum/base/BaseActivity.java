/*
 * Base activity whose onCreate stores the activity as mContext, then calls initStatusBar before
 * initLayout, so status-bar setup runs before any content is set. It also offers an opt-in
 * left-edge swipe that closes the screen, and a switch for dark status-bar icons.
 */
package com.pelvetec.forum.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base screen: each screen sets its status bar in initStatusBar and its content in
 * initLayout.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context mContext;
    public boolean slideBack;
    /**
     * Raw x where the current touch began near the left edge, or -1 when it began elsewhere.
     */
    public float downX = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initStatusBar();
        initLayout(savedInstanceState);
    }

    public abstract void initStatusBar();

    public abstract void initLayout(Bundle savedInstanceState);

    /**
     * A swipe to the right that starts at the screen's left edge closes the screen.
     */
    public void setSlideBack() {
        slideBack = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (slideBack) {
            float density = getResources().getDisplayMetrics().density;
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // A down within 24dp of the left edge (72 pixels at density 3) records its x. Any
                // other down resets the value to -1.
                downX = ev.getRawX() < 24 * density ? ev.getRawX() : -1;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && downX >= 0 && ev.getRawX() - downX > 100 * density) {
                // An up more than 100dp (300 pixels at density 3) to the right of an edge down
                // finishes the screen. It also consumes the up, so the views never receive it.
                finish();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setStatusBarIconDark(boolean dark) {
        View decorView = getWindow().getDecorView();
        // Changes only the light-status-bar flag and keeps the other system UI flags; when the
        // flag is set, the icons draw dark.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
