/*
 * Shows the BMI calculator screen: it sets an entry transition and the layout, then binds its
 * height list field.
 */
package com.valderix.core.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderix.phoenix.R;

public class BmiCalculatorActivity extends BaseActionBarActivity {

    @BindView(R.id.recyclerVw_height)
    RecyclerView recyclerVwHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);
        setContentView(R.layout.activity_bmi_calulator);

        // Must come after setContentView, because binding looks up recyclerVw_height in the layout
        // that was just inflated.
        ButterKnife.bind(this);
    }
}
