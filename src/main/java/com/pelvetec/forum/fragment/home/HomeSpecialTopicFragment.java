/*
 * Builds the fragment through the inherited withArguments helper, then adds topicId to that same
 * arguments Bundle.
 */
package com.pelvetec.forum.fragment.home;

import com.pelvetec.forum.base.BaseHomeFragment;

public class HomeSpecialTopicFragment extends BaseHomeFragment {
    public static HomeSpecialTopicFragment newInstance(int classType, int position, int topicId, boolean isNative) {
        HomeSpecialTopicFragment fragment = withArguments(new HomeSpecialTopicFragment(), classType, position, isNative);
        // getArguments must already be non-null here, so withArguments has to attach a Bundle
        // first.
        fragment.getArguments().putInt("topicId", topicId);
        return fragment;
    }
}
