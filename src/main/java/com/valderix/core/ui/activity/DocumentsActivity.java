/*
 * Hosts DocumentsFragment in a single container with a red-tinted logo and "my documents" title in
 * the action bar. The intent's extras become the fragment's arguments on a first start, while a
 * recreated activity picks up the restored fragment instead. Custom animations are set on opening
 * and again on each pause. Up and title taps close the screen, and successful activity results are
 * passed on to the fragment.
 */
package com.valderix.core.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import com.valderix.core.ui.DocumentsFragment;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;

public class DocumentsActivity extends Hilt_DocumentsActivity {


    DocumentsFragment mDocumentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // replace animation only on opening
        overridePendingTransition(R.anim.rav_push_activity_in, R.anim.scale_activity_down);
        setContentView(R.layout.main_emergency_screen);

        // Defaults to an empty Bundle so the fragment gets non-null arguments even when the intent
        // carries no extras.
        Bundle args = new Bundle();

        if (getIntent() != null && getIntent().getExtras() != null) {
            args = getIntent().getExtras();
        }


        if (savedInstanceState == null) {
            mDocumentFragment = new DocumentsFragment();
            mDocumentFragment.setArguments(args);
            // A first onCreate installs a new fragment in the container; after recreation the
            // restored fragment is kept. mDocumentFragment holds that instance.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, mDocumentFragment)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .commit();
        } else {
            mDocumentFragment = (DocumentsFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container);
        }

        setupActionBar();
    }

    private void setupActionBar() {
        final ActionBar actionBar = getSupportActionBar();
        final Drawable drawableValderix = getResources().getDrawable(R.drawable.ab_logo);
        // Tints the logo drawable with the valderix_red colour before it is set as the action bar
        // icon.
        drawableValderix.setTint(getResources().getColor(R.color.valderix_red));
        actionBar.setIcon(drawableValderix);
        actionBar.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.my_documents) + "</font>"));
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set on every pause, so this exit animation pair is requested whenever the activity
        // leaves the foreground, not only when it finishes.
        overridePendingTransition(R.anim.scale_activity_up, R.anim.push_activity_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Title and up taps behave the same: the activity finishes, then the keyboard is
            // hidden using whatever view currently has focus.
            case android.R.id.title:
                finish();
                Utils.hideKeyboard(getCurrentFocus(), this);
                return true;

            case android.R.id.home:
                finish();
                Utils.hideKeyboard(getCurrentFocus(), this);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the fragment; cancelled results stop here. Any exception
        // the fragment throws while handling one is printed and swallowed, so the activity keeps
        // running.
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (mDocumentFragment != null)
                    mDocumentFragment.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
