// Stand-in for Realm Java (io.realm.RealmQuery): conditions on a model class, evaluated over the rows of
// the in-memory store. Field names may go through links and lists ("color.id"); a condition on a list
// matches when any element does. Conditions are ANDed; or() starts an alternative, beginGroup/endGroup
// bracket.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public class RealmQuery<E> {
    private interface Condition {
        boolean test(Object row);
    }

    /** Alternatives (ORed) of conditions (ANDed), as or() splits them. */
    private static final class Group {
        final List<List<Condition>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<Condition>());
        }

        boolean test(Object row) {
            for (List<Condition> all : alternatives) {
                boolean match = true;
                for (Condition condition : all) {
                    if (!condition.test(row)) {
                        match = false;
                        break;
                    }
                }
                if (match) return true;
            }
            return false;
        }
    }

    private final Realm realm;
    private final Class<E> type;
    /** The rows searched: null for the whole table, else the rows of the results this query narrows. */
    private final List<E> source;
    private final Deque<Group> groups = new ArrayDeque<>();
    /** A primary key value this query requires (as RealmStore.key gives it), so run() looks the row up. */
    private Object[] keyLookup;
    /** Sorts (Comparator) and distincts (Field[] path), applied in the order they were called. */
    private final List<Object> orderings = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> type, List<E> source) {
        this.realm = realm;
        this.type = type;
        this.source = source;
        groups.push(new Group());
    }

    // ---- conditions ----

    public RealmQuery<E> equalTo(String fieldName, final Object value) {
        Field primaryKey = RealmStore.schema(type).primaryKey;
        if (keyLookup == null && groups.size() == 1 && primaryKey != null && primaryKey.getName().equals(fieldName)) {
            keyLookup = RealmStore.key(primaryKey, value);
        }
        return any(fieldName, new Condition() {
            @Override
            public boolean test(Object v) {
                return same(v, value);
            }
        });
    }

    public RealmQuery<E> notEqualTo(String fieldName, final Object value) {
        return any(fieldName, new Condition() {
            @Override
            public boolean test(Object v) {
                return !same(v, value);
            }
        });
    }

    /** Values equal to one of values; an empty array matches nothing. */
    public RealmQuery<E> in(String fieldName, final Object[] values) {
        if (values == null) throw new IllegalArgumentException("Non-null 'values' required.");
        return any(fieldName, new Condition() {
            @Override
            public boolean test(Object v) {
                for (Object value : values) {
                    if (same(v, value)) return true;
                }
                return false;
            }
        });
    }

    public RealmQuery<E> greaterThan(String fieldName, final Object value) {
        return any(fieldName, new Condition() {
            @Override
            public boolean test(Object v) {
                return v != null && compare(v, value) > 0;
            }
        });
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, final Object value) {
        return any(fieldName, new Condition() {
            @Override
            public boolean test(Object v) {
                return v != null && compare(v, value) >= 0;
            }
        });
    }

    public RealmQuery<E> lessThan(String fieldName, final Object value) {
        return any(fieldName, new Condition() {
            @Override
            public boolean test(Object v) {
                return v != null && compare(v, value) < 0;
            }
        });
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, final Object value) {
        return any(fieldName, new Condition() {
            @Override
            public boolean test(Object v) {
                return v != null && compare(v, value) <= 0;
            }
        });
    }

    public RealmQuery<E> equalTo(String fieldName, final String value, final Case casing) {
        if (casing == Case.SENSITIVE) return equalTo(fieldName, (Object) value);
        return any(fieldName, new Condition() {
            @Override
            public boolean test(Object v) {
                return v instanceof String && value != null && fold((String) v, casing).equals(fold(value, casing));
            }
        });
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, final String value, final Case casing) {
        return any(fieldName, new Condition() {
            @Override
            public boolean test(Object v) {
                return v instanceof String && fold((String) v, casing).contains(fold(value, casing));
            }
        });
    }

    public RealmQuery<E> endsWith(String fieldName, final String value) {
        return any(fieldName, new Condition() {
            @Override
            public boolean test(Object v) {
                return v instanceof String && ((String) v).endsWith(value);
            }
        });
    }

    /** value is a pattern where '*' matches any text and '?' one character. */
    public RealmQuery<E> like(String fieldName, String value, Case casing) {
        StringBuilder regex = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '*') regex.append(".*");
            else if (c == '?') regex.append('.');
            else regex.append(Pattern.quote(String.valueOf(c)));
        }
        final Pattern pattern = Pattern.compile(regex.toString(),
                Pattern.DOTALL | (casing == Case.INSENSITIVE ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0));
        return any(fieldName, new Condition() {
            @Override
            public boolean test(Object v) {
                return v instanceof String && pattern.matcher((String) v).matches();
            }
        });
    }

    public RealmQuery<E> isNull(String fieldName) {
        return any(fieldName, new Condition() {
            @Override
            public boolean test(Object v) {
                return v == null;
            }
        });
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return any(fieldName, new Condition() {
            @Override
            public boolean test(Object v) {
                return v != null;
            }
        });
    }

    /** Empty strings and empty lists; null is not empty. */
    public RealmQuery<E> isEmpty(String fieldName) {
        return sized(fieldName, true);
    }

    /** Strings and lists that have content; null is neither. */
    public RealmQuery<E> isNotEmpty(String fieldName) {
        return sized(fieldName, false);
    }

    private RealmQuery<E> sized(String fieldName, final boolean empty) {
        final Field[] path = path(fieldName);
        return add(new Condition() {
            @Override
            public boolean test(Object row) {
                List<Object> out = new ArrayList<>();
                collect(path, 0, row, out, false);
                for (Object v : out) {
                    int size = v instanceof String ? ((String) v).length() : v instanceof RealmList ? ((RealmList<?>) v).size()
                            : v instanceof byte[] ? ((byte[]) v).length : -1;
                    if (size >= 0 && (size == 0) == empty) return true;
                }
                return false;
            }
        });
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) throw new UnsupportedOperationException("endGroup() without a matching beginGroup()");
        final Group group = groups.pop();
        return add(new Condition() {
            @Override
            public boolean test(Object row) {
                return group.test(row);
            }
        });
    }

    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    // ---- order ----

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /** Nulls come first in ascending order. */
    public RealmQuery<E> sort(String fieldName, final Sort sortOrder) {
        // A path may pass through a list here. The sort then orders by the first value the path
        // reaches, and null when the list is empty. Realm refuses to sort on a field reached
        // through a list link.
        final Field[] path = path(fieldName);
        orderings.add(new Comparator<Object>() {
            @Override
            public int compare(Object a, Object b) {
                Object x = first(path, a);
                Object y = first(path, b);
                int result = x == null ? (y == null ? 0 : -1) : y == null ? 1 : RealmQuery.compare(x, y);
                return sortOrder == Sort.DESCENDING ? -result : result;
            }
        });
        return this;
    }

    /** Keeps the first row of each value of the field. */
    public RealmQuery<E> distinct(String fieldName) {
        orderings.add(path(fieldName));
        return this;
    }

    // ---- results ----

    public RealmResults<E> findAll() {
        // The rows are filtered, sorted and made distinct once, at this call, so rows written
        // later never appear in the list passed on. Realm's own results are live and update as the
        // Realm changes.
        return new RealmResults<>(realm, type, run());
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return run().size();
    }

    /** For RealmResults.sum: Long for integer fields, Double for others. */
    Number sum(String fieldName) {
        Field[] path = path(fieldName);
        boolean integral = integral(path[path.length - 1].getType());
        long longSum = 0;
        double doubleSum = 0;
        for (E row : run()) {
            for (Object v : values(path, row)) {
                if (v == null) continue;
                longSum += ((Number) v).longValue();
                doubleSum += ((Number) v).doubleValue();
            }
        }
        return integral ? (Number) longSum : (Number) doubleSum;
    }

    @SuppressWarnings("unchecked")
    private List<E> run() {
        realm.checkOpen();
        if (groups.size() != 1) throw new UnsupportedOperationException("Missing endGroup()");
        Group root = groups.peekLast();
        List<E> rows = new ArrayList<>();
        boolean byKey = source == null && keyLookup != null && keyLookup.length == 1 && root.alternatives.size() == 1;
        for (E row : byKey ? realm.store.row(type, keyLookup[0]) : source != null ? source : realm.store.rows(type)) {
            if (root.test(row)) rows.add(row);
        }
        for (Object ordering : orderings) {
            if (ordering instanceof Comparator) {
                Collections.sort(rows, (Comparator<Object>) ordering);
            } else {
                Set<List<Object>> seen = new HashSet<>();
                List<E> kept = new ArrayList<>();
                for (E row : rows) {
                    List<Object> key = new ArrayList<>();
                    for (Object v : values((Field[]) ordering, row)) key.add(v instanceof Number ? key((Number) v) : v);
                    if (seen.add(key)) kept.add(row);
                }
                rows = kept;
            }
        }
        return rows;
    }

    // ---- field paths ----

    private RealmQuery<E> any(String fieldName, final Condition condition) {
        final Field[] path = path(fieldName);
        if (path.length == 1 && !RealmStore.Schema.isList(path[0])) {
            return add(new Condition() {
                @Override
                public boolean test(Object row) {
                    try {
                        return condition.test(path[0].get(row));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
        }
        return add(new Condition() {
            @Override
            public boolean test(Object row) {
                for (Object v : values(path, row)) {
                    if (condition.test(v)) return true;
                }
                return false;
            }
        });
    }

    private RealmQuery<E> add(Condition condition) {
        List<List<Condition>> alternatives = groups.peek().alternatives;
        alternatives.get(alternatives.size() - 1).add(condition);
        return this;
    }

    /** The fields named by a path such as "color.id"; each step before the last is a link or a list. */
    private Field[] path(String fieldName) {
        String[] names = fieldName.split("\\.");
        Field[] path = new Field[names.length];
        Class<?> current = type;
        for (int i = 0; i < names.length; i++) {
            path[i] = RealmStore.schema(current).field(names[i]);
            if (i < names.length - 1) {
                current = RealmStore.Schema.isList(path[i]) ? RealmStore.Schema.elementType(path[i]) : path[i].getType();
                if (current == null || !RealmModel.class.isAssignableFrom(current)) {
                    throw new IllegalArgumentException("Invalid query: '" + names[i] + "' in '" + fieldName + "' is not a link.");
                }
            }
        }
        return path;
    }

    /** The values a path reaches from a row: several through lists, null through a missing link. */
    private static List<Object> values(Field[] path, Object row) {
        List<Object> out = new ArrayList<>();
        collect(path, 0, row, out, true);
        return out;
    }

    /** expandLast: a list at the end of the path gives its items, else the list itself. */
    private static void collect(Field[] path, int i, Object object, List<Object> out, boolean expandLast) {
        Object value;
        try {
            value = path[i].get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        boolean last = i == path.length - 1;
        if (value instanceof RealmList && (!last || expandLast)) {
            for (Object item : ((RealmList<?>) value).items) {
                if (last) out.add(item);
                else if (item != null) collect(path, i + 1, item, out, expandLast);
            }
        } else if (last || value == null) {
            out.add(value);
        } else {
            collect(path, i + 1, value, out, expandLast);
        }
    }

    private static Object first(Field[] path, Object row) {
        List<Object> values = values(path, row);
        return values.isEmpty() ? null : values.get(0);
    }

    // ---- values ----

    private static boolean integral(Class<?> t) {
        return t == long.class || t == int.class || t == short.class || t == byte.class
                || t == Long.class || t == Integer.class || t == Short.class || t == Byte.class;
    }

    private static Object key(Number n) {
        return integral(n.getClass()) ? (Object) n.longValue() : (Object) n.doubleValue();
    }

    private static String fold(String s, Case casing) {
        return casing == Case.INSENSITIVE ? s.toLowerCase(Locale.ROOT) : s;
    }

    /**
     * A value whose type does not suit the field does not throw here. equals simply gives false,
     * so the condition matches nothing. Only compare below throws, and only when a row is tested.
     * Realm checks the value type against the field type when the condition is added and throws
     * IllegalArgumentException there.
     */
    private static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        if (a instanceof byte[] && b instanceof byte[]) return Arrays.equals((byte[]) a, (byte[]) b);
        return a.equals(b);
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (integral(a.getClass()) && integral(b.getClass())) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Date && b instanceof Date || a instanceof String && b instanceof String
                || a instanceof Boolean && b instanceof Boolean) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        throw new IllegalArgumentException("Cannot compare " + a + " with " + b);
    }
}
