/*
 * Runs itself as a single JUnit test, because Robolectric can build an activity only inside its
 * own test runner. JUnitCore cannot pass arguments to a test, so `main` joins them with newlines
 * into a system property and `open` splits them back. `open` then builds the intent, and `print`
 * walks the decor view depth-first. The process exits with 0 when the test passed and 1 otherwise.
 */
package com.pelvetec.forum;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens a screen in Robolectric, through the manifest and MyApplication, and prints the texts it
 * shows. Arguments: the activity's class, then its string extras as KEY=VALUE. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    public static void main(String[] args) {
        // Joined with newlines, so an argument that itself contains a newline would be split into
        // two.
        System.setProperty("launcher.args", String.join("\n", args));
        Result result = new JUnitCore().run(Launcher.class);
        // Each failure's stack trace goes to standard error, keeping standard output for the
        // screen's texts.
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void open() throws Exception {
        String[] args = System.getProperty("launcher.args").split("\n");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(args[0]));
        for (int i = 1; i < args.length; i++) {
            // The limit of 2 lets a value contain '='; an argument with no '=' yields one element,
            // and reading extra[1] then throws.
            String[] extra = args[i].split("=", 2);
            intent.putExtra(extra[0], extra[1]);
        }
        // asSubclass makes a class that is not an Activity fail here, before any screen is built.
        Activity activity = Robolectric.buildActivity(Class.forName(args[0]).asSubclass(Activity.class), intent).setup().get();
        print(activity.getWindow().getDecorView());
    }

    public static void print(View view) {
        // isShown also requires every ancestor to be visible, so texts inside hidden containers
        // are skipped, as are empty ones.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Children are visited in index order, so texts print in layout-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
