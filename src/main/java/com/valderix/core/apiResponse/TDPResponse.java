/*
 * Models the tip detail response as a LoganSquare JSON object whose annotated public fields map
 * one-to-one to JSON keys, each with a plain getter and setter. Two static nested types carry
 * structured parts. SwanResponse groups its own calls to action, health stories, an impression
 * code and a sponsored flag. UserDto describes a user with fees, ratings and a nested
 * ClinicLocation. Setters store the given reference and getters hand back that same one, so lists
 * are shared with callers, not copied.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.object.CTA;
import com.valderix.core.object.FeedMinSRO;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.object.TipDetailFeedSRO;
import com.valderix.core.object.search.HCorpus;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.ClPhotoSRO;

import java.util.ArrayList;
import java.util.List;

/**
 * The health tip detail page: the tip, its author, related stories and questions, keywords, ads and
 * the call to action at its foot.
 */
@JsonObject
public class TDPResponse extends BaseResponseModel {

    @JsonField(name = "tipDetailFeedSRO")
    public TipDetailFeedSRO tipDetailFeedSRO;

    /**
     * The JSON key is "userDTO" while the field is userDto. Renaming the field is harmless, but
     * the name in the annotation must match the incoming key exactly.
     */
    @JsonField(name = "userDTO")
    public TDPResponse.UserDto userDto;

    /**
     * Carries its own ctas and health story lists, separate from the top-level ctas and hsCards
     * fields of the same types.
     */
    @JsonField(name = "swanResponse")
    public TDPResponse.SwanResponse swanResponse;

    /**
     * Starts null on a new instance, so callers must handle null as well as an empty list.
     */
    @JsonField(name = "ctas")
    public List<CTA> ctas;

    @JsonField(name = "hsCards")
    public List<HealthFeed> hsCards;

    /**
     * Holds plain keyword strings. keywordsDTO keeps keywords as HCorpus objects in a separate
     * list, and nothing here keeps the two in step.
     */
    @JsonField(name = "keywords")
    public List<String> keywords;

    @JsonField(name = "keywordsDTO")
    public List<HCorpus> keywordsDTO;

    /**
     * relatedHT and relatedQnA share the type List of FeedMinSRO, so passing one where the other
     * is meant compiles without complaint.
     */
    @JsonField(name = "relatedHT")
    public List<FeedMinSRO> relatedHT;

    @JsonField(name = "relatedQnA")
    public List<FeedMinSRO> relatedQnA;

    /**
     * Same key and element type as the swanConfiguration field in PublicConversationResponse.
     */
    @JsonField(name = "swanConfiguration")
    public List<SwanConfiguration> swanConfiguration;

    /**
     * ctaText, deepLink and displayText are independent strings, and no defaults are set here, so
     * each stays null until filled.
     */
    @JsonField(name = "ctaText")
    public String ctaText;

    @JsonField(name = "deepLink")
    public String deepLink;

    @JsonField(name = "displayText")
    public String displayText;

    /**
     * Kept as a raw String; this class checks it against no set of allowed values.
     */
    @JsonField(name = "doctorCardType")
    public String doctorCardType;

    @JsonField(name = "shortUrl")
    public String shortUrl;

    /**
     * A primitive, so a new instance reads false and the getter never returns null for it, unlike
     * the object fields.
     */
    @JsonField(name = "showSurvey")
    public boolean showSurvey;

    public TipDetailFeedSRO getTipDetailFeedSRO() {
        return tipDetailFeedSRO;
    }

    /**
     * Like every setter here, stores the reference as given, including null, with no check or
     * copy.
     */
    public void setTipDetailFeedSRO(TipDetailFeedSRO tipDetailFeedSRO) {
        this.tipDetailFeedSRO = tipDetailFeedSRO;
    }

    public TDPResponse.UserDto getUserDto() {
        return userDto;
    }

    public void setUserDto(TDPResponse.UserDto userDto) {
        this.userDto = userDto;
    }

    public TDPResponse.SwanResponse getSwanResponse() {
        return swanResponse;
    }

    public void setSwanResponse(TDPResponse.SwanResponse swanResponse) {
        this.swanResponse = swanResponse;
    }

