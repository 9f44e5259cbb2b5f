/*
 * Feeds emoji items to a grid. Each cell shows the item's price as text, plus a coin image and an
 * emoji image that Picasso loads from the bean's values.
 */
package com.renvolin.gifts;

import android.content.Context;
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

public class MoodTabAdapter extends BaseAdapter{

    private final Context context;
    private LayoutInflater layoutInflator = null;
    List<EmojiBean> emojiBeans;

    public MoodTabAdapter(final Context context, List<EmojiBean> list) {

        this.context = context;
        layoutInflator = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.emojiBeans = list;
    }

    @Override
    public int getCount() {
        return emojiBeans.size();
    }

    @Override
    public Object getItem(final int position) {
        return emojiBeans.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position,
                        final View convertView,
                        final ViewGroup parent) {
        LinearLayout vi = null;

        int listSize = emojiBeans.size();

        // An empty list yields null instead of a view. getCount is zero in that case, so the grid
        // asks for no positions.
        if (listSize > 0 && !emojiBeans.isEmpty()) {

            EmojiBean emojiBean = emojiBeans.get(position);

            // A recycled cell is cast to LinearLayout, which matches the root that this adapter
            // inflates.
            if (convertView == null) {

                vi = (LinearLayout)
                        layoutInflator.inflate(R.layout.mood_grid_items_layout, null);

            } else {
                vi = (LinearLayout) convertView;
            }

            ImageView iv_emoji = vi.findViewById(R.id.iv_emoji_mood);
            ImageView iv_coin = vi.findViewById(R.id.iv_mood_coin);
            TextView tv_rupee = vi.findViewById(R.id.tv_number_mood);

            // Picasso loads both images asynchronously, so a reused cell can briefly show its
            // earlier images until the new loads finish.
            tv_rupee.setText(emojiBean.getPrice());
            Picasso.get().load(emojiBean.getCoinImage()).into(iv_coin);
            Picasso.get().load(emojiBean.getEmojiImage()).into(iv_emoji);

        }
        return vi;
    }
}
