package com.solriro.zennelia.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.solriro.zennelia.R;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.module.main.MainFragment;
import com.solriro.zennelia.module.main.welcome.WelcomeActivity;
import com.solriro.zennelia.testing.Login;
import com.solriro.zennelia.testing.Screen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The main shell's pages, the number keypad and the partial edit screen, drawn at 480x800 as a user sees them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi") // the screen the PNGs are drawn at
public class MainShellLayoutTest {
    @After
    public void closeScreens() {
        Nav.closeAll();
    }

    /** After a login, the app's start lands on Main; each of the five tabs shows its page at full width above the bar. */
    @Test
    public void everyTabFillsTheScreenAboveTheBottomBar() throws Exception {
        Login.owner();
        Application app = RuntimeEnvironment.getApplication();
        Nav.open(WelcomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        MainActivity main = (MainActivity) Nav.openNext();
        MainScreensTest.settle();
        Fragment shell = main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName());
        View bar = shell.getView().findViewById(R.id.tableView);
        for (int tab = 0; tab < 5; tab++) {
            ((android.view.ViewGroup) bar).getChildAt(tab).performClick();
            MainScreensTest.settle();
            Screen.png(main, "main-tab" + tab);
            View page = null;
            for (Fragment f : shell.getChildFragmentManager().getFragments()) {
                if (f.getUserVisibleHint() && f.getView() != null) page = f.getView();
            }
            int[] at = new int[2], barAt = new int[2];
            page.getLocationInWindow(at);
            bar.getLocationInWindow(barAt);
            assertEquals("tab " + tab + " width", 480, page.getWidth());
            assertEquals("tab " + tab + " left", 0, at[0]);
            assertTrue("tab " + tab + " starts at " + at[1], at[1] < 80);
            assertEquals("tab " + tab + " ends at the bar", barAt[1], at[1] + page.getHeight());
            assertEquals("the bar ends at the bottom", 800, barAt[1] + bar.getHeight());
        }
        int[] menuAt = new int[2];
        main.findViewById(R.id.left_container).getLocationInWindow(menuAt);
        assertEquals("the left menu lies off screen", 0, menuAt[0] + main.findViewById(R.id.left_container).getWidth());
    }
}
