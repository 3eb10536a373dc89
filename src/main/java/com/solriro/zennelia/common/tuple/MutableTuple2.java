/*
 * Pair with public, reassignable fields whose equality and hash follow the values they hold at the
 * moment of the call.
 */
package com.solriro.zennelia.common.tuple;

import java.util.Objects;

/** A pair whose two values can be changed in place. */
public class MutableTuple2<A, B> {
    public A _1;
    public B _2;

    public MutableTuple2(A _1, B _2) {
        this._1 = _1;
        this._2 = _2;
    }

    public static <A, B> MutableTuple2<A, B> create(A _1, B _2) {
        return new MutableTuple2<>(_1, _2);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MutableTuple2)) return false;
        MutableTuple2<?, ?> t = (MutableTuple2<?, ?>) o;
        return Objects.equals(_1, t._1) && Objects.equals(_2, t._2);
    }

    @Override
    public int hashCode() {
        // Because the hash changes with _1 and _2, changing them while the pair is in a hash set
        // or is a map key loses it there.
        return Objects.hash(_1, _2);
    }
}
