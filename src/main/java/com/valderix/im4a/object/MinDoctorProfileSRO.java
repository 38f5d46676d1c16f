/*
 * Holds one doctor's listing profile and turns its fields into Android view text. Instances are
 * filled either by LoganSquare, which reads and writes each @JsonField-annotated field under its
 * name attribute through MinDoctorProfileSRO$$JsonObjectMapper, or by the JSONObject constructor,
 * which reads a subset of the same keys with org.json defaults. The static helpers take a view
 * plus raw values or a whole profile, build display text, and switch the view between VISIBLE and
 * GONE. Most of them treat an empty string and the literal text "null" alike as no value.
 */
package com.valderix.im4a.object;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.ImageGalleryActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@JsonObject
public class MinDoctorProfileSRO implements Serializable {
    @JsonField(name = "aAndH")
    private String aAndH;
    @JsonField(name = "audioEnabled")
    private boolean audioEnabled;
    @JsonField(name = "audioVideoDuration")
    private int audioVideoDuration;
    @JsonField(name = "availableToday")
    private boolean availableToday;
    @JsonField(name = "baAllowed")
    private boolean baAllowed;
    @JsonField(name = "cRange")
    private String cRange;
    @JsonField(name = "city")
    private String city;
    @JsonField(name = "clinicCount")
    private int clinicCount;
    @JsonField(name = "clinicName")
    private String clinicName;
    @JsonField(name = "clinicPopularityScore")
    private Double clinicPopularityScore;
    @JsonField(name = "clinicRatings")
    private int clinicRatings;
    @JsonField(name = "clinicSlug")
    private String clinicSlug;
    @JsonField(name = "cs")
    private String cs;
    @JsonField(name = "currencyType")
    private String currencyType;
    @JsonField(name = "degrees")
    private String degrees;
    @JsonField(name = "doctorId")
    private String doctorId;
    @JsonField(name = "doctorName")
    private String doctorName;
    @JsonField(name = "dollarOnlineConsultationFee")
    private int dollarOnlineConsultationFee;
    @JsonField(name = "experience")
    private int experience;
    @JsonField(name = "icEnabled")
    private boolean icEnabled;
    @JsonField(name = "isCallAllowed")
    private boolean isCallAllowed;
    /**
     * Bound to the JSON key "pcD", not to the field name. The mapper reads and writes it under
     * that same key, so the annotation, parseField and serialize must change together.
     */
    @JsonField(name = "pcD")
    private boolean isPristyn;
    @JsonField(name = "killSwitch")
    private boolean killSwitch;
    @JsonField(name = "line1")
    private String line1;
    /**
     * Starts as an empty string and keeps it when the JSON has no listingType key. The constructor
     * guards with has(), and the mapper never calls the setter for an absent key.
     */
    @JsonField(name = "listingType")
    private String listingType = "";
    @JsonField(name = "locality")
    private String locality;
    @JsonField(name = "nameInitials")
    private String nameInitials;
    @JsonField(name = "namePrefix")
    private String namePrefix;
    @JsonField(name = "online")
    private boolean online;
    @JsonField(name = "onlineConsultationFee")
    private String onlineConsultationFee;
    @JsonField(name = "packageCount")
    private int packageCount;
    @JsonField(name = "paidType")
    private String paidType;
    @JsonField(name = "patientRecoCount")
    private String patientRecoCount;
    @JsonField(name = "peopleHelped")
    private String peopleHelped;
    @JsonField(name = "personUid")
    private int personUid;
    @JsonField(name = "prepaidEnabled")
    private boolean prepaidEnabled;
    @JsonField(name = "prescriptionPadLogo")
    private String prescriptionPadLogo;
    @JsonField(name = "profilePicPath")
    private String profilePicPath;
    @JsonField(name = "searchedKeyword")
    private String searchedKeyword;
    @JsonField(name = "services")
    private String services;
    @JsonField(name = "speciality")
    private String speciality;
    @JsonField(name = "specialityId")
    private String specialityId;
    @JsonField(name = "textEnabled")
    private boolean textEnabled;
    @JsonField(name = "userPopularityScore")
    private int userPopularityScore;
    @JsonField(name = "userProfileId")
    private int userProfileId;
    @JsonField(name = "userRatings")
    private int userRatings;
    @JsonField(name = "username")
    private String username;
    /**
     * Starts empty so the JSONObject constructor can append to it directly. The mapper replaces it
     * with a new list, or with null when the key holds anything but an array.
     */
    @JsonField(name = "videoAvailabilities")
    private List<VideoAvailabilities> videoAvailabilities = new ArrayList<>();
    @JsonField(name = "videoEnabled")
    private boolean videoEnabled;
    private String nameForDisplay;
    /**
     * Starts empty. The constructor replaces it only when the JSON array has at least one element,
     * and the mapper can set it to null, as with videoAvailabilities.
     */
    @JsonField(name = "clPhotoSROs")
    private ArrayList<ClPhotoSRO> clPhotoSROs = new ArrayList<>();
    /**
     * Not annotated, so it is left out of JSON in both directions and changes only through
     * setUclmCode.
     */
    private String uclmCode;



