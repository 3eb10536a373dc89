/*
 * Generic mutable holder for three values: the first and third share type K and the second has
 * type V; setters store values as given.
 */
package com.solriro.zennelia.bean;

public class DataBean<K,V> {
    private K mDataOne;
    private V mDataTwo;
    private K mDataTree;

    public K getmDataOne() {
        return mDataOne;
    }

    public void setmDataOne(K mDataOne) {
        this.mDataOne = mDataOne;
    }

    public V getmDataTwo() {
        return mDataTwo;
    }

    public void setmDataTwo(V mDataTwo) {
        this.mDataTwo = mDataTwo;
    }

    public K getmDataTree() {
        return mDataTree;
    }

    public void setmDataTree(K mDataTree) {
        this.mDataTree = mDataTree;
    }
}
