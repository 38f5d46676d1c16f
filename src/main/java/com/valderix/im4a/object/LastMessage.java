/*
 * Holds one message record as plain fields with getters and setters, and no logic of its own. The
 * @JsonObject and @JsonField annotations give each field the JSON key that the mapper compares in
 * parseField and writes in serialize. The keys the mapper handles are exactly the 33 fields
 * declared here. The lastMessage field holds another instance of this class, so a record can carry
 * a chain of nested messages. Primitive fields start at false or 0, and reference fields at null,
 * until a setter runs.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers only this class. Java serialization of an instance also needs every non-null
 * value in ainfCta, from, to and the list elements to be serializable, or writeObject throws
 * NotSerializableException.
 */
@JsonObject
public class LastMessage implements Serializable {
    /**
     * The mapper matches keys by literal string, so a key changed here must also change in its
     * parseField and serialize, or the two will disagree.
     */
    @JsonField(name = "additionalInfo")
    private String additionalInfo;
    @JsonField(name = "ainfCta")
    private AinfCta ainfCta;
    @JsonField(name = "alreadyAgreed")
    private boolean alreadyAgreed;
    @JsonField(name = "alreadyAnswered")
    private boolean alreadyAnswered;
    @JsonField(name = "alreadyRated")
    private boolean alreadyRated;
    @JsonField(name = "alreadyThanked")
    private boolean alreadyThanked;
    @JsonField(name = "anonymous")
    private boolean anonymous;
    @JsonField(name = "answerCount")
    private int answerCount;
    /**
     * Stays null when the JSON has no answers key or holds a non-array value, and becomes an empty
     * list for [], so callers must handle both.
     */
    @JsonField(name = "answers")
    private List<Answer> answers;
    @JsonField(name = "autoInf")
    private boolean autoInf;
    @JsonField(name = "body")
    private String body;
    @JsonField(name = "code")
    private String code;
    /**
     * created and updated are longs, so values outside int range survive parsing.
     * formattedUpdatedDate is a separate string, and nothing in this class derives it from
     * updated.
     */
    @JsonField(name = "created")
    private long created;
    @JsonField(name = "deleted")
    private boolean deleted;
    @JsonField(name = "editable")
    private boolean editable;
    @JsonField(name = "formattedUpdatedDate")
    private String formattedUpdatedDate;
    @JsonField(name = "from")
    private From from;
    /**
     * Holds another instance of this class. The mapper reads and writes it recursively, so the
     * depth of nesting follows the input JSON.
     */
    @JsonField(name = "lastMessage")
    private LastMessage lastMessage;
    @JsonField(name = "valderixReply")
    private String valderixReply;
    @JsonField(name = "mediaSROs")
    private List<MessageMediaDTO> mediaSROs;
    @JsonField(name = "paid")
    private boolean paid;
    @JsonField(name = "patientRelative")
    private String patientRelative;
    @JsonField(name = "questionURL")
    private String questionURL;
    @JsonField(name = "read")
    private boolean read;
    @JsonField(name = "thanksCount")
    private int thanksCount;
    @JsonField(name = "title")
    private String title;
    @JsonField(name = "to")
    private To to;
    @JsonField(name = "topics")
    private List<Topic> topics;
    @JsonField(name = "tuCount")
    private int tuCount;
    @JsonField(name = "type")
    private String type;
    @JsonField(name = "updated")
    private long updated;
    @JsonField(name = "viewCount")
    private int viewCount;
    @JsonField(name = "visibleToPatient")
    private boolean visibleToPatient;

    /**
     * Returns null when the JSON had no from key or its value was not an object that the From
     * mapper produced.
     */
    public From getFrom() {
        return this.from;
    }

    public void setFrom(From from) {
        this.from = from;
    }

    public To getTo() {
        return this.to;
    }

