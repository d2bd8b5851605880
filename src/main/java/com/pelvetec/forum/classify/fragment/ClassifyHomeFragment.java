/*
 * Builds the tab from a bundle the caller passes in, adding an isHome flag. That same bundle is
 * changed and becomes the fragment's arguments.
 */
package com.pelvetec.forum.classify.fragment;

import android.os.Bundle;

import com.pelvetec.forum.base.BaseHomeFragment;

public class ClassifyHomeFragment extends BaseHomeFragment {
    public static ClassifyHomeFragment newInstance(Bundle bundle, boolean isHome) {
        ClassifyHomeFragment fragment = new ClassifyHomeFragment();
        bundle.putBoolean("isHome", isHome);
        fragment.setArguments(bundle);
        return fragment;
    }
}
