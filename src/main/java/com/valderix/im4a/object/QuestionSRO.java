/*
 * Holds one question record as read from and written to JSON, with one field per key named in its
 * @JsonField annotation and plain accessors that the mapper for this type calls. Two methods build
 * display text from the data without changing any state. getFormattedAdditionalText names who the
 * question was asked for, taken from patientRelative if that is set and otherwise from from.
 * getFormattedQuestion returns the body as a SpannableString with additionalInfo appended in
 * smaller grey text.
 */
package com.valderix.im4a.object;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.core.content.ContextCompat;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.R;

import java.util.List;

@JsonObject
public class QuestionSRO {
    /**
     * from and to are nested objects parsed by their own mappers; each is null when its key is
     * absent or its value is not an object.
     */
    @JsonField(name = "from")
    private From from;
    @JsonField(name = "to")
    private To to;
    @JsonField(name = "title")
    private String title;
    @JsonField(name = "body")
    private String body;
    @JsonField(name = "code")
    private String code;
    /**
     * Counters and timestamps are primitives, so absent keys leave them at 0, and serialize writes
     * them even when they were never set.
     */
    @JsonField(name = "tuCount")
    private long tuCount;
    @JsonField(name = "thanksCount")
    private int thanksCount;
    @JsonField(name = "viewCount")
    private int viewCount;
    @JsonField(name = "created")
    private long created;
    @JsonField(name = "updated")
    private long updated;
    /**
     * Boolean flags default to false when their key is absent, so a stored false cannot be told
     * apart from a missing key.
     */
    @JsonField(name = "anonymous")
    private boolean anonymous;
    @JsonField(name = "type")
    private String type;
    @JsonField(name = "answerCount")
    private long answerCount;
    @JsonField(name = "lastMessage")
    private LastMessage lastMessage;
    @JsonField(name = "valderixReply")
    private String valderixReply;
    @JsonField(name = "patientRelative")
    private PatientRelative patientRelative;
    @JsonField(name = "alreadyAnswered")
    private boolean alreadyAnswered;
    @JsonField(name = "alreadyAgreed")
    private boolean alreadyAgreed;
    @JsonField(name = "alreadyThanked")
    private boolean alreadyThanked;
    @JsonField(name = "paid")
    private boolean paid;
    @JsonField(name = "questionURL")
    private String questionURL;
    @JsonField(name = "editable")
    private boolean editable;
    @JsonField(name = "visibleToPatient")
    private boolean visibleToPatient;
    @JsonField(name = "read")
    private boolean read;
    @JsonField(name = "alreadyRated")
    private boolean alreadyRated;
    /**
     * This is kept as the text received, and nothing in the class derives it from updated.
     */
    @JsonField(name = "formattedUpdatedDate")
    private String formattedUpdatedDate;
    @JsonField(name = "ainfCta")
    private AinfCta ainfCta;
    /**
     * getFormattedQuestion appends this under the body when it is non-empty.
     */
    @JsonField(name = "additionalInfo")
    private String additionalInfo;
    @JsonField(name = "autoInf")
    private boolean autoInf;
    @JsonField(name = "deleted")
    private boolean deleted;
    /**
     * The JSON key is the plural mediaSROs, while the field and its accessors use the singular
     * mediaSRO.
     */
    @JsonField(name = "mediaSROs")
    private List<MessageMediaDTO> mediaSRO;
    /**
     * List fields are null when the key is absent or its value is not an array; an empty array
     * yields an empty list, and elements may be null.
     */
    @JsonField(name = "answers")
    private List<Answer> answers;
    @JsonField(name = "topics")
    private List<Topic> topics;

    /**
     * These three are typed as Object, so their content is whatever the Object mapper produces,
     * and readers must check the runtime type before casting.
     */
    @JsonField(name = "medicationList")
    private Object medicationList;
    @JsonField(name = "allergyList")
    private Object allergyList;
    @JsonField(name = "medicalConditionList")
    private Object medicalConditionList;

    /**
     * Type and status strings are stored as received, with no check against a fixed set of values.
     */
    @JsonField(name = "consultationType")
    private String consultationType;
    @JsonField(name = "conversationPaymentStatus")
    private String conversationPaymentStatus;
    @JsonField(name = "conversationStatus")
    private String conversationStatus;

    public From getFrom() {
        return from;
    }

    public void setFrom(From from) {
        this.from = from;
    }

    public To getTo() {
        return to;
    }

