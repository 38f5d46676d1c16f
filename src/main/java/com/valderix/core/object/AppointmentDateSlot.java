/*
 * Holds the bookable times of one date, split into morning, afternoon and evening. Each part has a
 * list of String times and a second list of ExternalTimeSlots objects from
 * AppointmentSlotsResponse. The two kinds of list are set independently, and nothing here keeps
 * them in step. Fields are filled only through setters, so any list that was never set is null,
 * and date and nextAvailableDate are 0.
 */
package com.valderix.core.object;

import com.valderix.core.apiResponse.AppointmentSlotsResponse;

import java.util.ArrayList;
import java.util.List;

public class AppointmentDateSlot {
	/**
	 * Stored as the caller supplies it with no conversion. formattedDate is kept separately, so
	 * the two values match only if the caller sets them to match.
	 */
	private long date;

	private long nextAvailableDate;
	private String formattedDate;
	private ArrayList<String> morning;
	private ArrayList<String> afternoon;
	private ArrayList<String> evening;

	/**
	 * External slots for each part of the day, held apart from the plain time strings above.
	 */
	private ArrayList<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots> morningExternal;
	private ArrayList<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots> afternoonExternal;
	private ArrayList<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots> eveningExternal;

	public ArrayList<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots> getAfternoonExternal() {
		return afternoonExternal;
	}

	public void setAfternoonExternal(ArrayList<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots> afternoonExternal) {
		this.afternoonExternal = afternoonExternal;
	}

	public ArrayList<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots> getEveningExternal() {
		return eveningExternal;
	}

	public void setEveningExternal(ArrayList<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots> eveningExternal) {
		this.eveningExternal = eveningExternal;
	}

	public ArrayList<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots> getMorningExternal() {
		return morningExternal;
	}

	public void setMorningExternal(ArrayList<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots> morningExternal) {
		this.morningExternal = morningExternal;
	}

	/**
	 * Returns whatever text the caller set; this class never derives it from date.
	 */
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

	/**
	 * Getters return the stored list itself, not a copy, so adding to it changes this slot.
	 * getMorning and getEvening expose the list as List, while getAfternoon keeps the ArrayList
	 * type.
	 */
	public ArrayList<String> getAfternoon() {
		return afternoon;
	}

	public void setAfternoon(ArrayList<String> afternoon) {
		this.afternoon = afternoon;
	}

	public List<String> getEvening() {
		return evening;
	}

	public void setEvening(ArrayList<String> evening) {
		this.evening = evening;
	}

	public List<String> getMorning() {
		return morning;
	}

	public void setMorning(ArrayList<String> morning) {
		this.morning = morning;
	}

	/**
	 * Stays 0 until setNextAvailableDate is called.
	 */
	public long getNextAvailableDate() {
		return nextAvailableDate;
	}

	public void setNextAvailableDate(long nextAvailableDate) {
		this.nextAvailableDate = nextAvailableDate;
	}

}
