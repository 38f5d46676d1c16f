/*
 * Lets the user pick or type a medical condition, medication or allergy, mark it current or past
 * with optional notes, and add it to a sub-account's profile. The entity kind arrives as an intent
 * extra and decides the hints, the title, which suggestion source the autocomplete uses and which
 * API call adds the entry. Conditions and allergies are matched locally against lists loaded once
 * from Utils, while medicines are searched over HTTP from the adapter's filter thread. Pressing
 * add shows a blocking progress dialog and enqueues a Retrofit call; a body whose status code is
 * 200 stores the returned id in the local database, returns RESULT_OK and closes the screen.
 */
package com.valderix.core.qna;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.core.Valderix;
import com.valderix.core.activity.BaseActionBarActivity;
import com.valderix.core.control.AdditionalInfoLayout;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.AllergySRO;
import com.valderix.core.object.ConditionSRO;
import com.valderix.core.object.CurrentMedicationSRO;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AsyncHttpRequest;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SearchEntityActivity extends BaseActionBarActivity implements View.OnClickListener 
{
	private AutoCompleteTextView 			edtTxt_search;
	private RadioButton		 				radio_haveThis, radio_usedToHave;
	private EditText 						edtTxt_optionalNotes;
	private AdditionalInfoLayout.AdditionalInfoEnum	mEnum;
	private SubAccountSRO							mAccountSRO;
	private SearchEntityAdapter 			mSearchAdapter;
	private DBAdapter						db;
	/**
	 * mData holds the suggestions the adapter currently shows; publishResults replaces the whole
	 * list, and getCount, getItem and getView all read it.
	 */
	private List<String> 					mData 						= new ArrayList<String>();
	/**
	 * mAllergies and mMedicalConditions are filled once in loadDataIntoUI for their own entity
	 * kind and are only read afterwards by the local filter.
	 */
	private List<String> 					mAllergies 					= new ArrayList<String>();
	private List<String> 			        mMedicalConditions 		    = new ArrayList<String>();
	/**
	 * Path appended to Valderix.BASE_URL for the remote medicine search; set per entity kind in
	 * loadDataIntoUI.
	 */
	private String							mSearchAPIString 			= "";
	private ProgressDialog					progressDialog;
	private TextView 						txtVw_actionBarTitle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		
		db = new DBAdapter(this);

		ActionBar mActionBar = getSupportActionBar();
		if (mActionBar!=null)
		{
			mActionBar.setHomeButtonEnabled(true);
		}
		
		setContentView(R.layout.activity_search_entities);
		
		// Both extras are read only here; mEnum drives every later switch and mAccountSRO supplies
		// the account id for requests and stored rows.
		Bundle bundle = getIntent().getExtras();
		if (bundle!=null)
		{
			if (bundle.containsKey("personalizationEnum"))
			{
				mEnum = (AdditionalInfoLayout.AdditionalInfoEnum) bundle.getSerializable("personalizationEnum");
			}
			
			if (bundle.containsKey("accountSRO"))
			{
				mAccountSRO 	= bundle.getParcelable("accountSRO");
			}			
		}
		
		// Order matters: setUpActionBar creates the title view and setUIElements finds the form
		// views, and loadDataIntoUI then fills both.
		setUpActionBar();
		
		setUIElements();
		
		loadDataIntoUI();
	}

	private void setUpActionBar()
	{
		ActionBar actionBar = getSupportActionBar();
		if (actionBar!=null)
		{
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		
		// A custom bar layout replaces the title; its back area hides the keyboard before
		// finishing, like the home item in onOptionsItemSelected.
		ViewGroup actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.home_page_actionbar,null);
		RelativeLayout layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.layoutBackAction);
		layoutBackAction.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View v) 
			{
				try 
				{
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(edtTxt_search.getWindowToken(), 0);
					finish();
				} catch (Exception e) {}
			}
		});
		
		txtVw_actionBarTitle = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);
		
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(actionBarLayout);
		actionBar.setDisplayShowHomeEnabled(false);	
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean returnValue = true;
		switch (item.getItemId()) 
		{
			case android.R.id.home:
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	            imm.hideSoftInputFromWindow(edtTxt_search.getWindowToken(), 0);
				finish();
				break;
			default:
				returnValue = super.onOptionsItemSelected(item);
				break;
		}
		return returnValue;
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		overridePendingTransition(android.support.design.R.anim.abc_fade_in, android.support.design.R.anim.abc_fade_out);
	}
	
	@Override
	protected void onDestroy() 
	{
		// Dismissing here keeps a showing dialog from outliving the window when the activity
		// closes before the network callback arrives.
		if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
		super.onDestroy();
	}
	
	@Override
	public void onClick(View view) 
	{
		switch (view.getId()) 
		{
	        case R.id.btn_add:
	        	try 
	        	{
	        		// The dialog cannot be cancelled by the user. Only the network callbacks,
	        		// parseResponse or onDestroy dismiss it, so every path after addEntityToProfile must reach
	        		// a dismiss.
	        		if (edtTxt_search.getText().toString().trim().length()>0)
		        	{
		        		progressDialog 	= ProgressDialog.show(SearchEntityActivity.this,"","Please wait", true, false);
		        	
			        	addEntityToProfile();
		        	}
		        	else
		        	{
		        		// With an empty search field no request is made; the toast names the
		        		// entity kind, with allergy as the fallback for any other value.
		        		if (mEnum.equals(AdditionalInfoLayout.AdditionalInfoEnum.CONDITION))
		        		{
		        			Toast.makeText(SearchEntityActivity.this, "Please enter medical condition", Toast.LENGTH_SHORT).show();
		        		}
		        		else if (mEnum.equals(AdditionalInfoLayout.AdditionalInfoEnum.MEDICATION))
		        		{
		        			Toast.makeText(SearchEntityActivity.this, "Please enter medicine", Toast.LENGTH_SHORT).show();	
		        		}
		        		else
		        		{
		        			Toast.makeText(SearchEntityActivity.this, "Please enter allergy", Toast.LENGTH_SHORT).show();
		        		}
		        	}
				
					// The keyboard is hidden on both paths, whether or not a request was sent.
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	                imm.hideSoftInputFromWindow(edtTxt_search.getWindowToken(), 0);
				} catch (Exception ex) {ex.printStackTrace();}			
				
	        	break;
	        
	    }
	}
	
	/**
	 * Runs only after the server reports status 200; id is the server's id for the new entry, and
	 * the name is re-read from the search field at that moment and trimmed.
	 */
	private void saveIntoDataBase(String id)
	{
		String searchedEntity = edtTxt_search.getText().toString().trim();
		
		switch (mEnum) 
		{
			case CONDITION:
				ConditionSRO conditionSRO = new ConditionSRO(mAccountSRO.id, id, searchedEntity);
				db.addConditionSRO(conditionSRO);
				break;
				
			case MEDICATION:
				CurrentMedicationSRO medicineSRO = new CurrentMedicationSRO(mAccountSRO.id, id, searchedEntity, "");
				db.addCurrentMedicationSRO(medicineSRO);
				break;
				
			case ALLERGY:
				AllergySRO allergySRO = new AllergySRO(mAccountSRO.id, id, searchedEntity, "");
				db.addAllergySRO(allergySRO);
				break;

			default:
				break;
		}
	}
	
	private void setUIElements()
	{
		edtTxt_search 			= (AutoCompleteTextView) findViewById(R.id.edtTxt_search);
		radio_haveThis 			= (RadioButton) findViewById(R.id.radio_haveThis);
		radio_usedToHave 		= (RadioButton) findViewById(R.id.radio_usedToHave);
		edtTxt_optionalNotes 	= (EditText) findViewById(R.id.edtTxt_optionalNotes);
		
		Button btn_add 			= (Button) findViewById(R.id.btn_add);
		btn_add.setOnClickListener(this);
		
		// mSearchAdapter has not been created yet at this point; loadDataIntoUI builds it and
		// attaches it again.
		edtTxt_search.setAdapter(mSearchAdapter);
		
		edtTxt_search.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
			{
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edtTxt_search.getWindowToken(), 0);
			}
		});
	}
	
	/**
	 * Configures the form for the entity kind. Conditions and allergies fill their local lists
	 * here; medicines rely on mSearchAPIString instead, so no local list is loaded for them. Local
	 * lists start suggesting after one character, while the network-backed medicine search waits
	 * for two.
	 */
	void loadDataIntoUI()
	{
		switch (mEnum) 
		{
			case CONDITION:
				AnalyticsManager.triggerInAppMessage("Any Medical Condition");
				
				edtTxt_search.setHint(getResources().getString(R.string.ph_have_med_condition));
				radio_haveThis.setText(getResources().getString(R.string.ph_I_have_this_conditon));
				radio_usedToHave.setText(getResources().getString(R.string.ph_used_to_have));
				mSearchAPIString 	= getResources().getString(R.string.search_entitiesAPI);
				txtVw_actionBarTitle.setText("Search Condition");
				
				getMedicalConditions();
				edtTxt_search.setThreshold(1); // characters typed before suggestions appear
				break;
			
			case MEDICATION:
				AnalyticsManager.triggerInAppMessage("Already Taking Medicines");
				
				edtTxt_search.setHint(getResources().getString(R.string.ph_have_med));
				radio_haveThis.setText(getResources().getString(R.string.ph_I_take_this_medicine));
				radio_usedToHave.setText(getResources().getString(R.string.ph_used_to_take));
				mSearchAPIString 	= getResources().getString(R.string.search_entitiesAPI_medicines);
				txtVw_actionBarTitle.setText("Search medication");
				edtTxt_search.setThreshold(2); // characters typed before suggestions appear
				break;
				
			case ALLERGY:
				AnalyticsManager.triggerInAppMessage("Any Allergy");
				
				edtTxt_search.setHint(getResources().getString(R.string.ph_have_allergy));
				radio_haveThis.setText(getResources().getString(R.string.ph_I_have_this_conditon));
				radio_usedToHave.setText(getResources().getString(R.string.ph_used_to_have));
				mSearchAPIString 	= getResources().getString(R.string.search_entitiesAPI_allergies);
				txtVw_actionBarTitle.setText("Search Allergy");
				getAllergies();
				edtTxt_search.setThreshold(1);			
				break;

			default:
				break;
		}
		
		// The adapter is created after the switch, once the kind is known; its filter reads mEnum
		// again on every filtering pass.
		mSearchAdapter 			= new SearchEntityAdapter(this, R.layout.entity_item);
		edtTxt_search.setAdapter(mSearchAdapter);
	}
	
	/**
	 * Parses the JSON array text from Utils and keeps each element's trimmed name. A malformed
	 * string or an element without name raises JSONException, which stops the loop and keeps the
	 * names added so far.
	 */
	private void getMedicalConditions() 
	{
		String result = Utils.getMedicalConditions(this);
		
		try {
			JSONArray resultArray = new JSONArray(result);

				for (int i = 0; i < resultArray.length(); i++) 
				{
					JSONObject conditionObj = resultArray.optJSONObject(i);
					Log.d("condition: ",conditionObj.getString("name"));
					mMedicalConditions.add(conditionObj.getString("name").trim());
				}
			} catch (JSONException e) {e.printStackTrace();}
	}
	
	/**
	 * Same parsing as getMedicalConditions, filling mAllergies instead.
	 */
	void getAllergies()
	{
		String result = Utils.getAllergies(this);
		
		try {
			JSONArray resultArray = new JSONArray(result);

				for (int i = 0; i < resultArray.length(); i++) 
				{
					JSONObject allergyObj = resultArray.optJSONObject(i);
					mAllergies.add(allergyObj.getString("name").trim());
				}
			} catch (JSONException e) {e.printStackTrace();}
	}
	
	/**
	 * Builds the form fields for the add call. rfPatientRelativeId is sent only for a relative's
	 * account, and notes only when non-blank after trimming. Status is CRNT when the first radio
	 * is checked and PAST otherwise, including when neither is checked. Retrofit runs the callback
	 * on the main thread, so it can dismiss the dialog and touch views.
	 */
	void addEntityToProfile()
	{
		Call<String> addEntity = null;
		Map<String, String> requestParams = new HashMap<String, String>();
		if (mAccountSRO.isRelative)requestParams.put("rfPatientRelativeId", mAccountSRO.id);
		requestParams.put("name", edtTxt_search.getText().toString().trim());
		
		if (edtTxt_optionalNotes.getText().toString().trim().length()>0)
		{
			requestParams.put("notes", edtTxt_optionalNotes.getText().toString().trim());
		}
		
		if (radio_haveThis.isChecked()) requestParams.put("status", "CRNT");
		else requestParams.put("status", "PAST");
		
		switch (mEnum) 
		{	
			
			case CONDITION:
				addEntity = Valderix.getApiService().patientProfileMedCon(requestParams);
				break;
			case MEDICATION:
				addEntity = Valderix.getApiService().patientProfileMedicine(requestParams);
				break;
			case ALLERGY:
				addEntity = Valderix.getApiService().patientProfileAllergy(requestParams);
				break;
			default:
				break;
		}
		// addEntity stays null only when mEnum matches none of the three kinds, in which case no
		// request is enqueued.
		if(addEntity != null) {
			addEntity.enqueue(new retrofit2.Callback<String>() {
				@Override
				public void onResponse(Call<String> call, Response<String> response) {
					// A successful HTTP response hands the body to parseResponse, which dismisses
					// the dialog itself; non-2xx responses and failures only dismiss it and leave
					// the screen open.
					if(response.isSuccessful()) {
						Log.d("Response", response.body());
						parseResponse(response.body());
					} else if (progressDialog != null) {
						progressDialog.dismiss();
					}
				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
				}
			});
		}
	}
	
	
	/**
	 * The dialog is dismissed first so it closes whatever the body contains. Only a status object
	 * whose code is the string 200 leads to saving and finishing; any other code, or a body that
	 * fails to parse, leaves the user on the form.
	 */
	private void parseResponse(String response)
	{
		progressDialog.dismiss();
		
		try 
		{
			JSONObject responseObj = new JSONObject(response);
			if (responseObj!=null)
			{
				JSONObject status =  responseObj.getJSONObject("status");
				if(status.optString("code").equals("200"))
				{
					JSONObject dataObj = responseObj.getJSONObject("data");
					String id = dataObj.optString("id");
					saveIntoDataBase(id);
					setResult();
				}
			}
		} catch (JSONException ex) {ex.printStackTrace();}
	}
	
	/**
	 * Returns RESULT_OK with an added_entity extra to the caller and closes this screen.
	 */
	void setResult()
	{
		Intent returnIntent = new Intent();
		returnIntent.putExtra("added_entity","Condition");
		setResult(RESULT_OK, returnIntent);
		finish();
	}
	
	
	
	/**
	 * Adapter over the outer mData list rather than ArrayAdapter's own storage, which is why
	 * getCount and getItem are overridden. Its filter chooses between local word-prefix matching
	 * and a remote search according to mEnum.
	 */
	public class SearchEntityAdapter extends ArrayAdapter<String> implements Filterable
	{
		Context mContext;
		
		public SearchEntityAdapter(Context context,int layoutResourceId) 
		{
			super(context, layoutResourceId);
			mContext 			= context;
		}
		
		@Override
		public int getCount() {
			return mData.size();
		}
		
		@Override
		public String getItem(int index) {
			return mData.get(index);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			// convertView is reused when the list supplies one, so only the name text is set per
			// row.
			View vi = convertView;
			
			try 
			{
				if (convertView == null) 
				{
					vi = ((SearchEntityActivity) mContext).getLayoutInflater().inflate(R.layout.entity_item, parent, false);
				}
				
				TextView txtVw_entityName 		= (TextView) vi.findViewById(R.id.txt_entity_name);
				txtVw_entityName.setText(mData.get(position));
			} catch (NullPointerException e) {e.printStackTrace();}
			catch (Exception e) {e.printStackTrace();}
			
			return vi;
		}
		
		@Override
		public Filter getFilter() 
		{			
			// A new Filter is built on each call. performFiltering runs on a worker thread, so the
			// blocking HTTP request in getSearchedResults stays off the main thread;
			// publishResults runs on the main thread and swaps mData there.
			Filter myFilter = new Filter() 
			{
				@Override
				protected FilterResults performFiltering(CharSequence searchedText) {
					Log.d("searchedText: ",searchedText.toString());
					FilterResults filterResults = new FilterResults();
					
					try 
					{
						if(searchedText != null) 
						{
							List<String> results = null;
							
							// If mEnum matches none of the cases, results stays null, size throws,
							// and the catch returns empty FilterResults, which publishResults
							// treats as no match.
							switch (mEnum) 
							{
								case CONDITION:
										results = getSearchedMedicalConditions(searchedText.toString());
									break;
									
								case MEDICATION:
									results = getSearchedResults(searchedText.toString());
									break;
									
								case ALLERGY:
									results = getSearchedAllergies(searchedText.toString());
									break;

								default:
									break;
							}
							
							filterResults.values = results;
							filterResults.count = results.size();						
						}
					} catch (Exception ex) {}
					
					
					return filterResults;
				}

				@Override
				protected void publishResults(CharSequence contraint, FilterResults results) 
				{
					// With no matches mData keeps its previous contents, and observers are told
					// the data set is invalid rather than changed.
					if(results != null && results.count > 0) 
					{
						mData = (List<String>)results.values;
						notifyDataSetChanged();
					} else {
						
						notifyDataSetInvalidated();
					}
				}
			};
			
			return myFilter;
		}
		
		/**
		 * Returns every condition with a word starting with the keyword, ignoring case. Example:
		 * keyword Diab becomes diab and matches Type 2 Diabetes through its third word.
		 */
		public List<String> getSearchedMedicalConditions(String keyword) 
		{
			List<String> searchArrayList = new ArrayList<String>();
			
			for (int i = 0; i < mMedicalConditions.size(); i++) 
			{
				String medicationName = mMedicalConditions.get(i).trim().toLowerCase();
				
				if(checkIfWordExists(medicationName, keyword.trim().toLowerCase()))
				{
					searchArrayList.add(mMedicalConditions.get(i).trim());
				}
			}
			
			return searchArrayList;
		}
		
		/**
		 * Splits the lowercased name on single spaces and tests whether any word starts with
		 * searchedText. Example: peanut allergy with all gives the words peanut and allergy, and
		 * allergy matches. An empty searchedText matches every name, since every string starts
		 * with the empty string.
		 */
		boolean checkIfWordExists(String entityName, String searchedText)
		{
			boolean isWordFound = false;
			
			String[] medicationArray = entityName.split(" ");
			if (medicationArray.length > 0) 
			{
				for (int j = 0; j < medicationArray.length; j++) 
				{
					if (medicationArray[j].startsWith(searchedText)) 
					{
						isWordFound = true;
						break;
					}
				}
			} 
			else if (entityName.startsWith(searchedText)) 
			{
				isWordFound = true;
			}
			
			return isWordFound;
		}
		
		/**
		 * Same word-prefix match as getSearchedMedicalConditions, over mAllergies.
		 */
		List<String> getSearchedAllergies(String keyword) 
		{
			List<String> searchArrayList = new ArrayList<String>();
			
			for (int i = 0; i < mAllergies.size(); i++) 
			{
				String allergyName = mAllergies.get(i).trim().toLowerCase();
				
				if(checkIfWordExists(allergyName, keyword.trim().toLowerCase()))
				{
					searchArrayList.add(mAllergies.get(i).trim());
				}
			}
			
			return searchArrayList;
		}
		
		/**
		 * Runs synchronously on the filter's worker thread: sends the keyword, added to the bundle
		 * from Utils.getApiBundle, as a GET to BASE_URL plus mSearchAPIString. Any exception, or a
		 * status code other than 200, yields an empty list.
		 */
		List<String> getSearchedResults(String keyword) 
		{
			List<String> searchArrayList = new ArrayList<String>();
			
			String mUrl 			= Valderix.BASE_URL + mSearchAPIString;
			Bundle mBundle 			= Utils.getApiBundle(mContext);
			mBundle.putString("keyword", keyword);
			
			try 
			{
				String mResponse 	= AsyncHttpRequest.doHttpGetRequest(mUrl, mBundle);
				Log.d("mResponse",mResponse);
				
				JSONObject responseObj 	= new JSONObject(mResponse);
				
				if (responseObj!=null)
				{
					JSONObject status 	= responseObj.getJSONObject("status");
					
					if(status.optString("code").equals("200"))
					{
						searchArrayList = parseResponse(responseObj);
					}
				}	
			} catch (Exception e) {e.printStackTrace();}
			
			return searchArrayList;
		}
		
		/**
		 * Collects termForDisplay from each element of searchDTOs. An element lacking that key
		 * makes getString throw, ending the loop with the terms gathered so far.
		 */
		private List<String> parseResponse(JSONObject responseObj)
		{
			List<String> searchArrayList = new ArrayList<String>();
			
			JSONArray entityJSONArray 	= responseObj.optJSONArray("searchDTOs");
			
			try 
			{
				for (int i = 0; i < entityJSONArray.length(); i++) 
				{
					JSONObject entityObj = entityJSONArray.getJSONObject(i);
					if (entityObj.getString("termForDisplay")!=null)
					{
						searchArrayList.add(entityObj.optString("termForDisplay"));
					}
				}
			} catch (JSONException e) {e.printStackTrace();}
			
			return searchArrayList;
		}
	}
	
}
