/*
 * Holds print progress read from the JSON keys print_times, next_round and wait_seconds, with two
 * checks derived from those values.
 */
package com.solriro.zennelia.domain.bean;

import com.google.gson.annotations.SerializedName;

public class Printer {
    @SerializedName("print_times")
    private int printTimes;
    @SerializedName("next_round")
    private int printRound;
    @SerializedName("wait_seconds")
    private int waitSecond;

    /**
     * Finished only once the next round passes the total. With printTimes 2, round 2 is still
     * pending and round 3 returns true.
     */
    public boolean isPrintFinished() {
        return (printRound > printTimes);
    }

    /**
     * A zero or negative wait means no pause is needed.
     */
    public boolean needWait() {
        return (waitSecond > 0);
    }

    public int getPrintTimes() {
        return printTimes;
    }

    public void setPrintTimes(int printTimes) {
        this.printTimes = printTimes;
    }

    public int getPrintRound() {
        return printRound;
    }

    public void setPrintRound(int printRound) {
        this.printRound = printRound;
    }

    public int getWaitSecond() {
        return waitSecond;
    }

    public void setWaitSecond(int waitSecond) {
        this.waitSecond = waitSecond;
    }
}
