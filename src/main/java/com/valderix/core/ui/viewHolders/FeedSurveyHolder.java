/*
 * Renders one survey question inside a feed list and collects the user's answer. A row is bound
 * through loadDataIntoUi, which shows either an intro/end card, whose answer buttons report
 * straight to the listener, or a question whose type code picks an input mode: number picker, date
 * picker, single or multi selection, or free text. Each mode's callbacks fill the shared
 * selectedOption list and additionalInfoBean and toggle the Next button. onNextButtonClick then
 * reads the current input for the stored model's type and hands the list to
 * OnFeedSurveyClickListener. It reads the model stored by the last question bind, so a question
 * must be bound before Next is pressed.
 */
package com.valderix.core.ui.viewHolders;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderix.core.data.response.HomeSearch.HomeSearchSurveyModel;
import com.valderix.core.data.response.SurveyResponse.Survey.Questions.Options;
import com.valderix.core.data.response.SurveyResponse.Survey.Questions.Options.AdditionalInfoBean;
import com.valderix.core.data.response.healthFeed.HealthFeedSurveyModel;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ItemFeedSurveyAnswerBinding;
import com.valderix.phoenix.databinding.RowFeedSurveyBinding;
import com.shawnlin.numberpicker.NumberPicker;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * A recycled instance is rebound for other rows, so each question bind resets visibility,
 * listeners, the answer list and the extra-info state rather than relying on constructor defaults.
 */
public class FeedSurveyHolder extends RecyclerView.ViewHolder {
    RowFeedSurveyBinding binding;
    private Context context;
    private OnFeedSurveyClickListener onFeedSurveyClickListener;
    /**
     * Holds the answers for the current question as strings: option texts, the picker value, a
     * formatted date or typed text. It is cleared at each question bind and passed to the listener
     * as this same list instance.
     */
    private ArrayList<String> selectedOption = new ArrayList<>();
    private HealthFeedSurveyModel healthFeedSurveyModel;
    /**
     * Target height in pixels for option images on intro/end cards, computed once from the device
     * density.
     */
    private int fortyDp;
    /**
     * Date shown in and returned from the date picker. It starts as the moment of construction and
     * keeps the last picked day across rebinds, so the dialog reopens on that day.
     */
    private Calendar selectedDate;

    /**
     * Set once a date is picked; the date-type Next path refuses to submit until it is true.
     */
    private boolean isDateSelected = false;

    /**
     * Extra text revealed under the answer once one is given. It comes from the question, or for
     * single selection from the chosen option, and is nulled at each non-intro bind.
     */
    private AdditionalInfoBean additionalInfoBean;

    /**
     * Kept so that a rebind can detach the previous watcher from the shared text field before
     * adding a new one.
     */
    private TextWatcher responseWatcher;

    public FeedSurveyHolder(RowFeedSurveyBinding binding, Context context, OnFeedSurveyClickListener onFeedSurveyClickListener) {
        super(binding.getRoot());
        selectedDate = Calendar.getInstance();
        this.binding = binding;
        this.context = context;
        fortyDp = RavenUtils.dipToPix(context.getResources(), 40);
        this.onFeedSurveyClickListener = onFeedSurveyClickListener;
        // Registered once here, since the handler reads whatever model the latest question bind
        // stored.
        binding.txtVwNext.setOnClickListener(v -> onNextButtonClick());

    }

    /**
     * Copies the search result's survey fields into a feed model so both sources share one
     * rendering path; a null model leaves the row untouched.
     */
    public void loadDataIntoUi(HomeSearchSurveyModel model) {
        if (model != null) {
            HealthFeedSurveyModel healthFeedSurveyModel = new HealthFeedSurveyModel();
            healthFeedSurveyModel.isIntoOrEndQuestion = model.isIntoOrEndQuestion;
            healthFeedSurveyModel.questions = model.questions;
            healthFeedSurveyModel.bgColor = model.bgColor;
            healthFeedSurveyModel.code = model.code;
            healthFeedSurveyModel.mediaPath = model.mediaPath;
            healthFeedSurveyModel.qno = model.qno;
            healthFeedSurveyModel.surveyCode = model.surveyCode;
            loadDataIntoUi(healthFeedSurveyModel);
        }
    }

