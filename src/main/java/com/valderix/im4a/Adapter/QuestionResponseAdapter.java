/*
 * Binds a list of answer messages for one question into list rows that show the author's name, the
 * answer, an optional reply, an agree count, and either a circular profile picture or coloured
 * initials. Rows are recycled through a ViewHolder kept as each row's tag. Tapping the agree label
 * of an answer not yet agreed notifies the callback with the row position, animates the label to
 * the agreed text and sends a mark-agreed request through the app registry. The message is then
 * flagged agreed, so later binds keep the agreed text. The edit action, shown only to the author
 * of an editable answer, opens AddResponseActivity and finishes the current activity.
 */
package com.valderix.im4a.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.valderix.im4a.CallBack.CallbackDoctorAgreedToAnswer;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.im4a.View.AddResponseActivity;
import com.valderix.im4a.View.CircleTransform;
import com.valderix.im4a.object.Contact;
import com.valderix.im4a.object.Message;
import com.valderix.im4a.object.QuestionResponse;
import com.valderix.im4a.object.TopQuestion;
import com.valderix.im4a.patientqna.ExpandableTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class QuestionResponseAdapter extends BaseFragmentAdapter {
    /**
     * Used for resources, inflation, Picasso and starting activities; the edit action also casts
     * it to Activity to finish the current screen.
     */
    private Context mContext;
    private LayoutInflater mInflater = null;
    /**
     * Stored as given, not copied, so getCount and getView see later changes the caller makes to
     * this list.
     */
    private ArrayList<Message> listQuestionResponses;
    /**
     * Rebuilt on every getView call; each row's agree label keeps its own map as its tag, so this
     * field only holds the map of the latest bind.
     */
    private ArrayMap<Integer, Object> tagMap;
    /**
     * Stays null when the app's uid entry is empty; a row whose author uid matches it gets a
     * disabled, greyed agree label.
     */
    private String userId = null;
    /**
     * Shared by all rows and played on the agree label when an answer is marked agreed.
     */
    AnimationSet zoomInAnimation;
    private ImRegister.RavenRegisterInterface appInstance;
    private TopQuestion questionForResponses;
    /**
     * Label texts for the agreed and not-yet-agreed states, filled from string resources in the
     * constructor.
     */
    private String DOCTOR_AGREED = "";
    private String DOCTOR_NON_AGREED = "";
    /**
     * Read again from the app's extra data on every bind and compared with the answer author's uid
     * to decide whether the edit action shows.
     */
    private String doctorPersonUid;
    private CallbackDoctorAgreedToAnswer callbackDoctorAgreedToAnswer;

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
    }

    public QuestionResponseAdapter(Context context,
                                   ArrayList<Message> listQuestionResponses,
                                   TopQuestion questionForResponses, CallbackDoctorAgreedToAnswer callbackDoctorAgreedToAnswer) {
        mContext = context;
        this.listQuestionResponses = listQuestionResponses;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        zoomInAnimation = (AnimationSet) AnimationUtils.loadAnimation(context, R.anim.animation_zoom_in);
        this.questionForResponses = questionForResponses;
        // The uid lookup below dereferences this instance without a null check, so the registry
        // must already hold an app instance when the adapter is built.
        appInstance = ImRegister.getAppInstance();
        if (!TextUtils.isEmpty((String) appInstance.getExtraDataFromApp().get("uid"))) {
            userId = (String) appInstance.getExtraDataFromApp().get("uid");
        }
        this.callbackDoctorAgreedToAnswer = callbackDoctorAgreedToAnswer;
        DOCTOR_AGREED = context.getString(R.string.agreed);
        DOCTOR_NON_AGREED = context.getString(R.string.agree);
    }

    @Override
    public int getCount() {
        return listQuestionResponses.size();
    }

    @Override
    public Object getItem(int position) {
        return listQuestionResponses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a message when the list is reordered.
        return position;
    }

    /**
     * Sets the agreed text before the request is sent, so the label changes without waiting for a
     * response; the request merges the app's common API parameters with the message code.
     */
    private void startAgreeFlow(String code, TextView tvDoctorAgree) {
        tvDoctorAgree.startAnimation(zoomInAnimation);
        tvDoctorAgree.setText(DOCTOR_AGREED);
        RequestBuilder mMarLyAgreedApi = new RequestBuilder(1006, "tag_api_mark_agreed");
        ArrayMap<String, String> params = new ArrayMap<>();
        ImRegister.RavenRegisterInterface appRegisterInterface = ImRegister.getAppInstance();
        // Common parameters go in first so that messageCode and sid, put afterwards, replace any
        // entries of the same name.
        params.putAll(appRegisterInterface.getExtraParametersRequiredForApi());
        params.put("messageCode", code);
        params.put("sid", code);

        mMarLyAgreedApi.setExtraParameters(params);
        appRegisterInterface.getAppDataFromApi(QuestionResponse.class, mMarLyAgreedApi, null);
    }

    @Override
    public View getView(int position, final View convertView, ViewGroup parent) {
        final ViewHolder questionResponseHolder;
        View view = convertView;
        // A new row looks up its child views once and stores the holder as its tag; a recycled row
        // reads that holder back instead.
        if (view == null) {
            questionResponseHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.layout_list_item_question_response_new, null);
            questionResponseHolder.tvDoctorName = view.findViewById(R.id.tv_doctor_name);
            questionResponseHolder.tvAnswerContent = view.findViewById(R.id.tv_answer_content);
            questionResponseHolder.tvAnswerContent.setEllipsisColor(mContext.getResources().getColor(R.color.gray_read_more));
            questionResponseHolder.tvDoctorSpeciality = view.findViewById(R.id.tv_doctor_speciality_and_date);
            questionResponseHolder.tvDoctorAgree = view.findViewById(R.id.tv_answer_action_agree);
            questionResponseHolder.llAgreeCount = view.findViewById(R.id.ll_answer_agree_count);
            questionResponseHolder.tvAgreeCount = view.findViewById(R.id.tv_answer_agree_count_question_detail);
            questionResponseHolder.ivdoctorProfilePic = view.findViewById(R.id.doctor_image_alias_profile);
            // The placeholder avatar is set only when a row is inflated; recycled rows keep
            // whatever image they last showed until the branches below set visibility.
            questionResponseHolder.ivdoctorProfilePic.setImageResource(R.drawable.ic_user_avatar);
            questionResponseHolder.tvEditReply = view.findViewById(R.id.iv_doctor_action_reply);
            questionResponseHolder.tvDoctorInitials = view.findViewById(R.id.tv_doctor_alias_text);
            questionResponseHolder.tvValderixReply = view.findViewById(R.id.tv_valderix_reply_top);
            view.setTag(questionResponseHolder);
        } else {
            questionResponseHolder = (ViewHolder) convertView.getTag();
        }
        final Message questionResponse = listQuestionResponses
                .get(position);
        final Contact contact = questionResponse.getQuestionFrom();
        if (appInstance != null) {
            doctorPersonUid = appInstance.getExtraDataFromApp().getString("uid");
        }
        questionResponseHolder.tvAgreeCount.setTag(questionResponse);
        // The edit action shows only when the answer is editable, a uid is known, and it matches
        // the author's uid ignoring case; for example "AB12" and "ab12" match.
        if (questionResponse.isEditable() && !TextUtils.isEmpty(doctorPersonUid)
                && doctorPersonUid.equalsIgnoreCase(contact.getUid())) {
            questionResponseHolder.tvEditReply.setVisibility(View.VISIBLE);
        } else {
            questionResponseHolder.tvEditReply.setVisibility(View.GONE);
        }
        questionResponseHolder.tvDoctorAgree.setTextColor(mContext.getResources().getColor(R.color.clr_answer_agree));
        questionResponseHolder.tvDoctorAgree.setEnabled(true);
        // When userId is null, equalsIgnoreCase returns false, so every row's agree label stays
        // enabled.
        if (questionResponse.getQuestionFrom().getUid().equalsIgnoreCase(userId)) {
            questionResponseHolder.tvDoctorAgree.setEnabled(false);
            questionResponseHolder.tvDoctorAgree.setTextColor(mContext.getResources().getColor(R.color.clr_light_gray_question_details_posted_date));
        } else {
            questionResponseHolder.tvDoctorAgree.setEnabled(true);
            questionResponseHolder.tvDoctorAgree.setTextColor(mContext.getResources().getColor(R.color.clr_answer_agree));
        }
        // The listener captures this row's message; starting AddResponseActivity with the question
        // and earlier answer, then finishing, closes the current screen behind it.
        questionResponseHolder.tvEditReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddResponseActivity.class);
                intent.putExtra("question", questionForResponses.getQuestionContent());
                intent.putExtra("is_response_an_edit", true);
                intent.putExtra("param_from_question_detail", true);
                if (questionResponse != null) {
                    intent.putExtra("earlier_response", questionResponse.getBody());
                    intent.putExtra("earlier_response_code", questionResponse.getCode());
                }
                mContext.startActivity(intent);
                ((Activity) mContext).finish();
            }
        });
        // tag keys: 0 = agree view, 1 = message, 2 = position as string
        tagMap = new ArrayMap<>();
        tagMap.put(0, questionResponseHolder.tvDoctorAgree);
        tagMap.put(2, Integer.toString(position));
        tagMap.put(1, questionResponse);
        questionResponseHolder.tvDoctorAgree.setTag(tagMap);
        if (!TextUtils.isEmpty(contact.getDisplayName())) {
            questionResponseHolder.tvDoctorName.setVisibility(View.VISIBLE);
            questionResponseHolder.tvDoctorName.setText(contact.getDisplayName());
        } else {
            questionResponseHolder.tvDoctorName.setVisibility(View.GONE);
        }
        // An empty body is set to "" explicitly so a recycled row does not keep the previous
        // answer's text.
        if (!TextUtils.isEmpty(questionResponse.getBody())) {
            questionResponseHolder.tvAnswerContent.setText(questionResponse.getBody());
        } else {
            questionResponseHolder.tvAnswerContent.setText("");
        }
        // With zero agrees the whole count container is hidden; the count view itself is only made
        // visible when there is at least one.
        if (questionResponse.getAgreeCount() > 0) {
            questionResponseHolder.llAgreeCount.setVisibility(View.VISIBLE);
            questionResponseHolder.tvAgreeCount.setVisibility(View.VISIBLE);
            questionResponseHolder.tvAgreeCount.setText(String.valueOf(questionResponse.getAgreeCount()));
        } else {
            questionResponseHolder.llAgreeCount.setVisibility(View.GONE);
        }

        // Hidden first, then shown only when the message carries reply text.
        questionResponseHolder.tvValderixReply.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(questionResponse.getValderixReply())) {
            questionResponseHolder.tvValderixReply.setVisibility(View.VISIBLE);
            questionResponseHolder.tvValderixReply.setText(questionResponse.getValderixReply());
        } else {
            questionResponseHolder.tvValderixReply.setVisibility(View.GONE);
        }

        // The image URL is sized from the image view's layout width and height; initials are
        // hidden while Picasso loads, and a load error swaps back to initials coloured by name.
        if (!TextUtils.isEmpty(questionResponse.getQuestionFrom().getPicUrl())) {
            try {
                String url = RavenUtils.getCustomImageUrl(questionResponse.getQuestionFrom().getPicUrl(), questionResponseHolder.ivdoctorProfilePic.getLayoutParams().width, questionResponseHolder.ivdoctorProfilePic.getLayoutParams().height);
                questionResponseHolder.tvDoctorInitials.setVisibility(View.GONE);
                questionResponseHolder.ivdoctorProfilePic.setVisibility(View.VISIBLE);
                Picasso.with(mContext).load(url)
                        .transform(new CircleTransform())
                        .into(questionResponseHolder.ivdoctorProfilePic, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                questionResponseHolder.tvDoctorInitials.setText(questionResponse.getQuestionFrom().getNameInitials());
                                questionResponseHolder.tvDoctorInitials.setVisibility(View.VISIBLE);
                                ((GradientDrawable) questionResponseHolder.tvDoctorInitials.getBackground())
                                        .setColor(RavenUtils.getColorForName(mContext, questionResponse.getQuestionFrom().getNameInitials()));
                                questionResponseHolder.ivdoctorProfilePic.setVisibility(View.GONE);
                            }
                        });
            } catch (Exception e) {
                questionResponseHolder.tvDoctorInitials.setVisibility(View.VISIBLE);
                questionResponseHolder.ivdoctorProfilePic.setVisibility(View.GONE);
                if (questionResponse.getQuestionFrom() != null) {
                    GradientDrawable shape = (GradientDrawable) questionResponseHolder.tvDoctorInitials.getBackground();
                    shape.setColor(RavenUtils.getColorForName(mContext, questionResponse.getQuestionFrom().getNameInitials()));
                    questionResponseHolder.tvDoctorInitials.setText(questionResponse.getQuestionFrom().getNameInitials());
                }
                e.printStackTrace();
            }
        } else {
            questionResponseHolder.tvDoctorInitials.setVisibility(View.VISIBLE);
            questionResponseHolder.ivdoctorProfilePic.setVisibility(View.GONE);
            GradientDrawable shape = (GradientDrawable)questionResponseHolder.tvDoctorInitials.getBackground();
            if (questionResponse.getQuestionFrom() != null) {
                questionResponseHolder.tvDoctorInitials.setText(questionResponse.getQuestionFrom().getNameInitials());
                shape.setColor(RavenUtils.getColorForName(mContext, questionResponse.getQuestionFrom().getNameInitials()));
            }
        }

        // The message and position come from the clicked view's tag map, not from captured
        // variables; pos stays -1 if the position key is missing. Tapping row 3 of an unagreed
        // answer calls onDoctorAgreed(3) and sends the request with that message's code.
        questionResponseHolder.tvDoctorAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayMap<Integer, Object> arrayList = (ArrayMap<Integer, Object>) v.getTag();
                Message questionResponseTag = (Message) arrayList.get(1);
                int pos = -1;
                if(arrayList.containsKey(2)){
                    pos = Integer.parseInt((String)arrayList.get(2));
                }
                if (!questionResponseTag.isAgreed()) {
                    callbackDoctorAgreedToAnswer.onDoctorAgreed(pos);
                    startAgreeFlow(questionResponseTag.getCode(), (TextView) arrayList.get(0));
                }
                // Set after the check, so a second tap on the same message fires neither the
                // callback nor another request.
                questionResponseTag.setIsAgreed(true);
            }
        });
        // Chosen from the message on every bind so a recycled row shows the right state.
        questionResponseHolder.tvDoctorAgree.setText(questionResponse.isAgreed() ? DOCTOR_AGREED : DOCTOR_NON_AGREED);

        questionResponseHolder.tvAgreeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count view's tag is the message set earlier in getView, so its code selects
                // which agreeing users the dialog lists.
                Message questionResponseTag = (Message) view.getTag();
                RavenUtils.showAgreedUsersDialog(mContext, questionResponseTag.getCode());
            }
        });
        return view;
    }

    /*
     * holder class holding UI elements of item represent in an Item of the
     * list view
     */
    class ViewHolder {
        TextView tvDoctorName;
        ExpandableTextView tvAnswerContent;
        ExpandableTextView tvValderixReply;
        TextView tvDoctorSpeciality;
        TextView tvDoctorAgree;
        ImageView ivdoctorProfilePic;
        TextView tvDoctorInitials;
        LinearLayout llAgreeCount;
        TextView tvAgreeCount;
        TextView tvEditReply;
    }
}
