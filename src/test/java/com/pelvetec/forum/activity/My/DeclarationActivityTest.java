/*
 * Tests DeclarationActivity, with the test registered on the app's event bus around each test so
 * that it collects every DeclarationEvent. The screen opens with or without the "DECLARATION"
 * extra. The test checks the text field and the "(n/60)" counter that follows its length. Closing
 * by back or by the close button must post exactly one event of type 10 carrying the current text.
 */
package com.pelvetec.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelvetec.forum.MyApplication;
import com.pelvetec.forum.R;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import lib.app.core.event.user.DeclarationEvent;

@RunWith(RobolectricTestRunner.class)
public class DeclarationActivityTest {
    public List<DeclarationEvent> events = new ArrayList<>();

    /**
     * The default POSTING mode delivers on the posting thread, so events are already in the list
     * when onBackPressed returns.
     */
    @Subscribe
    public void onEvent(DeclarationEvent event) {
        events.add(event);
    }

    @Before
    public void register() {
        MyApplication.getBus().register(this);
    }

    @After
    public void unregister() {
        // The bus outlives the test instance, so an instance left registered would keep receiving
        // events.
        MyApplication.getBus().unregister(this);
    }

    public DeclarationActivity open(String declaration) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeclarationActivity.class);
        // A null declaration adds no extra, so the screen starts with an empty field.
        if (declaration != null) {
            intent.putExtra("DECLARATION", declaration);
        }
        return Robolectric.buildActivity(DeclarationActivity.class, intent).setup().get();
    }

    @Test
    public void countsEditsAndPostsTheTextOnClose() {
        DeclarationActivity activity = open("你好世界");
        assertEquals("你好世界", activity.et_declaration.getText().toString());
        // The counter counts characters, so four Chinese characters give 4, and appending "abc"
        // gives 7.
        assertEquals("(4/60)", activity.tv_count.getText().toString());
        activity.et_declaration.append("abc");
        assertEquals("(7/60)", activity.tv_count.getText().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(1, events.size());
        // Type 10 is what the screen posts for this edit.
        assertEquals(10, events.get(0).getType());
        assertEquals("你好世界abc", events.get(0).getContent());

        activity = open(null);
        assertEquals("", activity.et_declaration.getText().toString());
        assertEquals("(0/60)", activity.tv_count.getText().toString());
        // The close button posts the same kind of event as back, here with empty content, making
        // two events in all.
        CropImageActivityTest.click(activity, R.id.rl_finish);
        assertTrue(activity.isFinishing());
        assertEquals(2, events.size());
        assertEquals("", events.get(1).getContent());
    }
}
