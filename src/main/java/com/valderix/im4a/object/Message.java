/*
 * Holds one chat message, combining fields filled from server JSON with fields that exist only on
 * the device, such as send state, local media path and a cached image. Instances are built either
 * empty, for the generated JSON mapper to fill through the setters, or from one database row
 * through the Cursor constructor. That constructor reads columns by name, fills optional columns
 * only when they exist, and turns a joined media row into a single-item media list.
 */
package com.valderix.im4a.object;

import android.database.Cursor;
import android.graphics.Bitmap;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonObject
public class Message implements Serializable {

    /* Fields that are coming from Server */
    @JsonField(name = "valderixReply")
    private String valderixReply;
    @JsonField(name = "read")
    private boolean read;
    @JsonField(name = "fromPUID")
    private String fromPUID;
    @JsonField(name = "toPUID")
    private String toPUID;
    @JsonField(name = "fromType")
    private String fromType;
    @JsonField(name = "editable")
    private boolean editable;
    @JsonField(name = "visibleToPatient")
    private boolean visibleToPatient;
    @JsonField(name = "alreadyAnswered")
    private boolean alreadyAnswered;
    @JsonField(name = "alreadyThanked")
    private boolean alreadyThanked;
    @JsonField(name = "answerCount")
    private int answerCount;
    @JsonField(name = "thanksCount")
    private int thanksCount;
    @JsonField(name = "code")
    private String code;
    @JsonField(name = "created")
    private long created;
    @JsonField(name = "type")
    private String type;
    @JsonField(name = "body")
    private String body;
    @JsonField(name = "paid")
    private boolean paid;
    @JsonField(name = "viewCount")
    private int viewCount;
    @JsonField(name = "deleted")
    private boolean deleted;
    /**
     * Filled either from the JSON array by the mapper or, for database rows, with one item by
     * addMediaToMessage.
     */
    @JsonField(name = "mediaSROs")
    private List<MessageMediaDTO> mediaSROs;

    /* Fields that aren't coming from Server */

    private String contactType;
    /**
     * Set from the message_send_type column and kept apart from type, which comes from JSON or
     * from message_content_type.
     */
    private String messageType;
    private int agreeCount;

    // Message status for outgoing messages
    private int messageSendState;

    // Local path of the media for media messages
    private String mediaPath;

    // Local UID of the contact this message is meant for
    private String toContactUid;

    // Stored for contact operations
    private Contact questionFrom;
    private Contact questionTo;

    // Local UID of the sender
    private String fromContactUid;

    private String topicsForDisplay;

    // Audio
    private int audioPlayedState;

    /**
     * Holds a decoded image in memory; it is never read from JSON or from the database.
     */
    private Bitmap imageData;

    /*
    * This field is only visible to client
    * */
    private String messageSid;

    /*
    * This is to maintain the state of a whether this message is agreed
    * */
    private boolean isAgreed;

    /*
    * This is to determine the type of data stored in the body text
    * True text, can be media paths or anything else.
    * */
    private String dataType;

    public boolean isAlreadyAnswered() {
        return alreadyAnswered;
    }

    public void setAlreadyAnswered(boolean alreadyAnswered) {
        this.alreadyAnswered = alreadyAnswered;
    }

    public int getThanksCount() {
        return thanksCount;
    }

