/*
 * Binds two side-by-side banners, each with a name, an image and its deep link set as the tag of
 * its clickable frame. Both frames forward clicks through the same listener call with the row's
 * adapter position, so the receiver can only tell left from right by the clicked view or its tag.
 * Images come from a bundled resource when the last path segment matches
 * Utils.getIssueSpecialityMap, and from the network otherwise.
 */
package com.valderix.core.ui.viewHolders.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.collection.SimpleArrayMap;

import com.valderix.core.data.response.home.BaseHomeModel;
import com.valderix.core.data.response.home.HomeScreenDoubleBanner;
import com.valderix.core.object.SearchEntity;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowHomeDoubleBannerBinding;
import com.squareup.picasso.Picasso;

public class HomeDoubleBannerHolder extends BaseHomeHolder {
    RowHomeDoubleBannerBinding binding;
    private final OnItemClickListener myClickListener;

    public HomeDoubleBannerHolder(RowHomeDoubleBannerBinding binding, OnItemClickListener myClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.myClickListener = myClickListener;
        // The click handlers are attached once per holder, while the tags they expose are replaced
        // on every bind, so a recycled row reports its current banners.
        binding.frmLytBannerLeft.setOnClickListener(this::onLeftClicked);
        binding.frmLytBannerRight.setOnClickListener(this::onRightClicked);
    }

    @Override
    public void loadDataIntoUi(BaseHomeModel homeScreenEndData) {
        // Both leftBanner and rightBanner are dereferenced, so the model must carry both of them.
        HomeScreenDoubleBanner homeScreenDoubleBanners = (HomeScreenDoubleBanner) homeScreenEndData;
        binding.txtVwNameLeft.setText(homeScreenDoubleBanners.leftBanner.name);
        binding.txtVwNameRight.setText(homeScreenDoubleBanners.rightBanner.name);
        maybeLoadImageFromInternet(homeScreenDoubleBanners.leftBanner, binding.imgVwBannerLeft);
        maybeLoadImageFromInternet(homeScreenDoubleBanners.rightBanner, binding.imgVwBannerRight);
        binding.frmLytBannerLeft.setTag(homeScreenDoubleBanners.leftBanner.dLink);
        binding.frmLytBannerRight.setTag(homeScreenDoubleBanners.rightBanner.dLink);

    }

    void onLeftClicked(View view) {
        if (myClickListener != null)
            myClickListener.onItemClick(getAdapterPosition(), view);
    }

    void onRightClicked(View view) {
        if (myClickListener != null)
            myClickListener.onItemClick(getAdapterPosition(), view);

    }

    private void maybeLoadImageFromInternet(SearchEntity SearchEntity, ImageView imageView) {
        // With no image path, any pending load is cancelled and the layout's placeholder is shown.
        if (TextUtils.isEmpty(SearchEntity.i)) {
            // A recycled view may still have a load from its previous item in flight, and without
            // cancelling it that image could arrive after the placeholder and replace it.
            Picasso.with(imageView.getContext()).cancelRequest(imageView);
            imageView.setImageResource(R.drawable.placeholder_image);
            return;
        }

        SimpleArrayMap<String, Integer> issueSpecialityMap = Utils.getIssueSpecialityMap();
        // The key is the final "/" segment: "x/y/cardio" gives "cardio", a path with no slash is
        // used whole, and "x/y/" gives "y" because split drops trailing empty strings.
        String[] arr = SearchEntity.i.split("/");
        final String key = arr[arr.length - 1];
        if (issueSpecialityMap.containsKey(key)) {
            // When the key matches, the map's Integer is loaded through Picasso as a resource
            // instead of the remote path; both branches fit and center-crop the image into the
            // view and show the loading drawable meanwhile.
            Picasso.with(imageView.getContext()).
                    load(issueSpecialityMap.get(key)).fit().centerCrop()
                    .placeholder(R.drawable.ic_loading_healthfeed).into(imageView);
        } else {
            Picasso.with(imageView.getContext()).load(SearchEntity.i).fit().centerCrop()
                    .placeholder(R.drawable.ic_loading_healthfeed).into(imageView);
        }
    }
}
