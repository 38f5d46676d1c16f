/*
 * Lets the user pick which topics to follow. The topics are grouped under five fixed headers in an
 * expandable list and can also be searched through an autocomplete box. On first use with a
 * connection, it fetches the followed topic ids from the server, marks them followed in the local
 * database and records that this was done; otherwise it reads straight from the database. In every
 * path, prepareListData rebuilds the headers, the per-header topic lists and the follow count from
 * the database, and loadDataIntoUI then binds them. Each follow toggle in the search results
 * updates the count, the title, the database row and the server.
 */
package com.valderix.core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valderix.core.Valderix;
import com.valderix.core.adapter.TopicExpandableListAdapter;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.TopicSRO;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.RavenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomizeTopicsActivity extends BaseActionBarActivity implements View.OnClickListener {
ActionBar actionBar;
    ViewGroup actionBarLayout;
    /**
     * Topic ids from the server response, appended in response order by parseResponse.
     */
    List<Integer> msubscribedTopicList = new ArrayList<>();
    ProgressBar progBar_topics;
    TextView txtVw_actionBarTitle;
    ExpandableListView lstVw_tips;
    TopicExpandableListAdapter mListAdapter;
    /**
     * Maps each header name to its sorted topics. It is rebuilt on every prepareListData call and
     * handed out by getTopicHashMap.
     */
    HashMap<String, List<TopicSRO>> listDataChild;
    List<String> listDataHeader;
    RelativeLayout layoutBackAction;
    DBAdapter dbAdapter;
    /**
     * Every topic from the database, as last read by prepareListData. Search scans this list, so
     * it must be loaded before the first filter runs.
     */
    List<TopicSRO> mTopicList;
    Menu actionBarmenu;
    /**
     * Current search results, read by TopicSearchAdapter's getCount, getItem and getView and by
     * the item click. A filter pass replaces it only when it finds at least one match.
     */
    List<TopicSRO> mData = new ArrayList<>();
    LinearLayout lnrLyt_Tips;
    /**
     * -1 means no group has been expanded yet, so the first expand has nothing to collapse.
     */
    private int lastExpandedPosition = -1;
    /**
     * Number of followed topics; it drives the title text and whether Done is enabled.
     * prepareListData recounts it from the database, and search toggles move it by one.
     */
    public int noOfSubscbiedTopics = 0;
    AutoCompleteTextView edtTxt_searchTopics;
    TopicSearchAdapter mTopicSearchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_activity_in, R.anim.push_activity_out);
        setContentView(R.layout.edt_profile_layout);
        AnalyticsManager.triggerInAppMessage("Customise Feed");
        try {
            setUIElements();
            dbAdapter = new DBAdapter(this);
            setUpActionBar();

            // Once the server list has been stored locally, the database is the source. Otherwise
            // the server is asked when online, and offline falls back to whatever the database
            // holds.
            if (AppPreferences.isSubscribedTopicLoaded(this)) {
                prepareListData();
                loadDataIntoUI();
            } else if (RavenUtils.isConnected(this)) {
                getAllSubscribedTopics();
                // The spinner stays up until a callback reaches loadDataIntoUI, which hides it and
                // shows the list again.
                progBar_topics.setVisibility(View.VISIBLE);
                lstVw_tips.setVisibility(View.GONE);
            } else {
                prepareListData();
                loadDataIntoUI();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces the stock title with a custom layout whose back area closes the screen. The title
     * text starts empty until updateActionBarTitle fills it.
     */
    private void setUpActionBar() {
        actionBar = getSupportActionBar();

        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
                R.layout.action_bar_regular_layout, null);
        layoutBackAction = (RelativeLayout) actionBarLayout
                .findViewById(R.id.bckactbar_lyt_llBack);
        layoutBackAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layoutBackAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtVw_actionBarTitle = (TextView) actionBarLayout
                .findViewById(R.id.action_bar_title);
        txtVw_actionBarTitle.setText("");

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);

        actionBar.setDisplayShowHomeEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is kept so updateActionBarTitle can enable Done later. The title is refreshed
        // here because the data may have loaded before the menu existed.
        this.actionBarmenu = menu;
        getMenuInflater().inflate(R.menu.customize_topics, menu);
        updateActionBarTitle();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;

            // Done hides the keyboard and returns RESULT_OK through the local setResult(), which
            // also finishes the activity.
            case R.id.menu_done:
                Utils.hideKeyboard(CustomizeTopicsActivity.this.getCurrentFocus(),
                        CustomizeTopicsActivity.this);
                setResult();
                // falls through to the default handling
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard tied to the search box so it does not stay open after the screen
        // leaves.
        Utils.hideKeyboard(edtTxt_searchTopics, CustomizeTopicsActivity.this);
        overridePendingTransition(R.anim.pull_activity_in,
                R.anim.push_activity_out);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void getAllSubscribedTopics() {
        String url = Valderix.BASE_URL
                + getResources().getString(R.string.get_all_subscribed_topics_endpoint);

        Log.d("url", url);
        // Every outcome, whether success, bad status, parse error or network failure, ends in
        // loadDataIntoUI, so the spinner shown in onCreate is always hidden.
        Call<String> getTopics = Valderix.getApiService().getTopicSubscription();
        getTopics.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                ObjectMapper mapper = Valderix.getObjectMapper();
                try {
                    // Jackson is used only to read the status code; the full body is parsed again
                    // with org.json in parseResponse.
                    JsonNode jsonNode = mapper.readTree(response.body());
                    // toString() renders the node as JSON, so a numeric code 200 gives "200". Any
                    // other value skips parseResponse and shows the database list, so the loaded
                    // flag stays unset and the server is asked again on the next launch.
                    String status = jsonNode.path("status").path("code").toString();

                    if (status.equalsIgnoreCase("200")) {
                        parseResponse(response.body());
                    } else {
                        prepareListData();
                        loadDataIntoUI();
                    }
                } catch (Exception e) {
                    // A body that cannot be read still falls back to the database list rather than
                    // leaving the spinner up.
                    e.printStackTrace();
                    prepareListData();
                    loadDataIntoUI();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network failure leaves the loaded flag unset, so the server is tried again next
                // time.
                prepareListData();
                loadDataIntoUI();
            }
        });
    }

    /**
     * Expects a JSON object with a "data" object holding a "topicIds" array of integers, and marks
     * each listed id as followed in the database.
     */
    void parseResponse(String strResponse) {
        try {
            ValderixLogger.d("Response", strResponse);

            JSONObject responseObject = new JSONObject(strResponse);
            JSONObject dataObj = responseObject.getJSONObject("data");

            // Without "topicIds" nothing is marked, yet the loaded flag below is still set.
            if (dataObj.has("topicIds")) {
                JSONArray records = dataObj.optJSONArray("topicIds");
                for (int i = 0; i < records.length(); i++) {
                    // This running count does not survive: prepareListData resets it to zero and
                    // recounts from the database.
                    noOfSubscbiedTopics++;
                    /**
                     * Add subscribed topic ids to a list
                     */
                    msubscribedTopicList.add(records.optInt(i));

                    /**
                     * Save the topic to db
                     */
                    TopicSRO topic = new TopicSRO();
                    // The TopicSRO passed to dbAdapter.updateTopic carries only the subcategory id
                    // and the followed flag.
                    topic.setSubCategoryID(records.optInt(i));
                    topic.setIsTopicFollowed("Yes");

                    dbAdapter.updateTopic(topic);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs after the catch, so the flag is set even when parsing threw. Later launches
        // then read from the database only.
        AppPreferences.setSubscibedTopicLoaded(this);
        prepareListData();
        loadDataIntoUI();
    }

    /**
     * Returns RESULT_OK with an empty intent to the caller and closes the screen. This no-argument
     * overload is distinct from Activity.setResult(int, Intent).
     */
    void setResult() {
        Intent returnIntent = new Intent();
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /*
     * Preparing the list data
     */
    private void prepareListData() {
        try {
            mTopicList = dbAdapter.getAllTopics();
            listDataHeader = new ArrayList<String>();
            listDataChild = new HashMap<String, List<TopicSRO>>();

            // The order here fixes the group positions 0 to 4 in the list and the keys used in
            // listDataChild.
            listDataHeader.add("Everyday Healthy Living");
            listDataHeader.add("Parenting");
            listDataHeader.add("Pregnancy");
            listDataHeader.add("Diseases and Conditions");
            listDataHeader.add("Pet Health");

            List<TopicSRO> healthLiving = new ArrayList<TopicSRO>();
            List<TopicSRO> parenting = new ArrayList<TopicSRO>();
            List<TopicSRO> pregnancy = new ArrayList<TopicSRO>();
            List<TopicSRO> diseaseAndConditions = new ArrayList<TopicSRO>();
            List<TopicSRO> petHealth = new ArrayList<TopicSRO>();
            // The count is reset before the loop so repeated calls do not add to the value left by
            // parseResponse or by search toggles.
            noOfSubscbiedTopics = 0;

            for (int i = 0; i < mTopicList.size(); i++) {
                TopicSRO topic = mTopicList.get(i);

                // The match ignores case, so "YES" also counts as followed.
                if (topic.getIsTopicFollowed().equalsIgnoreCase("Yes")) {
                    noOfSubscbiedTopics++;
                }

                // getId chooses the group. For example, a topic with id 67 lands in the
                // "Parenting" list. A topic whose id matches none of the five cases appears in no
                // group, but it has already been counted above if followed.
                int pID = topic.getId();
                switch (pID) {
                    case 66:
                        healthLiving.add(topic);
                        break;

                    case 67:
                        parenting.add(topic);
                        break;

                    case 69:
                        pregnancy.add(topic);
                        break;

                    case 65:
                        diseaseAndConditions.add(topic);
                        break;

                    case 68:
                        petHealth.add(topic);
                        break;

                    default:
                }
            }

            // Each group is ordered by TopicSRO's own compareTo, which it must implement for these
            // calls.
            Collections.sort(healthLiving);
            Collections.sort(parenting);
            Collections.sort(pregnancy);
            Collections.sort(diseaseAndConditions);
            Collections.sort(petHealth);

            listDataChild.put(listDataHeader.get(0), healthLiving); // Header, Child data
            listDataChild.put(listDataHeader.get(1), parenting); // Header, Child data
            listDataChild.put(listDataHeader.get(2), pregnancy); // Header, Child data
            listDataChild.put(listDataHeader.get(3), diseaseAndConditions); // Header, Child data
            listDataChild.put(listDataHeader.get(4), petHealth); // Header, Child data
        }catch (Exception e){}
    }

    /**
     * Returns the field itself, not a copy. It is null until prepareListData has run once.
     */
    public HashMap<String, List<TopicSRO>> getTopicHashMap() {
        return this.listDataChild;
    }

    private void setUIElements() {
        progBar_topics = (ProgressBar) findViewById(R.id.progBar_topics);
        lstVw_tips = (ExpandableListView) findViewById(R.id.lstVw_tips);
        edtTxt_searchTopics = (AutoCompleteTextView) findViewById(R.id.edtTxt_searchTopics);
        lnrLyt_Tips = (LinearLayout) findViewById(R.id.lnrLyt_Tips);

        // The layout passed here goes to ArrayAdapter, but getView inflates adapter_topic_search
        // on its own.
        mTopicSearchAdapter = new TopicSearchAdapter(this, R.layout.adapter_topic_search_footer);
        edtTxt_searchTopics.setAdapter(mTopicSearchAdapter);
        // Filtering starts after the first typed character.
        edtTxt_searchTopics.setThreshold(1);
        edtTxt_searchTopics.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                // Fills the box with the chosen topic's name. mData is the same list the rows were
                // drawn from, so the position matches.
                edtTxt_searchTopics.setText(mData.get(position).getSubCategoryName());

            }
        });

        // on touch, disappear keyboard
        /**
         * Track when user clicks around the whole screen
         */
        lnrLyt_Tips.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // Returning false lets the touch carry on to the views beneath after the keyboard
                // is hidden.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edtTxt_searchTopics.getWindowToken(), 0);
                return false;
            }
        });

        // This event will trigger when any group get expanded
        lstVw_tips
                .setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

                    @Override
                    public void onGroupExpand(final int groupPosition) {
                        // Collapsing the previously opened group keeps only one group open at a
                        // time.
                        if (lastExpandedPosition != -1
                                && groupPosition != lastExpandedPosition) {
                            lstVw_tips.collapseGroup(lastExpandedPosition);
                        }
                        lastExpandedPosition = groupPosition;
                        final android.os.Handler handler = new android.os.Handler();
                        final int delay = 200; //milliseconds

                        // The selection is posted 200 ms later, after the expand has been handled,
                        // so the expanded group is brought into view.
                        handler.postDelayed(new Runnable(){
                            public void run(){
                                lstVw_tips.setSelectedGroup(groupPosition);
                            }
                        }, delay);
                    }
                });
    }

    /**
     * A new adapter is built on each call, so the list always reflects the latest prepareListData
     * result.
     */
    private void loadDataIntoUI() {
        try {
            updateActionBarTitle();

            lstVw_tips.setVisibility(View.VISIBLE);
            progBar_topics.setVisibility(View.GONE);

            mListAdapter = new TopicExpandableListAdapter(CustomizeTopicsActivity.this,
                    listDataHeader, this);
            lstVw_tips.setAdapter(mListAdapter);
        }catch (Exception e){}
    }

    /**
     * For example, 0 followed gives "Follow 5 or more Topics", and 3 gives "Following 3 topics".
     * Done is enabled only from 5 upward: 4 leaves it disabled and 5 enables it.
     */
    public void updateActionBarTitle() {
        try {
            if (noOfSubscbiedTopics == 0) {
                txtVw_actionBarTitle.setText("Follow 5 or more Topics");
            } else {
                txtVw_actionBarTitle.setText("Following " + String.valueOf(noOfSubscbiedTopics) + " topics");
            }
            if (actionBarmenu != null) {
                // Item 0 is the first item inflated from R.menu.customize_topics.
                actionBarmenu.getItem(0).setTitle("Done");
                if(noOfSubscbiedTopics > 4)
                actionBarmenu.getItem(0).setEnabled(true);
                else
                    actionBarmenu.getItem(0).setEnabled(false);
            }
        } catch (IllegalArgumentException e) {
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        InputMethodManager systemService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        switch (view.getId()) {

        }
    }

    /**
     * Chooses the action from the topic's current flag, "Yes" meaning unsubscribe. Callers must
     * therefore call this before flipping the flag. For example, a followed topic with subcategory
     * id 12 sends action=unsubscribe and topicId=12.
     */
    private void hitsubscribeAPI(TopicSRO topic) {
        String url = Valderix.BASE_URL + getResources().getString(
                R.string.subscribe_endpoint);
        Log.d("url", url);

        Map<String, String> requestParams = new HashMap<String, String>();
        if (topic.getIsTopicFollowed().equals("Yes")) {
            requestParams.put("action", "unsubscribe");
        } else {
            requestParams.put("action", "subscribe");
        }
        requestParams.put("topicId", String.valueOf(topic.getSubCategoryID()));

        Call<String> askQuestion = Valderix.getApiService().updateTopicSubscription(requestParams);
        askQuestion.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The server reply is only logged. The local change made by the caller stands
                // whether the request succeeds or fails.
                if (response.isSuccessful()) {
                    ValderixLogger.d("Response", response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
        return;
    }

    /**
     * Serves rows from the outer mData instead of ArrayAdapter's own storage. getCount and getItem
     * are overridden so the filter's results are what the dropdown shows.
     */
    public class TopicSearchAdapter extends ArrayAdapter<TopicSRO> implements
            Filterable {

        Context mContext;

        public TopicSearchAdapter(Context context, int layoutResourceId) {
            super(context, layoutResourceId);
            mContext = context;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public TopicSRO getItem(int index) {
            return mData.get(index);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            try {
                // A recycled row keeps its inflated views; only the text, icon and click handler
                // are rebound below.
                if (convertView == null) {
                    LayoutInflater inflater = ((CustomizeTopicsActivity) mContext).getLayoutInflater();
                    convertView = inflater.inflate(R.layout.adapter_topic_search, parent, false);
                }

                final TopicSRO topicSRO = mData.get(position);

                final TextView txtListChild = (TextView) convertView
                        .findViewById(R.id.lblListItem);

                final ImageView imgVw_folowUnFollw = (ImageView) convertView
                        .findViewById(R.id.imgVw_folowUnFollw);

                txtListChild.setText(topicSRO.getSubCategoryName());

                if (topicSRO.getIsTopicFollowed().equals("Yes")) {
                    imgVw_folowUnFollw.setImageResource(R.drawable.follow_blue);
                } else {
                    imgVw_folowUnFollw.setImageResource(R.drawable.unfollow);
                }

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        topicSRO.getName();

                        // hitsubscribeAPI runs while the flag still holds the old value, so a
                        // followed topic sends "unsubscribe" before it is marked "No", and the
                        // reverse for an unfollowed one.
                        if (topicSRO.getIsTopicFollowed().equals("Yes")) {
                            noOfSubscbiedTopics--;
                            hitsubscribeAPI(topicSRO);
                            imgVw_folowUnFollw.setImageResource(R.drawable.unfollow);
                            mData.get(position).setIsTopicFollowed("No");
                        } else {
                            noOfSubscbiedTopics++;
                            hitsubscribeAPI(topicSRO);
                            imgVw_folowUnFollw.setImageResource(R.drawable.follow_blue);
                            mData.get(position).setIsTopicFollowed("Yes");
                        }

                        // The title and the Done state are refreshed right away from the adjusted
                        // count.
                        updateActionBarTitle();
                        // Persists the new flag so the next prepareListData sees it.
                        dbAdapter.updateTopic(mData.get(position));
                    }
                });
            }catch (NullPointerException e){
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }

            return convertView;
        }

        /**
         * A new Filter is made on each call. Matching reads mTopicList, and the results replace
         * mData.
         */
        @Override
        public Filter getFilter() {
            Filter myFilter = new Filter() {
                // Filter runs this step off the main thread and hands its result to publishResults
                // on the main thread.
                @Override
                protected FilterResults performFiltering(CharSequence searchedText) {

                    Log.d("searchedText: ", searchedText.toString());
                    FilterResults filterResults = new FilterResults();
                    if (searchedText != null) {
                        // We implement here the filter logic
                        List<TopicSRO> results = getSearchedopics(searchedText.toString());
                        filterResults.values = results;
                        filterResults.count = results.size();
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence contraint, FilterResults results) {
                    // With no matches, mData keeps the previous results and the adapter is only
                    // invalidated.
                    if (results != null && results.count > 0) {
                        // we implement here how the result of filtering are shown
                        // to UI (in this case bind them in list)
                        mData = (List<TopicSRO>) results.values;
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
            return myFilter;
        }

        /**
         * Trims and lowercases both the topic name and the keyword before matching. For example, "
         * Sle" becomes "sle" and matches "Sleep Problems".
         */
        public List<TopicSRO> getSearchedopics(String keyword) {
            List<TopicSRO> searchArrayList = new ArrayList<TopicSRO>();
            for (int i = 0; i < mTopicList.size(); i++) {
                String medicationName = mTopicList.get(i).getSubCategoryName().trim().toLowerCase();
                if (checkIfWordExists(medicationName, keyword.trim().toLowerCase())) {
                    searchArrayList.add(mTopicList.get(i));
                }
            }
            return searchArrayList;
        }

        /**
         * A match needs the text to be a prefix of some space-separated word. For example, with
         * "sleep and rest", "re" matches through "rest", but "est" matches nothing.
         */
        boolean checkIfWordExists(String entityName, String searchedText) {
            boolean isWordFound = false;
            String[] topicArray = entityName.split(" ");
            if (topicArray.length > 0) {
                for (int j = 0; j < topicArray.length; j++) {
                    if (topicArray[j].startsWith(searchedText)) {
                        return true;
                    }
                }
            } else {
                if (entityName.startsWith(searchedText)) {
                    isWordFound = true;
                }
            }
            return isWordFound;
        }

    }
}
