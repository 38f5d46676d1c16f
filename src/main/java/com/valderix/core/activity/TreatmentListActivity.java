/*
 * Shows the user's list of treatment visits. It first draws whatever visits are stored in the
 * local database, then asks the server for visits changed since the stored last-update time. It
 * saves those visits, reloads the full set from the database and redraws the list. The inner
 * adapter reads the activity's visit list directly, so replacing that field and setting a new
 * adapter is what refreshes the rows. When there are no visits, an empty-state panel offers a
 * button that opens the doctor search screen.
 */
package com.valderix.core.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.core.Valderix;
import com.valderix.core.control.SlideListView;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.manager.ParsingManager;
import com.valderix.core.object.Treatment;
import com.valderix.core.object.TreatmentResponse;
import com.valderix.core.object.Visit;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.View.RoundedImage;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class TreatmentListActivity extends BaseActionBarActivity implements
AdapterView.OnItemClickListener, View.OnClickListener
{

	/**
	 * Shared with TreatmentListAdapter, which reads it for counts and rows, and with onItemClick
	 * and onStop. After loadTreatments it is never null, because every path that reassigns it
	 * falls back to an empty list.
	 */
	private ArrayList<Visit> mUpcomingTreatmentsList = new ArrayList<Visit>();
	TreatmentListAdapter mAdapter;
	private Context mContext;
	SlideListView listViewTreatments;
	CustomProgressBar progBar_Treatments;
	DBAdapter db;
	/**
	 * Server time of the last successful sync, read once in onCreate. A value of 0 means no time
	 * has been stored yet.
	 */
	long treatmentLastUpdateTime;
	LinearLayout lnrLyt_no_data;
	CustomFontTextView txtVw_title;
	CustomFontTextView txtVw_subtitle;
	Button btn_one;
	Button btn_two;
	ImageView imgVw;
	/**
	 * Filled and sent as an analytics event each time the screen stops.
	 */
	public HashMap<String, String> localyticsMap = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(2130903437);

		AnalyticsManager.triggerInAppMessage("Treatment");

		overridePendingTransition(2130968608,
				2130968626);

		AnalyticsManager.triggerInAppMessage("Treatment List");

		mContext = this;
		db = new DBAdapter(this);
		// Read before loadTreatments, because getUpcomingTreatments builds its request from this
		// value.
		treatmentLastUpdateTime = AppPreferences
				.getTreatmentsLastUpdatedTime(mContext);

		// Views must be looked up before loadTreatments, which touches the progress bar, list and
		// empty-state views.
		initView();
		init();
		loadTreatments();
	}

	private void initView()
	{
		lnrLyt_no_data = (LinearLayout) findViewById(R.id.lnrLyt_no_data);

		txtVw_title = (CustomFontTextView) findViewById(R.id.txtVw_title);

		txtVw_subtitle = (CustomFontTextView) findViewById(R.id.txtVw_subtitle);

		btn_one = (Button) findViewById(R.id.btn_one);
		btn_two = (Button) findViewById(R.id.btn_two);

		imgVw = (ImageView) findViewById(R.id.imgVw);

		btn_one.setOnClickListener(this);
		btn_two.setOnClickListener(this);

		listViewTreatments = (SlideListView) findViewById(R.id.listviewTreatments_select);
		progBar_Treatments = (CustomProgressBar) findViewById(R.id.progBar_Treatments);

		listViewTreatments.setOnItemClickListener(this);
	}

	/**
	 * Cache-first loading: stored visits are shown at once, and the network request always follows
	 * to update them. With nothing stored, the spinner is shown and the list becomes an empty list
	 * so later size() calls are valid.
	 */
	void loadTreatments()
	{
		mUpcomingTreatmentsList = db.getAllTreatments();
		if (mUpcomingTreatmentsList != null
				&& mUpcomingTreatmentsList.size() > 0)
		{
			loadDataIntoUI();
		} else
		{
			progBar_Treatments.setVisibility(View.VISIBLE);
			mUpcomingTreatmentsList = new ArrayList<Visit>();
		}
		getUpcomingTreatments();
	}

	@SuppressLint("NewApi")
	private void loadDataIntoUI()
	{
		try
		{
			if (mUpcomingTreatmentsList != null
					&& mUpcomingTreatmentsList.size() > 0)
			{
				mAdapter = new TreatmentListAdapter(this);
				listViewTreatments
						.setAdapter(new TreatmentListAdapter(TreatmentListActivity.this));
				lnrLyt_no_data.setVisibility(View.GONE);
				listViewTreatments.setVisibility(View.VISIBLE);

			} else
			{
				lnrLyt_no_data.setVisibility(View.VISIBLE);

				txtVw_title.setText("No Treatment Suggested Yet");
				txtVw_subtitle
						.setText("Doctors have not suggested any treatments for you. Would you like to consult a doctor now?");
				btn_one.setText("Consult a Doctor Now");
				btn_two.setVisibility(View.GONE);
				RavenUtils.setViewBackGroundDrawable(imgVw, mContext
						.getResources()
						.getDrawable(2130838250));
			}
		} catch (Exception e)
		{
		}
	}



	private void getUpcomingTreatments()
	{
		if (mUpcomingTreatmentsList == null
				|| mUpcomingTreatmentsList.size() == 0)
		{
			progBar_Treatments.setVisibility(View.VISIBLE);
		}

		Map<String, String> requestParams = new HashMap<>();

		// For example, a stored time of 1500 sends updated=1500. When nothing has been stored (0),
		// the key is still sent, but with no value.
		if (treatmentLastUpdateTime != 0)
		{
			requestParams.put("updated", String.valueOf(treatmentLastUpdateTime));
		} else
		{
			requestParams.put("updated", "");
		}

		Call<String> askQuestion = Valderix.getApiService().getTreatments(requestParams);
		askQuestion.enqueue(new retrofit2.Callback<String>()
		{
			@Override
			public void onResponse(Call<String> call,
				Response<String> response)
			{
				// Only a successful response hides the spinner and is processed.
				if (response.isSuccessful())
				{
					progBar_Treatments.setVisibility(View.GONE);

					handleTreatmentResponse(response.body());
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t)
			{
				// On a network failure, the screen redraws from the current list, which shows the
				// empty state if nothing was cached.
				progBar_Treatments.setVisibility(View.GONE);
				loadDataIntoUI();
			}
		});
	}

	/**
	 * Parses the same body twice: once as a raw JSON object for updatedTime, and once into
	 * TreatmentResponse for the new visits. If anything throws, it logs the stack trace and
	 * redraws from the list it already has.
	 */
	private void handleTreatmentResponse(String response)
	{
		try
		{
			Utils.log(response);

			JSONObject data = new JsonParser().varifyResponse(response);

			TreatmentResponse treatmentresponse = ParsingManager.doParsing(TreatmentResponse.class, response);
			// New visits are merged into the database before the sync time is saved. Because of
			// this order, a failed insert leaves the old time in place and the next request asks
			// again from that point.
			db.insertVisitsData(treatmentresponse.getData().getNew());

			if (data.has("updatedTime") && !data.isNull("updatedTime"))
			{
				AppPreferences.setTreatmentsLastUpdatedTime(this,
						data.getLong("updatedTime"));
			}

			// Re-read from the database rather than using the response, so the list holds both
			// cached and newly received visits.
			mUpcomingTreatmentsList = db.getAllTreatments();
			if (mUpcomingTreatmentsList == null)
			{
				mUpcomingTreatmentsList = new ArrayList<Visit>();
			}

			loadDataIntoUI();
		} catch (Exception e)
		{
			e.printStackTrace();
			loadDataIntoUI();
		}
	}

	@Override
	public void onStop()
	{
		// localytics call
		localyticsMap.put("Source", "Settings");
		// Safe to call size() here because the list is never null once loadTreatments has run.
		localyticsMap.put("Treatment Displayed", String
				.valueOf(mUpcomingTreatmentsList.size()));
		AnalyticsManager.sendLocalyticsEvent("Treatment Screen Viewed",
				localyticsMap);
		super.onStop();
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		overridePendingTransition(2130968627, R.anim.push_activity_out);
	}

	private void init()
	{
		ActionBar actionBar = getSupportActionBar();
		actionBar.setIcon(getResources().getDrawable(2130837504));
		actionBar.setTitle("Treatment");
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home:
				// Up navigation closes this screen; the item is still passed on to the superclass.
				finish();
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// The position indexes the same list the adapter draws from, so the tapped row maps to the
		// visit shown.
		showTreatmentDetails(mUpcomingTreatmentsList.get(position));
	}

	private void showTreatmentDetails(Visit visit)
	{
		Intent intent = new Intent(mContext, TreatmentDetailActivity.class);
		// Passing the visit as an extra requires Visit to be Serializable or Parcelable.
		intent.putExtra("visit", visit);
		startActivity(intent);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			// Only the first button is handled, since the empty state hides the second one.
			case R.id.btn_one:
				Intent specialityPackageIntent = new Intent(this,
						SearchActivity.class);
				specialityPackageIntent.putExtra("qSource", "MA-MAP");
				specialityPackageIntent.putExtra("extra_source_for_localytics",
						"My Treatment");
				specialityPackageIntent.putExtra("extra_question_type", "Prime");
				startActivity(specialityPackageIntent);
				break;

			default:
				break;
		}
	}

	/**
	 * Binds each Visit to a recycled row view through a ViewHolder. It always reads the outer
	 * activity's current list rather than keeping its own copy.
	 */
	public class TreatmentListAdapter extends BaseAdapter
	{
		private Context mContext;
		private LayoutInflater mInflater;

		public TreatmentListAdapter(Context c)
		{
			mContext = c;
			mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount()
		{
			return mUpcomingTreatmentsList.size();
		}

		@Override
		public Visit getItem(int position)
		{
			return mUpcomingTreatmentsList.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// The row id is just the position; no stable id is taken from the visit.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder appointmentViewHolder;
			// A new row is inflated and its child views are cached in a holder only when there is
			// no recycled view to reuse.
			if (convertView == null)
			{
				appointmentViewHolder = new ViewHolder();
				convertView = mInflater.inflate(2130903425, null);
				appointmentViewHolder.doctor_publicity_actions = (LinearLayout)convertView.findViewById(R.id.doctor_publicity_actions);
				appointmentViewHolder.doctor_action_appointment = (TextView)convertView.findViewById(R.id.doctor_action_appointment);
				appointmentViewHolder.doctorName = (TextView) convertView.findViewById(R.id.txtDoctorName_select);
				appointmentViewHolder.clinicName = (TextView) convertView.findViewById(R.id.txtClinicName_select);
				appointmentViewHolder.patientName = (TextView) convertView.findViewById(R.id.txtPatient_select);
				appointmentViewHolder.appointmentTime = (TextView) convertView.findViewById(R.id.txtTime_select);
				appointmentViewHolder.appointmentDate = (TextView) convertView.findViewById(R.id.txtDate_select);
				appointmentViewHolder.layoutCancel = (RelativeLayout) convertView.findViewById(R.id.layoutCancel_select);
				appointmentViewHolder.layoutDirections = (RelativeLayout) convertView.findViewById(R.id.layoutDirections_select);
				appointmentViewHolder.appointmentStatus = (TextView) convertView.findViewById(R.id.txtAppointmentStatus_select);
				appointmentViewHolder.imgVw_docImage = (RoundedImage) convertView.findViewById(R.id.imageOfDoctor_select);
				appointmentViewHolder.relLyt_txtPicInitials = (RelativeLayout) convertView.findViewById(R.id.layout_alias_drawable_relative);
				appointmentViewHolder.doctor_image_alias_text = (CustomFontTextView) convertView.findViewById(R.id.doctor_image_alias_text);
				appointmentViewHolder.imgVw_directions = (ImageView) convertView.findViewById(R.id.imgVw_directions);
				convertView.setTag(appointmentViewHolder);
			} else
			{
				appointmentViewHolder = (ViewHolder)convertView.getTag();
			}
			final Visit visit = getItem(position);
			List<Treatment> treatments = visit.getTreatments();
			// The first treatment's name goes into the doctorName view, and only when at least one
			// treatment exists; treatments must not be null.
			if (treatments.size() > 0)
				{
				appointmentViewHolder.doctorName.setText(String.valueOf(treatments.get(0).getName()));
			}
			// The clinicName view shows the patient and the patientName view shows the doctor, as
			// laid out for this list.
			appointmentViewHolder.clinicName.setText("Patient: " + visit.getPatientName());
			appointmentViewHolder.patientName.setText(visit.getDoctorName());

			setTimeandInitial(visit, appointmentViewHolder);

			RavenUtils.setImageOrInitials(mContext,
					appointmentViewHolder.imgVw_docImage,
					visit.getDoctorProfilePic(),
					appointmentViewHolder.relLyt_txtPicInitials,
					appointmentViewHolder.doctor_image_alias_text,
					visit.getDoctorNameInitials());

			// The row template's cancel area is hidden, and its directions area is repurposed as a
			// Share action.
			appointmentViewHolder.layoutCancel.setVisibility(View.GONE);
			appointmentViewHolder.doctor_action_appointment.setText("Share");
			RavenUtils.setImageDrawable(appointmentViewHolder.imgVw_directions, 2130838171, mContext);

			// The listener is set on every bind, so a recycled row shares the visit now bound to
			// it, not an earlier one.
			appointmentViewHolder.layoutDirections.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Utils.shareTreatemnt(visit, mContext);
				}
			});
			return convertView;
		}

		private void setTimeandInitial(Visit visit, ViewHolder holder)
		{
			// Reads the created value as epoch milliseconds and formats it in 12-hour form. For
			// example, 14:05 local time becomes "02:05 PM", with the AM/PM marker following the
			// default locale.
			SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm aa");
			String timeString = timeFormatter.format(new Date(visit.getCreated()));
			holder.appointmentTime.setText(timeString);
			holder.appointmentDate.setText(Utils.getMMMdd(new Date(visit.getCreated())));
			holder.appointmentStatus.setVisibility(View.GONE);
		}

		/**
		 * Holds the child views found once per inflated row, so rebinding skips repeated
		 * findViewById calls.
		 */
		class ViewHolder
		{
			LinearLayout doctor_publicity_actions;
			TextView doctor_action_appointment;
			TextView doctorName;
			TextView clinicName;
			TextView appointmentTime;
			TextView appointmentDate;
			TextView patientName;
			TextView appointmentStatus;
			RoundedImage imgVw_docImage;
			CustomFontTextView doctor_image_alias_text;
			RelativeLayout relLyt_txtPicInitials;
			RelativeLayout layoutCancel, layoutDirections;
			ImageView imgVw_directions;
		}
	}
}
