/*
 * Full-screen gallery that pages through a list of image URLs passed in the launching intent. It
 * hands the URLs to an ImageGalleryAdapter on a ViewPager, opens at the requested index and closes
 * when the done button is tapped. Entering and leaving use custom slide and scale animations, and
 * the action bar is set up but then hidden.
 */
package com.valderix.im4a.View;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.valderix.im4a.Adapter.ImageGalleryAdapter;
import com.valderix.im4a.R;

import java.util.ArrayList;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ImageGalleryActivity extends Hilt_ImageGalleryActivity implements View.OnClickListener {

    /**
     * Page to open on; stays 0 when the intent carries no position.
     */
    int mPosition = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default opening animation with a slide in from the bottom.
        overridePendingTransition(R.anim.push_activity_in_from_bottom, R.anim.scale_activity_down);
        setContentView(R.layout.image_gallery);
        ActionBar actionBar = getSupportActionBar();
        Drawable upArrow = getResources().getDrawable(R.drawable.ab_logo);
        upArrow.setTint(getResources().getColor(R.color.valderix_red));
        actionBar.setIcon(upArrow);
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("title")) {
            actionBar.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.valderix) + "</font>"));
        } else {
            actionBar.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.valderix) + "</font>"));
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.hide();
        // Callers must pass extras holding an ArrayList<String> under image_data; position is
        // optional.
        Bundle mBundle = getIntent().getExtras();
        ArrayList<String> mImageUrls = (ArrayList<String>) mBundle.get("image_data");

        ViewPager mView_Pager_Clinic_Gallery = findViewById(R.id.view_pager_clinic_gallery);
        ImageGalleryAdapter mImageGalleryAdapter = new ImageGalleryAdapter(getSupportFragmentManager(), mImageUrls);
        mView_Pager_Clinic_Gallery.setAdapter(mImageGalleryAdapter);

        if (mBundle.containsKey("position")) {
            mPosition = mBundle.getInt("position");
        }
        // Runs after the adapter is set, since a ViewPager without an adapter has no page to move
        // to; it scrolls smoothly to that page.
        mView_Pager_Clinic_Gallery.setCurrentItem(mPosition, true);

        Button mButton_Clinic_Image_Viewer_Done = findViewById(R.id.button_clinic_image_viewer_done);
        mButton_Clinic_Image_Viewer_Done.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, applying the reverse slide-out animation when the activity leaves.
        overridePendingTransition(R.anim.scale_activity_up, R.anim.push_activity_out_to_bottom);
    }

}
