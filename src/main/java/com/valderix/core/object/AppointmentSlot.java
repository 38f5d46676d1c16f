/*
 * Mutable holder for one slot entry: a long date value, a preformatted date string, and a map from
 * string keys to lists of string timings.
 */
package com.valderix.core.object;

import java.util.ArrayList;
import java.util.HashMap;

public class AppointmentSlot {

    /**
     * Starts as an empty map; the setter swaps in the caller's map itself.
     */
    HashMap<String, ArrayList<String>> slotTimings = new HashMap<String, ArrayList<String>>();
    String formattedDate;

    long date;

    public HashMap<String, ArrayList<String>> getSlotTimings() {
        return slotTimings;
    }

    public void setSlotTimings(HashMap<String, ArrayList<String>> slotTimings) {
        this.slotTimings = slotTimings;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }


}
