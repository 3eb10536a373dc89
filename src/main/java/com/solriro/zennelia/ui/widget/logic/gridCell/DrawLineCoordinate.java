/*
 * An immutable pair of end points, set once in the constructor and only read afterwards. It has no
 * setters, so a drawable can keep and reuse these instances.
 */
package com.solriro.zennelia.ui.widget.logic.gridCell;

/**
 * A line drawn by ClipBackgroundDrawable, in canvas coordinates.
 */
public class DrawLineCoordinate {

    /**
     * The start is (startX, startY) and the end is (stopX, stopY).
     */
    private float startX;
    private float startY;
    private float stopX;
    private float stopY;

    public DrawLineCoordinate(float startX, float startY, float stopX, float stopY) {
        this.startX = startX;
        this.startY = startY;
        this.stopX = stopX;
        this.stopY = stopY;
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public float getStopX() {
        return stopX;
    }

    public float getStopY() {
        return stopY;
    }
}
