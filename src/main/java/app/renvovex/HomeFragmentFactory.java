/*
 * Maps a numeric home tab category to a newly created home fragment. For most categories it
 * forwards the tab's classType, position and isNative flag to the fragment's newInstance.
 * Categories outside 1 to 11 return null, so callers must check the result. The title and url are
 * used only by the external link category.
 */
package app.renvovex;

import android.os.Bundle;

import com.pelvetec.forum.base.BaseHomeFragment;
import com.pelvetec.forum.classify.fragment.ClassifyHomeFragment;
import com.pelvetec.forum.fragment.BaiduNewsInfoFlowFragment;
import com.pelvetec.forum.fragment.home.HomeForumFragment;
import com.pelvetec.forum.fragment.home.HomeForumHotFragment;
import com.pelvetec.forum.fragment.home.HomeInfoFlowFragment;
import com.pelvetec.forum.fragment.home.HomeMainFragment;
import com.pelvetec.forum.fragment.home.HomePaiFragment;
import com.pelvetec.forum.fragment.home.HomeSpecialTopicFragment;
import com.pelvetec.forum.fragment.home.HomeTopicFragment;
import com.pelvetec.forum.fragment.home.MultiHomeActivityFragment;
import com.pelvetec.forum.webviewlibrary.SystemWebViewFragment;

/**
 * 首页
 */
public class HomeFragmentFactory {
    /**
     * cat picks the fragment kind. classType and position identify the tab for the fragments that
     * take them, while title and url matter only when cat is 8.
     */
    public static BaseHomeFragment createHomeFragment(int cat, int classType, String title, String url, int position, boolean isNative) {
        // Remains null when cat matches no case, for example 0 or 12.
        BaseHomeFragment mTabFragment = null;
        switch (cat) {
            case 1:
                mTabFragment = HomeMainFragment.newInstance(classType, position, isNative);
                break;
            case 2: // 首页-资讯流
                mTabFragment = HomeInfoFlowFragment.newInstance(classType, position, isNative);
                break;
            case 3:// 首页-贴吧
                mTabFragment = HomeForumFragment.newInstance(classType, position, isNative);
                break;
            case 4:// 首页-话题
                mTabFragment = HomeTopicFragment.newInstance(classType, position, isNative);
                break;
            case 5:// 首页-拍客
                mTabFragment = HomePaiFragment.newInstance(classType, position, isNative);
                break;
            case 6:// 首页-贴吧热门
                mTabFragment = HomeForumHotFragment.newInstance(classType, position, isNative);
                break;
            case 7:// 首页-专题跳转
                // Unlike the other home fragments, this one takes a fourth argument, fixed at 0
                // here.
                mTabFragment = HomeSpecialTopicFragment.newInstance(classType, position, 0, isNative);
                break;
            case 8:// 首页-外链跳转
                // A native tab is loaded by classType and position. Otherwise the web fragment is
                // built directly from the given url and title.
                if (isNative) {
                    mTabFragment = SystemWebViewFragment.newInstance(classType, title, position, isNative, false, false, true);
                } else {
                    mTabFragment = SystemWebViewFragment.newInstance(url, title, false, true);
                }
                break;
            case 9:// 系统化
                // Passes an empty string and the fixed values 1 and 0 in addition to the usual tab
                // arguments.
                mTabFragment = MultiHomeActivityFragment.newInstance(classType, position, isNative, "", 1, 0);
                break;
            case 10:// 分类
                // Category 10 ignores classType, position, title, url and isNative. It passes only
                // a bundle whose "type" entry is 3.
                Bundle publishFragmentBundle = new Bundle();
                publishFragmentBundle.putInt("type", 3);
                mTabFragment = ClassifyHomeFragment.newInstance(publishFragmentBundle, true);
                break;
            case 11:// 推荐热门
                mTabFragment = BaiduNewsInfoFlowFragment.newInstance(classType, position, isNative);
                break;
        }
        return mTabFragment;
    }

}
