/*
 * Holds app-version update details, built from either a database Cursor row or a JSON object. Both
 * paths also fill oldVersion and updateLastShown from AppPreferences. The force-update flag is
 * kept as a String, and every field starts as "" until a constructor sets it.
 */
package com.valderix.core.object;

import android.content.Context;
import android.database.Cursor;

import com.valderix.core.utils.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionUpdate {
	String newVersion = "";
	String downloadUrl = "";
	String updateLastShown = "";
	String oldVersion = "";
	String isForceUpdate = "";
	String forceUpdateTitle = "";
	String ForceUpdateSubTitle = "";

	/**
	 * The cursor must sit on a row. Nothing here catches exceptions, so a failed column read goes
	 * to the caller. SQL NULL columns can leave fields null instead of "".
	 */
	public VersionUpdate(Context context, Cursor cursor) {
		setNewVersion(cursor.getString(cursor.getColumnIndex("new_version")));
		setDownloadUrl(cursor.getString(cursor.getColumnIndex("download_url")));
		setIsForceUpdate(cursor.getString(cursor.getColumnIndex("is_force_update")));
		setForceUpdateTitle(cursor.getString(cursor.getColumnIndex("force_update_title")));
		setForceUpdateSubTitle(cursor.getString(cursor.getColumnIndex("force_update_sub_title")));
		setOldVersion(AppPreferences.getCurrentRunningVersion(context));
		setUpdateLastShown(AppPreferences.getLastUpdateShownTime(context));
	}

	public VersionUpdate(Context context, JSONObject obj) throws JSONException {
		// Without an "android" key every field keeps its "" default, including the two values read
		// from preferences.
		if (obj.has("android")) {
			JSONObject android = obj.getJSONObject("android");
			// getString throws JSONException when a key is missing, so once "android" exists all
			// five of its keys are required. Fields set before the missing key keep their values,
			// but the constructor still throws.
			setDownloadUrl(android.getString("downloadUrl"));
			setNewVersion(android.getString("newVersion"));
			setOldVersion(AppPreferences.getCurrentRunningVersion(context));
			setUpdateLastShown(AppPreferences.getLastUpdateShownTime(context));

			// The boolean is stored as the text "true" or "false", matching the String type the
			// cursor path reads from is_force_update.
			if (android.getBoolean("fuEnabled"))
				setIsForceUpdate("true");
			else
				setIsForceUpdate("false");

			setForceUpdateTitle(android.getString("fuTitle"));
			setForceUpdateSubTitle(android.getString("fuSubtitle"));
		}
	}

	public String getNewVersion() {
		return newVersion;
	}

	public void setNewVersion(String newVersion) {
		this.newVersion = newVersion;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getUpdateLastShown() {
		return updateLastShown;
	}

	public void setUpdateLastShown(String updateLastShown) {
		this.updateLastShown = updateLastShown;
	}

	public String getOldVersion() {
		return oldVersion;
	}

	public void setOldVersion(String oldVersion) {
		this.oldVersion = oldVersion;
	}

	public String getIsForceUpdate() {
		return isForceUpdate;
	}

	public void setIsForceUpdate(String isForceUpdate) {
		this.isForceUpdate = isForceUpdate;
	}

	public String getForceUpdateTitle() {
		return forceUpdateTitle;
	}

	public void setForceUpdateTitle(String forceUpdateTitle) {
		this.forceUpdateTitle = forceUpdateTitle;
	}

	public String getForceUpdateSubTitle() {
		return ForceUpdateSubTitle;
	}

	public void setForceUpdateSubTitle(String forceUpdateSubTitle) {
		ForceUpdateSubTitle = forceUpdateSubTitle;
	}

}
