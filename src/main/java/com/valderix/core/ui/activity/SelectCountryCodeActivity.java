/*
 * Lets the user pick one CountryCodes entry from the list passed in as "countryCodes". Typing in
 * the search view filters the list through the ArrayAdapter's built-in filter. A tap returns the
 * chosen entry as the "countryCode" extra with RESULT_OK, and back returns the first entry of the
 * full list the same way.
 */
package com.valderix.core.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SearchView;

import com.valderix.core.object.CountryCodes;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivitySelectCountryCodeBinding;

import java.util.ArrayList;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SelectCountryCodeActivity extends Hilt_SelectCountryCodeActivity {

    ActivitySelectCountryCodeBinding binding;
    ArrayList<CountryCodes> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivitySelectCountryCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // onBackPressed reads index 0 of this list, so callers must pass a non-empty list.
        arrayList = getIntent().getParcelableArrayListExtra("countryCodes");
        ArrayAdapter<CountryCodes> countryAdapter = new ArrayAdapter<>(this, R.layout.row_spinner_txtvw_white, arrayList);
        binding.listView.setAdapter(countryAdapter);

        // Clear the background of the search view's internal search plate
        try {
            // Looks up the platform search plate id by name; the null check and the catch keep a
            // missing view from breaking the screen.
            int searchPlateId = binding.searchVwCountryCode.getContext()
                    .getResources()
                    .getIdentifier("android:id/search_plate", null, null);
            View searchPlate = binding.searchVwCountryCode.findViewById(searchPlateId);
            if (searchPlate != null) {
                searchPlate.setBackgroundColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.searchVwCountryCode.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filtering matches each entry's toString text and completes asynchronously;
                // returning false leaves the default handling in place.
                countryAdapter.getFilter().filter(s);
                return false;
            }
        });

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                // Positions refer to the filtered list, so getItemAtPosition returns the visible
                // entry; the count check ignores out-of-range taps.
                if (adapterView.getCount() > index) {
                    setResult(Activity.RESULT_OK, new Intent().putExtra("countryCode", (CountryCodes) adapterView.getItemAtPosition(index)));
                    finish();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Even on back the result is RESULT_OK, with the first entry of the unfiltered list, so
        // the caller always gets a code.
        setResult(Activity.RESULT_OK, new Intent().putExtra("countryCode", arrayList.get(0)));
        super.onBackPressed();
        finish();
    }
}
