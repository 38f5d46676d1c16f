/*
 * Screen that lists blood groups with radio buttons and returns the one the user taps. onCreate
 * reads the group already chosen from the intent and looks up its index, ignoring case, in the
 * list from Utils.addBloodGroupsToList; the adapter then checks the radio button of the row at
 * that index. Tapping either a row or its radio button puts the group and its index into a result
 * intent, sets RESULT_OK and finishes. The back area in the custom action bar finishes without
 * setting a result.
 */
package com.valderix.core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.core.control.SlideListView;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class BloodGroupSelectActivity extends BaseActionBarActivity {


    ActionBar actionBar;
    RelativeLayout layoutBackAction;
    SlideListView bloodGroupsDisplay;
    private ArrayList<String> bloodGroupList;
    LinkedHashMap<Integer, String> bloodGroupToPositionMap = new LinkedHashMap<Integer, String>();
    /**
     * Index of the group passed in; it stays -1 when no group is passed or none matches, and then
     * no row is checked.
     */
    private int selectedBloodGroupPosition = -1;
    /**
     * Blood group passed in by the caller; it stays empty when the extra is absent.
     */
    private String selectedBloodGroup = "";

    BloodGroupSelectAdapter bloodGroupSelectAdapter;
    private Context mContext;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(2130968609,
                2130968626);
        setContentView(R.layout.activity_blood_group_select);
        mContext = this;
        mIntent = getIntent();
        bloodGroupsDisplay = (SlideListView) findViewById(R.id.bloodGroupsDisplay);
        ArrayList<String> bGroupList = Utils.addBloodGroupsToList();
        // Example: with the extra "b+" and a list holding "B+" at index 2, the case-insensitive
        // match sets the position to 2 and stops searching.
        if (mIntent.hasExtra(PhxConstants.EXTRA_BLOOD_GROUP)) {
            selectedBloodGroup = mIntent.getStringExtra(PhxConstants.EXTRA_BLOOD_GROUP);
            for (int i = 0; i < bGroupList.size(); i++) {
                if (bGroupList.get(i).equalsIgnoreCase(selectedBloodGroup)) {
                    selectedBloodGroupPosition = i;
                    break;
                }
            }
        }
        // The adapter's constructor also stores this list in bloodGroupList, which the rows and
        // click handlers read.
        bloodGroupSelectAdapter = new BloodGroupSelectAdapter(mContext, bGroupList);
        bloodGroupSelectAdapter.notifyDataSetChanged();
        bloodGroupsDisplay.setAdapter(bloodGroupSelectAdapter);
        setupActionBar();
    }

    /**
     * Sets up the custom action bar with a back button and the screen title.
     */

    private void setupActionBar() {
        actionBar = getSupportActionBar();
        ViewGroup actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
                R.layout.action_bar, null);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        layoutBackAction = (RelativeLayout) actionBarLayout
                .findViewById(R.id.trans_layout_back);
        // Finishing here sets no result, so the caller receives RESULT_CANCELED.
        layoutBackAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView actionBarTitle = (TextView) actionBarLayout
                .findViewById(R.id.action_bar_title);
        actionBarTitle.setText("Blood Group");
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.anim_slide_in_left_half,
                R.anim.anim_slide_out_right_half);
    }

    /**
     * Adapter for displaying the list of blood groups to pick from.
     */

    private class BloodGroupSelectAdapter extends ArrayAdapter<String> {

        private LayoutInflater mInflater;

        /**
         * Assigns the activity's bloodGroupList, so the rows and click handlers read the same list
         * the adapter holds.
         */
        public BloodGroupSelectAdapter(Context context, ArrayList<String> receivedList) {
            super(context, R.id.bloodGroupsDisplay, receivedList);
            bloodGroupList = receivedList;
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder bloodGroupHolder;
            if (convertView == null) {
                bloodGroupHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.blood_group_display_row, null);
                bloodGroupHolder.bloodGroupDisplay = (TextView) convertView.findViewById(R.id.bloodGroup_Text);
                bloodGroupHolder.selectBloodGroup = (RadioButton) convertView.findViewById(R.id.radio_bloodGroup);
                bloodGroupHolder.bloodGroupContainer = (RelativeLayout) convertView.findViewById(R.id.selectBloodGroupRow);

                // Listeners are created once per inflated row and read the position from the
                // tapped view's tag at click time, not from the position argument.
                bloodGroupHolder.bloodGroupContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View tappedBloodGroupContainer) {
                        // The tag holds the row's current position, which changes when the view is recycled
                        int selectedPosition = Integer.parseInt(tappedBloodGroupContainer.getTag().toString());
                        notifyDataSetChanged();
                        Intent returnBloodGroupIntent = new Intent();
                        // The result carries the group's text and its index. For example, tapping
                        // the row tagged 3 returns the list entry at 3 and the position 3.
                        returnBloodGroupIntent.putExtra(PhxConstants.EXTRA_BLOOD_GROUP,bloodGroupList.get(selectedPosition));
                        returnBloodGroupIntent.putExtra("bloodGroupPosition",selectedPosition);
                        setResult(RESULT_OK, returnBloodGroupIntent);
                        finish();
                        overridePendingTransition(
                                2130968614,
                                2130968612);
                    }
                });

                // The radio button handles its own clicks, so it gets the same handler as its row
                // to return the same result.
                bloodGroupHolder.selectBloodGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View tappedRadioButton) {
                        int selectedPosition = Integer.parseInt(tappedRadioButton.getTag().toString());
                        notifyDataSetChanged();
                        Intent returnBloodGroupIntent = new Intent();
                        returnBloodGroupIntent.putExtra("bloodGroupPosition",selectedPosition);
                        returnBloodGroupIntent.putExtra(PhxConstants.EXTRA_BLOOD_GROUP, bloodGroupList.get(selectedPosition));
                        setResult(RESULT_OK, returnBloodGroupIntent);
                        finish();
                        overridePendingTransition(
                                2130968614,
                                2130968612);
                    }
                });
                convertView.setTag(bloodGroupHolder);
            } else {
                bloodGroupHolder = (ViewHolder) convertView.getTag();
                bloodGroupHolder.bloodGroupDisplay.setText("");
            }

            // Tags are updated on every bind so the shared listeners resolve the position this row
            // now shows.
            bloodGroupHolder.bloodGroupContainer.setTag(position);
            bloodGroupHolder.selectBloodGroup.setTag(position);
            bloodGroupHolder.bloodGroupDisplay.setText(bloodGroupList.get(position));
            // Set on every bind because a recycled row may still show the check from its previous
            // position.
            bloodGroupHolder.selectBloodGroup.setChecked(position == selectedBloodGroupPosition);
            return convertView;

        }

        /**
         * Stored as the row's tag so a recycled row skips the findViewById lookups.
         */
        class ViewHolder {
            public TextView bloodGroupDisplay;
            public RadioButton selectBloodGroup;
            public RelativeLayout bloodGroupContainer;
        }

    }
}
