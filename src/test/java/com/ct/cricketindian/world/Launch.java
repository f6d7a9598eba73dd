/*
 * Waits for the splash to start its next screen and prints that screen's class, then builds
 * Activity_Select from the same Intent and prints the text of each of its buttons.
 */
package com.ct.cricketindian.world;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Starts the app in Robolectric as a user opens it and prints the screen that the splash hands
 * over to, with the words on its buttons. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next;
        // Polls every 100 ms, with no time limit, until the splash has started something.
        while ((next = Shadows.shadowOf(splash).getNextStartedActivity()) == null) {
            Thread.sleep(100);
        }
        System.out.println("Splash opened " + next.getComponent().getClassName());
        // Activity_Select is built with the splash's own Intent, so it gets whatever extras the
        // splash put on it.
        printButtons(Robolectric.buildActivity(Activity_Select.class, next).setup().get()
                .getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first from the window's decor view; views that are neither buttons
     * nor groups print nothing.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("Button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