    /**
     * Does nothing when the model or its question is null, so the row keeps its previous content
     * in that case.
     */
    public void loadDataIntoUi(HealthFeedSurveyModel healthFeedSurveyModel) {
        if (healthFeedSurveyModel != null && healthFeedSurveyModel.questions != null) {
            // The intro/end path leaves the stored model, answer list and extra info untouched;
            // its answers go straight to the listener from each button.
            if (healthFeedSurveyModel.isIntoOrEndQuestion) {
                binding.lnrLytProgress.setVisibility(View.GONE);
                binding.lnrLytIntroOrEnd.setVisibility(View.VISIBLE);
                binding.lnrLytMain.setVisibility(View.GONE);
                if (healthFeedSurveyModel.questions != null && healthFeedSurveyModel.questions.title != null && !healthFeedSurveyModel.questions.title.isEmpty()) {
                    binding.tvSurveyTitle.setText(Html.fromHtml(healthFeedSurveyModel.questions.title));
                    binding.tvSurveyTitle.setVisibility(View.VISIBLE);
                } else {
                    binding.tvSurveyTitle.setVisibility(View.GONE);
                }
                if (healthFeedSurveyModel.questions != null && healthFeedSurveyModel.questions.body != null && !healthFeedSurveyModel.questions.body.isEmpty()) {
                    binding.tvSurveyQuestion.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.tvSurveyQuestion.setText(Html.fromHtml(healthFeedSurveyModel.questions.body));
                    binding.tvSurveyQuestion.setVisibility(View.VISIBLE);
                } else {
                    binding.tvSurveyQuestion.setVisibility(View.GONE);
                }
                if (healthFeedSurveyModel.mediaPath != null && !TextUtils.isEmpty(healthFeedSurveyModel.mediaPath)) {
                    RavenUtils.loadImageThroughPicasso(context, healthFeedSurveyModel.mediaPath, binding.ivSurvey, R.drawable.ic_loading_healthfeed);
                    binding.ivSurvey.setVisibility(View.VISIBLE);
                } else {
                    binding.ivSurvey.setVisibility(View.GONE);
                }
                ArrayList<Options> options = new ArrayList<>();
                if (healthFeedSurveyModel.questions != null && healthFeedSurveyModel.questions.options != null && healthFeedSurveyModel.questions.options.size() > 0) {
                    binding.llFlowLayout.setVisibility(View.VISIBLE);
                    options.addAll(healthFeedSurveyModel.questions.options);
                    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Clears the previous bind's answer buttons before adding one button per
                    // option.
                    binding.flSurveyAnswers.removeAllViews();
                    for (int i = 0; i < options.size(); i++) {
                        View addressesItemView = layoutInflater.inflate(R.layout.item_survey_answer, null, false);
                        IntoOrEndViewHolder viewHolder = new IntoOrEndViewHolder(addressesItemView);
                        // For an option with an image, the image is loaded asynchronously onto the
                        // button and the option's text is set only if that load fails. Either way,
                        // the tag holds the option index.
                        if (options.get(i).mediaPath != null && !TextUtils.isEmpty(options.get(i).mediaPath)) {
                            setImageAfterResize(options.get(i).mediaPath, viewHolder.rbSurveyAnswer, options.get(i).text);
                            viewHolder.rbSurveyAnswer.setTag(i);
                        } else {
                            if (options.get(i).text != null) {
                                viewHolder.rbSurveyAnswer.setText(options.get(i).text);
                            }
                            viewHolder.rbSurveyAnswer.setTag(i);
                        }
                        // Tapping any answer reports the adapter position, this holder's answer
                        // list and the model straight to the listener, with no Next step.
                        viewHolder.rbSurveyAnswer.setOnClickListener(v -> {
                            int tag = (int) viewHolder.rbSurveyAnswer.getTag();
                            onFeedSurveyClickListener.onSurveyAnswerClick(getAdapterPosition(), selectedOption, healthFeedSurveyModel);
                        });
                        binding.flSurveyAnswers.addView(addressesItemView);
                    }
                } else {
                    binding.llFlowLayout.setVisibility(View.GONE);
                }
            } else {
                // Stored because the type helpers and onNextButtonClick read the field rather than
                // a parameter.
                this.healthFeedSurveyModel = healthFeedSurveyModel;
                this.additionalInfoBean = null;
                binding.lnrLytProgress.setVisibility(View.GONE);
                binding.lnrLytIntroOrEnd.setVisibility(View.GONE);
                binding.lnrLytAdditionalInfo.setVisibility(View.GONE);
                binding.lnrLytMain.setVisibility(View.VISIBLE);
                binding.txtDisclaimer.setVisibility(View.VISIBLE);
                binding.txtVwTitle.setText(healthFeedSurveyModel.questions.title);
                binding.txtQuestion.setText(healthFeedSurveyModel.questions.body);
                binding.txtVwOptionType.setText(healthFeedSurveyModel.questions.subTitle);
                if (healthFeedSurveyModel.questions.title == null || healthFeedSurveyModel.questions.title.trim().isEmpty()) {
                    binding.lnrLytSurveyHeader.setVisibility(View.GONE);
                } else {
                    binding.lnrLytSurveyHeader.setVisibility(View.VISIBLE);
                }
                // Drops answers left from the previous question so they cannot be submitted for
                // this one.
                selectedOption.clear();
                RavenUtils.loadImageThroughPicasso(context, healthFeedSurveyModel.mediaPath, binding.imgVw, R.drawable.ic_person);
                binding.txtVwNext.setVisibility(View.VISIBLE);

                // Next starts disabled and each input mode's callbacks enable it; the number
                // picker enables it at once.
                disableNextButton();

                // SS and unknown codes render single selection, MS multi selection, TBN a numeric
                // text field, TBS free text, DD a number picker and DP a date picker.
                switch (healthFeedSurveyModel.questions.type) {
                    case "DD":
                        setPickerTypeUI();
                        break;

                    case "DP":
                        setDatePickerUI();
                        break;

                    case "SS":
                        setUpSelectionTypeUI(true);
                        break;
                    case "MS":
                        setUpSelectionTypeUI(false);
                        break;

                    case "TBN":
                        setInputTypeUI(true);

                        break;

                    case "TBS":
                        setInputTypeUI(false);
                        break;

                    default:
                        setUpSelectionTypeUI(true);
                        break;
                }
            }
        }
    }

