/*
 * Tells a MultiAutoCompleteTextView that suggestions apply to space-separated words: it finds the
 * word around the cursor and adds a space after a chosen completion.
 */
package com.renvolin.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.MultiAutoCompleteTextView;

public class SpaceTokenizer implements MultiAutoCompleteTextView.Tokenizer {

    public int findTokenStart(CharSequence text, int cursor) {
        // Walks back to just after the previous space or to 0; for "hi bob" with cursor 6 it
        // returns 3.
        int i = cursor;

        while (i > 0 && text.charAt(i - 1) != ' ') {
            i--;
        }
        while (i < cursor && text.charAt(i) == ' ') {
            i++;
        }

        return i;
    }

    public int findTokenEnd(CharSequence text, int cursor) {
        int i = cursor;
        int len = text.length();

        // Returns the first space at or after the cursor, or the text length if there is none.
        while (i < len) {
            if (text.charAt(i) == ' ') {
                return i;
            } else {
                i++;
            }
        }

        return len;
    }

    public CharSequence terminateToken(CharSequence text) {
        int i = text.length();

        while (i > 0 && text.charAt(i - 1) == ' ') {
            i--;
        }

        // Text that already ends in a space is returned as is, so no second space is added.
        if (i < text.length()) {
            return text;
        } else {
            // Append a space, keeping any spans of the original text
            if (text instanceof Spanned) {
                SpannableString sp = new SpannableString(text + " ");
                TextUtils.copySpansFrom(
                        (Spanned) text,
                        0,
                        text.length(),
                        Object.class,
                        sp,
                        0);
                return sp;
            } else {
                return text + " ";
            }
        }
    }
}