    public void setThanksCount(int thanksCount) {
        this.thanksCount = thanksCount;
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

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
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

    public boolean isAlreadyThanked() {
        return alreadyThanked;
    }

    public void setAlreadyThanked(boolean alreadyThanked) {
        this.alreadyThanked = alreadyThanked;
    }

    public String getValderixReply() {
        return valderixReply;
    }

    public void setValderixReply(String valderixReply) {
        this.valderixReply = valderixReply;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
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

    public String getFromPUID() {
        return fromPUID;
    }

    public void setFromPUID(String fromPUID) {
        this.fromPUID = fromPUID;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getToPUID() {
        return toPUID;
    }

    public void setToPUID(String toPUID) {
        this.toPUID = toPUID;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public List<MessageMediaDTO> getMediaSROs() {
        return mediaSROs;
    }

    public void setMediaSROs(List<MessageMediaDTO> mediaSROs) {
        this.mediaSROs = mediaSROs;
    }

    public Contact getQuestionFrom() {
        return questionFrom;
    }

    public void setQuestionFrom(Contact questionFrom) {
        this.questionFrom = questionFrom;
    }

    public Contact getQuestionTo() {
        return questionTo;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public int getAgreeCount() {
        return agreeCount;
    }

    public void setAgreeCount(int agreeCount) {
        this.agreeCount = agreeCount;
    }

    /**
     * Sets messageReadState, which is declared further down among the methods.
     */
    public void setMessageReadState(int messageReadState) {
        this.messageReadState = messageReadState;
    }

    public int getMessageSendState() {
        return messageSendState;
    }

    public void setMessageSendState(int messageSendState) {
        this.messageSendState = messageSendState;
    }

    private int messageReadState;

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public void setFromContactUid(String fromContactUid) {
        this.fromContactUid = fromContactUid;
    }

    public String getToContactUid() {
        return toContactUid;
    }

    public void setToContactUid(String toContactUid) {
        this.toContactUid = toContactUid;
    }

    public String getTopicsForDisplay() {
        return topicsForDisplay;
    }

    public int getAudioPlayedState() {
        return audioPlayedState;
    }

    public void setAudioPlayedState(int audioPlayedState) {
        this.audioPlayedState = audioPlayedState;
    }

    public Bitmap getImageData() {
        return imageData;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public String getMessageSid() {
        return messageSid;
    }

    public void setMessageSid(String messageSid) {
        this.messageSid = messageSid;
    }

    public boolean isAgreed() {
        return isAgreed;
    }

    public void setIsAgreed(boolean isAgreed) {
        this.isAgreed = isAgreed;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Needed by the JSON mapper, which creates an empty Message and then fills it field by field.
     */
    public Message() {

    }

    /**
     * Builds a Message from the row the cursor is currently on. Every step sits in one try, so the
     * first exception, for example from a column this query lacks, stops all later assignments and
     * is only printed, leaving a partly filled Message.
     */
    public Message(Cursor c) {

        try {
            setCode(c.getString(c.getColumnIndex("message_code")));
            setBody(c.getString(c.getColumnIndex("message_data")));
            setMessageType(c.getString(c.getColumnIndex("message_send_type")));
            setCreated(c.getLong(c.getColumnIndex("message_send_date")));
            setMessageReadState(c.getInt(c.getColumnIndex("message_read_state")));
            setMessageSendState(c.getInt(c.getColumnIndex("message_send_state")));
            setMediaPath(c.getString(c.getColumnIndex("message_media_path")));
            setDataType(c.getString(c.getColumnIndex("message_data_type")));
            // Each message read from the database starts with this fixed audio state, whatever the
            // row holds.
            setAudioPlayedState(140);
            setFromType(c.getString(c.getColumnIndex("contact_type")));
            // Note that fromType is read from the contact_type column, and fromPUID below and
            // fromContactUid further down both come from from_contact_uid.
            setThanksCount(c.getInt(c.getColumnIndex("thanks_count")));
            setValderixReply(c.getString(c.getColumnIndex("valderix_reply")));
            setFromPUID(c.getString(c.getColumnIndex("from_contact_uid")));
            setToPUID(c.getString(c.getColumnIndex("to_contact_uid")));
            // Only a stored value of exactly 1 counts as thanked; 0, 2 or any other value gives
            // false.
            setAlreadyThanked(c.getInt(c.getColumnIndex("already_thanked")) == 1 ? true : false);

            int alreadyAnsweredDbValue = c.getInt(c.getColumnIndex("message_already_answered"));

            // Only 0 means not answered: -1 gives true through this branch, and any other non-zero
            // value, such as 5, gives true through the else branch.
            if(alreadyAnsweredDbValue == -1) {
                setAlreadyAnswered(true);
            }else {
                setAlreadyAnswered(alreadyAnsweredDbValue == 0 ? false : true);
            }

            setFromContactUid(c.getString(c.getColumnIndex("from_contact_uid")));

            // getColumnIndex returns -1 when the query did not select the column, so these
            // optional columns are read only when present; otherwise type and read keep their
            // defaults of null and false.
            if(c.getColumnIndex("message_content_type") != -1) {
                setType(c.getString(c.getColumnIndex("message_content_type")));
            }
            if (c.getColumnIndex("is_message_read") != -1) {
                // As with already_thanked, only exactly 1 marks the message read.
                setRead(c.getInt(c.getColumnIndex("is_message_read")) == 1);
            }

            // A media_path column means the query joined a media row, so that row's media details
            // are attached.
            if(c.getColumnIndex("media_path") > -1){
                addMediaToMessage(c);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a one-item media list from the joined columns, replacing any list already set. It
     * also overwrites mediaPath, which was first taken from message_media_path. The columns type,
     * mime_type, media_source and duration are read without a presence check, so if one is missing
     * the exception reaches the constructor's catch.
     */
    private void addMediaToMessage(Cursor c) {
        final String mediaPath = c.getString(c.getColumnIndex("media_path"));
        final String mediaType = c.getString(c.getColumnIndex("type"));
        final String mimeType = c.getString(c.getColumnIndex("mime_type"));
        final String source = c.getString(c.getColumnIndex("media_source"));
        final int duration = c.getInt(c.getColumnIndex("duration"));

        List<MessageMediaDTO> mediaSROs = new ArrayList<MessageMediaDTO>();
        final MessageMediaDTO messageMediaDTO = new MessageMediaDTO();
        messageMediaDTO.setMediaPath(mediaPath);
        messageMediaDTO.setSource(source);
        messageMediaDTO.setMediaType(mediaType);
        messageMediaDTO.setMimeType(mimeType);
        messageMediaDTO.setDuration(duration);

        mediaSROs.add(messageMediaDTO);
        setMediaPath(mediaPath);
        setMediaSROs(mediaSROs);
    }
}
