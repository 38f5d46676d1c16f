/*
 * Mutable holder of public fields with default values, passed between callers as a single options
 * object: conversation and doctor details, source tags, package and consultation strings, and
 * several flags. It has no behaviour of its own.
 */
package com.valderix.core.object;

import com.valderix.im4a.object.MinDoctorProfileSRO;

public class AskQuestionExtraInfo {
    public AskQuestionExtraInfo() {}

    /**
     * Some string fields start as null and others as "", so callers may need to check for both.
     */
    public String conversationID = null;
    public String b2pLpcCode = null;
    public MinDoctorProfileSRO docProfileSRO;
    public String docUserName;

    public String source = "MA-SSD";
    public boolean isPrivate;
    public String questionType = "Basic";
    /**
     * Declared final but not static, so every instance carries its own copy of 3 and it is read
     * through an instance.
     */
    public final int MAX_ATTACHMENT_COUNT = 3;
    public String messageCode = "";
    public String promoCode = "";
    public String ctaCode = "";
    public String amCtaCode = "";
    public long instantExpiryTime = 0;
    public boolean ispublic = true;

    public String packageType = "";
    public String consultationType = "";
    public String packageCode = "";
    public String patientName = "";

    public String sourceForLocalytics = "MA-SSD";
    public boolean isSponsored = false;
    public boolean isOnline = false;
    public int medicinePref = 1;
    public boolean isFromOtherConsultFlow = false;
}
