package com.solriro.zennelia.screens;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solriro.zennelia.testing.Backend;
import com.solriro.zennelia.testing.Screen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Moving through screens as a user does: start the intent the code built, wait for the stand-in's answer. */
final class Nav {
    private Nav() {
    }

    /** Starts an activity with the intent the app built (or a plain one) and lets its first loads run. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), type);
        assertTrue(intent.toString(), intent.getComponent().getClassName().equals(type.getName()));
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        opened.add(c);
        T a = c.setup().visible().get();
        idle();
        return a;
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Destroys the screens a test opened, so none of their pending frames runs in the next test. */
    static void closeAll() {
        sleep(300); // the screens' debounced (150 ms) updates land while they are still open
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException | AssertionError ignored) {
                // a screen that already finished itself
            }
        }
        opened.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens whichever screen the app asked to start next. */
    static Activity openNext() {
        Intent intent = next();
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app asked to start. */
    static Intent next() {
        for (int i = 0; i < 50; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            pause();
        }
        throw new AssertionError("no activity was started");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) pause();
        assertTrue("waited 6 s; last toast: " + ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    private static void pause() {
        sleep(100);
    }

    /** Waits real time (for the app's timed operators), then runs what the main thread has due. */
    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        idle();
    }

    static String texts(Activity a) {
        return String.join("|", Screen.texts(a));
    }

    /** Waits until the screen shows every text given. */
    static void shows(Activity a, String... wanted) {
        for (int i = 0; i < 60; i++) {
            boolean all = true;
            String now = texts(a);
            for (String w : wanted) all &= now.contains(w);
            if (all) return;
            pause();
        }
        throw new AssertionError("screen shows: " + texts(a));
    }

    /** How many rows the stand-in's table holds. */
    static int count(String table) {
        return JsonParser.parseString(Backend.get().stored(table)).getAsJsonArray().size();
    }

    /** The live row of a stand-in table whose name (or number) is the given one. */
    static JsonObject row(String table, String name) {
        for (JsonElement e : JsonParser.parseString(Backend.get().stored(table)).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            for (String key : new String[]{"name", "number", "item_ref", "remark"}) {
                if (o.has(key) && !o.get(key).isJsonNull() && name.equals(o.get(key).getAsString())) return o;
            }
        }
        throw new AssertionError(table + " holds no " + name);
    }

    /** The stored row of a table with this id. */
    static JsonObject byId(String table, long id) {
        for (JsonElement e : JsonParser.parseString(Backend.get().stored(table)).getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        throw new AssertionError(table + " holds no id " + id);
    }

    /** The last stored row of a table. */
    static JsonObject last(String table) {
        com.google.gson.JsonArray rows = JsonParser.parseString(Backend.get().stored(table)).getAsJsonArray();
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    /** Taps a list row by position, as a finger on it does. */
    static void clickRow(Activity a, int listId, int position) {
        ListView list = a.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        list.performItemClick(list.getChildAt(position), position, list.getAdapter().getItemId(position));
        idle();
    }

    /** Taps the list row whose item reads as the given text (its toString or getName). */
    static void clickRow(Activity a, int listId, String name) {
        ListView list = a.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            String text;
            try {
                text = String.valueOf(item.getClass().getMethod("getName").invoke(item));
            } catch (ReflectiveOperationException e) {
                text = String.valueOf(item);
            }
            if (name.equals(text)) {
                clickRow(a, listId, i);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The first stored row of a table. */
    static JsonObject first(String table) {
        return JsonParser.parseString(Backend.get().stored(table)).getAsJsonArray().get(0).getAsJsonObject();
    }

    /** Clicks the item with this id in the popup menu the screen last showed. */
    static void clickPopupItem(int itemId) {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", w);
        ListView list = findList(w.getContentView());
        assertNotNull("popup has no list", list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((MenuItem) adapter.getItem(i)).getItemId() == itemId) {
                list.performItemClick(list, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("popup lacks item " + itemId);
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** The first visible view of a type in the screen. */
    static <V extends View> V find(Activity a, Class<V> type) {
        View v = findType(a.getWindow().getDecorView(), type);
        assertNotNull("screen has no " + type.getSimpleName(), v);
        return type.cast(v);
    }

    /** The first visible view of a type under root (a dialog's window, say). */
    static View findIn(View root, Class<?> type) {
        View v = findType(root, type);
        assertNotNull("no " + type.getSimpleName() + " under " + root, v);
        return v;
    }

    private static View findType(View root, Class<?> type) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findType(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The first visible TextView under root whose text is exactly the given one. */
    static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = findText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the view showing this text (or its clickable parent). */
    static void clickText(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }
}
