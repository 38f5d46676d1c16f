/*
 * Fills a package card from a HealthFeed: its name, a price pair, validity text, an optional
 * doctor block and an optional image. The constructor inflates the layout and caches each child
 * view, and loadDataIntoUI then sets the parts from the feed. Prices arrive as strings parsed to
 * whole numbers, and the struck-through full price appears only when it is above the selling
 * price. The literal string "null" is treated like an empty value for the body and the media rmp.
 */
package com.valderix.core.control;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valderix.core.object.HealthFeed;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;

public class PackagesFeedView extends LinearLayout {
    Context mContext;
    ImageView imgVw_package;
    CustomFontTextView txtVw_packageFullPrice, txtVw_packageValidity, txtVw_packageDiscountedPrice, txtVw_packageName,
    educationOfDoctor, currentPracticeOfDoctor, tv_doctor_consultation_charge, nameOfDoctor, doctor_image_alias_text;
    LinearLayout lnrLyt_doc;
    RoundedImage imageOfDoctor_select;
    RelativeLayout relLyt_txtPicInitials;

    public PackagesFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.row_feed_package_view, this, true);

        imgVw_package = (ImageView) findViewById(R.id.imgVw_package);
        txtVw_packageFullPrice = (CustomFontTextView) findViewById(R.id.txtVw_packageFullPrice);
        txtVw_packageValidity = (CustomFontTextView) findViewById(R.id.txtVw_packageValidity);
        txtVw_packageDiscountedPrice = (CustomFontTextView) findViewById(R.id.txtVw_packageDiscountedPrice);
        txtVw_packageName = (CustomFontTextView) findViewById(R.id.txtVw_packageName);

        educationOfDoctor = (CustomFontTextView) findViewById(R.id.educationOfDoctor);
        currentPracticeOfDoctor = (CustomFontTextView) findViewById(R.id.currentPracticeOfDoctor);
        tv_doctor_consultation_charge = (CustomFontTextView) findViewById(R.id.tv_doctor_consultation_charge);
        nameOfDoctor = (CustomFontTextView) findViewById(R.id.nameOfDoctor);
        doctor_image_alias_text = (CustomFontTextView) findViewById(R.id.doctor_image_alias_text);
        lnrLyt_doc  = (LinearLayout) findViewById(R.id.lnrLyt_doc);
        imageOfDoctor_select  = (RoundedImage) findViewById(R.id.imageOfDoctor_select);
        relLyt_txtPicInitials  = (RelativeLayout) findViewById(R.id.layout_alias_drawable_relative);
    }

    public void loadDataIntoUI(HealthFeed feed) {

        txtVw_packageName.setText(feed.getTitle());

        // Integer.parseInt throws NumberFormatException for null, empty or non-integer text such
        // as "499.00". Nothing here catches it, so the card would be left partly filled.
        int trimmedMrp = Integer.parseInt(feed.getMrp());
        int trimmedSellingPrice = Integer.parseInt(feed.getSellingPrice());

        // Example: mrp "999" with selling price "799" shows the symbol and 999 struck through next
        // to the symbol and 799. Equal prices of "500" hide the full price and show only the
        // symbol and 500.
        if (trimmedMrp > trimmedSellingPrice) {
            txtVw_packageFullPrice.setVisibility(View.VISIBLE);
            txtVw_packageFullPrice.setText(RavenUtils.getCurrencySymbol(feed.getCurrencyType(), mContext) + String.valueOf(trimmedMrp));
            // OR-ing in the flag keeps any other paint flags on the text view.
            txtVw_packageFullPrice.setPaintFlags(txtVw_packageFullPrice.getPaintFlags()
                    | Paint.STRIKE_THRU_TEXT_FLAG);
            txtVw_packageDiscountedPrice.setText(RavenUtils.getCurrencySymbol(feed.getCurrencyType(), mContext) + String.valueOf(trimmedSellingPrice));
        } else if (trimmedMrp == trimmedSellingPrice || trimmedMrp < trimmedSellingPrice) {
            // INVISIBLE hides the full price but keeps its layout space, unlike GONE.
            txtVw_packageFullPrice.setVisibility(View.INVISIBLE);
            txtVw_packageDiscountedPrice.setText(RavenUtils.getCurrencySymbol(feed.getCurrencyType(), mContext) + String.valueOf(trimmedSellingPrice));
            // Clears the strike-through set by the other branch.
            txtVw_packageFullPrice.setPaintFlags(txtVw_packageFullPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // A body of "null", in any letter case, is treated as missing, and the validity row is
        // removed from the layout.
        if(TextUtils.isEmpty(feed.getBody()) || feed.getBody().equalsIgnoreCase("null")) {
            txtVw_packageValidity.setVisibility(GONE);
        } else {
            txtVw_packageValidity.setVisibility(VISIBLE);
            txtVw_packageValidity.setText(feed.getBody());
        }

        // The doctor block is shown only when a person is attached. Each MinDoctorProfileSRO
        // helper fills one text view from the person's fields.
        if(feed.getPerson() != null) {

            lnrLyt_doc.setVisibility(VISIBLE);

            MinDoctorProfileSRO.setDoctorEducationText(educationOfDoctor, feed.getPerson().getDegrees());
            MinDoctorProfileSRO.setDoctorNameText(nameOfDoctor, feed.getPerson().getNamePrefix(), feed.getPerson().getFirstName());
            MinDoctorProfileSRO.setDoctorSpecialityText(currentPracticeOfDoctor, feed.getPerson().getSpeciality());

            // With no clinic info, the consultation text view is left as it was.
            if(feed.getClinicInfo() != null) {
                MinDoctorProfileSRO.setDoctorClinicNameAndCityText(tv_doctor_consultation_charge, feed.getClinicInfo().getCity(), feed.getClinicInfo().getClinicName());
            }
            Utils.setImageOrInitials(mContext, imageOfDoctor_select, feed.getPerson().getPicUrl(), relLyt_txtPicInitials, doctor_image_alias_text, feed.getPerson().getNameInitials());
        } else {
            lnrLyt_doc.setVisibility(GONE);
        }


        // The image is hidden first, so any path that does not reach a supported media type leaves
        // it hidden.
        imgVw_package.setVisibility(GONE);
        // Only the first media item is used. size() requires getMediaList() to return a list, not
        // null.
        if(feed.getMediaList().size() > 0) {
            try {
                // "image" is matched case-sensitively and "video" case-insensitively, and both
                // show a still image the same way.
                if(feed.getMediaList().get(0).getType().equals("image")) {
                    imgVw_package.setVisibility(VISIBLE);
                    // rmp is used when it is non-empty and not "null", otherwise path is used.
                    // Example: rmp "null" with a valid path loads the path.
                    if (!TextUtils.isEmpty(feed.getMediaList().get(0).getRmp()) && !feed.getMediaList().get(0).getRmp().equalsIgnoreCase("null"))
                        RavenUtils.loadImageThroughPicasso(mContext, feed.getMediaList().get(0).getRmp(), imgVw_package, R.drawable.ic_loading_healthfeed);
                    else
                        RavenUtils.loadImageThroughPicasso(mContext, feed.getMediaList().get(0).getPath(), imgVw_package, R.drawable.ic_loading_healthfeed);
                } else if(feed.getMediaList().get(0).getType().equalsIgnoreCase("video")) {
                    imgVw_package.setVisibility(VISIBLE);
                    if (!TextUtils.isEmpty(feed.getMediaList().get(0).getRmp()) && !feed.getMediaList().get(0).getRmp().equalsIgnoreCase("null"))
                        RavenUtils.loadImageThroughPicasso(mContext, feed.getMediaList().get(0).getRmp(), imgVw_package, R.drawable.ic_loading_healthfeed);
                    else
                        RavenUtils.loadImageThroughPicasso(mContext, feed.getMediaList().get(0).getPath(), imgVw_package, R.drawable.ic_loading_healthfeed);
                } else {
                    imgVw_package.setVisibility(GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            imgVw_package.setVisibility(GONE);
        }
    }
}
