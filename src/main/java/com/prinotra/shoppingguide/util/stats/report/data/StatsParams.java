/*
 * Mutable holder for one stats event: its type, its name and a property set, each null until set.
 */
package com.prinotra.shoppingguide.util.stats.report.data;

import java.util.Properties;

public class StatsParams {
    private String eventType;
    private String eventName;
    /**
     * Stored by reference; the setter keeps the caller's object, so later changes to it show
     * through the getter.
     */
    private Properties properties;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
