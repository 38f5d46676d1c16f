/*
 * Displays one purchased health package in a list row. The constructor binds the annotated fields
 * through ButterKnife, and loadDataIntoUI then fills them from a MyHealthPackage. It shows the
 * first media image or a fallback drawable, then the name. It also shows a status, picked by
 * comparing the current time with the package's expiry timestamp.
 */
package com.valderix.core.viewHolders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderix.core.object.MediaSRO;
import com.valderix.core.object.MyHealthPackage;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyPackageHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.imgVw_package)
    ImageView imgVw_package;
    @BindView(R.id.txtVw_packageFullPrice)
    CustomFontTextView txtVw_packageFullPrice;
    @BindView(R.id.txtVw_packagevalidity)
    CustomFontTextView txtVw_packageValidity;
    @BindView(R.id.txtVw_packageDiscountedPrice)
    CustomFontTextView txtVw_packageDiscountedPrice;
    @BindView(R.id.txtVw_packageName)
    CustomFontTextView txtVw_packageName;
    @BindView(R.id.relLyt_packageTextRow)
    RelativeLayout relLyt_packageTextRow;
    @BindView(R.id.relLyt_package)
    RelativeLayout relLyt_package;

    public MyPackageHolder(View itemView) {
        super(itemView);
        // Must run before loadDataIntoUI, because the annotated fields stay null until ButterKnife
        // assigns them here.
        ButterKnife.bind(this, itemView);
    }

    public void loadDataIntoUI(MyHealthPackage myHealthPackage, Context mContext) {
        // The image is loaded only when at least one media item exists. Otherwise the image view
        // shows the placeholder.
        if(myHealthPackage.getHealthPackageSRO().getMediaSROs() != null && myHealthPackage.getHealthPackageSRO().getMediaSROs().size() > 0) {
            // Only the first media item's path is loaded. The same drawable id used in the else
            // branch is passed to the loader as its last argument.
            RavenUtils.loadImageThroughPicasso(mContext, ((MediaSRO) myHealthPackage.getHealthPackageSRO().getMediaSROs().get(0)).getPath(), imgVw_package, 2130837973);
        } else {
            imgVw_package.setImageResource(2130837973);
        }

        txtVw_packageName.setText(myHealthPackage.getName());
        txtVw_packageValidity.setText(String.valueOf(myHealthPackage.getHealthPackageSRO().getValidity()) + " days");
        // The value is read as epoch milliseconds, as new Date(long) expects, and is the expiry
        // moment used by every comparison below.
        Date myPackagePurchaseDate = new Date(myHealthPackage.getExpirtyDate());
        Date todayDate = new Date();
        // Locale.US keeps the month abbreviation in English whatever the device language is. The
        // pattern gives a three-letter month, a two-digit day and a four-digit year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        String sExpiryDate = simpleDateFormat.format(myPackagePurchaseDate);

        // 10 dp is converted to pixels for the screen density and is applied to all four sides of
        // the row at the end.
        int defaultSpacing = (int)RavenUtils.convertDpToPixels(10, mContext);
        // compareTo works on millisecond timestamps. A positive result means now is later than the
        // expiry, so the badge reads "Expired" on red.
        if(todayDate.compareTo(myPackagePurchaseDate) > 0) {
            txtVw_packageValidity.setText("Expired on " + sExpiryDate);
            txtVw_packageDiscountedPrice.setText("Expired");
            txtVw_packageDiscountedPrice.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        } else if(todayDate.compareTo(myPackagePurchaseDate) < 0) {
            txtVw_packageValidity.setText("Expires on " + sExpiryDate);
            txtVw_packageDiscountedPrice.setText("Active");
            txtVw_packageDiscountedPrice.setBackgroundColor(mContext.getResources().getColor(R.color.grass_green));
        } else if(todayDate.compareTo(myPackagePurchaseDate) == 0) {
            txtVw_packageValidity.setText("Expired today");
            txtVw_packageDiscountedPrice.setText("Active");
            txtVw_packageDiscountedPrice.setBackgroundColor(mContext.getResources().getColor(R.color.grass_green));
        }

        // INVISIBLE rather than GONE keeps the price view's space in the layout, so the views
        // placed around it keep their positions.
        txtVw_packageFullPrice.setVisibility(View.INVISIBLE);
        relLyt_package.setPadding(defaultSpacing, defaultSpacing, defaultSpacing, defaultSpacing);
    }
}
