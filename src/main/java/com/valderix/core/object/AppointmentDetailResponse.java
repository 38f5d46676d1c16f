/*
 * Describes one appointment-detail reply in three levels: the response holds data, data holds
 * appointmentDetailSRO, and that record carries the appointment's fields. Each JsonField name
 * matches its Java field, and the matching mapper classes read and write exactly these names.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.doctorProfile.ClinicProfileSRO;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.MinDoctorProfileSRO;

@JsonObject
public class AppointmentDetailResponse extends BaseResponseModel {

	@JsonField(name = "data")
	public Data data;

	@JsonObject
	public static class Data {
		@JsonField(name = "appointmentDetailSRO")
		public AppointmentDetailSRO appointmentDetailSRO;

		@JsonObject
		public static class AppointmentDetailSRO {
			/**
			 * Primitive fields default to 0 when the JSON omits them; the String and profile
			 * fields default to null.
			 */
			@JsonField(name = "appointmentId")
			public int appointmentId;
			@JsonField(name = "appointmentMode")
			public String appointmentMode;
			@JsonField(name = "appointmentType")
			public String appointmentType;
			@JsonField(name = "clinicProfileSRO")
			public ClinicProfileSRO clinicProfileSRO;
			@JsonField(name = "created")
			public long created;
			@JsonField(name = "endTime")
			public long endTime;
			@JsonField(name = "ggCode")
			public String ggCode;
			@JsonField(name = "minProfileSRO")
			public MinDoctorProfileSRO minProfileSRO;
			@JsonField(name = "patientId")
			public int patientId;
			@JsonField(name = "patientName")
			public String patientName;
			@JsonField(name = "rfAppointmentCode")
			public String rfAppointmentCode;
			@JsonField(name = "startTime")
			public long startTime;
			@JsonField(name = "status")
			public String status;
		}
	}
}
