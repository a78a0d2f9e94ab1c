package com.common.utils;

public class NumberParse {
    /**
     * Never throws. Decimals are truncated, so "3.7" gives 3, and null or junk gives 0.
     */
    public static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            // The int cast saturates, so "1e10" gives 2147483647.
            return (int) parseDouble(s);
        }
    }

    public static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            // Null, decimal or non-numeric text all give 0. Unlike parseInt, there is no fallback
            // to parseDouble.
            return 0;
        }
    }

    public static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            // Null or unparsable text gives 0.
            return 0;
        }
    }
}
