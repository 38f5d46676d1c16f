/*
 * Hosts NewEmergencyFragment in the shared fragment container, titled "Emergency", with up
 * navigation and slide animations. Its options menu comes from menu_reminder, and the add-note
 * item opens EmergencySettingsActivity.
 */
package com.valderix.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.valderix.core.fragment.NewEmergencyFragment;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;

public class EmergencyActivity extends BaseActionBarActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.push_activity_in,
                R.anim.push_activity_no_anim);
        setContentView(R.layout.activity_menu_fragment_container);


        // The fragment is created without arguments, so it gets none of the launching intent's
        // extras.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new NewEmergencyFragment())
               .commit();


        setupActionBar();
    }

    private void  setupActionBar(){
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("Emergency");
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.activity_back_anim,
                R.anim.push_activity_out);
    }

    /**
     * Returning true shows the inflated reminder menu, which supplies action_add_note.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_reminder, menu);
        return true;
    }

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

            // After starting the settings screen, the returned value comes from the superclass
            // rather than true.
            case R.id.action_add_note:
                Intent intent = new Intent(this, EmergencySettingsActivity.class);
                startActivity(intent);
                // falls through to the default handling

            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }
}