    /**
     * Used by the mapper, which creates an empty instance and then fills it through the setters.
     * Fields whose keys are absent keep their initial values, such as the empty lists and the
     * empty listingType.
     */
    public MinDoctorProfileSRO() {

    }

    /**
     * Reads from an org.json object with lenient defaults: when a key is missing, optString gives
     * an empty string, and optInt and optBoolean give 0 and false. JSONException is thrown when
     * namePrefix is absent and when an element of either array is not an object, and it stops
     * construction.
     */
    public MinDoctorProfileSRO(JSONObject doctorObj) throws JSONException {
        setCurrencyType(doctorObj.optString("currencyType"));
        // The id is read as a number and stored as text, so a missing or non-numeric value becomes
        // "0".
        setDoctorId(String.valueOf(doctorObj.optInt("doctorId")));
        setDoctorName(doctorObj.optString("doctorName"));
        setUsername(doctorObj.optString("username"));

        // isNull is true both for a missing key and for JSON null, so in either case the field
        // stays null instead of receiving text.
        if (!doctorObj.isNull("profilePicPath")) {
            setProfilePicPath(doctorObj.optString("profilePicPath"));
        }


        if (!doctorObj.isNull("prescriptionPadLogo")) {
            setPrescriptionPadLogo(doctorObj.optString("prescriptionPadLogo"));
        }

        if (!doctorObj.isNull("line1")) {
            setLine1(doctorObj.optString("line1"));

        }

        // Counts default to 0 and the three channel flags to false when their keys are missing.
        setClinicCount(doctorObj.optInt("clinicCount"));

        setPackageCount(doctorObj.optInt("packageCount"));

        setVideoEnabled(doctorObj.optBoolean("videoEnabled"));

        setAudioEnabled(doctorObj.optBoolean("audioEnabled"));

        setTextEnabled(doctorObj.optBoolean("textEnabled"));

        setDegrees(doctorObj.optString("degrees"));

        setSpeciality(doctorObj.optString("speciality"));

        setNameInitials(doctorObj.optString("nameInitials"));

        setPatientRecoCount(doctorObj.optString("patientRecoCount"));

        setNameForDisplay(doctorObj.optString("nameInitials"));

        // Unlike the opt calls around it, getString throws JSONException when namePrefix is
        // missing.
        setNamePrefix(doctorObj.getString("namePrefix"));

        // Must come after setNamePrefix and setDoctorName, because it joins their current values.
        // The result replaces the initials stored in nameForDisplay just above.
        setNameForDisplay();

        setExperience(doctorObj.optInt("experience"));

        setCRange(doctorObj.optString("cRange"));

        setOnlineConsultationFee(doctorObj.optString("onlineConsultationFee"));

        setCity(doctorObj.optString("city"));

        setClinicName(doctorObj.optString("clinicName"));

        setPeopleHelped(doctorObj.optString("peopleHelped"));

        // The has() guards keep listingType at its "" default and paidType at null when a key is
        // missing, instead of storing optString's empty fallback.
        if (doctorObj.has("listingType")) {
            setListingType(doctorObj.optString("listingType"));
        }

        if (doctorObj.has("paidType")) {
            setPaidType(doctorObj.optString("paidType"));
        }

        if (doctorObj.has("isCallAllowed")) {
            setIsCallAllowed(doctorObj.optBoolean("isCallAllowed"));
        }

        if (doctorObj.has("online")) {
            setOnline(doctorObj.optBoolean("online"));
        }

        //get Video Availibilities.
        JSONArray videoAvail = doctorObj.optJSONArray("videoAvailabilities");
        // optJSONArray returns null for a missing key or a non-array value, and the list then
        // stays as initialized. Otherwise each element is converted and appended in array order.
        if (videoAvail != null) {
            for (int i = 0; i < videoAvail.length(); i++) {
                VideoAvailabilities vavail = new VideoAvailabilities(videoAvail.getJSONObject(i));
                videoAvailabilities.add(vavail);
            }
        }

        //get Clinic Photos.
        JSONArray clinicImageArr = doctorObj.optJSONArray("clPhotoSROs");
        ArrayList<ClPhotoSRO> clinicImageLst = new ArrayList<>();
        // The new list replaces the field only when the array has at least one element. An empty
        // or missing array keeps the initial empty list.
        if (clinicImageArr != null && clinicImageArr.length() > 0) {
            for (int i = 0; i < clinicImageArr.length(); i++) {
                clinicImageLst.add(new ClPhotoSRO(clinicImageArr.getJSONObject(i)));
            }

            this.setClPhotoSROs(clinicImageLst);
        }
    }

