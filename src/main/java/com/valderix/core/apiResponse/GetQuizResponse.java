/*
 * Declares the shape of a quiz response as plain public fields, each tied by a LoganSquare
 * annotation to the JSON key named in it. Nested static classes describe the sub-objects: a user
 * profile block, the quiz with its media, questions, options, call-to-action entries and meta
 * entries, and a separate response block with its own ctas and pixel strings. Fields typed Object
 * accept a JSON value of any kind. Primitive fields cannot hold null, so in the mapper shown for
 * this class a missing or null key leaves false or 0.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * Served by GetQuizResponse$$JsonObjectMapper. Keys not declared here are handed to the
 * BaseResponseModel mapper, so the inherited fields are filled from the same JSON object.
 */
@JsonObject
public class GetQuizResponse extends BaseResponseModel {

    /**
     * Read with getValueAsBoolean, so both a JSON null and a missing key leave false. serialize
     * always writes this key back.
     */
    @JsonField(name = "autoRedirect")
    public boolean autoRedirect;
    /**
     * Its mapper keeps no content, so an object yields an empty DataBean and any other value
     * yields null.
     */
    @JsonField(name = "data")
    public DataBean data;
    @JsonField(name = "phxMinUserProfileSRO")
    public PhxMinUserProfileSROBean phxMinUserProfileSRO;
    /**
     * Stays null when the key is missing or null, or when it holds an object or array.
     */
    @JsonField(name = "quizAttemptCode")
    public String quizAttemptCode;
    @JsonField(name = "quizDTO")
    public QuizDTOBean quizDTO;
    /**
     * Typed as Object rather than String, so any JSON value is accepted. Compare
     * CtasBean.redirectUrl, which is a String.
     */
    @JsonField(name = "redirectUrl")
    public Object redirectUrl;
    /**
     * Separate from SwanResponseBean.showResultText. The two are filled from different keys at
     * different nesting levels.
     */
    @JsonField(name = "showResultText")
    public boolean showResultText;
    @JsonField(name = "swanResponse")
    public SwanResponseBean swanResponse;

    /**
     * Declares no fields, so any keys inside data are dropped on read, and the bean serializes as
     * an empty object.
     */
    @JsonObject
    public static class DataBean {
    }

    /**
     * Keys are matched to fields by the name string in each annotation. Renaming a Java field
     * therefore keeps reading the same key, but editing a name string changes which key is read.
     */
    @JsonObject
    public static class PhxMinUserProfileSROBean {

        @JsonField(name = "userProfileId")
        public int userProfileId;
        @JsonField(name = "baAllowed")
        public boolean baAllowed;
        @JsonField(name = "distanceFromUser")
        public Object distanceFromUser;
        @JsonField(name = "namePrefix")
        public String namePrefix;
        @JsonField(name = "doctorName")
        public String doctorName;
        @JsonField(name = "specialityId")
        public Object specialityId;
        @JsonField(name = "degrees")
        public String degrees;
        @JsonField(name = "cashback")
        public Object cashback;
        @JsonField(name = "nameInitials")
        public String nameInitials;
        @JsonField(name = "username")
        public String username;
        @JsonField(name = "cs")
        public Object cs;
        @JsonField(name = "isCallAllowed")
        public Object isCallAllowed;
        /**
         * An int holds whole numbers only and defaults to 0. A missing key is indistinguishable
         * from an explicit 0.
         */
        @JsonField(name = "onlineConsultationFee")
        public int onlineConsultationFee;
        @JsonField(name = "audioVideoDuration")
        public int audioVideoDuration;
        @JsonField(name = "doctorId")
        public int doctorId;
        @JsonField(name = "personUid")
        public String personUid;
        @JsonField(name = "preSlugUrl")
        public String preSlugUrl;
        @JsonField(name = "clinicCount")
        public Object clinicCount;
        @JsonField(name = "profilePicPath")
        public String profilePicPath;
        @JsonField(name = "userRatings")
        public Object userRatings;
        @JsonField(name = "cRange")
        public String cRange;
        @JsonField(name = "clinicName")
        public String clinicName;
        @JsonField(name = "experience")
        public int experience;
        @JsonField(name = "killSwitch")
        public boolean killSwitch;
        @JsonField(name = "speciality")
        public String speciality;
        @JsonField(name = "searchedKeyword")
        public Object searchedKeyword;
        @JsonField(name = "clinicSlug")
        public Object clinicSlug;
        @JsonField(name = "listingType")
        public Object listingType;
        @JsonField(name = "peopleHelped")
        public int peopleHelped;
        @JsonField(name = "dollarOnlineConsultationFee")
        public int dollarOnlineConsultationFee;
        @JsonField(name = "line1")
        public String line1;
        @JsonField(name = "prescriptionPadLogo")
        public Object prescriptionPadLogo;
        @JsonField(name = "locality")
        public String locality;
        @JsonField(name = "icEnabled")
        public boolean icEnabled;
        @JsonField(name = "textEnabled")
        public boolean textEnabled;
        @JsonField(name = "ctaText")
        public Object ctaText;
        @JsonField(name = "online")
        public boolean online;
        @JsonField(name = "videoEnabled")
        public boolean videoEnabled;
        @JsonField(name = "paidType")
        public Object paidType;
        @JsonField(name = "availableToday")
        public boolean availableToday;
        @JsonField(name = "userPopularityScore")
        public Object userPopularityScore;
        @JsonField(name = "aAndH")
        public String aAndH;
        @JsonField(name = "packageCount")
        public int packageCount;
        @JsonField(name = "prepaidEnabled")
        public boolean prepaidEnabled;
        @JsonField(name = "city")
        public String city;
        @JsonField(name = "patientRecoCount")
        public int patientRecoCount;
        @JsonField(name = "audioEnabled")
        public boolean audioEnabled;
        @JsonField(name = "services")
        public Object services;
        @JsonField(name = "consultAllowed")
        public boolean consultAllowed;
        @JsonField(name = "currencyType")
        public String currencyType;
    }

