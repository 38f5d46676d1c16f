/*
 * Hosts a HealthPackagesFragment and shows the speciality being browsed in a search-style toolbar.
 * onCreate copies the launch intent's extras into mBundle, writes a bold title from the speciality
 * name, and then adds the fragment with mBundle as its arguments. Tapping the title opens
 * NewSearchActivity with the same keyword, and the back icon calls onBackPressed.
 */
package com.valderix.core.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valderix.core.ui.adapter.HealthPackagesFragment;
import com.valderix.core.utils.PhxConstants;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityHealthPackagesListBinding;

public class HealthPackagesListActivity extends Hilt_HealthPackagesListActivity {


    /**
     * Created empty at construction, so getDataFromIntent can always copy extras into it, and the
     * fragment always gets a non-null arguments bundle.
     */
    private Bundle mBundle = new Bundle();
    public ActivityHealthPackagesListBinding binding;
    private String searchKeyword;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        // Must run before setUpFragment, because the fragment receives mBundle as its arguments.
        getDataFromIntent();
        setUpFragment();
        binding.layoutSearchToolbar.editTittle.setOnClickListener(view -> {
            onViewClick();
        });
        binding.layoutSearchToolbar.imgVwBack.setOnClickListener(view -> {
            onViewClicked();
        });
    }

    private void setUpFragment() {
        Fragment fragment = new HealthPackagesFragment();
        fragment.setArguments(mBundle);
        FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
        fragTransaction.add(R.id.fragment_container, fragment,
                HealthPackagesFragment.class.getSimpleName());
        fragTransaction.commit();
    }

    private void getDataFromIntent() {
        if (getIntent().getExtras() != null) {
            mBundle.putAll(this.getIntent().getExtras());
        }
        // searchKeyword stays null when the extra is missing, so the title is left unchanged and
        // null is passed on to the search screen.
        if (mBundle.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME)) {
            searchKeyword = mBundle.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
        }
        if (!TextUtils.isEmpty(searchKeyword) && !searchKeyword.equalsIgnoreCase("null")) {
            // Hyphens become spaces for display. For example, "cardio-care" is shown as "cardio
            // care".
            String displayKeyword = searchKeyword.contains("-") ? searchKeyword.replace("-", " ") : searchKeyword;
            String keyword = RavenUtils.getFormattedString(displayKeyword);
            SpannableStringBuilder spannable = new SpannableStringBuilder(keyword + " " + getString(R.string.in_packages));
            // Bold covers the first searchKeyword.length() characters. Swapping hyphens for spaces
            // keeps the length, so in the example the span spans 11 characters.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, searchKeyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.layoutSearchToolbar.editTittle.setText(spannable);
        }
    }

    @Override
    protected View getMainLayout() {
        binding = ActivityHealthPackagesListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {

    }

    public void onViewClicked() {
        onBackPressed();
    }

    public void onViewClick() {
        Intent intent = new Intent(this, NewSearchActivity.class);
        intent.putExtra("searchKeyword", searchKeyword);
        startActivity(intent);
    }
}
