package com.pelvetec.forum.activity.My;

import android.os.Bundle;

import com.pelvetec.forum.base.BaseActivity;

/**
 * 黑名单界面: its title comes from the manifest.
 */
public class BlackListActivity extends BaseActivity {
    /**
     * Both hooks are empty, so this screen sets no layout and no status bar style.
     */
    @Override
    public void initStatusBar() {
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
    }
}
