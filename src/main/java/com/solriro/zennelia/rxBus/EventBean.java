package com.solriro.zennelia.rxBus;

/**
 * Up to four values carried as one event payload (o1 to o4); what each holds is agreed between
 * the poster and the receiver of the event code.
 */
public class EventBean<T> {

    private T o1;
    private Object o2;
    private Object o3;
    private Object o4;

    public EventBean(T o1) {
        this.o1 = o1;
    }

    public EventBean(T o1, Object o2) {
        this(o1);
        this.o2 = o2;
    }

    public EventBean(T o1, Object o2, Object o3) {
        this(o1, o2);
        this.o3 = o3;
    }

    public EventBean(T o1, Object o2, Object o3, Object o4) {
        this(o1, o2, o3);
        this.o4 = o4;
    }

    public T getO1() {
        return o1;
    }

    public Object getO2() {
        return o2;
    }

    public Object getO3() {
        return o3;
    }

    public Object getO4() {
        return o4;
    }
}
