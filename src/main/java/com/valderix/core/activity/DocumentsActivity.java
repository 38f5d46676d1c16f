/*
 * Hosts DocumentsFragment in the shared fragment container. The launching intent's extras become
 * the fragment's arguments, or an empty bundle if there are none. It sets the action bar icon and
 * "My Documents" title, uses slide animations on entry and on pause, and forwards successful
 * activity results to the fragment.
 */
package com.valderix.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.valderix.core.DocumentsFragment;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;

public class DocumentsActivity extends BaseActionBarActivity {
    DocumentsFragment mDocumentFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_activity_in,
                R.anim.push_activity_no_anim);
        setContentView(R.layout.activity_menu_fragment_container);

        Bundle bundle = new Bundle();
        if (getIntent() != null && getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
        }

        // Kept in a field so onActivityResult can forward results to the same instance.
        mDocumentFragment = new DocumentsFragment();
        mDocumentFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, mDocumentFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();


        setupActionBar();
    }

    private void  setupActionBar(){
        ActionBar actionBar = getSupportActionBar();
        actionBar.setIcon(ContextCompat.getDrawable(this, R.drawable.icon_side_menu_my_feeds));
        actionBar.setTitle("My Documents");
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onPause() {
        // Setting the transition in onPause makes the back animation play whenever this screen is
        // left or covered.
        super.onPause();
        overridePendingTransition(R.anim.activity_back_anim,
                R.anim.push_activity_out);
    }

    /**
     * Both the title and the up arrow close the screen and hide the keyboard; returning true marks
     * the event handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        switch (item.getItemId()) {
            case android.R.id.title:
                finish();
                Utils.hideKeyboard(getCurrentFocus(), this);
                break;

            case android.R.id.home:
                finish();
                Utils.hideKeyboard(getCurrentFocus(), this);
                break;

            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    /**
     * Only RESULT_OK results are forwarded, so cancelled results never reach the fragment;
     * exceptions are printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (resultCode == RESULT_OK) {
                if(mDocumentFragment != null) {

                    mDocumentFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }
}
