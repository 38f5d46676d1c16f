/*
 * Binds the main profile list rows: heading, optional subheading, icon and divider. Depending on
 * the response id it also sets the row size, background, profile photo and wallet figures. The
 * constructor saves the image's inflated size so a row that follows an id-101 row can be reset to
 * it. Each bind with a response sets the row's visibility, sizes, background and click listeners
 * again, because one holder is reused for rows of different ids. Row taps go to the selection
 * listener and icon taps to the icon listener, both with the response id.
 */
package com.valderix.core.ui.viewHolders.myProfile;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.MyProfileResponse;
import com.valderix.core.data.response.myProfile.BaseMyProfileModel;
import com.valderix.core.data.response.myProfile.MyProfileTypeAModel;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowMyprofileItemABinding;

import java.util.HashMap;
import java.util.Map;

public class MyProfileTypeAHolder extends BaseMyProfileHolder {

    RowMyprofileItemABinding binding;
    private Context context;
    private MyProfileItemSelectionListener myProfileItemSelectionListener;
    private MyProfileIconClickListener iconClickListener;
    /**
     * Inflated image width and height, read once in the constructor. The non-101 branch restores
     * these after an id-101 bind has enlarged the image.
     */
    private final int defaultImageWidth;
    private final int defaultImageHeight;

