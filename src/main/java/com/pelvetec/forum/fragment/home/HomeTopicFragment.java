/*
 * Its only member is a factory that passes a new instance with classType, position and isNative to
 * withArguments.
 */
package com.pelvetec.forum.fragment.home;

import com.pelvetec.forum.base.BaseHomeFragment;

public class HomeTopicFragment extends BaseHomeFragment {
    public static HomeTopicFragment newInstance(int classType, int position, boolean isNative) {
        return withArguments(new HomeTopicFragment(), classType, position, isNative);
    }
}
