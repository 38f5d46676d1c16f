/*
 * Shows a centered dialog with a NumberPicker over a caller-supplied string array and reports the
 * chosen string to a listener. The picker starts at the entry matching selectedValue, ignoring
 * case, or at the middle entry when no value is given. Done passes the current string to
 * onStringSelected and closes; Cancel closes without calling it.
 */
package com.valderix.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;

import com.valderix.core.utils.AnalyticsManager;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class StringPickerDialog extends Dialog {
    private final String[] strings;
    private final String title;
    private String selectedValue;
    /**
     * Called only from the Done button.
     */
    private StringSelectedListener stringSelectedListener;

    public StringPickerDialog(Context context, String[] strings,
                              StringSelectedListener stringSelectedListener, String title, String selectedValue) {
        super(context);
        this.strings = strings;
        this.stringSelectedListener = stringSelectedListener;
        this.title = title;
        this.selectedValue = selectedValue;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_string_picker);
        // Sizes the dialog to its content and centers it.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUIElements();
        // Fires an in-app message trigger each time the dialog is created.
        AnalyticsManager.triggerInAppMessage("Offers Dialog Launch");
    }

    private void setUIElements() {
        CustomFontTextView txtVw_title = (CustomFontTextView) findViewById(R.id.txtVw_title);
        txtVw_title.setText(title);

        final NumberPicker string_picker = (NumberPicker) findViewById(R.id.string_picker);
        string_picker.setDisplayedValues(strings);
        string_picker.setMinValue(0);
        // Picker values are array indices from 0 to length-1, so strings needs at least one
        // element.
        string_picker.setMaxValue(strings.length - 1);
        if (!TextUtils.isEmpty(selectedValue)) {
            string_picker.setValue(getSpinnerPosition());
        } else {
            // Starts at the middle index, rounded down: 5 entries start at 2 and 4 entries at 1.
            string_picker.setValue((this.strings.length - 1) / 2);
        }
        Button button_done = (Button) findViewById(R.id.button_done);

        button_done.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Maps the picked index back to its string.
                stringSelectedListener.onStringSelected(strings[string_picker.getValue()]);
                dismiss();
            }
        });

        Button button_cancel = (Button) findViewById(R.id.button_cancel);
        button_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Returns the index of the first case-insensitive match of selectedValue, or 0 when nothing
     * matches, so an unknown value starts at the first entry.
     */
    private int getSpinnerPosition() {
        int pos = 0;
        for (int i = 0; i < strings.length; i++) {
            if (strings[i].equalsIgnoreCase(selectedValue)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    public interface StringSelectedListener {
        public void onStringSelected(String value);
    }
}
