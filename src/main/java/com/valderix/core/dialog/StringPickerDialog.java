/*
 * Shows a centered dialog with a NumberPicker over a caller-supplied string array and reports the
 * chosen string to a StringSelectedListener when Done is pressed. The constructor sets up the
 * window, onCreate wires the picker and buttons, and Cancel or back dismisses without calling the
 * listener.
 */
package com.valderix.core.dialog;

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
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;

public class StringPickerDialog extends Dialog {

    private final String[] strings;
    private StringSelectedListener stringSelectedListener;
    private final String title;
    private String selectedValue;

    public StringPickerDialog(Context context, final String[] strings, StringSelectedListener stringSelectedListener, String title, String selectedValue) {
        super(context);
        this.strings = strings;
        this.stringSelectedListener = stringSelectedListener;
        this.title = title;
        this.selectedValue = selectedValue;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_string_picker);
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUIElements();
        // Fires an in-app messaging trigger each time the dialog is created.
        AnalyticsManager.triggerInAppMessage("Offers Dialog Launch");
    }

    /**
     * strings must hold at least one entry, since the picker range is 0 to length-1 and shows the
     * strings as its labels. With no selectedValue the middle index is preselected: five strings
     * give (5-1)/2 = 2, four give 1.
     */
    private void setUIElements() {
        CustomFontTextView txtVw_title = (CustomFontTextView) findViewById(R.id.txtVw_title);
        txtVw_title.setText(title);

        final NumberPicker string_picker = (NumberPicker) findViewById(R.id.string_picker);
        string_picker.setDisplayedValues(strings);
        string_picker.setMinValue(0);
        string_picker.setMaxValue(strings.length - 1);

        if (!TextUtils.isEmpty(selectedValue))
            string_picker.setValue(getSpinnerPosition());
        else
            string_picker.setValue((strings.length - 1) / 2);

        Button button_done = (Button) findViewById(R.id.button_done);
        button_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker value is an index into strings, so the listener receives the
                // displayed string rather than the index.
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
     * Returns the first case-insensitive match, or 0 when selectedValue is not in the array, so an
     * unknown value preselects the first entry.
     */
    private int getSpinnerPosition() {
        for (int i = 0; i < strings.length; i++) {
            if (strings[i].equalsIgnoreCase(selectedValue)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Callback for the Done button, called once just before the dialog dismisses.
     */
    public interface StringSelectedListener {
        void onStringSelected(String selectedString);
    }
}
