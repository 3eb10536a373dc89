/*
 * Carries one event through the bus: an int code that receivers compare, and an optional payload
 * of any type.
 */
package com.solriro.zennelia.rxBus;

/**
 * RxEvent 基类，通过该类标识事件类型，及接带传输的数据
 *
 */

public class BaseEvent<T> {

    /**
     * Stays EVENT_DEFAULT when a constructor gets no code.
     */
    private int eventCode = Event.EVENT_DEFAULT;
    private T data;

    public BaseEvent() {
    }

    public BaseEvent(int eventCode) {
        this.eventCode = eventCode;
    }

    public BaseEvent(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }
}
