/*
 * Its only member is a factory that passes a new instance with classType, position and isNative to
 * the inherited withArguments.
 */
package com.pelvetec.forum.fragment.home;

import com.pelvetec.forum.base.BaseHomeFragment;

public class HomeInfoFlowFragment extends BaseHomeFragment {
    public static HomeInfoFlowFragment newInstance(int classType, int position, boolean isNative) {
        return withArguments(new HomeInfoFlowFragment(), classType, position, isNative);
    }
}
