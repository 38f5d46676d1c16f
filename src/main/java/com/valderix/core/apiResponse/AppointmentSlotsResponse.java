/*
 * Data model for the appointment-slots response, nested four levels deep: the response holds Data,
 * Data holds a list of clinic locations, each location holds a list of days, and each day holds
 * external slot objects plus plain time strings. The @JsonObject and @JsonField annotations mark
 * the classes and fields for LoganSquare. The mapper classes match each @JsonField name as the
 * JSON key. List getters return the stored list itself, so a caller that changes it changes the
 * model.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class AppointmentSlotsResponse extends BaseResponseModel {
    /**
     * A primitive, so it reads false when the key is absent and is always written out.
     */
    @JsonField(name = "externalClinic")
    private boolean externalClinic;

    /**
     * Null when the key is absent or its value is not a JSON object; serialization then leaves the
     * key out.
     */
    @JsonField(name = "data")
    private Data data;

    public boolean isExternalClinic() {
        return externalClinic;
    }

    public void setExternalClinic(boolean externalClinic) {
        this.externalClinic = externalClinic;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @JsonObject
    public static class Data {
        /**
         * Null when absent or not an array, and empty for []; entries may be null if the array
         * held nulls.
         */
        @JsonField(name = "clinicLocationWiseTimeSlotSRO")
        private List<ClinicLocationWiseTimeSlotSRO> clinicLocationWiseTimeSlotSRO;

        public List<ClinicLocationWiseTimeSlotSRO> getClinicLocationWiseTimeSlotSRO() {
            return clinicLocationWiseTimeSlotSRO;
        }

        public void setClinicLocationWiseTimeSlotSRO(List<ClinicLocationWiseTimeSlotSRO> clinicLocationWiseTimeSlotSRO) {
            this.clinicLocationWiseTimeSlotSRO = clinicLocationWiseTimeSlotSRO;
        }

        @JsonObject
        public static class ClinicLocationWiseTimeSlotSRO {
            @JsonField(name = "uclmCode")
            private String uclmCode;

            /**
             * Defaults to 0 when absent, and numeric text is converted on read.
             */
            @JsonField(name = "locationId")
            private int locationId;


            /**
             * Null and empty mean different things here: null comes from a missing or non-array
             * value, and empty comes from [].
             */
            @JsonField(name = "dailySlots")
            private List<DailySlots> dailySlots;

            public String getUclmCode() {
                return uclmCode;
            }

            public void setUclmCode(String uclmCode) {
                this.uclmCode = uclmCode;
            }

            public int getLocationId() {
                return locationId;
            }

            public void setLocationId(int locationId) {
                this.locationId = locationId;
            }

            public List<DailySlots> getDailySlots() {
                return dailySlots;
            }

            public void setDailySlots(List<DailySlots> dailySlots) {
                this.dailySlots = dailySlots;
            }

            @JsonObject
            public static class DailySlots {
                @JsonField(name = "externalTimeSlots")
                private java.util.List<ExternalTimeSlots> externalTimeSlots;

                /**
                 * A long that defaults to 0 when absent, like nextSlotTime below; both are always
                 * serialized.
                 */
                @JsonField(name = "date")
                private long date;

                /**
                 * Plain strings read as text, so numeric elements arrive as their string form and
                 * null elements stay null.
                 */
                @JsonField(name = "timeSlots")
                private java.util.List<String> timeSlots;

                @JsonField(name = "nextSlotTime")
                private long nextSlotTime;

                public List<ExternalTimeSlots> getExternalTimeSlots() {
                    return externalTimeSlots;
                }

                public void setExternalTimeSlots(List<ExternalTimeSlots> externalTimeSlots) {
                    this.externalTimeSlots = externalTimeSlots;
                }

                public long getDate() {
                    return date;
                }

                public void setDate(long date) {
                    this.date = date;
                }

                public List<String> getTimeSlots() {
                    return timeSlots;
                }

                public void setTimeSlots(List<String> timeSlots) {
                    this.timeSlots = timeSlots;
                }

                public long getNextSlotTime() {
                    return nextSlotTime;
                }

                public void setNextSlotTime(long nextSlotTime) {
                    this.nextSlotTime = nextSlotTime;
                }

                @JsonObject
                public static class ExternalTimeSlots {
                    /**
                     * Public with no accessors, because the ExternalTimeSlots mapper reads and
                     * writes these fields directly; renaming them means changing that mapper too.
                     */
                    @JsonField(name = "slotId")
                    public int slotId;

                    @JsonField(name = "timeSlot")
                    public String timeSlot;
                }
            }
        }
    }
}
