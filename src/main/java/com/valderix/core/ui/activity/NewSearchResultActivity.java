/*
 * Result screen that shows a HomeSearchFragment for a speciality search and lets the user go back
 * to edit the query. onCreate reads the launch extras and shows the speciality name in the toolbar
 * title, with hyphens turned into spaces and the text formatted. It then adds the fragment with
 * isSearchResult set to true and the whole extras bundle under data. Tapping the title opens
 * NewSearchActivity with the unformatted name as searchKeyword and finishes this screen, so going
 * back from search does not return here.
 */
package com.valderix.core.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valderix.core.ui.fragment.HomeSearchFragment;
import com.valderix.core.utils.PhxConstants;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityNewSearchResultBinding;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class NewSearchResultActivity extends Hilt_NewSearchResultActivity {

	public ActivityNewSearchResultBinding binding;
	private Bundle extras;
	private String searchKeyword;

	@Override
	public void initializePresenter() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setSupportActionBar(binding.toolbar);

		// Must run before setUpFragment, which passes on the extras field this fills.
		getDataFromBundle();
		setUpFragment();

		binding.layoutSearchToolbar.imgVwBack.setOnClickListener(view -> onBackPress());

		binding.layoutSearchToolbar.editTittle.setOnClickListener(view -> onViewClick());
	}

	@Override
	protected View getMainLayout() {
		binding = ActivityNewSearchResultBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	private void setUpFragment() {
		Fragment treatmentSearchFragment = new HomeSearchFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("isSearchResult", true);
		bundle.putBundle("data", extras);
		treatmentSearchFragment.setArguments(bundle);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.fragment_container, treatmentSearchFragment, HomeSearchFragment.class.getSimpleName());
		transaction.commit();
	}

	private void getDataFromBundle() {
		extras = getIntent().getExtras();
		if (extras != null && extras.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME)) {
			searchKeyword = extras.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
			// For example, "cardio-surgeon" is shown as the formatted form of "cardio surgeon". A
			// missing or empty name leaves the title unchanged.
			if (searchKeyword != null && !searchKeyword.isEmpty()) binding.layoutSearchToolbar.editTittle.setText(RavenUtils.getFormattedString(searchKeyword.replace("-"," ")));
		}
	}

	public void onBackPress() {
		onBackPressed();
	}

	public void onViewClick() {
		Intent intent = new Intent(this, NewSearchActivity.class);
		intent.putExtra("searchKeyword", searchKeyword);
		startActivity(intent);
		finish();
	}

}
