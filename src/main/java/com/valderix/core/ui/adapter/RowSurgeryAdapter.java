/*
 * Shows a list of SurgerySRO records as rows, each with a first image-and-name cell and an
 * optional second one, and reports cell taps to a SurgeryClickListener along with an analytics
 * event. The caller builds it with a heading, sets the click listener, then supplies data and a
 * type string through addData. The type is passed back on every click, and getEventData adds the
 * heading to every analytics payload. Cell sizes come from the screen width, with room for four
 * and a half cells across after a fixed inset.
 */
package com.valderix.core.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.SurgerySRO;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.StringUtils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.databinding.RowSurgeryHolderBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RowSurgeryAdapter extends RecyclerView.Adapter<RowSurgeryAdapter.RowSurgeryHolder> {

    /**
     * Starts as an empty list, so getItemCount is 0 before addData. After addData it is the
     * caller's list itself, not a copy.
     */
    List<SurgerySRO> surgerySROS = new ArrayList<>();
    Context context;
    /**
     * Set only by addData and passed unchanged as the third argument of onSurgeryClick.
     */
    String type;
    /**
     * Must be set before any cell is tapped, because the click lambdas call it without a null
     * check.
     */
    SurgeryClickListener surgeryClickListener;
    String heading;

    public RowSurgeryAdapter(Context context, String heading) {
        this.context = context;
        this.heading = heading;
    }

    public void addData(List<SurgerySRO> surgerySROS, String type) {
        // When a different list arrives, the list held until now is emptied first; that is the
        // caller's earlier list object, so it is emptied for the caller too. Passing the same list
        // again skips the clear so its items survive.
        if (this.surgerySROS != surgerySROS)
            this.surgerySROS.clear();
        this.surgerySROS = surgerySROS;
        this.type = type;
        // Redraws every row because the whole list may have changed.
        notifyDataSetChanged();
    }

    public void setSurgeryClickListener(SurgeryClickListener surgeryClickListener) {
        this.surgeryClickListener = surgeryClickListener;
    }


    @Override
    public RowSurgeryAdapter.RowSurgeryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowSurgeryHolderBinding binding = RowSurgeryHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RowSurgeryHolder(binding);
    }

    // Each row shows the first surgery and, when it has a name and image, a second one.
    @Override
    public void onBindViewHolder(RowSurgeryHolder holder, int position) {
        SurgerySRO surgerySRO = surgerySROS.get(position);

        RavenUtils.loadImageThroughGlide(context, surgerySRO.imgPath1, holder.itemBinding.image1);
        // A first word longer than 11 characters is held to one line, otherwise two lines are
        // allowed; for example "Appendectomy repair" has a 12-character first word and gets one
        // line.
        if (surgerySRO.name1.trim().split(" ")[0].length() > 11)
            holder.itemBinding.text1.setMaxLines(1);
        else
            holder.itemBinding.text1.setMaxLines(2);

        // Cell width is the screen width less a 65 dp inset, divided by 4.5. If the screen is 1080
        // px and 65 dp converts to 195 px, this is 885 / 4.5 = 196.67. If 25 dp converts to 75 px,
        // the square image is 121 px per side after truncation, and the text, less 5 dp (15 px),
        // is 181 px wide.
        double width = (context.getResources().getDisplayMetrics().widthPixels - RavenUtils.convertDpToPixels(65, context)) / 4.5;
        LinearLayout.LayoutParams layoutParams;
        layoutParams = new LinearLayout.LayoutParams((int) (width - RavenUtils.convertDpToPixels(25, context)), (int) (width - RavenUtils.convertDpToPixels(25, context)));
        layoutParams.setMargins(0, (int) RavenUtils.convertDpToPixels(5, context), 0, 0);
        holder.itemBinding.image1.setLayoutParams(layoutParams);

        layoutParams = new LinearLayout.LayoutParams((int) (width - RavenUtils.convertDpToPixels(5, context)), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins((int) RavenUtils.convertDpToPixels(5, context), (int) RavenUtils.convertDpToPixels(5, context), (int) RavenUtils.convertDpToPixels(5, context), (int) RavenUtils.convertDpToPixels(0, context));
        holder.itemBinding.text1.setLayoutParams(layoutParams);
        holder.itemBinding.text1.setText(surgerySRO.name1);
        // Hide the second cell up front because holders are recycled; without this, a row that
        // once showed a second surgery would keep showing it.
        holder.itemBinding.image2.setVisibility(View.GONE);
        holder.itemBinding.text2.setVisibility(View.GONE);

        // The lambda captures this position's surgerySRO, so the click reports the item as it was
        // bound.
        holder.itemBinding.lyt1.setOnClickListener(v -> {
            surgeryClickListener.onSurgeryClick(surgerySRO.name1, surgerySRO.dLink1, type);
            AnalyticsManager.sendLocalyticsEvent(context, getEventData(surgerySRO.name1, surgerySRO.dLink1), "GA_Widget_Element_Click_App");
        });

        // The second cell appears only when both the second name and its image path are non-empty;
        // if either is missing, it stays hidden.
        if (StringUtils.isNotEmpty(surgerySRO.name2) && StringUtils.isNotEmpty(surgerySRO.imgPath2)) {

            holder.itemBinding.image2.setVisibility(View.VISIBLE);
            holder.itemBinding.text2.setVisibility(View.VISIBLE);

            RavenUtils.loadImageThroughGlide(context, surgerySRO.imgPath2, holder.itemBinding.image2);
            String[] text = surgerySRO.name2.trim().split(" ");
            holder.itemBinding.text2.setText(surgerySRO.name2);
            if (text[0].length() > 11)
                holder.itemBinding.text2.setMaxLines(1);
            else
                holder.itemBinding.text2.setMaxLines(2);

            // Same formula as for the first cell, so both cells in a row match in size.
            width = (context.getResources().getDisplayMetrics().widthPixels - RavenUtils.convertDpToPixels(65, context)) / 4.5;
            layoutParams = new LinearLayout.LayoutParams((int) (width - RavenUtils.convertDpToPixels(25, context)), (int) (width - RavenUtils.convertDpToPixels(25, context)));
            layoutParams.setMargins(0, (int) RavenUtils.convertDpToPixels(5, context), 0, 0);
            holder.itemBinding.image2.setLayoutParams(layoutParams);

            layoutParams = new LinearLayout.LayoutParams((int) (width - RavenUtils.convertDpToPixels(5, context)), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins((int) RavenUtils.convertDpToPixels(5, context), (int) RavenUtils.convertDpToPixels(5, context), (int) RavenUtils.convertDpToPixels(5, context), (int) RavenUtils.convertDpToPixels(0, context));
            holder.itemBinding.text2.setLayoutParams(layoutParams);
            holder.itemBinding.text2.setText(surgerySRO.name2);


            holder.itemBinding.lyt2.setOnClickListener(v -> {
                surgeryClickListener.onSurgeryClick(surgerySRO.name2, surgerySRO.dLink2, type);
                AnalyticsManager.sendLocalyticsEvent(context, getEventData(surgerySRO.name2, surgerySRO.dLink2), "GA_Widget_Element_Click_App");

            });
        }
    }

    @Override
    public int getItemCount() {
        return surgerySROS.size();
    }

    public interface SurgeryClickListener {
        /**
         * title gets the tapped cell's name, deeplink its link, and header the type given to
         * addData, not the heading.
         */
        void onSurgeryClick(String title, String deeplink, String header);
    }

    public class RowSurgeryHolder extends RecyclerView.ViewHolder {

        RowSurgeryHolderBinding itemBinding;

        public RowSurgeryHolder(RowSurgeryHolderBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }

    /**
     * Adds each key only when its value is non-empty, so with no heading and a blank name and link
     * the map is empty.
     */
    Map<String, String> getEventData(String ElementClicked, String ElementURL) {
        Map<String, String> data = new HashMap<String, String>();
        if (!TextUtils.isEmpty(heading)) {
            data.put("Heading", heading);
        }
        if (!TextUtils.isEmpty(ElementClicked)) {
            data.put("ElementClicked", ElementClicked);
        }
        if (!TextUtils.isEmpty(ElementURL)) {
            data.put("ElementURL", ElementURL);
        }
        return data;
    }
}
