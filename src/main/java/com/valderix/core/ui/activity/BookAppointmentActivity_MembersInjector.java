/*
 * Injects a DBAdapter by writing it straight into the activity's package-visible dbAdapter field.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.database.DBAdapter;

public final class BookAppointmentActivity_MembersInjector {
  public static void injectDbAdapter(BookAppointmentActivity bookActivity, DBAdapter adapter) {
    bookActivity.dbAdapter = adapter;
  }
}
