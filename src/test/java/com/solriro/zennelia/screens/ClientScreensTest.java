package com.solriro.zennelia.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.solriro.zennelia.R;
import com.solriro.zennelia.module.client.customer.CustomerActivity;
import com.solriro.zennelia.testing.Backend;
import com.solriro.zennelia.testing.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Customers and suppliers: the create/edit screens and the detail hub, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClientScreensTest {
    @Before
    public void login() {
        Login.owner();
    }

    /** A new customer typed into CustomerActivity is stored; an empty name is refused with a toast. */
    @Test
    public void createsACustomerAndRefusesOneWithoutName() {
        CustomerActivity screen = open(CustomerActivity.class, new Intent(RuntimeEnvironment.getApplication(), CustomerActivity.class));
        screen.findViewById(R.id.toolbar_rightButton).performClick();
        idle();
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), ShadowToast.showedToast("请输入姓名"));
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.et_name)).setText("林小满");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13911112222");
        screen.findViewById(R.id.toolbar_rightButton).performClick();
        waitFor(screen::isFinishing);
        String stored = Backend.get().stored("customers");
        assertTrue(stored, stored.contains("林小满") && stored.contains("13911112222"));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().visible().get();
        idle();
        return a;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle();
        }
        assertTrue("waited 5 s", done.getAsBoolean());
    }
}
