/*
 * Shows up to four HCTA options from a HealthFeedOptionsModel in a two-column grid. loadDataIntoUi
 * builds a new layout manager and OptionsAdapter on each bind. The adapter trims the list and
 * binds each option's image, title, subtitle and badge. A tap passes the option's dLink to
 * HealthFeedOptionsListener, when one is set, and logs a Home Widget analytics event.
 */
package com.valderix.core.ui.viewHolders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.healthFeed.HealthFeedOptionsModel;
import com.valderix.core.object.HCTA;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowHealthfeedOptionsBinding;
import com.valderix.phoenix.databinding.RowHealthfeedOptionsItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HealthFeedOptionsHolder extends RecyclerView.ViewHolder {

    RowHealthfeedOptionsBinding binding;
    private Context context;
    private HealthFeedOptionsListener healthFeedOptionsListener;
    private OptionsAdapter adapter;

    public HealthFeedOptionsHolder(RowHealthfeedOptionsBinding binding,Context context, HealthFeedOptionsListener healthFeedOptionsListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.healthFeedOptionsListener = healthFeedOptionsListener;
    }

    public void loadDataIntoUi(HealthFeed feed) {
        // The feed must be a HealthFeedOptionsModel, or the cast throws ClassCastException. A null
        // feed casts to null and leaves the grid as it was.
        HealthFeedOptionsModel model = (HealthFeedOptionsModel) feed;
        if (model != null) {
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            binding.recyclerVwKeywords.setLayoutManager(layoutManager);
            adapter = new OptionsAdapter();
            adapter.addItems(model.hctas);
            binding.recyclerVwKeywords.setAdapter(adapter);
        }
    }

    public interface HealthFeedOptionsListener {
        void onHealthFeedOptionClick(String link);
    }

    public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.KeywordHolder> {

        /**
         * Backing list for the grid; addItems rewrites it in place rather than replacing it.
         */
        private ArrayList<HCTA> hctas = new ArrayList<>();

        /**
         * Replaces the current items instead of appending, and keeps at most the first four. A
         * list of six shows items 0 to 3; a list of three shows all three. notifyDataSetChanged
         * then redraws the grid.
         */
        public void addItems(ArrayList<HCTA> hctaslist) {
            this.hctas.clear();
            if (hctaslist.size() > 4) {
                this.hctas.addAll(hctaslist.subList(0, 4));
            } else {
                this.hctas.addAll(hctaslist);
            }
            notifyDataSetChanged();
        }

        @Override
        public KeywordHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new KeywordHolder(RowHealthfeedOptionsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(KeywordHolder holder, int position) {
            HCTA m = hctas.get(position);
            RavenUtils.loadImageThroughPicasso(context, m.getI(), holder.itemBinding.imgVw, R.drawable.ic_find_a_doctor);
            holder.itemBinding.txtVwTittle.setText(m.getTtl());
            holder.itemBinding.txtVwSubTittle.setText(m.getDesc());
            // The new banner shows for PIC or PMS types, ignoring case. Otherwise it is set GONE,
            // so recycled rows do not keep it.
            if ("PIC".equalsIgnoreCase(m.getT()) || "PMS".equalsIgnoreCase(m.getT())) {
                holder.itemBinding.imgVwNewBanner.setVisibility(View.VISIBLE);
            } else {
                holder.itemBinding.imgVwNewBanner.setVisibility(View.GONE);
            }
            // With no listener set, a tap still sends the analytics event. The event is named by
            // the option title, and its Position is always "Home page".
            holder.view.setOnClickListener(v -> {
                if (healthFeedOptionsListener != null) {
                    healthFeedOptionsListener.onHealthFeedOptionClick(m.getdLink());
                }

                Map<String, String> map = new HashMap<>();
                map.put("name", m.getTtl());
                map.put("Position", "Home page");
                AnalyticsManager.sendLocalyticsEvent(context, map, "Home Widget");
            });

        }

        @Override
        public int getItemCount() {
            return hctas.size();
        }

        class KeywordHolder extends RecyclerView.ViewHolder {
            RowHealthfeedOptionsItemBinding itemBinding;
            View view;

            public KeywordHolder(RowHealthfeedOptionsItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
                view = itemBinding.getRoot();
            }
        }
    }

}
