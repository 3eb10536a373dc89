/*
 * Four-value tuple with final public fields; equals, hashCode and toString all work on the four
 * values in order.
 */
package com.solriro.zennelia.common.tuple;

import java.util.Objects;

/** An immutable tuple of 4 values; equal when all its values are equal, so that it can key a map. */
public class Tuple4<A, B, C, D> {
    public final A _1;
    public final B _2;
    public final C _3;
    public final D _4;

    public Tuple4(A _1, B _2, C _3, D _4) {
        this._1 = _1;
        this._2 = _2;
        this._3 = _3;
        this._4 = _4;
    }

    public static <A, B, C, D> Tuple4<A, B, C, D> create(A _1, B _2, C _3, D _4) {
        return new Tuple4<>(_1, _2, _3, _4);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than a class check, so a subclass with equal values compares
        // equal.
        if (!(o instanceof Tuple4)) return false;
        Tuple4<?, ?, ?, ?> t = (Tuple4<?, ?, ?, ?>) o;
        // Objects.equals lets a null field equal a null field.
        return Objects.equals(_1, t._1) && Objects.equals(_2, t._2) && Objects.equals(_3, t._3) && Objects.equals(_4, t._4);
    }

    @Override
    public int hashCode() {
        return Objects.hash(_1, _2, _3, _4);
    }

    @Override
    public String toString() {
        // E.g. values 1, null, "a", 2.0 give "(1, null, a, 2.0)".
        return "(" + _1 + ", " + _2 + ", " + _3 + ", " + _4 + ")";
    }
}
