/*
 * Simple pair whose key and value fields are public and reassignable.
 */
package com.solriro.zennelia.bean;

public class KeyValue<K, V> {
    public K key;
    public V value;

    public KeyValue(K k, V v) {
        this.value = v;
        this.key = k;
    }
}