    public MyProfileTypeAHolder(RowMyprofileItemABinding binding, Context context, MyProfileItemSelectionListener myProfileItemSelectionListener, MyProfileIconClickListener iconClickListener) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.myProfileItemSelectionListener = myProfileItemSelectionListener;
        this.iconClickListener = iconClickListener;
        this.defaultImageWidth = binding.image.getLayoutParams().width;
        this.defaultImageHeight = binding.image.getLayoutParams().height;
    }

    @Override
    public void loadDataIntoUi(BaseMyProfileModel myProfileModel) {
        // The cast relies on only type A models being bound here. A null model skips all binding.
        MyProfileTypeAModel myProfileTypeAModel = (MyProfileTypeAModel) myProfileModel;

        if (myProfileTypeAModel != null) {
            // Visibility is set both ways so a recycled row doesn't keep the previous row's
            // divider.
            if (myProfileTypeAModel.isDividerShown) {
                binding.divider.setVisibility(View.VISIBLE);
            } else {
                binding.divider.setVisibility(View.GONE);
            }
            final MyProfileResponse myProfileResponse = myProfileTypeAModel.profileResponse;

            if (myProfileResponse != null) {
                if (!TextUtils.isEmpty(myProfileResponse.getHeading())) {
                    binding.heading.setText(myProfileResponse.getHeading());
                }

                // For id 103 the heading is passed to a font helper after the plain setText above.
                if (myProfileResponse.getId() == 103) {
                    Utils.covertGoldFontToCapriola(context, myProfileResponse.getHeading(), binding.heading);
                }

                // Visibility is reset on each bind. A null or empty subheading hides the view.
                if (!TextUtils.isEmpty(myProfileResponse.getSubHeading())) {
                    binding.subHeading.setVisibility(View.VISIBLE);
                    binding.subHeading.setText(myProfileResponse.getSubHeading());
                } else {
                    binding.subHeading.setVisibility(View.GONE);
                }

                // Id 101 rows skip the response's image resource. Their image is set further down
                // from the model's extra value or the profile drawable.
                if (myProfileResponse.getId() != 101) {
                    binding.image.setImageResource(myProfileResponse.getImage());
                }
            }

            // All later steps read the response, so a null response ends the bind here with only
            // the divider updated.
            if (myProfileResponse == null) {
                return;
            }

            // The lambda captures this bind's response, and the next bind replaces the listener.
            // The selection listener runs first, then, for id 104 only, the analytics event built
            // from getEventData.
            binding.box.setOnClickListener(view -> {
                myProfileItemSelectionListener.onMyProfileItemSelected(myProfileResponse.getId());
                if (myProfileResponse.getId() == 104) {
                    AnalyticsManager.sendLocalyticsEvent(context, getEventData(), "Valderix_Wallet_Account_Clicked_App");
                }
            });

            // Id 101 gets a 65dp square image in a 75dp tall row. Other ids get the saved image
            // size in a 51dp row. Both branches set the row to full width. Only the else branch
            // zeroes the row padding and gives the image 10dp on each side.
            if (myProfileResponse.getId() == 101) {
                // The image params must be RelativeLayout params and the row params RecyclerView
                // params, or these casts throw ClassCastException.
                RelativeLayout.LayoutParams layoutParamsImage = (RelativeLayout.LayoutParams) binding.image.getLayoutParams();
                layoutParamsImage.height = Utils.dipToPix(context.getResources(), 65);
                layoutParamsImage.width = Utils.dipToPix(context.getResources(), 65);
                binding.image.setLayoutParams(layoutParamsImage);

                RecyclerView.LayoutParams layoutParamsLinearLayout = (RecyclerView.LayoutParams) binding.box.getLayoutParams();
                layoutParamsLinearLayout.height = Utils.dipToPix(context.getResources(), 75);
                layoutParamsLinearLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
                binding.box.setLayoutParams(layoutParamsLinearLayout);
            } else {
                ViewGroup.LayoutParams layoutParamsImage = binding.image.getLayoutParams();
                layoutParamsImage.height = defaultImageHeight;
                layoutParamsImage.width = defaultImageWidth;
                binding.image.setLayoutParams(layoutParamsImage);

                ViewGroup.MarginLayoutParams myProfileHolderLayoutParams = (RecyclerView.LayoutParams) binding.box.getLayoutParams();
                myProfileHolderLayoutParams.height = Utils.dipToPix(context.getResources(), 51);
                myProfileHolderLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                binding.box.setLayoutParams(myProfileHolderLayoutParams);
                binding.box.setPadding(0, 0, 0, 0);
                binding.image.setPadding((int) Utils.convertDpToPixel(10f, context)
                        , (int) Utils.convertDpToPixel(10f, context)
                        , (int) Utils.convertDpToPixel(10f, context), (int) Utils.convertDpToPixel(10f, context));
            }

            // A non-empty extra value is loaded as a circular profile image, with the profile
            // drawable also passed to the helper. An empty value shows that drawable directly.
            if (myProfileResponse.getId() == 101 && !TextUtils.isEmpty(myProfileTypeAModel.extra)) {
                RavenUtils.setCircularProfileImage(context, binding.image, myProfileTypeAModel.extra, R.drawable.profile);
            } else if (myProfileResponse.getId() == 101 && TextUtils.isEmpty(myProfileTypeAModel.extra)) {
                binding.image.setImageResource(R.drawable.profile);
            }

            // Set on every bind so a recycled row drops the id-102 gradient and goes back to
            // white.
            if (myProfileResponse.getId() == 102) {
                binding.box.setBackgroundResource(R.drawable.test_gradient);
            } else {
                binding.box.setBackgroundResource(R.color.white);
            }

            // Id 104 swaps the heading box for the wallet box, which shows the Valderix Cash and
            // wallet balance stored in AppPreferences.
            if (myProfileResponse.getId() == 104) {
                binding.walletBox.setVisibility(View.VISIBLE);
                binding.headingBox.setVisibility(View.GONE);
                // Both amounts are read from preferences when the row binds and are turned into
                // strings for the price formatter. They stay the same until the next bind.
                binding.valderixCash.setText(Utils.getFormattedPrice(String.valueOf(AppPreferences.getValderixCash(context))));
                binding.valderixCashString.setText("Valderix\nCash");
                binding.walletBalance.setText(Utils.getFormattedPrice(String.valueOf(AppPreferences.getWalletBalance(context))));
                binding.walletBalanceString.setText("Wallet\nBalance");
            } else {
                binding.walletBox.setVisibility(View.GONE);
                binding.headingBox.setVisibility(View.VISIBLE);
            }

            // Reports the same id as a row tap, but through the icon listener.
            binding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iconClickListener.onIconClick(myProfileResponse.getId());
                }
            });
        }
    }

    /**
     * Callback for a tap on a row's image, given the response id.
     */
    public interface MyProfileIconClickListener {
        void onIconClick(int id);
    }

    /**
     * Builds a new map of analytics attributes for the id-104 tap. It holds the wallet balance and
     * cash figures from preferences as strings, plus the gold-member flag as "1" or "0".
     */
    public Map getEventData() {
        Map eventData = new HashMap();
        eventData.put("WalletBalance", String.valueOf(AppPreferences.getWalletBalance(context)));
        eventData.put("ValderixCash", String.valueOf(AppPreferences.getValderixCash(context)));
        eventData.put("GoldMember", AppPreferences.isGoldMember(context) ? "1" : "0");
        return eventData;
    }
}
