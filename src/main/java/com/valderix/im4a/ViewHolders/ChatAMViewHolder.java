/*
 * Renders one action message in a chat list. The message body is parsed from JSON into an
 * ActionMessageBody, and its header, call-to-action button and list of strips are drawn into the
 * row; strips become image, multi-line text, key/value table or input rows. Input rows write the
 * user's choices back into the parsed strips, so that body is state shared between the views built
 * while binding and the button handler read later. Pressing the button does one of four things:
 * hands a payment URL to MakePayment, opens a view intent, starts a download through FragmentChat,
 * or posts the collected inputs to an API whose reply arrives in onDataReceived. loadDataIntoUI
 * must run before any click or reply, since both read the body, fragment, position and message
 * code it stores.
 */
package com.valderix.im4a.ViewHolders;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.im4a.Adapter.SimpleSpinnerAdapter;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.ChatUtil;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.im4a.View.FragmentChat;
import com.valderix.im4a.View.SimpleCheckBoxDialog;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.object.ActionMessageBody;
import com.valderix.im4a.object.AmLine;
import com.valderix.im4a.object.AmStrip;
import com.valderix.im4a.object.KeyValuePair;
import com.valderix.im4a.object.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Row holder for action messages that also acts as the network callback for the input request it
 * sends, so one instance both builds the views and handles the reply.
 */
public class ChatAMViewHolder extends RecyclerView.ViewHolder implements ApiDataReceiveCallback {
    private RelativeLayout relLyt_actionMessage;
    private ImageView imgVw_headerImage;
    private CustomFontTextView txtVw_header, txtVw_headerDescription, txtVw_ctaDescription;
    private Context mContext;
    private LinearLayout lnrLyt_strips;
    private RelativeLayout.LayoutParams chatLayoutParams;
    private Button btn_cta;
    private ActionMessageBody mActionMessageBody;
    private FragmentChat mFragmentChat;
    /**
     * Receives the app URL instead of an intent being opened when the CTA URL contains both
     * "healthpackage/" and "/pay".
     */
    private MakePayment makePayment;
    /**
     * Non-cancelable progress dialog shown while the input request is in flight; it is dismissed
     * in onDataReceived or in the catch block of hitUserInputAPI.
     */
    private ProgressDialog dialog;

    /**
     * Code of the bound message, handed back with mPosition to replaceMessageAndNotifyAdapter when
     * the input request succeeds.
     */
    private String messageCode;
    private int mPosition;

    /**
     * Pixel sizes read once from dimension resources; getDimension returns a float in pixels and
     * the cast truncates it.
     */
    private int fiveDP, tenDP, fifteenDP;

    /**
     * Views are looked up once here and reused on every bind. The context is used for resources,
     * inflation, toasts, dialogs and starting activities.
     */
    public ChatAMViewHolder(View itemView, Context context, MakePayment makePayment) {
        super(itemView);

        this.mContext = context;
        this.makePayment = makePayment;
        this.relLyt_actionMessage = (RelativeLayout) itemView.findViewById(R.id.relLyt_actionMessage);
        this.imgVw_headerImage = (ImageView) itemView.findViewById(R.id.imgVw_headerImage);
        this.txtVw_header = (CustomFontTextView) itemView.findViewById(R.id.txtVw_header);
        this.txtVw_headerDescription = (CustomFontTextView) itemView.findViewById(R.id.txtVw_headerDescription);
        this.txtVw_ctaDescription = (CustomFontTextView) itemView.findViewById(R.id.txtVw_ctaDescription);
        this.lnrLyt_strips = (LinearLayout) itemView.findViewById(R.id.lnrLyt_strips);
        this.btn_cta = (Button) itemView.findViewById(R.id.btn_cta);
        fiveDP = (int)mContext.getResources().getDimension(R.dimen.margin_five);
        tenDP = (int)mContext.getResources().getDimension(R.dimen.margin_ten);
        fifteenDP = (int)mContext.getResources().getDimension(R.dimen.margin_fifteen);
    }

    /**
     * Lets the host take over payment URLs chosen in the button handler rather than have them
     * opened as a view intent.
     */
    public interface MakePayment {
        void startPayment(String url);
    }