    public void setTo(To to) {
        this.to = to;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getTuCount() {
        return tuCount;
    }

    public void setTuCount(long tuCount) {
        this.tuCount = tuCount;
    }

    public int getThanksCount() {
        return thanksCount;
    }

    public void setThanksCount(int thanksCount) {
        this.thanksCount = thanksCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public long getUpdated() {
        return updated;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(long answerCount) {
        this.answerCount = answerCount;
    }

    public LastMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(LastMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getValderixReply() {
        return valderixReply;
    }

    public void setValderixReply(String valderixReply) {
        this.valderixReply = valderixReply;
    }

    public PatientRelative getPatientRelative() {
        return patientRelative;
    }

    public void setPatientRelative(PatientRelative patientRelative) {
        this.patientRelative = patientRelative;
    }

    public boolean isAlreadyAnswered() {
        return alreadyAnswered;
    }

    public void setAlreadyAnswered(boolean alreadyAnswered) {
        this.alreadyAnswered = alreadyAnswered;
    }

    public boolean isAlreadyAgreed() {
        return alreadyAgreed;
    }

    public void setAlreadyAgreed(boolean alreadyAgreed) {
        this.alreadyAgreed = alreadyAgreed;
    }

    public boolean isAlreadyThanked() {
        return alreadyThanked;
    }

    public void setAlreadyThanked(boolean alreadyThanked) {
        this.alreadyThanked = alreadyThanked;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public String getQuestionURL() {
        return questionURL;
    }

    public void setQuestionURL(String questionURL) {
        this.questionURL = questionURL;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isVisibleToPatient() {
        return visibleToPatient;
    }

    public void setVisibleToPatient(boolean visibleToPatient) {
        this.visibleToPatient = visibleToPatient;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isAlreadyRated() {
        return alreadyRated;
    }

    public void setAlreadyRated(boolean alreadyRated) {
        this.alreadyRated = alreadyRated;
    }

    public String getFormattedUpdatedDate() {
        return formattedUpdatedDate;
    }

    public void setFormattedUpdatedDate(String formattedUpdatedDate) {
        this.formattedUpdatedDate = formattedUpdatedDate;
    }

    public AinfCta getAinfCta() {
        return ainfCta;
    }

    public void setAinfCta(AinfCta ainfCta) {
        this.ainfCta = ainfCta;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public boolean isAutoInf() {
        return autoInf;
    }

    public void setAutoInf(boolean autoInf) {
        this.autoInf = autoInf;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public List<MessageMediaDTO> getMediaSRO() {
        return mediaSRO;
    }

    /**
     * The given list itself is stored, not a copy, so later changes by the caller show through
     * this object and are written by serialize. The same holds for setAnswers and setTopics.
     */
    public void setMediaSRO(List<MessageMediaDTO> mediaSRO) {
        this.mediaSRO = mediaSRO;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    public Object getMedicationList() {
        return medicationList;
    }

    public void setMedicationList(Object medicationList) {
        this.medicationList = medicationList;
    }

    public Object getAllergyList() {
        return allergyList;
    }

    public void setAllergyList(Object allergyList) {
        this.allergyList = allergyList;
    }

    public Object getMedicalConditionList() {
        return medicalConditionList;
    }

    public void setMedicalConditionList(Object medicalConditionList) {
        this.medicalConditionList = medicalConditionList;
    }

    public String getConsultationType() {
        return consultationType;
    }

    public void setConsultationType(String consultationType) {
        this.consultationType = consultationType;
    }

    public String getConversationPaymentStatus() {
        return conversationPaymentStatus;
    }

    public void setConversationPaymentStatus(String conversationPaymentStatus) {
        this.conversationPaymentStatus = conversationPaymentStatus;
    }

    public String getConversationStatus() {
        return conversationStatus;
    }

    public void setConversationStatus(String conversationStatus) {
        this.conversationStatus = conversationStatus;
    }

    /**
     * patientRelative takes precedence, and while it is set from is never consulted, even when
     * patientRelative's info is empty, which makes the result empty. from's info is used only when
     * patientRelative is null. For example, with patientRelative null and from's info "X", the
     * result is "Asked for X". The result is an empty string, never null, when nothing applies.
     */
    public String getFormattedAdditionalText() {
        StringBuilder stringBuilder = new StringBuilder();
        if (patientRelative != null) {
            String info = patientRelative.getFormattedInfo();
            // TextUtils.isEmpty treats both null and "" as empty, so the prefix is never written
            // without text after it.
            if (!TextUtils.isEmpty(info)) {
                stringBuilder.append("Asked for ").append(info);
            }
        } else if (from != null) {
            String info = from.getFormattedInfo();
            if (!TextUtils.isEmpty(info)) {
                stringBuilder.append("Asked for ").append(info);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * When additionalInfo is non-empty, body is read with length(), so body must be non-null
     * before this is called.
     */
    public SpannableString getFormattedQuestion(Context context) {
        SpannableString spannableString;
        if (!TextUtils.isEmpty(additionalInfo)) {
            // For example, body "Hi" and additionalInfo "abc" give "Hi\nabc" of length 6. Both
            // spans then run from 2 to 6, covering the newline and "abc" and leaving the body
            // unstyled.
            String finalText = String.format("%s\n%s", this.body, this.additionalInfo);
            spannableString = new SpannableString(finalText);
            // The colour is looked up from the given context on every call, so the result follows
            // that context's resources.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.light_grey)), body.length(), finalText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // The factor 0.7 draws the appended text at 70 percent of the surrounding text size.
            spannableString.setSpan(new RelativeSizeSpan(0.7f), body.length(), finalText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            // Without additional info, the body is wrapped as it is, with no spans.
            spannableString = new SpannableString(this.body);
        }
        return spannableString;
    }
}
