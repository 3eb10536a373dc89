/*
 * Holds one selectable carrier entry as plain mutable state, made Serializable so the whole object
 * can travel through Java serialization; the three-argument constructor fills id, image and name,
 * and every field can be changed later through its setter.
 */
package com.solriro.zennelia.domain.model.part3.order.shiporder;

import java.io.Serializable;

/**
 * A logistics company (transport way): id, name and logo; checked while it is picked in the list.
 */
public class LogisticsCompany implements Serializable {

    private long id;
    private String image;
    private String name;
    /**
     * Neither constructor sets this, so every new instance starts as false until setChecked(true)
     * is called.
     */
    private boolean checked;

    public LogisticsCompany() {
    }

    public LogisticsCompany(long id, String image, String name) {
        this.id = id;
        this.image = image;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
