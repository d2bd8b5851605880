/*
 * Its only member is a factory that passes a new instance with classType, position and isNative to
 * withArguments.
 */
package com.pelvetec.forum.fragment.home;

import com.pelvetec.forum.base.BaseHomeFragment;

public class HomeForumFragment extends BaseHomeFragment {
    public static HomeForumFragment newInstance(int classType, int position, boolean isNative) {
        return withArguments(new HomeForumFragment(), classType, position, isNative);
    }
}
