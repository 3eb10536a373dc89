/*
 * Holds the fields shared by the print requests that extend it: how many rounds to print, the
 * printer serial, a template id and a command code. Subclasses pass the round and printer serial
 * through this constructor and add the id or filters of what is printed.
 */
package com.solriro.zennelia.domain.request.print;

import com.google.gson.annotations.SerializedName;
import com.solriro.zennelia.domain.request.BaseRequest;

public class BasePrintRequest extends BaseRequest {

    // 打印轮数
    public static final int DEF_PRINT_ROUND = 1;

    /**
     * Serialized as template_id; it stays 0 until setTemplateId is called, and command likewise
     * stays 0 until setCommand.
     */
    @SerializedName("template_id")
    private int templateId;

    private int round;

    private String printer_sn;

    private int command;

    public BasePrintRequest(int round, String printer_sn) {
        this.round = round;
        this.printer_sn = printer_sn;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public String getPrinter_sn() {
        return printer_sn;
    }

    public void setPrinter_sn(String printer_sn) {
        this.printer_sn = printer_sn;
    }

    public int getCommand() {
        return command;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }
}
