/*
 * Feeds coin packs to the grid, one cell per GetCoinBean showing its coin count and price, and
 * returns the bean for a tapped position.
 */
package com.renvolin.gifts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolin.R;

import java.util.List;

public class GetCoinAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater layoutInflator;
    ConstraintLayout constraint_layout;

    /**
     * The list is held by reference, so the caller's later changes to it show up after
     * notifyDataSetChanged.
     */
    List<GetCoinBean> getCoinBeans;

    public GetCoinAdapter(final Context context, List<GetCoinBean> getCoinBeans) {
        this.context = context;
        layoutInflator = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.getCoinBeans = getCoinBeans;
    }
    @Override
    public int getCount() {
        return getCoinBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return getCoinBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        // A recycled cell is reused when one is given, so only the two texts need resetting.
        // Inflating with a null parent ignores the item layout's root layout params.
        if (convertView == null) {
            view = layoutInflator.inflate(R.layout.grid_getcoin_items, null);
        }else {
            view = convertView;
        }

        GetCoinBean getCoinBean = getCoinBeans.get(position);
                TextView tv_coins = view.findViewById(R.id.tv_coins_grid);
                TextView tv_price = view.findViewById(R.id.tv_rupees_grid);

                tv_coins.setText(getCoinBean.getCoins());
                tv_price.setText(getCoinBean.getPrice());
                return view;
    }
}
