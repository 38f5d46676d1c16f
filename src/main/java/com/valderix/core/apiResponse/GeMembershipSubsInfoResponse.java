/*
 * Defines the membership subscription info response model and its nested beans, annotated for
 * LoganSquare, which maps each JsonField to the JSON key named in the annotation. The top-level
 * class extends BaseResponseModel and holds two flags, several strings, two promo code lists, a
 * data and an info section, and an untyped sid value. InfoBean groups header content, benefits,
 * FAQs, options and testimonials. OptionsBean and Testimonial also implement Parcelable so they
 * can be carried in Android Parcels. InfoBean and Testimonial guard their private fields with
 * setters that refuse null, and Testimonial clamps rating into the range 1 to 5.
 */
package com.valderix.core.apiResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class GeMembershipSubsInfoResponse extends BaseResponseModel {

    /**
     * Both promo lists reuse InfoBean.PromoCode, and either may be null when the JSON value was
     * missing or not an array.
     */
    @JsonField(name = "consultPromos")
    public ArrayList<InfoBean.PromoCode> consultPromos;
    @JsonField(name = "data")
    public DataBean data;
    @JsonField(name = "info")
    public InfoBean info;
    @JsonField(name = "labPromos")
    public ArrayList<InfoBean.PromoCode> labPromos;
    @JsonField(name = "ordersPlaced")
    public String ordersPlaced;
    @JsonField(name = "paMessage")
    public String paMessage;
    @JsonField(name = "packageName")
    public String packageName;
    /**
     * The JSON key is "pa" while the field is partiallyActivated; the mapper matches the
     * annotation name, not the field name.
     */
    @JsonField(name = "pa")
    public boolean partiallyActivated;
    @JsonField(name = "planPurchased")
    public boolean planPurchased;
    @JsonField(name = "productPackageCode")
    public String productPackageCode;
    /**
     * Declared as Object so that any JSON shape can be held; the mapper reads it with
     * LoganSquare's general Object mapper.
     */
    @JsonField(name = "sid")
    public Object sidX;
    @JsonField(name = "totalLcEarned")
    public String totalLcEarned;
    @JsonField(name = "totalSavings")
    public String totalSavings;

    /**
     * Has no fields, so its JSON content is accepted and thrown away.
     */
    @JsonObject
    public static class DataBean {
    }

    @JsonObject
    public static class InfoBean {
        @JsonField(name = "benefits")
        public BenefitsBeanX benefits;
        @JsonField(name = "extraBenefits")
        public ArrayList<BenefitsBeanX> extraBenefits;
        @JsonField(name = "faqs")
        public List<FaqsBean> faqs;
        @JsonField(name = "headerContent")
        public List<HeaderContentBean> headerContent;
        @JsonField(name = "logoUrl")
        public String logoUrl;
        @JsonField(name = "optionTitle")
        public String optionTitle;
        @JsonField(name = "options")
        public List<OptionsBean> options;
        /**
         * Starts as an empty list and is only ever replaced with a non-null list through
         * setTestimonials, so getTestimonials never returns null.
         */
        @JsonField(name = "testimonials")
        private List<Testimonial> testimonials = new ArrayList<>();
        @JsonField(name = "title")
        public String title;

        public List<Testimonial> getTestimonials() {
            return testimonials;
        }

        /**
         * A null argument is ignored and the current list stays. A non-null list is stored as
         * given, without copying, so later changes to that list show through the bean.
         */
        public void setTestimonials(List<Testimonial> testimonials) {
            if (testimonials == null) {
                return;
            }
            this.testimonials = testimonials;
        }

        /**
         * Used both as InfoBean.benefits and as each entry of extraBenefits.
         */
        @JsonObject
        public static class BenefitsBeanX {
            @JsonField(name = "benefits")
            public List<BenefitsBean> benefits;
            @JsonField(name = "text")
            public String text;
            @JsonField(name = "title")
            public String title;

            @JsonObject
            public static class BenefitsBean {
                @JsonField(name = "cta")
                public CtaBean cta;
                @JsonField(name = "icon")
                public String icon;
                @JsonField(name = "text")
                public String text;
                @JsonField(name = "title")
                public String title;

                @JsonObject
                public static class CtaBean {
                    @JsonField(name = "ctaText")
                    public String ctaText;
                    @JsonField(name = "dUrl")
                    public String dUrl;
                    @JsonField(name = "rUrl")
                    public String rUrl;
                }
            }
        }

        @JsonObject
        public static class FaqsBean {
            @JsonField(name = "icon")
            public String icon;
            @JsonField(name = "text")
            public String text;
            @JsonField(name = "title")
            public String title;
        }

        @JsonObject
        public static class HeaderContentBean {
            @JsonField(name = "icon")
            public String icon;
            @JsonField(name = "text")
            public String text;
            @JsonField(name = "title")
            public String title;
        }

        @JsonObject
        public static class OptionsBean implements Parcelable {
            @JsonField(name = "type")
            public String type;

            @JsonField(name = "membershipType")
            public String membershipType;

            @JsonField(name = "membershipSubType")
            public String membershipSubType;

            @JsonField(name = "title")
            public String title;

            @JsonField(name = "bonus")
            public String bonus;

            @JsonField(name = "goldBonus")
            public String goldBonus;

            @JsonField(name = "bonusDesc")
            public String bonusDesc;

            @JsonField(name = "goldBonusDesc")
            public String goldBonusDesc;

            @JsonField(name = "subDesc")
            public String subDesc;

            @JsonField(name = "price")
            public String price;

            @JsonField(name = "mrp")
            public String mrp;

            @JsonField(name = "buyUrl")
            public String buyUrl;

            @JsonField(name = "bestPrice")
            public String bestPrice;

            @JsonField(name = "productPackageCode")
            public String productPackageCode;

            /**
             * The JsonIgnore fields are never read from or written to JSON, so after parsing they
             * keep their Java defaults (false, null, 0) and hold only values assigned in Java.
             */
            @JsonIgnore
            public boolean isSelected;

            @JsonIgnore
            public String referralCode;

            @JsonIgnore
            public int referralAmount;

            /**
             * Boolean rather than boolean, so a JSON null or a missing key can be told apart from
             * false.
             */
            @JsonField(name = "referralApplicable")
            public Boolean referralApplicable;

            @JsonIgnore
            public String referralBonus;

            @JsonIgnore
            public String referralHeading;

            public OptionsBean() {
            }

            /**
             * Reads values in exactly the order writeToParcel writes them. type, the referral
             * fields and referralApplicable are not in the parcel, so a copy rebuilt here has them
             * null or 0. Changing the order in one method without the other shifts every later
             * value.
             */
            protected OptionsBean(Parcel in) {
                membershipType = in.readString();
                membershipSubType = in.readString();
                title = in.readString();
                bonus = in.readString();
                goldBonus = in.readString();
                bonusDesc = in.readString();
                goldBonusDesc = in.readString();
                subDesc = in.readString();
                price = in.readString();
                mrp = in.readString();
                buyUrl = in.readString();
                bestPrice = in.readString();
                productPackageCode = in.readString();
                // isSelected travels as a single byte, 1 for true and 0 for false, and any nonzero
                // byte reads back as true.
                isSelected = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(membershipType);
                dest.writeString(membershipSubType);
                dest.writeString(title);
                dest.writeString(bonus);
                dest.writeString(goldBonus);
                dest.writeString(bonusDesc);
                dest.writeString(goldBonusDesc);
                dest.writeString(subDesc);
                dest.writeString(price);
                dest.writeString(mrp);
                dest.writeString(buyUrl);
                dest.writeString(bestPrice);
                dest.writeString(productPackageCode);
                dest.writeByte((byte) (isSelected ? 1 : 0));
            }

            /**
             * 0 means the parcel carries no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android uses CREATOR to rebuild OptionsBean objects and arrays from a Parcel, and it
             * delegates to the protected Parcel constructor.
             */
            public static final Creator<OptionsBean> CREATOR = new Creator<OptionsBean>() {
                @Override
                public OptionsBean createFromParcel(Parcel in) {
                    return new OptionsBean(in);
                }

                @Override
                public OptionsBean[] newArray(int size) {
                    return new OptionsBean[size];
                }
            };
        }

        @JsonObject
        public static class PromoCode {
            @JsonField(name = "available")
            public boolean available;
            @JsonField(name = "count")
            public String count;
            @JsonField(name = "promoCode")
            public String promoCode;
        }

        @JsonObject
        public static class Testimonial implements Parcelable {
            /**
             * name and city default to the empty string and rating to 1, and the setters never
             * replace them with null or an out-of-range number.
             */
            @JsonField(name = "name")
            private String name = "";

            @JsonField(name = "city")
            private String city = "";

            @JsonField(name = "rating")
            private int rating = 1;

            @JsonField(name = "review")
            private String review;

            public Testimonial() {
            }

            /**
             * Assigns the fields directly rather than through the setters, so values read here are
             * not checked for null or clamped. The order has to match writeToParcel.
             */
            protected Testimonial(Parcel in) {
                name = in.readString();
                city = in.readString();
                rating = in.readInt();
                review = in.readString();
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                if (name == null) {
                    return;
                }
                this.name = name;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                if (city == null) {
                    return;
                }
                this.city = city;
            }

            public int getRating() {
                return rating;
            }

            /**
             * Clamps rating into 1..5: 0 becomes 1, 3 stays 3 and 8 becomes 5.
             */
            public void setRating(int rating) {
                if (rating < 1) {
                    rating = 1;
                }
                if (rating > 5) {
                    rating = 5;
                }
                this.rating = rating;
            }

            public String getReview() {
                return review;
            }

            /**
             * Because null is ignored, review starts as null and can become non-null, but this
             * setter never turns it back to null.
             */
            public void setReview(String review) {
                if (review == null) {
                    return;
                }
                this.review = review;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(city);
                dest.writeInt(rating);
                dest.writeString(review);
            }

            /**
             * CREATOR rebuilds Testimonial values and arrays from a Parcel through the protected
             * Parcel constructor.
             */
            public static final Creator<Testimonial> CREATOR = new Creator<Testimonial>() {
                @Override
                public Testimonial createFromParcel(Parcel in) {
                    return new Testimonial(in);
                }

                @Override
                public Testimonial[] newArray(int size) {
                    return new Testimonial[size];
                }
            };
        }
    }
}
