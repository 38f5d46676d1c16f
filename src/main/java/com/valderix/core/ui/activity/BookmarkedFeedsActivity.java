/*
 * Hosts a BookmarkFeedsFragment set to the bookmarked feed type, under a black "saved" title with
 * an up arrow. The up arrow is routed through onBackPressed, so both exits behave the same. When
 * the fragment reports that its screen was updated, the activity returns RESULT_OK with an empty
 * intent so the caller can react. Otherwise normal back handling runs, which leaves
 * RESULT_CANCELED.
 */
package com.valderix.core.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;

import com.valderix.core.ui.BookmarkFeedsFragment;
import com.valderix.phoenix.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class BookmarkedFeedsActivity extends Hilt_BookmarkedFeedsActivity {
    BookmarkFeedsFragment healthFeedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.rav_push_activity_in, R.anim.scale_activity_down);
        setContentView(R.layout.activity_video_schedule);
        healthFeedFragment = new BookmarkFeedsFragment();
        // The feed type is set before the fragment is committed, so the fragment already has it
        // when it starts.
        healthFeedFragment.mFeedType = "bookmarked_feed_type";

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, healthFeedFragment).commit();
        setUpActionBar();
    }

    private void setUpActionBar() {
        getSupportActionBar().setTitle(Html
                .fromHtml("<font color='" + "#000000" + "'>" + getString(R.string.saved) + "</font>"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (healthFeedFragment != null && healthFeedFragment.isScreenUpdated()) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
