/*
 * Pins down low-level rules by calling each utility directly and checking its return values, with
 * no screen involved. Covered are DateUtils parsing and formatting of the server's date strings,
 * RxBus sticky delivery and removal, JsonUtils reading numeric and string flags,
 * CalculateStringUtils evaluating keypad expressions, and RealmCastHelper dropping nameless
 * product rows. The only shared state is the RxBus singleton; the sticky test removes its own
 * event type before it ends.
 */
package com.solriro.zennelia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.solriro.common.CalculateStringUtils;
import com.solriro.zennelia.common.utils.DateUtils;
import com.solriro.zennelia.common.utils.JsonUtils;
import com.solriro.zennelia.domainImpl.db.ProductRealmObject;
import com.solriro.zennelia.domainImpl.db.RealmCastHelper;
import com.solriro.zennelia.rxBus.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

import io.reactivex.observers.TestObserver;

/** Rules the jobs rest on: server dates, the sticky bus, the server JSON's flags, the keypad's sums, included data. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void datesParseTheServerPatternsAndFormatForLists() {
        // The parsed Date is reused below as the expected epoch value for the JsonPrimitive
        // overload.
        Date full = DateUtils.dateStringToDate("2019-03-01 10:05:30");
        assertEquals("2019-03-01 10:05:30", DateUtils.formatDataTime(full));
        // customerFormatDate prints the same instant without its seconds.
        assertEquals("2019-03-01 10:05", DateUtils.customerFormatDate(full));
        assertEquals("2019-03-01 10:05", DateUtils.formatDateWithTime(DateUtils.dateStringToDate("2019-03-01 10:05")));
        assertEquals("2019-03-01", DateUtils.dateToStringByDay("2019-03-01"));
        // Only the dash-separated patterns parse; a slash-separated date gives null instead of
        // throwing.
        assertNull(DateUtils.dateStringToDate("2019/03/01"));
        // A day that does not exist in its month is rejected rather than rolled over into the next
        // month, which a lenient parser would do.
        assertNull(DateUtils.dateStringToDate("2019-02-30"));
        // An unparsable day string gives an empty string, not null; formatDate does the same for a
        // null Date below.
        assertEquals("", DateUtils.dateToStringByDay("bad"));
        // A null JSON value counts as 0 milliseconds.
        assertEquals(0, DateUtils.dateStringToLong(null));
        assertEquals(full.getTime(), DateUtils.dateStringToLong(new com.google.gson.JsonPrimitive("2019-03-01 10:05:30")));
        // reformatStringDate parses with the first pattern and prints with the second, here the
        // year-month-day form with Chinese unit characters.
        assertEquals("2019年03月01日", DateUtils.reformatStringDate("2019-03-01", DateUtils.DATE_FORMAT_DAY_ENGLISH, DateUtils.DATE_FORMAT_YEAR_MONTH_DAY));
        // Input that does not fit the source pattern comes back unchanged.
        assertEquals("x", DateUtils.reformatStringDate("x", DateUtils.DATE_FORMAT_DAY_ENGLISH, DateUtils.DATE_FORMAT_YEAR_MONTH_DAY));
        assertEquals("", DateUtils.formatDate(null));
    }

    /**
     * An event type private to this test, so no other code posts or holds a sticky event of it.
     */
    static class Picked {
        final String name;
        Picked(String name) { this.name = name; }
    }

    @Test
    public void stickyEventReachesLaterSubscribersUntilRemoved() {
        RxBus bus = RxBus.getInstance();
        // A second sticky post of the same class replaces the first: one sticky event is kept per
        // class.
        bus.postSticky(new Picked("a"));
        bus.postSticky(new Picked("b"));
        // A subscriber that arrives after both posts receives just the kept event at once.
        TestObserver<Picked> late = bus.toObservableSticky(Picked.class).test();
        late.assertValueCount(1);
        assertEquals("b", late.values().get(0).name);
        // A plain post also reaches a sticky-stream subscriber, making two values, but is not
        // stored: removal below still returns the earlier sticky event.
        bus.post(new Picked("c"));
        late.assertValueCount(2);
        // Removal returns the event it took out; afterwards new subscribers get nothing, a second
        // removal gives null, and the singleton bus holds nothing of this type for later tests.
        assertEquals("b", bus.removeStickyEvent(Picked.class).name);
        bus.toObservableSticky(Picked.class).test().assertNoValues();
        assertNull(bus.removeStickyEvent(Picked.class));
    }

    /**
     * Holds primitive and boxed booleans and integers, the shapes the server's flags and counts
     * are read into.
     */
    static class Flags {
        boolean enabled;
        Boolean deleted;
        boolean locked;
        boolean named;
        int count;
        Integer level;
    }

    @Test
    public void serverFlagsReadAsBooleansAndEmptyNumbersAsEmpty() {
        // The flags arrive as a number, a numeric string and a true literal, all read as booleans;
        // an empty string reads as 0 for the int and null for the boxed Integer.
        Flags f = JsonUtils.fromJson("{\"enabled\":1,\"deleted\":\"0\",\"locked\":\"1\",\"named\":true,\"count\":\"\",\"level\":\"\"}", Flags.class);
        assertTrue(f.enabled);
        assertFalse(f.deleted);
        assertTrue(f.locked);
        assertTrue(f.named);
        assertEquals(0, f.count);
        assertNull(f.level);
        // Writing the object out and reading it back keeps each flag value.
        Flags back = JsonUtils.fromJson(JsonUtils.toJson(f), Flags.class);
        assertTrue(back.enabled && back.locked && back.named);
        assertFalse(back.deleted);
        // The ternary turns the boolean into 1 or 0, so a numeric 0 must read as false.
        assertEquals(0, JsonUtils.fromJson("{\"enabled\":0}", Flags.class).enabled ? 1 : 0);
    }

    @Test
    public void keypadExpressionKeepsPrecedenceSignsAndDecimals() {
        assertEquals(7.0, CalculateStringUtils.eval("1+2*3"), 1e-9);
        // A leading minus signs the first number: -3 + 2 = -1.
        assertEquals(-1.0, CalculateStringUtils.eval("-3+2"), 1e-9);
        // A minus straight after an operator signs the next number: 2 × (-3) = -6.
        assertEquals(-6.0, CalculateStringUtils.eval("2*-3"), 1e-9);
        assertEquals(4.0, CalculateStringUtils.eval("1.5*2+1"), 1e-9);
        // Subtraction groups left to right: (10 - 2) - 3 = 5, not 10 - (2 - 3) = 11.
        assertEquals(5.0, CalculateStringUtils.eval("10-2-3"), 1e-9);
        // A trailing operator with nothing after it is ignored, and an empty expression is 0.
        assertEquals(3.0, CalculateStringUtils.eval("1+2+"), 1e-9);
        assertEquals(0.0, CalculateStringUtils.eval(""), 1e-9);
        try {
            // Two operators with no number between must throw IllegalArgumentException; returning
            // normally reaches fail().
            CalculateStringUtils.eval("1+*2");
            fail("a missing number is an error");
        } catch (IllegalArgumentException expected) {
        }
    }

    /** A synced product whose required name is null is left out, not stored half filled. */
    @Test
    public void syncedProductWithNullNameIsLeftOut() {
        // Fields shared by both rows, so the two rows below differ only in id and name; the first
        // row is kept even with its empty desc, empty array strings and null dates.
        String row = "\"item_ref\":\"R\",\"desc\":\"\",\"specification_id\":\"1\",\"not_sale\":0,\"disable\":0,"
                + "\"dimension\":\"[]\",\"itemimage_names\":\"[]\",\"unit_ids\":\"[1]\",\"itemgroup_ids\":\"[]\","
                + "\"purchase_price\":1,\"standard_price\":2,\"created_at\":null,\"updated_at\":null,\"deleted_at\":null";
        JsonArray json = JsonParser.parseString("[{\"id\":1,\"name\":\"T\"," + row + "},{\"id\":2,\"name\":null," + row + "}]").getAsJsonArray();
        List<ProductRealmObject> products = RealmCastHelper.jsonToProductRealmObjects(json);
        // Only the named row is converted; the null-name row is dropped without failing the whole
        // list.
        assertEquals(1, products.size());
        assertEquals(2.0, products.get(0).getStandard_price(), 0);
    }
}
