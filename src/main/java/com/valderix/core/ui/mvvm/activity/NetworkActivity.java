package com.valderix.core.ui.mvvm.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.valderix.core.Valderix;
import com.valderix.core.ui.activity.BaseActivity;
import com.valderix.phoenix.R;

/**
 * Base of the view-model screens, which have no presenter: it tells the user when the device
 * loses its network connection.
 */
public abstract class NetworkActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Valderix.getConnectionLiveData().observe(this, isConnected -> {
            if (!isConnected) {
                Toast.makeText(this, R.string.please_check_your_internet_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initializePresenter() {
    }
}
