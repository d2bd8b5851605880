package com.pelvetec.forum.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The base of every home tab; its arguments hold the tab's classType, position and isNative.
 */
public class BaseHomeFragment extends Fragment {
    /**
     * Replaces any earlier arguments, and returns the fragment as its own type for chaining.
     */
    public static <T extends BaseHomeFragment> T withArguments(T fragment, int classType, int position, boolean isNative) {
        Bundle bundle = new Bundle();
        bundle.putInt("classType", classType);
        bundle.putInt("position", position);
        bundle.putBoolean("isNative", isNative);
        fragment.setArguments(bundle);
        return fragment;
    }
}
