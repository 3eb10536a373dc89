package com.solriro.zennelia.domain.model.part1.warehouse;

import com.solriro.zennelia.domain.Entity;

/**
 * A warehouse. status is the server's state of the warehouse; inventory is 1 while a stock-take
 * runs in it.
 */
public class Warehouse extends Entity {

    private long id;
    private String name;
    private int status;
    private int inventory;

    public Warehouse() {
    }

    public Warehouse(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    /** Whether a stock-take is running in this warehouse. */
    public boolean isInventory() {
        return inventory == 1;
    }

    /** The stock-take of this warehouse was cancelled. */
    public void cancelInventory() {
        inventory = 0;
    }
}
