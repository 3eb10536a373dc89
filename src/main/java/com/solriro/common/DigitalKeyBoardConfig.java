package com.solriro.common;

/**
 * What the digital keypad lets the user type: the number type (KeyBoardNumberType), the decimal
 * places kept (-1: no limit) and whether the + - x = keys show. Made by DigitalKeyBoardConfigBuilder.
 */
public class DigitalKeyBoardConfig {

    private final int type;
    private final int precision;
    private final boolean hasOperation;

    DigitalKeyBoardConfig(int type, int precision, boolean hasOperation) {
        this.type = type;
        this.precision = precision;
        this.hasOperation = hasOperation;
    }

    @KeyBoardNumberType
    public int getType() {
        return type;
    }

    public int getPrecision() {
        return precision;
    }

    public boolean isHasOperation() {
        return hasOperation;
    }
}
