package com.valderix.core.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of screens built from a view binding: the root that getMainLayout returns becomes the
 * content view as soon as the activity is created.
 */
public abstract class BaseActivityWithBinding extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getMainLayout());
    }

    protected abstract View getMainLayout();
}
