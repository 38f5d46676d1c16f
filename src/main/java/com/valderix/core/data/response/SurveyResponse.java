/*
 * Model tree for a survey payload. A SurveyResponse holds one survey and a list of surveys; each
 * Survey holds intro and ending entries and a list of questions; each Questions entry holds
 * options; and questions and options may carry additional info with a list of ctas. The
 * @JsonObject and @JsonField annotations tie each public field to the JSON name the matching
 * mapper classes read and write. Every level also implements Parcelable so a whole tree can pass
 * through a Parcel. Because a Parcel carries no field names, each constructor taking a Parcel must
 * read values in exactly the order writeToParcel writes them.
 */
package com.valderix.core.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class SurveyResponse extends BaseResponseModel implements Parcelable {

    /**
     * Read and written under the JSON key survey; a null value is left out when serializing.
     */
    @JsonField(name = "survey")
    public Survey survey;
    /**
     * Null when the JSON held null or a non-array value; empty when the JSON held an empty array.
     */
    @JsonField(name = "surveyList")
    public List<Survey> surveyList;

    public SurveyResponse() {
    }

    /**
     * Reads in the order writeToParcel writes: survey, then surveyList. readParcelable gives null
     * where null was written, and createTypedArrayList gives null for a list that was written as
     * null.
     */
    protected SurveyResponse(Parcel in) {
        this.survey = in.readParcelable(Survey.class.getClassLoader());
        this.surveyList = in.createTypedArrayList(Survey.CREATOR);
    }

    /**
     * Android finds this static field named CREATOR to rebuild instances from a Parcel and to size
     * arrays of them.
     */
    public static final Creator<SurveyResponse> CREATOR = new Creator<SurveyResponse>() {
        @Override
        public SurveyResponse createFromParcel(Parcel in) {
            return new SurveyResponse(in);
        }

        @Override
        public SurveyResponse[] newArray(int size) {
            return new SurveyResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name ahead of the Survey data, and readParcelable uses
        // it with the Survey class loader to rebuild the object.
        dest.writeParcelable(this.survey, flags);
        // writeTypedList stores no class names, so the reader has to supply Survey.CREATOR, as
        // createTypedArrayList does.
        dest.writeTypedList(this.surveyList);
    }

    @JsonObject
    public static class Survey implements Parcelable {
        @JsonField(name = "code")
        public String code;
        @JsonField(name = "surveyCode")
        public String surveyCode;
        @JsonField(name = "mediaPath")
        public String mediaPath;
        @JsonField(name = "bgColor")
        public String bgColor;
        @JsonField(name = "introInfo")
        public Questions introInfo;
        @JsonField(name = "endingInfo")
        public Questions endingInfo;
        /**
         * A primitive, so it is 0 rather than null when the JSON has no qno, and it is always
         * written both to JSON and to the Parcel.
         */
        @JsonField(name = "qno")
        public int qno;
        @JsonField(name = "questions")
        public List<Questions> questions;

        public Survey() {
        }

        /**
         * Order must match writeToParcel: code, surveyCode, mediaPath, bgColor, introInfo,
         * endingInfo, qno, questions.
         */
        protected Survey(Parcel in) {
            this.code = in.readString();
            this.surveyCode = in.readString();
            this.mediaPath = in.readString();
            this.bgColor = in.readString();
            this.introInfo = in.readParcelable(Questions.class.getClassLoader());
            this.endingInfo = in.readParcelable(Questions.class.getClassLoader());
            this.qno = in.readInt();
            // readList only appends to a list it is given, so the list is created first. A
            // questions list written as null comes back empty, not null.
            questions = new ArrayList<>();
            in.readList(this.questions, Questions.class.getClassLoader());
        }

        public static final Creator<Survey> CREATOR = new Creator<Survey>() {
            @Override
            public Survey createFromParcel(Parcel in) {
                return new Survey(in);
            }

            @Override
            public Survey[] newArray(int size) {
                return new Survey[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code);
            dest.writeString(this.surveyCode);
            dest.writeString(this.mediaPath);
            dest.writeString(this.bgColor);
            dest.writeParcelable(this.introInfo, flags);
            dest.writeParcelable(this.endingInfo, flags);
            dest.writeInt(this.qno);
            // writeList records each Questions element with its class name, which readList
            // rebuilds through the Questions class loader.
            dest.writeList(this.questions);
        }

        @JsonObject
        public static class Questions implements Parcelable {
            /**
             * Stored in the Parcel as a byte, last of all, and always written to JSON since a
             * primitive cannot be null.
             */
            @JsonField(name = "checkEligibility")
            public boolean checkEligibility;
            @JsonField(name = "title")
            public String title;
            @JsonField(name = "body")
            public String body;
            @JsonField(name = "bgColor")
            public String bgColor;
            @JsonField(name = "qcode")
            public String qcode;
            @JsonField(name = "options")
            public List<Options> options;
            @JsonField(name = "link")
            public String link;
            @JsonField(name = "type")
            public String type;
            @JsonField(name = "subTitle")
            public String subTitle;
            /**
             * Mapped to the JSON key additionalInfo; it uses the AdditionalInfoBean type nested
             * inside Options.
             */
            @JsonField(name = "additionalInfo")
            public Options.AdditionalInfoBean additionalInfoBean;

            public Questions() {
            }

            /**
             * Order must mirror writeToParcel: title, body, bgColor, qcode, options, link, type,
             * subTitle, additionalInfoBean, checkEligibility.
             */
            protected Questions(Parcel in) {
                this.title = in.readString();
                this.body = in.readString();
                this.bgColor = in.readString();
                this.qcode = in.readString();
                // readList appends into the fresh list, so an options list written as null comes
                // back as an empty list.
                this.options = new ArrayList<>();
                in.readList(this.options, Options.class.getClassLoader());
                this.link = in.readString();
                this.type = in.readString();
                this.subTitle = in.readString();
                this.additionalInfoBean = in.readParcelable(Options.AdditionalInfoBean.class.getClassLoader());
                // Any nonzero byte reads as true, and writeToParcel writes only 1 or 0.
                this.checkEligibility = in.readByte() != 0;
            }

            public static final Creator<Questions> CREATOR = new Creator<Questions>() {
                @Override
                public Questions createFromParcel(Parcel in) {
                    return new Questions(in);
                }

                @Override
                public Questions[] newArray(int size) {
                    return new Questions[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.title);
                dest.writeString(this.body);
                dest.writeString(this.bgColor);
                dest.writeString(this.qcode);
                dest.writeList(this.options);
                dest.writeString(this.link);
                dest.writeString(this.type);
                dest.writeString(this.subTitle);
                dest.writeParcelable(this.additionalInfoBean, flags);
                // Written as a single byte, 1 for true and 0 for false, because the constructor
                // reads it back with readByte.
                dest.writeByte(this.checkEligibility ? (byte) 1 : (byte) 0);
            }

            @JsonObject
            public static class Options implements Parcelable {
                @JsonField(name = "mediaPath")
                public String mediaPath;
                @JsonField(name = "text")
                public String text;
                @JsonField(name = "code")
                public String code;
                @JsonField(name = "additionalInfo")
                public AdditionalInfoBean additionalInfoBean;

                public Options() {
                }

                protected Options(Parcel in) {
                    this.mediaPath = in.readString();
                    this.text = in.readString();
                    this.code = in.readString();
                    // Order mediaPath, text, code, additionalInfoBean matches writeToParcel below.
                    this.additionalInfoBean = in.readParcelable(AdditionalInfoBean.class.getClassLoader());
                }

                public static final Creator<Options> CREATOR = new Creator<Options>() {
                    @Override
                    public Options createFromParcel(Parcel in) {
                        return new Options(in);
                    }

                    @Override
                    public Options[] newArray(int size) {
                        return new Options[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.mediaPath);
                    dest.writeString(this.text);
                    dest.writeString(this.code);
                    // writeParcelable records the class name ahead of the data, so a null bean is
                    // written as null and read back as null.
                    dest.writeParcelable(this.additionalInfoBean, flags);
                }

                @JsonObject
                public static class AdditionalInfoBean implements Parcelable {
                    /**
                     * Typed Object, so JSON parsing hands it to LoganSquare's mapper for Object
                     * rather than reading it as a string.
                     */
                    @JsonField(name = "url")
                    public Object url;
                    @JsonField(name = "text")
                    public String text;
                    @JsonField(name = "ctas")
                    public List<CtasBean> ctas;

                    /**
                     * Reads text and then ctas, the two values that writeToParcel writes, in the
                     * same order.
                     */
                    protected AdditionalInfoBean(Parcel in) {
                        this.text = in.readString();
                        // createTypedArrayList uses CtasBean.CREATOR because writeTypedList wrote
                        // no class names; a list written as null comes back null.
                        this.ctas = in.createTypedArrayList(CtasBean.CREATOR);
                    }

                    public AdditionalInfoBean() {
                    }

                    public static final Creator<AdditionalInfoBean> CREATOR = new Creator<AdditionalInfoBean>() {
                        @Override
                        public AdditionalInfoBean createFromParcel(Parcel in) {
                            return new AdditionalInfoBean(in);
                        }

                        @Override
                        public AdditionalInfoBean[] newArray(int size) {
                            return new AdditionalInfoBean[size];
                        }
                    };

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.text);
                        // Paired with createTypedArrayList in the constructor above, so changing
                        // one side requires the same change to the other.
                        dest.writeTypedList(this.ctas);
                    }

                    @JsonObject
                    public static class CtasBean implements Parcelable {
                        @JsonField(name = "ctaText")
                        public String ctaText;
                        @JsonField(name = "dUrl")
                        public String dUrl;
                        @JsonField(name = "wUrl")
                        public String wUrl;
                        @JsonField(name = "rUrl")
                        public String rUrl;

                        /**
                         * The Parcel order ctaText, dUrl, wUrl, rUrl differs from the key order
                         * the JSON mapper writes, which is fine because only this constructor and
                         * writeToParcel have to agree.
                         */
                        protected CtasBean(Parcel in) {
                            this.ctaText = in.readString();
                            this.dUrl = in.readString();
                            this.wUrl = in.readString();
                            this.rUrl = in.readString();
                        }

                        public CtasBean() {
                        }

                        public static final Creator<CtasBean> CREATOR = new Creator<CtasBean>() {
                            @Override
                            public CtasBean createFromParcel(Parcel in) {
                                return new CtasBean(in);
                            }

                            @Override
                            public CtasBean[] newArray(int size) {
                                return new CtasBean[size];
                            }
                        };

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            // Must stay in the same order as the Parcel constructor reads:
                            // ctaText, dUrl, wUrl, rUrl.
                            dest.writeString(this.ctaText);
                            dest.writeString(this.dUrl);
                            dest.writeString(this.wUrl);
                            dest.writeString(this.rUrl);
                        }
                    }
                }
            }
        }
    }
}
