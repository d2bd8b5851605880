/*
 * Its only member is a factory that passes a new instance with classType, position and isNative to
 * withArguments.
 */
package com.pelvetec.forum.fragment.home;

import com.pelvetec.forum.base.BaseHomeFragment;

public class HomePaiFragment extends BaseHomeFragment {
    public static HomePaiFragment newInstance(int classType, int position, boolean isNative) {
        return withArguments(new HomePaiFragment(), classType, position, isNative);
    }
}
