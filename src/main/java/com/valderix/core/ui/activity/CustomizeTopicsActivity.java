/*
 * Lets the user choose health topics to follow: topics come from the local database, are grouped
 * under five fixed headers in an expandable list, and can be searched by word prefix in an
 * autocomplete box. onCreate either reads the database at once, when the server's subscriptions
 * were already loaded, or first fetches them and stores their followed flags; prepareListData then
 * builds the groups and loadDataIntoUI attaches the list adapter. Tapping a search row flips that
 * topic's follow state, sends it to the server, saves it locally and moves noOfSubscribedTopics,
 * which sets the title and enables Done from five topics on.
 */
package com.valderix.core.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.TopicSubscriptionResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.TopicSRO;
import com.valderix.core.ui.adapter.TopicExpandableListAdapter;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class CustomizeTopicsActivity extends Hilt_CustomizeTopicsActivity
        implements View.OnClickListener {

    AutoCompleteTextView edtTxt_searchTopics;
    ExpandableListView lstVw_tips;
    /**
     * Items the search dropdown shows and row taps edit; the filter replaces this list with each
     * non-empty result set, so row positions refer to the latest matches.
     */
    List<TopicSRO> mData = new ArrayList<>();
    ArrayMap<String, List<TopicSRO>> listDataChild;
    List<String> listDataHeader;
    TopicExpandableListAdapter mListAdapter;
    /**
     * Every topic read from the database by prepareListData; both the grouped list and the search
     * filter read from it, so it is null until prepareListData has set it.
     */
    List<TopicSRO> mTopicList;
    ProgressBar progBar_topics;
    TopicSearchAdapter mTopicSearchAdapter;
    ActionBar actionBar;
    RelativeLayout layoutBackAction;
    Menu actionBarmenu;
    CustomFontTextView txtVw_actionBarTitle;
    ViewGroup actionBarLayout;
    LinearLayout lnrLyt_Tips;
    DBAdapter dbAdapter;
    /**
     * -1 means no group has been expanded yet; otherwise it holds the position of the one group
     * left open.
     */
    private int lastExpandedPosition = -1;
    /**
     * Count of followed topics: rebuilt from the database in prepareListData, then moved by one on
     * each search row tap; updateActionBarTitle reads it for the title text and the Done state.
     */
    public int noOfSubscribedTopics = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entry animation pairs with the reverse animations that onPause sets when the screen
        // is left.
        overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);
        setContentView(R.layout.activity_customize_tips);
        AnalyticsManager.triggerInAppMessage("Customise Feed");
        try {
            setUIElements();
            dbAdapter = new DBAdapter(this);
            setUpActionBar();
            // Once the server's subscriptions have been loaded, the database already holds the
            // followed flags, so the list is built without a network call.
            if (AppPreferences.isSubscribedTopicLoaded(this)) {
                prepareListData();
                loadDataIntoUI();
            } else {
                // The spinner shows and the list hides until the fetch callback calls
                // loadDataIntoUI, which reverses both.
                if (RavenUtils.isConnected(this)) {
                    getAllSubscribedTopics();
                    progBar_topics.setVisibility(View.VISIBLE);
                    lstVw_tips.setVisibility(View.GONE);
                } else {
                    // Offline, the list is built from whatever the database holds, and the loaded
                    // flag stays unset, so a later online launch fetches again.
                    prepareListData();
                    loadDataIntoUI();
                }
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setUpActionBar() {
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // This custom view replaces the standard title: its back area finishes the activity, and
        // its title text view is the one updateActionBarTitle writes to.
        actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.action_bar_doctor_select, null);
        layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.action_bar_relative_back);
        layoutBackAction.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                finish();
            }

        });
        layoutBackAction.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        txtVw_actionBarTitle = (CustomFontTextView) actionBarLayout
                .findViewById(R.id.action_bar_title);

        // The title starts empty; updateActionBarTitle fills it once the data or the menu is
        // ready.
        txtVw_actionBarTitle.setText("");
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so updateActionBarTitle can reach item 0 of this menu; until this runs the field is
        // null and only the title text is updated.
        actionBarmenu = menu;
        getMenuInflater().inflate(R.menu.menu_emergency, menu);
        // Called here because the menu can be created after loadDataIntoUI has run, and the Done
        // item's enabled state must match the current count.
        updateActionBarTitle();
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;

            // Done hides the keyboard and returns RESULT_OK; the break then reaches the superclass
            // call, whose result is returned.
            case R.id.menu_done:
                Utils.hideKeyboard(getCurrentFocus(), this);
                setResult();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public void onPause() {
        super.onPause();
        // Hides the keyboard on leaving, so it does not stay open over the next screen.
        Utils.hideKeyboard(edtTxt_searchTopics, this);
        overridePendingTransition(R.anim.scale_activity_up,
                R.anim.push_activity_out);

    }

    /**
     * Marks each returned topic id as followed in the database, sets the loaded flag so later
     * launches read only the database, and shows the list. An empty or null id list shows the list
     * with nothing followed and leaves the flag unset, so the next launch asks again; a non-200
     * status, an unsuccessful response or a failure shows the database list and leaves the flag
     * unset too.
     */
    private void getAllSubscribedTopics() {
        String url = Valderix.BASE_URL + getResources().getString(R.string.api_get_subscribed_topics);
        Log.d("url", url);
        Valderix.getLoganConverterApiService().getTopicSubscription().enqueue(new Callback<TopicSubscriptionResponse>() {
            @Override
            public void onResponse(Call<TopicSubscriptionResponse> call, Response<TopicSubscriptionResponse> response) {
                if (response.isSuccessful()){
                    TopicSubscriptionResponse responseObject = response.body();
                    if (responseObject.getStatus().getCode() == 200){
                        List<Integer> data = responseObject.data.topicIds;
                        if (data != null && !data.isEmpty()){
                            // Each id becomes a TopicSRO carrying only the subcategory id and the
                            // followed flag "Yes" before it is handed to updateTopic.
                            for (Integer topicId : responseObject.data.topicIds){
                                TopicSRO topic = new TopicSRO();
                                topic.setSubCategoryID(topicId);
                                topic.setIsTopicFollowed("Yes");
                                dbAdapter.updateTopic(topic);
                            }
                            AppPreferences.setSubscibedTopicLoaded(CustomizeTopicsActivity.this);
                        }
                    }
                }
                // Runs whatever the status code was, so the spinner gives way to the list built
                // from the database.
                prepareListData();
                loadDataIntoUI();
            }

            @Override
            public void onFailure(Call<TopicSubscriptionResponse> call, Throwable t) {
                prepareListData();
                loadDataIntoUI();
            }
        });
    }



    /**
     * Returns RESULT_OK with an empty Intent and closes the screen; the Done item calls it, so the
     * caller learns the user confirmed their choices.
     */
    void setResult() {

     setResult(Activity.RESULT_OK, new Intent());
     finish();
    }

    /**
     * Rebuilds the headers, the header-to-topics map and the followed count from the database.
     * Topics are bucketed by getId(): a topic with id 66 goes under the first header, "Everyday
     * Healthy Living", and one with id 65 under the fourth; a topic with any other id appears in
     * no group. An exception part way leaves the fields as far as they got.
     */
    private void prepareListData() {
        try {
            mTopicList = dbAdapter.getAllTopics();

            listDataHeader = new ArrayList<String>();
            listDataChild = new ArrayMap<String, List<TopicSRO>>();

            listDataHeader.add("Everyday Healthy Living");
            listDataHeader.add("Parenting");
            listDataHeader.add("Pregnancy");
            listDataHeader.add("Diseases and Conditions");
            listDataHeader.add("Pet Health");


            List<TopicSRO> id_66_list = new ArrayList<>();
            List<TopicSRO> id_67_list = new ArrayList<>();
            List<TopicSRO> id_69_list = new ArrayList<>();
            List<TopicSRO> id_65_list = new ArrayList<>();
            List<TopicSRO> id_68_list = new ArrayList<>();

            // Reset first so the count reflects only this database read.
            noOfSubscribedTopics = 0;
            for (int i = 0; i < mTopicList.size(); i++) {
                TopicSRO topic;
                topic = mTopicList.get(i);

                // Compared ignoring case, so "yes" also counts as followed.
                if(topic.getIsTopicFollowed().equalsIgnoreCase("Yes"))
                    noOfSubscribedTopics++;

                switch (topic.getId()) {
                    case 65: {
                        id_65_list.add(topic);
                        break;
                    }
                    case 66: {
                        id_66_list.add(topic);
                        break;
                    }
                    case 67: {
                        id_67_list.add(topic);
                        break;
                    }
                    case 68: {
                        id_68_list.add(topic);
                        break;
                    }
                    case 69: {
                        id_69_list.add(topic);
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }

            // Each group is sorted in TopicSRO's own natural order.
            Collections.sort(id_65_list);
            Collections.sort(id_66_list);
            Collections.sort(id_67_list);
            Collections.sort(id_68_list);
            Collections.sort(id_69_list);

            // Header order and id order differ: the five headers take ids 66, 67, 69, 65 and 68,
            // in that order.
            listDataChild.put(listDataHeader.get(0), id_66_list);
            listDataChild.put(listDataHeader.get(1), id_67_list);
            listDataChild.put(listDataHeader.get(2), id_69_list);
            listDataChild.put(listDataHeader.get(3), id_65_list);
            listDataChild.put(listDataHeader.get(4), id_68_list);

        } catch (Exception e) {

        }
    }

    /**
     * Returns the header-to-topics map from the latest prepareListData, or null if it has not run
     * yet.
     */
    public ArrayMap<String, List<TopicSRO>> getTopicHashMap() {
        return listDataChild;
    }

    private void setUIElements() {
        progBar_topics = (ProgressBar) findViewById(R.id.progBar_topics);
        lstVw_tips = (ExpandableListView) findViewById(R.id.lstVw_tips);
        edtTxt_searchTopics = (AutoCompleteTextView) findViewById(R.id.edtTxt_searchTopics);
        lnrLyt_Tips = (LinearLayout) findViewById(R.id.lnrLyt_Tips);
        // The search adapter reads mData rather than its own storage, so filter results appear by
        // replacing that list.
        mTopicSearchAdapter = new TopicSearchAdapter(this, R.layout.row_topic_subscribe);
        edtTxt_searchTopics.setAdapter(mTopicSearchAdapter);
        // Threshold 1 starts filtering after the first typed character.
        edtTxt_searchTopics.setThreshold(1);
        edtTxt_searchTopics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                edtTxt_searchTopics.setText(mData.get(position).getSubCategoryName());
            }
        });
        // Any touch on the container hides the keyboard; returning false lets the touch still
        // reach its normal handling.
        lnrLyt_Tips.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {


                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edtTxt_searchTopics.getWindowToken(), 0);

                return false;
            }


        });

        lstVw_tips.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            public void onGroupExpand(final int groupPosition) {
                // Collapsing the previously expanded group keeps at most one group open; expanding
                // the same group again skips the collapse.
                if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                    lstVw_tips.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
                // select the expanded group after a short delay
                Handler handler = new Handler();
                // Posting with a 200 ms delay applies the selection after the expansion has been
                // handled, so the list moves to the newly opened group.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lstVw_tips.setSelectedGroup(groupPosition);
                    }
                }, 200);

            }
        });
    }

    /**
     * Shows the list, hides the spinner and attaches a new adapter built from listDataHeader and
     * this activity; prepareListData must have filled the headers first.
     */
    private void loadDataIntoUI() {
        try {
            updateActionBarTitle();
            lstVw_tips.setVisibility(View.VISIBLE);
            progBar_topics.setVisibility(View.GONE);
            mListAdapter = new TopicExpandableListAdapter(this, listDataHeader, this);
            lstVw_tips.setAdapter(mListAdapter);
        } catch (Exception e) {

        }

    }
    /**
     * Dropdown adapter for the search box over the activity's mData. Each row shows a topic's name
     * and a check icon, and tapping a row toggles that topic's follow state.
     */
    public class TopicSearchAdapter extends ArrayAdapter<TopicSRO> implements Filterable {
        Context mContext;
        public TopicSearchAdapter(Context context, int resource) {
            super(context, resource);
            mContext = context;
        }
        @Override
        public int getCount() {
            // The count and items come from mData, not from the ArrayAdapter's own list, which the
            // constructor leaves empty.
            return mData.size();
        }
        @Override
        public TopicSRO getItem(int position) {
            return mData.get(position);
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            try {
                if (convertView == null) {
                    // The context is cast to this activity to inflate the row, so the adapter
                    // works only when built with a CustomizeTopicsActivity.
                    LayoutInflater inflater = ((CustomizeTopicsActivity) mContext).getLayoutInflater();
                    convertView = inflater.inflate(R.layout.row_topic_subcategory, parent, false);
                }
                final TopicSRO topic = mData.get(position);
                TextView txtVw_name = (TextView) convertView.findViewById(R.id.txtVw_name);
                final ImageView imgVw_folowUnFollw = (ImageView) convertView.findViewById(R.id.imgVw_folowUnFollw);
                txtVw_name.setText(topic.getSubCategoryName());
                // Exactly "Yes" shows the selected icon; any other value shows the plain one.
                if (topic.getIsTopicFollowed().equals("Yes")) {
                    imgVw_folowUnFollw.setImageResource(R.drawable.ic_check_icon_selected);
                } else {
                    imgVw_folowUnFollw.setImageResource(R.drawable.ic_check_icon);
                }
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topic.getName();
                        // The API call goes out before the flag flips, so hitsubscribeAPI still
                        // sees the old state: a followed topic sends "unsubscribe", an unfollowed
                        // one "subscribe".
                        if (topic.getIsTopicFollowed().equals("Yes")) {
                            noOfSubscribedTopics--;
                            hitsubscribeAPI(topic);
                            imgVw_folowUnFollw.setImageResource(R.drawable.ic_check_icon);
                            mData.get(position).setIsTopicFollowed("No");
                        } else {
                            noOfSubscribedTopics++;
                            hitsubscribeAPI(topic);
                            imgVw_folowUnFollw.setImageResource(R.drawable.ic_check_icon_selected);
                            mData.get(position).setIsTopicFollowed("Yes");
                        }
                        // The title and Done state are refreshed for the new count, then the new
                        // flag is saved to the database whatever the server answers.
                        updateActionBarTitle();
                        dbAdapter.updateTopic(mData.get(position));
                    }
                });
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return convertView;
        }
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    Log.d("searchedText: ", constraint.toString());
                    FilterResults results = new FilterResults();
                    // Filter runs performFiltering on a worker thread and publishResults on the UI
                    // thread, so matches are gathered from mTopicList off the UI thread.
                    List<TopicSRO> result = getSearchedopics(constraint.toString());

                    results.values = result;
                    results.count = result.size();
                    return results;
                }
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Only a non-empty result replaces mData; with no match mData keeps the
                    // previous suggestions and the dropdown is invalidated.
                    if (results != null && results.count > 0) {
                        mData = (List<TopicSRO>) results.values;
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
        }
        /**
         * Returns the topics, in database order, whose trimmed lowercase subcategory name has a
         * word starting with the trimmed lowercase query; for example the query "Dis" matches
         * "Heart Disease".
         */
        public List<TopicSRO> getSearchedopics(String name) {
            List<TopicSRO> list = new ArrayList<>();
            boolean add = false;
            for (int i = 0; i < mTopicList.size(); i++) {
                add = checkIfWordExists(mTopicList.get(i).getSubCategoryName().trim().toLowerCase(), name.trim().toLowerCase());
                if(add){
                    list.add(mTopicList.get(i));
                }
            }
            return list;
        }
        // true if any space-separated word of name starts with word
        boolean checkIfWordExists(String name, String word){
            boolean result = false;
            if(name.split(" ").length > 0){
                String array[] = name.split(" ");
                for(int i = 0; i< array.length; i++){
                    if(array[i].startsWith(word)) {
                        result = true;
                        break;
                    }
                }
            }else if(name.startsWith(word)){
                result = true;
            }
            return result;
        }
    }
    /**
     * The title shows the follow-five prompt at zero and "following N topics" otherwise; Done,
     * item 0 of the menu, is enabled only above four, so four follows keep it disabled and five
     * enable it.
     */
    public void updateActionBarTitle(){

        try {

            if (noOfSubscribedTopics == 0) {
                txtVw_actionBarTitle
                        .setText(getString(R.string.follow_five_or_more_topics));
            } else {
                txtVw_actionBarTitle
                        .setText(getString(R.string.following) + " " +
                                String.valueOf(noOfSubscribedTopics)
                                + " " + getString(R.string.topics));
            }

            if (actionBarmenu != null) {


                actionBarmenu.getItem(0).setTitle(
                        getString(R.string.done));
                if (noOfSubscribedTopics > 4) {
                    actionBarmenu.getItem(0).setEnabled(true);
                } else {
                    actionBarmenu.getItem(0).setEnabled(false);
                }
            }


        }catch (Exception e){

        }

    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.lnrLyt_Tips:
                break;
            default:
                break;
        }
    }

    /**
     * Posts an action and the topic's subcategory id; the action is read from the flag as it
     * stands when called. The answer is only logged on success, and the caller's local flag and
     * count stay as set either way.
     */
    private void hitsubscribeAPI(TopicSRO topic) {
        String url = Valderix.BASE_URL + getResources().getString(R.string.api_subscribe_topic);
        Log.d("url", url);

        Map<String, String> data = new ArrayMap<>();

        if(topic.getIsTopicFollowed().equals("Yes"))
            data.put("action", "unsubscribe");
        else
            data.put("action", "subscribe");


        data.put("topicId", String.valueOf(topic.getSubCategoryID()));

        Valderix.getApiService().updateTopicSubscription(data).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    ValderixLogger.d("Response", response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }
}
