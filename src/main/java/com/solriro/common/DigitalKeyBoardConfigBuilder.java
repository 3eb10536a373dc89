/*
 * Collects keypad settings in mutable fields through chained setters. Each build call copies them
 * into a new DigitalKeyBoardConfig, so one builder can yield several configs.
 */
package com.solriro.common;

/**
 * Builds a DigitalKeyBoardConfig. Defaults: decimal numbers, no limit on decimal places, operation
 * keys shown.
 */
public class DigitalKeyBoardConfigBuilder {

    private int type = KeyBoardNumberType.DECIMAL;
    private int precision = -1;
    private boolean operation = true;

    public static DigitalKeyBoardConfigBuilder builder() {
        return new DigitalKeyBoardConfigBuilder();
    }

    public DigitalKeyBoardConfigBuilder setNumberType(@KeyBoardNumberType int type) {
        this.type = type;
        return this;
    }

    public DigitalKeyBoardConfigBuilder setPrecision(int precision) {
        // Stored as given, without a range check.
        this.precision = precision;
        return this;
    }

    public DigitalKeyBoardConfigBuilder setOperation(boolean operation) {
        this.operation = operation;
        return this;
    }

    public DigitalKeyBoardConfig build() {
        // Later setter calls do not alter a config already built, because the values are copied.
        return new DigitalKeyBoardConfig(type, precision, operation);
    }
}
