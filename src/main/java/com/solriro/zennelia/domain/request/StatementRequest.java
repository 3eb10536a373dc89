package com.solriro.zennelia.domain.request;

import com.solriro.zennelia.domain.request.common.PaymentRequest;
import java.util.List;

/**
 * Paying a statement: the amounts paid by each method.
 */
public class StatementRequest {

    private List<PaymentRequest> payments;

    public List<PaymentRequest> getPayments() {
        return payments;
    }

    public void setPayments(List<PaymentRequest> payments) {
        this.payments = payments;
    }
}
