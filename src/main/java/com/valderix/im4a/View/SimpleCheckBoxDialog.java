/*
 * Lets the user pick or type a value for an AmStrip in a dialog. The strip's input type decides
 * whether the input is radio buttons, checkboxes or a text field. The constructor strips any
 * "Label: " prefix from the default value and sets up the window. onCreate then builds the
 * matching input into the shared container lnrLyt_chexckBoxes and wires the OK and Cancel buttons.
 * The result is left in the public field mCheckedString: OK fills it from the current selection or
 * text, and Cancel restores the default. Because the field is public, code holding the dialog can
 * read it after dismissal.
 */
package com.valderix.im4a.View;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.AmStrip;

import java.util.ArrayList;

public class SimpleCheckBoxDialog extends Dialog {

    Context mContext;
    AmStrip mStrip;
    LinearLayout lnrLyt_chexckBoxes;
    ScrollView scrollVw_checkBox;
    CustomFontTextView txtVw_header, txtVw_headerDescription;
    CustomFontTextView txtVw_cancel, txtVw_ok;
    RadioGroup radioGroup;
    EditText edtTxt;
    /**
     * Labels of the checked boxes in the order they were checked. It is seeded from the default
     * value, kept in step by each checkbox's listener, and joined into mCheckedString on OK.
     */
    ArrayList<String> checkStringArray = new ArrayList<String>();
    /**
     * Result of the dialog. In radio mode it is preset to the default when the buttons are built,
     * so pressing OK with nothing selected still yields the default.
     */
    public String mCheckedString = "";

    String mDefaultSelectedValue;

