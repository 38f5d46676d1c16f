/*
 * Shows the user's saved feeds by hosting a BookmarkFeedsFragment under a custom action bar that
 * has a back button. onCreate sets the fragment's feed type and commits it, then builds the bar.
 * Both the bar's back row and the system back key go through onBackPressed. It reports RESULT_OK
 * to the caller only when the fragment says its screen changed.
 */
package com.valderix.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.core.BookmarkFeedsFragment;
import com.valderix.im4a.R;

public class BookmarkedFeedsActivity extends BaseActionBarActivity {

    BookmarkFeedsFragment healthFeedFragment;
    RelativeLayout layoutBackAction;
    ActionBar actionBar;
    ViewGroup actionBarLayout;
    TextView txtVw_actionBarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_bookmark_feeds);
        healthFeedFragment = new BookmarkFeedsFragment();
        // Set on the instance before the transaction commits, so the value is in place before the
        // fragment's lifecycle starts.
        healthFeedFragment.mFeedType = "bookmarked_feed_type";
        getSupportFragmentManager().beginTransaction().replace(R.id.frag_healthFeed, healthFeedFragment).commit();
        setUpActionBar();
    }

    private void setUpActionBar() {
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Custom action bar with a back navigation button
        actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.custom_action_bar_back_navigation, null);
        layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.layout_action_back_navigation);
        layoutBackAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the on-screen back row through the same result logic as the system back
                // key.
                onBackPressed();
            }
        });
        txtVw_actionBarTitle = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);
        txtVw_actionBarTitle.setText("Saved Feeds");
        // Custom display must be enabled for the inflated layout to appear in place of the default
        // title.
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // When nothing changed, no result is set, so the caller gets the default RESULT_CANCELED;
        // the intent carries no extras.
        if (healthFeedFragment != null && healthFeedFragment.isScreenUpdated()) {
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        super.onBackPressed();
    }
}
