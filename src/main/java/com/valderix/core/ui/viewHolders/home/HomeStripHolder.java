/*
 * Fills a call-to-action row from the HCTA inside a HomeScreenStrips: a title with an optional
 * subtitle, a description, an icon chosen by the HCTA type, and an exclusive badge shown only for
 * type PIC. Each bind stores the HCTA and its sponsored content in fields and tags the row with
 * the deep link. The root click handler then sends analytics events, forwards the tap, and fires
 * the CLKD pixel, in that order.
 */
package com.valderix.core.ui.viewHolders.home;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valderix.core.data.response.home.BaseHomeModel;
import com.valderix.core.data.response.home.HomeScreenStrips;
import com.valderix.core.object.HCTA;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowAskQuestionItemBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * Single call-to-action strip. Its one click listener reads hcta and sponsoredContent as they were
 * at the last bind.
 */
public class HomeStripHolder extends BaseHomeHolder {
    RowAskQuestionItemBinding binding;
    private Context context;
    private HCTA hcta;
    private SponsoredContent sponsoredContent;

    public HomeStripHolder(RowAskQuestionItemBinding binding, Context context, OnItemClickListener onItemClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        // The whole row is the tap target, and nothing at all happens on a tap when the listener
        // passed in is null.
        this.binding.getRoot().setOnClickListener(view -> {
            if (onItemClickListener != null) {
                if (hcta != null) {
                    sendLocalyticsEvent(hcta);
                }
                onItemClickListener.onItemClick(getAdapterPosition(), view);
                // The pixel fires only when the CLKD value is present and non-empty and a context
                // exists, and always after the listener has been told about the tap.
                if (sponsoredContent != null && sponsoredContent.getExtPixels() != null && sponsoredContent.getExtPixels().getCLKD() != null && !sponsoredContent.getExtPixels().getCLKD().isEmpty()) {
                    if (context != null)
                        Utils.hitPixelAPI(sponsoredContent.getExtPixels().getCLKD(), sponsoredContent, "CLKD", context);
                }
            }
        });
    }

    @Override
    public void loadDataIntoUi(BaseHomeModel homeScreenEndData) {
        HomeScreenStrips homeScreenStrips = (HomeScreenStrips) homeScreenEndData;
        hcta = homeScreenStrips.hcta;
        // With no HCTA the method returns before touching any view, so the row keeps whatever it
        // showed from its previous bind.
        if (hcta == null) return;
        sponsoredContent = hcta.getSponsoredContent();
        itemView.setTag(hcta.getdLink());
        binding.vwDivider.setVisibility(View.VISIBLE);
        String title = hcta.getTtl();
        boolean tagPIC = "PIC".equalsIgnoreCase(hcta.getT());
        // The subtitle is appended only when it is non-empty: a title of "Ask" with a subtitle of
        // "Free" gives "Ask - Free", while an empty subtitle leaves just "Ask".
        String detail = !TextUtils.isEmpty(hcta.getsTtl()) ? title + " - " + hcta.getsTtl() : title;
        Spannable span = new SpannableString(detail);
        // The span runs from 0 to one less than the title length, so "Ask" gets 0 to 2; Math.max
        // keeps the end at 0 for an empty title instead of going negative.
        span.setSpan(new StyleSpan(Typeface.NORMAL), 0, Math.max(0, hcta.getTtl().length() - 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if ("PIC".equalsIgnoreCase(hcta.getT())) {
            binding.imgVwExclusiveBanner.setVisibility(View.VISIBLE);
        } else {
            // For any type other than PIC, a second span covers the full title length, so "Ask"
            // gets 0 to 3.
            span.setSpan(new StyleSpan(Typeface.NORMAL), 0, hcta.getTtl().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.imgVwExclusiveBanner.setVisibility(View.GONE);
        }
        binding.txtVwTitle.setText(span);
        binding.txtVwConnectDescription.setText(hcta.getDesc());
        // A non-empty image path always wins over the type. Without one, BSC and CMBND set a
        // bundled drawable directly, while the other types pass the empty path with a fallback
        // drawable chosen by type; for example, type IC gets ic_instant_connect.
        if (!TextUtils.isEmpty(hcta.getI())) {
            RavenUtils.loadImageThroughPicasso(context, hcta.getI(), binding.imgVwIcon, R.drawable.ic_find_a_doctor);
        } else if ("BSC".equalsIgnoreCase(hcta.getT())) {
            binding.imgVwIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_basic));
        } else if ("PRM".equalsIgnoreCase(hcta.getT())) {
            RavenUtils.loadImageThroughPicasso(context, hcta.getI(), binding.imgVwIcon, R.drawable.ic_prime);
        } else if ("PIC".equalsIgnoreCase(hcta.getT())) {
            RavenUtils.loadImageThroughPicasso(context, hcta.getI(), binding.imgVwIcon, R.drawable.ic_partner_ic);
        } else if ("IC".equalsIgnoreCase(hcta.getT())) {
            RavenUtils.loadImageThroughPicasso(context, hcta.getI(), binding.imgVwIcon, R.drawable.ic_instant_connect);
        } else if ("CMBND".equalsIgnoreCase(hcta.getT())) {
            binding.imgVwIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_find_a_doctor));
        } else {
            RavenUtils.loadImageThroughPicasso(context, hcta.getI(), binding.imgVwIcon, R.drawable.ic_find_a_doctor);
        }
    }

    /**
     * For BSC, CMBND, TRMT and LABS, a type-specific event is sent with no attributes. Every tap
     * then also sends "Home Widget" with the title as name, so those four types produce two events
     * and every other type produces one.
     */
    private void sendLocalyticsEvent(HCTA hcta) {
        Map<String, String> localyticsAttrib = new HashMap<>();
        if ("BSC".equalsIgnoreCase(hcta.getT())) {
            AnalyticsManager.sendLocalyticsEvent(context, localyticsAttrib, "Home Screen Pop-up>Ask Question Tapped");
        } else if ("CMBND".equalsIgnoreCase(hcta.getT())) {
            AnalyticsManager.sendLocalyticsEvent(context, localyticsAttrib, "Home Screen Pop-up>Find Doctors Tapped");
        } else if ("TRMT".equalsIgnoreCase(hcta.getT())) {
            AnalyticsManager.sendLocalyticsEvent(context, localyticsAttrib, "Home Screen Pop-up>Enquiry Tapped");
        } else if ("LABS".equalsIgnoreCase(hcta.getT())) {
            AnalyticsManager.sendLocalyticsEvent(context, localyticsAttrib, "Home Screen Pop-up>Full body checkup Tapped");
        }
        Map<String, String> localyticsAttribs = new HashMap<>();
        localyticsAttribs.put("name", hcta.getTtl());
        localyticsAttribs.put("Position", "Quick Menu Icon");
        AnalyticsManager.sendLocalyticsEvent(context, localyticsAttribs, "Home Widget");
    }
}
