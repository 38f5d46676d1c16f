/*
 * Represents a contact with names, phone numbers, emails, dates and selection state, built by one
 * of five constructors: from individual values, an emergency-contact cursor row, a Parcel, a
 * JSONObject or a single string. It implements Parcelable so a contact can be passed through an
 * Android Parcel; writeToParcel and the Parcel constructor must handle the same fields in the same
 * order. toString joins the name with the first phone number for display. A CheckBox can be
 * attached so a list row's widget stays with its contact.
 */
package com.valderix.core.object;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.CheckBox;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactSRO implements Parcelable {

    String firstName = "";
    String nickname = "";
    String lastName = "";
    String contactName = "";
    /**
     * Phone numbers, emails and email types start as empty lists, so a contact built without them
     * returns empty lists, not null. validEmails has no initialiser and stays null unless it is
     * set.
     */
    ArrayList<String> phoneNumbers = new ArrayList<>();
    ArrayList<String> emails = new ArrayList<>();
    ArrayList<String> emailTypes = new ArrayList<>();
    AddressSRO adress;
    String email = "";
    String birthdayDate = "";
    String anniversaryDate;
    long contactId;
    boolean isSelected;
    ArrayList<String> validEmails;
    /**
     * A view reference held alongside the data; it is not written to the parcel.
     */
    CheckBox isSelectedCheck;
    String selectedContactNumber = "";
    String selectedPhoneNumber = "";

    /**
     * Stores each argument through its setter. The lists are kept by reference, not copied, so
     * later changes by the caller show up here. isSelected and validEmails keep their defaults.
     */
    public ContactSRO(long contactId, String firstName, String lastName, String contactName, String nickname, ArrayList<String> phoneNumbers, ArrayList<String> emails, ArrayList<String> emailTypes, AddressSRO adress, String birthdayDate, String anniversaryDate, String selectedPhoneNumber) {
        setFirstName(firstName);
        setLastName(lastName);
        setBirthdayDate(birthdayDate);
        setAnniversaryDate(anniversaryDate);
        setContactId(contactId);
        setContactName(contactName);
        setNickname(nickname);
        setPhoneNumbers(phoneNumbers);
        setEmails(emails);
        setEmailTypes(emailTypes);
        setAdress(adress);
        setSelectedPhoneNumber(selectedPhoneNumber);
    }

    /**
     * Builds an emergency contact from the cursor's current row. The single email column and the
     * single mobile column each become a one-element list, even when the column holds null. Names,
     * dates and nickname keep their field defaults.
     */
    public ContactSRO(Cursor c) {
        this.setContactId(c.getLong(c.getColumnIndex("emergency_contact_id")));
        this.setContactName(c.getString(c.getColumnIndex("emergency_contact_name")));
        ArrayList<String> email = new ArrayList<String>();
        email.add(c.getString(c.getColumnIndex("emergency_contact_email")));
        this.setEmails(email);
        ArrayList<String> phoneNumber = new ArrayList<String>();
        phoneNumber.add(c.getString(c.getColumnIndex("emergency_contact_mobile")));
        this.setPhoneNumbers(phoneNumber);
        this.setSelectedPhoneNumber(c.getString(c.getColumnIndex("selected_mobile_number")));
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so adding or moving a field on
     * one side only shifts every later read. Email types, address and the selected phone number
     * are not in the parcel. They come back as their field defaults: an empty email-type list, an
     * empty selected number and no address.
     */
    public ContactSRO(Parcel parcel) {
        contactId = parcel.readLong();
        firstName = parcel.readString();
        lastName = parcel.readString();
        birthdayDate = parcel.readString();
        anniversaryDate = parcel.readString();
        contactName = parcel.readString();
        nickname = parcel.readString();
        phoneNumbers = (ArrayList<String>) (parcel.readSerializable());
        emails = (ArrayList<String>) (parcel.readSerializable());
        // The selection flag travels as one byte, and any nonzero value means true.
        isSelected = (parcel.readByte() != 0);
        validEmails = (ArrayList<String>) (parcel.readSerializable());
    }

    /**
     * Lets Android rebuild contacts, singly or as arrays, from a parcel.
     */
    public static final Parcelable.Creator<ContactSRO> CREATOR = new Parcelable.Creator<ContactSRO>() {
        public ContactSRO createFromParcel(Parcel in) {
            return new ContactSRO(in);
        }

        public ContactSRO[] newArray(int size) {
            return new ContactSRO[size];
        }
    };

    /**
     * Uses the given text as both the contact name and the only phone number. For example, "Front
     * desk" becomes a contact named "Front desk" with phones ["Front desk"]. The other setters
     * pass each field its own current value, so those fields keep their initial values.
     */
    public ContactSRO(String contactName) {
        setFirstName(firstName);
        setLastName(lastName);
        setBirthdayDate(birthdayDate);
        setAnniversaryDate(anniversaryDate);
        setContactId(contactId);
        setContactName(contactName);
        setNickname("");
        ArrayList<String> phones = new ArrayList<String>();
        phones.add(contactName);
        setPhoneNumbers(phones);
        setEmails(emails);
        setEmailTypes(emailTypes);
        setAdress(null);
    }

    /**
     * Reads a contact object, using firstName for both the first name and the contact name.
     * getString throws on a missing key, and the catch ends the whole constructor at that point.
     * Fields after the first missing required key keep their defaults; for example, with no
     * "nickname" key, birthday, anniversary and validEmails are never read.
     */
    public ContactSRO(JSONObject contact) {

        try {
            // isNull is also true when the key is absent, so a missing or null pcId leaves
            // contactId at 0. Otherwise the string value is parsed to a long.
            if (!contact.isNull("pcId"))
                setContactId(Long.parseLong(contact.getString("pcId")));
            setFirstName(contact.getString("firstName"));
            setContactName(contact.getString("firstName"));
            setLastName(contact.getString("lastName"));
            // Each array entry is appended, in order, to the list that starts empty. An absent or
            // null array leaves that list empty.
            if (contact.has("phones") && !contact.isNull("phones")) {
                for (int i = 0; i < contact.getJSONArray("phones").length(); i++) {
                    phoneNumbers.add(contact.getJSONArray("phones").getString(i));
                }
                setPhoneNumbers(phoneNumbers);
            }

            if (contact.has("emails") && !contact.isNull("emails")) {
                for (int i = 0; i < contact.getJSONArray("emails").length(); i++) {
                    emails.add(contact.getJSONArray("emails").getString(i));
                }
                setEmails(emails);
            }

            setNickname(contact.getString("nickname"));

            setBirthdayDate(contact.getString("birthday"));

            setAnniversaryDate(contact.getString("anniversary"));

            // validEmails is created only when this key holds an array, so it stays null
            // otherwise.
            if (contact.has("validEmails") && !contact.isNull("validEmails")) {
                validEmails = new ArrayList<>();
                for (int i = 0; i < contact.getJSONArray("validEmails").length(); i++)
                    validEmails.add(contact.getJSONArray("validEmails").getString(i));
            }

        } catch (JSONException e) {
            // Only logs the error; the partly filled contact is still built.
            e.printStackTrace();
        }


    }

    /**
     * May return null, since the field has no initialiser.
     */
    public ArrayList<String> getVaildEmails() {
        return validEmails;
    }

    public void setVaildEmails(ArrayList<String> validEmails) {
        this.validEmails = validEmails;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public ArrayList<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(ArrayList<String> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public ArrayList<String> getEmails() {
        return emails;
    }

    public void setEmails(ArrayList<String> emails) {
        this.emails = emails;
    }

    public List<String> getEmailTypes() {
        return emailTypes;
    }

    public void setEmailTypes(ArrayList<String> emailTypes) {
        this.emailTypes = emailTypes;
    }

    public AddressSRO getAdress() {
        return adress;
    }

    public void setAdress(AddressSRO adress) {
        this.adress = adress;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Inner, non-static class: creating one needs an enclosing ContactSRO, as in contact.new
     * AddressSRO(), and each address keeps a reference to that contact.
     */
    public class AddressSRO implements Serializable {
        private static final long serialVersionUID = 1L;

        String poBox;
        String country;
        String postalCode;
        String state;
        String city;
        String street;

        /**
         * @return the poBox
         */
        public String getPoBox() {
            return poBox;
        }

        /**
         * @param poBox the poBox to set
         */
        public void setPoBox(String poBox) {
            this.poBox = poBox;
        }

        /**
         * @return the country
         */
        public String getCountry() {
            return country;
        }

        /**
         * @param country the country to set
         */
        public void setCountry(String country) {
            this.country = country;
        }

        /**
         * @return the postalCode
         */
        public String getPostalCode() {
            return postalCode;
        }

        /**
         * @param postalCode the postalCode to set
         */
        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        /**
         * @return the state
         */
        public String getState() {
            return state;
        }

        /**
         * @param state the state to set
         */
        public void setState(String state) {
            this.state = state;
        }

        /**
         * @return the city
         */
        public String getCity() {
            return city;
        }

        /**
         * @param city the city to set
         */
        public void setCity(String city) {
            this.city = city;
        }

        /**
         * @return the street
         */
        public String getStreet() {
            return street;
        }

        /**
         * @param street the street to set
         */
        public void setStreet(String street) {
            this.street = street;
        }
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getBirthdayDate() {
        return birthdayDate;
    }

    public void setBirthdayDate(String birthdayDate) {
        this.birthdayDate = birthdayDate;
    }

    public String getAnniversaryDate() {
        return anniversaryDate;
    }

    public void setAnniversaryDate(String anniversaryDate) {
        this.anniversaryDate = anniversaryDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(getContactId());
        parcel.writeString(getFirstName());
        parcel.writeString(getLastName());
        parcel.writeString(getBirthdayDate());
        parcel.writeString(getAnniversaryDate());
        parcel.writeString(getContactName());
        parcel.writeString(getNickname());
        // Lists go through writeSerializable, so they are written as serialized Java objects and
        // read back as new list instances.
        parcel.writeSerializable(getPhoneNumbers());
        parcel.writeSerializable(getEmails());
        parcel.writeByte((byte) (isSelected() ? 1 : 0)); // 1 if selected, 0 otherwise
        // always written so the reader stays in step, even when null
        parcel.writeSerializable(getVaildEmails());
    }

    public CheckBox getIsSelectedCheck() {
        return isSelectedCheck;
    }

    public void setIsSelectedCheck(CheckBox isSelectedCheck) {
        this.isSelectedCheck = isSelectedCheck;
    }

    @Override
    public String toString() {
        String toString = contactName;
        // Uses only the first phone number; a null or empty list gives no number.
        String contactNumber = phoneNumbers != null && !phoneNumbers.isEmpty() ? phoneNumbers.get(0) : null;
        // An empty number is skipped too. A contact named "Front desk" with phones ["555"] shows
        // "Front desk - 555"; with [""] or no phones it shows just "Front desk".
        if (contactNumber != null && !"".equalsIgnoreCase(contactNumber)) {
            toString = toString + " - " + contactNumber;
        }
        return toString;
    }

    public String getSelectedPhoneNumber() {
        return selectedPhoneNumber;
    }

    public void setSelectedPhoneNumber(String selectedPhoneNumber) {
        this.selectedPhoneNumber = selectedPhoneNumber;
    }
}
