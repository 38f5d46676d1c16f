/*
 * Shows a header above a grid that is always expanded, listing popular issues or specialties, and
 * opens an item's deep link when it is tapped. onItemClick reads the tapped entry from mIssueSpec
 * and adds its name and routing extras to the shared mBundle. It then copies that bundle into an
 * ACTION_VIEW intent, sends analytics events and starts the activity. getBundleExtra reads source,
 * promo code, question type and item type from mBundle into fields, and type chooses between the
 * issue and specialty paths.
 */
package com.valderix.core.control;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;

import com.valderix.core.object.IssueSpecList;
import com.valderix.core.ui.activity.RedeemCoupounActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.PhxConstants;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.Map;

@Deprecated
public class PopularEntitiesLayout extends LinearLayout implements AdapterView.OnItemClickListener
{
	/**
	 * Data behind the grid; a tapped grid position indexes issueSpec directly.
	 */
	IssueSpecList mIssueSpec;
	String source = "";
	String mPromoCode = "";
	String mSourceForLocalytics = "Prime";
	String mQuestionType = "Prime";
	/**
	 * Shared bundle that onItemClick writes into on every tap, so keys from earlier taps stay
	 * unless they are overwritten.
	 */
	Bundle mBundle;
	/**
	 * 0 for issues and 1 for specialties; any other value skips both branches but still opens the
	 * link.
	 */
	int type = 0;
	/**
	 * Analytics attributes: Source comes from the bundle and Name is replaced on each tap.
	 */
	public ArrayMap<String, String> localyticsMap = new ArrayMap<>();

	public PopularEntitiesLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mContext = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.layout_popular_entities, this, true);

		txtvw_header = (CustomFontTextView) findViewById(R.id.txtvw_header);
		grdVw_popularEntities = (ExpandableGridView) findViewById(R.id.grdVw_popularEntities);
		grdVw_popularEntities.setExpanded(true);
		grdVw_popularEntities.setOnItemClickListener(this);
		grdVw_popularEntities.setFocusable(false);
	}
	
	/**
	 * Copies optional values from mBundle into fields and keeps each default when its key is
	 * absent; a null bundle changes nothing.
	 */
	private void getBundleExtra() {
    	if (mBundle != null) {
    		if (mBundle.containsKey(RedeemCoupounActivity.EXTRA_PROMO_CODE)) {
    			mPromoCode = mBundle.getString(RedeemCoupounActivity.EXTRA_PROMO_CODE);
    		}
			if (mBundle.containsKey("extra_question_type")) {
    			mQuestionType = mBundle.getString("extra_question_type");
			}
			if (mBundle.containsKey("extra_source_for_localytics")) {
    			mSourceForLocalytics = mBundle.getString("extra_source_for_localytics");
    		    // Source goes into the analytics map only when the bundle supplies it.
    		    localyticsMap.put("Source", mSourceForLocalytics);
			}
			if (mBundle.containsKey("qSource")) {
    			source = mBundle.getString("qSource");
			}
			if (mBundle.containsKey("Type")) {
    			type = mBundle.getInt("Type");
    		}
		}
    }
	
	private final Context mContext;


	private CustomFontTextView txtvw_header;

	private ExpandableGridView grdVw_popularEntities;

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{
		// Any exception in the handler is caught and logged, so a failed tap does nothing else.
		try
		{
			// A null mIssueSpec, mBundle or dLink, or a bad position, throws and ends in the catch
			// below.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mIssueSpec.issueSpec.get(position).dLink));
			// Links ending in /search or find= get an empty speciality name; other links carry the
			// item's name.
			if(mIssueSpec.issueSpec.get(position).dLink.endsWith("/search") || mIssueSpec.issueSpec.get(position).dLink.endsWith("find="))
			{
				mBundle.putString(PhxConstants.EXTRA_SPECIALITY_NAME, "");
			}else
			{
				mBundle.putString(PhxConstants.EXTRA_SPECIALITY_NAME,	mIssueSpec.issueSpec.get(position).name);
			}
			mBundle.putString("title", mIssueSpec.issueSpec.get(position).name);
			// putExtras copies mBundle's entries as they stand now, so it must come after the puts
			// above.
			intent.putExtras(mBundle);
			localyticsMap.put("Name", mIssueSpec.issueSpec.get(position).name);
			if(type == 0)
			{
				intent.putExtra("extra_source_for_localytics", "Common Issues");
				AnalyticsManager.sendLocalyticsEvent(mContext, localyticsMap, "Popular Issues Tapped");
				intent.putExtra(RavenUtils.EXTRA_IS_SPECIALITY, false);
			}else if(type == 1)
			{
				intent.putExtra("extra_source_for_localytics", "Common Specialties");
				intent.putExtra(RavenUtils.EXTRA_IS_SPECIALITY, true);
				// Specialty taps pass a fixed list of three codes under search_fragment_order.
				ArrayList<Integer> pos = new ArrayList<>(3);
	            pos.add(1001);
	            pos.add(1002);
	            pos.add(1004);
	           
	            intent.putExtra("search_fragment_order", pos);
				AnalyticsManager.sendLocalyticsEvent(mContext, localyticsMap, "Popular Specialities Tapped");
			}
			// A second event, select_content, carries the list type and item name and is sent for
			// every tap, whatever the type.
			Map<String, String> firebaseEventAttributes = new ArrayMap<>();
			firebaseEventAttributes.put("content_type", mIssueSpec.type);
			firebaseEventAttributes.put("item_id", mIssueSpec.issueSpec.get(position).name);
			AnalyticsManager.sendLocalyticsEvent(mContext, firebaseEventAttributes, "select_content");
			ValderixLogger.d("Localytics Map", localyticsMap.toString());
			intent.putExtra(RavenUtils.EXTRA_IS_FROM_SEARCH_PAGE, true);
			// Failure to start the activity is also caught below.
			mContext.startActivity(intent);
		} catch (Exception e)
		{
			Log.e("PopularEntitiesLayout", "Could not open popular entity link", e);
		}
		
	}
}
