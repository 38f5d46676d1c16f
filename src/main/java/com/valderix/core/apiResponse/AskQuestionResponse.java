/*
 * Reply to posting a question: the base response fields plus the posted question, its conversation
 * and package codes, a deep link, a payment url, an expiry in seconds and three consult-mode
 * flags.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.QuestionSRO;

/**
 * The question just posted and what follows: the conversation, its package, payment url, expiry and
 * the consult modes offered.
 */
@JsonObject
public class AskQuestionResponse extends BaseResponseModel {

    /**
     * The fields are public because the generated mapper assigns and reads them directly instead
     * of going through the getters.
     */
    @JsonField(name = "messageSRO")
    public QuestionSRO messageSRO;

    @JsonField(name = "conversationCode")
    public String conversationCode;

    @JsonField(name = "rfPatientHealthPackageCode")
    public String rfPatientHealthPackageCode;

    @JsonField(name = "deepLink")
    public String deepLink;

    @JsonField(name = "payUrl")
    public String payUrl;

    /**
     * Stays 0 when the key is absent, since the mapper assigns it only when the key is present.
     */
    @JsonField(name = "expiryDurSec")
    public long expiryDurSec;

    @JsonField(name = "audioEnabled")
    public boolean audioEnabled;

    @JsonField(name = "videoEnabled")
    public boolean videoEnabled;

    @JsonField(name = "scheduleEnabled")
    public boolean scheduleEnabled;

    public QuestionSRO getMessageSRO() {
        return messageSRO;
    }

    public String getConversationCode() {
        return conversationCode;
    }

    public String getRfPatientHealthPackageCode() {
        return rfPatientHealthPackageCode;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getPayUrl() {
        return payUrl;
    }

    /**
     * Only payUrl has a setter; the other fields change only through direct assignment.
     */
    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public long getExpiryDurSec() {
        return expiryDurSec;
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
}
