/*
 * Holds one answer record as a plain data object whose fields LoganSquare maps to JSON keys of the
 * same names. The mapper creates it empty and fills it through the setters, then reads it back
 * through the getters to write JSON. Nested values are other data objects, a recursive list of
 * Answer, and three untyped fields. Fields the input lacks keep Java defaults: null, 0 or false.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * Because it implements Serializable, Java serialization of an Answer also needs every non-null
 * nested value, including list contents, to be serializable; otherwise writing fails with
 * NotSerializableException.
 */
@JsonObject
public class Answer implements Serializable {

    /**
     * "from" and "to" share the type From and are parsed and written by the same mapper.
     */
    @JsonField(name = "from")
    private From from;

    @JsonField(name = "to")
    private From to;

    @JsonField(name = "title")
    private String title;

    @JsonField(name = "body")
    private String body;

    @JsonField(name = "code")
    private String code;

    /**
     * The counters are ints read with getValueAsInt, so a missing key leaves 0, and so does a
     * value that can't be converted.
     */
    @JsonField(name = "tuCount")
    private int tuCount;

    @JsonField(name = "thanksCount")
    private int thanksCount;

    @JsonField(name = "viewCount")
    private int viewCount;

    /**
     * created and updated are longs read with getValueAsLong. Both are always written on output,
     * so a record missing them in its input gets 0 in its output.
     */
    @JsonField(name = "created")
    private long created;

    @JsonField(name = "updated")
    private long updated;

    /**
     * Booleans default to false when the key is absent. After parsing, an absent key can't be told
     * apart from an explicit false.
     */
    @JsonField(name = "anonymous")
    private boolean anonymous;

    @JsonField(name = "type")
    private String type;

    @JsonField(name = "answerCount")
    private int answerCount;

    @JsonField(name = "lastMessage")
    private LastMessage lastMessage;

    @JsonField(name = "valderixReply")
    private String valderixReply;

    @JsonField(name = "alreadyAnswered")
    private boolean alreadyAnswered;

    @JsonField(name = "alreadyAgreed")
    private boolean alreadyAgreed;

    @JsonField(name = "alreadyThanked")
    private boolean alreadyThanked;

    @JsonField(name = "patientRelative")
    private String patientRelative;

    /**
     * Nested answers of the same type. The field is null when the key is absent or its value isn't
     * an array, and it may hold null elements parsed from JSON nulls.
     */
    @JsonField(name = "answers")
    private List<Answer> answers;

    @JsonField(name = "paid")
    private boolean paid;

    @JsonField(name = "questionURL")
    private String questionURL;

    /**
     * These three fields hold whatever the generic Object mapper produced, so callers must check
     * the runtime type before casting.
     */
    @JsonField(name = "medicationList")
    private Object medicationList;

    @JsonField(name = "allergyList")
    private Object allergyList;

    @JsonField(name = "medicalConditionList")
    private Object medicalConditionList;

    @JsonField(name = "editable")
    private boolean editable;

    @JsonField(name = "visibleToPatient")
    private boolean visibleToPatient;

    @JsonField(name = "read")
    private boolean read;

    @JsonField(name = "alreadyRated")
    private boolean alreadyRated;

    @JsonField(name = "formattedUpdatedDate")
    private String formattedUpdatedDate;

    @JsonField(name = "ainfCta")
    private AinfCta ainfCta;

    @JsonField(name = "additionalInfo")
    private String additionalInfo;

    @JsonField(name = "deleted")
    private boolean deleted;

    @JsonField(name = "autoInf")
    private boolean autoInf;

    /**
     * mediaSROs and topics follow the same null and null-element rules as answers.
     */
    @JsonField(name = "mediaSROs")
    private List<MediaSRO> mediaSROs;

    @JsonField(name = "topics")
    private List<Topic> topics;

    public From getFrom() {
        return from;
    }

    /**
     * Like every setter here, this stores the reference as given without copying or checks. Later
     * changes to a passed-in object or list show through this Answer.
     */
    public void setFrom(From from) {
        this.from = from;
    }

    public From getTo() {
        return to;
    }

    public void setTo(From to) {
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

    public int getTuCount() {
        return tuCount;
    }

    public void setTuCount(int tuCount) {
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

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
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

    public String getPatientRelative() {
        return patientRelative;
    }

    public void setPatientRelative(String patientRelative) {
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

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isAutoInf() {
        return autoInf;
    }

    public void setAutoInf(boolean autoInf) {
        this.autoInf = autoInf;
    }

    public List<MediaSRO> getMediaSROs() {
        return mediaSROs;
    }

    public void setMediaSROs(List<MediaSRO> mediaSROs) {
        this.mediaSROs = mediaSROs;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    /**
     * The parser passes a new ArrayList per parse, so separately parsed answers never share a list
     * unless a caller sets one on both.
     */
    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }
}
