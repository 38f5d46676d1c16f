/*
 * Shows a paged list of ambulances fetched from the server by POST, located either by the device's
 * GPS position or by a city or locality the user picks on a location search screen. onCreate runs
 * init, which builds the views, action bar and list footer, then either fetches the first page or
 * opens the search screen with request code 1003. getNearbyAmbulanceList sends the offset in
 * `start` with a page size of 10. Its listener appends the results, a footer click moves `start`
 * forward and a failure moves it back. onActivityResult stores the picked location, resets paging
 * and fetches again. Each row offers a dialog of contact numbers to call and a directions link to
 * the Maps app.
 */
package com.valderix.core.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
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

import com.valderix.core.Valderix;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.object.AmbulanceSRO;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AsyncHttpRequest;
import com.valderix.core.utils.GPSLocationReceiver;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * This NearbyAmbulanceActivity Fr displaying the list of nearby ambulance
 * Based on Latitude Longitude values.
 */
public class NearbyAmbulanceActivity extends  BaseActionBarActivity
						implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener
{

	/**
	 * The activity itself, assigned in onCreate before init runs, because the GPS receiver, the
	 * adapter and the toasts all take it.
	 */
	private Context mContext;


	/**
	 * Full-screen loading overlay, shown while the first page for a newly picked location loads
	 * and hidden again on success or failure.
	 */
	RelativeLayout loadNearbyAmbulabnceProgress;
	private RelativeLayout layoutBackAction;
	ListView amblanceListView;
	ProgressBar footerLoadProgress;
	TextView tvFooter, txtVw_actionTitle;
	GPSLocationReceiver locationReceiver;
	AsyncHttpRequest mRequestNearbyAmbulance;
	/**
	 * Backing data for the adapter: a new list replaces it when a response arrives for offset 0,
	 * and later pages are appended to it.
	 */
	ArrayList<AmbulanceSRO> nearbyAmbulaceList;

	/**
	 * mCityID comes from the launching intent's "cityId" extra or from a search result, and
	 * mLocalityID only from a search result. When both are empty the request falls back to GPS
	 * coordinates.
	 */
	String mCityID, mCityName, mLocalityID;

