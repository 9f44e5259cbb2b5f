/*
 * Makes matching parts of a TextView's text clickable. handle installs LinkMovementMethod so taps
 * reach spans and registers the helper as a TextWatcher. Each later text change rescans the whole
 * text and adds a TagSpan per match, and a tapped span passes its matched text, including the
 * leading # or the toggle text, to the listener.
 */
package com.renvolin.utils.hashTagHelper;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Colours the #tags of a TextView and reports taps on them; a trailing ".more" or " less" (the
 * ShowMoreTextView toggles) is reported the same way.
 */
public class HashTagHelper implements TextWatcher {

    /**
     * \w+ stops at the first non-word character, so "#fun-run" matches only "#fun"; the two toggle
     * texts match only at the very end of the text.
     */
    private static final Pattern TAG = Pattern.compile("#\\w+|\\.more$| less$");
    private final int color;
    private final OnHashTagClickListener listener;

    private HashTagHelper(int color, OnHashTagClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    public void handle(TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The watcher sees only later changes, so text already in the view when handle is called
        // stays plain until it is set again.
        textView.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The priority puts these spans first, so a tap goes to them before ShowMoreTextView's own.
        Matcher matcher = TAG.matcher(s);
        while (matcher.find()) {
            s.setSpan(new TagSpan(matcher.group()), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE | (1 << Spanned.SPAN_PRIORITY_SHIFT));
        }
    }

    private class TagSpan extends ClickableSpan {

        private final String tag;

        TagSpan(String tag) {
            this.tag = tag;
        }

        @Override
        public void onClick(View widget) {
            // Passes the text captured at scan time, such as "#travel" with its hash sign.
            listener.onHashTagClicked(tag);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    public interface OnHashTagClickListener {
        void onHashTagClicked(String hashTag);
    }

    public static class Creator {

        public static HashTagHelper create(int color, OnHashTagClickListener listener) {
            return new HashTagHelper(color, listener);
        }
    }
}
