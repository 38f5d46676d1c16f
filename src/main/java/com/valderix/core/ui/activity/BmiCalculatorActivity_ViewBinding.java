/*
 * Connects BmiCalculatorActivity's recyclerVwHeight field to its view when constructed and clears
 * it again on unbind, which may run only once.
 */
package com.valderix.core.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class BmiCalculatorActivity_ViewBinding implements Unbinder {
    private BmiCalculatorActivity target;

    public BmiCalculatorActivity_ViewBinding(BmiCalculatorActivity target, View source) {
        this.target = target;

        target.recyclerVwHeight = Utils.findRequiredViewAsType(source, R.id.recyclerVw_height, "field 'recyclerVwHeight'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BmiCalculatorActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the field
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerVwHeight = null;
    }
}
