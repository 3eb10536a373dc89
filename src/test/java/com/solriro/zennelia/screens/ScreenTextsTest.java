/*
 * Launches the app logged out from its launcher intent, follows the welcome screen to the login
 * screen, then enters a phone number and goes on to the captcha screen. On each screen it saves a
 * picture, checks that the expected Chinese texts are shown, and fails on any text shaped like an
 * English view-id placeholder.
 */
package com.solriro.zennelia.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.solriro.zennelia.AppServiceManager;
import com.solriro.zennelia.R;
import com.solriro.zennelia.module.account.user.CaptchaActivity;
import com.solriro.zennelia.module.account.user.LoginActivity;
import com.solriro.zennelia.module.main.welcome.WelcomeActivity;
import com.solriro.zennelia.testing.Screen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The texts a user reads on the first screens, from the app's start: the app's own words, no English view ids. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenTextsTest {
    @After
    public void close() {
        Nav.closeAll();
    }

    @Test
    public void loginAndCaptchaScreensReadInTheAppsWords() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppServiceManager.getUserInfoService().clearAllInfo(); // not logged in
        Nav.open(WelcomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Nav.sleep(1200); // the welcome screen routes after 1 s
        // The welcome screen starts the login screen itself, so the test takes the activity it
        // launched instead of opening one.
        LoginActivity login = (LoginActivity) Nav.openNext();
        Screen.png(login, "texts-login");
        Nav.shows(login, "[手机号]", "+86", "微信登录", "获取验证码");
        noIdPlaceholder(login);

        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000003");
        login.findViewById(R.id.btn_login).performClick();
        // The captcha intent is checked for its target before it is opened, so a wrong route fails
        // here rather than inside open.
        Intent next = Nav.next();
        assertEquals(CaptchaActivity.class.getName(), next.getComponent().getClassName());
        CaptchaActivity captcha = Nav.open(CaptchaActivity.class, next);
        Nav.shows(captcha, "验证码已发送到手机：13800000003", "[请输入验证码]", "语音验证码", "下一步", "重新发送(");
        Screen.png(captcha, "texts-captcha");
        noIdPlaceholder(captcha);
    }

    /** A text like "Area code" or "Wechat login": a view id written out in English. */
    private static void noIdPlaceholder(Activity a) {
        for (String text : Screen.texts(a)) {
            // For example, "Area code" or "[Wechat login]" matches: a capital, lower-case letters,
            // then words of letters or digits, in optional brackets. "[手机号]" and "+86" do not
            // match because they do not start with a Latin capital.
            assertTrue(a.getClass().getSimpleName() + " shows " + text, !text.matches("\\[?[A-Z][a-z]+( [A-Za-z0-9]+)*]?"));
        }
    }
}