    /**
     * Shows only the date row; the extra info, when present, comes from the question level.
     */
    private void setDatePickerUI() {
        binding.lnrLytOptions.setVisibility(View.GONE);
        binding.numberPicker.setVisibility(View.GONE);
        binding.editResponse.setVisibility(View.GONE);
        binding.lnrLytDatePicker.setVisibility(View.VISIBLE);

        if (healthFeedSurveyModel.questions.additionalInfoBean != null) {
            additionalInfoBean = healthFeedSurveyModel.questions.additionalInfoBean;
        }

        binding.lnrLytDatePicker.setOnClickListener(v -> {
            // The dialog opens on selectedDate. Month values are zero-based both from the dialog
            // and in Calendar.MONTH, so they pass through unchanged.
            Dialog dialog = new DatePickerDialog(context, R.style.MyDialogTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    // Only the day fields change, so hour, minute and second keep the values from
                    // when selectedDate was created, and they appear in the submitted timestamp.
                    selectedDate.set(Calendar.YEAR, year);
                    selectedDate.set(Calendar.MONTH, month);
                    selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    isDateSelected = true;
                    // The display uses day-month-year, while submission uses a year-first
                    // timestamp that includes the time of day.
                    DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    binding.txtDate.setText(dateFormat.format(selectedDate.getTime()));
                    enableNextButton();

                }
            }, selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        });
    }

    /**
     * The number picker always holds a value, so Next is enabled immediately instead of waiting
     * for interaction.
     */
    private void setPickerTypeUI() {
        binding.lnrLytOptions.setVisibility(View.GONE);
        binding.numberPicker.setVisibility(View.VISIBLE);
        binding.editResponse.setVisibility(View.GONE);
        binding.lnrLytDatePicker.setVisibility(View.GONE);
        binding.txtVwNext.setEnabled(true);
        binding.txtVwNext.setBackgroundColor(context.getResources().getColor(R.color.valderix_red));

        // Fallbacks used when the options carry no bound, or a bound that does not parse as an
        // integer.
        int max = 100;
        int min = 0;
        int def = 0;

        if (healthFeedSurveyModel.questions.additionalInfoBean != null) {
            additionalInfoBean = healthFeedSurveyModel.questions.additionalInfoBean;
        }

        // Picker bounds and default come from the option codes; unparsable values fall back to defaults
        for (Options option : healthFeedSurveyModel.questions.options) {

            // Options with other codes are ignored. Example: MIN "10", MAX "50" and DEF "20" give
            // a 10 to 50 range starting at 20, while MAX "abc" keeps 100.
            switch (option.code) {
                case "MAX":
                    max = 100;

                    try {
                        max = Integer.valueOf(option.text);
                    } catch (Exception e) {

                    }

                    break;
                case "MIN":
                    min = 0;

                    try {
                        min = Integer.valueOf(option.text);
                    } catch (Exception e) {

                    }

                    break;
                case "DEF":
                    def = 0;

                    try {
                        def = Integer.valueOf(option.text);
                    } catch (Exception e) {

                    }

                    break;
            }

        }

        binding.numberPicker.setMinValue(min);
        binding.numberPicker.setMaxValue(max);
        binding.numberPicker.setValue(def);
        // Disabling wrap stops scrolling past max back around to min.
        binding.numberPicker.setWrapSelectorWheel(false);

        // Any scroll re-enables Next and refreshes the extra info; the value itself is read only
        // when Next is pressed.
        binding.numberPicker.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                enableNextButton();
            }
        });
    }

    /**
     * Both text types share one field and differ only in keyboard type, minimum height and hint.
     */
    private void setInputTypeUI(boolean isNumberType) {
        binding.lnrLytOptions.setVisibility(View.GONE);
        binding.numberPicker.setVisibility(View.GONE);
        binding.editResponse.setVisibility(View.VISIBLE);
        binding.lnrLytDatePicker.setVisibility(View.GONE);

        if (healthFeedSurveyModel.questions.additionalInfoBean != null) {
            additionalInfoBean = healthFeedSurveyModel.questions.additionalInfoBean;
        }

        if (isNumberType) {
            binding.editResponse.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.editResponse.setHint("Enter value here");
            binding.editResponse.setMinLines(1);
        } else {
            binding.editResponse.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            binding.editResponse.setMinLines(3);
            binding.editResponse.setHint("Enter text here");
        }

        // Detaching before the reset keeps the old watcher from firing on it and stops watchers
        // from piling up on a recycled field.
        if (responseWatcher != null) {
            binding.editResponse.removeTextChangedListener(responseWatcher);
        }
        // Resets text from a previous bind. The new watcher is added afterwards, so this clear
        // does not trigger it.
        binding.editResponse.setText("");
        responseWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any non-empty text, even spaces alone, enables Next; onNextButtonClick trims the
                // text and rejects blank input.
                if (!s.toString().isEmpty()) {
                    enableNextButton();
                } else {
                    disableNextButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        binding.editResponse.addTextChangedListener(responseWatcher);
    }


    /**
     * Builds one row per option, showing a radio button for single selection or a checkbox for
     * multiple selection. Each control's tag holds its option index, which the selection helpers
     * map back into the options list.
     */
    private void setUpSelectionTypeUI(boolean isSingleSelection) {
        binding.lnrLytOptions.setVisibility(View.VISIBLE);
        binding.numberPicker.setVisibility(View.GONE);
        binding.editResponse.setVisibility(View.GONE);
        binding.lnrLytDatePicker.setVisibility(View.GONE);

        // Removes rows from an earlier bind so that row indexes match this question's options.
        binding.lnrLytOptions.removeAllViews();

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < healthFeedSurveyModel.questions.options.size(); i++) {

            ViewHolder viewHolder = new ViewHolder(ItemFeedSurveyAnswerBinding.inflate(LayoutInflater.from(context), null, false));

            if (isSingleSelection) {
                viewHolder.answerBinding.radioSurveyOption.setText(healthFeedSurveyModel.questions.options.get(i).text);
                viewHolder.answerBinding.radioSurveyOption.setTag(i);
                viewHolder.answerBinding.radioSurveyOption.setVisibility(View.VISIBLE);
                viewHolder.answerBinding.checkboxSurveyOptions.setVisibility(View.GONE);
            } else {
                viewHolder.answerBinding.checkboxSurveyOptions.setText(healthFeedSurveyModel.questions.options.get(i).text);
                viewHolder.answerBinding.checkboxSurveyOptions.setTag(i);
                viewHolder.answerBinding.checkboxSurveyOptions.setVisibility(View.VISIBLE);
                viewHolder.answerBinding.radioSurveyOption.setVisibility(View.GONE);
            }

            // Both listeners are attached on every row, but only the visible control can be tapped
            // in the current mode.
            viewHolder.answerBinding.radioSurveyOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int) viewHolder.answerBinding.radioSurveyOption.getTag();
                    setOptionSelection(tag);
                    enableNextButton();
                }
            });

            // Unchecking also enables Next; an empty selection is caught when Next is pressed.
            viewHolder.answerBinding.checkboxSurveyOptions.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int tag = (int) viewHolder.answerBinding.checkboxSurveyOptions.getTag();
                    setCheckboxOptionSelection(tag, isChecked);
                    enableNextButton();
                }
            });
            binding.lnrLytOptions.addView(viewHolder.answerBinding.getRoot());

        }
    }

    /**
     * Wraps one inflated answer row's binding so the helper loops can reach its radio button and
     * checkbox.
     */
    static class ViewHolder {
        ItemFeedSurveyAnswerBinding answerBinding;

        ViewHolder(ItemFeedSurveyAnswerBinding answerBinding) {
            this.answerBinding = answerBinding;
        }
    }

    /**
     * Changes the answer list only for the row at position: the option's text is added when
     * checked and removed when unchecked. Removal drops the first entry equal to that text.
     */
    private void setCheckboxOptionSelection(int position, boolean isChecked) {
        for (int i = 0; i < binding.lnrLytOptions.getChildCount(); i++) {

            ViewHolder viewHolder = new ViewHolder(ItemFeedSurveyAnswerBinding.inflate(LayoutInflater.from(context), null, false));
            if (i == position) {
                if (isChecked) {
                    viewHolder.answerBinding.radioSurveyOption.setChecked(true);
                    Options opt = healthFeedSurveyModel.questions.options.get(position);
                    selectedOption.add(opt.text);
                } else {
                    viewHolder.answerBinding.radioSurveyOption.setChecked(true);
                    Options opt = healthFeedSurveyModel.questions.options.get(position);
                    selectedOption.remove(opt.text);
                }
                // Multi selection takes the question-level extra info here rather than an
                // option's.
                if (healthFeedSurveyModel.questions.additionalInfoBean != null) {
                    additionalInfoBean = healthFeedSurveyModel.questions.additionalInfoBean;
                }
            }

        }
    }


    /**
     * Makes separate radio buttons act as a group. Rebinding each existing row checks only the
     * tapped one, and the list holds that single answer. Example: tapping index 2 of 4 unchecks
     * rows 0, 1 and 3 and leaves option 2's text as the only entry.
     */
    private void setOptionSelection(int position) {
        for (int i = 0; i < binding.lnrLytOptions.getChildCount(); i++) {
            ViewHolder viewHolder = new ViewHolder(ItemFeedSurveyAnswerBinding.bind(binding.lnrLytOptions.getChildAt(i)));
            if (i == position) {
                viewHolder.answerBinding.radioSurveyOption.setChecked(true);
                selectedOption.clear();
                Options opt = healthFeedSurveyModel.questions.options.get(position);
                selectedOption.add(opt.text);
                // The extra info follows the chosen option and becomes null when that option has
                // none.
                additionalInfoBean = healthFeedSurveyModel.questions.options.get(position).additionalInfoBean;
            } else {
                viewHolder.answerBinding.radioSurveyOption.setChecked(false);
            }
        }
    }

    /**
     * Reads the current answer for the stored question's type, validates it and submits it. Picker
     * and date types replace the list with one value; text types replace it with the untrimmed
     * field text; other types submit what the selection listeners collected.
     */
    public void onNextButtonClick() {
        switch (healthFeedSurveyModel.questions.type) {
            case "DD":
                selectedOption.clear();
                // Example: a picker set to 20 submits the list ["20"].
                selectedOption.add(String.valueOf(binding.numberPicker.getValue()));
                updateUIAndSendResponse();
                break;


            case "DP":
                if (isDateSelected) {
                    selectedOption.clear();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    String MyDate = sdf.format(selectedDate.getTime());
                    selectedOption.add(sdf.format(selectedDate.getTime()));
                    ValderixLogger.e(MyDate);
                    updateUIAndSendResponse();
                } else {
                    Toast.makeText(context, "Please select a date", Toast.LENGTH_SHORT).show();
                }
                break;

            case "TBN":
            case "TBS":
                // Blank or whitespace-only text shows a toast and submits nothing.
                if (binding.editResponse.getText().toString().trim().isEmpty()) {
                    Toast.makeText(context, "Please enter some text", Toast.LENGTH_SHORT).show();
                } else {
                    selectedOption.clear();
                    selectedOption.add(binding.editResponse.getText().toString());
                    updateUIAndSendResponse();
                }

                // The keyboard is hidden whether or not the text was accepted.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(binding.editResponse.getWindowToken(), 0);
                }

                break;

            // Covers single selection, multi selection and unknown types, whose lists are filled
            // by the option listeners.
            default:
                if (selectedOption.isEmpty()) {
                    Toast.makeText(context, "Please select an option", Toast.LENGTH_SHORT).show();
                } else {
                    updateUIAndSendResponse();
                }
                break;
        }
    }

    /**
     * Shows any extra info, hides the disclaimer and hands this holder's list, not a copy, to the
     * listener along with the adapter position.
     */
    private void updateUIAndSendResponse() {
        if (additionalInfoBean != null && additionalInfoBean.text != null && !additionalInfoBean.text.isEmpty()) {
            binding.txtVwAdditionalInfo.setText(additionalInfoBean.text);
            binding.lnrLytAdditionalInfo.setVisibility(View.VISIBLE);
        }
        binding.txtVwNext.setVisibility(View.VISIBLE);
        binding.txtDisclaimer.setVisibility(View.GONE);
        onFeedSurveyClickListener.onSurveyAnswerClick(getAdapterPosition(), selectedOption, healthFeedSurveyModel);
    }

    /**
     * Enabling also shows the current extra info when it has text and hides the panel otherwise,
     * so the panel tracks the latest answer.
     */
    private void enableNextButton() {
        binding.txtVwNext.setEnabled(true);
        binding.txtVwNext.setBackgroundColor(context.getResources().getColor(R.color.valderix_red));

        if (additionalInfoBean != null && additionalInfoBean.text != null && !additionalInfoBean.text.isEmpty()) {
            binding.txtVwAdditionalInfo.setText(additionalInfoBean.text);
            binding.lnrLytAdditionalInfo.setVisibility(View.VISIBLE);
        } else {
            binding.lnrLytAdditionalInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Greys out Next and hides the extra-info panel until an answer exists again.
     */
    private void disableNextButton() {
        binding.txtVwNext.setEnabled(false);
        binding.txtVwNext.setBackgroundColor(context.getResources().getColor(R.color.gray_darker));
        binding.lnrLytAdditionalInfo.setVisibility(View.GONE);
    }

    /**
     * Loads an option image asynchronously and places it above the radio button's text; only when
     * the load fails is the title text set.
     */
    private void setImageAfterResize(String resourceString, final AppCompatRadioButton radioButton, final String title) {
        String imageUrl = RavenUtils.getCustomImageUrl(resourceString, 0, 0);
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                BitmapDrawable bmpDrawable = new BitmapDrawable(context.getResources(), bitmap);
                radioButton.setCompoundDrawablesWithIntrinsicBounds(null, bmpDrawable, null, null);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                radioButton.setText(title);
            }

            @Override
            public void onPrepareLoad(Drawable placeholderDrawable) {

            }
        };
        // Picasso keeps only a weak reference to a Target, so storing it as a view tag keeps it
        // alive until the load finishes.
        radioButton.setTag(R.id.rbSurveyAnswer, target);
        // A zero width with a fixed height scales by height and keeps the aspect ratio;
        // onlyScaleDown leaves images already shorter than that height at their own size.
        Picasso.with(context).load(imageUrl).resize(0, fortyDp).onlyScaleDown().into(target);
    }

    /**
     * Shown by the caller; every question bind and intro bind hides it again.
     */
    public void showLoader() {
        binding.lnrLytProgress.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        binding.lnrLytProgress.setVisibility(View.GONE);
    }

    /**
     * Called both for intro/end answer taps and for Next submissions, with the adapter position,
     * the answer list and the model.
     */
    public interface OnFeedSurveyClickListener {

        void onSurveyAnswerClick(int position, ArrayList<String> selectedOption, HealthFeedSurveyModel healthFeedSurveyModel);
    }

    /**
     * Holder for one intro/end answer button, whose field ButterKnife fills through
     * FeedSurveyHolder$IntoOrEndViewHolder_ViewBinding.
     */
    static class IntoOrEndViewHolder {
        @BindView(R.id.rbSurveyAnswer)
        AppCompatRadioButton rbSurveyAnswer;

        IntoOrEndViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