    public SimpleCheckBoxDialog(Context context, AmStrip strip, String defaultValue) {
        super(context);
        mContext = context;
        mStrip = strip;

        // A value of the form "Label: value" keeps only the part after the label
        if (defaultValue.contains(": ")) {
            // The limit of -1 keeps trailing empty pieces, and only the piece after the first
            // separator is kept. For example, "Weight: 70 kg" becomes ["Weight", "70 kg"], giving
            // "70 kg".
            String[] str = defaultValue.split(": ", -1);
            mDefaultSelectedValue = str[1];
        } else {
            mDefaultSelectedValue = defaultValue;
        }
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // ADJUST_RESIZE lets the dialog shrink when the keyboard opens for the text inputs, so the
        // field stays visible.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setContentView(R.layout.dialog_checkbox);
        // Full width, with height wrapping the content. The call follows setContentView so the
        // size is applied to the window that now holds the layout.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.getWindow().setGravity(Gravity.CENTER);

        this.getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;

        this.setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up here rather than in the constructor. The input widgets are then
        // added into lnrLyt_chexckBoxes according to the strip's input type.
        lnrLyt_chexckBoxes = (LinearLayout) this.findViewById(R.id.lnrLyt_chexckBoxes);
        scrollVw_checkBox = (ScrollView) this.findViewById(R.id.scrollVw_checkBox);

        txtVw_header = (CustomFontTextView) this.findViewById(R.id.txtVw_header);
        txtVw_headerDescription = (CustomFontTextView) this.findViewById(R.id.txtVw_headerDescription);

        txtVw_cancel = (CustomFontTextView) this.findViewById(R.id.txtVw_cancel);
        txtVw_ok = (CustomFontTextView) this.findViewById(R.id.txtVw_ok);

        txtVw_header.setText(mStrip.getName());
        // The description line is made visible only when there is text; otherwise it keeps the
        // layout's own visibility.
        if (!TextUtils.isEmpty(mStrip.getDesc())) {
            txtVw_headerDescription.setText(mStrip.getDesc());
            txtVw_headerDescription.setVisibility(View.VISIBLE);
        }


        // Matching is case-insensitive. WEIGHT and HEIGHT reuse the radio layout with fixed value
        // lists, and TXTFLD and TXTARA share the text field. Any other type adds no input, so OK
        // leaves mCheckedString as it is.
        if (mStrip.getInputType().equalsIgnoreCase("RDB")) {
            addRadioButtonsIntoLayout();
        } else if (mStrip.getInputType().equalsIgnoreCase("CHKBX")) {
            addCheckBoxesIntoLayout();
        } else if (mStrip.getInputType().equalsIgnoreCase("TXTFLD")) {
            addEditTextIntoLayout();
        } else if (mStrip.getInputType().equalsIgnoreCase("TXTARA")) {
            addEditTextIntoLayout();
        } else if (mStrip.getInputType().equalsIgnoreCase("WEIGHT")) {
            addRadioButtonsIntoLayout();
        } else if (mStrip.getInputType().equalsIgnoreCase("HEIGHT")) {
            addRadioButtonsIntoLayout();
        }

        txtVw_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Any exception while reading the selection is caught, so the dialog is still
                // dismissed.
                try {
                    // Checked labels are joined with ", " and the last one gets no separator. For
                    // example, ["Red", "Blue"] gives "Red, Blue".
                    if (mStrip.getInputType().equalsIgnoreCase("CHKBX")) {

                        for (int i = 0; i < checkStringArray.size(); i++) {
                            if (i == (checkStringArray.size() - 1))
                                mCheckedString += checkStringArray.get(i);
                            else
                                mCheckedString += checkStringArray.get(i) + ", ";
                        }

                    } else if (mStrip.getInputType().equalsIgnoreCase("RDB") || mStrip.getInputType().equalsIgnoreCase("WEIGHT") || mStrip.getInputType().equalsIgnoreCase("HEIGHT")) {

                        // getCheckedRadioButtonId returns -1 when nothing is selected, and the
                        // preset default is then kept. Button ids are the list indices set while
                        // building, so findViewById resolves them within this dialog.
                        int selectedId = radioGroup.getCheckedRadioButtonId();
                        if (selectedId > -1) {

                            RadioButton radioButton = (RadioButton) findViewById(selectedId);
                            mCheckedString = "" + radioButton.getText();
                        }
                    } else if (mStrip.getInputType().equalsIgnoreCase("TXTARA") || mStrip.getInputType().equalsIgnoreCase("TXTFLD")) {
                        // Leading and trailing spaces are trimmed, so whitespace-only input yields
                        // an empty string.
                        mCheckedString = edtTxt.getText().toString().trim();
                    }
                } catch (Exception e) {
                }
                dismiss();
            }
        });

        txtVw_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Cancel restores the default as parsed in the constructor, that is, without any
                // "Label: " prefix.
                mCheckedString = mDefaultSelectedValue;
                dismiss();
            }
        });

    }

    /**
     * Inflates one checkbox row per strip value and pre-checks the rows found in the default. It
     * then keeps checkStringArray in step with the user's toggles.
     */
    @SuppressLint({"InflateParams", "ClickableViewAccessibility", "ResourceAsColor"})
    private void addCheckBoxesIntoLayout() {

        // A default such as "A, B" is split on ", " into ["A", "B"]. A default with no comma is
        // added whole, and an empty default adds nothing.
        if (mDefaultSelectedValue.contains(",")) {
            String[] split = mDefaultSelectedValue.split(", ");
            for (int m = 0; m < split.length; m++) {
                checkStringArray.add(split[m]);
            }
        } else {
            if (!TextUtils.isEmpty(mDefaultSelectedValue))
                checkStringArray.add(mDefaultSelectedValue);
        }
        // The container is cleared so rows are not added twice.
        lnrLyt_chexckBoxes.removeAllViews();

        ArrayList<String> listvalues = new ArrayList<String>();
        // With no value list, no rows are built.
        if (mStrip.getValues() != null) {

            for (int k = 0; k < mStrip.getValues().size(); k++) {
                listvalues.add(mStrip.getValues().get(k));
            }

            for (int j = 0; j < listvalues.size(); j++) {

                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.row_simple_checkbox, null, true);

                final CustomFontTextView txtVw_checkBox = (CustomFontTextView) view.findViewById(R.id.txtVw_checkBox);
                CheckBox checkbox = (CheckBox) view.findViewById(R.id.checkbox);
                // Tapping the label flips the checkbox, which in turn fires the change listener
                // set below.
                txtVw_checkBox.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (checkbox.isChecked())
                            checkbox.setChecked(false);
                        else
                            checkbox.setChecked(true);
                    }
                });

                final String str = listvalues.get(j);
                txtVw_checkBox.setText(str);

                // A box starts checked when its label is one of the seeded default selections.
                if (checkStringArray.contains(str)) {
                    checkbox.setChecked(true);
                } else {
                    checkbox.setChecked(false);
                }

                // The listener is attached only after the initial setChecked, so pre-checked
                // defaults are not added to checkStringArray a second time. Checking appends the
                // label, and unchecking removes its first occurrence.
                checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {

                        if (isChecked) {
                            checkStringArray.add(str);
                        } else {
                            checkStringArray.remove(str);
                        }
                    }

                });
                lnrLyt_chexckBoxes.addView(view);

                // Long lists get a fixed-height scroll area
                if (listvalues.size() > 8) {
                    int height = (int) RavenUtils.convertDpToPixels(400, mContext);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
                    int margin = (int) RavenUtils.convertDpToPixels(10, mContext);
                    layoutParams.setMargins(margin, margin, margin, margin);
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.txtVw_header);
                    scrollVw_checkBox.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Builds a RadioGroup whose options come from the fixed weight or height arrays, or otherwise
     * from the strip's own values. It also presets the result to the default.
     */
    private void addRadioButtonsIntoLayout() {
        radioGroup = new RadioGroup(mContext);
        mCheckedString = mDefaultSelectedValue;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        radioGroup.setLayoutParams(params);

        ArrayList<String> arrValues = new ArrayList<String>();
        if (mStrip.getInputType().equalsIgnoreCase("WEIGHT")) {
            arrValues = RavenUtils.convertStringArrayToArrayList(RavenUtils.WEIGHTS_ARRAY);
        } else if (mStrip.getInputType().equalsIgnoreCase("HEIGHT")) {
            arrValues = RavenUtils.convertStringArrayToArrayList(RavenUtils.HEIGHTS_ARRAY);
        } else {
            for (int j = 0; j < mStrip.getValues().size(); j++) {
                arrValues.add(mStrip.getValues().get(j));
            }
        }
        RadioButton selectedRadioButton = null;
        for (int j = 0; j < arrValues.size(); j++) {

            RadioButton radioButton = new RadioButton(mContext);
            radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.selector_radio_red), null);
            radioButton.setCompoundDrawablePadding(12);

            String str = arrValues.get(j);
            radioButton.setText(str);

            // The button whose label matches the default, ignoring case, starts checked and is
            // remembered for scrolling. If several labels match, the last one is remembered.
            if (str.equalsIgnoreCase(mDefaultSelectedValue)) {
                radioButton.setChecked(true);
                selectedRadioButton = radioButton;
            } else {
                radioButton.setChecked(false);
            }
            // The transparent button drawable hides the standard circle, so the red selector drawn
            // on the right shows the checked state.
            radioButton.setButtonDrawable(android.R.color.transparent);
            radioButton.setGravity(Gravity.CENTER_VERTICAL);

            // Ids are the indices 0..n-1. The RadioGroup tracks its checked button by these ids,
            // and the OK handler looks buttons up with them.
            radioButton.setId(j);
            radioButton.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
            int padding = (int) RavenUtils.convertDpToPixels(10, mContext);
            int paddingTopBottom = (int) RavenUtils.convertDpToPixels(5, mContext);
            radioButton.setPadding(0, paddingTopBottom, 0, paddingTopBottom);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            LayoutParams radioButtonParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            radioButtonParams.gravity = Gravity.RIGHT;
            radioButtonParams.setMargins(padding, padding, padding, 0);
            radioButton.setLayoutParams(radioButtonParams);
            radioGroup.addView(radioButton);
        }
        lnrLyt_chexckBoxes.addView(radioGroup);

        // With more than 8 options, the scroll area is fixed at 400dp below the header, here
        // without margins.
        if (arrValues.size() > 8) {
            int height = (int) RavenUtils.convertDpToPixels(400, mContext);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.txtVw_header);
            scrollVw_checkBox.setLayoutParams(layoutParams);
        }

        // Scrolls to the default option so it is visible when the dialog opens.
        scrollToPosition(selectedRadioButton);
    }

    /**
     * Does nothing when no option matched the default.
     */
    private void scrollToPosition(final RadioButton selectedRadioButton) {

        if (selectedRadioButton != null) {

            try {
                // Delayed so the buttons are laid out before scrolling
                scrollVw_checkBox.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollVw_checkBox.scrollTo(0, selectedRadioButton.getTop());
                    }
                }, 300);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Adds a single EditText, prefilled with the default and hinted with the strip name, and opens
     * the keyboard on it.
     */
    @SuppressLint("ResourceAsColor")
    @SuppressWarnings("deprecation")
    private void addEditTextIntoLayout() {

        edtTxt = new EditText(mContext);
        edtTxt.setTextColor(mContext.getResources().getColor(R.color.darkest_grey));
        edtTxt.setHintTextColor(Color.GRAY);
        if (!TextUtils.isEmpty(mDefaultSelectedValue))
            edtTxt.setText(mDefaultSelectedValue);
        edtTxt.setGravity(Gravity.LEFT);
        edtTxt.setHint(mStrip.getName());
        edtTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);


        LayoutParams editTextParams;
        // TXTARA gets a 100dp multi-line box with no Enter action. TXTFLD gets a single line with
        // a Done action.
        if (mStrip.getInputType().equalsIgnoreCase("TXTARA")) {
            int height = (int) RavenUtils.convertDpToPixels(100, mContext);
            editTextParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
            edtTxt.setSingleLine(false);
            edtTxt.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        } else {
            editTextParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            edtTxt.setSingleLine(true);
            edtTxt.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        int margin = (int) mContext.getResources().getDimension(R.dimen.margin_five);

        int editTextMargin = (int) mContext.getResources().getDimension(R.dimen.margin_sixteen);
        int bottomMargin = (int) mContext.getResources().getDimension(R.dimen.margin_fifteen);
        int topMargin = (int) mContext.getResources().getDimension(R.dimen.margin_thirty);

        // Left uses margin_sixteen, top uses margin_thirty, and right and bottom use
        // margin_fifteen.
        editTextParams.setMargins(editTextMargin, topMargin, bottomMargin, bottomMargin);
        editTextParams.gravity = Gravity.LEFT;

        edtTxt.setLayoutParams(editTextParams);
        edtTxt.setPadding(editTextMargin, editTextMargin, editTextMargin, editTextMargin);
        lnrLyt_chexckBoxes.addView(edtTxt);

        // Focus comes before showSoftInput so the keyboard attaches to this field. SHOW_IMPLICIT
        // is only a request that the system may decline.
        edtTxt.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edtTxt, InputMethodManager.SHOW_IMPLICIT);
    }
}