    /**
     * Holds the quiz itself. The question, media, CTA and meta lists have typed element beans,
     * while quizAssessmentDTOs stays an untyped Object.
     */
    @JsonObject
    public static class QuizDTOBean {

        @JsonField(name = "quizAssessmentDTOs")
        public Object quizAssessmentDTOs;
        @JsonField(name = "contentId")
        public int contentId;
        @JsonField(name = "showOnHF")
        public boolean showOnHF;
        /**
         * Each array element is read into a QuizMediasBean. The list stays null, not empty, when
         * the key is missing.
         */
        @JsonField(name = "quizMedias")
        public List<QuizMediasBean> quizMedias;
        @JsonField(name = "showOnPPV")
        public boolean showOnPPV;
        @JsonField(name = "resultText")
        public String resultText;
        @JsonField(name = "description")
        public String description;
        @JsonField(name = "endCtaText")
        public Object endCtaText;
        @JsonField(name = "title")
        public String title;
        @JsonField(name = "completionRedirectUrl")
        public Object completionRedirectUrl;
        @JsonField(name = "refQuizCode")
        public String refQuizCode;
        @JsonField(name = "rank")
        public Object rank;
        @JsonField(name = "type")
        public String type;
        @JsonField(name = "code")
        public String code;
        @JsonField(name = "topicTitle")
        public String topicTitle;
        @JsonField(name = "topicUrl")
        public String topicUrl;
        /**
         * Questions in JSON array order; each one carries its own options and media.
         */
        @JsonField(name = "quizQuestions")
        public List<QuizQuestionsBean> quizQuestions;
        @JsonField(name = "pageUrl")
        public String pageUrl;
        @JsonField(name = "publicUrl")
        public String publicUrl;
        /**
         * A long, unlike the int fields here, so values beyond the int range still fit.
         */
        @JsonField(name = "publishTime")
        public long publishTime;
        @JsonField(name = "quizExpiryDate")
        public Object quizExpiryDate;
        @JsonField(name = "userDisabled")
        public boolean userDisabled;
        @JsonField(name = "quizCtaDTOs")
        public List<QuizCtaDTOsBean> quizCtaDTOs;
        @JsonField(name = "userName")
        public String userName;
        @JsonField(name = "renderType")
        public String renderType;
        @JsonField(name = "canonicalUrl")
        public Object canonicalUrl;
        /**
         * Elements are boxed Integer because a generic List cannot hold a primitive int.
         */
        @JsonField(name = "topicIds")
        public List<Integer> topicIds;
        @JsonField(name = "metaInfoDTOs")
        public List<MetaInfoDTOsBean> metaInfoDTOs;

        /**
         * Shares key names with QuestionMediasBean and OptionMediaBean, but the types differ. For
         * example, text and thumbnailUrl are String here and Object in the other two, so these
         * classes are not interchangeable.
         */
        @JsonObject
        public static class QuizMediasBean {

            @JsonField(name = "text")
            public String text;
            @JsonField(name = "duration")
            public Object duration;
            @JsonField(name = "mediaUrl")
            public String mediaUrl;
            @JsonField(name = "updated")
            public Object updated;
            @JsonField(name = "created")
            public Object created;
            @JsonField(name = "source")
            public String source;
            @JsonField(name = "mimeType")
            public String mimeType;
            @JsonField(name = "thumbnailUrl")
            public String thumbnailUrl;
            @JsonField(name = "type")
            public String type;
        }

        @JsonObject
        public static class QuizQuestionsBean {

