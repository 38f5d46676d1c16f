/*
 * Shows topic groups as expandable headers, with each header's topics listed beneath it as rows
 * taken from a map owned by CustomizeTopicsActivity. Tapping a topic row flips its follow flag
 * between "Yes" and "No", updates the row icon and the activity's subscribed count and title, and
 * posts the change to the server before saving it through DBAdapter. If the call fails, its
 * callback reverses the flip. The adapter and the activity share the topic map and the
 * noOfSubscbiedTopics counter.
 */
package com.valderix.core.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.core.Valderix;
import com.valderix.core.activity.CustomizeTopicsActivity;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.TopicSRO;
import com.valderix.im4a.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopicExpandableListAdapter extends BaseExpandableListAdapter {

	private Context mContext;
	private List<String> mListDataHeader; // header titles
	/**
	 * Taken from the activity when the adapter is built; every header in mListDataHeader must be a
	 * key here or the lookups in getChild and getChildrenCount fail.
	 */
	private HashMap<String, List<TopicSRO>> mListDataChild;
	CustomizeTopicsActivity mActivity;
	DBAdapter dbAdapter;

	/**
	 * Filled while rows are bound and tapped, so it holds followed topics only once their rows
	 * have been shown or tapped.
	 */
	public ArrayList<String> msUbscribedTopicNames = new ArrayList<String>();

	public TopicExpandableListAdapter(Context context, List<String> listDataHeader, CustomizeTopicsActivity topicActivity) {
		this.mContext = context;
		this.mListDataHeader = listDataHeader;
		this.mListDataChild = topicActivity.getTopicHashMap();
		this.mActivity = topicActivity;
		dbAdapter = new DBAdapter(context);
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		return this.mListDataChild.get(this.mListDataHeader.get(groupPosition)).get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		// The row is recycled, so the click listener set below is replaced on each bind and
		// captures this binding's topic and position.
		final TopicSRO topicSRO = (TopicSRO) getChild(groupPosition, childPosition);

		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.cus_customize_topic_lstgrp_child_rowlayout, null);
		}

		TextView txtListChild = (TextView) convertView.findViewById(R.id.txt_cusTopicRow);
		final ImageView imgVw_folowUnFollw = (ImageView) convertView.findViewById(R.id.imgvw_cus_topicleftfollw);
		// The follow flag is compared as the string "Yes" and must not be null. Binding a followed
		// row again does not append its name again, so remove() on unfollow drops the only copy.
		if (topicSRO.getIsTopicFollowed().equals("Yes")) {
			if (!msUbscribedTopicNames.contains(topicSRO.getSubCategoryName()))
				msUbscribedTopicNames.add(topicSRO.getSubCategoryName());
			imgVw_folowUnFollw.setImageResource(R.drawable.ic_topic_followed);
		}
		else {
			imgVw_folowUnFollw.setImageResource(R.drawable.ic_topic_follow);
		}

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String headerTitle = (String) getGroup(groupPosition);

				// Decides from the flag as it is at tap time, so repeated taps alternate between
				// follow and unfollow.
				if (topicSRO.getIsTopicFollowed().equals("Yes")) {
					imgVw_folowUnFollw.setImageResource(R.drawable.ic_topic_follow);
					((TopicSRO) mActivity.getTopicHashMap().get(headerTitle).get(childPosition)).setIsTopicFollowed("No");
					topicSRO.setIsTopicFollowed("No");
					mActivity.noOfSubscbiedTopics = mActivity.noOfSubscbiedTopics - 1;
					msUbscribedTopicNames.remove(topicSRO.getSubCategoryName());

				}
				else {
					msUbscribedTopicNames.add(topicSRO.getSubCategoryName());
					imgVw_folowUnFollw.setImageResource(R.drawable.ic_topic_followed);
					((TopicSRO) mActivity.getTopicHashMap().get(headerTitle).get(childPosition)).setIsTopicFollowed("Yes");
					topicSRO.setIsTopicFollowed("Yes");
					mActivity.noOfSubscbiedTopics = mActivity.noOfSubscbiedTopics + 1;

				}
				// The count and title are updated before the server answers; hitsubscribeAPI reads
				// the flag already flipped here to choose the action.
				mActivity.updateActionBarTitle();
				hitsubscribeAPI(topicSRO);
				// The database stores the new flag at once, and the failure callback writes it
				// again if the tap is undone.
				dbAdapter.updateTopic(topicSRO);
			}
		});

		Log.d("noOfChilds", String.valueOf(this.mListDataChild.get(this.mListDataHeader.get(groupPosition)).size()));

		txtListChild.setText(topicSRO.getSubCategoryName());
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return this.mListDataChild.get(this.mListDataHeader.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.mListDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.mListDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.cus_customize_topic_lstgrp_header_layout, null);
		}
		RelativeLayout relLyt_topics = (RelativeLayout) convertView.findViewById(R.id.relLyt_topics);
	
		 // Only these five titles get a background; any other title keeps whatever background the
		 // layout or a recycled view already had.
		 if("Everyday Healthy Living".equals(headerTitle)){
			 relLyt_topics.setBackgroundResource(R.drawable.bg_everyday_helthy_living);
		   }else if("Parenting".equals(headerTitle)){
			   relLyt_topics.setBackgroundResource(R.drawable.bg_parenting);
		   }else if("Pregnancy".equals(headerTitle)){
			   relLyt_topics.setBackgroundResource(R.drawable.bg_pregnancy);
		   }else if("Diseases and Conditions".equals(headerTitle)){
			   relLyt_topics.setBackgroundResource(R.drawable.bg_diseases_condition);
		   }else if("Pet Health".equals(headerTitle)){
			   relLyt_topics.setBackgroundResource(R.drawable.bg_pet_health);
		   }
		TextView txtVw_title = (TextView) convertView.findViewById(R.id.txtVw_title);
		txtVw_title.setText(headerTitle);
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions, so the list does not keep rows tied to ids across data changes.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private void hitsubscribeAPI(TopicSRO topic) {
		String url = Valderix.BASE_URL + mContext.getResources().getString(R.string.topic_subscription);
		Map<String, String> param = new HashMap<String, String>();
		// "No" sends unsubscribe and any other value sends subscribe. The call is asynchronous; on
		// a failure the tap is undone in the row, the count and the database, unless a later tap
		// has already changed the topic again.
		if (topic.getIsTopicFollowed().equals("No"))
			param.put("action", "unsubscribe");
		else
			param.put("action", "subscribe");

		param.put("topicId", String.valueOf(topic.getSubCategoryID()));
		// The flag sent to the server is captured so that the failure callback can tell whether a
		// later tap has changed it since.
		final String sentState = topic.getIsTopicFollowed();
		Call<String> askQuestion = Valderix.getApiService().updateTopicSubscription(param);
		askQuestion.enqueue(new Callback<String>() {

			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				// An HTTP error status still arrives here rather than in onFailure, so the tap
				// stays in place and the body is logged only when the call succeeds.
				if (response.isSuccessful()) {

					Log.d("Response", response.body());
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				if (topic.getIsTopicFollowed().equals(sentState)) {
					// Example: a follow tap sends "Yes"; if it fails while the flag is still
					// "Yes", the flag becomes "No", the count drops by one and the name is
					// removed. A failed unfollow restores "Yes" and adds one to the count.
					boolean followed = sentState.equals("Yes");
					topic.setIsTopicFollowed(followed ? "No" : "Yes");
					mActivity.noOfSubscbiedTopics = mActivity.noOfSubscbiedTopics + (followed ? -1 : 1);
					if (followed) {
						msUbscribedTopicNames.remove(topic.getSubCategoryName());
					}
					dbAdapter.updateTopic(topic);
					mActivity.updateActionBarTitle();
					// Rebinding redraws the icon, and for a restored "Yes" getChildView adds the
					// name back to msUbscribedTopicNames.
					notifyDataSetChanged();
				}
			}

		});
	}
}
