/*
 * Keeps the app's local SQLite store: one static database handle, opened through an inner
 * SQLiteOpenHelper, shared by every DBAdapter instance and by the static city insert. A set of
 * create helpers defines each table's columns, and the public methods map model objects to rows
 * and back. Most writes are upserts: an update matched on a key column runs first, and an insert
 * runs only when that update changed no rows. Reads walk a cursor row by row into model objects,
 * and on an exception many of them re-run the table's create helper and return whatever they had
 * built. A schema version change, or clearDatabase, drops and recreates the user-data tables but
 * keeps the seeded countries and topics tables.
 */
package com.valderix.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.core.apiResponse.CityListResponse;
import com.valderix.core.object.AllergySRO;
import com.valderix.core.object.AppointmentSRO;
import com.valderix.core.object.BloodGroupSRO;
import com.valderix.core.object.BloodPressureSRO;
import com.valderix.core.object.BloodSugarSRO;
import com.valderix.core.object.CityCodes;
import com.valderix.core.object.ConditionSRO;
import com.valderix.core.object.ContactSRO;
import com.valderix.core.object.CountryCode;
import com.valderix.core.object.CountryCodes;
import com.valderix.core.object.CurrentMedicationSRO;
import com.valderix.core.object.NewGGDocument;
import com.valderix.core.object.NewPhxDocument;
import com.valderix.core.object.NotificationSRO;
import com.valderix.core.object.PatientSRO;
import com.valderix.core.object.SearchEntity;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.object.TopicSRO;
import com.valderix.core.object.Treatment;
import com.valderix.core.object.VersionUpdate;
import com.valderix.core.object.Visit;
import com.valderix.core.object.search.BaseSearchModel;
import com.valderix.core.ui.activity.LocationInfo;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every instance works on the same static SQLiteDatabase, so closing or replacing it through one
 * instance affects all of them. The constructor must run before the static insertCitiesFromAPI,
 * because that method uses the handle without opening it.
 */
public class DBAdapter {

	/**
	 * These four column names are used both by the AppointmentSRO schema and by the appointment
	 * insert and update. Changing a value here renames the column in all of those places at once,
	 * but rows in an existing database file keep the old name until the tables are rebuilt.
	 */
	public static String KEY_CLINIC_ADDRESS = "clinic_address";
	public static String KEY_CLINIC_DISTANCE = "clinic_distance";
	public static String KEY_CLINIC_STATE = "clinic_state";
	public static String KEY_CLINIC_CITY = "clinic_city";

	/**
	 * Per-instance helper that owns the database file name and schema version, and runs onCreate
	 * or onUpgrade when open() first fetches a writable database.
	 */
	private DatabaseHelper DBHelper;
	/**
	 * Static, so open() on any instance reuses a handle that another instance already opened, and
	 * static methods such as insertCitiesFromAPI can reach it.
	 */
	private static SQLiteDatabase db;
	/**
	 * Used to read the bundled country asset, to load the topic JSON, and to read and write
	 * AppPreferences during seeding, upgrade and version-update writes.
	 */
	private final Context mContext;

	/**
	 * Appends one CitySRO row per API city inside a single transaction, reusing one compiled
	 * statement for every row. Nothing here removes earlier rows, and CitySRO has no uniqueness on
	 * city_id, so each call adds rows on top of those already stored. If any row throws (for
	 * example an empty name, where charAt(0) fails), the catch ends the transaction without
	 * marking it successful, so none of that call's rows are kept.
	 */
	public static void insertCitiesFromAPI(ArrayList<CityListResponse.Cities> cityList) {
		try {
			db.beginTransaction();
			SQLiteStatement statement = db
					.compileStatement("insert into CitySRO (city_name, city_id) values (?, ?);");
			for (CityListResponse.Cities city : cityList) {
				// Bind indexes follow the placeholder order in the SQL, not the order of these
				// calls: index 1 is city_name and index 2 is city_id.
				statement.bindLong(2, city.getId());
				// Upper-cases only the first character and keeps the rest as given, so "pune"
				// becomes 'P' + "une" = "Pune". A char plus a String concatenates here because the
				// right operand is a String.
				statement.bindString(1, city.getName().toUpperCase().charAt(0) + city.getName().substring(1));
				statement.executeInsert();
				// Clearing the bindings resets the compiled statement so the next city starts from
				// unbound parameters rather than from the previous row's values.
				statement.clearBindings();
			}
			// Marking the transaction successful before ending it is what commits the batch;
			// endTransaction without this mark rolls every insert back.
			db.setTransactionSuccessful();
			db.endTransaction();
		} catch (Exception e) {
			e.printStackTrace();
			// Ends the transaction without the success mark, which rolls back every row inserted
			// by this call.
			db.endTransaction();
		}
	}

	/**
	 * Opening in the constructor means that creating any adapter can trigger onCreate or
	 * onUpgrade, and that the static handle is ready once an instance exists.
	 */
	public DBAdapter(Context context) {
		this.mContext = context;
		DBHelper = new DatabaseHelper(context);
		open();
	}

