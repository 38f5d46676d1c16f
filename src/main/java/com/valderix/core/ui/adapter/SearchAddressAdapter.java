/*
 * Lists address places, marking the current-location entry with an icon, hiding empty name or
 * address lines, and drawing a divider under every row but the last. addData keeps the first entry
 * and swaps the rest. Taps are reported through LocationSelectListener with the place and its
 * current adapter position. getData exposes the live list, so changes made through it change what
 * is shown.
 */
package com.valderix.core.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.address.SearchAddressResponse;
import com.valderix.phoenix.databinding.RowFragmentSearchAddressBinding;

import java.util.ArrayList;

public class SearchAddressAdapter extends RecyclerView.Adapter<SearchAddressAdapter.SelectAddressFragmentViewHolder> {
    private ArrayList<SearchAddressResponse.Place> places = new ArrayList<>();
    private LocationSelectListener locationSelectListener;

    public void setLocationSelectListener(LocationSelectListener locationSelectListener) {
        this.locationSelectListener = locationSelectListener;
    }

    // Keeps the first entry and replaces everything after it.
    public void addData(ArrayList<SearchAddressResponse.Place> places) {
        // Everything from index 1 to the end is removed through a subList view, which clears it
        // from the backing list. Example: [current, A, B] plus [C, D] becomes [current, C, D].
        // With zero or one entry nothing is removed, so an empty adapter takes all new places and
        // a single entry is kept ahead of them.
        if (this.places.size() > 1) {
            this.places.subList(1, getItemCount()).clear();
        }
        this.places.addAll(places);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public ArrayList<SearchAddressResponse.Place> getData() {
        return places;
    }

    @Override
    public SelectAddressFragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowFragmentSearchAddressBinding binding = RowFragmentSearchAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SelectAddressFragmentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SelectAddressFragmentViewHolder holder, int position) {
        SearchAddressResponse.Place place = places.get(position);
        if (place.isCurrentLocation) {
            holder.binding.icon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.icon.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(place.name)) {
            holder.binding.heading.setVisibility(View.GONE);
        } else {
            holder.binding.heading.setVisibility(View.VISIBLE);
            holder.binding.heading.setText(place.name);
        }
        if (!TextUtils.isEmpty(place.formattedAddress)) {
            holder.binding.subHeading.setText(place.formattedAddress);
            holder.binding.subHeading.setVisibility(View.VISIBLE);
        } else {
            holder.binding.subHeading.setVisibility(View.GONE);
        }
        // The last row drops its divider. When a row stops being last after addData,
        // notifyDataSetChanged rebinds it and the divider returns.
        if(position == places.size()-1){
            holder.binding.border.setVisibility(View.GONE);
        } else {
            holder.binding.border.setVisibility(View.VISIBLE);
        }
        // A missing listener makes the tap do nothing. The position is read at tap time, so it
        // reflects moves since binding, while the place is the one captured at bind time.
        holder.binding.mainLayout.setOnClickListener(v -> {
            if (locationSelectListener != null) {
                locationSelectListener.onLocationSelect(place, holder.getAbsoluteAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    public static class SelectAddressFragmentViewHolder extends RecyclerView.ViewHolder {
        RowFragmentSearchAddressBinding binding;

        public SelectAddressFragmentViewHolder(RowFragmentSearchAddressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface LocationSelectListener {
        void onLocationSelect(SearchAddressResponse.Place place, int position);
    }
}
