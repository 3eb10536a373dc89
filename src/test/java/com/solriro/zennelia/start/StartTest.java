package com.solriro.zennelia.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.module.account.user.LoginActivity;
import com.solriro.zennelia.module.main.welcome.WelcomeActivity;
import com.solriro.zennelia.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * The start: the app launched the way Android launches it (its launcher intent) lands a user who is not logged in
 * on the login screen. Run alone it is the README's start command: it prints the screen's texts and writes a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void launcherSendsAUserWhoIsNotLoggedInToLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppServiceManager.getUserInfoService().clearAllInfo(); // tests before this one in the JVM may have logged in
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());

        Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        File png = Screen.png(login, "start");
        System.out.println("Screen: " + login.getClass().getSimpleName() + "  texts: " + Screen.texts(login));
        System.out.println("PNG: " + png.getAbsolutePath());
    }
}
