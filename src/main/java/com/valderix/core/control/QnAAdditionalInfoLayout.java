/*
 * Builds a scrollable block of header and strip views from an ActionMessageBody and records the
 * user's answers back into that same body. loadDataIntoUI reads the spacing sizes, fills the
 * header and then calls addStrips. addStrips clears the container and dispatches each AmStrip by
 * its type code to one builder, which appends one view. Input builders keep the strip's list index
 * in their listeners and call setKey/setValue on that strip whenever a choice changes. Anyone who
 * later reads the ActionMessageBody passed in therefore sees the current answers. The
 * ApiDataReceiveCallback side only closes the progress dialog.
 */
package com.valderix.core.control;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valderix.im4a.Adapter.SimpleSpinnerAdapter;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.SimpleCheckBoxDialog;
import com.valderix.im4a.object.ActionMessageBody;
import com.valderix.im4a.object.AmLine;
import com.valderix.im4a.object.AmStrip;
import com.valderix.im4a.object.KeyValuePair;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.List;

public class QnAAdditionalInfoLayout extends LinearLayout implements ApiDataReceiveCallback {

    /**
     * Context from the constructor, used for every inflation, resource lookup and image load in
     * this class.
     */
    Context mContext;
    /**
     * Pixel sizes read from dimension resources in loadDataIntoUI; the strip builders use them for
     * margins and padding, so they stay 0 until that method has run.
     */
    int fiveDP, tenDP, fifteenDP;
    ActionMessageBody mActionMessageBody;
    /**
     * Strip type codes, matched case-sensitively by the switch in addStrips against
     * AmStrip.getType(); a strip whose type matches none of them adds no view.
     */
    private final String STRIP_TYPE_PAIRS = "PAIRS";
    private final String STRIP_TYPE_IMAGE = "IMG";
    private final String STRIP_TYPE_USER_INPUT = "USRIP";
    private final String STRIP_TYPE_VIDEO = "VIDEO";
    private final String STRIP_TYPE_MULTILINE = "MLTLN";
    private final String BTN_ACTION_TYPE_DOWNLAOD = "DWNLD";
    private final String BTN_ACTION_TYPE_HIT_API = "API";
    private final String BTN_ACTION_TYPE_DEEPLINK = "DL";

    LinearLayout lnrLyt_additionalInfoStrips, lnrLyt_header;
    ImageView imgVw_headerImage;
    CustomFontTextView txtVw_header, txtVw_headerDescription;
    /**
     * Progress dialog that onDataReceived closes if it is showing.
     */
    private ProgressDialog dialog;

