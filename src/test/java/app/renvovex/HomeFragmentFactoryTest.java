/*
 * Checks that HomeFragmentFactory.createHomeFragment maps categories 1 to 11 onto the classes
 * listed in order and returns null for 0 and 12. Every category except 10 must carry classType 7,
 * position cat + 20 and isNative true, while category 10 carries type 3 instead. The final part
 * builds category 8 with a mock-server url, attaches it to an activity and checks that its WebView
 * was asked to load that url.
 */
package app.renvovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentFactoryTest {
    @Test
    public void buildsTheFragmentOfEachTab() throws Exception {
        // Entry cat - 1 is the class expected for category cat, so the array order must match the
        // numbering.
        Class<?>[] classes = {HomeMainFragment.class, HomeInfoFlowFragment.class, HomeForumFragment.class, HomeTopicFragment.class,
                HomePaiFragment.class, HomeForumHotFragment.class, HomeSpecialTopicFragment.class, SystemWebViewFragment.class,
                MultiHomeActivityFragment.class, ClassifyHomeFragment.class, BaiduNewsInfoFlowFragment.class};
        // The bounds 1 and 11 are inclusive, so every listed class is hit once.
        for (int cat = 1; cat <= 11; cat++) {
            // Position is cat + 20, so each category gets its own value, for example category 3
            // gets 23, and a factory that stored cat itself would fail.
            BaseHomeFragment fragment = HomeFragmentFactory.createHomeFragment(cat, 7, "title", "", cat + 20, true);
            assertEquals(classes[cat - 1], fragment.getClass());
            Bundle arguments = fragment.getArguments();
            // Category 10 is expected to carry only type 3, and the shared keys are not checked
            // for it.
            if (cat == 10) {
                assertEquals(3, arguments.getInt("type"));
            } else {
                assertEquals(7, arguments.getInt("classType"));
                assertEquals(cat + 20, arguments.getInt("position"));
                assertTrue(arguments.getBoolean("isNative"));
            }
        }
        // Categories just outside the range on both sides must yield null rather than throw.
        assertNull(HomeFragmentFactory.createHomeFragment(0, 7, "title", "", 0, true));
        assertNull(HomeFragmentFactory.createHomeFragment(12, 7, "title", "", 0, true));

        MockWebServer server = new MockWebServer();
        // The page is queued so a real fetch of the url would be answered.
        server.enqueue(new MockResponse().setBody("<html><body>tab</body></html>"));
        String url = server.url("/tab.html").toString();
        // Category 8 with isNative false and a real url exercises the url path that the loop's
        // empty url did not.
        BaseHomeFragment fragment = HomeFragmentFactory.createHomeFragment(8, 7, "title", url, 0, false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so onCreateView has run before the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The shadow records the last url passed to loadUrl, so the check does not depend on page
        // loading.
        assertEquals(url, shadowOf((WebView) fragment.getView()).getLastLoadedUrl());
        server.shutdown();
    }
}