    /**
     * Because holders are recycled, each call resets visibility, texts, strips, alignment and the
     * click listener from the new message. Any exception while binding reaches the outer catch,
     * which only removes the click listener and leaves whatever was already drawn.
     */
    public void loadDataIntoUI(Message message, boolean isFromMe, FragmentChat mFragmentChat, int mPosition) {
        try {
            this.mFragmentChat = mFragmentChat;
            this.mPosition = mPosition;
            this.messageCode = message.getCode();
            // Shown again first because an earlier bind may have hidden the row after a parse
            // failure.
            relLyt_actionMessage.setVisibility(View.VISIBLE);
            try {
                // On a parse failure the body is cleared, the listener left by a previous bind is
                // removed and the row is hidden, so no stale content or action remains.
                mActionMessageBody = LoganSquare.parse(message.getBody(), ActionMessageBody.class);
            } catch (Exception e) {
                e.printStackTrace();
                mActionMessageBody = null;
                btn_cta.setOnClickListener(null);
                relLyt_actionMessage.setVisibility(View.GONE);
                return;
            }

            // Html.fromHtml followed by toString keeps only the text, so "<b>Hi</b>" shows as
            // plain "Hi". An empty title clears the view so text from a recycled bind does not
            // linger.
            if (!TextUtils.isEmpty(mActionMessageBody.getHeaderStrip().getTitle())) {
                Spanned spanned = Html.fromHtml(mActionMessageBody.getHeaderStrip().getTitle());
                txtVw_header.setText(spanned.toString(), TextView.BufferType.SPANNABLE);
            } else {
                txtVw_header.setText("");
            }
            if (!TextUtils.isEmpty(mActionMessageBody.getHeaderStrip().getDesc())) {
                Spanned spanned = Html.fromHtml(mActionMessageBody.getHeaderStrip().getDesc());
                txtVw_headerDescription.setText(spanned.toString(), TextView.BufferType.SPANNABLE);
            } else {
                txtVw_headerDescription.setText("");
            }

            // The button text goes through the same HTML-to-plain-text step as the header fields.
            Spanned spannedCartBtn = Html.fromHtml(mActionMessageBody.getAmctaObject().getBtnText());
            btn_cta.setText(spannedCartBtn.toString(), TextView.BufferType.SPANNABLE);

            // With no supporting text the description view is hidden, not just emptied, so it
            // takes no space.
            if (!TextUtils.isEmpty(mActionMessageBody.getAmctaObject().getSupportingText())) {
                Spanned spannedCartDesc = Html.fromHtml(mActionMessageBody.getAmctaObject().getSupportingText());
                txtVw_ctaDescription.setText(spannedCartDesc.toString(), TextView.BufferType.SPANNABLE);
                txtVw_ctaDescription.setVisibility(View.VISIBLE);
            } else {
                txtVw_ctaDescription.setText("");
                txtVw_ctaDescription.setVisibility(View.GONE);
            }


            RavenUtils.loadImageThroughPicasso(mContext, mActionMessageBody.getHeaderStrip().getIconUrl(),
                    imgVw_headerImage, R.drawable.drawable_transparent_image_bg);

            // Must run after mActionMessageBody is set, since every strip builder reads it by
            // index.
            addStrips();

            // Builds fresh params from the row's current size; if the user type below is neither 1
            // nor 0 they are never applied and the row keeps its previous alignment.
            initLayoutParams(relLyt_actionMessage);
            // A value of 1 goes to setMessageFromPatient and 0 to setmessageFromDoctor; both pick
            // left or right alignment from isFromMe.
            int from = ChatUtil.getUserTypeFromMessage(message);

            if (from == 1) {
                setMessageFromPatient(isFromMe, relLyt_actionMessage);
            } else if (from == 0) {
                setmessageFromDoctor(isFromMe, relLyt_actionMessage);
            }

            // The listener reads mActionMessageBody and the strip values at click time, so choices
            // made in input rows after binding are included.
            btn_cta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CTA with an empty URL type does nothing when pressed, and no analytics
                    // event is sent.
                    if (!TextUtils.isEmpty(mActionMessageBody.getAmctaObject().getUrlType())) {
                        try {
                            if (mActionMessageBody.getAmctaObject().getUrlType().equalsIgnoreCase("DL")) {
                                // Both substrings must be present, for example
                                // ".../healthpackage/12/pay"; then only the MakePayment callback
                                // runs.
                                if (mActionMessageBody.getAmctaObject().getAppUrl().contains("healthpackage/") &&
                                        mActionMessageBody.getAmctaObject().getAppUrl().contains("/pay")) {
                                    makePayment.startPayment(mActionMessageBody.getAmctaObject().getAppUrl());
                                } else {
                                    // Any other "DL" URL first passes through
                                    // maybeAddAutoLoginURL, then gets ctaCode and the CTA pairs
                                    // appended before it is opened with ACTION_VIEW and the
                                    // tracking extras.
                                    String url = ImRegister.getAppInstance().maybeAddAutoLoginURL(mActionMessageBody.getAmctaObject().getAppUrl());
                                    url = getExtendedURL(url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    intent.putExtra("extra_source_for_localytics", "Private Chat CTA");
                                    intent.putExtra("extra_question_type", "Prime");
                                    intent.putExtra("qSource", "MA-CTA");
                                    intent.putExtra("ctaCode", mActionMessageBody.getCtaCode());
                                    intent.putExtra("ctaAmCode", message.getCode());
                                    mContext.startActivity(intent);
                                }
                            } else if (mActionMessageBody.getAmctaObject().getUrlType().equalsIgnoreCase("DWNLD")) {
                                // For "DWNLD" the file name is the last path segment after the
                                // query is removed. For example ".../files/report.pdf?x=1" gives
                                // "report.pdf", and a trailing slash is ignored because split
                                // drops trailing empty strings. If that step throws, the name
                                // stays "Document.jpg".
                                String url = getExtendedURL(mActionMessageBody.getAmctaObject().getAppUrl());
                                String document_title = "Document.jpg";
                                try {
                                    String link = RavenUtils.removeQueryParamtersFromURL(url);
                                    String slashSeperator[] = link.split("/");
                                    document_title = slashSeperator[(slashSeperator.length - 1)];
                                } catch (Exception e) {

                                }
                                mFragmentChat.downloadDocument(url, document_title);
                            } else {
                                // Every other URL type submits the user input strips;
                                // hitUserInputAPI catches its own failures, so the analytics event
                                // below still fires.
                                hitUserInputAPI();
                            }

                            // The event is sent after the chosen action; an exception in any
                            // branch above skips it and is swallowed by the catch below.
                            ImRegister.RavenRegisterInterface registerInterface = ImRegister.getAppInstance();
                            ArrayMap<String, String> arrayMap = new ArrayMap<String, String>();
                            arrayMap.put("Type", mActionMessageBody.getAmType());
                            arrayMap.put("Source", "Private Chat");
                            if (registerInterface != null) {
                                registerInterface.fireLocalyticsEventFromRaven("Prime Chat CTAs", arrayMap);
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            btn_cta.setOnClickListener(null);
        }
    }

    private String getExtendedURL(String url) {
        if(url.contains("?")) {
            url = url + "&";
        } else {
            url = url + "?";
        }
        url = url + "ctaCode=" + mActionMessageBody.getCtaCode();
        for (int i=0; i<mActionMessageBody.getAmctaObject().getKeyValuePairs().size(); i++) {
            KeyValuePair keyValuePair = mActionMessageBody.getAmctaObject().getKeyValuePairs().get(i);
            url = url + "&" + keyValuePair.getKey() + "=" + keyValuePair.getValue();
        }
        return url;
    }

    /**
     * Builds a form map with ctaType, ctaCode and an optional nextCTABlockCode, then one indexed
     * key/value entry per filled strip, then the CTA's own pairs. It sends the request only when
     * at least one strip has a value and every mandatory strip has one; otherwise it shows a
     * toast.
     */
    private void hitUserInputAPI() {
        try {
            ImRegister.RavenRegisterInterface registerInterface = ImRegister.getAppInstance();
            ArrayMap<String, String> arrayMap = new ArrayMap<>();
            arrayMap.put("ctaType", mActionMessageBody.getAmType());
            arrayMap.put("ctaCode", mActionMessageBody.getCtaCode());

            if (!TextUtils.isEmpty(mActionMessageBody.getAmctaObject().getNextCTABlockCode())) {
                arrayMap.put("nextCTABlockCode", mActionMessageBody.getAmctaObject().getNextCTABlockCode());
            }

            // keyValuePair becomes true once any strip has a value; key stays true until a
            // mandatory strip is found empty.
            boolean keyValuePair = false;
            boolean key = true;
            int pairCount = 0;
            String errorToShow = "Please enter following";

            for (int i = 0; i < mActionMessageBody.getAmStrips().size(); i++) {
                AmStrip strip = mActionMessageBody.getAmStrips().get(i);
                if (strip != null && !TextUtils.isEmpty(strip.getValue())) {
                    // pairCount counts only filled strips, so indices stay contiguous. Strips
                    // valued "A", "" and "B" produce keyValuePairs[0] and keyValuePairs[1]. The
                    // key sent is the strip name, not the key stored by the input rows.
                    arrayMap.put("keyValuePairs[" + String.valueOf(pairCount) + "].value", strip.getValue());
                    arrayMap.put("keyValuePairs[" + String.valueOf(pairCount) + "].key", strip.getName());
                    pairCount++;
                    keyValuePair = true;
                }

                // Each empty mandatory strip adds a line, so a missing "Age" gives "Please enter
                // following\nPlease enter Age".
                if(strip != null && strip.isMandatory() && TextUtils.isEmpty(strip.getValue())) {
                    key = false;
                    errorToShow = errorToShow + "\nPlease enter " + strip.getName();
                }
            }

            // When no strip has any value, the generic prompt is shown even if mandatory fields
            // are missing; the list of missing fields appears only once something has been filled.
            if (keyValuePair) {
                if (key) {
                    // API hit
                    for (int i = 0; i < mActionMessageBody.getAmctaObject().getKeyValuePairs().size(); i++) {
                        // CTA pairs are put after the strip entries, so a CTA key equal to an
                        // earlier map key replaces that value.
                        KeyValuePair keyValuePair1 = mActionMessageBody.getAmctaObject().getKeyValuePairs().get(i);
                        arrayMap.put(keyValuePair1.getKey(), keyValuePair1.getValue());
                    }

                    // Without a registered interface nothing is sent and no message is shown.
                    if (registerInterface != null) {
                        // The dialog cannot be cancelled by the user, so onDataReceived or the
                        // catch block below must dismiss it.
                        dialog = ProgressDialog.show(mContext, "", mContext.getString(R.string.please_wait), true);
                        dialog.setCancelable(false);
                        // The same request code 2024 is passed to getDataFromApi and comes back as
                        // requestCode in onDataReceived.
                        RequestBuilder requestBuilder = new RequestBuilder(2024, "tag_api_action_message_input");
                        requestBuilder.setExtraParameters(arrayMap);
                        requestBuilder.setAbsoluteEndpointURL(mActionMessageBody.getAmctaObject().getAppUrl().split("phx/api/")[1]);
                        // Passing this as the callback routes the reply to onDataReceived on this
                        // holder.
                        NetworkManager.getDataFromApi(registerInterface.getApiFromType(requestBuilder), this, 2024);
                    }
                } else {
                    // ask to fill mandatory fields
                    Toast.makeText(mContext, errorToShow, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, mContext.getString(R.string.please_provide_info), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // The dialog may already be showing if the failure happened after it was opened, so it
            // is closed before the error toast.
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
            Toast.makeText(mContext, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears rows from any previous bind first, then builds one row per strip by its type. Null
     * strips, empty types and types not listed add nothing. The strip index is passed so builders
     * can look the strip up and write input back to it.
     */
    private void addStrips() {
        lnrLyt_strips.removeAllViews();
        if (mActionMessageBody.getAmStrips() != null && mActionMessageBody.getAmStrips().size() > 0) {
            lnrLyt_strips.setVisibility(View.VISIBLE);
            for (int i = 0; i < mActionMessageBody.getAmStrips().size(); i++) {
                AmStrip strip = mActionMessageBody.getAmStrips().get(i);
                if (strip != null) {
                    String stripType = strip.getType();
                    if (!TextUtils.isEmpty(stripType)) {
                        switch (stripType) {
                            case "IMG":
                                addImageView(i);
                                break;

                            case "VIDEO":
                                addVideoView(i);
                                break;

                            case "MLTLN":
                                addMultiLineView(i);
                                break;

                            case "PAIRS":
                                addKeyValuePairView(i);
                                break;

                            case "USRIP":
                                addUserInputView(i);
                                break;
                        }
                    } else {
                        Log.d("Hey", "Hey");
                    }
                }
            }
        } else {
            lnrLyt_strips.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one vertical block with a text row per line. Lines of type "BLD" are bold and darker,
     * an explicit color overrides either default, and lines with an icon are wrapped in a
     * horizontal row with a small image before the text.
     */
    private void addMultiLineView(int i) {
        AmStrip mAmStrip = mActionMessageBody.getAmStrips().get(i);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        LinearLayout linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.chat_am_strip_row_color));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        for (int j = 0; j < mAmStrip.getAmLines().size(); j++) {
            AmLine amLine = mAmStrip.getAmLines().get(j);
            TextView txtVw_title = new TextView(mContext);
            // Every strip except the first gets a top margin. The same params object is set on
            // each pass but applied only once, at the end, to the whole block.
            if (i != 0) {
                params.setMargins(0, fiveDP , 0, 0);
            }
            if (!TextUtils.isEmpty(amLine.getType()) && amLine.getType().equalsIgnoreCase("BLD")) {
                txtVw_title.setTypeface(null, Typeface.BOLD);
                txtVw_title.setTextColor(mContext.getResources().getColor(R.color.darkest_grey));
            } else {
                txtVw_title.setTypeface(null, Typeface.NORMAL);
                txtVw_title.setTextColor(mContext.getResources().getColor(R.color.dark_grey));
            }
            if (!TextUtils.isEmpty(amLine.getColor())) {
                // Color.parseColor throws IllegalArgumentException on an unrecognised color
                // string, which propagates out through addStrips to the outer catch of
                // loadDataIntoUI.
                txtVw_title.setTextColor(Color.parseColor(amLine.getColor()));
            }
            Spanned spanned = Html.fromHtml(amLine.getText());
            txtVw_title.setText(spanned.toString(), TextView.BufferType.SPANNABLE);
            if (!TextUtils.isEmpty(amLine.getIconUrl())) {
                LinearLayout layout = new LinearLayout(mContext);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ImageView imgVw = new ImageView(mContext);
                int twelveDP = (int)mContext.getResources().getDimension(R.dimen.margin_twelve);
                imgVw.setLayoutParams(new LinearLayout.LayoutParams(twelveDP, twelveDP));
                fiveDP = (int)mContext.getResources().getDimension(R.dimen.margin_five);
                txtVw_title.setPadding(fiveDP, 0, 0, 0);
                RavenUtils.loadImageThroughPicasso(mContext, amLine.getIconUrl(), imgVw, R.drawable.drawable_transparent_image_bg);
                layout.setGravity(Gravity.CENTER_VERTICAL);
                layout.addView(imgVw);
                layout.addView(txtVw_title);
                linearLayout.addView(layout);
            } else {
                linearLayout.addView(txtVw_title);
            }
        }
        linearLayout.setPadding(tenDP, tenDP, tenDP, tenDP);
        linearLayout.setLayoutParams(params);
        lnrLyt_strips.addView(linearLayout);
    }

    private void addVideoView(int i) {
        AmStrip amStrip = mActionMessageBody.getAmStrips().get(i);

    }

    /**
     * Full-width image of fixed height from margin_hundred_fifty, center-cropped, showing a
     * loading placeholder until the image arrives.
     */
    private void addImageView(int i) {
        AmStrip amStrip = mActionMessageBody.getAmStrips().get(i);
        ImageView imageView = new ImageView(mContext);
        int hundredFifty = (int)mContext.getResources().getDimension(R.dimen.margin_hundred_fifty);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, hundredFifty));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RavenUtils.loadImageThroughPicasso(mContext, amStrip.getImageUrl(), imageView, R.drawable.ic_loading_healthfeed);
        lnrLyt_strips.addView(imageView);
    }

    /**
     * "RDB", "CHKBX", "HEIGHT" and "WEIGHT" use the dialog-backed row, "DRPDWN" a spinner, and
     * "TXTFLD" and "TXTARA" the text row; other input types add nothing. A null input type makes
     * the switch throw NullPointerException, which reaches the outer catch of loadDataIntoUI.
     */
    private void addUserInputView(int i) {
        AmStrip amStrip = mActionMessageBody.getAmStrips().get(i);
        switch (amStrip.getInputType()) {
            case "RDB":
                addCheckBoxView(i);
                break;

            case "CHKBX":
                addCheckBoxView(i);
                break;

            case "DRPDWN":
                addSpinnerView(i);
                break;

            case "TXTFLD":
                addEditTextLayout(i);
                break;

            case "TXTARA":
                addEditTextLayout(i);
                break;

            case "HEIGHT":
                addCheckBoxView(i);
                break;

            case "WEIGHT":
                addCheckBoxView(i);
                break;

        }
    }

    /**
     * Adds a tappable row whose hint is the strip name, with "*" added when mandatory. A tap opens
     * SimpleCheckBoxDialog, and on dismiss the chosen text becomes the strip's value, which
     * hitUserInputAPI later submits.
     */
    private void addCheckBoxView(final int i) {
        final AmStrip amStrip = mActionMessageBody.getAmStrips().get(i);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.row_dummy_spinner, null, true);

        final CustomFontTextView textView = (CustomFontTextView) convertView.findViewById(R.id.txVw_checkBoxHint);
        LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.frmLyt_am_checkbox);
        View view = convertView.findViewById(R.id.vw_divider);
        String name = amStrip.getName();
        textView.setHint(amStrip.isMandatory() ? (name + "*") : name);
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is seeded with the current display text, which after a choice reads
                // "Name: choice" rather than the raw value.
                final SimpleCheckBoxDialog dialog = new SimpleCheckBoxDialog(mContext, amStrip, textView.getText().toString());
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog1) {
                        // An empty result restores the hint and clears the stored value, so a
                        // mandatory strip counts as missing again.
                        if (!TextUtils.isEmpty(dialog.mCheckedString)) {
                            // Shown as "Name: choice", for example "Gender: Male", in black to set
                            // it apart from the hint.
                            textView.setText(amStrip.getName() + ": " + dialog.mCheckedString);
                            textView.setTextColor(Color.BLACK);
                            mActionMessageBody.getAmStrips().get(i).setKey(amStrip.getName());
                            mActionMessageBody.getAmStrips().get(i).setValue(dialog.mCheckedString);
                        } else {
                            textView.setHint(amStrip.isMandatory() ? (name + "*") : name);
                            textView.setText("");
                            mActionMessageBody.getAmStrips().get(i).setKey(amStrip.getName());
                            mActionMessageBody.getAmStrips().get(i).setValue("");
                        }
                    }
                });
            }
        });
        // The divider is one margin_one high with fifteenDP side margins; only the last strip
        // omits the tenDP bottom margin.
        int oneDP = (int)mContext.getResources().getDimension(R.dimen.margin_one);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, oneDP);
        if (i == mActionMessageBody.getAmStrips().size() - 1) {
            params.setMargins(fifteenDP, 0, fifteenDP, 0);
        } else {
            params.setMargins(fifteenDP, 0, fifteenDP, tenDP);
        }
        view.setLayoutParams(params);
        lnrLyt_strips.addView(convertView);
    }

    /**
     * Same dialog-backed row as addCheckBoxView, except the hint's compound drawables are removed
     * and the current text is trimmed before it seeds the dialog.
     */
    private void addEditTextLayout(final int i) {
        final AmStrip amStrip = mActionMessageBody.getAmStrips().get(i);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.row_dummy_spinner, null, true);

        final CustomFontTextView textView = (CustomFontTextView) convertView.findViewById(R.id.txVw_checkBoxHint);
        LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.frmLyt_am_checkbox);
        View view = convertView.findViewById(R.id.vw_divider);
        String name = amStrip.getName();
        textView.setHint(amStrip.isMandatory() ? (name + "*") : name);
        textView.setCompoundDrawables(null, null, null, null);
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final SimpleCheckBoxDialog dialog = new SimpleCheckBoxDialog(mContext, amStrip, textView.getText().toString().trim());
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog1) {
                        if (!TextUtils.isEmpty(dialog.mCheckedString)) {
                            textView.setText(amStrip.getName() + ": " + dialog.mCheckedString);
                            textView.setTextColor(Color.BLACK);
                            mActionMessageBody.getAmStrips().get(i).setKey(amStrip.getName());
                            mActionMessageBody.getAmStrips().get(i).setValue(dialog.mCheckedString);
                        } else {
                            String amName = amStrip.getName();
                            textView.setHint(amStrip.isMandatory() ? (amName + "*") : amName);
                            textView.setText("");
                            mActionMessageBody.getAmStrips().get(i).setKey(amStrip.getName());
                            mActionMessageBody.getAmStrips().get(i).setValue("");
                        }
                    }
                });
            }
        });
        int oneDP = (int)mContext.getResources().getDimension(R.dimen.margin_one);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, oneDP);
        if (i == mActionMessageBody.getAmStrips().size() - 1) {
            params.setMargins(fifteenDP, 0, fifteenDP, 0);
        } else {
            params.setMargins(fifteenDP, 0, fifteenDP, tenDP);
        }
        view.setLayoutParams(params);
        lnrLyt_strips.addView(convertView);
    }

    /**
     * Builds a shaded block with one inflated key/value row per pair. An empty key or value leaves
     * that view's text as inflated. When there are two or more pairs, the first row is bold.
     */
    private void addKeyValuePairView(int i) {
        AmStrip amStrip = mActionMessageBody.getAmStrips().get(i);
        List<KeyValuePair> keyValuePairs = amStrip.getKeyValuePairs();
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.chat_am_strip_row_color));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setPadding(fiveDP, tenDP, fiveDP, tenDP);
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        for (int j = 0; j < keyValuePairs.size(); j++) {
            KeyValuePair keyValuePair = keyValuePairs.get(j);
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View convertView = inflater.inflate(R.layout.row_key_value_pairs, null, true);

            CustomFontTextView txtVw_key = (CustomFontTextView) convertView.findViewById(R.id.txtVw_key);
            CustomFontTextView txtVw_value = (CustomFontTextView) convertView.findViewById(R.id.txtVw_value);

            if (!TextUtils.isEmpty(keyValuePair.getValue())) {
                Spanned spanned = Html.fromHtml(keyValuePair.getValue());
                txtVw_value.setText(spanned.toString(), TextView.BufferType.SPANNABLE);
            }

            if (!TextUtils.isEmpty(keyValuePair.getKey())) {
                Spanned spannedKey = Html.fromHtml(keyValuePair.getKey());
                txtVw_key.setText(spannedKey.toString(), TextView.BufferType.SPANNABLE);
            }

            // first row is a header row when more than one pair is shown
            if (j == 0 && keyValuePairs.size() > 1) {
                txtVw_key.setTypeface(null, Typeface.BOLD);
                txtVw_value.setTypeface(null, Typeface.BOLD);
            }

            linearLayout.addView(convertView);
        }
        lnrLyt_strips.addView(linearLayout);
    }

    /**
     * The spinner's first entry is the strip name (with "*" if mandatory) as a placeholder, and
     * the values follow shifted by one. With values ["A", "B"] and default "b", defPos becomes 2
     * because matching ignores case. With no match it stays 0, the placeholder, and a repeated
     * match keeps the last one.
     */
    private void addSpinnerView(final int spinnerPosition) {
        final AmStrip amStrip = mActionMessageBody.getAmStrips().get(spinnerPosition);
        final ArrayList<String> spinnerArray = new ArrayList<>();
        String name = amStrip.getName();
        spinnerArray.add(amStrip.isMandatory() ? (name + "*") : name);
        int defPos = 0;
        for (int j = 0; j < amStrip.getValues().size(); j++) {
            String value = amStrip.getValues().get(j);
            if (value.equalsIgnoreCase(amStrip.getDefValue()))
                defPos = j + 1;
            spinnerArray.add(value);
        }

        final Spinner spinnerBloodGroup = new Spinner(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        int topMargin = (int) RavenUtils.convertDpToPixels(10, mContext);
        int leftMargin = (int) RavenUtils.convertDpToPixels(5, mContext);

        params.setMargins(leftMargin, topMargin, 0, 0);
        spinnerBloodGroup.setLayoutParams(params);
        ArrayAdapter<String> spinnerArrayAdapter = new SimpleSpinnerAdapter(
                mContext, spinnerArray);

        spinnerArrayAdapter
                .setDropDownViewResource(R.layout.additional_info_spinner_item);
        spinnerBloodGroup.setAdapter(spinnerArrayAdapter);
        spinnerBloodGroup.setSelection(defPos);
        spinnerBloodGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter, View v,
                                       int position, long parentID) {
                try {
                    String valueToset = spinnerArray.get(position);
                    // Choosing the placeholder clears the value, so a mandatory dropdown counts as
                    // unfilled.
                    if (position == 0) {
                        mActionMessageBody.getAmStrips().get(spinnerPosition).setKey(amStrip.getName());
                        mActionMessageBody.getAmStrips().get(spinnerPosition).setValue("");
                    } else {
                        mActionMessageBody.getAmStrips().get(spinnerPosition).setKey(amStrip.getName());
                        mActionMessageBody.getAmStrips().get(spinnerPosition).setValue(valueToset);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Also clears the value when the spinner reports no selection.
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                mActionMessageBody.getAmStrips().get(spinnerPosition).setKey(amStrip.getName());
                mActionMessageBody.getAmStrips().get(spinnerPosition).setValue("");
            }

        });
        lnrLyt_strips.addView(spinnerBloodGroup);
    }

    /**
     * A true flag aligns the row to the right and false to the left; loadDataIntoUI has already
     * rebuilt the params once before this call.
     */
    private void setMessageFromPatient(boolean isFromPatient, RelativeLayout linearLayout) {

        initLayoutParams(relLyt_actionMessage);
        if (isFromPatient) {
            // right side
            showOutGoingMessage(linearLayout, chatLayoutParams);
        } else {// leftside
            showIncomingMessage(relLyt_actionMessage, chatLayoutParams);
        }
    }

    /**
     * The argument's static type is ViewGroup.LayoutParams, which selects the constructor that
     * copies only width and height. Alignment rules added on an earlier bind, such as
     * ALIGN_PARENT_RIGHT, are therefore not carried into the new params.
     */
    private void initLayoutParams(RelativeLayout linearLayout) {
        chatLayoutParams = new RelativeLayout.LayoutParams(linearLayout.getLayoutParams());
        chatLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    }

    /**
     * Adds left alignment to the given params and applies them; callers pass freshly built params,
     * so the left and right rules are never combined.
     */
    private void showIncomingMessage(RelativeLayout linearLayout,
                                     RelativeLayout.LayoutParams chatLayoutParams1) {
        chatLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        linearLayout.setLayoutParams(chatLayoutParams1);
    }

    /**
     * Right-aligned counterpart of showIncomingMessage.
     */
    private void showOutGoingMessage(View linearLayout, RelativeLayout.LayoutParams chatLayoutParams1) {
        chatLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        linearLayout.setLayoutParams(chatLayoutParams1);
    }


    /**
     * Mirror of setMessageFromPatient: a true flag aligns the row to the left and false to the
     * right. Both branches rebuild the params from the same row.
     */
    private void setmessageFromDoctor(boolean isFromPatient, RelativeLayout linearLayout) {
        if (isFromPatient) {
            initLayoutParams(relLyt_actionMessage);
            showIncomingMessage(linearLayout, chatLayoutParams);
        } else {
            // right side
            initLayoutParams(linearLayout);
            showOutGoingMessage(linearLayout, chatLayoutParams);
        }
    }

    /**
     * Handles the reply to the input request. A status code of "200" parses messageSRO into a
     * Message and asks the fragment to replace the item at mPosition; any other code shows the
     * status message. Malformed JSON or a missing status object ends in the generic error toast.
     * requestCode is not checked.
     */
    @Override
    public void onDataReceived(String response, int requestCode) {
        try {
            // Closed first, so the progress dialog does not stay up whatever happens during
            // parsing.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            Log.d("Response", response);
            JSONObject object = new JSONObject(response);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (object.getJSONObject("status").optString("code").equals("200")) {
                // The response is parsed again to extract messageSRO, which LoganSquare turns into
                // the replacement Message.
                Message message = LoganSquare.parse(new JSONObject(response).optJSONObject("messageSRO").toString(), Message.class);
                mFragmentChat.replaceMessageAndNotifyAdapter(mPosition, message, messageCode);
            } else {
                Toast.makeText(mContext, object.getJSONObject("status").optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
        }
    }
}
