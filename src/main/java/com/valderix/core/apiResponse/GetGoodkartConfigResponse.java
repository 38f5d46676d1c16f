/*
 * Models the GetGoodkartConfig response: category details, a data object, and lists of ecom and
 * swan configuration entries, added to the fields inherited from BaseResponseModel. The
 * @JsonObject and @JsonField annotations tie each class and field to a matching $$JsonObjectMapper
 * class, which reads and writes these public fields directly. The key named in each annotation has
 * to match the key that mapper compares. Only the category tree (details, categories and
 * subcategories) implements Parcelable; the other nested classes do not. Each Parcelable class
 * writes and reads its fields in one fixed order.
 */
package com.valderix.core.apiResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class GetGoodkartConfigResponse extends BaseResponseModel{

    /**
     * Null when the key is missing or its value is not an object.
     */
    @JsonField(name = "categoryDetails")
    public CategoryDetailsBean categoryDetails;
    @JsonField(name = "data")
    public DataBean data;
    /**
     * Null when the key is missing or its value is not an array; the list may hold null entries
     * where elements were not objects.
     */
    @JsonField(name = "ecomConfig")
    public List<EcomConfigBean> ecomConfig;
    @JsonField(name = "swanConfiguration")
    public List<SwanConfigurationBean> swanConfiguration;

    @JsonObject
    public static class CategoryDetailsBean implements Parcelable {
        @JsonField(name = "type")
        public String type;
        @JsonField(name = "name")
        public String name;
        @JsonField(name = "categories")
        public List<CategoriesBean> categories;

        /**
         * The read order must match writeToParcel below (type, name, categories); changing one
         * side alone shifts every later field.
         */
        protected CategoryDetailsBean(Parcel in) {
            type = in.readString();
            name = in.readString();
            // createTypedArrayList rebuilds each element through CategoriesBean.CREATOR, and
            // returns null when a null list was written.
            categories = in.createTypedArrayList(CategoriesBean.CREATOR);
        }

        /**
         * The JSON mapper creates instances through this no-argument constructor before filling
         * the fields.
         */
        public CategoryDetailsBean() {
        }

        /**
         * Android uses the static CREATOR to rebuild single instances and arrays of them from a
         * Parcel.
         */
        public static final Creator<CategoryDetailsBean> CREATOR = new Creator<CategoryDetailsBean>() {
            @Override
            public CategoryDetailsBean createFromParcel(Parcel in) {
                return new CategoryDetailsBean(in);
            }

            @Override
            public CategoryDetailsBean[] newArray(int size) {
                return new CategoryDetailsBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero means the parceled contents carry no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeString(name);
            // writeTypedList calls each category's writeToParcel, so the nested ordering rules
            // apply at every level.
            dest.writeTypedList(categories);
        }

        @JsonObject
        public static class CategoriesBean implements Parcelable{
            @JsonField(name = "categoryCode")
            public String categoryCode;
            @JsonField(name = "name")
            public String name;
            @JsonField(name = "iconPath")
            public String iconPath;
            @JsonField(name = "categoryUrl")
            public String categoryUrl;
            @JsonField(name = "subCategories")
            public List<SubCategoriesBean> subCategories;
            @JsonField(name = "keywordIds")
            public List<Integer> keywordIds;

            public CategoriesBean() {
            }

            /**
             * The order must mirror writeToParcel: categoryCode, name, iconPath, categoryUrl,
             * subCategories, then keywordIds.
             */
            protected CategoriesBean(Parcel in) {
                categoryCode = in.readString();
                name = in.readString();
                iconPath = in.readString();
                categoryUrl = in.readString();
                subCategories = in.createTypedArrayList(SubCategoriesBean.CREATOR);
                // readArrayList loads elements with the Integer class loader, matching writeList
                // below, and gives null when a null list was written.
                keywordIds = in.readArrayList(Integer.class.getClassLoader());
            }

            public static final Creator<CategoriesBean> CREATOR = new Creator<CategoriesBean>() {
                @Override
                public CategoriesBean createFromParcel(Parcel in) {
                    return new CategoriesBean(in);
                }

                @Override
                public CategoriesBean[] newArray(int size) {
                    return new CategoriesBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(categoryCode);
                dest.writeString(name);
                dest.writeString(iconPath);
                dest.writeString(categoryUrl);
                dest.writeTypedList(subCategories);
                // writeList stores each Integer as a tagged value, whereas subCategories above
                // depends on the element type's CREATOR when read back.
                dest.writeList(keywordIds);
            }
        }

        @JsonObject
        public static class SubCategoriesBean implements Parcelable {
            @JsonField(name = "displayName")
            public String displayName;
            @JsonField(name = "subCategoryUrl")
            public String subCategoryUrl;
            /**
             * Spelled with a capital W, unlike keywordIds in CategoriesBean; this annotation and
             * its mapper must use the same spelling.
             */
            @JsonField(name = "keyWordIds")
            public List<Integer> keyWordIds;

            public SubCategoriesBean() {
            }

            /**
             * Reads displayName, subCategoryUrl, then keyWordIds, matching the write order.
             */
            protected SubCategoriesBean(Parcel in) {
                displayName = in.readString();
                subCategoryUrl = in.readString();
                keyWordIds = in.readArrayList(Integer.class.getClassLoader());
            }

            public static final Creator<SubCategoriesBean> CREATOR = new Creator<SubCategoriesBean>() {
                @Override
                public SubCategoriesBean createFromParcel(Parcel in) {
                    return new SubCategoriesBean(in);
                }

                @Override
                public SubCategoriesBean[] newArray(int size) {
                    return new SubCategoriesBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(displayName);
                dest.writeString(subCategoryUrl);
                dest.writeList(keyWordIds);
            }
        }
    }

    /**
     * Has no fields, so all content under "data" is dropped on parse.
     */
    @JsonObject
    public static class DataBean {
    }

    @JsonObject
    public static class EcomConfigBean {
        @JsonField(name = "code")
        public String code;
        @JsonField(name = "hUrl")
        public String hUrl;
        /**
         * Held as a single string, not as a list.
         */
        @JsonField(name = "kIds")
        public String kIds;
        @JsonField(name = "theme")
        public String theme;
    }

    @JsonObject
    public static class SwanConfigurationBean {
        @JsonField(name = "pageType")
        public String pageType;
        @JsonField(name = "posNums")
        public String posNums;
        @JsonField(name = "posType")
        public String posType;
        /**
         * Declared as Object so that any JSON value can be stored here; its runtime type depends
         * on the JSON that was read.
         */
        @JsonField(name = "swanFilterConfig")
        public Object swanFilterConfig;
    }
}