	FrameLayout footerView;
	ScrollListner mListScrollListner = new ScrollListner();
	NearbyAmbulanceListAdapter ambulanceListAdapter;
	/**
	 * Offset of the first result requested from the server, moved in steps of 10 to match the page
	 * size sent as noOfResults.
	 */
	private int start = 0, lastPosition = -1;
	/**
	 * Original footer label, captured when the footer is inflated so onActivityResult can restore
	 * it after it has been changed to "No More Results".
	 */
	private CharSequence footerText;
	String near = "" ;
	 /**
	  * Last device position read when a directions link was opened; it stays 0.0 until the GPS
	  * receiver has first reported a location.
	  */
	 double currenLocationLatitude ;
	 double currentLocationLongitude ;
	 String ambulanceCalledAddress = "";
	 ActionBar actionBar;
	 /**
	  * Attributes of the analytics event sent in onStop.
	  */
	 public HashMap<String , String> localyticsMap = new HashMap<String , String>();
	 ImageView searchAmbulanceBasedOnLocation;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
		mContext = this;
		// Adding Content to Parent Class
		setContentView(R.layout.activity_nearby_ambulance);
		// Initializing UI
		init();
	}

	/**
	 * The order matters: setupActionBar finds the search icon that setupUiFields shows, and
	 * setupUiFields creates the footer views that getNearbyAmbulanceList uses, which
	 * initializeObjectsReq may call at once.
	 */
	private void init()
	{
		initializeUiFields();
		setupActionBar();
		setupUiFields();
		initializeObjectsReq();
		setupClickListeners();
	}

	private void initializeUiFields()
	{
		amblanceListView = (ListView) findViewById(R.id.nearby_ambulance_listview);
		loadNearbyAmbulabnceProgress = (RelativeLayout) findViewById(R.id.load_nearby_ambulance_progress_rl);
	}

	private void setupActionBar()
	{
		actionBar = getSupportActionBar();
		ViewGroup actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
				R.layout.action_bar_layout_nearby_ambulance, null);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(actionBarLayout);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);

		layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.layout_back_action);
		searchAmbulanceBasedOnLocation = (ImageView)actionBarLayout.findViewById(R.id.ambulance_edit_location);
		txtVw_actionTitle = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);
		// Replaced by "Ambulances near <city>" once a location comes back from the search screen.
		txtVw_actionTitle.setText("Ambulance");
	}

	private void initializeObjectsReq()
	{
		nearbyAmbulaceList = new ArrayList<AmbulanceSRO>();
		locationReceiver = new GPSLocationReceiver(mContext);
		ambulanceListAdapter = new NearbyAmbulanceListAdapter(mContext);
		// Null when the caller passed no "cityId", in which case getNearbyAmbulanceList sends GPS
		// coordinates instead.
		mCityID = getIntent().getStringExtra("cityId");
		// Fetches at once when GPS can give a position or the caller named a city; otherwise the
		// user must first pick an area on the search screen.
		if (locationReceiver.canGetLocation() || getIntent().hasExtra("cityId"))
			getNearbyAmbulanceList();
		else
			searchAmbulanceBasedOnLocation();


	}

	private void setupUiFields()
	{
		searchAmbulanceBasedOnLocation.setVisibility(View.VISIBLE);
		// The footer is added here, before the adapter is first set in the response handler.
		amblanceListView.addFooterView(footerView());
	}

	private void setupClickListeners()
	{
		amblanceListView.setOnScrollListener(mListScrollListner);
		layoutBackAction.setOnClickListener(this);
		searchAmbulanceBasedOnLocation.setOnClickListener(this);
	}

	/**
	 * Click listener for the Footer, Back action and Location search
	 */
	@Override
	public void onClick(View mView)
	{
		// The footer is matched by comparing view ids, so it needs the same click listener that
		// footerView() set on it.
		int mId = mView.getId();
		if (mId == footerView.getId())
		{
			// Asks for the next page of 10: for example, `start` goes from 0 to 10, and the
			// response is appended to the list. showLoadFailed undoes this step if the request
			// fails.
			start += 10;
			getNearbyAmbulanceList();
		}
		else if(mId == layoutBackAction.getId())
		{
			finish();
		}
		else if(mId == searchAmbulanceBasedOnLocation.getId())
		{
            searchAmbulanceBasedOnLocation();
		}
	}


	/**
	 * Opens the location search to pick the area in which to look for ambulances
	 */
	private void searchAmbulanceBasedOnLocation() {
		Intent searchAmblanceBasedOnLocationIntent = new Intent(NearbyAmbulanceActivity.this, SearchLocationActivity.class);
		searchAmblanceBasedOnLocationIntent.putExtra("extra_source_for_localytics", "Near by Ambulance");
		searchAmblanceBasedOnLocationIntent.putExtra("fromAmbulance", true);
		searchAmblanceBasedOnLocationIntent.putExtra("isActivityStartedForResult", true);
		searchAmblanceBasedOnLocationIntent.putExtra("showLocationSearchOnly", true);
		// Request code 1003 is matched in onActivityResult, which reads cityName, cityId and
		// localityId from the returned intent.
		startActivityForResult(searchAmblanceBasedOnLocationIntent, 1003);

	}

	/**
	 * Scroll Listener for Scrolling
	 */
	public class ScrollListner implements AbsListView.OnScrollListener {
		@Override
		public void onScroll(AbsListView v, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}
	}

	@Override
	public void onStop()
	{
		// Stores the list's string form (its elements' strings, comma-separated inside brackets)
		// as the event attribute.
		localyticsMap.put("Hospitals Displayed", String.valueOf(nearbyAmbulaceList));
		AnalyticsManager.sendLocalyticsEvent("Ambulance Searched", localyticsMap);
		super.onStop();

	}

	@Override
	public void onRefresh()
	{
		// Reloads the page at the current `start`: at 0 the list is replaced, and otherwise the
		// results are appended to what is already shown.
		getNearbyAmbulanceList();
	}

	/**
	 * Inflates the "load more" footer and caches its label, spinner and original text in fields.
	 * The spinner helpers, the response handler and onActivityResult all use these fields.
	 */
	FrameLayout footerView()
	{
		footerView = (FrameLayout) getLayoutInflater().inflate(R.layout.load_more_view, null);
		tvFooter = (TextView) footerView.findViewById(R.id.tv_load_more);
		Utils.setTextSizeBasedOnDensity(mContext, tvFooter);
		footerLoadProgress = (ProgressBar) footerView.findViewById(R.id.pb_load_more);
		footerText = tvFooter.getText();

		footerView.setOnClickListener(this);
		return footerView;
	}

	private void showFooterProgressSpinner()
	{
		footerLoadProgress.setVisibility(View.VISIBLE);
		tvFooter.setVisibility(View.INVISIBLE);
	}

	private void hideFooterProgressSpinner()
	{
		footerLoadProgress.setVisibility(View.INVISIBLE);
		tvFooter.setVisibility(View.VISIBLE);
	}

	/**
	 * Rolls back the footer's page step so the next click retries the same offset: for example, 0
	 * becomes 10 on the click and 0 again on failure. The guard keeps `start` from going below 0
	 * when the first page fails.
	 */
	private void showLoadFailed()
	{
		if (start >= 10)
			start -= 10;
		hideFooterProgressSpinner();
		loadNearbyAmbulabnceProgress.setVisibility(View.GONE);
		amblanceListView.setVisibility(View.VISIBLE);
		Utils.showToast(mContext, "Unable to load ambulances, please try again");
	}

	/**
	 * This Method is used to display the Details of the Hospital Ambulance Based
	 * on the selected location or the clients current location.
	 */
	private void getNearbyAmbulanceList()
	{
		showFooterProgressSpinner();
		String mUrl;
		mUrl = Valderix.BASE_URL+getResources().getString(R.string.nearby_ambulance_url);
		Bundle mBundle = new Bundle();

		// Without a city or locality, GPS coordinates are sent if a position is available.
		// Otherwise whichever ids are set are sent. If neither exists, no location fields are sent
		// at all.
		if( TextUtils.isEmpty(mCityID) && TextUtils.isEmpty(mLocalityID))
		{
			if(locationReceiver.canGetLocation() && !TextUtils.isEmpty(String.valueOf(locationReceiver.getLattitude())))
			{
				mBundle.putString("latitude", String.valueOf(locationReceiver.getLattitude()));
				mBundle.putString("longitude", String.valueOf(locationReceiver.getLongitude()));
			}
		}
		else
		{
			if(!TextUtils.isEmpty(mCityID))
				mBundle.putString("cityId", mCityID);
			if(!TextUtils.isEmpty(mLocalityID))
				mBundle.putString("localityId", mLocalityID);
		}
		// The picked city name goes out as "near" in either branch.
		if(!TextUtils.isEmpty(mCityName))
			mBundle.putString("near", mCityName);
		// Paging fields: offset `start` and a fixed page size of 10, which match the footer's
		// step.
		mBundle.putString("start", String.valueOf(start));
		mBundle.putString("noOfResults", String.valueOf(10));

		// Request code 0 is passed in, and the listener ignores the code it gets back.
		mRequestNearbyAmbulance = new AsyncHttpRequest(mContext, mUrl, mBundle, 0, AsyncHttpRequest.Type.POST);

		mRequestNearbyAmbulance
				.setRequestListener(new AsyncHttpRequest.RequestListener()
				{
					@Override
					public void onRequestCompleted(String response, int requestCode) {
						try
						{
							// Empty list to fill with new data on the first page; later pages are appended
							if (start == 0)
								nearbyAmbulaceList = new ArrayList<AmbulanceSRO>();
							// If verification or parsing throws, the catch below runs and hides
							// the spinners.
							JSONObject mResponseObject = new JsonParser().varifyResponse(response);
							// Each element of the "ambulanceSROs" array becomes one AmbulanceSRO,
							// added to the end of the list.
							for (int i = 0; i < mResponseObject.getJSONArray(
									"ambulanceSROs").length(); i++) {
								nearbyAmbulaceList.add(new AmbulanceSRO(mResponseObject
										.getJSONArray("ambulanceSROs")
										.getJSONObject(i)));
							}

							hideFooterProgressSpinner();
							loadNearbyAmbulabnceProgress.setVisibility(View.GONE);
							amblanceListView.setVisibility(View.VISIBLE);
							Utils.setCascadeListViewAnimation(amblanceListView);
							amblanceListView.setAdapter(ambulanceListAdapter);
							
							// Once a page at offset 20 has loaded (the third page: 0, 10, 20), the
							// footer reads "No More Results" and stops responding to clicks.
							// onActivityResult restores both.
							if (start >= 20)
							{
								tvFooter.setText("No More Results");
								footerView.setOnClickListener(null);
							}
							ambulanceListAdapter.notifyDataSetChanged();
							// ListView Position
							int index = start;
							View v1 = amblanceListView.getChildAt(0);
							int top = (v1 == null) ? 0 : v1.getTop();
							amblanceListView.setSelectionFromTop(index,top);
							/*
							 * To keep the Top item on Top
							 */
							amblanceListView.post(new Runnable()
							{
								public void run()
								{
									amblanceListView.setSelection(index);
								}
							});
						}
						catch (Exception ex)
						{
							ex.printStackTrace();
							showLoadFailed();
						}
					}


					@Override
					public void onRequestError(Exception e, int requestCode)
					{
						// A network error takes the same path as a parse failure, rolling back the
						// offset and hiding the spinners.
						showLoadFailed();
					}
				});
		mRequestNearbyAmbulance.execute();

	}



	/**
	 * Reads the activity's list field on every call, so a list replaced for offset 0 is seen after
	 * notifyDataSetChanged.
	 */
	class NearbyAmbulanceListAdapter extends BaseAdapter
	{
		private LayoutInflater mInflater;


		public NearbyAmbulanceListAdapter(Context mContext)
		{
			mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
		}

		@Override
		public int getCount()
		{
			return nearbyAmbulaceList.size();
		}

		@Override
		public Object getItem(int position)
		{
			return nearbyAmbulaceList.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(final int position, View mView, ViewGroup mParent)
		{
			ViewHolder mHolder;
			// Rows are recycled. A new row gets a ViewHolder in its tag and a call listener
			// attached once. A reused row only has its tags and texts refreshed below.
			if (mView == null)
			{
				mHolder = new ViewHolder();
				mView = mInflater.inflate(R.layout.ambulance_list_custom_view, null);
				mHolder.hospitalName = (TextView) mView.findViewById(R.id.tv_hospitalName);
				mHolder.hospitalAddress = (TextView) mView.findViewById(R.id.tv_hospitalAddress);
				mHolder.ambulanceDistance = (TextView) mView.findViewById(R.id.tv_ambulanceDistance);
				mHolder.callAmbulance = (RelativeLayout) mView.findViewById(R.id.rl_callAmbulance);
				mHolder.layoutAmbulanceLocation = (RelativeLayout)mView.findViewById(R.id.rl_ambulanceLocation);
				// For Calling  Ambulance
				mHolder.callAmbulance.setOnClickListener(new View.OnClickListener() {
					/**
					 * On Click on Call Button TO Call a Ambulance
					 */
					@Override
					public void onClick(View mClickedImage)
					{
						// The row's current ambulance is kept in the tag, since rows are recycled
						final AmbulanceSRO ambulanceToCall = (AmbulanceSRO) mClickedImage.getTag();
						String mobileNumberToCallString ;
						// A null or empty contact string shows a toast instead of the dialog.
						if(ambulanceToCall.getContactNumbers()!= null && !ambulanceToCall.getContactNumbers().equalsIgnoreCase("")){
							mobileNumberToCallString = ambulanceToCall.getContactNumbers();
							List<String> items = new ArrayList<String>();
							// Each comma-separated part becomes one dialog item: "111,222" gives
							// two numbers to choose from.
							items = Arrays.asList(mobileNumberToCallString.split(","));
							final CharSequence[] items_ = new CharSequence[items.size()];
							for(int i=0; i<items_.length; i++)
								items_[i] = items.get(i);

							AlertDialog.Builder builder = null;
							// The two branches cover every SDK level, so the builder is always
							// set: the default theme below API 11, and Holo from API 11 on.
							if(Build.VERSION.SDK_INT < 11)
								builder = new AlertDialog.Builder(NearbyAmbulanceActivity.this);
							else if(Build.VERSION.SDK_INT >= 11)
								builder = new AlertDialog.Builder(new ContextThemeWrapper(NearbyAmbulanceActivity.this, android.R.style.Theme_Holo));
							builder.setTitle("Contact Numbers")
									.setItems(items_, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											// The 'which' argument contains the index position
											// of the selected item
											String mobileNumberToCall = items_[which].toString();
											// ACTION_CALL places the call directly instead of
											// opening the dialer with the number.
											Intent callAmbulanceIntent = new Intent(Intent.ACTION_CALL);
											callAmbulanceIntent.setData(Uri.parse("tel:" + mobileNumberToCall));
											ambulanceCalledAddress =  ambulanceToCall.getAmbulanceAddressSRO().toString();

											startActivity(callAmbulanceIntent);}
									});
							builder.show();
						}else{

							Utils.showToast(mContext, "No contact numbers available");
						}
					}
				});
				mView.setTag(mHolder);
			}
			else
			{
				mHolder = (ViewHolder) mView.getTag();
			}
			AmbulanceSRO mAmbulanceName = nearbyAmbulaceList.get(position);
            // The ambulance is kept in the tag because the listener set on a recycled row must act
            // on the row's current item.
            mHolder.layoutAmbulanceLocation.setTag(mAmbulanceName);
			mHolder.layoutAmbulanceLocation.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View mView)
				{
					AmbulanceSRO mAmbulanceName = (AmbulanceSRO) mView.getTag();
					double latitude, longitude;
					// A missing or non-numeric coordinate throws a RuntimeException
					// (NullPointerException or NumberFormatException), which shows a toast and
					// opens nothing.
					try
					{
						latitude= Double.parseDouble(mAmbulanceName.getAmbulanceAddressSRO().getLatitude());
						longitude= Double.parseDouble(mAmbulanceName.getAmbulanceAddressSRO().getLongitude());
					}
					catch (RuntimeException ex)
					{
						Utils.showToast(mContext, "Location not available");
						return;
					}
					// Without a current GPS position, the origin is the last stored position, or
					// 0.0,0.0 if none was ever read.
					if(locationReceiver.canGetLocation()){
					currenLocationLatitude = locationReceiver.getLattitude();
					currentLocationLongitude = locationReceiver.getLongitude();
					}
					// Builds a directions link from origin to ambulance, for example
					// "saddr=12.9,77.6&daddr=13.0,77.5".
					String uri = "http://maps.google.com/maps?saddr="+String.valueOf(currenLocationLatitude)+","+String.valueOf(currentLocationLongitude)+"&daddr="
							+String.valueOf(latitude)+","+String.valueOf(longitude) ;
					Intent intent = new Intent(android.content.Intent.ACTION_VIEW,  Uri.parse(uri));
					intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
					startActivity(intent);
				}
			});
			mHolder.callAmbulance.setTag(mAmbulanceName);
			mHolder.hospitalName.setText(mAmbulanceName.getAmbulanceName());
			mHolder.hospitalAddress.setText(mAmbulanceName.getAmbulanceAddressSRO().toString());
			mHolder.ambulanceDistance.setText(mAmbulanceName.getDistance() + " Km");
			return mView;
		}
		/**
		 * Caches a row's subviews so recycled rows skip the findViewById lookups.
		 */
		class ViewHolder
		{
			RelativeLayout callAmbulance;
			TextView hospitalAddress;
			TextView hospitalName;
			TextView ambulanceDistance;
			RelativeLayout layoutAmbulanceLocation;
		}

	}
	/**
	 * Stopping GPS location updates
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
		// GPS updates stop whenever the screen is paused.
		locationReceiver.stopUsingGPS();
	}
	
	/**
	 * Canceling the running request, if any
	 */
	@Override
	protected void onDestroy()
	{
		// Cancels any request still running before the activity is torn down.
		Utils.cancelRunningHttpRequest(mRequestNearbyAmbulance);
		super.onDestroy();
	}

	/**
	 * Method for getting result from calling acitivty
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
        // Only a successful result from the search screen, request code 1003, changes the
        // location.
        if (resultCode == RESULT_OK)
		{
            if (requestCode == 1003)
            {
                try
                {
                    // cityId is replaced even when the result lacks it, and a missing localityId
                    // clears the previous one.
                    mCityName = data.getStringExtra("cityName");
                     mCityID = data.getStringExtra("cityId");

                    if(data.getExtras().containsKey("localityId"))
                        mLocalityID = data.getStringExtra("localityId");
                    else
                        mLocalityID = null;

                    // Resetting the offset to 0 makes the next response replace the list instead
                    // of appending to it. The footer's label and click are restored in case the
                    // page limit had disabled them. The list stays hidden behind the overlay until
                    // the response arrives.
                    start = 0;
                    tvFooter.setText(footerText);
                    footerView.setOnClickListener(this);
                    amblanceListView.setVisibility(View.GONE);
                    loadNearbyAmbulabnceProgress.setVisibility(View.VISIBLE);
					getNearbyAmbulanceList();
                    txtVw_actionTitle.setText("Ambulances near "+mCityName);
				}
				catch (Exception e)
				{
					// Any exception here, such as a null result intent, leaves the earlier
					// location and list unchanged.
					e.printStackTrace();
				}
			}
		}
	}
}
