/*
 * Keeps the caller's text in fullText and builds the displayed text from it in render, which every
 * setter, setText and a size change call. In collapsed mode it measures fullText with a
 * StaticLayout using this view's paint and spacing. If the text runs past showingLine lines, it
 * trims it until the text plus the more toggle fits and appends the toggle as a clickable span.
 * The collapsed or expanded state lives in static SaveMoreLessDataState, so every instance shares
 * it.
 */
package com.renvolin.utils.showMoreAndLessTextView;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that, while SaveMoreLessDataState.isCollapse, cuts its text to showingLine lines
 * ending in the more text, and otherwise shows all of it ending in the less text; tapping either
 * switches.
 */
public class ShowMoreTextView extends AppCompatTextView {

    /**
     * MAX_VALUE means no line limit until setShowingLine is called, so collapsed mode shows the
     * whole text with no toggle.
     */
    private int showingLine = Integer.MAX_VALUE;
    private String showMoreText = "";
    private String showLessText = "";
    private int showMoreColor;
    private int showLessColor;
    private CharSequence fullText;
    /**
     * True while render sets its own derived text, so the setText override can tell that call
     * apart from a caller's and keep fullText.
     */
    private boolean rendering;

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showMoreColor = getCurrentTextColor();
        showLessColor = getCurrentTextColor();
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setShowingLine(int showingLine) {
        this.showingLine = showingLine;
        render();
    }

    public void addShowMoreText(String text) {
        showMoreText = text;
        render();
    }

    public void addShowLessText(String text) {
        showLessText = text;
        render();
    }

    public void setShowMoreColor(int color) {
        showMoreColor = color;
        render();
    }

    public void setShowLessTextColor(int color) {
        showLessColor = color;
        render();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (!rendering) {
            fullText = text;
            render();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Deferred to a later message on the UI thread, so the text is not replaced during the
        // layout pass that changed the size.
        post(this::render);
    }

    private void render() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Before the first layout the width is 0, so nothing is measured; the later size change
        // runs render again.
        if (width <= 0) {
            return;
        }
        CharSequence shown;
        if (SaveMoreLessDataState.isCollapse) {
            shown = fullText;
            StaticLayout layout = layout(fullText, width);
            if (layout.getLineCount() > showingLine) {
                // showingLine - 1 is the last allowed line, so with showingLine 2 this is the
                // offset where the second line ends.
                int end = layout.getLineEnd(showingLine - 1);
                while (end > 0 && layout(TextUtils.concat(fullText.subSequence(0, end), showMoreText), width).getLineCount() > showingLine) {
                    end--;
                }
                shown = withToggle(fullText.subSequence(0, end), showMoreText, showMoreColor, false);
            }
        } else {
            shown = withToggle(fullText, showLessText, showLessColor, true);
        }
        // The flag guards the setText override, so the derived text neither overwrites fullText
        // nor starts render again.
        rendering = true;
        setText(shown);
        rendering = false;
    }

    private StaticLayout layout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private CharSequence withToggle(CharSequence text, String toggle, final int color, final boolean collapse) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text).append(toggle);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Each toggle stores the state it switches to: true for the less text and false
                // for the more text.
                SaveMoreLessDataState.isCollapse = collapse;
                render();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, text.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
