/*
 * Checks the app's entry path: the splash hands over to Activity_Select and finishes, the home
 * buttons start their screens, and Exit finishes itself at once.
 */
package com.ct.cricketindian.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void splashOpensHomeAfterAboutTwoSecondsAndFinishes() throws Exception {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // The splash starts nothing at first, so the test polls in real time every 50 ms until it
        // is finishing, giving up after 10 seconds.
        long deadline = System.currentTimeMillis() + 10000;
        while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue(splash.isFinishing());
        assertStarted(splash, Activity_Select.class);
    }

    @Test
    public void homeButtonsStartTheirScreens() {
        Activity_Select home = Robolectric.buildActivity(Activity_Select.class).setup().get();
        // getNextStartedActivity removes the Intent it returns, so each check sees only the screen
        // started by the click just before it.
        home.findViewById(R.id.button_choose).performClick();
        assertStarted(home, Select_Activity.class);
        home.findViewById(R.id.button_my_images).performClick();
        assertStarted(home, MyImages.class);
        home.findViewById(R.id.button_preview).performClick();
        assertStarted(home, PreviewClass.class);
    }

    @Test
    public void exitClosesTheApp() {
        Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
        assertTrue(exit.isFinishing());
    }

    /**
     * Takes the next started Intent off the queue, fails unless it names screen, and returns it so
     * a test can answer it with receiveResult.
     */
    static Intent assertStarted(Activity from, Class<? extends Activity> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }
}
