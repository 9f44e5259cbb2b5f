// Stand-in for SpannedGridLayoutManager's SpanSize (not served here): how many columns and rows an item takes.
package com.arasthel.spannedgridlayoutmanager;

public class SpanSize {

    final int width;
    final int height;

    public SpanSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
