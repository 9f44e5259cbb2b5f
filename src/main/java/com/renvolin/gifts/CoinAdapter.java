/*
 * Shows coin packages in a RecyclerView. Each row shows the bean's coin count and price as text. A
 * tap is forwarded to the constructor's listener with the view, the bound position and the bean,
 * and taps are ignored when that listener is null.
 */
package com.renvolin.gifts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;

import java.util.List;

public class CoinAdapter extends RecyclerView.Adapter<CoinAdapter.MyViewHolder> {
    Context context;
    List<GetCoinBean>coinBeanList;
    OnItemClickListener clickListener;


    /**
     * Keeps the list by reference, so later changes to it appear after the matching notify call.
     */
    public CoinAdapter(Context context, List<GetCoinBean>coinBeanList,OnItemClickListener clickListener) {
        this.context = context;
        this.coinBeanList=coinBeanList;
        this.clickListener=clickListener;
    }



    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it. RecyclerView attaches the row itself,
        // while the layout still gets parameters resolved from the parent.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_getcoin_items,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        GetCoinBean getCoin=coinBeanList.get(position);
        holder.tv_coins_grid.setText(getCoin.getCoins());
        holder.tv_rupees_grid.setText(getCoin.getPrice());
        // A new listener is set at every bind, so a reused row reports the bean and position it
        // was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null)
                {
                    clickListener.onItemClick(v,position,getCoin);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return coinBeanList.size();
    }

    /**
     * Looks up the row's views once, so binding does not search the view tree each time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_coins_grid,tv_rupees_grid;

        private final ConstraintLayout constraint_layout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_coins_grid=itemView.findViewById(R.id.tv_coins_grid);
            tv_rupees_grid=itemView.findViewById(R.id.tv_rupees_grid);
            constraint_layout=itemView.findViewById(R.id.constraint_layout);

        }
    }

}
