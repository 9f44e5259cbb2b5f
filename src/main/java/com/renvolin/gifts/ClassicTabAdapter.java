/*
 * Fills a grid of gift tiles from a list of ClassicEmojiBean. Each tile shows the bean's price as
 * text and loads its coin icon and gift image with Picasso. Recycled tile views are reused instead
 * of inflated again, so scrolling only rebinds the text and the two images.
 */
package com.renvolin.gifts;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvolin.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ClassicTabAdapter extends BaseAdapter {

    /*
     * The set of data to be displayed in grid view
     */
    List<ClassicEmojiBean> emojiBeans;

    /*
     * Context of the caller
     */
    private final Context m_context;

    /*
     * Layout Inflator to inflate the layout
     */
    private LayoutInflater layoutInflator = null;


    /**
     * Constructor of the adapter which contains the list of data to be shown and context of app
     * @param context
     */
    public ClassicTabAdapter(Context context,List<ClassicEmojiBean> listAvailableGrids) {
        m_context = context;
        layoutInflator = (LayoutInflater) m_context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.emojiBeans = listAvailableGrids;
    }

    @Override
    public int getCount() {
        return emojiBeans.size();
    }


    @Override
    public Object getItem(int index) {
        return emojiBeans.get(index);
    }

    @Override
    public long getItemId(int index) {
        // Ids are plain positions, so they change if the list order changes.
        return index;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        LinearLayout linearLayout = null;

        if (emojiBeans.size() > 0 && emojiBeans.size() != 0) {

            ClassicEmojiBean classicBeens=emojiBeans.get(pos);

            // A recycled tile is reused as is, and the price and both images are rebound below, so
            // nothing shows from its earlier position.
            if (convertView != null) {
                linearLayout = (LinearLayout) convertView;
            } else {
                // Inflated without a parent, so the layout parameters on the item layout's root
                // are not resolved against the grid.
                linearLayout = (LinearLayout) layoutInflator.inflate(
                        R.layout.classic_grid_items_layout, null);
            }
            ImageView classic_image = linearLayout.findViewById(R.id.iv_emoji_claasic);
            ImageView coin_classic = linearLayout.findViewById(R.id.iv_classic_coin);
            TextView number_classic = linearLayout.findViewById(R.id.tv_number_classic);
            number_classic.setText(classicBeens.getPriceRate());
            Picasso.get().load(classicBeens.getCoinEmoji()).into(coin_classic);
            Picasso.get().load(classicBeens.getEmojiImage()).into(classic_image);
        }
        Log.d("GiftGridDebug","linearLayout_classic: "+linearLayout);
        Log.d("GiftGridDebug","emojiBeans.size(): "+emojiBeans.size());
        return linearLayout;
    }
}