    /**
     * Hides the view for empty text, the literal "null" in any case, or "0". Any other value is
     * parsed as a long, formatted by RavenUtils.formatInteger and shown with " People helped"
     * appended.
     */
    public static void setPeopleHelpedText(CustomFontTextView pVw, String pText) {
        if (!TextUtils.isEmpty(pText) && !pText.equalsIgnoreCase("null")) {
            if ("0".equalsIgnoreCase(pText)) {
                pVw.setVisibility(View.GONE);
            } else {
                String helpedStr = RavenUtils.formatInteger(Long.valueOf(pText));
                pVw.setVisibility(View.VISIBLE);
                // If formatting yields null or "null", the view is still made visible but keeps
                // whatever text it had before.
                if (helpedStr != null && !helpedStr.equalsIgnoreCase("null")) {
                    pVw.setText(helpedStr + " People helped");
                }
            }
        } else {
            pVw.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the view for null, zero or negative years. For example, 1 becomes "1 Year experience"
     * and 12 becomes "12 Years experience".
     */
    public static void setDoctorExpText(CustomFontTextView pVw, Integer pText) {
        if (pText != null && pText.intValue() > 0) {
            String strSuffix = "";
            if (pText.intValue() > 1) {
                strSuffix = " Years experience";
            } else {
                strSuffix = " Year experience";
            }
            pVw.setText(pText + strSuffix);
            pVw.setVisibility(View.VISIBLE);

        } else {
            pVw.setVisibility(View.GONE);
        }
    }

    /**
     * This check is case-sensitive, unlike the education and awards helpers, so only lowercase
     * "null" hides the view.
     */
    public static void setDoctorSpecialityText(CustomFontTextView pVw, String pText) {
        if (!TextUtils.isEmpty(pText) && !pText.equals("null")) {
            pVw.setText(pText);
            pVw.setVisibility(View.VISIBLE);
        } else {
            pVw.setVisibility(View.GONE);

        }
    }

    /**
     * Shows the text unchanged, and hides the view for empty text or "null" in any letter case;
     * setAwardsAndHonours below follows the same rule.
     */
    public static void setDoctorEducationText(CustomFontTextView pVw, String pText) {
        if (!TextUtils.isEmpty(pText) && !pText.equalsIgnoreCase("null")) {
            pVw.setText(pText);
            pVw.setVisibility(View.VISIBLE);
        } else {
            pVw.setVisibility(View.GONE);
        }
    }

    public static void setAwardsAndHonours(CustomFontTextView pVw, String pText) {
        if (!TextUtils.isEmpty(pText) && !pText.equalsIgnoreCase("null")) {
            pVw.setVisibility(View.VISIBLE);
            pVw.setText(pText);
        } else {
            pVw.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the city before the clinic. For example, clinic "Clinic A" and city "City B" give "City
     * B, Clinic A", and a missing clinic gives "City B" alone. When both are empty or "null" the
     * view is hidden; otherwise the text is capped at two lines with an ellipsis at the end.
     */
    public static void setDoctorClinicNameAndCityText(CustomFontTextView pVw, String pClinic, String pCity) {
        // Normalising the city to "" first lets both branches below use it without null checks.
        pCity = (TextUtils.isEmpty(pCity) || pCity.equals("null")) ? "" : pCity;

        if (!TextUtils.isEmpty(pClinic) && !pClinic.equals("null")) {
            if (pCity.length() > 0) {
                pClinic = pCity + ", " + pClinic;
            }
        } else {
            pClinic = pCity;
        }

        if (TextUtils.isEmpty(pClinic)) {
            pVw.setVisibility(View.GONE);
        } else {
            pVw.setMaxLines(2);
            pVw.setText(pClinic);
            pVw.setEllipsize(TextUtils.TruncateAt.END);
            pVw.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A non-empty locality is used on its own, even when line1 and city are set, and it is not
     * checked for "null". Without a locality, line1 and city are joined with ", ", each skipped
     * when empty or "null". With neither, the view is hidden.
     */
    public static void setClinicAddress(CustomFontTextView pVw, MinDoctorProfileSRO pProfileObj) {
        String locStr = "";
        if (!TextUtils.isEmpty(pProfileObj.getLocality())) {
            locStr = pProfileObj.getLocality();
        } else {
            if (!TextUtils.isEmpty(pProfileObj.getLine1()) && !pProfileObj.getLine1().equals("null")) {
                locStr = pProfileObj.getLine1();
            }
            if (!TextUtils.isEmpty(pProfileObj.getCity()) && !pProfileObj.getCity().equals("null")) {
                if (locStr.length() > 0) {
                    locStr = locStr + ", " + pProfileObj.getCity();
                } else {
                    locStr = pProfileObj.getCity();
                }
            }
        }

        if (TextUtils.isEmpty(locStr)) {
            pVw.setVisibility(View.GONE);
        } else {
            pVw.setMaxLines(2);
            pVw.setEllipsize(TextUtils.TruncateAt.END);
            pVw.setText(locStr);
            pVw.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Joins clinic name, line1 and city in that order with ", ", leaving out any that is empty or
     * "null". For example, name "Clinic A", empty line1 and city "City B" give "Clinic A, City B";
     * all three empty hides the view.
     */
    public static void setClinicNameAndFullAddress(CustomFontTextView pVw, MinDoctorProfileSRO pProfileObj) {
        String locStr = "";
        if (!TextUtils.isEmpty(pProfileObj.getClinicName()) && !pProfileObj.getClinicName().equals("null")) {
            locStr = pProfileObj.getClinicName();
        }

        if (!TextUtils.isEmpty(pProfileObj.getLine1()) && !pProfileObj.getLine1().equals("null")) {
            if (locStr.length() > 0) {
                locStr = locStr + ", " + pProfileObj.getLine1();
            } else {
                locStr = pProfileObj.getLine1();
            }
        }

        if (!TextUtils.isEmpty(pProfileObj.getCity()) && !pProfileObj.getCity().equals("null")) {
            if (locStr.length() > 0) {
                locStr = locStr + ", " + pProfileObj.getCity();
            } else {
                locStr = pProfileObj.getCity();
            }
        }


        if (TextUtils.isEmpty(locStr)) {
            pVw.setVisibility(View.GONE);
        } else {
            pVw.setMaxLines(2);
            pVw.setEllipsize(TextUtils.TruncateAt.END);
            pVw.setText(locStr);
            pVw.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The fee view is shown only when onlineConsultationFee has text other than "null"; otherwise
     * both views are hidden. The shown amount is the symbol from RavenUtils.getCurrencySymbol
     * followed by the fee text unchanged. The parsed int only chooses between that amount and
     * "FREE", and a fee of 0 shows "FREE".
     */
    public static void setDoctorOnlineCharges(CustomFontTextView pVwChargesTxt, CustomFontTextView pVwIncChargesTxt,
                                              MinDoctorProfileSRO pProfileObj, Context pContext) {
        if (!TextUtils.isEmpty(pProfileObj.getOnlineConsultationFee()) && !pProfileObj.getOnlineConsultationFee().equalsIgnoreCase("null")) {
            pVwChargesTxt.setVisibility(View.VISIBLE);
            int onlineFee = Integer.parseInt(pProfileObj.getOnlineConsultationFee());
            String amt = RavenUtils.getCurrencySymbol(pProfileObj.getCurrencyType(), pContext) + pProfileObj.getOnlineConsultationFee();
            // The second view appears only when the profile has more than one package.
            if (pProfileObj.getPackageCount() > 1) {
                pVwIncChargesTxt.setVisibility(View.VISIBLE);
            } else {
                pVwIncChargesTxt.setVisibility(View.GONE);
            }

            if (onlineFee > 1) {
                pVwChargesTxt.setText(amt);
            } else {
                pVwChargesTxt.setText("FREE");
            }
        } else {
            pVwChargesTxt.setVisibility(View.GONE);
            pVwIncChargesTxt.setVisibility(View.GONE);
        }
    }

    /**
     * Joins prefix and name with one space only when both are present. For example, "Dr." and "X"
     * give "Dr. X", and a missing prefix gives the name alone. Visibility is never changed, so
     * empty inputs leave the view showing empty text.
     */
    public static void setDoctorNameText(CustomFontTextView pVw, String pDocPrefix, String pDocName) {
        StringBuilder tempBuilder = new StringBuilder("");

        if (!TextUtils.isEmpty(pDocPrefix)) {
            tempBuilder.append(pDocPrefix);
        }

        if (!TextUtils.isEmpty(pDocName)) {
            if (!TextUtils.isEmpty(tempBuilder.toString())) {
                tempBuilder.append(" ");
            }

            tempBuilder.append(pDocName);
        }
        pVw.setText(tempBuilder);
    }

    /**
     * Zero or negative counts make the view INVISIBLE rather than GONE, so it keeps its space in
     * the layout.
     */
    public static void setRatingsCount(CustomFontTextView pVw, int pCount) {
        if (pCount > 0) {
            pVw.setVisibility(View.VISIBLE);
            pVw.setText(getFormattedRating(pCount));
        } else {
            pVw.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Chooses the plural from the raw count: 1 or less adds " Rating", and 2 or more adds "
     * Ratings". The number itself comes from RavenUtils.formatInteger.
     */
    public static String getFormattedRating(int pCount) {
        String rating = RavenUtils.formatInteger(pCount);
        return rating + (pCount > 1 ? " Ratings" : " Rating");
    }

    /**
     * Formats the score as a percentage, so 85 becomes "85%"; the doubled percent sign in the
     * pattern writes one literal percent sign. Zero or negative hides the view, which was made
     * visible first.
     */
    public static void setPopularityScore(CustomFontTextView pVw, final int pPopScore) {
        pVw.setVisibility(View.VISIBLE);
        if (pPopScore > 0) {
            pVw.setText(String.format(Locale.getDefault(), "%s%%", String.valueOf(pPopScore)));
        } else {
            pVw.setVisibility(View.GONE);
        }
    }

    /**
     * The view is visible when the flag is true and GONE otherwise. setCallAllowedView and
     * setTodayAvailabilityView below apply the same rule to their flags.
     */
    public static void setOnlineIndicatorView(ImageView pVw, boolean pIsConsultAvailable) {
        if (pIsConsultAvailable) {
            pVw.setVisibility(View.VISIBLE);
        } else {
            pVw.setVisibility(View.GONE);
        }
    }

    public static void setCallAllowedView(View pVw, boolean pIsCallAllowed) {
        if (pIsCallAllowed) {
            pVw.setVisibility(View.VISIBLE);
        } else {
            pVw.setVisibility(View.GONE);
        }
    }

    public static void setTodayAvailabilityView(CustomFontTextView pVw, boolean pIsTodayAvailable) {
        if (pIsTodayAvailable) {
            pVw.setVisibility(View.VISIBLE);
        } else {
            pVw.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the container's clinic thumbnails from the photo list, and hides the container when
     * the list is null or empty.
     */
    public static void inflateClinicImages(LinearLayout pLytImgContainer, final ArrayList<ClPhotoSRO> clinicPhotos, final Context mContext) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (clinicPhotos != null && clinicPhotos.size() > 0) {
            pLytImgContainer.setVisibility(View.VISIBLE);
            final int totalClinicCount = clinicPhotos.size();
            // Existing children are removed first, so binding the same container again does not
            // leave old thumbnails next to the new ones.
            pLytImgContainer.removeAllViews();
            // at most four thumbnails are shown
            int classImgCount = (totalClinicCount > 4) ? 4 : totalClinicCount;

            // For example, seven photos give four thumbnails at indices 0 to 3, and two photos
            // give two thumbnails.
            for (int i = 0; i < classImgCount; i++) {
                View vwClinicThumb = inflater.inflate(R.layout.row_clinic_thumb, null, true);
                FrameLayout frmLytImgContainer = (FrameLayout) vwClinicThumb.findViewById(R.id.frmLyt_clinicThumb);
                final ImageView imgVwClinicThumb = (ImageView) vwClinicThumb.findViewById(R.id.imgVw_clinicThumb);
                CustomFontTextView txtVwExtraImgCount = (CustomFontTextView) vwClinicThumb.findViewById(R.id.txtVw_extraImgCount);
                RavenUtils.loadImageThroughPicasso(mContext, clinicPhotos.get(i).getThumbnail(), imgVwClinicThumb, R.drawable.bg_clinic_thumb_grey);

                // the last thumbnail shows how many photos are not displayed
                if ((i == 3) & (totalClinicCount > 4)) {
                    // Only on the fourth thumbnail of a list longer than four, the image is tinted
                    // with the black color and labelled with the count of photos not shown; seven
                    // photos give "+3".
                    txtVwExtraImgCount.setVisibility(View.VISIBLE);
                    txtVwExtraImgCount.setText("+" + String.valueOf(totalClinicCount - 4));
                    imgVwClinicThumb.setColorFilter(mContext.getResources().getColor(R.color.black));
                } else {
                    txtVwExtraImgCount.setVisibility(View.GONE);
                }
                // Copied into a final local so that each anonymous listener keeps its own loop
                // index.
                final int position = i;

                frmLytImgContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The gallery receives the original path of every photo in the list, not
                        // only the four shown, together with the index of the tapped thumbnail.
                        ArrayList<String> galleryPaths = new ArrayList<>();
                        for (ClPhotoSRO image : clinicPhotos) {
                            galleryPaths.add(image.getOriginal());
                        }

                        if (galleryPaths.size() > 0) {
                            Intent galleryIntent = new Intent(mContext, ImageGalleryActivity.class);
                            galleryIntent.putExtra("image_data", galleryPaths);
                            galleryIntent.putExtra("position", position);
                            mContext.startActivity(galleryIntent);
                        }
                    }
                });
                pLytImgContainer.addView(vwClinicThumb);
            }
        } else {
            pLytImgContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one line from experience and fee joined by a bullet, and hides the view when both
     * parts are empty. For example, experience 5, cRange "500" and isOnline false give "5 yrs exp
     * • " followed by the currency symbol and 500; experience 1 gives "1 yr exp".
     */
    public static void setExpAndFees(CustomFontTextView pVw, MinDoctorProfileSRO pDoctor, Context pCtx, boolean isOnline) {
        StringBuilder strBuilder = new StringBuilder();

        //set years of experience.
        if (pDoctor.getExperience() > 0) {
            String strSuffix = "";
            if (pDoctor.getExperience() > 1) {
                strSuffix = " yrs exp";
            } else {
                strSuffix = " yr exp";
            }
            strBuilder.append(pDoctor.getExperience()).append(strSuffix);
        }

        //set fees.
        if (!TextUtils.isEmpty(pDoctor.getCRange()) && !pDoctor.getCRange().equalsIgnoreCase("null")) {
            if (strBuilder.toString().length() > 0) {
                strBuilder.append(" \u2022 ");
            }

            int feesInInt = 0;

            // Missing or non-numeric fee text leaves feesInInt at 0, which is shown as "FREE". The
            // number shown is the parsed int, so "0500" prints as 500.
            try {
                if (isOnline)
                    feesInInt = Integer.parseInt(pDoctor.getOnlineConsultationFee());
                else
                    feesInInt = Integer.parseInt(pDoctor.getCRange());
            } catch (Exception e) {

            }

            String feeStr = RavenUtils.getCurrencySymbol(pDoctor.getCurrencyType(), pCtx);
            feeStr += feesInInt;

            if (feesInInt > 0) {
                strBuilder.append(feeStr);
            } else {
                strBuilder.append("FREE");
            }
        }

        if (strBuilder.toString().length() > 0) {
            pVw.setText(strBuilder);
            pVw.setVisibility(View.VISIBLE);
        } else {
            pVw.setVisibility(View.GONE);
        }
    }

    /**
     * Shows one decimal place in the device locale, so 4.56 becomes "4.6", with a comma as
     * separator in locales that use one. Zero or negative hides the view.
     */
    public static void setClinicPopularityScore(CustomFontTextView pVw, final double pPopScore) {
        pVw.setVisibility(View.VISIBLE);
        if (pPopScore > 0) {
            pVw.setText(String.format(Locale.getDefault(), "%.1f", pPopScore));
        } else {
            pVw.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when the JSON had no score or held null, because parseField keeps null apart
     * from 0. The static helper of the same name takes a primitive double, so a null must be
     * checked before unboxing.
     */
    public Double getClinicPopularityScore() {
        return clinicPopularityScore;
    }

    public void setClinicPopularityScore(Double clinicPopularityScore) {
        this.clinicPopularityScore = clinicPopularityScore;
    }

    public int getClinicRatings() {
        return clinicRatings;
    }

    public void setClinicRatings(int clinicRatings) {
        this.clinicRatings = clinicRatings;
    }

    public boolean isBaAllowed() {
        return baAllowed;
    }

    public void setBaAllowed(boolean baAllowed) {
        this.baAllowed = baAllowed;
    }

    public String getCs() {
        return cs;
    }

    public void setCs(String cs) {
        this.cs = cs;
    }

    public String getUclmCode() {
        return uclmCode;
    }

    public void setUclmCode(String uclmCode) {
        this.uclmCode = uclmCode;
    }

    public String getNameForDisplay() {
        return nameForDisplay;
    }

    public void setNameForDisplay(String nameForDisplay) {
        this.nameForDisplay = nameForDisplay;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProfilePicPath() {
        return profilePicPath;
    }

    public void setProfilePicPath(String profilePicPath) {
        this.profilePicPath = profilePicPath;
    }

    public String getDegrees() {
        return degrees;
    }

    public void setDegrees(String degrees) {
        this.degrees = degrees;
    }

    public String getPeopleHelped() {
        return peopleHelped;
    }

    public void setPeopleHelped(String peopleHelped) {
        this.peopleHelped = peopleHelped;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public String getNameInitials() {
        return nameInitials;
    }

    public void setNameInitials(String nameInitials) {
        this.nameInitials = nameInitials;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public String getPatientRecoCount() {
        return patientRecoCount;
    }

    public void setPatientRecoCount(String patientRecoCount) {
        this.patientRecoCount = patientRecoCount;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public String getCRange() {
        return cRange;
    }

    public void setCRange(String cRange) {
        this.cRange = cRange;
    }

    public String getOnlineConsultationFee() {
        return onlineConsultationFee;
    }

    public void setOnlineConsultationFee(String onlineConsultationFee) {
        this.onlineConsultationFee = onlineConsultationFee;
    }

    public int getDollarOnlineConsultationFee() {
        return dollarOnlineConsultationFee;
    }

    public void setDollarOnlineConsultationFee(int dollarOnlineConsultationFee) {
        this.dollarOnlineConsultationFee = dollarOnlineConsultationFee;
    }

    public String getClinicName() {
        return clinicName;
    }

    public void setClinicName(String clinicName) {
        this.clinicName = clinicName;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isPrepaidEnabled() {
        return prepaidEnabled;
    }

    public void setPrepaidEnabled(boolean prepaidEnabled) {
        this.prepaidEnabled = prepaidEnabled;
    }

    public String getAAndH() {
        return aAndH;
    }

    public void setAAndH(String aAndH) {
        this.aAndH = aAndH;
    }

    public int getClinicCount() {
        return clinicCount;
    }

    public void setClinicCount(int clinicCount) {
        this.clinicCount = clinicCount;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    public boolean isTextEnabled() {
        return textEnabled;
    }

    public void setTextEnabled(boolean textEnabled) {
        this.textEnabled = textEnabled;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public int getPersonUid() {
        return personUid;
    }

    public void setPersonUid(int personUid) {
        this.personUid = personUid;
    }

    public int getPackageCount() {
        return packageCount;
    }

    public void setPackageCount(int packageCount) {
        this.packageCount = packageCount;
    }

    public int getUserProfileId() {
        return userProfileId;
    }

    public void setUserProfileId(int userProfileId) {
        this.userProfileId = userProfileId;
    }

    public int getAudioVideoDuration() {
        return audioVideoDuration;
    }

    public void setAudioVideoDuration(int audioVideoDuration) {
        this.audioVideoDuration = audioVideoDuration;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getSpecialityId() {
        return specialityId;
    }

    public void setSpecialityId(String specialityId) {
        this.specialityId = specialityId;
    }

    public boolean isIcEnabled() {
        return icEnabled;
    }

    public void setIcEnabled(boolean icEnabled) {
        this.icEnabled = icEnabled;
    }

    public String getServices() {
        return services;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public String getListingType() {
        return listingType;
    }

    public void setListingType(String listingType) {
        this.listingType = listingType;
    }

    public String getPrescriptionPadLogo() {
        return prescriptionPadLogo;
    }

    public void setPrescriptionPadLogo(String prescriptionPadLogo) {
        this.prescriptionPadLogo = prescriptionPadLogo;
    }

    public String getPaidType() {
        return paidType;
    }

    public void setPaidType(String paidType) {
        this.paidType = paidType;
    }

    public boolean getIsCallAllowed() {
        return isCallAllowed;
    }

    public void setIsCallAllowed(boolean callAllowed) {
        isCallAllowed = callAllowed;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public int getUserPopularityScore() {
        return userPopularityScore;
    }

    public void setUserPopularityScore(int userPopularityScore) {
        this.userPopularityScore = userPopularityScore;
    }

    /**
     * Can return null after a mapper parse where the key held a non-array value, and likewise for
     * getClPhotoSROs below.
     */
    public List<VideoAvailabilities> getVideoAvailabilities() {
        return videoAvailabilities;
    }

    public void setVideoAvailabilities(List<VideoAvailabilities> videoAvailabilities) {
        this.videoAvailabilities = videoAvailabilities;
    }

    public ArrayList<ClPhotoSRO> getClPhotoSROs() {
        return clPhotoSROs;
    }

    public void setClPhotoSROs(ArrayList<ClPhotoSRO> clPhotoSROs) {
        this.clPhotoSROs = clPhotoSROs;
    }

    public int getUserRatings() {
        return userRatings;
    }

    public void setUserRatings(int userRatings) {
        this.userRatings = userRatings;
    }

    public boolean isAvailableToday() {
        return availableToday;
    }

    public void setAvailableToday(boolean availableToday) {
        this.availableToday = availableToday;
    }

    public String getClinicSlug() {
        return clinicSlug;
    }

    public void setClinicSlug(String clinicSlug) {
        this.clinicSlug = clinicSlug;
    }

    public boolean isKillSwitch() {
        return killSwitch;
    }

    public void setKillSwitch(boolean killSwitch) {
        this.killSwitch = killSwitch;
    }

    /**
     * Joins prefix and doctor name with a space, so "Dr." and "X" give "Dr. X". A null part is
     * written as the text "null" by string concatenation.
     */
    public void setNameForDisplay() {
        this.nameForDisplay = this.namePrefix + " " + this.doctorName;
    }

    /**
     * Joins speciality and the searched keyword with " - " only when both are non-empty, so
     * "Dentist" and "braces" give "Dentist - braces". Either one alone is returned without the
     * separator, and both missing give an empty string.
     */
    public String getFormattedSpeciality() {
        StringBuilder tempBuilder = new StringBuilder("");

        if (!TextUtils.isEmpty(speciality)) {
            tempBuilder.append(speciality);
        }

        if (!TextUtils.isEmpty(searchedKeyword)) {
            if (!TextUtils.isEmpty(tempBuilder)) {
                tempBuilder.append(" - ");
            }

            tempBuilder.append(searchedKeyword);
        }

        return tempBuilder.toString();
    }

    public String getSearchedKeyword() {
        return searchedKeyword;
    }

    public void setSearchedKeyword(String searchedKeyword) {
        this.searchedKeyword = searchedKeyword;
    }

    public boolean getIsPristyn() {
        return isPristyn;
    }

    public void setIsPristyn(boolean pristyn) {
        isPristyn = pristyn;
    }
}
