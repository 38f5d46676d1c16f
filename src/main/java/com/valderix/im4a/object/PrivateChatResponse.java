/*
 * Extends BaseResponseModel with the state of one conversation: status, payment and pricing
 * strings, read-marking settings, feature flags and nested appointment and message objects, all
 * filled by LoganSquare through their JSON keys. Getters return the fields unchanged; nothing is
 * derived or checked here.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A private conversation's state: its code and status, payment, appointment, messages and which of
 * reply, audio, video and scheduling are allowed.
 */
@JsonObject
public class PrivateChatResponse extends BaseResponseModel {

    @JsonField(name = "cCode")
    public String cCode;

    @JsonField(name = "cStatus")
    public String cStatus;

    @JsonField(name = "cPaymentStatus")
    public String cPaymentStatus;

    @JsonField(name = "consultType")
    public String consultType;

    @JsonField(name = "packageType")
    public String packageType;

    @JsonField(name = "currencyType")
    public String currencyType;

    @JsonField(name = "payUrl")
    public String payUrl;

    @JsonField(name = "tag")
    public String tag;

    /**
     * Boxed so an absent or null charge stays null and is not written back, unlike the primitive
     * fields below.
     */
    @JsonField(name = "totalCharges")
    public Double totalCharges;

    /**
     * Primitive, so a missing value reads as 0 and is always serialized.
     */
    @JsonField(name = "mCntToMrkRd")
    public int mCntToMrkRd;

    @JsonField(name = "tIntrvlToMrkRead")
    public long tIntrvlToMrkRead;

    /**
     * Each flag reads false when its key is missing or null, and is true only when the reply sets
     * it.
     */
    @JsonField(name = "audioEnabled")
    public boolean audioEnabled;

    @JsonField(name = "videoEnabled")
    public boolean videoEnabled;

    @JsonField(name = "scheduleEnabled")
    public boolean scheduleEnabled;

    @JsonField(name = "replyAllowed")
    public boolean replyAllowed;

    /**
     * Null when the reply has no object under this key.
     */
    @JsonField(name = "cApptSRO")
    public CApptSRO cApptSRO;

    @JsonField(name = "messageDetails")
    public MessageDetails messageDetails;

    public String getCCode() {
        return cCode;
    }

    public String getCStatus() {
        return cStatus;
    }

    public String getCPaymentStatus() {
        return cPaymentStatus;
    }

    public String getConsultType() {
        return consultType;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getTag() {
        return tag;
    }

    public Double getTotalCharges() {
        return totalCharges;
    }

    public int getMCntToMrkRd() {
        return mCntToMrkRd;
    }

    public long getTIntrvlToMrkRead() {
        return tIntrvlToMrkRead;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public boolean isScheduleEnabled() {
        return scheduleEnabled;
    }

    public boolean isReplyAllowed() {
        return replyAllowed;
    }

    public CApptSRO getCApptSRO() {
        return cApptSRO;
    }

    public MessageDetails getMessageDetails() {
        return messageDetails;
    }

    /**
     * Has no fields, so it maps to an empty JSON object.
     */
    @JsonObject
    public static class Data {
    }
}
