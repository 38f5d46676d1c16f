/*
 * Shows one RecyclerView row per CityCodes item, with its name and a tinted icon, and passes row
 * clicks to the supplied listener. Each CityViewHolder binds its views with ButterKnife when
 * created. It registers one click handler, which reports the row's current adapter position and
 * the clicked view.
 */
package com.valderix.core.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderix.core.object.CityCodes;
import com.valderix.core.viewHolders.onItemClickListener;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;

import java.util.List;

public class PopularCityAdapter extends RecyclerView.Adapter<PopularCityAdapter.CityViewHolder> {
    private List<CityCodes> cityCodesList;
    private Context context;
    private onItemClickListener onItemClickListener;

    public PopularCityAdapter(Context context, List<CityCodes> cityCodesList, onItemClickListener onItemClickListener) {
        this.context = context;
        this.cityCodesList = cityCodesList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_city, parent, false);

        return new CityViewHolder(itemView, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(CityViewHolder cityViewHolder, int position) {
        CityCodes cityCodes = cityCodesList.get(position);
        cityViewHolder.txtVwCity.setText(cityCodes.getName());
        // Icon and tint both come from the item and are set on every bind, so recycled rows never
        // keep the previous city's icon or color; SRC_ATOP paints the color over the icon's opaque
        // pixels only.
        cityViewHolder.imagwVwIcon.setImageDrawable(ContextCompat.getDrawable(context, cityCodes.getCityIconById()));
        cityViewHolder.imagwVwIcon.setColorFilter(ContextCompat.getColor(context, cityCodes.getColorForName()), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public int getItemCount() {
        return cityCodesList.size();
    }

    static class CityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtVw_city)
        CustomFontTextView txtVwCity;
        @BindView(R.id.imgVw_icon)
        ImageView imagwVwIcon;


        CityViewHolder(View view, final onItemClickListener onItemClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the reported index follows
                    // later inserts or removals; it can be RecyclerView.NO_POSITION while the item
                    // is being removed.
                    onItemClickListener.onItemClick(getAdapterPosition(), v);
                }
            });

        }
    }
}