    /**
     * Inflation-time constructor: the XML layout is inflated into this view and its header and
     * strip container views are looked up once here.
     */
    public QnAAdditionalInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // attachToRoot is true, so the layout's views become direct children of this LinearLayout
        // and findViewById on this view can reach them.
        LayoutInflater.from(mContext)
                .inflate(R.layout.layout_qna_additional_info, this, true);
        lnrLyt_additionalInfoStrips = (LinearLayout) findViewById(R.id.lnrLyt_additionalInfoStrips);
        imgVw_headerImage = (ImageView) findViewById(R.id.imgVw_headerImage);
        lnrLyt_header = (LinearLayout) findViewById(R.id.lnrLyt_header);
        txtVw_header = (CustomFontTextView) findViewById(R.id.txtVw_header);
        txtVw_headerDescription = (CustomFontTextView) findViewById(R.id.txtVw_headerDescription);

    }

    /**
     * Entry point to call after construction; a later call with another body rebuilds the strips,
     * because addStrips clears the container first.
     */
    public void loadDataIntoUI(ActionMessageBody mActionMessageBody) {
        // getDimension returns pixels as a float for the current density, and the cast drops the
        // fraction.
        fiveDP = (int)mContext.getResources().getDimension(R.dimen.margin_five);
        tenDP = (int)mContext.getResources().getDimension(R.dimen.margin_ten);
        fifteenDP = (int)mContext.getResources().getDimension(R.dimen.margin_fifteen);
        this.mActionMessageBody = mActionMessageBody;
        // With a null body or no header strip nothing is shown, and the strips are skipped as
        // well, since addStrips is only reached here.
        if (mActionMessageBody != null) {
            if (mActionMessageBody.getHeaderStrip() != null) {
                loadHeaderdata();
                lnrLyt_header.setVisibility(View.VISIBLE);
                addStrips();
            }
        }
    }

    /**
     * Fills the header from the header strip: the icon always goes through Picasso with a
     * transparent placeholder, while the title and description are set only when they are
     * non-empty, so empty values keep whatever text the layout already had.
     */
    private void loadHeaderdata() {
        RavenUtils.loadImageThroughPicasso(mContext, mActionMessageBody.getHeaderStrip().getIconUrl(), imgVw_headerImage, R.drawable.drawable_transparent_image_bg);
        if (!TextUtils.isEmpty(mActionMessageBody.getHeaderStrip().getTitle())) {
            // Html.fromHtml parses the markup and toString keeps only the plain characters, so
            // tags are removed and no styling spans reach the TextView.
            Spanned spanned = Html.fromHtml(mActionMessageBody.getHeaderStrip().getTitle());
            txtVw_header.setText(spanned.toString(), TextView.BufferType.SPANNABLE);
        }
        if (!TextUtils.isEmpty(mActionMessageBody.getHeaderStrip().getDesc())) {
            Spanned spanned = Html.fromHtml(mActionMessageBody.getHeaderStrip().getDesc());
            txtVw_headerDescription.setText(spanned.toString(), TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Appends one view per strip in list order; the loop index is passed on so each builder can
     * re-fetch its strip and write answers back to the right position.
     */
    private void addStrips() {
        // Cleared first so that loading a body again does not stack new strips under the old ones.
        lnrLyt_additionalInfoStrips.removeAllViews();
        if (mActionMessageBody.getAmStrips() != null && mActionMessageBody.getAmStrips().size() > 0) {
            lnrLyt_additionalInfoStrips.setVisibility(View.VISIBLE);
            for (int i = 0; i < mActionMessageBody.getAmStrips().size(); i++) {
                AmStrip mStrip = mActionMessageBody.getAmStrips().get(i);
                if (mStrip != null) {
                    String stripType = mStrip.getType();
                    if (!TextUtils.isEmpty(stripType)) {
                        // A null strip or an empty type is skipped, and so is a type code not
                        // listed in the cases, so the container can hold fewer views than there
                        // are strips.
                        switch (stripType) {
                            case STRIP_TYPE_PAIRS:
                                addKeyValuePairView(i);
                                break;
                            case STRIP_TYPE_IMAGE:
                                addImageView(i);
                                break;
                            case STRIP_TYPE_VIDEO:
                                addVideoView(i);
                                break;
                            case STRIP_TYPE_MULTILINE:
                                addMultiLineView(i);
                                break;
                            case STRIP_TYPE_USER_INPUT:
                                addUserInputView(i);
                                break;
                        }
                    } else {
                        Log.d("Hey", "Hey");
                    }
                }
            }
        } else {
            lnrLyt_additionalInfoStrips.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a padded vertical block with one TextView per AmLine. Lines whose type is "BLD" in
     * any case are bold and darkest grey, the others are normal and dark grey, and a line with an
     * icon URL sits beside a small square icon in a horizontal row.
     */
    private void addMultiLineView(int index) {
        AmStrip mStrip = mActionMessageBody.getAmStrips().get(index);
        SpannableStringBuilder spnBlrBuilder = new SpannableStringBuilder();
        LinearLayout lnrLyt = new LinearLayout(mContext);
        // One params object serves the whole block and is applied after the loop, so the margin
        // set inside the loop affects the block, not single lines.
        LinearLayout.LayoutParams fllParentLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lnrLyt.setBackgroundColor(mContext.getResources().getColor(R.color.chat_am_strip_row_color));
        lnrLyt.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < mStrip.getAmLines().size(); i++) {
            AmLine newLine = mStrip.getAmLines().get(i);
            TextView txtVw_text = new TextView(mContext);
            // The check uses the strip's index, not the line's: every block except one at strip
            // position 0 gets a top margin of fiveDP.
            if (index != 0) {
                fllParentLayoutParams.setMargins(0, fiveDP, 0, 0);
            }
            if (!TextUtils.isEmpty(newLine.getType()) && newLine.getType().equalsIgnoreCase("BLD")) {
                txtVw_text.setTypeface(null, Typeface.BOLD);
                txtVw_text.setTextColor(mContext.getResources().getColor(R.color.darkest_grey));
            } else {
                txtVw_text.setTypeface(null, Typeface.NORMAL);
                txtVw_text.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
            }
            Spanned spanned = Html.fromHtml(newLine.getText());
            txtVw_text.setText(spanned.toString(), TextView.BufferType.SPANNABLE);
            // With an icon, the text gets fiveDP of left padding and moves into a horizontal row
            // after a margin_twelve-sized square ImageView, centred vertically; without one, the
            // TextView is added straight to the block.
            if (!TextUtils.isEmpty(newLine.getIconUrl())) {
                LinearLayout lnrLyt_bullet_text = new LinearLayout(mContext);
                lnrLyt_bullet_text.setOrientation(HORIZONTAL);
                lnrLyt_bullet_text.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                ImageView imgVw_bulletImage = new ImageView(mContext);

                int imgSize = (int)mContext.getResources().getDimension(R.dimen.margin_twelve);
                imgVw_bulletImage.setLayoutParams(new LinearLayout.LayoutParams(imgSize, imgSize));
                fiveDP = (int)mContext.getResources().getDimension(R.dimen.margin_five);
                txtVw_text.setPadding(fiveDP, 0, 0, 0);
                RavenUtils.loadImageThroughPicasso(mContext, newLine.getIconUrl(), imgVw_bulletImage, R.drawable.drawable_transparent_image_bg);
                lnrLyt_bullet_text.setGravity(Gravity.CENTER_VERTICAL);
                lnrLyt_bullet_text.addView(imgVw_bulletImage);
                lnrLyt_bullet_text.addView(txtVw_text);
                lnrLyt.addView(lnrLyt_bullet_text);
            } else {
                lnrLyt.addView(txtVw_text);
            }
        }
        // Set after the loop, so the tenDP padding frames all lines on every side.
        lnrLyt.setPadding(tenDP, tenDP, tenDP, tenDP);
        lnrLyt.setLayoutParams(fllParentLayoutParams);
        lnrLyt_additionalInfoStrips.addView(lnrLyt);
    }

    private void addVideoView(int index) {

        AmStrip mStrip = mActionMessageBody.getAmStrips().get(index);
    }

    /**
     * Adds a full-width image of fixed margin_hundred_fifty height, cropped to fill it, with a
     * loading drawable shown until Picasso delivers the picture.
     */
    private void addImageView(int index) {
        AmStrip mStrip = mActionMessageBody.getAmStrips().get(index);
        ImageView imgVw_framelayout = new ImageView(mContext);
        int imgHeight = (int)mContext.getResources().getDimension(R.dimen.margin_hundred_fifty);
        imgVw_framelayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, imgHeight));
        imgVw_framelayout.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RavenUtils.loadImageThroughPicasso(mContext, mStrip.getImageUrl(), imgVw_framelayout, R.drawable.ic_loading_healthfeed);
        lnrLyt_additionalInfoStrips.addView(imgVw_framelayout);
    }

    /**
     * Sends the strip to a builder by its input code; any code not listed adds no view and records
     * no answer.
     */
    private void addUserInputView(int index) {
        AmStrip mStrip = mActionMessageBody.getAmStrips().get(index);
        String inputType = mStrip.getInputType();
        switch (inputType) {
            case "DRPDWN":
                addSpinnerView(index);
                break;
            // "RDB", "CHKBX", "WEIGHT" and "HEIGHT" all use the same tap-to-open dialog row from
            // addCheckBoxView.
            case "RDB":
                addCheckBoxView(index);
                break;
            case "CHKBX":
                addCheckBoxView(index);
                break;
            case "WEIGHT":
                addCheckBoxView(index);
                break;
            case "HEIGHT":
                addCheckBoxView(index);
                break;
            // Both text codes go to addEditTextLayout, which also collects its value through
            // SimpleCheckBoxDialog rather than an inline text field.
            case "TXTFLD":
                addEditTextLayout(index);
                break;
            case "TXTARA":
                addEditTextLayout(index);
                break;
            default:
                break;
        }
    }

    /**
     * Inflates a row whose label shows the strip's name as a hint and opens SimpleCheckBoxDialog
     * when tapped; the answer is stored only when that dialog is dismissed.
     */
    private void addCheckBoxView(final int index) {
        final AmStrip currentUserInput = mActionMessageBody.getAmStrips().get(index);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_dummy_spinner, null, true);
        final CustomFontTextView txVw_checkBoxHint = (CustomFontTextView) view.findViewById(R.id.txVw_checkBoxHint);
        LinearLayout frmLyt_AmCheckBox = (LinearLayout) view.findViewById(R.id.frmLyt_am_checkbox);
        View vw_divider = view.findViewById(R.id.vw_divider);
        String stringToShow = currentUserInput.getName();
        // A mandatory input is marked by appending an asterisk to the hint, e.g. a name
        // "Allergies" becomes "Allergies*".
        txVw_checkBoxHint.setHint((currentUserInput.isMandatory()) ? stringToShow + "*" : stringToShow);
        frmLyt_AmCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label's current text is passed to the dialog; after an earlier choice this
                // is the whole "Name: value" line, not the bare value.
                final SimpleCheckBoxDialog checkBoxdialog = new SimpleCheckBoxDialog(mContext, currentUserInput, txVw_checkBoxHint.getText().toString());
                checkBoxdialog.show();
                checkBoxdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The dialog's mCheckedString is read only in onDismiss, after the user
                        // has closed it.
                        String mCheckedString = checkBoxdialog.mCheckedString;
                        if (!TextUtils.isEmpty(mCheckedString)) {
                            txVw_checkBoxHint.setText(currentUserInput.getName() + ": " + mCheckedString);
                            txVw_checkBoxHint.setTextColor(Color.BLACK);
                            // The strip is fetched by index again so the body shared with the
                            // caller is updated; key is the input's name, value the chosen string.
                            mActionMessageBody.getAmStrips().get(index).setKey(currentUserInput.getName());
                            mActionMessageBody.getAmStrips().get(index).setValue(mCheckedString);
                        } else {
                            // An empty choice clears the label back to its hint and stores an
                            // empty value under the same key, so a cleared answer is still
                            // recorded.
                            txVw_checkBoxHint.setHint((currentUserInput.isMandatory()) ? currentUserInput.getName() + "*" : currentUserInput.getName());
                            txVw_checkBoxHint.setText("");
                            mActionMessageBody.getAmStrips().get(index).setKey(currentUserInput.getName());
                            mActionMessageBody.getAmStrips().get(index).setValue("");
                        }
                    }
                });
            }
        });
        int onePXHeight = (int)mContext.getResources().getDimension(R.dimen.margin_one);
        LinearLayout.LayoutParams fllParentLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, onePXHeight);

        // The divider below the last strip gets no bottom margin; every other divider gets tenDP
        // below it, with fifteenDP on the sides in both cases.
        if (index == mActionMessageBody.getAmStrips().size() - 1) {
            fllParentLayoutParams.setMargins(fifteenDP, 0, fifteenDP, 0);
        } else
            fllParentLayoutParams.setMargins(fifteenDP, 0, fifteenDP, tenDP);
        vw_divider.setLayoutParams(fllParentLayoutParams);
        lnrLyt_additionalInfoStrips.addView(view);
    }

    /**
     * Same row and dialog flow as addCheckBoxView, used for the text input codes.
     */
    private void addEditTextLayout(final int index){
        final AmStrip currentUserInput = mActionMessageBody.getAmStrips().get(index);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.row_dummy_spinner, null, true);
        final CustomFontTextView edtTxtVw = (CustomFontTextView) view.findViewById(R.id.txVw_checkBoxHint);
        LinearLayout frmLyt_AmCheckBox = (LinearLayout) view.findViewById(R.id.frmLyt_am_checkbox);
        View vw_divider = view.findViewById(R.id.vw_divider);
        String stringToShow = currentUserInput.getName();
        edtTxtVw.setHint((currentUserInput.isMandatory()) ? stringToShow + "*" : stringToShow);
        // Removes any compound drawables the inflated label has, so text rows do not look like the
        // choice rows.
        edtTxtVw.setCompoundDrawables(null, null, null, null);
        frmLyt_AmCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the choice row, the current label text is trimmed before it goes to the
                // dialog.
                final SimpleCheckBoxDialog checkBoxdialog = new SimpleCheckBoxDialog(mContext, currentUserInput, edtTxtVw.getText().toString().trim());
                checkBoxdialog.show();
                checkBoxdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        String mCheckedString = checkBoxdialog.mCheckedString;
                        if (!TextUtils.isEmpty(mCheckedString)) {
                            edtTxtVw.setText(currentUserInput.getName() + ": " + mCheckedString);
                            edtTxtVw.setTextColor(Color.BLACK);
                            mActionMessageBody.getAmStrips().get(index).setKey(currentUserInput.getName());
                            mActionMessageBody.getAmStrips().get(index).setValue(mCheckedString);
                        } else {
                            String stringToShow = currentUserInput.getName();
                            stringToShow = (currentUserInput.isMandatory()) ? stringToShow + "*" : stringToShow;
                            edtTxtVw.setHint(stringToShow);
                            edtTxtVw.setText("");
                            mActionMessageBody.getAmStrips().get(index).setKey(currentUserInput.getName());
                            mActionMessageBody.getAmStrips().get(index).setValue("");
                        }
                    }
                });
            }
        });
        int onePXHeight = (int)mContext.getResources().getDimension(R.dimen.margin_one);
        LinearLayout.LayoutParams fllParentLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, onePXHeight);

        if (index == mActionMessageBody.getAmStrips().size() - 1) {
            fllParentLayoutParams.setMargins(fifteenDP, 0, fifteenDP, 0);
        } else
            fllParentLayoutParams.setMargins(fifteenDP, 0, fifteenDP, tenDP);
        vw_divider.setLayoutParams(fllParentLayoutParams);
        lnrLyt_additionalInfoStrips.addView(view);
    }

    /**
     * Builds a padded vertical block with one inflated key/value row per pair, in list order.
     */
    private void addKeyValuePairView(int index) {
        List<KeyValuePair> keyValuePairList = mActionMessageBody.getAmStrips().get(index).getKeyValuePairs();
        LinearLayout lnrLyt_AddInfoKeyVAlues = new LinearLayout(mContext);
        lnrLyt_AddInfoKeyVAlues.setBackgroundColor(mContext.getResources().getColor(R.color.chat_am_strip_row_color));
        LinearLayout.LayoutParams fllParentLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lnrLyt_AddInfoKeyVAlues.setPadding(fiveDP, tenDP, fiveDP, tenDP);
        lnrLyt_AddInfoKeyVAlues.setLayoutParams(fllParentLayoutParams);
        lnrLyt_AddInfoKeyVAlues.setOrientation(LinearLayout.VERTICAL);
        for (int j = 0; j < keyValuePairList.size(); j++) {
            KeyValuePair currentKeyValuePair = keyValuePairList.get(j);
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.row_key_value_pairs, null, true);
            final CustomFontTextView txtVw_key = (CustomFontTextView) view.findViewById(R.id.txtVw_key);
            CustomFontTextView txtVw_values = (CustomFontTextView) view.findViewById(R.id.txtVw_value);
            // Key and value are each set only when non-empty, so an empty side keeps the text from
            // the row layout.
            if (!TextUtils.isEmpty(currentKeyValuePair.getValue())) {
                Spanned spanned = Html.fromHtml(currentKeyValuePair.getValue());
                txtVw_values.setText(spanned.toString(), TextView.BufferType.SPANNABLE);
            }
            if (!TextUtils.isEmpty(currentKeyValuePair.getKey())) {
                Spanned spanned = Html.fromHtml(currentKeyValuePair.getKey());
                txtVw_key.setText(spanned.toString(), TextView.BufferType.SPANNABLE);
            }
            // With more than one pair, the first row is made bold as a heading: for 3 pairs only
            // row 0 is bold, and a single pair stays normal.
            if(j==0 && keyValuePairList.size()>1) {
                txtVw_key.setTypeface(null, Typeface.BOLD);
                txtVw_values.setTypeface(null, Typeface.BOLD);
            }
            lnrLyt_AddInfoKeyVAlues.addView(view);
        }
        lnrLyt_additionalInfoStrips.addView(lnrLyt_AddInfoKeyVAlues);
    }

    /**
     * Builds a Spinner whose first entry is the input's name as a hint and whose other entries are
     * the strip's values, preselecting the default value when one matches.
     */
    private void addSpinnerView(final int index) {
        final AmStrip currentUserInput = mActionMessageBody.getAmStrips().get(index);

        List<String> listStrings = new ArrayList<>();
        String stringToShow = currentUserInput.getName();
        // Position 0 holds the hint, so every value sits one position after its index in
        // getValues().
        listStrings.add((currentUserInput.isMandatory()) ? stringToShow + "*" : stringToShow);

        int defPos = 0;
        // The default is matched case-insensitively and the last match wins; for values [A, B] and
        // default "b" the list is [hint, A, B] and defPos is 2. With no match defPos stays 0 and
        // the hint is shown.
        for (int t = 0; t < currentUserInput.getValues().size(); t++) {
            String s = currentUserInput.getValues().get(t);
            if (s.equalsIgnoreCase(currentUserInput.getDefValue())) {
                defPos = t + 1;
            }
            listStrings.add(s);
        }
        final List<String> spinnerArray = listStrings;
        Spinner spin = new Spinner(mContext);
        LinearLayout.LayoutParams fllParentLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int topMargin = (int) RavenUtils.convertDpToPixels(10, mContext);
        fllParentLayoutParams.setMargins((int) RavenUtils.convertDpToPixels(5, mContext), topMargin, 0, 0);
        spin.setLayoutParams(fllParentLayoutParams);
        // The adapter gets its own copy of the list, while the listener indexes spinnerArray; both
        // hold the same items in the same order.
        ArrayAdapter<String> adapter = new SimpleSpinnerAdapter(mContext, new ArrayList<>(spinnerArray));
        adapter.setDropDownViewResource(R.layout.additional_info_spinner_item);
        spin.setAdapter(adapter);
        spin.setSelection(defPos);
        // Spinner reports its initial position once laid out, so the strip gets its key and the
        // default value, or an empty one, without any user action.
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    String spinnerItem = spinnerArray.get(i);
                    // Picking the hint records an empty value under the input's name, so a
                    // mandatory field left on its hint can be detected as unanswered.
                    if (i == 0) {
                        mActionMessageBody.getAmStrips().get(index).setKey(currentUserInput.getName());
                        mActionMessageBody.getAmStrips().get(index).setValue("");
                    } else {
                        mActionMessageBody.getAmStrips().get(index).setKey(currentUserInput.getName());
                        mActionMessageBody.getAmStrips().get(index).setValue(spinnerItem);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                mActionMessageBody.getAmStrips().get(index).setKey(currentUserInput.getName());
                mActionMessageBody.getAmStrips().get(index).setValue("");
            }
        });
        lnrLyt_additionalInfoStrips.addView(spin);
    }

    /**
     * Closes the progress dialog when an API response arrives; an exception from the dismiss is
     * caught and ignored.
     */
    @Override public void onDataReceived(String url, int volleyStatus) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }
}
