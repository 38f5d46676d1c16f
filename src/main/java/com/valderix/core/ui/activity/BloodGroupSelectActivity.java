/*
 * Shows a list of blood groups with radio buttons and returns the one the user taps to the caller.
 * onCreate builds the list from Utils and looks up the group passed in the launching intent,
 * ignoring case, to find the row to pre-check. An inner ArrayAdapter shares the activity's
 * selectedBloodGroupPosition and bloodGroupList fields. Tapping a row or its radio button puts the
 * group name and its index into a result intent, sets RESULT_OK and finishes. The action bar back
 * area finishes without setting a result.
 */
package com.valderix.core.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.valderix.core.control.SlideListView;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class BloodGroupSelectActivity extends Hilt_BloodGroupSelectActivity {

    SlideListView bloodGroupsDisplay;

    BloodGroupSelectAdapter bloodGroupSelectAdapter;

    private Context mContext;

    private Intent mIntent;

    LinkedHashMap<Integer, String> bloodGroupToPositionMap = new LinkedHashMap<>();
    ActionBar actionBar;
    RelativeLayout layoutBackAction;

    /**
     * A value of -1 leaves every radio button unchecked. It stays -1 when the intent has no blood
     * group extra or the extra matches no list entry.
     */
    private int selectedBloodGroupPosition = -1;
    private String selectedBloodGroup = "";
    /**
     * The adapter constructor sets this to the same list that backs the adapter, and getView and
     * both click handlers read names from it by index.
     */
    private ArrayList<String> bloodGroupList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // This enter animation pairs with the scale-up and push-out-to-bottom pair set in onPause.
        overridePendingTransition(R.anim.push_activity_in_from_bottom, R.anim.scale_activity_down);
        setContentView(R.layout.activity_bloodgroupselect);
        mContext = this;
        mIntent = getIntent();
        bloodGroupsDisplay = (SlideListView) findViewById(R.id.list_blood_group);
        ArrayList<String> bloodGroups = Utils.addBloodGroupsToList();
        // Matching ignores case, and break keeps the first match. For example, if the extra equals
        // entry 2 apart from case, position 2 is checked and later duplicates are never looked at.
        if (mIntent.hasExtra(PhxConstants.EXTRA_BLOOD_GROUP)) {
            selectedBloodGroup = mIntent.getStringExtra(PhxConstants.EXTRA_BLOOD_GROUP);
            for (int i = 0; i < bloodGroups.size(); i++){
                if (bloodGroups.get(i).equalsIgnoreCase(selectedBloodGroup)){
                    selectedBloodGroupPosition = i;
                    break;
                }
            }
        }

        // Besides backing the list, the constructor stores bloodGroups in bloodGroupList for the
        // click handlers.
        bloodGroupSelectAdapter = new BloodGroupSelectAdapter(mContext, bloodGroups);

        bloodGroupSelectAdapter.notifyDataSetChanged();
        bloodGroupsDisplay.setAdapter(bloodGroupSelectAdapter);
        setupActionBar();
    }

    private void setupActionBar() {

        actionBar = getSupportActionBar();
        ViewGroup v = (ViewGroup) getLayoutInflater().inflate(R.layout.action_bar_doctor_select, null);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(v);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // This handler finishes without calling setResult, so the caller receives RESULT_CANCELED
        // and no blood group extra.
        layoutBackAction = (RelativeLayout) v.findViewById(R.id.action_bar_relative_back);
        layoutBackAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        CustomFontTextView title = (CustomFontTextView) v.findViewById(R.id.action_bar_title);
        title.setText(getString(R.string.blood_group));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This runs on every pause, including the one caused by finish(), so it sets the pending
        // transition for leaving the screen.
        overridePendingTransition(R.anim.scale_activity_up, R.anim.push_activity_out_to_bottom);
    }

    private class BloodGroupSelectAdapter extends ArrayAdapter<String> {

        @SuppressLint("UseValueOf")
        BloodGroupSelectAdapter(Context context, ArrayList<String> bloodGroups) {
            super(context, R.id.list_blood_group, bloodGroups);
            bloodGroupList = bloodGroups;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        private LayoutInflater mInflater;

        /**
         * Recycles rows through a ViewHolder kept in each row's tag. Click listeners are attached
         * only when a row is first inflated. They read the position from the view tag, and that
         * tag is reset on every bind, so a recycled row always reports the row it currently shows.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View child = convertView;
            if (child == null) {
                viewHolder = new ViewHolder();
                child = mInflater.inflate(R.layout.list_bloodgroup, null);
                viewHolder.bloodGroupDisplay = (TextView) child.findViewById(R.id.blood_group);
                viewHolder.selectBloodGroup = (RadioButton) child.findViewById(R.id.blood_group_select);
                viewHolder.bloodGroupContainer = (RelativeLayout) child.findViewById(R.id.layout_blood_group_select);

                viewHolder.bloodGroupContainer.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("UseValueOf")
                    @Override
                    public void onClick(View v) {
                        // The tag holds the boxed position set in getView, and toString plus
                        // parseInt turns it back into an int. For example, a tag of 3 returns
                        // bloodGroupList.get(3) and index 3.
                        int tappedPosition = Integer.parseInt(v.getTag().toString());
                        notifyDataSetChanged();

                        Intent returnIntent = new Intent();
                        returnIntent.putExtra(PhxConstants.EXTRA_BLOOD_GROUP, bloodGroupList.get(tappedPosition));
                        // The "bloodGroupPosition" key is a plain literal, so the receiving code
                        // must read the same string.
                        returnIntent.putExtra("bloodGroupPosition", tappedPosition);

                        setResult(RESULT_OK, returnIntent);
                        finish();
                        overridePendingTransition(R.anim.push_left_out, R.anim.push_lef_in);
                    }
                });

                // The radio button needs its own listener because it handles its own click. It
                // returns the same two extras as the row listener.
                viewHolder.selectBloodGroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int tappedPosition = Integer.parseInt(v.getTag().toString());
                        notifyDataSetChanged();
                        Intent returnIntentRadio = new Intent();
                        returnIntentRadio.putExtra("bloodGroupPosition", tappedPosition);
                        returnIntentRadio.putExtra(PhxConstants.EXTRA_BLOOD_GROUP, bloodGroupList.get(tappedPosition));

                        setResult(RESULT_OK, returnIntentRadio);
                        finish();
                        overridePendingTransition(R.anim.push_left_out, R.anim.push_lef_in);
                    }
                });

                child.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) child.getTag();
                viewHolder.bloodGroupDisplay.setText("");
            }
            // Both tags are refreshed on every bind, reused rows included, so the listeners set at
            // inflation time see the current position.
            viewHolder.bloodGroupContainer.setTag(position);
            viewHolder.selectBloodGroup.setTag(position);
            viewHolder.bloodGroupDisplay.setText(bloodGroupList.get(position));

            // Only the row at the preselected index is checked. Taps do not change
            // selectedBloodGroupPosition because the activity finishes right away.
            Boolean isSelected = position == selectedBloodGroupPosition;
            viewHolder.selectBloodGroup.setChecked(isSelected);

            return child;
        }

        /**
         * Caches the row's three child views so a recycled row skips the findViewById lookups.
         */
        class ViewHolder {
            RadioButton selectBloodGroup;
            TextView bloodGroupDisplay;
            RelativeLayout bloodGroupContainer;
        }

    }
}
