/*
 * Binds a purchased health package row: the first media image or a placeholder, the name, and a
 * validity line. The validity line and a status badge come from comparing the expiry timestamp
 * with the current time. Expired packages get a red "expired" badge. Any other result gets a green
 * "active" badge and "expires on", or "expires today" for an exact match.
 */
package com.valderix.core.ui.viewHolders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.MediaSRO;
import com.valderix.core.object.MyHealthPackage;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowPackageBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyPackageHolder extends RecyclerView.ViewHolder {
    RowPackageBinding binding;

    public MyPackageHolder(RowPackageBinding rowPackageBinding) {
        super(rowPackageBinding.getRoot());
        binding = rowPackageBinding;
    }

    @SuppressLint("SetTextI18n")
    public void loadDataIntoUI(MyHealthPackage myHealthPackage, Context context) {
        // Uses only the first media item's path. A null or empty list shows the placeholder
        // drawable.
        if (myHealthPackage.getHealthPackageSRO().getMediaSROs() != null && myHealthPackage.getHealthPackageSRO().getMediaSROs().size() > 0) {
            RavenUtils.loadImageThroughPicasso(context, myHealthPackage.getHealthPackageSRO().getMediaSROs().get(0).getPath(), binding.imgVwPackage, R.drawable.ic_loading_healthfeed);
        } else {
            binding.imgVwPackage.setImageResource(R.drawable.placeholder_image);
        }
        binding.txtVwPackageName.setText(myHealthPackage.getName());
        // This "N days" text is always replaced below. Date.compareTo is negative, zero or
        // positive, so exactly one branch runs.
        binding.txtVwPackageValidity.setText(String.valueOf(myHealthPackage.getHealthPackageSRO().getValidity()) + " days");

        // getExpirtyDate is used as epoch milliseconds. The string is formatted as "MMM dd, yyyy"
        // in US locale, for example "Mar 05, 2024".
        Date expirylDate = new Date(myHealthPackage.getExpirtyDate());
        Date nowDate = new Date();
        SimpleDateFormat df = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        String expiryDateString = df.format(expirylDate);

        // 10 dp is turned into pixels for this screen's density and later used as equal padding on
        // all four sides.
        int padding = (int) RavenUtils.convertDpToPixels(10, context);

        // Both dates are compared to the millisecond. Any moment past expiry counts as expired.
        if (nowDate.compareTo(expirylDate) > 0) {
            binding.txtVwPackageValidity.setText(context.getString(R.string.expired_on) + " " + expiryDateString);
            binding.txtVwPackageDiscountedPrice.setText(context.getString(R.string.expired));
            binding.txtVwPackageDiscountedPrice.setBackgroundColor(context.getResources().getColor(R.color.red));
        } else if (nowDate.compareTo(expirylDate) < 0) {
            binding.txtVwPackageValidity.setText(context.getString(R.string.expires_on) + " " + expiryDateString);
            binding.txtVwPackageDiscountedPrice.setText(context.getString(R.string.active));
            binding.txtVwPackageDiscountedPrice.setBackgroundColor(context.getResources().getColor(R.color.app_green));
        } else if (nowDate.compareTo(expirylDate) == 0) {
            binding.txtVwPackageValidity.setText(context.getString(R.string.expires_today));
            binding.txtVwPackageDiscountedPrice.setText(context.getString(R.string.active));
            binding.txtVwPackageDiscountedPrice.setBackgroundColor(context.getResources().getColor(R.color.app_green));
        }

        // INVISIBLE rather than GONE, so the full-price view still takes up its space in the
        // layout.
        binding.txtVwPackageFullPrice.setVisibility(View.INVISIBLE);
        binding.relLytPackage.setPadding(padding, padding, padding, padding);

    }
}
