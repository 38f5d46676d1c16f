/*
 * Binds one sponsored content item as a tappable strip showing an HTML body, an optional
 * background colour and an icon. loadDataIntoUi keeps the item in a field, and the click listener
 * and sendLocalyticsEvents read that field later. A tap first sends an analytics event, then
 * passes the position to the listener, then fires the click pixel when the item has one. The
 * overloads taking tip or question detail models unwrap the sponsored content and hand it to the
 * shared binder.
 */
package com.valderix.core.ui.viewHolders;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.SponsoredContent;
import com.valderix.core.object.questionDetail.BaseQuestionDetailModel;
import com.valderix.core.object.questionDetail.QuestionDetailSwanStrip;
import com.valderix.core.object.tipDetail.BaseTipDetailModel;
import com.valderix.core.object.tipDetail.TipDetailSwanStrip;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowSwanStripBinding;

public class SwanStripHolder extends RecyclerView.ViewHolder {
    public RowSwanStripBinding binding;
    private SponsoredContent sponsoredContent;

    public SwanStripHolder(RowSwanStripBinding binding, final OnItemClickListener clickListener) {
        super(binding.getRoot());
        this.binding = binding;

        // All click work is skipped when no listener was given, including the analytics event and
        // the pixel.
        binding.getRoot().setOnClickListener(view -> {
            if (clickListener != null) {
                sendLocalyticsEvents(view.getContext());
                // getAdapterPosition returns RecyclerView.NO_POSITION when the holder is no longer
                // bound to an adapter position.
                clickListener.onItemClick(getAdapterPosition(), view);
                // The click pixel fires only after the listener call, and only when a CLKD value
                // exists and is not empty.
                if (sponsoredContent != null && sponsoredContent.getExtPixels() != null
                        && sponsoredContent.getExtPixels().getCLKD() != null && !sponsoredContent.getExtPixels().getCLKD().isEmpty()) {
                    Utils.hitPixelAPI(sponsoredContent.getExtPixels().getCLKD(), sponsoredContent, "CLKD", view.getContext());
                }
            }
        });
    }

    public void loadDataIntoUi(BaseTipDetailModel tipDetailModel) {
        // The cast throws ClassCastException for any BaseTipDetailModel that is not a
        // TipDetailSwanStrip.
        SponsoredContent swanStrip = ((TipDetailSwanStrip) tipDetailModel).sponsoredContent;
        loadDataIntoUi(swanStrip);
    }

    public void loadDataIntoUi(BaseQuestionDetailModel questionDetailModel) {
        // The cast throws ClassCastException for any BaseQuestionDetailModel that is not a
        // QuestionDetailSwanStrip.
        SponsoredContent swanStrip = ((QuestionDetailSwanStrip) questionDetailModel).sponsoredContent;
        loadDataIntoUi(swanStrip);
    }

    public void loadDataIntoUi(SponsoredContent swanStrip) {
        sponsoredContent = swanStrip;
        // The deep link goes on the root view's tag, so the click listener can read it from the
        // view it receives.
        binding.getRoot().setTag(swanStrip.getDeepLink());
        if (!TextUtils.isEmpty(swanStrip.getBody())) {
            binding.txtVwConnectDescription.setText(Html.fromHtml(swanStrip.getBody()));
            binding.txtVwConnectDescription.setVisibility(View.VISIBLE);
        } else {
            binding.txtVwConnectDescription.setVisibility(View.GONE);
        }
        // An empty colour leaves the previous background in place. A non-empty value must be a
        // format Color.parseColor accepts, or it throws IllegalArgumentException.
        if (!TextUtils.isEmpty(swanStrip.getBgColor())) {
            binding.cardVwStrip.setBackgroundColor(Color.parseColor(swanStrip.getBgColor()));
        }
        // The media list must hold at least one item. The rmp URL is used unless it is empty or
        // the literal text "null", in which case the path is used.
        if (!TextUtils.isEmpty(swanStrip.getMediaList().get(0).getRmp()) && !swanStrip.getMediaList().get(0).getRmp().equalsIgnoreCase("null")) {
            RavenUtils.loadImageThroughPicassoWithCenterCropAndFit(binding.imgVwIcon.getContext(),
                    swanStrip.getMediaList().get(0).getRmp(), binding.imgVwIcon, R.drawable.ic_loading_healthfeed);
        } else {
            RavenUtils.loadImageThroughPicassoWithCenterCropAndFit(binding.imgVwIcon.getContext(),
                    swanStrip.getMediaList().get(0).getPath(), binding.imgVwIcon, R.drawable.ic_loading_healthfeed);
        }

    }

    private void sendLocalyticsEvents(Context context) {
        ArrayMap<String, String> params = new ArrayMap<>();
        if (sponsoredContent != null) {
            if (sponsoredContent.getCode() != null) {
                params.put("Ad SubCampaign code", sponsoredContent.getCode());
            }
            if (sponsoredContent.getType() != null) {
                params.put("Ad Type", sponsoredContent.getType());
            }

            // Card Position is always sent as "0". Media Type is added only when the media list is
            // not empty.
            params.put("Ad Position", String.valueOf(sponsoredContent.getPosition()));
            params.put("Page Type", sponsoredContent.pageType);
            params.put("Card Position", "0");
            if (!sponsoredContent.getMediaList().isEmpty()) {
                params.put("Media Type", sponsoredContent.getMediaList().get(0).getType());
            }

            AnalyticsManager.sendLocalyticsEvent(context, params, "Swan Ad");
        }
    }

}
