/*
 * Shows a paged list of pathology labs near a chosen city or locality and lets the user phone one
 * of them. The location comes from the launching intent's extras or from SearchLocationActivity.
 * getNearbyLabList sends the location plus start and noOfResults to searchPathLabs, and
 * parseJSONResponse appends each returned lab to nearbyLabsList, the one list every
 * NearbyLabListAdapter reads. The field start holds the offset of the page being asked for: a
 * footer tap raises it by 10, a failed next page lowers it again, and a fresh load resets it to 0.
 * init must run after setContentView and after mContext is set.
 */
package com.valderix.core.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valderix.core.Valderix;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.object.PathLabSRO;
import com.valderix.core.ui.activity.SearchLocationActivity;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class ActivityPathLabs extends Hilt_ActivityPathLabs implements OnClickListener, SwipeRefreshLayout.OnRefreshListener
{
	/**
	 * Registered on the list in setupClickListeners, but both callbacks do nothing, so scrolling
	 * never loads more labs and paging happens only through footer taps.
	 */
	public class ScrollListner implements OnScrollListener
	{

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
		{
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState)
		{
		}

	}

	/** Called when the activity is first created. */

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Enter animation: this screen slides in from the bottom while the previous one scales
		// down, and onPause plays the reverse pair.
		overridePendingTransition(R.anim.push_activity_in_from_bottom, R.anim.scale_activity_down);
		setContentView(R.layout.activity_path_lab);
		// mContext must be set before init, because setupActionBar and the adapter both use it.
		mContext = this;
		init();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		overridePendingTransition(R.anim.scale_activity_up, R.anim.push_activity_out_to_bottom);
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();

	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	/**
	 * Sets the title and description text views inside layout and returns that same layout. layout
	 * must contain tv_empty_title and tv_empty_desc, or findViewById returns null and setText
	 * throws.
	 */
	public static View getListEmptyView(View layout,String title,String desc){
		TextView t_title = layout.findViewById(R.id.tv_empty_title);
		TextView t_desc = layout.findViewById(R.id.tv_empty_desc);
		t_title.setText(title);
		t_desc.setText(desc);
		return layout;
	}



	/**
	 * Offset of the first lab in the page last asked for, in steps of 10, so 0 is the first page.
	 */
	private int start = 0;
	ActionBar actionBar;
	Context mContext;
	ListView labListView;
	NearbyLabListAdapter labsListAdapter;
	ScrollListner mListScrollListner = new ScrollListner();
	ArrayList<PathLabSRO> nearbyLabsList;
	RelativeLayout loadNearbyLabProgress;
	private int lastPosition = -1;
	String near = "";
	TextView tvFooter;
	FrameLayout footerView;
	ProgressBar footerLoadProgress;
	/**
	 * Passed to SearchLocationActivity as the extra_source_for_localytics extra.
	 */
	private String mSourceForLocalytics = "Labs";
	/**
	 * Filled by getDataFromBundle, and each one that is non-empty becomes a field of the search
	 * request.
	 */
	String mCityID, mLocalityID, mCityName, mLocalityName;
	String calledLabAddres = "";
	View noLabSearchResultsView;
	private RelativeLayout layoutBackAction;

	/**
	 * Order matters here. setupActionBar finds searchLabBasedOnLocation and
	 * noLabSearchResultsView, then setupUiFields shows that icon and builds the footer.
	 * initializeObjectsReq may start a load that touches the footer views straight away.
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
		labListView = (ListView) findViewById(R.id.list_nearby_lab);
		loadNearbyLabProgress = (RelativeLayout) findViewById(R.id.layout_lab_load_progress);

	}

	private void setupActionBar()
	{
		actionBar = getSupportActionBar();

		LayoutInflater mInflater = getLayoutInflater();

		ViewGroup mCustomView = (ViewGroup) mInflater.inflate(R.layout.action_bar_doctor_select, null);

		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(mCustomView);

		actionBar.setDisplayShowHomeEnabled(false);// show or hide the default
													// home button
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);

		layoutBackAction = (RelativeLayout) mCustomView.findViewById(R.id.action_bar_relative_back);
		searchLabBasedOnLocation = (ImageView) mCustomView.findViewById(R.id.action_bar_search);
		// Hidden here and made visible again in setupUiFields.
		searchLabBasedOnLocation.setVisibility(View.GONE);
		noLabSearchResultsView = findViewById(R.id.layout_no_items_lab_results);
		// Only the title is set; the description is the empty string.
		getListEmptyView(noLabSearchResultsView,mContext.getResources().getString(R.string.no_search_results_lab),"");
		CustomFontTextView mActionBarTitle = (CustomFontTextView) mCustomView.findViewById(R.id.action_bar_title);
		mActionBarTitle.setText(getString(R.string.labs));

	}

	private void initializeObjectsReq()
	{
		nearbyLabsList = new ArrayList<PathLabSRO>();
		labsListAdapter = new NearbyLabListAdapter(mContext);

		// With no extras, all four location fields stay null and the location search opens.
		getDataFromBundle(getIntent().getExtras());
		
		// A search needs a locality or city name, and IDs alone are not enough: extras with only
		// cityId still open the location search.
		if (TextUtils.isEmpty(mLocalityName) && TextUtils.isEmpty(mCityName))
		{
			searchLabsBasedOnLocation();
		}
		else
		{
			getNearbyLabList(false);
		}
	}

	/**
	 * Copies only the keys that are present, so a missing key keeps the value from an earlier
	 * bundle, and a null bundle changes nothing.
	 */
	private void getDataFromBundle(Bundle bundle)
	{
		if (bundle != null)
		{
			if (bundle.containsKey("cityId"))
			{
				mCityID = bundle.getString("cityId");
			}

			if (bundle.containsKey("localityId"))
			{
				mLocalityID = bundle.getString("localityId");
			}

			if (bundle.containsKey("cityName"))
			{
				mCityName = bundle.getString("cityName");
			}

			if (bundle.containsKey("localityName"))
			{
				mLocalityName = bundle.getString("localityName");
			}
		}

	}

	private void setupUiFields()
	{
		searchLabBasedOnLocation.setVisibility(View.VISIBLE);

		// Add listview footer
		labListView.addFooterView(footerView());
	}

	/**
	 * Inflates the footer and keeps references to its text and spinner. Tapping the footer reaches
	 * onClick, which asks for the next page.
	 */
	FrameLayout footerView()
	{
		footerView = (FrameLayout) getLayoutInflater().inflate(R.layout.list_footer_with_progress, null);
		tvFooter = (TextView) footerView.findViewById(R.id.footer_text);
		Utils.setTextSizeBasedOnDensity(mContext, tvFooter);

		footerLoadProgress = (ProgressBar) footerView.findViewById(R.id.footer_progress);
		footerView.setOnClickListener(this);
		return footerView;
	}

	private void showFooterProgressSpinner()
	{
		footerLoadProgress.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps the footer's height steady while the text and spinner
		// swap places.
		tvFooter.setVisibility(View.INVISIBLE);

	}

	private void hideFooterProgressSpinner()
	{
		footerLoadProgress.setVisibility(View.INVISIBLE);
		tvFooter.setVisibility(View.VISIBLE);

	}

	@Override
	public void onRefresh()
	{
		// Reloads from the first page, and the current list is cleared only when that load
		// succeeds.
		getNearbyLabList(false);
	}

	private void setupClickListeners()
	{
		labListView.setOnScrollListener(mListScrollListner);
		layoutBackAction.setOnClickListener(this);
		searchLabBasedOnLocation.setOnClickListener(this);
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("rawtypes")
	private void getNearbyLabList(final boolean isLoadMore)
	{
		showFooterProgressSpinner();

		if (!isLoadMore)
		{
			start = 0;
			tvFooter.setText("");
			footerView.setOnClickListener(this);
		}

		Map searchRequest = new ArrayMap<String, String>();

		if (!TextUtils.isEmpty(mLocalityID))
		{
			searchRequest.put("localityId", mLocalityID);
		}

		if (!TextUtils.isEmpty(mLocalityName))
		{
			searchRequest.put("localityName", mLocalityName);
		}

		if (!TextUtils.isEmpty(mCityName))
		{
			searchRequest.put("near", mCityName);
		}

		if (!TextUtils.isEmpty(mCityID))
		{

			searchRequest.put("cityId", mCityID);
		}

		searchRequest.put("start", String.valueOf(start));
		// Page size must match the step of 10 used in onClick and showLoadError.
		searchRequest.put("noOfResults", String.valueOf(10));

		Log.d("PathLabs", searchRequest.toString());

		// The reply arrives asynchronously, and a fresh load clears the old list only after a
		// successful reply, so the old rows stay on screen while loading.
		Valderix.getApiService().searchPathLabs(searchRequest).enqueue(new Callback<String>()
		{
			@Override
			public void onResponse(Call<String> call, Response<String> response)
			{
				// Only a successful response changes the list; any other response leaves the
				// list as it was.
				if(response.isSuccessful()){
					if (!isLoadMore)
					{
						nearbyLabsList.clear();
						// The new adapter reads the same nearbyLabsList, and parseJSONResponse
						// attaches it to the list view.
						labsListAdapter = new NearbyLabListAdapter(mContext);
					}
					parseJSONResponse(response.body());
				}
				else
				{
					showLoadError(isLoadMore);
				}

			}

			@Override
			public void onFailure(Call<String> call, Throwable t)
			{
				// Network errors and other call failures take the same path as an unsuccessful
				// reply.
				showLoadError(isLoadMore);
			}
		});
	}

	/**
	 * Ends the spinners and tells the user; a failed next page can be asked for again from the
	 * footer.
	 */
	private void showLoadError(boolean isLoadMore)
	{
		if (isLoadMore)
		{
			// Undoes the increment made in onClick, so the next footer tap asks for the same page
			// again; for example start 20 falls back to 10.
			start = start - 10;
		}
		hideFooterProgressSpinner();
		loadNearbyLabProgress.setVisibility(View.GONE);
		Utils.showToast(mContext, getString(R.string.something_went_wrong));
	}

	/**
	 * Expects a "pathlabSROs" array. On an exception the spinners end and the user is told.
	 */
	private void parseJSONResponse(String response)
	{
		try
		{
			JsonParser parser = new JsonParser();
			JSONObject profileJsonObj = parser.verifyResponse(response);
			// Each item of the pathlabSROs array becomes a PathLabSRO appended after the labs
			// already shown.
			for (int i = 0; i < profileJsonObj.getJSONArray("pathlabSROs").length(); i++)
			{
				PathLabSRO pathLabSro = new PathLabSRO(profileJsonObj.getJSONArray("pathlabSROs").getJSONObject(i));
				labsListAdapter.addItem(pathLabSro);
			}

			hideFooterProgressSpinner();
			loadNearbyLabProgress.setVisibility(View.GONE);
			Utils.setCascadeListViewAnimation(labListView);

			// Setting the adapter after every page also attaches the replacement adapter that
			// onResponse created for a fresh load.
			labListView.setAdapter(labsListAdapter);

			// Caps paging at three pages. Once the page at offset 20 (labs 21 to 30) has loaded,
			// the footer shows no_more_results and ignores taps until a fresh load restores its
			// listener.
			if (start >= 20)
			{
				tvFooter.setText(getString(R.string.no_more_results));
				footerView.setOnClickListener(null);
			}

			labsListAdapter.notifyDataSetChanged();
			// Scrolls to the first row of the page just loaded, for example position 10 after the
			// second page. It does this once now and again through post, after layout, when the
			// new rows exist.
			final int index = start;
			View v = labListView.getChildAt(0);
			int top = (v == null) ? 0 : v.getTop();
			labListView.setSelectionFromTop(index, top);

			labListView.post(new Runnable()
			{
				@Override
				public void run()
				{
					labListView.setSelection(index);
				}
			});
			// Shown while the place searched has no lab.
			noLabSearchResultsView.setVisibility(labsListAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);



		}
		catch (Exception e)
		{
			// Any parsing error ends here, such as a missing pathlabSROs array. false is passed,
			// so start is not lowered.
			e.printStackTrace();
			showLoadError(false);
		}
	}

	/**
	 * Binds nearbyLabsList to rows and keeps no list of its own, so every instance shows the
	 * activity's current labs.
	 */
	class NearbyLabListAdapter extends BaseAdapter
	{
		class ViewHolder
		{
			TextView labName;
			TextView labAddress;
			TextView labDistance;
			RelativeLayout callLab;
			TextView pathLabTimingsDisplay;
			LinearLayout pathLabTiming;
		}

		private LayoutInflater mInflater;

		public NearbyLabListAdapter(Context _context)
		{
			mInflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount()
		{
			return nearbyLabsList.size();
		}

		@Override
		public Object getItem(int position)
		{

			return nearbyLabsList.get(position);

		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		public void addItem(PathLabSRO nearbyLab)
		{
			nearbyLabsList.add(nearbyLab);
			// Notifies once per item, so a page of 10 labs sends 10 change notifications before
			// parseJSONResponse sends one more.
			notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder = null;
			// A newly inflated row has its views looked up once and stored in a ViewHolder tag,
			// and recycled rows reuse that holder.
			if (convertView == null)
			{
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.layout_path_lab, null);
				holder.labName = (TextView) convertView.findViewById(R.id.text_lab_name);
				holder.labAddress = (TextView) convertView.findViewById(R.id.text_lab_address);
				holder.labDistance = (TextView) convertView.findViewById(R.id.text_lab_distance);
				holder.callLab = (RelativeLayout) convertView.findViewById(R.id.layout_call_lab_button);
				holder.pathLabTiming = (LinearLayout) convertView.findViewById(R.id.layout_path_lab_timing);
				holder.pathLabTimingsDisplay = (TextView) convertView.findViewById(R.id.text_lab_timin_display);

				// Attached once per inflated row. It reads the lab from the button's tag, which
				// binding resets each time, so a recycled row calls the lab it currently shows.
				holder.callLab.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						PathLabSRO labSro = (PathLabSRO) v.getTag();
						if (labSro.getContactNumbers() != null && !labSro.getContactNumbers().equalsIgnoreCase(""))
						{
							// Numbers are comma separated; for example "111,222" offers two
							// choices in the dialog.
							List<String> contactNumbers = Arrays.asList(labSro.getContactNumbers().split(","));

							final CharSequence[] items = new CharSequence[contactNumbers.size()];
							for (int a = 0; a < items.length; a++)
							{
								items[a] = contactNumbers.get(a);
							}

							AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(ActivityPathLabs.this,
									android.R.style.Theme_Holo));
							builder.setTitle(getString(R.string.contact_numbers)).setItems(items, new DialogInterface.OnClickListener()
							{
								@Override
								@SuppressLint("MissingPermission")
								public void onClick(DialogInterface dialog, int which)
								{
									String mContactNumber = items[which].toString();
									// ACTION_CALL dials immediately and needs the CALL_PHONE
									// permission; without it the dialler opens with the number.
									Intent callIntent = new Intent(ContextCompat.checkSelfPermission(ActivityPathLabs.this, Manifest.permission.CALL_PHONE)
											== PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
									callIntent.setData(Uri.parse("tel:" + mContactNumber));
									startActivity(callIntent);
								}
							});
							builder.show();
						}
						else
						{
							// Null or empty contact numbers show a toast instead of a dialog.
							Utils.showToast(mContext, getString(R.string.no_contact_no_available));
						}

					}
				});

				convertView.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}

			final PathLabSRO pathLabSRO = nearbyLabsList.get(position);
			// The tag must be set on every bind, because the call button's listener depends on it.
			holder.callLab.setTag(pathLabSRO);
			holder.labName.setText(pathLabSRO.getLabName());
			holder.labAddress.setText(pathLabSRO.getLabAddressSRO().toString());
			// Shows the distance, then a space, then the km string.
			holder.labDistance.setText("" + pathLabSRO.getLabDistance() + " " + getString(R.string.km));
			// Rows with no timings hide the timings block. The VISIBLE branch is needed because a
			// recycled row may have hidden it.
			if (pathLabSRO.getPathLabTimings() == null)
			{
				holder.pathLabTiming.setVisibility(View.GONE);
			}
			else
			{
				holder.pathLabTiming.setVisibility(View.VISIBLE);
				holder.pathLabTimingsDisplay.setText(pathLabSRO.getLabTimingsForDisplay());
			}

			return convertView;
		}
	}

	ImageView searchLabBasedOnLocation;

	@Override
	public void onClick(View v)
	{
		// Views are told apart by ID, so the footer, back and search views need distinct IDs.
		// After the last page removes the footer's listener, taps on the footer no longer reach
		// this method.
		if (v.getId() == footerView.getId())
		{
			// Raised before the request is sent, and showLoadError lowers it again if that page
			// fails.
			start = start + 10;
			getNearbyLabList(true);
			return;
		}

		if (v.getId() == layoutBackAction.getId())
		{
			finish();
			return;
		}

		if (v.getId() == searchLabBasedOnLocation.getId())
		{
			searchLabsBasedOnLocation();
			return;
		}

	}

	/**
	 * Opens SearchLocationActivity for a result under request code 1003, asking for location
	 * search only. Its answer comes back in onActivityResult.
	 */
	private void searchLabsBasedOnLocation()
	{
		Intent intent = new Intent(this, SearchLocationActivity.class);
		intent.putExtra("hasComeFromLab", "ambulanceScreen");
		intent.putExtra("extra_source_for_localytics", mSourceForLocalytics);
		intent.putExtra("isActivityStartedForResult", true);
		intent.putExtra("showLocationSearchOnly", true);
		intent.putExtra("isDocIndependentLocationSearch", true);
		startActivityForResult(intent, 1003);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// requestCode is not checked, so any OK result is read as a location. A cancelled result
		// leaves the current list unchanged.
		if (resultCode == RESULT_OK)
		{
			// Result extras use the same keys as the launching intent, and keys missing from them
			// keep their earlier values.
			getDataFromBundle(data.getExtras());

			if (TextUtils.isEmpty(mLocalityName) && TextUtils.isEmpty(mCityName))
			{
				// Reopens the search until a locality or city name comes back.
				searchLabsBasedOnLocation();
			}
			else
			{
				getNearbyLabList(false);
			}
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

}
