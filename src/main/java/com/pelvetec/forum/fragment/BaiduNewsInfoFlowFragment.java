/*
 * Its only member is a factory that passes a new instance with classType, position and isNative to
 * the inherited withArguments.
 */
package com.pelvetec.forum.fragment;

import com.pelvetec.forum.base.BaseHomeFragment;

public class BaiduNewsInfoFlowFragment extends BaseHomeFragment {
    public static BaiduNewsInfoFlowFragment newInstance(int classType, int position, boolean isNative) {
        return withArguments(new BaiduNewsInfoFlowFragment(), classType, position, isNative);
    }
}
