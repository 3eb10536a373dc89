package com.solriro.zennelia.domain.request;

import com.solriro.zennelia.domain.request.common.PaymentRequest;
import java.util.List;

/**
 * Paying several statements at once: their numbers and the amounts paid by each method.
 */
public class StatementsBatchPayRequest {

    private List<String> numbers;
    private List<PaymentRequest> payments;

    public List<String> getNumbers() {
        return numbers;
    }

    public void setNumbers(List<String> numbers) {
        this.numbers = numbers;
    }

    public List<PaymentRequest> getPayments() {
        return payments;
    }

    public void setPayments(List<PaymentRequest> payments) {
        this.payments = payments;
    }
}
