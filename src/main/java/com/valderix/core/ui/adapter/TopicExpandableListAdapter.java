/*
 * Lists topic categories as groups with their topics as children, using the category list and the
 * category-to-topics map taken from the activity. Tapping a topic flips its follow flag between
 * the strings "Yes" and "No" in the row's object and in the activity's map, moves the activity's
 * followed count and title, sends a subscribe or unsubscribe request and writes the topic to the
 * database. msUbscribedTopicNames, the activity count and the database are shared state changed by
 * both the tap and the request's failure callback. A failed request puts those back unless the
 * topic was tapped again meanwhile.
 */
package com.valderix.core.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.TopicSRO;
import com.valderix.core.ui.activity.CustomizeTopicsActivity;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopicExpandableListAdapter extends BaseExpandableListAdapter {

	private Context mContext;
	private List<String> mListDataHeader; // header titles
	// child data in format of header title, topics
	private ArrayMap<String, List<TopicSRO>> mListDataChild;
    CustomizeTopicsActivity mActivity;
	DBAdapter dbAdapter;
	/**
	 * Filled as followed rows are bound and updated on taps. Binding the same followed row again
	 * does not append its name again, so each name appears at most once.
	 */
	public ArrayList<String> msUbscribedTopicNames = new ArrayList<String>();


    public TopicExpandableListAdapter(Context context, List<String> listDataHeader, CustomizeTopicsActivity activity) {
		this.mContext = context;
		this.mListDataHeader = listDataHeader;
		// The map reference is read once here, while the click handler fetches it from the
		// activity again on every tap.
		this.mListDataChild = activity.getTopicHashMap();
        this.mActivity=activity;
		dbAdapter=new DBAdapter(context);
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		return this.mListDataChild.get(this.mListDataHeader.get(groupPosition))
				.get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, matching hasStableIds returning false.
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {

		final TopicSRO topicSRO = (TopicSRO) getChild(groupPosition, childPosition);
		// Recycled rows are reused, so the icon, text and click listener are all set again below
		// for the current topic.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.row_topic_subcategory, null);
		}

		TextView subCategoryNameTextView = (TextView) convertView.findViewById(R.id.txtVw_name);
		final ImageView imgVw_folowUnFollw = (ImageView) convertView.findViewById(R.id.imgVw_folowUnFollw);


		// Only the exact string "Yes" counts as followed; any other value shows the unselected
		// icon.
		if (topicSRO.getIsTopicFollowed().equals("Yes")) {
			if (!msUbscribedTopicNames.contains(topicSRO.getSubCategoryName())) {
				msUbscribedTopicNames.add(topicSRO.getSubCategoryName());
			}
			imgVw_folowUnFollw.setImageResource(R.drawable.ic_check_icon_selected);
		} else {
			imgVw_folowUnFollw.setImageResource(R.drawable.ic_check_icon);
		}


		// A new listener replaces the old one on each bind, so a reused view acts on the topic it
		// currently shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String headerTitle = (String) getGroup(groupPosition);
				// The flag is flipped before the request is built, so hitsubscribeAPI reads the
				// new state: tapping a followed topic sends unsubscribe.
				if (topicSRO.getIsTopicFollowed().equals("Yes")) {
					imgVw_folowUnFollw.setImageResource(R.drawable.ic_check_icon);
					mActivity.getTopicHashMap().get(headerTitle).get(childPosition).setIsTopicFollowed("No");
					topicSRO.setIsTopicFollowed("No");
					mActivity.noOfSubscribedTopics = mActivity.noOfSubscribedTopics - 1;
					msUbscribedTopicNames.remove(topicSRO.getSubCategoryName());

				} else {
                    msUbscribedTopicNames.add(topicSRO.getSubCategoryName());
                    imgVw_folowUnFollw.setImageResource(R.drawable.ic_check_icon_selected);
					mActivity.getTopicHashMap().get(headerTitle).get(childPosition).setIsTopicFollowed("Yes");
					topicSRO.setIsTopicFollowed("Yes");
					mActivity.noOfSubscribedTopics = mActivity.noOfSubscribedTopics + 1;
				}
				mActivity.updateActionBarTitle();
                hitsubscribeAPI(topicSRO);
                dbAdapter.updateTopic(topicSRO);

			}
		});
		Log.d("noOfChilds",String.valueOf(this.mListDataChild
				.get(this.mListDataHeader.get(groupPosition)).size()));
		subCategoryNameTextView.setText(topicSRO.getSubCategoryName());

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return this.mListDataChild.get(this.mListDataHeader.get(groupPosition))
				.size();
	}

	@Override
	public Object getGroup(int groupPosition1) {
		return this.mListDataHeader.get(groupPosition1);
	}

	@Override
	public int getGroupCount() {
		return this.mListDataHeader.size();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		String CatName = (String) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.row_topic_subscribe,
					null);
		}
		RelativeLayout background = (RelativeLayout) convertView.findViewById(R.id.relLyt_topics);

		// Backgrounds come from exact category names; any other name keeps whatever background the
		// layout or recycled view already has.
		if("Everyday Healthy Living".equals(CatName)){
			background.setBackgroundResource(R.drawable.everyday_healthy_living);
		}else if("Parenting".equals(CatName)){
			background.setBackgroundResource(R.drawable.parenting);
		}else if("Pregnancy".equals(CatName)){
			background.setBackgroundResource(R.drawable.ic_banner_pregnancy);
		}else if("Diseases and Conditions".equals(CatName)){
			background.setBackgroundResource(R.drawable.diseases_and_condition);
		}else if("Pet Health".equals(CatName)){
			background.setBackgroundResource(R.drawable.pet_health);
		}

		TextView lblListHeader = (TextView) convertView.findViewById(R.id.txtVw_title);
		
		lblListHeader.setText(CatName);
		
		return convertView;
	}


	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	private void hitsubscribeAPI(TopicSRO selectedTopic){
		String tag = Valderix.TAG;

		String url = mContext.getResources().getString(R.string.api_subscribe_topic);
		Map<String,String> authData = new ArrayMap<>();
		// Action comes from the already toggled flag, e.g. a topic now set to "No" sends action
		// unsubscribe with its subcategory id.
		if(selectedTopic.getIsTopicFollowed().equals("No")) {
            authData.put("action", "unsubscribe");
        }else{
            authData.put("action", "subscribe");
        }
		authData.put("topicId",String.valueOf(selectedTopic.getSubCategoryID()));
		// The state sent is kept so the failure callback can tell whether a later tap has changed
		// the topic since.
		final String sentState = selectedTopic.getIsTopicFollowed();
		Call<String> call = Valderix.getApiService().updateTopicSubscription(authData);
		// Runs asynchronously. On a failure the tap is undone in the row, the count and the
		// database, unless a later tap has already changed the topic again.
		call.enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				// Only onFailure undoes the tap; a response that is not successful leaves the
				// local change in place.
				if(response.isSuccessful()) {
					Log.d("Response",response.body());
				}

			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				if (selectedTopic.getIsTopicFollowed().equals(sentState)) {
					// Example: sentState "Yes" gives followed true, so the flag goes back to "No",
					// the count drops by one and the name is removed. For "No", the flag returns
					// to "Yes", the count rises by one, and the name comes back when getChildView
					// binds the row again.
					boolean followed = sentState.equals("Yes");
					selectedTopic.setIsTopicFollowed(followed ? "No" : "Yes");
					mActivity.noOfSubscribedTopics = mActivity.noOfSubscribedTopics + (followed ? -1 : 1);
					if (followed) {
						msUbscribedTopicNames.remove(selectedTopic.getSubCategoryName());
					}
					dbAdapter.updateTopic(selectedTopic);
					mActivity.updateActionBarTitle();
					// Rebinds visible rows so their icons show the restored state.
					notifyDataSetChanged();
				}
			}
		});

	}

}
