/*
 * Holds the lab package reply on top of the fields BaseResponseModel carries: a success flag and
 * message kept as strings, an untyped items value, a redirect banner tag, and two lists of
 * Appointment records. Every string and list field starts non-null, and every reference setter
 * ignores null, so through the shown setters only getItems can return null. The nested Appointment
 * class follows the same pattern for its strings and test names, and leaves its numbers and flag
 * at the Java defaults until they are set. The @JsonField names are the keys the mapper classes
 * read and write.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class LabPackageResponse extends BaseResponseModel {
    /**
     * Kept as text, so a JSON boolean true is stored as "true".
     */
    @JsonField(name = "successful")
    private String successful = "";

    @JsonField(name = "message")
    private String message = "";

    @JsonField(name = "items")
    private Object items;

    public String getSuccessful() {
        return successful;
    }

    public void setSuccessful(String successful) {
        // Ignoring null means a JSON null keeps the current value, which starts as the empty
        // string; a value once set cannot be cleared through this setter.
        if (successful == null) return;
        this.successful = successful;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        if (message == null) return;
        this.message = message;
    }

    public Object getItems() {
        return items;
    }

    public void setItems(Object items) {
        if (items == null) return;
        this.items = items;
    }

    /**
     * The key is spelled differently from the Java name; both directions use the key, so changing
     * it changes the JSON format.
     */
    @JsonField(name = "upcommingAppointments")
    private ArrayList<Appointment> upcomingAppointments = new ArrayList<>();

    public ArrayList<Appointment> getUpcomingAppointments() {
        return upcomingAppointments;
    }

    public void setUpcomingAppointments(ArrayList<Appointment> upcomingAppointments) {
        if (upcomingAppointments == null) return;
        // Stores the caller's list itself, so later changes to that list show through the getter.
        this.upcomingAppointments = upcomingAppointments;
    }

    @JsonField(name = "pastAppointments")
    private List<Appointment> pastAppointments = new ArrayList<>();

    public List<Appointment> getPastAppointments() {
        return pastAppointments;
    }

    public void setPastAppointments(List<Appointment> pastAppointments) {
        if (pastAppointments == null) return;
        this.pastAppointments = pastAppointments;
    }

    @JsonField(name = "redirectBannerTag")
    private String redirectBannerTag = "";

    public String getRedirectBannerTag() {
        return redirectBannerTag;
    }

    public void setRedirectBannerTag(String redirectBannerTag) {
        if (redirectBannerTag == null) return;
        this.redirectBannerTag = redirectBannerTag;
    }

    /**
     * One booking entry; its string fields default to "" and their setters ignore null, so the
     * serializer's null checks are always passed for strings set only through these setters.
     */
    @JsonObject
    public static class Appointment {
        @JsonField(name = "labName")
        private String labName = "";

        @JsonField(name = "labCity")
        private String labCity = "";

        @JsonField(name = "labLogoUrl")
        private String labLogoUrl = "";

        @JsonField(name = "forUser")
        private String forUser = "";

        @JsonField(name = "status")
        private String status = "";

        public void setStatus(String status) {
            if (status == null) return;
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public String getLabName() {
            return labName;
        }

        public void setLabName(String labName) {
            if (labName == null) return;
            this.labName = labName;
        }

        public String getLabCity() {
            return labCity;
        }

        public void setLabCity(String labCity) {
            if (labCity == null) return;
            this.labCity = labCity;
        }

        public String getLabLogoUrl() {
            return labLogoUrl;
        }

        public void setLabLogoUrl(String labLogoUrl) {
            if (labLogoUrl == null) return;
            this.labLogoUrl = labLogoUrl;
        }

        public String getForUser() {
            return forUser;
        }

        public void setForUser(String forUser) {
            if (forUser == null) return;
            this.forUser = forUser;
        }

        @JsonField(name = "scheduledDate")
        private long scheduledDate;

        public long getScheduledDate() {
            return scheduledDate;
        }

        public void setScheduledDate(long scheduledDate) {
            this.scheduledDate = scheduledDate;
        }

        @JsonField(name = "scheduledSlot")
        private String scheduledSlot = "";

        public String getScheduledSlot() {
            return scheduledSlot;
        }

        public void setScheduledSlot(String scheduledSlot) {
            if (scheduledSlot == null) return;
            this.scheduledSlot = scheduledSlot;
        }

        @JsonField(name = "orderCode")
        private String orderCode = "";

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            if (orderCode == null) return;
            this.orderCode = orderCode;
        }

        @JsonField(name = "testNames")
        private List<String> testNames = new ArrayList<>();

        public List<String> getTestNames() {
            return testNames;
        }

        public void setTestNames(List<String> testNames) {
            // Keeps the default empty list when given null; a non-null list is stored by
            // reference, not copied.
            if (testNames == null) return;
            this.testNames = testNames;
        }

        @JsonField(name = "testCount")
        private int testCount;

        public int getTestCount() {
            return testCount;
        }

        public void setTestCount(int testCount) {
            this.testCount = testCount;
        }

        @JsonField(name = "totalPrice")
        private int totalPrice;

        public int getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        @JsonField(name = "reportAvailable")
        private boolean reportAvailable;

        public boolean isReportAvailable() {
            return reportAvailable;
        }

        public void setReportAvailable(boolean reportAvailable) {
            this.reportAvailable = reportAvailable;
        }

        @JsonField(name = "created")
        private long created;

        public long getCreated() {
            return created;
        }

        public void setCreated(long created) {
            this.created = created;
        }
    }
}
