/*
 * Addresses a permission entry as an ordered list of name segments, joined with colons for
 * display. A path can be built from strings or by concatenating other paths.
 */
package com.solriro.zennelia.domain.model.part1.staff.permissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用于指定权限条目的地址
 */

public class Path {
    private List<String> names = Collections.emptyList();

    public static final Path make(final String... names) {
        return new Path(names);
    }

    public static final Path make(final Path... paths) {
        return new Path(paths);
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach this path.
     */
    public Path(final List<String> names) {
        this.names = new ArrayList<>(names);
    }

    /**
     * Appends each path's segments in order; make(make("a","b"), make("c")) yields a, b, c.
     */
    public Path(final Path... paths) {
        final List<String> names = new ArrayList<>();

        for (final Path path : paths) {
            names.addAll(path.names);
        }

        this.names = Collections.unmodifiableList(names);
    }

    public Path(final String... names) {
        final List<String> units = new ArrayList<>();

        for (String name : names) {
            units.add(name);
        }

        this.names = Collections.unmodifiableList(units);
    }

    public boolean isEmpty() {
        return length() == 0;
    }

    public int length() {
        return names.size();
    }

    /**
     * Drops the last segment, so a:b:c gives a:b; a path of one or zero segments throws
     * IllegalStateException.
     */
    public Path getParent() {
        if (length() <= 1) {
            throw new IllegalStateException();
        }

        final List<String> names = new ArrayList<>(this.names);
        names.remove(names.size() - 1);
        return new Path(names);
    }

    public List<String> getNames() {
        return names;
    }

    /**
     * Adds a colon after every segment and then removes the trailing one, so a, b gives "a:b" and
     * an empty path gives "".
     */
    public String getPathName() {
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            sb.append(name);
            sb.append(":");
        }

        // 删除最后多余的:
        if (sb.length() != 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }
}
