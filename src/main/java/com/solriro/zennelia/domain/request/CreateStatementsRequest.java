package com.solriro.zennelia.domain.request;

import java.util.List;

/**
 * Creating a statement that settles the orders of these numbers.
 */
public class CreateStatementsRequest {

    private List<String> numbers;

    public CreateStatementsRequest(List<String> numbers) {
        this.numbers = numbers;
    }
}
