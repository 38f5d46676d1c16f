/*
 * Lists ambulances near a chosen city or locality, or near the device's GPS position, fetched from
 * the ambulance search API ten at a time, with call and directions actions on each row. init runs
 * its steps in a fixed order: the action bar supplies the search icon, and the footer must exist
 * before the first load because getNearbyAmbulanceList shows the footer spinner. The place fields,
 * the offset start and nearbyAmbulaceList are shared by the request builder, the response
 * callback, the inner adapter and onActivityResult. Tapping the footer fetches the next page, and
 * picking a place in SearchLocationActivity resets to the first page and reloads.
 */
package com.valderix.core.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valderix.core.Valderix;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.object.AmbulanceSRO;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.GPSLocationReceiver;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A single onClick handles the footer, the back area and the search icon, and this class also
 * implements the swipe-refresh callback.
 */
public class NearbyAmbulanceActivity extends Hilt_NearbyAmbulanceActivity implements View.OnClickListener,
		SwipeRefreshLayout.OnRefreshListener {

	private RelativeLayout layoutBackAction;

	/**
	 * The inner adapter reads this list directly; it is replaced when page 0 arrives and appended
	 * to for later pages.
	 */
	ArrayList<AmbulanceSRO> nearbyAmbulaceList;
	ListView amblanceListView;
	RelativeLayout loadNearbyAmbulabnceProgress;
	NearbyAmbulanceListAdapter ambulanceListAdapter;

	FrameLayout footerView;
	TextView tvFooter;
	ScrollListner mListScrollListner = new ScrollListner();
	ProgressBar footerLoadProgress;

	ImageView searchAmbulanceBasedOnLocation;
	CustomFontTextView txtVw_actionTitle;

	ActionBar actionBar;


	private Context mContext;
	/**
	 * Offset sent as "start". It moves in steps of 10: up when the footer is tapped and back down
	 * when that load fails.
	 */
	private int start = 0;
	/**
	 * The footer's original label, kept so it can be restored after "no more results" has replaced
	 * it.
	 */
	private CharSequence footerText;

	/**
	 * Last device position, used as the start point for directions. It stays 0.0 until a row's
	 * location is tapped while GPS can report a position.
	 */
	double currenLocationLatitude;
	double currentLocationLongitude;
	/**
	 * Set to the called ambulance's address just before the call intent starts.
	 */
	String ambulanceCalledAddress = "";
	GPSLocationReceiver locationReceiver;
	public ArrayMap<String,String> localyticsMap=new ArrayMap<String, String>();

	/**
	 * The place from the cityId extra or from SearchLocationActivity. When building the request,
	 * city or locality ids take precedence over GPS coordinates.
	 */
	String mCityID, mCityName, mLocalityID;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.push_activity_in_from_bottom,
				R.anim.scale_activity_down);
		mContext=this;
		setContentView(R.layout.activity_nearby_ambulance);
		init();

	}

	/**
	 * The order matters. setupActionBar finds the search icon that setupUiFields shows, and
	 * setupUiFields creates the footer whose spinner getNearbyAmbulanceList toggles, so
	 * initializeObjectsReq must come after both.
	 */
	private void init() {
		initializeUiFields();
		setupActionBar();
		setupUiFields();
		initializeObjectsReq();
		setupClickListeners();

	}

	private void initializeUiFields() {
		amblanceListView=(ListView) findViewById(R.id.list_nearby_ambulance);
		loadNearbyAmbulabnceProgress=(RelativeLayout) findViewById(R.id.layout_ambulance_load_progress);

	}

	private void setupActionBar() {
		actionBar = getSupportActionBar();

		ViewGroup actionBarLayout = (ViewGroup) getLayoutInflater()
				.inflate(R.layout.action_bar_doctor_select, null);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(actionBarLayout);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);

		actionBar.setDisplayHomeAsUpEnabled(true);
		
		layoutBackAction=(RelativeLayout) actionBarLayout.findViewById(R.id.action_bar_relative_back);
		searchAmbulanceBasedOnLocation=(ImageView) actionBarLayout.findViewById(R.id.action_bar_search);
		txtVw_actionTitle=(CustomFontTextView) actionBarLayout.findViewById(R.id.action_bar_title);
		txtVw_actionTitle.setText(getString(R.string.ambulance));

	}

	private void initializeObjectsReq() {
		nearbyAmbulaceList=new ArrayList<AmbulanceSRO>();
		locationReceiver=new GPSLocationReceiver(mContext);
		ambulanceListAdapter=new NearbyAmbulanceListAdapter(mContext);
		mCityID = getIntent().getStringExtra("cityId");
		// With no GPS fix and no cityId extra there is nothing to search near, so the user is sent
		// to pick a place. Otherwise the first page loads at once, using the city id or, if that
		// is empty, the device coordinates.
		if (!locationReceiver.canGetLocation() && !getIntent().hasExtra("cityId"))
		{
			searchAmbulanceBasedOnLocation();
		}else
		{
			getNearbyAmbulanceList();
		}
		

	}

	private void setupUiFields() {
		searchAmbulanceBasedOnLocation.setVisibility(View.VISIBLE);
		// The footer is the list's "load more" control, and its click goes to this activity's
		// onClick.
		amblanceListView.addFooterView(footerView());

	}

	private void setupClickListeners() {
		amblanceListView.setOnScrollListener(mListScrollListner);
		layoutBackAction.setOnClickListener(this);
		searchAmbulanceBasedOnLocation.setOnClickListener(this);

	}

	@Override
	public void onClick(View viewObj) {
		int viewID = viewObj.getId();
		// A footer tap asks for the next page of 10, so start 0 becomes 10; showLoadFailed undoes
		// the step if the request fails.
		if (viewID == footerView.getId()) {
			start += 10;
			getNearbyAmbulanceList();

		} else if (viewID == layoutBackAction.getId()) {
			finish();
		} else if (viewID == searchAmbulanceBasedOnLocation.getId()) {
			searchAmbulanceBasedOnLocation();
		}
	}

	private void searchAmbulanceBasedOnLocation() {
		Intent searchIntent=new Intent(NearbyAmbulanceActivity.this,SearchLocationActivity.class);
		searchIntent.putExtra("extra_source_for_localytics","Near by Ambulance");
		searchIntent.putExtra("fromAmbulance", true);
		searchIntent.putExtra("isActivityStartedForResult", true);
		searchIntent.putExtra("showLocationSearchOnly", true);
		// Request code 1003 is the one onActivityResult checks before taking the chosen place.
		startActivityForResult(searchIntent, 1003);

	}

	@Override
	public void onStop() {
		// Sent on every stop. String.valueOf on the list gives its string form, built from each
		// element's toString.
		localyticsMap.put("Hospitals Displayed",String.valueOf(nearbyAmbulaceList));
		AnalyticsManager.sendLocalyticsEvent(this, localyticsMap, "Ambulance Searched");
		super.onStop();
	}

	@Override
	public void onRefresh() {
		// Reloads at the current offset without changing start.
		getNearbyAmbulanceList();
	}

	public class ScrollListner implements AbsListView.OnScrollListener {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

	}

	/**
	 * Keeps the footer's text view, spinner and default label in fields so the paging code and
	 * onActivityResult can change them later.
	 */
	FrameLayout footerView() {
		footerView = (FrameLayout) getLayoutInflater().inflate(
				R.layout.list_footer_with_progress, null);
		tvFooter = (TextView) footerView.findViewById(R.id.footer_text);
		Utils.setTextSizeBasedOnDensity(mContext, tvFooter);
		footerLoadProgress = (ProgressBar) footerView
				.findViewById(R.id.footer_progress);
		footerText = tvFooter.getText();
		footerView.setOnClickListener(this);
		return footerView;
	}

	private void showFooterProgressSpinner() {
		footerLoadProgress.setVisibility(View.VISIBLE);
		tvFooter.setVisibility(View.INVISIBLE);

	}

	private void hideFooterProgressSpinner() {
		footerLoadProgress.setVisibility(View.INVISIBLE);
		tvFooter.setVisibility(View.VISIBLE);
	}

	/**
	 * Rolls back the offset added by the footer tap so the next tap requests the same page again.
	 * The guard keeps start from going below 0: a failed first load leaves it at 0, and a failed
	 * load at 20 returns it to 10.
	 */
	private void showLoadFailed() {
		if (start >= 10)
			start -= 10;
		hideFooterProgressSpinner();
		loadNearbyAmbulabnceProgress.setVisibility(View.GONE);
		amblanceListView.setVisibility(View.VISIBLE);
		Utils.showToast(mContext, getString(R.string.something_went_wrong));
	}

	private void getNearbyAmbulanceList() {
		showFooterProgressSpinner();
		final String TAG = Valderix.TAG;
		String url =getResources().getString(R.string.api_nearby_ambulance);

		Map<String, String> params = new ArrayMap<String, String>();

		// City and locality ids are sent when either is set. Only when both are empty are latitude
		// and longitude sent, and then only if the GPS receiver says it can get a location.
		if (!TextUtils.isEmpty(mCityID) || !TextUtils.isEmpty(mLocalityID)) {
			if (mCityID != null && !TextUtils.isEmpty(mCityID)) {
				params.put("cityId", mCityID);
			}
			if (mLocalityID != null && !TextUtils.isEmpty(mLocalityID)) {
				params.put("localityId", mLocalityID);
			}
		} else {
			if (locationReceiver.canGetLocation() && !TextUtils.isEmpty(String.valueOf(locationReceiver.getLattitude())))
			{
				params.put("latitude",
						String.valueOf(locationReceiver.getLattitude()));
				params.put("longitude", String.valueOf(locationReceiver.getLongitude()));
			}
		}

		// The city name is added as "near" whenever it is present, in either branch.
		if (!TextUtils.isEmpty(mCityName))
			params.put("near", mCityName);

		// The page size of 10 matches the step the footer adds to start, so start=10 asks for
		// results 11 to 20.
		params.put("start", String.valueOf(start));
		params.put("noOfResults", String.valueOf(10));

		// The response is handled asynchronously. Every path through the callback hides the footer
		// spinner, either directly or through showLoadFailed.
		Call<String> callback = Valderix.getApiService()
				.searchAmbulance(params);
		callback.enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call,
								   Response<String> response) {
				if (response.isSuccessful()) {
					try {
						// The first page starts a new list; later pages are appended. The adapter
						// reads the field on each call, so it sees the list after notifyDataSetChanged.
						if (start == 0)
							nearbyAmbulaceList= new ArrayList<AmbulanceSRO>();
						JSONObject result = new JsonParser()
								.verifyResponse(response.body());

						// A missing "ambulanceSROs" array throws JSONException, which the catch
						// below turns into showLoadFailed.
						for (int i = 0; i < result.getJSONArray("ambulanceSROs").length(); i++) {
							nearbyAmbulaceList.add(new AmbulanceSRO(result.getJSONArray("ambulanceSROs").getJSONObject(i)));
						}


						hideFooterProgressSpinner();
						loadNearbyAmbulabnceProgress.setVisibility(View.GONE);
						amblanceListView.setVisibility(View.VISIBLE);
						Utils.setCascadeListViewAnimation(amblanceListView);
						// Setting the adapter again resets the list's scroll position, which is
						// restored below.
						amblanceListView.setAdapter(ambulanceListAdapter);
						// After the third page (start 20) loads, the footer stops taking taps and
						// says no more results, however many items came back; onActivityResult
						// restores it.
						if ((start >= 20)) {
							tvFooter.setText(getString(R.string.no_more_results));
							footerView.setOnClickListener(null);
						}
						ambulanceListAdapter.notifyDataSetChanged();
						// Scrolls so the first row of the page just loaded is shown; for example,
						// start 10 puts position 10, the 11th row, at the top. The posted
						// setSelection repeats this after the pending layout so it applies to the
						// new rows.
						int index = start;

						View v = amblanceListView.getChildAt(0);
						int top = (v == null) ? 0 : v.getTop();
						amblanceListView.setSelectionFromTop(index, top);
						amblanceListView.post(new Runnable() {
							@Override
							public void run() {
								amblanceListView.setSelection(index);
							}
						});

					} catch (Exception ex) {
						// Any exception while parsing or updating views is treated as a failed
						// load.
						ex.printStackTrace();
						showLoadFailed();
					}
				} else {
					showLoadFailed();
				}
			}

			// Network or conversion failures roll back the offset in the same way as an
			// unsuccessful response.
			@Override
			public void onFailure(Call<String> call, Throwable t) {
				showLoadFailed();
			}

		});

	}

	/**
	 * Binds each AmbulanceSRO to a row showing name, address and distance, with a call button and
	 * a directions button. Item ids are simply positions.
	 */
	class NearbyAmbulanceListAdapter extends BaseAdapter
	{
		private LayoutInflater mInflater;

		public NearbyAmbulanceListAdapter(Context context) {
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		@Override
		public int getCount() {
			return nearbyAmbulaceList.size();
		}

		@Override
		public Object getItem(int position) {
			return nearbyAmbulaceList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}



		/**
		 * Rows are recycled through ViewHolder. The call listener is attached once per inflated
		 * row, while the directions listener is replaced on each bind; both find their ambulance
		 * through a view tag set here.
		 */
		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			ViewHolder holder;
			if (view == null) {
				holder = new ViewHolder();
				view = mInflater.inflate(R.layout.nearby_ambulance_layout, null);

				holder.hospitalName=(TextView) view.findViewById(R.id.text_hospital_name);
				holder.hospitalAddress=(TextView) view.findViewById(R.id.text_hospital_address);
				holder.ambulanceDistance=(TextView) view.findViewById(R.id.text_ambulance_distance);
				holder.callAmbulance=(RelativeLayout) view.findViewById(R.id.layout_call_ambulance_button);
				holder.layoutAmbulanceLocation=(RelativeLayout) view.findViewById(R.id.layout_ambulance_distance);
				holder.callAmbulance.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View viewObj) {
						// The row may be recycled, so the bound ambulance is read from the tag
						AmbulanceSRO ambulanceToCall=(AmbulanceSRO) viewObj.getTag();
						if(ambulanceToCall.getContactNumbers()!=null && !ambulanceToCall.getContactNumbers().equalsIgnoreCase(""))
						{
							
							// Contact numbers arrive as one comma-separated string, so "111,222"
							// gives two dialog items. The pieces are not trimmed.
							List<String> contactNumbersList=Arrays.asList(ambulanceToCall.getContactNumbers().split(","));
							final CharSequence[] items=new CharSequence[contactNumbersList.size()];
							for (int i = 0; i < items.length; i++) {
								items[i]=contactNumbersList.get(i);
							}
							
							AlertDialog.Builder builder=new AlertDialog.Builder(NearbyAmbulanceActivity.this);
							builder.setTitle(getString(R.string.contact_numbers)).setItems(items, new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									String number=items[which].toString();
									// ACTION_CALL dials the chosen number directly instead of
									// opening the dialer.
									Intent callIntent = new Intent(Intent.ACTION_CALL);
									callIntent.setData(Uri.parse("tel:" + number));
									ambulanceCalledAddress=ambulanceToCall.getAmbulanceAddressSRO().toString();
									startActivity(callIntent);
								}
							});
							
							builder.show();
						}else {
							Utils.showToast(mContext, "No contact numbers available");
						}
						
					}
				});

				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			// Tags are set on every bind so that a recycled row acts on the ambulance now at this
			// position.
			final AmbulanceSRO ambulanceBeanToShow = nearbyAmbulaceList.get(position);
			holder.layoutAmbulanceLocation.setTag(ambulanceBeanToShow);
			holder.layoutAmbulanceLocation.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View viewObj) {
					AmbulanceSRO ambulanceToShow=(AmbulanceSRO) viewObj.getTag();
					// Coordinates must be numeric strings; without them the user is told and
					// no map opens.
					double ambulanceLat, ambulanceLong;
					try {
						ambulanceLat=Double.parseDouble(ambulanceToShow.getAmbulanceAddressSRO().getLatitude());
						ambulanceLong=Double.parseDouble(ambulanceToShow.getAmbulanceAddressSRO().getLongitude());
					} catch (RuntimeException ex) {
						Utils.showToast(mContext, "Location not available");
						return;
					}
					
					// Without a new position the previous coordinates stay, and they are 0.0 if
					// none was ever read.
					if(locationReceiver.canGetLocation())
					{
						currenLocationLatitude=locationReceiver.getLattitude();
						currentLocationLongitude=locationReceiver.getLongitude();
					}
					
					
					// saddr is the device position and daddr is the ambulance, e.g.
					// saddr=1.0,2.0&daddr=3.0,4.0.
					String url = "http://maps.google.com/maps?saddr="
							+ String.valueOf(currenLocationLatitude) + ","
							+ String.valueOf(currentLocationLongitude)
							+ "&daddr=" + String.valueOf(ambulanceLat) + ","
							+ String.valueOf(ambulanceLong);
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(url));
					// The intent names the Maps app's activity explicitly, so only that app
					// handles it.
					intent.setClassName("com.google.android.apps.maps",
							"com.google.android.maps.MapsActivity");
					startActivity(intent);
					
				}
			});

			holder.callAmbulance.setTag(ambulanceBeanToShow);
			holder.hospitalName.setText(ambulanceBeanToShow.getAmbulanceName());
			holder.hospitalAddress.setText(ambulanceBeanToShow.getAmbulanceAddressSRO().toString());
			// A distance of 2.5 shows as "2.5", a space, then the km string.
			holder.ambulanceDistance.setText(ambulanceBeanToShow.getDistance()+" "+getString(R.string.km));

			return view;
		}

		class ViewHolder
		{
			TextView hospitalName,hospitalAddress,ambulanceDistance;
			RelativeLayout callAmbulance,layoutAmbulanceLocation;

		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.scale_activity_up,
				R.anim.push_activity_out_to_bottom);
		// GPS updates stop whenever the screen leaves the foreground.
		locationReceiver.stopUsingGPS();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results from the place search started with code 1003 are used; a cancelled search
		// leaves the current list as it is.
		if (resultCode == RESULT_OK && requestCode == 1003) {

			// Extracting data which is sent back to calling Activity from
			// SearchLocationActivity
			try {
				// Null data or missing extras throw inside this try and are only logged, so no
				// reload happens.
				mCityName = data.getStringExtra("cityName");
				mCityID = data.getStringExtra("cityId");
				// Locality is replaced when the key is present, and cleared if a new city comes
				// back without one.
				if (data.getExtras().containsKey("localityId")) {
					mLocalityID = data.getStringExtra("localityId");
				} else {
					mLocalityID = null;
				}

				// A new place starts again from the first page.
				start = 0;
				// Undoes the "no more results" state left by earlier paging so the footer loads
				// pages again.
				tvFooter.setText(footerText);
				footerView.setOnClickListener(this);
				// The list stays hidden behind the full-screen loader until the new first page
				// arrives.
				amblanceListView.setVisibility(View.GONE);
				loadNearbyAmbulabnceProgress.setVisibility(View.VISIBLE);

				getNearbyAmbulanceList();

				// The title becomes the "ambulance near" text followed by the chosen city name.
				txtVw_actionTitle.setText(getString(R.string.ambulance_near)+" "+mCityName);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
