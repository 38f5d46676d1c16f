/*
 * Spinner adapter over a string list in which the entry at position 0 is drawn grey as a hint and
 * every other entry black, both in the closed view and in the dropdown. The closed view reuses
 * inflated rows through a holder kept as the row tag, while each dropdown entry is a new TextView
 * built in code.
 */
package com.valderix.im4a.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valderix.im4a.R;

import java.util.ArrayList;

public class SimpleSpinnerAdapter extends ArrayAdapter<String> {
	ArrayList<String> mList;
	private Context mContext;
	private LayoutInflater mLayoutInflater;

	public SimpleSpinnerAdapter(Context context,
			ArrayList<String> list) {

		// No items are handed to ArrayAdapter; the getCount and getItem overrides read mList
		// instead.
		super(context, R.layout.additional_info_spinner_item);
		this.mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
		this.mList = list;

	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public String getItem(int position) {
		return mList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SpinnerHolderHolder holder = null;
		if (convertView == null) {
			// Inflated against the parent without attaching, so the layout's params come from the
			// spinner.
			convertView = mLayoutInflater.inflate(
					R.layout.additional_info_spinner_item, parent, false);
			holder = new SpinnerHolderHolder(convertView);
			convertView.setTag(holder);
		}
		// Read for both new and reused rows, since a new row has just stored its holder as the
		// tag.
		holder = (SpinnerHolderHolder) convertView.getTag();
		holder.mTxvPackageName.setText(mList.get(position));

		// the first entry acts as a hint and is shown greyed out
		if (position == 0) {
			holder.mTxvPackageName.setTextColor(Color.GRAY);
		} else {
			holder.mTxvPackageName.setTextColor(Color.BLACK);
		}

		return convertView;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// A new TextView is built on every call and convertView is ignored; text is 15 sp, single
		// line, padded 16 by 8 from dimension resources.
		TextView mTextView = new TextView(mContext);
		mTextView.setText(mList.get(position));
		mTextView.setTextColor(getContext().getResources().getColor(
				R.color.black));
		mTextView.setTextSize(15);
		mTextView.setSingleLine(true);
		mTextView.setPadding(
				(int) getContext().getResources().getDimension(
						R.dimen.margin_sixteen),
				(int) getContext().getResources().getDimension(
						R.dimen.margin_eight),
				(int) getContext().getResources().getDimension(
						R.dimen.margin_sixteen),
				(int) getContext().getResources().getDimension(
						R.dimen.margin_eight));
		if (position == 0) {
			mTextView.setTextColor(Color.GRAY);
		} else {
			mTextView.setTextColor(Color.BLACK);
		}
		return mTextView;
	}

	/**
	 * Holds the single text view of an inflated spinner row so it is looked up once per row.
	 */
	static class SpinnerHolderHolder {
		TextView mTxvPackageName;

		SpinnerHolderHolder(View mView) {
			mTxvPackageName = (TextView) mView.findViewById(R.id.txtVw_spinner);
		}

	}

}