            @JsonField(name = "tip")
            public String tip;
            @JsonField(name = "skipAllowed")
            public Object skipAllowed;
            @JsonField(name = "questionType")
            public String questionType;
            @JsonField(name = "title")
            public String title;
            /**
             * A list of plain integers, kept apart from the options list of OptionsBean entries.
             */
            @JsonField(name = "answerOptions")
            public List<Integer> answerOptions;
            @JsonField(name = "questionMedias")
            public List<QuestionMediasBean> questionMedias;
            @JsonField(name = "options")
            public List<OptionsBean> options;

            @JsonObject
            public static class QuestionMediasBean {

                @JsonField(name = "thumbnailUrl")
                public Object thumbnailUrl;
                @JsonField(name = "duration")
                public Object duration;
                @JsonField(name = "mediaUrl")
                public String mediaUrl;
                @JsonField(name = "updated")
                public Object updated;
                @JsonField(name = "created")
                public Object created;
                @JsonField(name = "source")
                public String source;
                @JsonField(name = "text")
                public Object text;
                @JsonField(name = "mimeType")
                public String mimeType;
                @JsonField(name = "type")
                public String type;
            }

            /**
             * One answer choice. isAnswer is a primitive, so an option without that key reads as
             * false.
             */
            @JsonObject
            public static class OptionsBean {

                @JsonField(name = "isAnswer")
                public boolean isAnswer;
                @JsonField(name = "assessmentTypes")
                public String assessmentTypes;
                /**
                 * Defaults to 0 when absent, the same as an explicit 0.
                 */
                @JsonField(name = "index")
                public int index;
                @JsonField(name = "text")
                public String text;
                @JsonField(name = "optionMedia")
                public OptionMediaBean optionMedia;

                /**
                 * Every field except type is Object, so these media values have no fixed JSON
                 * type.
                 */
                @JsonObject
                public static class OptionMediaBean {

                    @JsonField(name = "duration")
                    public Object duration;
                    @JsonField(name = "updated")
                    public Object updated;
                    @JsonField(name = "created")
                    public Object created;
                    @JsonField(name = "source")
                    public Object source;
                    @JsonField(name = "text")
                    public Object text;
                    @JsonField(name = "thumbnailUrl")
                    public Object thumbnailUrl;
                    @JsonField(name = "mimeType")
                    public Object mimeType;
                    @JsonField(name = "mediaUrl")
                    public Object mediaUrl;
                    @JsonField(name = "type")
                    public String type;
                }
            }
        }

        /**
         * One entry of the quiz's meta list. enabled and id fall back to false and 0 when absent.
         */
        @JsonObject
        public static class MetaInfoDTOsBean {
            @JsonField(name = "enabled")
            public boolean enabled;
            @JsonField(name = "id")
            public int id;
            @JsonField(name = "keyword")
            public String keyword;
        }

        /**
         * Has only two string fields, so any other keys in a CTA entry are not stored on this
         * bean.
         */
        @JsonObject
        public static class QuizCtaDTOsBean {
            @JsonField(name = "ctaText")
            public String ctaText;
            @JsonField(name = "deepLink")
            public String deepLink;
        }
    }

    /**
     * Its autoRedirect and showResultText reuse names from the top level, but they are filled only
     * from keys inside this object.
     */
    @JsonObject
    public static class SwanResponseBean {

        @JsonField(name = "supportText")
        public Object supportText;
        @JsonField(name = "autoRedirect")
        public boolean autoRedirect;
        /**
         * A nested object with two string fields, read by its own mapper into a typed bean rather
         * than kept as a generic value.
         */
        @JsonField(name = "extPixels")
        public ExtPixelsBean extPixels;
        @JsonField(name = "impressionCode")
        public String impressionCode;
        @JsonField(name = "spb")
        public String spb;
        @JsonField(name = "sponsored")
        public boolean sponsored;
        @JsonField(name = "showResultText")
        public boolean showResultText;
        @JsonField(name = "healthStories")
        public Object healthStories;
        /**
         * Each array element becomes a CtasBean, in the order of the JSON array.
         */
        @JsonField(name = "ctas")
        public List<CtasBean> ctas;

        @JsonObject
        public static class ExtPixelsBean {

            @JsonField(name = "IMPR")
            public String IMPR;
            @JsonField(name = "CLKD")
            public String CLKD;
        }

        /**
         * All fields are strings, so any key missing from an entry leaves its field null.
         */
        @JsonObject
        public static class CtasBean {

            /**
             * Holds only a string, unlike the Object-typed redirectUrl at the top level.
             */
            @JsonField(name = "redirectUrl")
            public String redirectUrl;
            @JsonField(name = "url")
            public String url;
            @JsonField(name = "ctaText")
            public String ctaText;
            @JsonField(name = "type")
            public String type;
            @JsonField(name = "dUrl")
            public String dUrl;
            @JsonField(name = "eventType")
            public String eventType;
        }
    }
}
