/*
 * Shows a full-screen intro built with view binding, with the option cards hidden until the
 * learn-more text is tapped. The cross and the done text share one handler that reports success
 * and closes the screen. Learn-more only swaps visibility and never closes it.
 */
package com.valderix.core.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.databinding.ActivityNuxPopupBinding;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Introduction to the Today feed. "Learn more" shows the option cards; the cross or "done" closes
 * the screen with RESULT_OK, on which the feed plays its good-option animation (request 186).
 */
@AndroidEntryPoint
public class StoryFeedNuxActivity extends Hilt_StoryFeedNuxActivity {

    ImageView imgCross;
    CustomFontTextView txtDone;
    ImageView imgLybLogo;
    CustomFontTextView txtHeading;
    ImageView imgVwOne;
    CustomFontTextView txtVwTittleOne;
    CustomFontTextView txtVwSubTittleOne;
    ImageView imgVwTwo;
    CustomFontTextView txtVwTittleTwo;
    CustomFontTextView txtVwSubTittleTwo;
    CustomFontTextView txtLearnMore;

    private ActivityNuxPopupBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the view fields below are copied from it and before either
        // click handler can run.
        binding = ActivityNuxPopupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        imgCross = binding.imgCross;
        txtDone = binding.txtDone;
        imgLybLogo = binding.imgLybLogo;
        txtHeading = binding.txtHeading;
        imgVwOne = binding.imgVwOne;
        txtVwTittleOne = binding.txtVwTittleOne;
        txtVwSubTittleOne = binding.txtVwSubTittleOne;
        imgVwTwo = binding.imgVwTwo;
        txtVwTittleTwo = binding.txtVwTittleTwo;
        txtVwSubTittleTwo = binding.txtVwSubTittleTwo;
        txtLearnMore = binding.txtLearnMore;

        imgCross.setOnClickListener(this::onViewClicked);
        txtDone.setOnClickListener(this::onViewClicked);
        txtLearnMore.setOnClickListener(v -> openLearnMore());
        // The card area starts hidden on every onCreate, including recreation, so an expanded
        // state is not kept.
        binding.llOptionsView.setVisibility(View.GONE);
    }

    /**
     * Ignores which view was clicked: the same RESULT_OK is set before finish, so the caller
     * always receives it.
     */
    public void onViewClicked(View view) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Hiding the learn-more text means the cards can be expanded only once, and nothing here
     * collapses them again.
     */
    public void openLearnMore() {
        binding.llOptionsView.setVisibility(View.VISIBLE);
        txtLearnMore.setVisibility(View.GONE);
    }
}
