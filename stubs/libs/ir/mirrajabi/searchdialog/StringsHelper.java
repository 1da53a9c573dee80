// Stand-in for search-dialog's StringsHelper (com.github.mirrajabi:search-dialog 1.2.x): longest common subsequence of two strings, ignoring case, and a text with that subsequence coloured.
package ir.mirrajabi.searchdialog;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class StringsHelper {
    /** The characters of a that form the longest common subsequence with b. */
    public static String lcs(String a, String b) {
        boolean[] hit = match(a, b);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < hit.length; i++) if (hit[i]) out.append(a.charAt(i));
        return out.toString();
    }

    public static SpannableStringBuilder highlightLCS(String text, String query, int color) {
        SpannableStringBuilder out = new SpannableStringBuilder(text);
        boolean[] hit = match(text, query);
        for (int i = 0; i < hit.length; i++) {
            if (hit[i]) out.setSpan(new ForegroundColorSpan(color), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return out;
    }

    private static boolean[] match(String a, String b) {
        int n = a.length(), m = b.length();
        int[][] len = new int[n + 1][m + 1];
        for (int i = n - 1; i >= 0; i--) {
            for (int j = m - 1; j >= 0; j--) {
                len[i][j] = same(a, i, b, j) ? len[i + 1][j + 1] + 1 : Math.max(len[i + 1][j], len[i][j + 1]);
            }
        }
        boolean[] hit = new boolean[n];
        for (int i = 0, j = 0; i < n && j < m; ) {
            if (same(a, i, b, j)) {
                hit[i++] = true;
                j++;
            } else if (len[i + 1][j] >= len[i][j + 1]) {
                i++;
            } else {
                j++;
            }
        }
        return hit;
    }

    private static boolean same(String a, int i, String b, int j) {
        return Character.toLowerCase(a.charAt(i)) == Character.toLowerCase(b.charAt(j));
    }
}
