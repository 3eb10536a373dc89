/*
 * Drives the login screens against the test backend: a phone number opens the code screen, and a
 * code either leads to MainActivity or leaves a toast. A third test checks when the phone-state
 * permission is requested again. Every screen is built through open(), which records its
 * controller in screens so that closeScreens() can destroy it after the test. Before each test,
 * notLoggedIn() grants the phone-state and storage permissions and clears the stored login.
 * waitFor is shared with MainScreensTest, which imports it.
 */
package com.solriro.zennelia.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.solriro.zennelia.R;
import com.solriro.zennelia.helper.ClearManager;
import com.solriro.zennelia.module.account.user.CaptchaActivity;
import com.solriro.zennelia.module.account.user.LoginActivity;
import com.solriro.zennelia.module.main.MainActivity;
import com.solriro.zennelia.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Logging in through the screens: LoginActivity → CaptchaActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {
    /**
     * The Robolectric application, refreshed before each test; it is used for permissions and for
     * reading started activities.
     */
    private Application app;
    /**
     * Every controller built through open(), in build order, so closeScreens() can reach each of
     * them.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void notLoggedIn() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ClearManager.getInstance().clean(); // not logged in, whatever an earlier test of this JVM left
    }

    @After
    public void closeScreens() { // their bus subscriptions would answer later tests' logins
        // Screens already destroyed, for example by finishing, are skipped; the rest are taken
        // through pause, stop and destroy in lifecycle order.
        for (ActivityController<?> screen : screens) if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
    }

    /** Phone → code screen, typing the code the stand-in sent lands on MainActivity after the permission sync. */
    @Test
    public void phoneAndSmsCodeLandOnMain() {
        LoginActivity login = open(Robolectric.buildActivity(LoginActivity.class));
        CaptchaActivity captcha = requestCode(login, "13800000001");
        type(captcha, R.id.et_captcha, Backend.get().verifyCodeOf("13800000001"));
        captcha.findViewById(R.id.btn_next).performClick();
        // The code screen finishes only after a successful login, so that is the condition waited
        // on before reading the started activity.
        waitFor(captcha::isFinishing);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, captcha.isFinishing() && login.isFinishing());
    }

    /** A wrong code keeps the user on the code screen and toasts the server's message. */
    @Test
    public void wrongCodeToastsTheServersMessage() {
        LoginActivity login = open(Robolectric.buildActivity(LoginActivity.class));
        CaptchaActivity captcha = requestCode(login, "13800000002");
        // The typed code must differ from the one sent: if the sent code is 0000, 1111 is typed,
        // otherwise 0000.
        String wrong = "0000".equals(Backend.get().verifyCodeOf("13800000002")) ? "1111" : "0000";
        type(captcha, R.id.et_captcha, wrong);
        captcha.findViewById(R.id.btn_next).performClick();
        // This waits for any toast at all, then checks that its text is the server's message.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(false, captcha.isFinishing());
    }

    /** Phone-state denied with never ask again (no rationale to show): the screen does not ask again; a plain denial is. */
    @Test
    public void phoneStateDeniedForGoodIsNotAskedAgain() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = open(Robolectric.buildActivity(LoginActivity.class));
        // Robolectric records each permission request as a new object, so identity comparisons
        // show whether the screen asked again.
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        assertNotNull(asked);
        login.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // With no rationale to show, the denial must not produce a new request, so the recorded
        // request is still the same object.
        assertSame(asked, shadowOf(login).getLastRequestedPermission());
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        login.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED}); // a plain denial is still asked again
        // Once a rationale may be shown, the same denial must produce a fresh request.
        assertNotSame(asked, shadowOf(login).getLastRequestedPermission());
    }

    /**
     * Types the phone, taps login, checks that the code screen was started and opens it from that
     * very intent, so its extras reach it.
     */
    private CaptchaActivity requestCode(LoginActivity login, String phone) {
        type(login, R.id.et_phone, phone);
        login.findViewById(R.id.btn_login).performClick();
        Intent next = nextStarted();
        assertEquals(CaptchaActivity.class.getName(), next.getComponent().getClassName());
        return open(Robolectric.buildActivity(CaptchaActivity.class, next));
    }

    /**
     * The controller is recorded before setup(), so a screen that fails while starting is still in
     * screens for closeScreens().
     */
    private <T extends Activity> T open(ActivityController<T> controller) {
        screens.add(controller);
        return controller.setup().get();
    }

    /**
     * The view at id must be an EditText, otherwise the cast throws.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * A one-slot array holds the result, because the lambda may only capture effectively final
     * locals; getNextStartedActivity() takes intents one by one in start order.
     */
    private Intent nextStarted() {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull(found[0]);
        return found[0];
    }

    /**
     * Polls for up to about ten seconds of wall time. Each round moves the main looper's clock 50
     * ms and sleeps 30 ms so background threads can post results. It returns quietly on timeout,
     * so callers assert afterwards, and the final idle() runs whatever is already due.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt is rethrown as unchecked, which fails the test instead of letting
                // it keep polling.
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
