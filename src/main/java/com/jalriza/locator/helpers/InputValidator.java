/*
 * Validates user-entered connection settings: a port must be a decimal number from 1 to 65535 with
 * no leading zero, and a host must be non-empty with no colon or newline.
 */
package com.jalriza.locator.helpers;

public class InputValidator {
    public static boolean isPortValid(String port) {
        // The checks short-circuit, so parseInt only ever sees at most five digits and cannot
        // overflow; "8080" passes, "65536" fails the range check and "0080" fails the leading-zero
        // rule.
        return !port.isEmpty() && !port.startsWith("0") && isDigitsOnly(port) && port.length() <= 5
                && Integer.parseInt(port) <= 65535;
    }

    public static boolean isHostValid(String host) {
        return !host.isEmpty() && !host.contains(":") && !host.contains("\n");
    }

    public static boolean isDigitsOnly(String host) {
        int length = host.length();
        int cp;
        for (int i = 0; i < length; i += Character.charCount(cp)) {
            cp = Character.codePointAt(host, i);
            if (!Character.isDigit(cp)) {
                return false;
            }
        }
        return true;
    }
}
