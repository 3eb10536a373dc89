/*
 * Print request for a single order, identified by its id, on top of the base round and printer
 * serial.
 */
package com.solriro.zennelia.domain.request.print;

public class OrderPrintRequest extends BasePrintRequest {

    private Long id;

    public OrderPrintRequest(Long id, int round, String printer_sn) {
        super(round, printer_sn);
        this.id = id;
    }

    /**
     * Uses DEF_PRINT_ROUND, so the request prints one round unless setRound changes it afterwards.
     */
    public static OrderPrintRequest create(Long id, String printer_sn) {
        return new OrderPrintRequest(id, DEF_PRINT_ROUND, printer_sn);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
