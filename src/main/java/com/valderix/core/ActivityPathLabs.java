/*
 * Shows a paged list of pathology labs for a chosen city or locality and lets the user phone one.
 * On creation it reads city and locality ids and names from the launching intent. If both names
 * are empty it opens a location search for a result; otherwise it requests the first page.
 * getNearbyLabList builds the query from those fields plus the shared start offset, and
 * parseJSONResponse appends each returned lab to nearbyLabsList, which the inner adapter reads
 * directly. Clicking the list footer requests the next page of ten, and a failed request rolls the
 * offset back.
 */
package com.valderix.core;

import android.annotation.SuppressLint;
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
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.core.activity.BaseActionBarActivity;
import com.valderix.core.activity.SearchLocationActivity;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.object.PathLabSRO;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ActivityPathLabs extends BaseActionBarActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener  {
	ListView labListView;
	RelativeLayout loadNearbyLabProgress;
	/**
	 * Backing list for the adapter; paging appends to it and a fresh first-page load clears it.
	 */
	ArrayList<PathLabSRO> nearbyLabsList;
	NearbyLabListAdapter labsListAdapter;
	ImageView searchLabBasedOnLocation;
	ActionBar actionBar;

	
	View noLabSearchResultsView;
	
	/**
	 * Request code for the location search; onActivityResult does not check it and only looks at
	 * the result code.
	 */
	private static final int LOAD_REQUEST_CODE = 1003;
	FrameLayout footerView;
	ProgressBar footerLoadProgress;
	TextView tvFooter;
	CharSequence mFooterText;
	/**
	 * Location filters sent with each request; each one is sent only when non-empty, and the two
	 * names decide whether a search can run at all.
	 */
	String mCityID, mLocalityID, mCityName, mLocalityName;
	ScrollListner mListScrollListner = new ScrollListner();
	
	Context mContext;
	/**
	 * start is the result offset of the page being requested, moving in steps of ten.
	 */
	private int start =0,lastPosition=-1;
	String near ="";
	String calledLabAddres = "";
	/**
	 * Passed to the location search as its source extra.
	 */
	private String mSourceForLocalytics = "Labs";
	
	private RelativeLayout layoutBackAction;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Plays the entry animation; onPause sets the exit one.
		overridePendingTransition(R.anim.slide_right_in, R.anim.left_slide_out);

		setContentView(R.layout.activity_path_labs);

		mContext = this;
		
		init();
	}

	/**
	 * Order matters: the views and action bar must exist before setupUiFields shows the search
	 * icon and adds the footer, and the footer must exist before initializeObjectsReq can start a
	 * request that touches tvFooter and footerView.
	 */
	private void init(){	
		initializeUiFields();
		setupActionBar();
		setupUiFields();
		initializeObjectsReq();
		setupClickListeners();
	}
	

	private void initializeUiFields(){
		labListView = (ListView) findViewById(R.id.nearby_lablistview);
		loadNearbyLabProgress = (RelativeLayout) findViewById(R.id.laod_nearby_lab_progress);
	}
	
	private void setupActionBar() {
		actionBar = getSupportActionBar();
		ViewGroup v = (ViewGroup) getLayoutInflater().inflate(
				R.layout.action_bar_layout_without_nav_drawer, null);

		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(v);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);

		layoutBackAction = (RelativeLayout) v
				.findViewById(R.id.relative_layout_back_action_activity);
		searchLabBasedOnLocation = (ImageView) v
				.findViewById(R.id.image_view_search);
		// Hidden while the action bar is built; setupUiFields makes it visible again right after.
		searchLabBasedOnLocation.setVisibility(View.GONE);

		noLabSearchResultsView =  (View)findViewById(R.id.rl_no_labs_for_search_results);
		// Fills the empty-results view once with its message; its visibility is switched later in
		// parseJSONResponse.
		getListEmptyView(noLabSearchResultsView, getResources().getString(R.string.no_labs_for_search) ,"");
		
		TextView titleTextView = (TextView) v
				.findViewById(R.id.action_bar_title);

		titleTextView.setText("Labs");
	}

	/**
	 * Sets the title and description texts inside the given layout and returns that same view, so
	 * callers can chain it.
	 */
	public static View getListEmptyView(View emptyViewLayout, String title, String desc) {
		
		TextView textViewEmptyTitle = (TextView)emptyViewLayout.findViewById(R.id.textview_no_rating_title);
		textViewEmptyTitle.setText(title);
		TextView textViewEmptyDesc = (TextView)emptyViewLayout.findViewById(R.id.textview_no_rating_description);
		textViewEmptyDesc.setText(desc);
		
		return emptyViewLayout;
	}
	
	private void initializeObjectsReq(){
		nearbyLabsList = new ArrayList<PathLabSRO>();
		labsListAdapter = new NearbyLabListAdapter(mContext);
		
		getDataFromBundle(getIntent().getExtras());
		
		// With neither a locality nor a city name there is nothing to search on, so the user is
		// sent to pick a location first.
		if(TextUtils.isEmpty(mLocalityName) &&  TextUtils.isEmpty(mCityName)){
			searchLabsBasedOnLocation();
		}else{
			getNearbyLabList(false);
		}
	}
	
	/**
	 * Only keys present in the bundle overwrite fields, so values from an earlier bundle survive
	 * when a later one omits them.
	 */
	private void getDataFromBundle(Bundle b) {
		if(b != null){
			if (b.containsKey("cityId")) {
				mCityID = b.getString("cityId");
			}
			if (b.containsKey("localityId")) {
				mLocalityID = b.getString("localityId");
			}
			
			if (b.containsKey("cityName")) {
				mCityName = b.getString("cityName");
			}
			
			if (b.containsKey("localityName")) {
				mLocalityName = b.getString("localityName");
			}
		}
	}

	private void setupUiFields() {
		searchLabBasedOnLocation.setVisibility(View.VISIBLE);
		labListView.addFooterView(footerView());
	}
	
	/**
	 * Builds the load-more footer and saves its original label in mFooterText so a fresh load can
	 * restore it after the "No More Results" text.
	 */
	FrameLayout footerView(){
		footerView = (FrameLayout)getLayoutInflater().inflate(R.layout.loadmore_footer_view, null);
		tvFooter = (TextView)footerView.findViewById(R.id.tv_load_more);
		mFooterText = tvFooter.getText();
		Utils.setTextSizeBasedOnDensity(mContext, tvFooter);
		footerLoadProgress = (ProgressBar)footerView.findViewById(R.id.pb_load_more);
		footerView.setOnClickListener(this);
		
		return footerView;
	}
	
	private void showFooterProgressSpinner(){
		footerLoadProgress.setVisibility(View.VISIBLE);
		tvFooter.setVisibility(View.INVISIBLE);
	}
	
	private void hideFooterProgressSpinner(){
		footerLoadProgress.setVisibility(View.INVISIBLE);
		tvFooter.setVisibility(View.VISIBLE);
	}
	
	/**
	 * For a load-more request the offset was already raised by ten in onClick, so it is lowered
	 * again; the next footer click then retries the same page, e.g. start 10 fails, drops back to
	 * 0, and the next click asks for 10 again.
	 */
	private void showLoadError(boolean isLoadMore) {
		if (isLoadMore) {
			start = start - 10;
		}
		hideFooterProgressSpinner();
		loadNearbyLabProgress.setVisibility(View.GONE);
		Utils.showToast(mContext, "Unable to load labs");
	}
	
	@Override
	public void onRefresh() {
		getNearbyLabList(false);
	}
	
	private void setupClickListeners(){
		labListView.setOnScrollListener(mListScrollListner);
		layoutBackAction.setOnClickListener(this);
		searchLabBasedOnLocation.setOnClickListener(this);
	}
	
	@SuppressLint("NewApi")
	private void getNearbyLabList(final boolean isLoadMore) {

		// The footer spinner is hidden once the response is parsed or the request fails.
		showFooterProgressSpinner();

		// A fresh load resets paging: offset back to zero, the footer label restored and its click
		// listener re-attached in case the last page had removed it.
		if (!isLoadMore) {
			start = 0;
			tvFooter.setText(mFooterText);
			footerView.setOnClickListener(this);
		}

		Map<String, String> requestParams = new HashMap<String, String>();
		
		if (!TextUtils.isEmpty(mLocalityID)) {
			requestParams.put("localityId", mLocalityID);
		}
		if (!TextUtils.isEmpty(mLocalityName)) {
			requestParams.put("localityName", mLocalityName);
		}
		if (!TextUtils.isEmpty(mCityName)) {
			requestParams.put("near", mCityName);
		}
		if (!TextUtils.isEmpty(mCityID)) {
			requestParams.put("cityId", mCityID);
		}
		// Page size is fixed at ten, matching the step used in onClick and showLoadError.
		requestParams.put("start", String.valueOf(start));
		requestParams.put("noOfResults", String.valueOf(10));
		
		Log.d("PathLabs", requestParams.toString());

        Call<String> labsCall = Valderix.getApiService().searchPathLabs(requestParams);
        labsCall.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    // On a fresh load the old rows are dropped before parsing, so the new page
                    // replaces rather than extends the list.
                    if (!isLoadMore) {
                        nearbyLabsList.clear();
                        labsListAdapter = new NearbyLabListAdapter(mContext);
                    }

                    parseJSONResponse(response.body());
                } else {
                    showLoadError(isLoadMore);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showLoadError(isLoadMore);
            }
        });
	}
	
	/**
	 * Any exception while parsing, including a missing "pathlabSROs" array, lands in the catch
	 * block, which hides the spinners and shows the same toast as a failed request.
	 */
	private void parseJSONResponse(String responseString) {
        try {
            JSONObject response = new JsonParser().varifyResponse(responseString);
            for (int i = 0; i < response.getJSONArray("pathlabSROs").length(); i++) {
                // addItem adds to nearbyLabsList and notifies the adapter for each lab.
                labsListAdapter.addItem(new PathLabSRO(response
                        .getJSONArray("pathlabSROs").getJSONObject(i)));
            }

            hideFooterProgressSpinner();
            loadNearbyLabProgress.setVisibility(View.GONE);

            Utils.setCascadeListViewAnimation(labListView);
            labListView.setAdapter(labsListAdapter);

            // Once the page at offset 20 or beyond has loaded, the footer stops accepting clicks,
            // so successful footer clicks fetch pages at 0, 10 and 20 before paging ends.
            if (start >= 20) {
                tvFooter.setText("No More Results");
                footerView.setOnClickListener(null);
            }
            labsListAdapter.notifyDataSetChanged();

            // Keep the list scrolled to the first item of the newly loaded page
            final int index = start;
            View v = labListView.getChildAt(0);
            int top = (v == null) ? 0 : v.getTop();
            // Puts the first row of the new page at the top, e.g. after the page at start 10 the
            // row at index 10; the posted setSelection repeats this after the list has laid out
            // the new adapter.
            labListView.setSelectionFromTop(index, top);
            labListView.post(new Runnable() {
                @Override
                public void run() {
                    labListView.setSelection(index);
                }
            });

            // Counts the rows in nearbyLabsList, so the empty view appears only when no lab has
            // been loaded at all.
            if (labsListAdapter.getCount() == 0) {
                noLabSearchResultsView.setVisibility(View.VISIBLE);
            } else {
                noLabSearchResultsView.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
            hideFooterProgressSpinner();
            loadNearbyLabProgress.setVisibility(View.GONE);
            Utils.showToast(mContext, "Unable to load labs");
        }
	}
	
	/**
	 * Holds no data of its own: every method reads the outer activity's nearbyLabsList, so a new
	 * instance shows the same rows as the old one.
	 */
	class NearbyLabListAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public NearbyLabListAdapter(Context context) {
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		@Override
		public int getCount() {
			return nearbyLabsList.size();
		}

		@Override
		public Object getItem(int position) {
			return nearbyLabsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		public void addItem(PathLabSRO labItem){
			nearbyLabsList.add(labItem);
			notifyDataSetChanged();
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// Row views are reused; the holder caches child views so findViewById runs only when a
			// row is first inflated.
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(
						R.layout.layout_nearby_labs_list_row, null);
				
				holder.labName = (TextView) convertView
						.findViewById(R.id.nearby_lab_name);
				
				holder.labAddress = (TextView) convertView
						.findViewById(R.id.nearby_lab_address);
				
				holder.labDistance = (TextView) convertView
						.findViewById(R.id.nearby_lab_distance);
				
				holder.callLab = (RelativeLayout) convertView
						.findViewById(R.id.lab_call_layout);
				
				holder.pathLabTiming = (LinearLayout) convertView.findViewById(R.id.lab_timing_layout);
				holder.pathLabTimingsDisplay= (TextView) convertView.findViewById(R.id.lab_timing_display);

				// One listener per inflated row; it finds the lab through the call button's tag,
				// which is reset on every bind, so a reused row always dials its current lab.
				holder.callLab.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						final PathLabSRO labToCall = (PathLabSRO)v.getTag();
						
						if(labToCall.getContactNumbers() != null && !labToCall.getContactNumbers().equalsIgnoreCase("") ){
							ArrayList<String> phoneNumbersList = new ArrayList<String>();
							// Contact numbers arrive as one comma-separated string; "111,222"
							// becomes two dialog entries.
							final List<String> phoneNumbers = Arrays.asList(labToCall.getContactNumbers().split(","));
							final CharSequence[] items = new CharSequence[phoneNumbers.size()];
							for (int i = 0; i < items.length; i++) {
								items[i]=phoneNumbers.get(i);
							}
							AlertDialog.Builder builder = null;
							// From API 11 the dialog is themed with the Holo style through a
							// ContextThemeWrapper; older versions use the default theme.
							if (Build.VERSION.SDK_INT<11) {
								builder = new AlertDialog.Builder(ActivityPathLabs.this);
					        }else if (Build.VERSION.SDK_INT >= 11) {
					        	builder = new AlertDialog.Builder(new ContextThemeWrapper(ActivityPathLabs.this,
					        	          android.R.style.Theme_Holo));
					        }
							builder.setTitle("Contact Numbers")
								   .setItems(items, new DialogInterface.OnClickListener() {
								       public void onClick(DialogInterface dialog, int which) {
								            String selectedMobile = items[which].toString();

								            // ACTION_CALL places the call directly instead of
								            // opening the dialer, which needs the CALL_PHONE
								            // permission.
								            Intent callIntent = new Intent(Intent.ACTION_CALL);
								            callIntent.setData(Uri.parse("tel:" + selectedMobile));
								            startActivity(callIntent);
										}
								   });
							builder.show();
						}else{
							Utils.showToast(mContext, "No contact numbers available");
						}
					}
				});
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			PathLabSRO nearbyLab = nearbyLabsList.get(position);
			holder.callLab.setTag(nearbyLab);
			holder.labName.setText(nearbyLab.getLabName());
			holder.labAddress.setText(nearbyLab.getLabAddressSRO().toString());
			// Distance is shown as returned, with " Km" appended.
			holder.labDistance.setText(nearbyLab.getLabDistance() + " Km");
			// The timing row is shown only when the lab has timings, and is hidden again when a
			// reused row binds a lab without them.
			if (nearbyLab.getPathLabTimings() == null) {
				holder.pathLabTiming.setVisibility(View.GONE);
			} else {
				holder.pathLabTiming.setVisibility(View.VISIBLE);
				holder.pathLabTimingsDisplay.setText(nearbyLab.getLabTimingsForDisplay());
			}
			
			return convertView;
		}
		
		class ViewHolder {
			RelativeLayout callLab;
			TextView labName;
			TextView labAddress;
			TextView labDistance;
			LinearLayout pathLabTiming;
			TextView pathLabTimingsDisplay;
		}
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Sets the transition used when leaving this screen.
		overridePendingTransition(R.anim.slide_down_in, R.anim.stay);
	}
	
	@Override
    public void onBackPressed() {
        super.onBackPressed();
    }
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * Registered on the list in setupClickListeners; both callbacks are empty, so scrolling does
	 * not trigger loading and paging runs only through footer clicks.
	 */
	public class ScrollListner implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}
	}

	@Override
	public void onClick(View v) {
		final int clickedId = v.getId();
		
		// The footer raises the offset before requesting; showLoadError lowers it again if that
		// request fails.
		if(clickedId == footerView.getId()){
			start = start+10;
			getNearbyLabList(true);
		}else if(clickedId == layoutBackAction.getId()){
			finish();
		}else if(clickedId == searchLabBasedOnLocation.getId()){
			searchLabsBasedOnLocation();
		}
	}
	
	/**
	 * Opens the location picker for a result, asking it to show only location search;
	 * onActivityResult reads the chosen city and locality from the returned extras.
	 */
	private void searchLabsBasedOnLocation() {
		Intent j = new Intent(this, SearchLocationActivity.class);
		j.putExtra("hasComeFromLab", "ambulanceScreen");
		j.putExtra("extra_source_for_localytics", mSourceForLocalytics);
		j.putExtra("isActivityStartedForResult", true);
		j.putExtra("showLocationSearchOnly", true);
		j.putExtra("isDocIndependentLocationSearch", true);
		startActivityForResult(j, LOAD_REQUEST_CODE);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick leaves the current list and filters unchanged; an accepted pick with no
		// names reopens the picker instead of loading.
		if(resultCode == RESULT_OK){
			getDataFromBundle(data.getExtras());
			if(TextUtils.isEmpty(mLocalityName) &&  TextUtils.isEmpty(mCityName)){
				searchLabsBasedOnLocation();
			}else{
				getNearbyLabList(false);
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
