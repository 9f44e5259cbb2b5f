// Stand-in for SpannedGridLayoutManager (not served here): a vertical grid of square cells where an item may span several.
package com.arasthel.spannedgridlayoutmanager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class SpannedGridLayoutManager extends RecyclerView.LayoutManager {

    public enum Orientation { VERTICAL }

    public static class SpanSizeLookup {

        private final Function1<Integer, SpanSize> lookupFunction;

        public SpanSizeLookup(Function1<Integer, SpanSize> lookupFunction) {
            this.lookupFunction = lookupFunction;
        }
    }

    private final int spans;
    private SpanSizeLookup spanSizeLookup;
    private final List<Rect> cells = new ArrayList<>();
    private int scroll;
    private int contentHeight;
    private int firstVisiblePosition;

    /**
     * The orientation is ignored and only vertical exists here, while the library also lays out
     * horizontally.
     */
    public SpannedGridLayoutManager(Orientation orientation, int spans) {
        this.spans = spans;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
        requestLayout();
    }

    public int getFirstVisiblePosition() {
        return firstVisiblePosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        placeCells(state.getItemCount());
        scroll = Math.max(0, Math.min(scroll, maxScroll()));
        fill(recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int delta = Math.max(-scroll, Math.min(dy, maxScroll() - scroll));
        scroll += delta;
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        return delta;
    }

    private void placeCells(int itemCount) {
        cells.clear();
        List<boolean[]> taken = new ArrayList<>();
        int size = (getWidth() - getPaddingLeft() - getPaddingRight()) / spans;
        contentHeight = 0;
        int firstFree = 0;
        for (int position = 0; position < itemCount; position++) {
            SpanSize span = spanSizeLookup == null ? new SpanSize(1, 1) : spanSizeLookup.lookupFunction.invoke(position);
            int width = Math.min(span.width, spans);
            while (firstFree / spans < taken.size() && taken.get(firstFree / spans)[firstFree % spans]) {
                firstFree++;
            }
            for (int cell = firstFree; ; cell++) {
                int row = cell / spans, column = cell % spans;
                if (column + width <= spans && free(taken, row, column, width, span.height)) {
                    for (int r = row; r < row + span.height; r++) {
                        while (taken.size() <= r) {
                            taken.add(new boolean[spans]);
                        }
                        for (int c = column; c < column + width; c++) {
                            taken.get(r)[c] = true;
                        }
                    }
                    cells.add(new Rect(column * size, row * size, (column + width) * size, (row + span.height) * size));
                    contentHeight = Math.max(contentHeight, (row + span.height) * size);
                    break;
                }
            }
        }
    }

    private static boolean free(List<boolean[]> taken, int row, int column, int width, int height) {
        for (int r = row; r < row + height && r < taken.size(); r++) {
            for (int c = column; c < column + width; c++) {
                if (taken.get(r)[c]) {
                    return false;
                }
            }
        }
        return true;
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    private void fill(RecyclerView.Recycler recycler) {
        int visibleHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        firstVisiblePosition = -1;
        for (int position = 0; position < cells.size(); position++) {
            Rect cell = cells.get(position);
            if (cell.bottom <= scroll || cell.top >= scroll + visibleHeight) {
                continue;
            }
            if (firstVisiblePosition == -1) {
                firstVisiblePosition = position;
            }
            View view = recycler.getViewForPosition(position);
            addView(view);
            view.measure(View.MeasureSpec.makeMeasureSpec(cell.width(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(cell.height(), View.MeasureSpec.EXACTLY));
            int left = getPaddingLeft() + cell.left, top = getPaddingTop() + cell.top - scroll;
            layoutDecorated(view, left, top, left + cell.width(), top + cell.height());
        }
    }
}
