/*
 * Evaluates the keypad text with a small recursive-descent parser. eval strips spaces and trailing
 * operators. Parser then walks the text once with a shared cursor pos: sum handles + and -,
 * product handles *, and number reads a signed decimal. Each level calls the one below it, which
 * is what gives * its precedence.
 */
package com.solriro.common;

/**
 * Evaluates what the keypad typed: decimal numbers with + - * and the usual precedence
 * (* before + and -), a leading sign allowed on each number. A trailing operator is ignored, and
 * empty text is 0.
 */
public class CalculateStringUtils {

    public static double eval(String expression) {
        String text = expression == null ? "" : expression.replace(" ", "");
        // Loops so that several trailing operators all go, e.g. "5+-" becomes "5".
        while (!text.isEmpty() && "+-*".indexOf(text.charAt(text.length() - 1)) >= 0) {
            text = text.substring(0, text.length() - 1);
        }
        if (text.isEmpty()) {
            return 0;
        }
        return new Parser(text).parse();
    }

    private static class Parser {
        private final String text;
        private int pos = 0;

        Parser(String text) {
            this.text = text;
        }

        double parse() {
            double value = sum();
            // Text left after the last term, e.g. the ')' in "2)", is rejected rather than
            // ignored.
            if (pos < text.length()) {
                throw new IllegalArgumentException("Unexpected '" + text.charAt(pos) + "' in " + text);
            }
            return value;
        }

        private double sum() {
            double value = product();
            while (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-')) {
                char op = text.charAt(pos++);
                double right = product();
                // Folds left to right: "2+3*4" gives 2 + product(3*4) = 14, and "10-2-3" gives
                // (10-2)-3 = 5.
                value = op == '+' ? value + right : value - right;
            }
            return value;
        }

        private double product() {
            double value = number();
            while (pos < text.length() && text.charAt(pos) == '*') {
                pos++;
                value *= number();
            }
            return value;
        }

        private double number() {
            int start = pos;
            // The optional sign makes "1--2" read as 1 minus -2, giving 3, and "2*-3" give -6.
            if (pos < text.length() && (text.charAt(pos) == '-' || text.charAt(pos) == '+')) {
                pos++;
            }
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
                pos++;
            }
            String number = text.substring(start, pos);
            if (number.isEmpty() || "-".equals(number) || "+".equals(number)) {
                throw new IllegalArgumentException("A number is missing in " + text);
            }
            // Text like "1.2.3" passes the scan but makes parseDouble throw NumberFormatException,
            // which is itself an IllegalArgumentException.
            return Double.parseDouble(number);
        }
    }
}
