/*
 * Shows a list of popular cities, each with its name and an icon tinted with a color chosen per
 * city. Each holder sets a click listener when it is created, and that listener reports the
 * clicked row's adapter position to the shared OnItemClickListener.
 */
package com.valderix.core.ui.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.CityCodes;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.phoenix.databinding.RowPopularCityBinding;

import java.util.List;

public class PopularCityAdapter extends RecyclerView.Adapter<PopularCityAdapter.CityViewHolder> {
    private Context context;
    private OnItemClickListener OnItemClickListener;
    /**
     * Kept by reference, so the adapter shows changes to the caller's list after a notify call.
     */
    private List<CityCodes> cityCodesList;

    public PopularCityAdapter(Context context, List<CityCodes> cityCodesList, OnItemClickListener OnItemClickListener) {
        this.context = context;
        this.cityCodesList = cityCodesList;
        this.OnItemClickListener = OnItemClickListener;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowPopularCityBinding binding = RowPopularCityBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false);
        return new CityViewHolder(binding, OnItemClickListener);
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        CityCodes item = cityCodesList.get(position);
        holder.binding.txtVwCity.setText(item.getName());
        // SRC_ATOP paints the color only over the icon's opaque pixels, so the icon keeps its
        // shape.
        holder.binding.imagwVwIcon.setImageDrawable(ContextCompat.getDrawable(context, item.getCityIconById()));
        holder.binding.imagwVwIcon.setColorFilter(ContextCompat.getColor(context, item.getColorForName()),
                PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public int getItemCount() {
        return cityCodesList.size();
    }

    //Holds the views for adding it to image and text
    static class CityViewHolder extends RecyclerView.ViewHolder {
        RowPopularCityBinding binding;

        CityViewHolder(RowPopularCityBinding binding, OnItemClickListener onItemClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            // getAdapterPosition is read at click time, so it gives the row's current position; it
            // can be RecyclerView.NO_POSITION while the row is being removed.
            binding.getRoot().setOnClickListener(v -> onItemClickListener.onItemClick(getAdapterPosition(), v));

        }
    }
}
