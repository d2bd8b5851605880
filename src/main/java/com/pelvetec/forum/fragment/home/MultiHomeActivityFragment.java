/*
 * Builds the fragment through the inherited withArguments helper, then adds title, type and id to
 * that same arguments Bundle, where they survive fragment recreation.
 */
package com.pelvetec.forum.fragment.home;

import com.pelvetec.forum.base.BaseHomeFragment;

public class MultiHomeActivityFragment extends BaseHomeFragment {
    public static MultiHomeActivityFragment newInstance(int classType, int position, boolean isNative, String title, int type, int id) {
        MultiHomeActivityFragment fragment = withArguments(new MultiHomeActivityFragment(), classType, position, isNative);
        // This relies on withArguments having attached a Bundle, because a null one would throw
        // here.
        fragment.getArguments().putString("title", title);
        fragment.getArguments().putInt("type", type);
        fragment.getArguments().putInt("id", id);
        return fragment;
    }
}
