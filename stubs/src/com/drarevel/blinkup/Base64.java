// Stand-in for the BlinkUp SDK's Base64: encodes with java.util.Base64; flag 2 (NO_WRAP) gives one line.
package com.drarevel.blinkup;

public class Base64 {
    public static final int NO_WRAP = 2;

    public static String encodeToString(byte[] input, int flags) {
        if ((flags & NO_WRAP) != 0) return java.util.Base64.getEncoder().encodeToString(input);
        return java.util.Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(input) + "\n";
    }
}