    public void setTo(To to) {
        this.to = to;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return this.body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getTuCount() {
        return this.tuCount;
    }

    public void setTuCount(int tuCount) {
        this.tuCount = tuCount;
    }

    public int getThanksCount() {
        return this.thanksCount;
    }

    public void setThanksCount(int thanksCount) {
        this.thanksCount = thanksCount;
    }

    public int getViewCount() {
        return this.viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public long getCreated() {
        return this.created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public long getUpdated() {
        return this.updated;
    }

    /**
     * Changing updated leaves formattedUpdatedDate as it was; the two stay in step only if the
     * caller sets both.
     */
    public void setUpdated(long updated) {
        this.updated = updated;
    }

    public boolean isAnonymous() {
        return this.anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getAnswerCount() {
        return this.answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    /**
     * Returns null when the JSON had no lastMessage key, or its value was null or not an object.
     */
    public LastMessage getLastMessage() {
        return this.lastMessage;
    }

    public void setLastMessage(LastMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getValderixReply() {
        return this.valderixReply;
    }

    public void setValderixReply(String valderixReply) {
        this.valderixReply = valderixReply;
    }

    public String getPatientRelative() {
        return this.patientRelative;
    }

    public void setPatientRelative(String patientRelative) {
        this.patientRelative = patientRelative;
    }

    public boolean isAlreadyAnswered() {
        return this.alreadyAnswered;
    }

    public void setAlreadyAnswered(boolean alreadyAnswered) {
        this.alreadyAnswered = alreadyAnswered;
    }

    public boolean isAlreadyAgreed() {
        return this.alreadyAgreed;
    }

    public void setAlreadyAgreed(boolean alreadyAgreed) {
        this.alreadyAgreed = alreadyAgreed;
    }

    public boolean isAlreadyThanked() {
        return this.alreadyThanked;
    }

    public void setAlreadyThanked(boolean alreadyThanked) {
        this.alreadyThanked = alreadyThanked;
    }

    public boolean isPaid() {
        return this.paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public String getQuestionURL() {
        return this.questionURL;
    }

    public void setQuestionURL(String questionURL) {
        this.questionURL = questionURL;
    }

    public boolean isEditable() {
        return this.editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isVisibleToPatient() {
        return this.visibleToPatient;
    }

    public void setVisibleToPatient(boolean visibleToPatient) {
        this.visibleToPatient = visibleToPatient;
    }

    public boolean isRead() {
        return this.read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isAlreadyRated() {
        return this.alreadyRated;
    }

    public void setAlreadyRated(boolean alreadyRated) {
        this.alreadyRated = alreadyRated;
    }

    public String getFormattedUpdatedDate() {
        return this.formattedUpdatedDate;
    }

    public void setFormattedUpdatedDate(String formattedUpdatedDate) {
        this.formattedUpdatedDate = formattedUpdatedDate;
    }

    public AinfCta getAinfCta() {
        return this.ainfCta;
    }

    public void setAinfCta(AinfCta ainfCta) {
        this.ainfCta = ainfCta;
    }

    public String getAdditionalInfo() {
        return this.additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public boolean isDeleted() {
        return this.deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isAutoInf() {
        return this.autoInf;
    }

    public void setAutoInf(boolean autoInf) {
        this.autoInf = autoInf;
    }

    public List<MessageMediaDTO> getMediaSROs() {
        return this.mediaSROs;
    }

    /**
     * Stores the caller's list reference itself rather than a copy. Later changes to that list, or
     * to the list the getter returns, show up in this object and in what serialize writes.
     */
    public void setMediaSROs(List<MessageMediaDTO> mediaSROs) {
        this.mediaSROs = mediaSROs;
    }

    public List<Answer> getAnswers() {
        return this.answers;
    }

    /**
     * Stores the reference as given, as setMediaSROs does.
     */
    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }

    public List<Topic> getTopics() {
        return this.topics;
    }

    /**
     * Stores the reference as given, as setMediaSROs does.
     */
    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }
}