    public List<CTA> getCtas() {
        return ctas;
    }

    /**
     * The list passed in is kept, so later changes made by the caller show through getCtas.
     */
    public void setCtas(List<CTA> ctas) {
        this.ctas = ctas;
    }

    public List<HealthFeed> getHsCards() {
        return hsCards;
    }

    public void setHsCards(List<HealthFeed> hsCards) {
        this.hsCards = hsCards;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public List<HCorpus> getKeywordsDTO() {
        return keywordsDTO;
    }

    public void setKeywordsDTO(List<HCorpus> keywordsDTO) {
        this.keywordsDTO = keywordsDTO;
    }

    public List<FeedMinSRO> getRelatedHT() {
        return relatedHT;
    }

    public void setRelatedHT(List<FeedMinSRO> relatedHT) {
        this.relatedHT = relatedHT;
    }

    public List<FeedMinSRO> getRelatedQnA() {
        return relatedQnA;
    }

    public void setRelatedQnA(List<FeedMinSRO> relatedQnA) {
        this.relatedQnA = relatedQnA;
    }

    public List<SwanConfiguration> getSwanConfiguration() {
        return swanConfiguration;
    }

    public void setSwanConfiguration(List<SwanConfiguration> swanConfiguration) {
        this.swanConfiguration = swanConfiguration;
    }

    public String getCtaText() {
        return ctaText;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getDoctorCardType() {
        return doctorCardType;
    }

    public void setDoctorCardType(String doctorCardType) {
        this.doctorCardType = doctorCardType;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public boolean isShowSurvey() {
        return showSurvey;
    }

    public void setShowSurvey(boolean showSurvey) {
        this.showSurvey = showSurvey;
    }

    /**
     * Static, so it can be built with a plain no-argument constructor and needs no enclosing
     * TDPResponse.
     */
    @JsonObject
    public static class SwanResponse {

        @JsonField(name = "ctas")
        public List<CTA> ctas;

        @JsonField(name = "healthStories")
        public List<HealthFeed> healthStories;

        /**
         * Held as an opaque string; nothing in this class reads or formats it.
         */
        @JsonField(name = "impressionCode")
        public String impressionCode;

        @JsonField(name = "sponsored")
        public boolean sponsored;

        public List<CTA> getCtas() {
            return ctas;
        }

        public void setCtas(List<CTA> ctas) {
            this.ctas = ctas;
        }

        public List<HealthFeed> getHealthStories() {
            return healthStories;
        }

        public void setHealthStories(List<HealthFeed> healthStories) {
            this.healthStories = healthStories;
        }

        public String getImpressionCode() {
            return impressionCode;
        }

        public void setImpressionCode(String impressionCode) {
            this.impressionCode = impressionCode;
        }

        public boolean isSponsored() {
            return sponsored;
        }

        public void setSponsored(boolean sponsored) {
            this.sponsored = sponsored;
        }
    }

    /**
     * Static nested type mapped from the key "userDTO". Its fields read null, 0 or false until
     * filled.
     */
    @JsonObject
    public static class UserDto {

        @JsonField(name = "username")
        public String username;

        @JsonField(name = "name")
        public String name;

        @JsonField(name = "namePrefix")
        public String namePrefix;

        @JsonField(name = "nameInitials")
        public String nameInitials;

        @JsonField(name = "profilePicUrl")
        public String profilePicUrl;

        @JsonField(name = "specialityName")
        public String specialityName;

        @JsonField(name = "degrees")
        public String degrees;

        @JsonField(name = "currencyType")
        public String currencyType;

        /**
         * experience, the fee, the clinic count, the popularity score and the ratings are all
         * ints, so fractional values cannot be kept. A new instance reads 0 for each, which looks
         * the same as a real zero.
         */
        @JsonField(name = "experience")
        public int experience;

        /**
         * Stored as a bare number; the currency it is in lives in the separate currencyType
         * string.
         */
        @JsonField(name = "onlineConsultationFee")
        public int onlineConsultationFee;

        @JsonField(name = "othersClinicsCount")
        public int othersClinicsCount;

        @JsonField(name = "userPopularityScore")
        public int userPopularityScore;

        @JsonField(name = "userRatings")
        public int userRatings;

        @JsonField(name = "availableToday")
        public boolean availableToday;

        /**
         * Declared as ArrayList rather than List, so the setter accepts only an ArrayList, and
         * other List types must be copied into one first.
         */
        @JsonField(name = "clPhotoDTOs")
        public ArrayList<ClPhotoSRO> clPhotoDTOs;

        /**
         * A single location object rather than a list, and null until set.
         */
        @JsonField(name = "clinicLocation")
        public TDPResponse.UserDto.ClinicLocation clinicLocation;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNamePrefix() {
            return namePrefix;
        }

        public void setNamePrefix(String namePrefix) {
            this.namePrefix = namePrefix;
        }

        public String getNameInitials() {
            return nameInitials;
        }

        public void setNameInitials(String nameInitials) {
            this.nameInitials = nameInitials;
        }

        public String getProfilePicUrl() {
            return profilePicUrl;
        }

        public void setProfilePicUrl(String profilePicUrl) {
            this.profilePicUrl = profilePicUrl;
        }

        public String getSpecialityName() {
            return specialityName;
        }

        public void setSpecialityName(String specialityName) {
            this.specialityName = specialityName;
        }

        public String getDegrees() {
            return degrees;
        }

        public void setDegrees(String degrees) {
            this.degrees = degrees;
        }

        public String getCurrencyType() {
            return currencyType;
        }

        public void setCurrencyType(String currencyType) {
            this.currencyType = currencyType;
        }

        public int getExperience() {
            return experience;
        }

        public void setExperience(int experience) {
            this.experience = experience;
        }

        public int getOnlineConsultationFee() {
            return onlineConsultationFee;
        }

        public void setOnlineConsultationFee(int onlineConsultationFee) {
            this.onlineConsultationFee = onlineConsultationFee;
        }

        public int getOthersClinicsCount() {
            return othersClinicsCount;
        }

        public void setOthersClinicsCount(int othersClinicsCount) {
            this.othersClinicsCount = othersClinicsCount;
        }

        public int getUserPopularityScore() {
            return userPopularityScore;
        }

        public void setUserPopularityScore(int userPopularityScore) {
            this.userPopularityScore = userPopularityScore;
        }

        public int getUserRatings() {
            return userRatings;
        }

        public void setUserRatings(int userRatings) {
            this.userRatings = userRatings;
        }

        /**
         * Returns only the stored flag; nothing here compares it against a clock.
         */
        public boolean isAvailableToday() {
            return availableToday;
        }

        public void setAvailableToday(boolean availableToday) {
            this.availableToday = availableToday;
        }

        public ArrayList<ClPhotoSRO> getClPhotoDTOs() {
            return clPhotoDTOs;
        }

        public void setClPhotoDTOs(ArrayList<ClPhotoSRO> clPhotoDTOs) {
            this.clPhotoDTOs = clPhotoDTOs;
        }

        public TDPResponse.UserDto.ClinicLocation getClinicLocation() {
            return clinicLocation;
        }

        public void setClinicLocation(TDPResponse.UserDto.ClinicLocation clinicLocation) {
            this.clinicLocation = clinicLocation;
        }

        /**
         * Must stay static: its mapper creates it with new TDPResponse.UserDto.ClinicLocation(),
         * which would not compile for an inner class that needs an enclosing instance.
         */
        @JsonObject
        public static class ClinicLocation {

            @JsonField(name = "uclmCode")
            public String uclmCode;

            @JsonField(name = "name")
            public String name;

            @JsonField(name = "line1")
            public String line1;

            @JsonField(name = "cityName")
            public String cityName;

            /**
             * Filled by the mapper through Jackson's int coercion, and written out even when 0.
             */
            @JsonField(name = "consultationCharges")
            public int consultationCharges;

            /**
             * ClinicLocation has getters only, so its values are set by writing the public fields
             * directly, as its mapper does.
             */
            public String getUclmCode() {
                return uclmCode;
            }

            public String getName() {
                return name;
            }

            public String getLine1() {
                return line1;
            }

            public String getCityName() {
                return cityName;
            }

            public int getConsultationCharges() {
                return consultationCharges;
            }
        }
    }
}
