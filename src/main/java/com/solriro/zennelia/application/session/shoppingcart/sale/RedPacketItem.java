/*
 * Plain mutable bean for one red packet, holding its name, hint, money amount, time and code as
 * Strings. Setters store values as given and getters return them, with no parsing or checks.
 */
package com.solriro.zennelia.application.session.shoppingcart.sale;

public class RedPacketItem {


    private String packetName;
    private String packetHint;
    /**
     * The amount is kept as text, so any arithmetic needs the caller to parse it first.
     */
    private String packetMoney;
    private String time;
    private String redbagCode;

    public String getPacketMoney() {
        return packetMoney;
    }

    public void setPacketMoney(String packetMoney) {
        this.packetMoney = packetMoney;
    }

    public String getPacketHint() {
        return packetHint;
    }

    public void setPacketHint(String packetHint) {
        this.packetHint = packetHint;
    }

    public String getPacketName() {
        return packetName;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }


    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRedbagCode() {
        return redbagCode;
    }

    public void setRedbagCode(String redbagCode) {
        this.redbagCode = redbagCode;
    }
}