	/**
	 * Like the other create helpers, this issues a plain CREATE TABLE without IF NOT EXISTS and
	 * swallows any exception. That is why the read methods can call these helpers as a recovery
	 * step: when the table already exists the statement fails quietly and nothing changes. Columns
	 * listed without a type get no declared type, so SQLite keeps each value in whatever storage
	 * class it was written with.
	 */
	private static void createTableEmergencyContact(SQLiteDatabase db) {
		try {
			// The number of %s placeholders must equal the number of names passed to
			// String.format. Here that is seven: the table name, _id and five data columns.
			String createQuery = "create table %s (%s integer primary key autoincrement, %s integer, %s , %s, %s, %s);";
			db.execSQL(String.format(createQuery, "EmergencyContactSRO", "_id",
					"emergency_contact_id", "emergency_contact_name",
					"emergency_contact_mobile", "emergency_contact_email",
					"selected_mobile_number"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * document_view_state and download_url are columns of this table, but addPhxDocumentSRO and
	 * updatePHXDocumentSRO write neither, so rows written through those methods leave them null.
	 * created and updated are declared integer, which lets getPhxOwnedDocument sort on created as
	 * a number.
	 */
	private static void createTablePHXDocument(SQLiteDatabase db) {
		try {
			String createQuery = "create table %s (%s integer primary key autoincrement, %s, %s, %s, %s, %s, %s, %s integer,  %s integer ,  %s, %s, %s integer, %s);";
			db.execSQL(String.format(createQuery, "PHXDocumentSRO", "_id",
					"code", "documentName", "documentLink", "thumbnailPath",
					"contentType", "tagNames", "created", "updated",
					"shareType", "sharedBy", "document_view_state",
					"download_url"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * DoctorSRO deliberately uses the same column names as EmergencyContactSRO, so the doctor add,
	 * update and read methods write and match exactly the same keys as the emergency-contact ones.
	 */
	private static void createTableSelectedDoctor(SQLiteDatabase db) {
		try {
			String createQuery = "create table %s (%s integer primary key autoincrement, %s integer, %s, %s, %s, %s);";
			db.execSQL(String.format(createQuery, "DoctorSRO", "_id",
					"emergency_contact_id", "emergency_contact_name",
					"emergency_contact_mobile", "emergency_contact_email",
					"selected_mobile_number"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Holds allergies for all patients in one table; the allergy upsert and delete methods locate
	 * a row by allergy_name together with patient_id.
	 */
	private static void createTableSelectedAllergy(SQLiteDatabase db) {
		try {
			String createQuery = "create table %s (%s integer primary key autoincrement, %s,  %s, %s %s, %s);";
			db.execSQL(String.format(createQuery, "AllergySRO", "_id",
					"allergy_id", "patient_id", "allergy_name", "allergy_code",
					"allergy_category"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Condition names are stored in a column named current_medication_name. addConditionSRO,
	 * updateCurrentConditionSRO and deleteCondition all match on that name, so renaming the column
	 * means changing all four places.
	 */
	private static void createTableSelectedCondition(SQLiteDatabase db) {
		try {
			String createQuery = "create table %s (%s integer primary key autoincrement, %s, %s, %s);";
			db.execSQL(String.format(createQuery, "ConditionSRO", "_id",
					"patient_id", "current_condition_id",
					"current_medication_name"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Medication rows are located by current_medication_name plus patient_id; the id and dosage
	 * columns are rewritten on every upsert.
	 */
	private static void createTableSelectedMedication(SQLiteDatabase db) {
		try {
			String createQuery = "create table %s (%s integer primary key autoincrement, %s , %s, %s, %s);";
			db.execSQL(String.format(createQuery, "MedicationSRO", "_id",
					"patient_id", "current_medication_id",
					"current_medication_name", "current_medication_dosage"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This table has no patient column, so readings from every account share one table.
	 */
	private static void createTableBloodPressure(SQLiteDatabase db) {
		try {
			String createQuery = "create table %s (%s integer primary key autoincrement, %s , %s);";
			db.execSQL(String.format(createQuery, "BloodPressureSRO", "_id", "high_blood_pressure", "low_blood_pressure"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The column name post_meal_suagr is repeated verbatim in addBloodSugarSRO and
	 * updateBloodSugarSRO, so any rename has to be made in all three places and needs a schema
	 * version change.
	 */
	private static void createTableBloodSugar(SQLiteDatabase db) {
		try {
			String createQuery = "create table %s (%s integer primary key autoincrement, %s , %s);";
			db.execSQL(String.format(createQuery, "BloodSugarSRO", "_id", "fasting_sugar", "post_meal_suagr"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Holds a single value: addBloodGroupSRO inserts only into an empty table and otherwise
	 * overwrites every row, so after writes through that method the table has at most one row.
	 */
	private static void createTableBloodGroup(SQLiteDatabase db) {
		try {
			String createQuery = "create table %s (%s integer primary key autoincrement, %s);";
			db.execSQL(String.format(createQuery, "BloodGroupSRO", "_id", "blood_group"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * appointment_start and appointment_end are declared integer. Because of that integer
	 * affinity, SQLite converts the quoted millisecond literals used by getappoinmentSROs and
	 * clearAllAppointment to numbers before comparing, so the past/upcoming split is numeric. For
	 * example, '1700' compared with a stored 999 is a 1700-versus-999 numeric test, not a text
	 * test.
	 */
	private static void createTableAppointment(SQLiteDatabase db) {
		try {
			String createQuery = "create table %s (%s integer primary key autoincrement,"
					+ " %s, %s, %s, %s, %s, %s, %s, %s, %s integer, %s integer,"
					+ " %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s);";
			db.execSQL(String.format(createQuery, "AppointmentSRO", "_id",
					"appointmentId", "appointment_clinic_id", "appointment_clinic_name", "appointment_doctor_id",
					"appointment_doctor_name", "appointment_gg_code", "appointment_type", "status",
					"appointment_start", "appointment_end", "patient_id", "patient_name",
					"doctor_name_prefix", "doctor_name_initials", "doctor_profile_pic", "clinic_lat",
					"clinic_long", "appointment_mode", "appointment_code", KEY_CLINIC_ADDRESS,
					KEY_CLINIC_DISTANCE, KEY_CLINIC_STATE, KEY_CLINIC_CITY));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The id columns (document_id, patient_id, appointment_doctor_id, appointment_clinic_id) are
	 * declared integer, matching the getInt reads in getGGDocObj.
	 */
	private static void createTableGGDocument(SQLiteDatabase db) {
		try {
			String createQuery = "create table %s (%s integer primary key autoincrement,  %s integer, %s, %s, %s,  %s integer, %s,  %s integer, %s,  %s integer, %s);";
			db.execSQL(String.format(createQuery, "GGDocumentSRO", "_id",
					"document_id", "document_type", "appointment_gg_code", "patient_name",
					"patient_id", "appointment_doctor_name", "appointment_doctor_id",
					"appointment_clinic_name", "appointment_clinic_id", "document_link"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * addPatientSRO and updatePatientSRO leave patient_weight_unit, the height columns and the age
	 * columns unset, so those columns stay null for rows written through them.
	 */
	private static void createTablePatients(SQLiteDatabase db) {
		try {
			String createQuery = "create table %s (%s integer primary key autoincrement, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s);";
			db.execSQL(String.format(createQuery, "PatientSRO", "_id",
					"patient_name", "patient_relation", "mobile_number", "gender", "date_of_birth",
					"patient_weight", "patient_weight_unit", "patient_height", "patient_height_unit",
					"patient_age_years", "patient_age_months", "patient_profile_pic_path",
					"patient_small_profile_pic_path", "city_id", "localityID", "localityName"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Here _id is a plain integer rather than a primary key, so many rows can share _id 0 or 1.
	 * Rows are therefore located by patient_id, and getAccountByRelation filters on _id.
	 */
	private static void createTableSubAccounts(SQLiteDatabase db) {
		try {
			String createQuery = "create table %s (%s integer, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s);";
			db.execSQL(String.format(createQuery, "SubAccountSRO", "_id", "patient_id",
					"patient_name", "patient_relation", "mobile_number", "gender", "date_of_birth",
					"patient_weight", "patient_weight_unit", "patient_height", "patient_height_unit",
					"patient_age_years", "patient_age_months", "patient_address", "patient_city", "patient_occupation",
					"city_id", "localityID", "localityName", "patient_profile_pic_path"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Schema for recently booked doctors, keyed by an autoincrement _id; it is part of the
	 * drop-and-recreate set used on upgrade.
	 */
	private static void createTableRecentlyBooked(SQLiteDatabase db) {
		try {
			String createQuery = "create table %s (%s integer primary key autoincrement, %s, %s, %s, %s, %s, %s, %s, %s);";
			db.execSQL(String.format(createQuery, "RecentBookedSRO", "_id",
					"appointment_doctor_id", "appointment_doctor_name", "doctor_hot_link",
					"profile_pic_path", "doctor_degrees", "doctor_speciality", "doctor_name_prefix",
					"doctor_name_initials"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * An inner rather than static class, so its callbacks can reach mContext and the adapter's
	 * createTables, dropTables and preference-reset methods.
	 */
	private class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			// The number passed here is the schema version. Raising it makes Android call
			// onUpgrade the next time an existing database is opened, which wipes all user-data
			// tables. The null factory means default cursors are used.
			super(context, "com.valderix.core.database", null, 29);
		}

		/**
		 * Android calls this only when the database file does not exist yet, inside the first
		 * getWritableDatabase call made by open().
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
				// A fresh install passes false, so the countries and topics tables are created
				// too, and seeded.
				createTables(false, db);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * The old and new version numbers are ignored: any version change rebuilds the schema the
		 * same way. The drop must come before the create, because the create statements fail when
		 * a table is already there. Passing true keeps the seeded countries and topics tables,
		 * including any followed flags, which is why they are neither dropped nor recreated.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			try {
				dropTables(true, db);
				createTables(true, db);
				// Blanks the last-updated times and sync flags held in AppPreferences, so the
				// stored state matches the tables that were just emptied.
				takeActionForDatabaseUpgrade();
				// Recorded only after the rebuild and preference reset, because an exception
				// earlier in this block jumps straight to the catch and skips it.
				AppPreferences.setUpgradeCalled(mContext);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reuses the shared handle while it is open and otherwise fetches a writable one from this
	 * instance's helper. That fetch may run onCreate or onUpgrade, and errors opening the file
	 * surface as SQLException.
	 */
	public SQLiteDatabase open() throws SQLException {
		if (db == null || !db.isOpen())
			db = DBHelper.getWritableDatabase();
		return db;
	}

	/**
	 * IF EXISTS lets each drop succeed even when the table is absent, so this is safe to run on a
	 * database in any state. Some names here have no matching create call in createTables, so they
	 * are removed and not rebuilt.
	 */
	private void dropTables(boolean dropEntDataTbls, SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS EmergencyContactSRO");
		db.execSQL("DROP TABLE IF EXISTS DoctorSRO");
		db.execSQL("DROP TABLE IF EXISTS AllergySRO");
		db.execSQL("DROP TABLE IF EXISTS ConditionSRO");
		db.execSQL("DROP TABLE IF EXISTS MedicationSRO");
		db.execSQL("DROP TABLE IF EXISTS BloodPressureSRO");
		db.execSQL("DROP TABLE IF EXISTS BloodSugarSRO");
		db.execSQL("DROP TABLE IF EXISTS BloodGroupSRO");
		db.execSQL("DROP TABLE IF EXISTS AppointmentSRO");
		db.execSQL("DROP TABLE IF EXISTS GGDocumentSRO");
		db.execSQL("DROP TABLE IF EXISTS PHXDocumentSRO");
		db.execSQL("DROP TABLE IF EXISTS RecentBookedSRO");
		db.execSQL("DROP TABLE IF EXISTS TableVersionUpdate");
		db.execSQL("DROP TABLE IF EXISTS app_notifications");
		db.execSQL("DROP TABLE IF EXISTS visit");
		db.execSQL("DROP TABLE IF EXISTS treatments");
		db.execSQL("DROP TABLE IF EXISTS prescription_group");
		db.execSQL("DROP TABLE IF EXISTS prescription");
		db.execSQL("DROP TABLE IF EXISTS table_health_stories");
		db.execSQL("DROP TABLE IF EXISTS table_bookmark_health_feeds");
		db.execSQL("DROP TABLE IF EXISTS table_health_person");
		db.execSQL("DROP TABLE IF EXISTS health_media");
		db.execSQL("DROP TABLE IF EXISTS PatientSRO");
		db.execSQL("DROP TABLE IF EXISTS SubAccountSRO");
		db.execSQL("DROP TABLE IF EXISTS table_recent_search");
		db.execSQL("DROP TABLE IF EXISTS CitySRO");

		// A true flag keeps countries and topics; only a false flag drops them as well.
		if (!dropEntDataTbls) {
			db.execSQL("DROP TABLE IF EXISTS countries");
			db.execSQL("DROP TABLE IF EXISTS topics");
		}
	}

	/**
	 * Each create helper catches its own exceptions, so one failing table does not stop the rest.
	 * With the flag true, the countries and topics tables are skipped.
	 */
	private void createTables(boolean dropEntDataTbls, SQLiteDatabase db) {
		try {
			createTableEmergencyContact(db);
			createTableSelectedDoctor(db);
			createTableSelectedAllergy(db);
			createTableSelectedCondition(db);
			createTableSelectedMedication(db);
			createTableBloodPressure(db);
			createTableBloodSugar(db);
			createTableBloodGroup(db);
			createTableAppointment(db);
			createTableGGDocument(db);
			createTablePHXDocument(db);
			createTablePatients(db);
			createTableSubAccounts(db);
			createTableRecentlyBooked(db);
			createTableNotifications(db);
			createTableVisits(db);
			createTableTreatments(db);
			createTablePrescriptionGroup(db);
			createTablePrescriptions(db);
			createTableRecentSearch(db);
			createTableCities(db);
			createTableVersionUpdate(db);
			// Creating these two tables also seeds them, countries from the countrylist.json asset
			// and topics from Utils.getAllTopics. Skipping them on a rebuild therefore keeps both
			// the seeded rows and any is_topic_followed values the user set.
			if (!dropEntDataTbls) {
				createTableCountryCode(db);
				createTableTopics(db);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Currently the only upgrade action is resetting the sync-related preferences.
	 */
	private void takeActionForDatabaseUpgrade() {
		clearAppPreferencesForVersionUpdate(mContext);
	}

	/**
	 * Text timestamps are reset to "" and numeric ones to 0, and the completion flags are set to
	 * false, so later checks of these preferences see a state with nothing synced.
	 */
	private void clearAppPreferencesForVersionUpdate(Context context) {
		AppPreferences.setPreAskedQuestionJSON(context, "");
		AppPreferences.setAppBaseConfigResponseJSON(context, "");
		AppPreferences.setDocumentsLastUpdatedTime(context, "");
		AppPreferences.setAppointmentsLastUpdatedTime(context, 0l);
		AppPreferences.setPrescrptionsLastUpdatedTime(context, 0l);
		AppPreferences.setTreatmentsLastUpdatedTime(context, 0l);
		AppPreferences.setSharedWithMeDocumentsLastUpdatedTime(context, "");
        AppPreferences.setNotificationsLastUpdatedTime(context, "");
		AppPreferences.setIsICSSDone(context, false);
		AppPreferences.setIsEmergency(context, false);
		AppPreferences.setIsPersonalDetailsSyncComplete(context, false);
		AppPreferences.setIsEmergencyDoctorAddedServ(context, false);
		AppPreferences.setIsEmergencyContactAddedServ(context, false);
		AppPreferences.setUserRelativesFetched(context, false);
	}

	/**
	 * The autoincrement _id gives insertion order; getTopThreeRecentSearches sorts on it
	 * descending to put the newest entries first.
	 */
	private void createTableRecentSearch(SQLiteDatabase db) {
		try {
			String createQuery = "create table %s (%s integer primary key autoincrement, %s, %s)";
			db.execSQL(String.format(createQuery, "table_recent_search", "_id", "name", "type"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * pgId is the group key that the prescription table's foreign key points at; the doctor,
	 * patient, clinic and created columns describe the group as a whole.
	 */
	private void createTablePrescriptionGroup(SQLiteDatabase db) {
		try {
			String createQuery = "create table %s (%s integer primary key autoincrement, %s integer, %s, %s, %s, %s integer, %s, %s integer, %s, %s integer, %s integer, %s, %s, %s);";
			db.execSQL(String.format(createQuery, "prescription_group", "_id",
					"pgId", "type", "ggCode", "patientName", "patientId", "doctorName",
					"doctorId", "clName", "clId", "created", "doctorProfilePic",
					"doctorNameInitials", "doctor_profile_link"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void createTablePrescriptions(SQLiteDatabase db) {
		try {
			// The FOREIGN KEY clause is stored with the schema, but SQLite checks it only when
			// foreign-key enforcement is turned on for the connection.
			String createQuery = "create table %s (%s integer primary key autoincrement, %s, %s, %s, %s, %s, %s, %s, %s, %s, %s integer, FOREIGN KEY (pgId) REFERENCES prescription_group (pgId));";
			db.execSQL(String.format(createQuery, "prescription", "_id",
					"name", "type", "instruction", "frequency", "dosage", "takeTime",
					"duration", "dosageType", "durationType", "pgId"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each treatment row carries the visitId of its visit; getTreatmentData uses that column to
	 * collect a visit's treatments.
	 */
	private void createTableTreatments(SQLiteDatabase db) {
		try {
			String createQuery = "create table %s (%s integer primary key autoincrement, %s, %s, %s integer, FOREIGN KEY (visitId) REFERENCES visit (visitId));";
			db.execSQL(String.format(createQuery, "treatments", "_id", "name", "details", "visitId"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * visitId is kept apart from the autoincrement _id so that rows can be linked to treatments by
	 * the visit's own id rather than by local row order.
	 */
	private void createTableVisits(SQLiteDatabase db) {
		try {
			String createQuery = "create table %s (%s integer primary key autoincrement, %s integer, %s , %s, %s, %s, %s, %s integer, %s, %s integer, %s, %s integer, %s, %s, %s integer, %s);";
			db.execSQL(String.format(createQuery, "visit", "_id", "visitId",
					"name", "details", "type", "ggCode", "patientName",
					"patientId", "doctorName", "doctorId", "clName", "clId",
					"doctor_name_initials", "doctor_profile_pic", "created",
					"doctor_profile_link"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Seeding happens right after creation, so this helper is what fills countries on a fresh
	 * install. insertCountryData catches its own exceptions, so a failed seed leaves the table in
	 * place without rows.
	 */
	private void createTableCountryCode(SQLiteDatabase db) {
		try {
			String createQuery = "create table %s (%s integer primary key autoincrement, %s , %s , %s);";
			db.execSQL(String.format(createQuery, "countries", "_id", "country_name", "country_code", "calling_code"));
			insertCountryData(db);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every column is TEXT, so numeric ids are stored as strings and converted back with
	 * Integer.parseInt in getAllTopics. An exception thrown by insertTopicData lands in this catch
	 * after the table already exists, which can leave topics without rows.
	 */
	private void createTableTopics(SQLiteDatabase db) {
		try {
			String createQuery = "create table %s (%s integer primary key autoincrement, %s TEXT , %s TEXT, %s TEXT, %s TEXT, %s TEXT);";
			db.execSQL(String.format(createQuery, "topics", "_id",
					"topic_id", "topic_name", "subcategory_id",
					"subcategory_name", "is_topic_followed"));

			insertTopicData(db);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Filled by insertCitiesFromAPI; city_id is declared integer to match the bindLong used there.
	 */
	private void createTableCities(SQLiteDatabase db) {
		try {
			String createQuery = "create table %s (%s integer primary key autoincrement, %s, %s integer);";
			db.execSQL(String.format(createQuery, "CitySRO", "_id", "city_name", "city_id"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * updateVersionUpdate has no where clause, so after an addVersionUpdate the table holds a
	 * single row that later calls overwrite.
	 */
	private void createTableVersionUpdate(SQLiteDatabase db) {
		try {
			String updateQuery = "create table %s (%s integer primary key autoincrement, %s , %s, %s, %s, %s, %s, %s);";
			db.execSQL(String.format(updateQuery, "TableVersionUpdate", "_id", "old_version",
					"new_version", "update_last_shown", "download_url",
					"is_force_update", "force_update_title", "force_update_sub_title"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * With showTopCities true the rows come back sorted by city_name; with false there is no ORDER
	 * BY, so they come in whatever order SQLite returns. On an exception this tries to create
	 * CitySRO (a no-op if it exists), closes the cursor and returns the cities read so far, which
	 * may be none.
	 */
	public ArrayList<CityCodes> getCityData(boolean showTopCities) {
		Cursor cursor = null;
		ArrayList<CityCodes> cityList = new ArrayList<CityCodes>();
		try {
			if (showTopCities)
				cursor = db.query("CitySRO", null, null, null, null, null, "city_name");
			else
				cursor = db.query("CitySRO", null, null, null, null, null, null);
			// The loop walks exactly getCount rows, starting from moveToFirst, so an empty result
			// skips both the move and the loop and returns an empty list.
			int cursorCount = cursor.getCount();
			if (cursorCount > 0) {
				cursor.moveToFirst();
				for (int i = 0; i < cursorCount; i++) {
					String city_name = cursor.getString(cursor.getColumnIndex("city_name"));
					int city_id = cursor.getInt(cursor.getColumnIndex("city_id"));
					CityCodes cityCodes = new CityCodes();
					cityCodes.setName(city_name);
					cityCodes.setId(city_id);
					cityList.add(cityCodes);
					cursor.moveToNext();
				}
			}
			cursor.close();
		} catch (Exception e) {
			createTableCities(db);
			if (cursor != null)
				cursor.close();
		}
		return cityList;
	}

	/**
	 * DatabaseUtils.queryNumEntries runs a COUNT(*) on the table. There is no catch here, so a
	 * missing CitySRO table throws to the caller.
	 */
	public long getCityCount() {
		return DatabaseUtils.queryNumEntries(db, "CitySRO");
	}

	/**
	 * Parses the bundled countrylist.json with LoganSquare and inserts every country in one
	 * transaction using a single compiled statement. A null parse result becomes an empty list,
	 * which still opens and commits an empty transaction.
	 */
	private void insertCountryData(SQLiteDatabase db) {
		try {
			CountryCode countryCode = LoganSquare.parse(mContext.getAssets().open("countrylist.json"), CountryCode.class);

			List<CountryCodes> countries = null;
			if (countryCode != null)
				countries = countryCode.data.countrySROs;
			else countries = new ArrayList<>();

			db.beginTransaction();
			SQLiteStatement statement = db
					.compileStatement("insert into countries (country_name, country_code, calling_code) values (?, ?, ?);");
			for (CountryCodes countryCount : countries) {
				// Bind indexes follow the SQL placeholders: 1 is country_name, 2 is country_code
				// and 3 is calling_code, whatever the order of these calls.
				statement.bindString(2, countryCount.code);
				statement.bindString(1, countryCount.name);
				statement.bindString(3, countryCount.callingCode);
				statement.executeInsert();
				statement.clearBindings();
			}
			db.setTransactionSuccessful();
			db.endTransaction();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Has no catch of its own, so any exception reaches createTableTopics. Numeric ids are written
	 * with String.valueOf to suit the TEXT columns, and every topic starts with is_topic_followed
	 * set to "No".
	 */
	private void insertTopicData(SQLiteDatabase db) {
		String stringTopics = Utils.getAllTopics(mContext);
		List<TopicSRO> topics = parseAllTopics(stringTopics);
		db.beginTransaction();
		SQLiteStatement statement = db
				.compileStatement("insert into topics (topic_id, topic_name, "
						+ "subcategory_id, subcategory_name, is_topic_followed) values (?, ?, ?, ?, ?);");
		for (TopicSRO countries : topics) {
			statement.bindString(1, String.valueOf(countries.getId()));
			statement.bindString(2, countries.getName());
			statement.bindString(3, String.valueOf(countries.getSubCategoryID()));
			statement.bindString(4, countries.getSubCategoryName());
			statement.bindString(5, "No");
			statement.executeInsert();
			statement.clearBindings();
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * There is no catch, so a missing topics table throws to the caller. Each row's text ids are
	 * converted back with Integer.parseInt, so a stored id that is not a number throws
	 * NumberFormatException.
	 */
	public ArrayList<TopicSRO> getAllTopics() {
		Cursor cursor = db.query("topics", null, null, null, null, null, null);
		ArrayList<TopicSRO> topicList = new ArrayList<TopicSRO>();
		int cursorCount = cursor.getCount();
		if (cursorCount > 0) {
			cursor.moveToFirst();
			for (int i = 0; i < cursorCount; i++) {
				String topic_id = cursor.getString(cursor.getColumnIndex("topic_id"));
				String topic_name = cursor.getString(cursor.getColumnIndex("topic_name"));
				String subcat_id = cursor.getString(cursor.getColumnIndex("subcategory_id"));
				String subcat_name = cursor.getString(cursor.getColumnIndex("subcategory_name"));
				String is_followed = cursor.getString(cursor.getColumnIndex("is_topic_followed"));
				TopicSRO topicSRO = new TopicSRO();
				topicSRO.setId(Integer.parseInt(topic_id));
				topicSRO.setName(topic_name);
				topicSRO.setSubCategoryID(Integer.parseInt(subcat_id));
				topicSRO.setSubCategoryName(subcat_name);
				topicSRO.setIsTopicFollowed(is_followed);

				topicList.add(topicSRO);
				cursor.moveToNext();
			}
		}
		cursor.close();
		return topicList;
	}

	/**
	 * Returns one CountryCodes per stored row, in the order SQLite returns them, with its name,
	 * code and calling code copied from the row's columns.
	 */
	public ArrayList<CountryCodes> getCountryData() {
		Cursor cursor = db.query("countries", null, null, null, null, null, null);
		ArrayList<CountryCodes> countryList = new ArrayList<CountryCodes>();
		int cursorCount = cursor.getCount();
		if (cursorCount > 0) {
			cursor.moveToFirst();
			for (int i = 0; i < cursorCount; i++) {
				String country_name = cursor.getString(cursor.getColumnIndex("country_name"));
				String country_code = cursor.getString(cursor.getColumnIndex("country_code"));
				String calling_code = cursor.getString(cursor.getColumnIndex("calling_code"));
				CountryCodes countryCodes = new CountryCodes();
				countryCodes.name = country_name;
				countryCodes.callingCode = calling_code;
				countryCodes.code = country_code;
				countryList.add(countryCodes);
				cursor.moveToNext();
			}
		}
		cursor.close();
		return countryList;
	}

	/**
	 * Empties the named table but keeps its definition. Returns the count reported by db.delete,
	 * or 0 if the delete throws, for example when the table does not exist.
	 */
	public int deleteTable(String tableName) {
		int raws = 0;
		try {
			raws = db.delete(tableName, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return raws;
	}

	/**
	 * Upsert keyed on patient_id: updateSubAccountSRO runs first, and a new row is inserted only
	 * when it changed nothing. The returned flag reports only whether an exception was thrown, not
	 * whether a row was actually written, since db.insert reports failure through its return
	 * value.
	 */
	public boolean addSubAccountSRO(SubAccountSRO subAccountSRO) {
		boolean success = true;
		try {
			boolean alreadyExists = updateSubAccountSRO(subAccountSRO);
			if (!alreadyExists) {
				ValderixLogger.d("addSubAccountSRO called");
				ContentValues insertValues = new ContentValues();

				// _id holds the relative flag: 1 for a relative, 0 for the account itself
				if (subAccountSRO.isRelative) {
					insertValues.put("_id", 1);
				} else {
					insertValues.put("_id", 0);
				}
				insertValues.put("patient_id", subAccountSRO.id);
				insertValues.put("patient_relation", subAccountSRO.relation);
				insertValues.put("patient_name", subAccountSRO.name);
				insertValues.put("date_of_birth", subAccountSRO.dateOfBirth);
				// mobile_number is always written as an empty string here and in
				// updateSubAccountSRO, whatever the account holds.
				insertValues.put("mobile_number", "");
				insertValues.put("gender", subAccountSRO.gender);
				insertValues.put("patient_weight", subAccountSRO.weight);
				insertValues.put("patient_weight_unit", subAccountSRO.weightUnit);
				insertValues.put("patient_height", subAccountSRO.height);
				insertValues.put("patient_height_unit", subAccountSRO.heightUnit);
				insertValues.put("patient_age_years", subAccountSRO.ageYears);
				insertValues.put("patient_age_months", subAccountSRO.ageMonths);
				insertValues.put("patient_city", subAccountSRO.city);
				insertValues.put("patient_address", subAccountSRO.line1);
				insertValues.put("patient_occupation", subAccountSRO.occupation);
				insertValues.put("city_id", subAccountSRO.cityId);
				insertValues.put("localityID", subAccountSRO.localityId);
				insertValues.put("localityName", subAccountSRO.localityName);
				insertValues.put("patient_profile_pic_path", subAccountSRO.picUrl);

				db.insert("SubAccountSRO", null, insertValues);
			}
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}

		return success;
	}

	/**
	 * Returns up to three of the newest searches. With a category, rows must have a type equal to
	 * SearchEntity's full name for that category; with a null or empty category, every type except
	 * 'PCS' is allowed. On an exception this recreates the table if needed, closes the cursor and
	 * returns what was built.
	 */
	public ArrayList<BaseSearchModel> getTopThreeRecentSearches(String category) {
		ArrayList<BaseSearchModel> results = new ArrayList<BaseSearchModel>();
		String selectQuery;
		String[] selectionArgs = null;
		Cursor cursor = null;
		try {
			if (!TextUtils.isEmpty(category)) {
				selectQuery = "Select * from " + "table_recent_search";
				selectQuery += String.format(" WHERE %s=?", "type");
				selectQuery += " ORDER BY _id desc LIMIT 3";
				// The full category name is bound as an argument rather than placed in the SQL
				// text, so quotes in it cannot break the query.
				selectionArgs = new String[]{String.valueOf(SearchEntity.getFullCategoryName(category))};
			} else {
				selectQuery = "Select * from " + "table_recent_search" + " WHERE type!= 'PCS' ORDER BY _id desc LIMIT 3";
			}
			cursor = db.rawQuery(selectQuery, selectionArgs);
			cursor.moveToFirst();
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				int size = cursor.getCount();
				for (int i = 0; i < size; i++) {
					// BaseSearchModel.createFromDb reads the cursor's current row, so the row must
					// be positioned before each call and advanced afterwards.
					results.add(BaseSearchModel.createFromDb(cursor));
					cursor.moveToNext();
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			createTableRecentSearch(db);
			if (cursor != null)
				cursor.close();
		}
		return results;
	}

	/**
	 * Deleting any earlier entry with the same name first means a repeated search moves to the top
	 * instead of appearing twice. For example, after searches A, B and then A again, A's old row
	 * is removed and the new A row gets the highest _id, so the list reads A, B. Names are matched
	 * regardless of type.
	 */
	public void insertRecentSearch(BaseSearchModel searchModel) {
		try {
			deleteRecentSearchedItem(searchModel.getName());
			ContentValues values = new ContentValues();
			values.put("name", searchModel.getName());
			values.put("type", searchModel.getSubType());
			db.insert("table_recent_search", null, values);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the number of rows removed. A null name becomes the text "null" through
	 * String.valueOf, which matches only rows whose stored name is that literal text.
	 */
	public int deleteRecentSearchedItem(String name) {
		String where = String.format("%s=?", "name");
		return db.delete("table_recent_search", where, new String[]{String.valueOf(name)});
	}

	/**
	 * Rewrites every column except patient_id on rows whose patient_id equals the account id, and
	 * reports whether at least one row changed. addSubAccountSRO relies on that boolean to decide
	 * whether to insert.
	 */
	public boolean updateSubAccountSRO(SubAccountSRO subAccountSRO) {
		ValderixLogger.d("updateSubAccountSRO called");
		boolean success = false;
		try {
			String where = String.format("%s=?", "patient_id");
			String[] whereArgs = new String[]{String.valueOf(subAccountSRO.id)};
			ContentValues updateValues = new ContentValues();

			if (subAccountSRO.isRelative) {
				updateValues.put("_id", 1);
			} else {
				updateValues.put("_id", 0);
			}
			updateValues.put("patient_relation", subAccountSRO.relation);
			updateValues.put("patient_name", subAccountSRO.name);
			updateValues.put("date_of_birth", subAccountSRO.dateOfBirth);
			updateValues.put("mobile_number", "");
			updateValues.put("gender", subAccountSRO.gender);
			updateValues.put("patient_weight", subAccountSRO.weight);
			updateValues.put("patient_weight_unit", subAccountSRO.weightUnit);
			updateValues.put("patient_height", subAccountSRO.height);
			updateValues.put("patient_height_unit", subAccountSRO.heightUnit);
			updateValues.put("patient_age_years", subAccountSRO.ageYears);
			updateValues.put("patient_age_months", subAccountSRO.ageMonths);
			updateValues.put("patient_city", subAccountSRO.city);
			updateValues.put("patient_address", subAccountSRO.line1);
			updateValues.put("patient_occupation", subAccountSRO.occupation);
			updateValues.put("city_id", subAccountSRO.cityId);
			updateValues.put("localityID", subAccountSRO.localityId);
			updateValues.put("localityName", subAccountSRO.localityName);
			updateValues.put("patient_profile_pic_path", subAccountSRO.picUrl);

			int updated = db.update("SubAccountSRO", updateValues, where, whereArgs);
			if (updated > 0)
				success = true;
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * Changes only the location columns of the matching account and leaves the other columns
	 * alone. Null or empty city and locality names are stored as "", and no row is created when
	 * the id matches nothing.
	 */
	public void updateSelfLocation(LocationInfo locationInfo, String account_id) {
		try {
			String where = String.format("%s=?", "patient_id");
			String[] whereArgs = new String[]{String.valueOf(account_id)};
			ContentValues updateValues = new ContentValues();
			updateValues.put("patient_city", TextUtils.isEmpty(locationInfo.cityName) ? "" : locationInfo.cityName);
			updateValues.put("city_id", locationInfo.cityId);
			updateValues.put("localityID", locationInfo.localityId);
			updateValues.put("localityName", !TextUtils.isEmpty(locationInfo.localityName) ? locationInfo.localityName : "");
			db.update("SubAccountSRO", updateValues, where, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets is_topic_followed on every topic row in the given subcategory. The integer is written
	 * into the SQL directly, and because the column is TEXT, SQLite compares it as text, so a
	 * subcategory id of 12 matches the stored "12". Returns whether any row changed.
	 */
	public boolean updateTopic(TopicSRO topic) {
		boolean success = false;
		try {
			String where = String.format("%s=%s", "subcategory_id", topic.getSubCategoryID());
			ContentValues updateValues = new ContentValues();
			updateValues.put("is_topic_followed", topic.getIsTopicFollowed());
			int updated = db.update("topics", updateValues, where, null);
			if (updated > 0)
				success = true;
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * Upsert keyed on the patient's name and relation: updatePatientSRO is called with the current
	 * name as the old name, and a new row is inserted only when nothing matched.
	 */
	public boolean addPatientSRO(PatientSRO patient) {
		boolean success = true;
		try {
			boolean alreadyExists = updatePatientSRO(patient, patient.getPatientName());
			if (!alreadyExists) {
				ContentValues insertValues = new ContentValues();
				insertValues.put("patient_relation", patient.getPatientRelation());
				insertValues.put("gender", patient.getPatientGender());
				insertValues.put("patient_name", patient.getPatientName());
				insertValues.put("date_of_birth", patient.getPatientDateOfBirth());
				insertValues.put("mobile_number", patient.getMobileNumber());
				insertValues.put("patient_weight", patient.getPatientWeight());
				insertValues.put("patient_profile_pic_path", patient.getImageUrl());
				insertValues.put("patient_small_profile_pic_path", patient.getSmallImageUrl());
				insertValues.put("patient_weight", patient.getPatientWeight());
				insertValues.put("patient_profile_pic_path", patient.getImageUrl());
				insertValues.put("patient_small_profile_pic_path", patient.getSmallImageUrl());
				insertValues.put("city_id", patient.getCityID());
				insertValues.put("localityID", patient.getLocalityID());
				insertValues.put("localityName", patient.getLocalityName());
				db.insert("PatientSRO", null, insertValues);
			}
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * The old name and the new relation select the row, so passing the previous name renames a
	 * patient while keeping the match. For example, with oldPatientName "A" and a patient named
	 * "B" with relation R, the row with name A and relation R becomes B. The relation itself
	 * cannot be changed through this match, because the match already uses the new value.
	 */
	public boolean updatePatientSRO(PatientSRO patient, String oldPatientName) {
		boolean success = false;
		try {
			String where = String.format("%s=? AND %s=?", "patient_name", "patient_relation");
			String[] whereArgs = new String[]{String.valueOf(oldPatientName), String.valueOf(patient.getPatientRelation())};
			ContentValues updateValues = new ContentValues();
			updateValues.put("patient_relation", patient.getPatientRelation());
			updateValues.put("gender", patient.getPatientGender());
			updateValues.put("patient_name", patient.getPatientName());
			updateValues.put("date_of_birth", patient.getPatientDateOfBirth());
			updateValues.put("mobile_number", patient.getMobileNumber());
			updateValues.put("patient_weight", patient.getPatientWeight());
			updateValues.put("patient_profile_pic_path", patient.getImageUrl());
			updateValues.put("patient_small_profile_pic_path", patient.getSmallImageUrl());
			updateValues.put("city_id", patient.getCityID());
			updateValues.put("localityID", patient.getLocalityID());
			updateValues.put("localityName", patient.getLocalityName());
			int updated = db.update("PatientSRO", updateValues, where, whereArgs);
			if (updated > 0)
				success = true;
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * An empty projection array makes the query select every column, the same as null. On an
	 * exception this recreates PatientSRO and marks the personal-details sync as incomplete in
	 * AppPreferences.
	 */
	public ArrayList<PatientSRO> getPatientsByRelation(String patientRelation) {
		ArrayList<PatientSRO> list = new ArrayList<PatientSRO>();
		try {
			String where = String.format("%s=?", "patient_relation");
			String[] whereArgs = new String[]{String.valueOf(patientRelation)};
			Cursor cursor = db.query("PatientSRO", new String[]{}, where, whereArgs, null, null, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				for (int i = 0; i < cursor.getCount(); i++) {
					list.add(new PatientSRO(cursor));
					cursor.moveToNext();
				}
			}
			cursor.close();
		} catch (Exception e) {
			createTablePatients(db);
			AppPreferences.setIsPersonalDetailsSyncComplete(mContext, false);
		}

		return list;
	}

	/**
	 * Upsert keyed on document_id through updateDocumentSRO; all ten columns are written on either
	 * path.
	 */
	public boolean addGGDocumentSRO(NewGGDocument ggDocument) {
		boolean success = true;
		try {
			boolean alreadyExists = updateDocumentSRO(ggDocument);
			if (!alreadyExists) {
				ContentValues insertValues = new ContentValues();
				insertValues.put("document_id", ggDocument.getDocumentId());
				insertValues.put("document_type", ggDocument.getType());
				insertValues.put("appointment_gg_code", ggDocument.getGgCode());
				insertValues.put("patient_name", ggDocument.getPatientName());
				insertValues.put("patient_id", ggDocument.getPatientId());
				insertValues.put("appointment_doctor_name", ggDocument.getDoctorName());
				insertValues.put("appointment_doctor_id", ggDocument.getDoctorId());
				insertValues.put("appointment_clinic_name", ggDocument.getClName());
				insertValues.put("appointment_clinic_id", ggDocument.getClId());
				insertValues.put("document_link", ggDocument.getDocumentLink());
				db.insert("GGDocumentSRO", null, insertValues);
			}
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * Returns every stored patient. There is no catch, so a missing table throws to the caller.
	 */
	public ArrayList<PatientSRO> getPatientSROs() {
		ArrayList<PatientSRO> list = new ArrayList<PatientSRO>();
		Cursor cursor = db.query("PatientSRO", new String[]{}, null, null, null, null, null);
		int count = cursor.getCount();
		if (count > 0) {
			cursor.moveToFirst();
			for (int i = 0; i < count; i++) {
				list.add(new PatientSRO(cursor));
				cursor.moveToNext();
			}
		}
		cursor.close();
		return list;
	}

	/**
	 * Returns the first row whose patient_id matches, or null when there is none. On an exception
	 * it also returns null after trying to recreate SubAccountSRO.
	 */
	public SubAccountSRO getSubAccountById(String account_id) {
		SubAccountSRO subAccountSRO = null;
		try {
			String where = String.format("%s=?", "patient_id");
			String[] whereArgs = new String[]{String.valueOf(account_id)};
			Cursor cursor = db.query("SubAccountSRO", new String[]{}, where, whereArgs, null, null, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				subAccountSRO = new SubAccountSRO(cursor);
			}
			cursor.close();
		} catch (Exception e) {
			createTableSubAccounts(db);
		}

		return subAccountSRO;
	}

	/**
	 * Filters on the _id relative flag: true returns rows stored with 1 (relatives), false returns
	 * rows stored with 0. The quoted '1' and '0' are compared with the integer-declared _id
	 * column, so SQLite converts them to numbers.
	 */
	public ArrayList<SubAccountSRO> getAccountByRelation(boolean isRelative) {
		ArrayList<SubAccountSRO> subAccounts = new ArrayList<SubAccountSRO>();
		try {
			String where;
			if (isRelative) {
				where = String.format("%s='%s'", "_id", 1);
			} else {
				where = String.format("%s='%s'", "_id", 0);
			}
			Cursor cursor = db.query("SubAccountSRO", new String[]{}, where, null, null, null, null);
			int count = cursor.getCount();
			if (count > 0) {
				cursor.moveToFirst();
				for (int i = 0; i < count; i++) {
					subAccounts.add(new SubAccountSRO(cursor));
					cursor.moveToNext();
				}
			}
			cursor.close();
		} catch (Exception e) {
			createTableSubAccounts(db);
		}

		return subAccounts;
	}


	/**
	 * In SQLite "==" is the same equality test as "=". Any exception from the delete is printed
	 * and otherwise ignored.
	 */
	public void deleteSubAccount(String account_id) {
		try {
			String where = String.format("%s ==?", "patient_id");
			db.delete("SubAccountSRO", where, new String[]{String.valueOf(account_id)});
		} catch (Exception e) {
			try {
				e.printStackTrace();
			} catch (Exception e2) {

			}
		}
	}

	/**
	 * Overwrites every column of rows with a matching document_id and reports whether at least one
	 * changed; addGGDocumentSRO uses that boolean to decide whether to insert.
	 */
	public boolean updateDocumentSRO(NewGGDocument ggDocument) {
		boolean success = false;
		try {
			String where = String.format("%s=?", "document_id");
			String[] whereArgs = new String[]{String.valueOf(ggDocument.getDocumentId())};
			ContentValues updateValues = new ContentValues();

			updateValues.put("document_id", ggDocument.getDocumentId());
			updateValues.put("document_type", ggDocument.getType());
			updateValues.put("appointment_gg_code", ggDocument.getGgCode());
			updateValues.put("patient_name", ggDocument.getPatientName());
			updateValues.put("patient_id", ggDocument.getPatientId());
			updateValues.put("appointment_doctor_name", ggDocument.getDoctorName());
			updateValues.put("appointment_doctor_id", ggDocument.getDoctorId());
			updateValues.put("appointment_clinic_name", ggDocument.getClName());
			updateValues.put("appointment_clinic_id", ggDocument.getClId());
			updateValues.put("document_link", ggDocument.getDocumentLink());
			int updated = db.update("GGDocumentSRO", updateValues, where,
					whereArgs);
			if (updated > 0)
				success = true;
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * Upsert keyed on code. The insert path writes the same ten columns as the update, so
	 * document_view_state and download_url keep their existing values on update and stay null on
	 * insert.
	 */
	public boolean addPhxDocumentSRO(NewPhxDocument phxDocumentSRO) {
		boolean success = true;
		try {
			boolean alreadyExists = updatePHXDocumentSRO(phxDocumentSRO);
			if (!alreadyExists) {
				ContentValues insertValues = new ContentValues();
				insertValues.put("code", phxDocumentSRO.getCode());
				insertValues.put("documentName", phxDocumentSRO.getDocumentName());
				insertValues.put("documentLink", phxDocumentSRO.getDocumentLink());
				insertValues.put("thumbnailPath", phxDocumentSRO.getThumbnailPath());
				insertValues.put("contentType", phxDocumentSRO.getContentType());
				insertValues.put("tagNames", phxDocumentSRO.getTagNames());
				insertValues.put("created", phxDocumentSRO.getCreated());
				insertValues.put("updated", phxDocumentSRO.getUpdated());
				insertValues.put("shareType", phxDocumentSRO.getType());
				insertValues.put("sharedBy", phxDocumentSRO.getSharedBy());
				db.insert("PHXDocumentSRO", null, insertValues);
			}
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	public boolean updatePHXDocumentSRO(NewPhxDocument phxDocumentSRO) {
		boolean success = false;
		try {
			String where = String.format("%s=?", "code");
			String[] whereArgs = new String[]{String.valueOf(phxDocumentSRO.getCode())};
			ContentValues updateValues = new ContentValues();

			updateValues.put("code", phxDocumentSRO.getCode());
			updateValues.put("documentName", phxDocumentSRO.getDocumentName());
			updateValues.put("documentLink", phxDocumentSRO.getDocumentLink());
			updateValues.put("thumbnailPath", phxDocumentSRO.getThumbnailPath());
			updateValues.put("contentType", phxDocumentSRO.getContentType());
			updateValues.put("tagNames", phxDocumentSRO.getTagNames());
			updateValues.put("created", phxDocumentSRO.getCreated());
			updateValues.put("updated", phxDocumentSRO.getUpdated());
			updateValues.put("shareType", phxDocumentSRO.getType());
			updateValues.put("sharedBy", phxDocumentSRO.getSharedBy());

			int updated = db.update("PHXDocumentSRO", updateValues, where, whereArgs);
			if (updated > 0)
				success = true;
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * Upsert keyed on appointmentId: updateAppointmentSRO runs first, and this inserts all 23 data
	 * columns only when that update changed no rows.
	 */
	public boolean addAppointmentSRO(AppointmentSRO appointmentSRO) {
		boolean success = true;
		try {
			boolean alreadyExists = updateAppointmentSRO(appointmentSRO);
			if (!alreadyExists) {
				ContentValues insertValues = new ContentValues();
				insertValues.put("appointmentId", appointmentSRO.getAppointmentId());
				insertValues.put("appointment_clinic_id", appointmentSRO.getClId());
				insertValues.put("appointment_clinic_name", appointmentSRO.getClName());
				insertValues.put("appointment_doctor_id", appointmentSRO.getDoctorId());
				insertValues.put("appointment_doctor_name", appointmentSRO.getDoctorName());
				insertValues.put("appointment_type", appointmentSRO.getType());
				insertValues.put("status", appointmentSRO.getStatus());
				insertValues.put("appointment_gg_code", appointmentSRO.getGgCode());
				insertValues.put("appointment_start", appointmentSRO.getStart());
				insertValues.put("appointment_end", appointmentSRO.getEnd());
				insertValues.put("patient_id", appointmentSRO.getPatientId());
				insertValues.put("patient_name", appointmentSRO.getPatientName());
				insertValues.put("doctor_name_prefix", appointmentSRO.getDoctorNamePrefix());
				insertValues.put("doctor_name_initials", appointmentSRO.getDoctorNameInitials());
				insertValues.put("doctor_profile_pic", appointmentSRO.getDoctorProfilePic());
				insertValues.put("clinic_lat", appointmentSRO.getClLat());
				insertValues.put("clinic_long", appointmentSRO.getClLong());
				insertValues.put("appointment_mode", appointmentSRO.getAppointmentMode());
				insertValues.put("appointment_code", appointmentSRO.getRfAppointmentCode());
				insertValues.put(KEY_CLINIC_ADDRESS, appointmentSRO.getClAddress());
				insertValues.put(KEY_CLINIC_DISTANCE, appointmentSRO.getDistance());
				insertValues.put(KEY_CLINIC_CITY, appointmentSRO.getClCity());
				insertValues.put(KEY_CLINIC_STATE, appointmentSRO.getClState());
				db.insert("AppointmentSRO", null, insertValues);
			}
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * Rewrites every column of rows matching appointmentId and returns whether any changed, which
	 * is the existence test used by addAppointmentSRO.
	 */
	private boolean updateAppointmentSRO(AppointmentSRO appointmentSRO) {
		boolean success = false;
		try {
			String where = String.format("%s=?", "appointmentId");
			String[] whereArgs = new String[]{String.valueOf(appointmentSRO.getAppointmentId())};
			ContentValues updateValues = new ContentValues();
			updateValues.put("appointmentId", appointmentSRO.getAppointmentId());
			updateValues.put("appointment_clinic_id", appointmentSRO.getClId());
			updateValues.put("appointment_clinic_name", appointmentSRO.getClName());
			updateValues.put("appointment_doctor_id", appointmentSRO.getDoctorId());
			updateValues.put("appointment_doctor_name", appointmentSRO.getDoctorName());
			updateValues.put("appointment_type", appointmentSRO.getType());
			updateValues.put("status", appointmentSRO.getStatus());
			updateValues.put("appointment_gg_code", appointmentSRO.getGgCode());
			updateValues.put("appointment_start", appointmentSRO.getStart());
			updateValues.put("appointment_end", appointmentSRO.getEnd());
			updateValues.put("patient_id", appointmentSRO.getPatientId());
			updateValues.put("patient_name", appointmentSRO.getPatientName());
			updateValues.put("doctor_name_prefix", appointmentSRO.getDoctorNamePrefix());
			updateValues.put("doctor_name_initials", appointmentSRO.getDoctorNameInitials());
			updateValues.put("doctor_profile_pic", appointmentSRO.getDoctorProfilePic());
			updateValues.put("clinic_lat", appointmentSRO.getClLat());
			updateValues.put("clinic_long", appointmentSRO.getClLong());
			updateValues.put("appointment_mode", appointmentSRO.getAppointmentMode());
			updateValues.put("appointment_code", appointmentSRO.getRfAppointmentCode());
			updateValues.put(KEY_CLINIC_ADDRESS, appointmentSRO.getClAddress());
			updateValues.put(KEY_CLINIC_DISTANCE, appointmentSRO.getDistance());
			updateValues.put(KEY_CLINIC_CITY, appointmentSRO.getClCity());
			updateValues.put(KEY_CLINIC_STATE, appointmentSRO.getClState());
			int updated = db.update("AppointmentSRO", updateValues, where, whereArgs);
			if (updated > 0)
				success = true;
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * Splits appointments at the current time: history false returns rows starting at or after
	 * now, and true returns rows that started before it. For example, with now = 1000, a row
	 * starting at 999 appears only in history, and one starting at 1000 only in the upcoming list.
	 * The split assumes appointment_start is stored in epoch milliseconds, because it is compared
	 * with System.currentTimeMillis.
	 */
	public ArrayList<AppointmentSRO> getappoinmentSROs(boolean history) {
		ArrayList<AppointmentSRO> list = new ArrayList<AppointmentSRO>();
		String where;
		if (!history)
			where = String.format("%s>='%s'", "appointment_start", System.currentTimeMillis());
		else
			where = String.format("%s<'%s'", "appointment_start", System.currentTimeMillis());

		try {
			Cursor cursor = db.query("AppointmentSRO", new String[]{}, where, null, null, null, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				int cursorCount = cursor.getCount();
				for (int i = 0; i < cursorCount; i++) {
					list.add(new AppointmentSRO(cursor));
					cursor.moveToNext();
				}
			}
			cursor.close();
		} catch (Exception e) {
			createTableAppointment(db);
		}
		return list;
	}

	/**
	 * Deletes the same upcoming or past set that getappoinmentSROs would return for the same flag.
	 * The time is read again at this call, so rows near the boundary can fall on a different side
	 * than in an earlier read.
	 */
	public void clearAllAppointment(boolean history) {
		try {
			String where;
			if (!history)
				where = String.format("%s>='%s'", "appointment_start", System.currentTimeMillis());
			else
				where = String.format("%s<'%s'", "appointment_start", System.currentTimeMillis());
			db.delete("AppointmentSRO", where, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Upsert keyed on emergency_contact_id. Only the first phone number and first email are
	 * stored, and an empty list leaves its column unset on insert, or unchanged on update.
	 */
	public boolean addEmergencyContactSRO(ContactSRO contactSRO) {
		boolean success = true;
		try {
			boolean alreadyExists = updateEmergencyContactSRO(contactSRO);
			if (!alreadyExists) {
				ContentValues insertValues = new ContentValues();
				insertValues.put("emergency_contact_id", contactSRO.getContactId());
				insertValues.put("emergency_contact_name", contactSRO.getContactName());
				if (contactSRO.getPhoneNumbers().size() > 0)
					insertValues.put("emergency_contact_mobile", contactSRO.getPhoneNumbers().get(0));
				if (contactSRO.getEmails().size() > 0)
					insertValues.put("emergency_contact_email", contactSRO.getEmails().get(0));
				insertValues.put("selected_mobile_number", contactSRO.getSelectedPhoneNumber());
				db.insert("EmergencyContactSRO", null, insertValues);
			}
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * An exception here, for example from a null phone or email list, returns false.
	 * addEmergencyContactSRO then attempts the insert, which hits the same list calls and returns
	 * false from its own catch.
	 */
	private boolean updateEmergencyContactSRO(ContactSRO contactSRO) {
		boolean success = false;
		try {
			ContentValues updateValues = new ContentValues();
			String where = String.format("%s=?", "emergency_contact_id");
			String[] whereArgs = new String[]{String.valueOf(contactSRO.getContactId())};
			updateValues.put("emergency_contact_id", contactSRO.getContactId());
			updateValues.put("emergency_contact_name", contactSRO.getContactName());
			if (contactSRO.getPhoneNumbers().size() > 0)
				updateValues.put("emergency_contact_mobile", contactSRO.getPhoneNumbers().get(0));
			if (contactSRO.getEmails().size() > 0)
				updateValues.put("emergency_contact_email", contactSRO.getEmails().get(0));
			updateValues.put("selected_mobile_number", contactSRO.getSelectedPhoneNumber());
			int updated = db.update("EmergencyContactSRO", updateValues, where,
					whereArgs);
			if (updated > 0)
				success = true;
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * Same upsert as addEmergencyContactSRO but against DoctorSRO, whose columns carry the same
	 * emergency_contact_* names.
	 */
	public boolean addDoctorContactSRO(ContactSRO contactSRO) {
		boolean success = true;
		try {
			boolean alreadyExists = updateDoctorContactSRO(contactSRO);
			if (!alreadyExists) {
				ContentValues insertValues = new ContentValues();
				insertValues.put("emergency_contact_id", contactSRO.getContactId());
				insertValues.put("emergency_contact_name", contactSRO.getContactName());
				if (contactSRO.getPhoneNumbers().size() > 0)
					insertValues.put("emergency_contact_mobile", contactSRO.getPhoneNumbers().get(0));
				if (contactSRO.getEmails().size() > 0)
					insertValues.put("emergency_contact_email", contactSRO.getEmails().get(0));
				insertValues.put("selected_mobile_number", contactSRO.getSelectedPhoneNumber());
				db.insert("DoctorSRO", null, insertValues);
			}
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	private boolean updateDoctorContactSRO(ContactSRO contactSRO) {
		boolean success = false;
		try {
			ContentValues updateValues = new ContentValues();
			String where = String.format("%s=?", "emergency_contact_id");
			String[] whereArgs = new String[]{String.valueOf(contactSRO.getContactId())};
			updateValues.put("emergency_contact_id", contactSRO.getContactId());
			updateValues.put("emergency_contact_name", contactSRO.getContactName());
			if (contactSRO.getEmails().size() > 0)
				updateValues.put("emergency_contact_email", contactSRO.getEmails().get(0));
			if (contactSRO.getPhoneNumbers().size() > 0)
				updateValues.put("emergency_contact_mobile", contactSRO.getPhoneNumbers().get(0));
			updateValues.put("selected_mobile_number", contactSRO.getSelectedPhoneNumber());
			int updated = db.update("DoctorSRO", updateValues, where, whereArgs);
			if (updated > 0)
				success = true;
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}


	/**
	 * Unlike getSelectedEmergencyContacts, this returns null, not an empty list, when the table
	 * has no rows or the query fails, so callers must check for null.
	 */
	public ArrayList<ContactSRO> getSelectedDoctorContacts() {
		ArrayList<ContactSRO> list = null;
		try {
			Cursor cursor = db.query("DoctorSRO", null, null, null, null, null, null);
			if (cursor.getCount() > 0) {
				list = new ArrayList<ContactSRO>();
				cursor.moveToFirst();
				int cursorCount = cursor.getCount();
				for (int i = 0; i < cursorCount; i++) {
					list.add(new ContactSRO(cursor));
					cursor.moveToNext();
				}
			}
			cursor.close();
		} catch (Exception e) {
			createTableSelectedDoctor(db);
		}
		return list;
	}

	public ArrayList<ContactSRO> getSelectedEmergencyContacts() {
		ArrayList<ContactSRO> list = new ArrayList<ContactSRO>();
		try {
			Cursor cursor = db.query("EmergencyContactSRO", null, null, null, null, null,
					null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				int cursorCount = cursor.getCount();
				for (int i = 0; i < cursorCount; i++) {
					list.add(new ContactSRO(cursor));
					cursor.moveToNext();
				}
			}
			cursor.close();
		} catch (Exception e) {
			createTableEmergencyContact(db);
		}
		return list;
	}

	/**
	 * Removes the allergy with this exact stored name for this patient and returns the number of
	 * rows deleted. The placeholders are filled in order, patient id first and then name.
	 */
	public int deleteAllergy(String allergyName, String patientId) {
		String where = String.format("%s=? and %s=?", "patient_id", "allergy_name");
		return db.delete("AllergySRO", where, new String[]{String.valueOf(patientId), String.valueOf(allergyName)});
	}

	/**
	 * Conditions are matched on the current_medication_name column of ConditionSRO, which is where
	 * addConditionSRO stores the condition name.
	 */
	public int deleteCondition(String conditionName, String patientId) {
		String where = String.format("%s=? and %s=?", "patient_id", "current_medication_name");
		return db.delete("ConditionSRO", where, new String[]{String.valueOf(patientId), String.valueOf(conditionName)});
	}

	public int deleteMedication(String medicationName, String patientId) {
		String where = String.format("%s=? and %s=?", "patient_id", "current_medication_name");
		return db.delete("MedicationSRO", where, new String[]{String.valueOf(patientId), String.valueOf(medicationName)});
	}

	/**
	 * Upsert keyed on the name and patient id. The name is stored with each single quote doubled,
	 * so an input of "o'x" is kept as "o''x".
	 */
	public boolean addAllergySRO(AllergySRO allergySRO) {
		boolean success = true;
		try {
			boolean alreadyExists = updateAllergySRO(allergySRO);
			if (!alreadyExists) {
				ContentValues insertValues = new ContentValues();
				insertValues.put("allergy_name", allergySRO.getAllergyName().replace("'", "''"));
				insertValues.put("patient_id", allergySRO.getSubAccountID());
				insertValues.put("allergy_id", allergySRO.getAllergyID());
				db.insert("AllergySRO", null, insertValues);
			}
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * Matches on allergy_name and patient_id.
	 */
	private boolean updateAllergySRO(AllergySRO allergySRO) {
		boolean success = false;
		try {
			ContentValues updateValues = new ContentValues();
			String allergyName = allergySRO.getAllergyName().replace("'", "''");
			String where = String.format("%s=? AND %s=?", "allergy_name", "patient_id");
			String[] whereArgs = new String[]{allergyName, String.valueOf(allergySRO.getSubAccountID())};
			updateValues.put("allergy_name", allergyName);
			updateValues.put("patient_id", allergySRO.getSubAccountID());
			updateValues.put("allergy_id", allergySRO.getAllergyID());
			int updated = db.update("AllergySRO", updateValues, where, whereArgs);
			if (updated > 0)
				success = true;
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * Upsert keyed on name and patient; as in updateCurrentMedicationSRO, the stored name has its
	 * single quotes doubled.
	 */
	public boolean addCurrentMedicationSRO(CurrentMedicationSRO medicationSRO) {
		boolean success = true;
		try {
			boolean alreadyExists = updateCurrentMedicationSRO(medicationSRO);
			if (!alreadyExists) {
				ContentValues insertValues = new ContentValues();
				String name = medicationSRO.getMedicationName().replace("'", "''");
				insertValues.put("current_medication_id", medicationSRO.getMedicationId());
				insertValues.put("current_medication_name", name);
				insertValues.put("current_medication_dosage", medicationSRO.getMedicationDosage());
				insertValues.put("patient_id", medicationSRO.getSubAccountID());
				db.insert("MedicationSRO", null, insertValues);
			}
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * Matches on current_medication_name and patient_id, and the written name has its single
	 * quotes doubled.
	 */
	public boolean updateCurrentMedicationSRO(CurrentMedicationSRO medicationSRO) {
		boolean success = false;
		try {
			ContentValues updateValues = new ContentValues();
			String medName = medicationSRO.getMedicationName().replace("'", "''");
			String where = String.format("%s=? AND %s=?", "current_medication_name", "patient_id");
			String[] whereArgs = new String[]{medName, String.valueOf(medicationSRO.getSubAccountID())};
			updateValues.put("current_medication_id", medicationSRO.getMedicationId());
			updateValues.put("current_medication_name", medName);
			updateValues.put("current_medication_dosage", medicationSRO.getMedicationDosage());
			updateValues.put("patient_id", medicationSRO.getSubAccountID());
			int updated = db.update("MedicationSRO", updateValues, where, whereArgs);
			if (updated > 0)
				success = true;
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * Upsert keyed on condition name and patient. The name goes into current_medication_name, and
	 * single quotes are doubled as with medications.
	 */
	public boolean addConditionSRO(ConditionSRO conditionSRO) {
		boolean success = true;
		try {
			boolean alreadyExists = updateCurrentConditionSRO(conditionSRO);
			if (!alreadyExists) {
				ContentValues insertValues = new ContentValues();
				String name = conditionSRO.getConditionName().replace("'", "''");
				insertValues.put("current_condition_id", conditionSRO.getConditionId());
				insertValues.put("current_medication_name", name);
				insertValues.put("patient_id", conditionSRO.getSubAccountID());
				db.insert("ConditionSRO", null, insertValues);
			}
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * Matches on the doubled-quote name plus patient id and rewrites the condition id, name and
	 * patient id; returns whether any row changed.
	 */
	public boolean updateCurrentConditionSRO(ConditionSRO conditionSRO) {
		boolean success = false;
		try {
			ContentValues updateValues = new ContentValues();
			String condName = conditionSRO.getConditionName().replace("'", "''");
			String where = String.format("%s=? AND %s=?", "current_medication_name", "patient_id");
			String[] whereArgs = new String[]{condName, String.valueOf(conditionSRO.getSubAccountID())};
			updateValues.put("current_condition_id", conditionSRO.getConditionId());
			updateValues.put("current_medication_name", condName);
			updateValues.put("patient_id", conditionSRO.getSubAccountID());
			int updated = db.update("ConditionSRO", updateValues, where, whereArgs);
			if (updated > 0)
				success = true;
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * Because the update matches on both values it writes, a repeated reading rewrites its
	 * existing row, while any new pair adds a row. For example, 120/80 stored twice leaves one
	 * row, and a later 130/85 adds a second.
	 */
	public boolean addBloodPressureSRO(BloodPressureSRO bloodPressureSRO) {
		boolean success = true;
		try {
			boolean alreadyExists = updateBloodPressureSRO(bloodPressureSRO);
			if (!alreadyExists) {
				ContentValues insertValues = new ContentValues();
				insertValues.put("high_blood_pressure", bloodPressureSRO.getHighBloodPressure());
				insertValues.put("low_blood_pressure", bloodPressureSRO.getLowBloodPressure());
				db.insert("BloodPressureSRO", null, insertValues);
			}
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * Writes back the same two values it matched on, so its only practical effect is to report
	 * whether that exact reading already exists.
	 */
	public boolean updateBloodPressureSRO(BloodPressureSRO bloodPressureSRO) {
		boolean success = false;
		try {
			ContentValues updateValues = new ContentValues();
			String where = String.format("%s=? AND %s=?", "high_blood_pressure", "low_blood_pressure");
			String[] whereArgs = new String[]{String.valueOf(bloodPressureSRO.getHighBloodPressure()), String.valueOf(bloodPressureSRO.getLowBloodPressure())};
			updateValues.put("high_blood_pressure", bloodPressureSRO.getHighBloodPressure());
			updateValues.put("low_blood_pressure", bloodPressureSRO.getLowBloodPressure());
			int updated = db.update("BloodPressureSRO", updateValues, where, whereArgs);
			if (updated > 0)
				success = true;
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * Same pattern as blood pressure: an identical fasting and post-meal pair is kept as a single
	 * row, and each different pair adds a row.
	 */
	public boolean addBloodSugarSRO(BloodSugarSRO bloodSugarSRO) {
		boolean success = true;
		try {
			boolean alreadyExists = updateBloodSugarSRO(bloodSugarSRO);
			if (!alreadyExists) {
				ContentValues insertValues = new ContentValues();
				insertValues.put("fasting_sugar", bloodSugarSRO.getFastingSugarValue());
				insertValues.put("post_meal_suagr", bloodSugarSRO.getPostMealSugarValue());
				db.insert("BloodSugarSRO", null, insertValues);
			}
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	private boolean updateBloodSugarSRO(BloodSugarSRO bloodSugarSRO) {
		boolean success = false;
		try {
			ContentValues updateValues = new ContentValues();
			String where = String.format("%s=? AND %s=?", "fasting_sugar", "post_meal_suagr");
			String[] whereArgs = new String[]{String.valueOf(bloodSugarSRO.getFastingSugarValue()), String.valueOf(bloodSugarSRO.getPostMealSugarValue())};
			updateValues.put("fasting_sugar", bloodSugarSRO.getFastingSugarValue());
			updateValues.put("post_meal_suagr", bloodSugarSRO.getPostMealSugarValue());
			int updated = db.update("BloodSugarSRO", updateValues, where,
					whereArgs);
			if (updated > 0)
				success = true;
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * Checks whether any row exists: if so it overwrites blood_group in every row with no where
	 * clause, otherwise it inserts the first row.
	 */
	public boolean addBloodGroupSRO(BloodGroupSRO bloodGroupSRO) {
		boolean success = true;
		try {
			Cursor cursor = db.query("BloodGroupSRO", null, null, null, null, null, null);
			if (cursor.getCount() > 0) {
				ContentValues updateValues = new ContentValues();
				updateValues.put("blood_group", bloodGroupSRO.getBloodGroupValue());
				db.update("BloodGroupSRO", updateValues, null, null);
			} else {
				ContentValues insertValues = new ContentValues();
				insertValues.put("blood_group", bloodGroupSRO.getBloodGroupValue());
				db.insert("BloodGroupSRO", null, insertValues);
			}
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * Returns allergies for all patients together; getAllergies filters by patient instead.
	 */
	public ArrayList<AllergySRO> getSelectedAllergies() {
		ArrayList<AllergySRO> allergies = new ArrayList<AllergySRO>();
		try {
			Cursor cursor = db.query("AllergySRO", null, null, null, null, null, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				int cursorCount = cursor.getCount();
				for (int i = 0; i < cursorCount; i++) {
					allergies.add(new AllergySRO(cursor));
					cursor.moveToNext();
				}
			}
			cursor.close();
		} catch (Exception e) {
			createTableSelectedAllergy(db);
		}
		return allergies;
	}

	/**
	 * Returns the allergies whose patient_id matches; the id is bound as text through
	 * String.valueOf.
	 */
	public ArrayList<AllergySRO> getAllergies(String patientId) {
		ArrayList<AllergySRO> allergies = new ArrayList<AllergySRO>();
		try {
			String where = String.format("%s=?", "patient_id");
			String[] whereArgs = new String[]{String.valueOf(patientId)};
			Cursor cursor = db.query("AllergySRO", null, where, whereArgs, null, null, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				int cursorCount = cursor.getCount();
				for (int i = 0; i < cursorCount; i++) {
					allergies.add(new AllergySRO(cursor));
					cursor.moveToNext();
				}
			}
			cursor.close();
		} catch (Exception e) {
			createTableSelectedAllergy(db);
		}
		return allergies;
	}

	/**
	 * Returns the medications stored for one patient, and recreates the table on an exception.
	 */
	public ArrayList<CurrentMedicationSRO> getSelectedMedications(String patientId) {
		ArrayList<CurrentMedicationSRO> medications = new ArrayList<CurrentMedicationSRO>();
		try {
			String where = String.format("%s=?", "patient_id");
			String[] whereArgs = new String[]{String.valueOf(patientId)};
			Cursor cursor = db.query("MedicationSRO", null, where, whereArgs, null, null, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				int cursorCount = cursor.getCount();
				for (int i = 0; i < cursorCount; i++) {
					medications.add(new CurrentMedicationSRO(cursor));
					cursor.moveToNext();
				}
			}
			cursor.close();
		} catch (Exception e) {
			createTableSelectedMedication(db);
		}
		return medications;
	}

	/**
	 * Returns the conditions stored for one patient, and recreates the table on an exception.
	 */
	public ArrayList<ConditionSRO> getSelectedConditions(String patientId) {
		ArrayList<ConditionSRO> conditions = new ArrayList<ConditionSRO>();
		try {
			String where = String.format("%s=?", "patient_id");
			String[] whereArgs = new String[]{String.valueOf(patientId)};
			Cursor cursor = db.query("ConditionSRO", null, where, whereArgs, null, null, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				int cursorCount = cursor.getCount();
				for (int i = 0; i < cursorCount; i++) {
					conditions.add(new ConditionSRO(cursor));
					cursor.moveToNext();
				}
			}
			cursor.close();
		} catch (Exception e) {
			createTableSelectedCondition(db);
		}
		return conditions;
	}

	/**
	 * Returns the first row as a BloodGroupSRO, or null when the table is empty or the query
	 * fails.
	 */
	public BloodGroupSRO getBloodGroupSRO() {
		BloodGroupSRO bloodGroupSRO = null;
		try {
			Cursor cursor = db.query("BloodGroupSRO", null, null, null, null, null, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				bloodGroupSRO = new BloodGroupSRO(cursor);
			}
			cursor.close();
		} catch (Exception e) {
			createTableBloodGroup(db);
		}
		return bloodGroupSRO;
	}

	/**
	 * Returns the first row SQLite yields, or null. With no ORDER BY and possibly many stored
	 * pairs, that row is not necessarily the latest reading.
	 */
	public BloodSugarSRO getBloodSugarSRO() {
		BloodSugarSRO bloodSugarSRO = null;
		try {
			Cursor cursor = db.query("BloodSugarSRO", null, null, null, null, null, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				bloodSugarSRO = new BloodSugarSRO(cursor);
			}
			cursor.close();
		} catch (Exception e) {
			createTableBloodSugar(db);
		}
		return bloodSugarSRO;
	}

	/**
	 * Deletes by appointmentId without a catch, so a missing table throws to the caller.
	 */
	public void removeAppointmentSRO(String appointment_Id) {
		String where = String.format("%s=?", "appointmentId");
		db.delete("AppointmentSRO", where, new String[]{String.valueOf(appointment_Id)});
	}

	/**
	 * Returns documents whose shareType is exactly 'phx-owned', newest first. The created column
	 * is declared integer, so the sort is numeric.
	 */
	public ArrayList<NewPhxDocument> getPhxOwnedDocument() {
		ArrayList<NewPhxDocument> document = new ArrayList<NewPhxDocument>();

		try {
			String selectQuery = "Select * from " + "PHXDocumentSRO" + " where " + "shareType" + " = " + "'phx-owned'" + " ORDER BY " + "created" + " desc";
			Cursor cursor = db.rawQuery(selectQuery, null);
			cursor.moveToFirst();
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				int cursorCount = cursor.getCount();
				for (int i = 0; i < cursorCount; i++) {
					NewPhxDocument newPhxDocument = getPhxDocObj(cursor);
					document.add(newPhxDocument);
					cursor.moveToNext();
				}
			}
			cursor.close();
		} catch (Exception e) {
			createTablePHXDocument(db);
		}
		return document;
	}

	/**
	 * Reads the cursor's current row by column name, so the cursor must include all ten of these
	 * columns. It neither moves nor closes the cursor.
	 */
	public NewPhxDocument getPhxDocObj(Cursor cursor) {
		NewPhxDocument newPhxDocument = new NewPhxDocument();
		newPhxDocument.setCode(cursor.getString(cursor.getColumnIndex("code")));
		newPhxDocument.setDocumentName(cursor.getString(cursor.getColumnIndex("documentName")));
		newPhxDocument.setDocumentLink(cursor.getString(cursor.getColumnIndex("documentLink")));
		newPhxDocument.setThumbnailPath(cursor.getString(cursor.getColumnIndex("thumbnailPath")));
		newPhxDocument.setContentType(cursor.getString(cursor.getColumnIndex("contentType")));
		newPhxDocument.setTagNames(cursor.getString(cursor.getColumnIndex("tagNames")));
		newPhxDocument.setCreated(cursor.getLong(cursor.getColumnIndex("created")));
		newPhxDocument.setUpdated(cursor.getLong(cursor.getColumnIndex("updated")));
		newPhxDocument.setType(cursor.getString(cursor.getColumnIndex("shareType")));
		newPhxDocument.setSharedBy(cursor.getString(cursor.getColumnIndex("sharedBy")));
		return newPhxDocument;
	}

	/**
	 * Returns documents whose shareType is exactly 'phx-shared', with no ORDER BY, so their order
	 * is whatever SQLite returns.
	 */
	public ArrayList<NewPhxDocument> getPhxSharedDocument() {
		ArrayList<NewPhxDocument> document = new ArrayList<NewPhxDocument>();
		try {
			String selectQuery = "Select * from " + "PHXDocumentSRO" + " where " + "shareType" + " = " + "'phx-shared'";
			Cursor cursor = db.rawQuery(selectQuery, null);
			cursor.moveToFirst();
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				int cursorCount = cursor.getCount();
				for (int i = 0; i < cursorCount; i++) {
					NewPhxDocument newPhxDocument = getPhxDocObj(cursor);
					document.add(newPhxDocument);
					cursor.moveToNext();
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			createTablePHXDocument(db);
		}
		return document;
	}

	/**
	 * Returns every stored GG document, mapping each row through getGGDocObj.
	 */
	public ArrayList<NewGGDocument> getGGDocument() {
		ArrayList<NewGGDocument> document = new ArrayList<NewGGDocument>();
		try {
			String selectQuery = "Select * from " + "GGDocumentSRO";
			Cursor cursor = db.rawQuery(selectQuery, null);
			cursor.moveToFirst();
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				int cursorCount = cursor.getCount();
				for (int i = 0; i < cursorCount; i++) {
					NewGGDocument newGGDocument = getGGDocObj(cursor);
					document.add(newGGDocument);
					cursor.moveToNext();
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			createTableGGDocument(db);
		}
		return document;
	}

	/**
	 * The id columns are read with getInt, matching their integer declarations in
	 * createTableGGDocument.
	 */
	private NewGGDocument getGGDocObj(Cursor cursor) {
		NewGGDocument newGGDocument = new NewGGDocument();
		newGGDocument.setDocumentId(cursor.getInt(cursor.getColumnIndex("document_id")));
		newGGDocument.setType(cursor.getString(cursor.getColumnIndex("document_type")));
		newGGDocument.setGgCode(cursor.getString(cursor.getColumnIndex("appointment_gg_code")));
		newGGDocument.setPatientName(cursor.getString(cursor.getColumnIndex("patient_name")));
		newGGDocument.setPatientId(cursor.getInt(cursor.getColumnIndex("patient_id")));
		newGGDocument.setDoctorName(cursor.getString(cursor.getColumnIndex("appointment_doctor_name")));
		newGGDocument.setDoctorId(cursor.getInt(cursor.getColumnIndex("appointment_doctor_id")));
		newGGDocument.setClName(cursor.getString(cursor.getColumnIndex("appointment_clinic_name")));
		newGGDocument.setClId(cursor.getInt(cursor.getColumnIndex("appointment_clinic_id")));
		newGGDocument.setDocumentLink(cursor.getString(cursor.getColumnIndex("document_link")));
		return newGGDocument;
	}

	/**
	 * Each document goes through its own upsert with no surrounding transaction, so a failure in
	 * one is swallowed inside addPhxDocumentSRO and the loop carries on.
	 */
	public void addAllPhxDocumentSRO(List<NewPhxDocument> newPhxDocuments) {
		for (NewPhxDocument newPhxDocumentSRO : newPhxDocuments)
			addPhxDocumentSRO(newPhxDocumentSRO);
	}

	/**
	 * Each document is upserted on its own by document_id; a failing item does not stop the rest.
	 */
	public void addAllGGDocument(List<NewGGDocument> newGGDocuments) {
		for (NewGGDocument newGGDocumentSRO : newGGDocuments)
			addGGDocumentSRO(newGGDocumentSRO);
	}

	/**
	 * There is no catch here or in insertNewNotification, so an exception stops the loop and
	 * reaches the caller, leaving earlier notifications written.
	 */
	public void insertNotificationData(List<NotificationSRO> notificationSROList) {
		for (NotificationSRO item : notificationSROList) {
			insertNewNotification(item);
		}
	}

	/**
	 * Upsert keyed on code; the read flag is stored as 1 or 0, and getNotificationObject turns any
	 * value above 0 back into true.
	 */
	private void insertNewNotification(NotificationSRO notificationSRO) {
		boolean alreadyExists = updateNotificationSRO(notificationSRO);
		if (!alreadyExists) {
			ContentValues values = new ContentValues();
			values.put("code", notificationSRO.getCode());
			values.put("content", notificationSRO.getContent());
			values.put("payload", notificationSRO.getPayload());
			values.put("read", notificationSRO.isRead() ? 1 : 0);
			values.put("notificationType", notificationSRO.getNotificationType());
			values.put("created", notificationSRO.getCreated());
			// Inserting Row
			db.insert("app_notifications", null, values);
		}
	}

	/**
	 * Rewrites all six columns of rows with a matching code and reports whether any changed, which
	 * insertNewNotification uses to skip the insert.
	 */
	public boolean updateNotificationSRO(NotificationSRO notificationSRO) {
		String where = String.format("%s=?", "code");
		String[] whereArgs = new String[]{String.valueOf(notificationSRO.getCode())};

		ContentValues values = new ContentValues();
		values.put("code", notificationSRO.getCode());
		values.put("content", notificationSRO.getContent());
		values.put("payload", notificationSRO.getPayload());
		values.put("read", notificationSRO.isRead() ? 1 : 0);
		values.put("notificationType", notificationSRO.getNotificationType());
		values.put("created", notificationSRO.getCreated());
		int updated = db.update("app_notifications", values, where, whereArgs);
		if (updated > 0)
			return true;
		return false;
	}

	/**
	 * For each visit, its treatments are inserted before the visit row, and both the visit's name
	 * and details columns receive the first treatment's name. A visit with an empty treatment list
	 * throws at get(0) after nothing was inserted for it, and visits earlier in the list stay
	 * written. Visits are not matched by visitId, so inserting the same visit twice stores it
	 * twice.
	 */
	public void insertVisitsData(List<Visit> visitList) {
		for (Visit visit : visitList) {
			// Creating content values
			ContentValues values = new ContentValues();
			values.put("visitId", visit.getVisitId());
			List<Treatment> treatments = visit.getTreatments();
			insertTreatments(treatments, visit.getVisitId());
			values.put("name", treatments.get(0).getName());
			values.put("details", treatments.get(0).getName());
			values.put("type", visit.getType());
			values.put("ggCode", visit.getGgCode());
			values.put("patientName", visit.getPatientName());
			values.put("patientId", visit.getPatientId());
			values.put("doctorName", visit.getDoctorName());
			values.put("doctorId", visit.getDoctorId());
			values.put("clName", visit.getClName());
			values.put("clId", visit.getClId());
			values.put("doctor_name_initials", visit.getDoctorNameInitials());
			values.put("doctor_profile_pic", visit.getDoctorProfilePic());
			values.put("created", visit.getCreated());
			values.put("doctor_profile_link", visit.getDoctorProfileLink());
			// Inserting Row
			db.insert("visit", null, values);
		}
	}

	/**
	 * Tags every treatment row with the visit's id so getTreatmentData can regroup them later.
	 */
	private void insertTreatments(List<Treatment> treatments, long visitId) {
		for (Treatment treatment : treatments) {
			// Creating content values
			ContentValues values = new ContentValues();
			values.put("visitId", visitId);
			values.put("name", treatment.getName());
			values.put("details", treatment.getDetails());
			// Inserting Row
			db.insert("treatments", null, values);
		}
	}

	/**
	 * Rebuilds each visit from its row and runs a separate treatments query per visit to attach
	 * its treatment list. The name and details columns of visit are not read back. On an exception
	 * it recreates the treatments table and returns the visits built so far.
	 */
	public ArrayList<Visit> getAllTreatments() {
		ArrayList<Visit> visitList = new ArrayList<Visit>();
		try {
			Cursor cursor = db.query("visit", null, null, null, null, null, null);
			int cursorCount = cursor.getCount();
			if (cursorCount > 0) {
				cursor.moveToFirst();
				for (int i = 0; i < cursorCount; i++) {
					Visit visit = new Visit();
					long visitId = cursor.getLong(cursor.getColumnIndex("visitId"));
					visit.setVisitId(visitId);
					visit.setTreatments(getTreatmentData(visitId));
					visit.setType(cursor.getString(cursor.getColumnIndex("type")));
					visit.setGgCode(cursor.getString(cursor.getColumnIndex("ggCode")));
					visit.setPatientName(cursor.getString(cursor.getColumnIndex("patientName")));
					visit.setPatientId(cursor.getLong(cursor.getColumnIndex("patientId")));
					visit.setDoctorName(cursor.getString(cursor.getColumnIndex("doctorName")));
					visit.setDoctorId(cursor.getLong(cursor.getColumnIndex("doctorId")));
					visit.setClName(cursor.getString(cursor.getColumnIndex("clName")));
					visit.setClId(cursor.getLong(cursor.getColumnIndex("clId")));
					visit.setDoctorNameInitials(cursor.getString(cursor.getColumnIndex("doctor_name_initials")));
					visit.setDoctorProfilePic(cursor.getString(cursor.getColumnIndex("doctor_profile_pic")));
					visit.setCreated(cursor.getLong(cursor.getColumnIndex("created")));
					visit.setDoctorProfileLink(cursor.getString(cursor.getColumnIndex("doctor_profile_link")));
					visitList.add(visit);
					cursor.moveToNext();
				}
			}
			cursor.close();
		} catch (Exception e) {
			createTableTreatments(db);
		}
		return visitList;
	}

	/**
	 * visitId is a long, so it is concatenated into the where clause as a plain number. Returns
	 * the visit's treatments, or an empty list if there are none or the query fails.
	 */
	private ArrayList<Treatment> getTreatmentData(long visitId) {
		ArrayList<Treatment> treatmentList = new ArrayList<Treatment>();
		try {
			String where = " visitId=" + visitId;
			Cursor cursor = db.query("treatments", null, where, null, null, null,
					null);
			int cursorCount = cursor.getCount();
			if (cursorCount > 0) {
				cursor.moveToFirst();
				for (int i = 0; i < cursorCount; i++) {
					Treatment treatment = new Treatment();
					treatment.setName(cursor.getString(cursor.getColumnIndex("name")));
					treatment.setDetails(cursor.getString(cursor.getColumnIndex("details")));
					treatmentList.add(treatment);
					cursor.moveToNext();
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
			createTableTreatments(db);
		}
		return treatmentList;
	}

	/**
	 * read and created are declared integer, which lets getAllNotifications sort created
	 * numerically and lets the read flag come back as 1 or 0.
	 */
	private static void createTableNotifications(SQLiteDatabase db) {
		try {
			String createQuery = "create table %s (%s integer primary key autoincrement, %s , %s , %s, %s integer, %s, %s integer );";
			db.execSQL(String.format(createQuery, "app_notifications", "_id", "code", "content", "payload", "read", "notificationType", "created"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns all notifications, newest created first. On an exception it closes the cursor,
	 * recreates the table if it is missing and returns what was built.
	 */
	public ArrayList<NotificationSRO> getAllNotifications() {
		ArrayList<NotificationSRO> notificationSROList = new ArrayList<>();
		Cursor cursor = null;

		try {
			String selectQuery = "Select * from " + "app_notifications" + " ORDER BY created DESC";
			cursor = db.rawQuery(selectQuery, null);
			cursor.moveToFirst();
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				int size = cursor.getCount();
				for (int i = 0; i < size; i++) {
					NotificationSRO notificationSRO = getNotificationObject(cursor);
					notificationSROList.add(notificationSRO);
					cursor.moveToNext();
				}
			}
			cursor.close();
		} catch (Exception e) {
			if (cursor != null)
				cursor.close();
			createTableNotifications(db);
		}
		return notificationSROList;
	}

	/**
	 * If reading any column throws, the remaining fields keep their defaults and the partly filled
	 * object is still returned.
	 */
	private NotificationSRO getNotificationObject(Cursor cursor) {
		NotificationSRO notificationSRO = new NotificationSRO();

		try {
			notificationSRO.setCode(cursor.getString(cursor.getColumnIndex("code")));
			notificationSRO.setPayload(cursor.getString(cursor.getColumnIndex("payload")));
			notificationSRO.setContent(cursor.getString(cursor.getColumnIndex("content")));
			notificationSRO.setCreated(cursor.getLong(cursor.getColumnIndex("created")));
			notificationSRO.setRead(cursor.getInt(cursor.getColumnIndex("read")) > 0 ? true : false);
			notificationSRO.setNotificationType(cursor.getString(cursor.getColumnIndex("notificationType")));
		} catch (Exception e) {

		}

		return notificationSRO;
	}


	/**
	 * Removes every selected emergency contact and returns the number of rows deleted.
	 */
	public int removeSelectedEmergencyContacts() {
		return db.delete("EmergencyContactSRO", null, null);
	}

	/**
	 * Removes every selected doctor contact and returns the number of rows deleted.
	 */
	public int removeSelectedDoctorContacts() {
		return db.delete("DoctorSRO", null, null);
	}

	/**
	 * Upsert with no key: the update touches every row, so this inserts only into an empty table.
	 * old_version and update_last_shown come from AppPreferences, not from the argument.
	 */
	public boolean addVersionUpdate(VersionUpdate versionSRO) {
		boolean success = true;
		try {
			boolean alreadyExists = updateVersionUpdate(versionSRO);
			if (!alreadyExists) {
				ContentValues insertValues = new ContentValues();
				insertValues.put("new_version", versionSRO.getNewVersion());
				insertValues.put("old_version", AppPreferences.getCurrentRunningVersion(mContext));
				insertValues.put("update_last_shown", AppPreferences.getLastUpdateShownTime(mContext));
				insertValues.put("download_url", versionSRO.getDownloadUrl());
				insertValues.put("is_force_update", versionSRO.getIsForceUpdate());
				insertValues.put("force_update_title", versionSRO.getForceUpdateTitle());
				insertValues.put("force_update_sub_title", versionSRO.getForceUpdateSubTitle());
				db.insert("TableVersionUpdate", null, insertValues);
			}
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * With no where clause this overwrites every row, and it returns true whenever the table
	 * already holds at least one row.
	 */
	public boolean updateVersionUpdate(VersionUpdate versionSRO) {
		boolean success = false;
		try {
			ContentValues updateValues = new ContentValues();
			updateValues.put("new_version", versionSRO.getNewVersion());
			updateValues.put("old_version", AppPreferences.getCurrentRunningVersion(mContext));
			updateValues.put("update_last_shown", AppPreferences.getLastUpdateShownTime(mContext));
			updateValues.put("download_url", versionSRO.getDownloadUrl());
			updateValues.put("is_force_update", versionSRO.getIsForceUpdate());
			updateValues.put("force_update_title", versionSRO.getForceUpdateTitle());
			updateValues.put("force_update_sub_title", versionSRO.getForceUpdateSubTitle());
			int updated = db.update("TableVersionUpdate", updateValues, null, null);
			if (updated > 0)
				success = true;
		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * Builds a VersionUpdate from the first row, or returns null when the table is empty or
	 * construction throws. A query failure recreates the table.
	 */
	public VersionUpdate getVersionUpdate() {
		VersionUpdate versionUpdateSRO = null;
		try {
			Cursor cursor = db.query("TableVersionUpdate", null, null, null, null, null, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				try {
					versionUpdateSRO = new VersionUpdate(mContext, cursor);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			cursor.close();
		} catch (Exception e) {
			createTableVersionUpdate(db);
			e.printStackTrace();
		}
		return versionUpdateSRO;
	}


	/**
	 * Removes the stored version-update row and returns the number of rows deleted.
	 */
	public int removeVersionUpdate() {
		return db.delete("TableVersionUpdate", null, null);
	}

	/**
	 * Deletes all rows but keeps the table; unlike deleteTable, exceptions are not caught.
	 */
	public void dropTable(String tableName) {
		db.delete(tableName, null, null);
	}

	/**
	 * Rebuilds the same user-data tables as onUpgrade and keeps countries and topics, but does not
	 * reset the sync preferences. The upgrade flag is set before the rebuild, so it is recorded
	 * even if the rebuild fails, and any exception is dropped silently.
	 */
	public void clearDatabase() {
		try {
			AppPreferences.setUpgradeCalled(mContext);
			dropTables(true, db);
			createTables(true, db);
		} catch (Exception e) {

		}
	}

	/**
	 * Expects a JSON array of objects that each have parent_id, id and name. The parent becomes
	 * the topic id and, through getTopicparentName, its name; the entry's own id and trimmed name
	 * become the subcategory. For example, {"parent_id":P,"id":S,"name":" X "} gives topic P,
	 * subcategory S named "X". On a JSONException the topics parsed so far are returned.
	 */
	private ArrayList<TopicSRO> parseAllTopics(String topicsJson) {
		JSONObject obj;
		ArrayList<TopicSRO> topics = new ArrayList<>();
		try {
			JSONArray jsonArray = new JSONArray(topicsJson);
			for (int i = 0; i < jsonArray.length(); i++) {
				obj = jsonArray.optJSONObject(i);
				TopicSRO topic = new TopicSRO();
				topic.setName(getTopicparentName(obj.getInt("parent_id")));
				topic.setId(obj.getInt("parent_id"));
				topic.setSubCategoryID(obj.getInt("id"));
				topic.setSubCategoryName(obj.getString("name").trim());

				topics.add(topic);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return topics;
	}

	/**
	 * Maps a fixed set of parent ids to display names; any id not listed falls through to "Pet
	 * Health".
	 */
	private String getTopicparentName(int parent_id) {
		if (parent_id == 66)
			return "Everyday Healthy Living";
		else if (parent_id == 69)
			return "Pregnancy";
		else if (parent_id == 67)
			return "Parenting";
		else if (parent_id == 65)
			return "Diseases and Conditions";
		else
			return "Pet Health";
	}
}
