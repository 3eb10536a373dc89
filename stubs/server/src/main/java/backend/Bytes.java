// Stand-in for the shop's backend (stubs/server): byte search used to split multipart bodies.
package backend;

import java.util.ArrayList;
import java.util.List;

final class Bytes {
    private Bytes() {
    }

    static int indexOf(byte[] data, byte[] pattern, int from, int to) {
        outer:
        for (int i = from; i <= to - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** Ranges [start, end) between successive delimiters, each starting after the delimiter's line break. */
    static List<int[]> split(byte[] data, byte[] delim) {
        List<int[]> ranges = new ArrayList<>();
        int pos = indexOf(data, delim, 0, data.length);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            if (start + 1 < data.length && data[start] == '\r' && data[start + 1] == '\n') start += 2;
            int next = indexOf(data, delim, start, data.length);
            if (next < 0) break;
            ranges.add(new int[]{start, next});
            pos = next;
        }
        return ranges;
    }

    static String headerParam(String headers, String name) {
        String key = name + "=\"";
        int i = headers.indexOf(key);
        while (i > 0 && Character.isLetter(headers.charAt(i - 1))) {
            i = headers.indexOf(key, i + 1);
        }
        if (i < 0) return null;
        int end = headers.indexOf('"', i + key.length());
        return end < 0 ? null : headers.substring(i + key.length(), end);
    }
}
