package com.renvolin.gifts;

import android.view.View;

/**
 * Tells the coin shop which coin pack was tapped.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position, GetCoinBean item);
}
