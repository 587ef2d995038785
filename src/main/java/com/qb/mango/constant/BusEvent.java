/*
 * A message object with an int event type and at most one payload set by its constructor: a
 * Bundle, an int or a boolean. Fields a constructor leaves out keep Java defaults, so a receiver
 * reads null, 0 or false for a payload that was not sent.
 */
package com.qb.mango.constant;

import android.os.Bundle;

/**
 * An EventBus message: its type, and a Bundle, an int or a boolean that goes with it.
 */
public class BusEvent {
    private int eventType;
    private Bundle data;
    private int intValue;
    private boolean booleanValue;

    public BusEvent() {
    }

    public BusEvent(int eventType) {
        this.eventType = eventType;
    }

    public BusEvent(int eventType, Bundle data) {
        this.eventType = eventType;
        this.data = data;
    }

    public BusEvent(int eventType, int intValue) {
        this.eventType = eventType;
        this.intValue = intValue;
    }

    public BusEvent(int eventType, boolean booleanValue) {
        this.eventType = eventType;
        this.booleanValue = booleanValue;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public Bundle getData() {
        return data;
    }

    public void setData(Bundle data) {
        this.data = data;
    }

    /**
     * Only the (int, int) constructor sets this, since there is no setter, so other events report
     * 0.
     */
    public int getIntValue() {
        return intValue;
    }

    public boolean getBooleanValue() {
        return booleanValue;
    }

    public void setBooleanValue(boolean booleanValue) {
        this.booleanValue = booleanValue;
    }
}
