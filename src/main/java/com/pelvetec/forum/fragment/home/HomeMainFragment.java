/*
 * Its only member is a factory that passes a new instance with classType, position and isNative to
 * withArguments.
 */
package com.pelvetec.forum.fragment.home;

import com.pelvetec.forum.base.BaseHomeFragment;

public class HomeMainFragment extends BaseHomeFragment {
    public static HomeMainFragment newInstance(int classType, int position, boolean isNative) {
        return withArguments(new HomeMainFragment(), classType, position, isNative);
    }
}
