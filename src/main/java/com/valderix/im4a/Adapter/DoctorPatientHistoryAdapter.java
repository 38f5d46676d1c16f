/*
 * Binds a list of question histories to list rows, choosing one of two row layouts from each
 * item's type and caching the row's child views in a holder stored as the row's tag. getView reads
 * the question, its sender and the last response, then fills the fields both layouts share. It
 * then fills the fields only one layout has: a media summary and icon for the private layout, and
 * agree and view counts for the public layout. Binding the last row of a list longer than two
 * items asks the supplied callbacks to load more.
 */
package com.valderix.im4a.Adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.ImageUtils;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.object.Contact;
import com.valderix.im4a.object.Message;
import com.valderix.im4a.object.MessageMediaDTO;
import com.valderix.im4a.object.TopQuestion;

import java.util.ArrayList;

public class DoctorPatientHistoryAdapter extends BaseFragmentAdapter {

	private Context mContext;
	/**
	 * Held by reference, not copied, so the row count and every position index come straight from
	 * the caller's list.
	 */
	private ArrayList<TopQuestion> listDoctorPatientHistory;
	private LayoutInflater mInflater;
	private LoadMoreCallbacks loadMoreCallbacks;

	public DoctorPatientHistoryAdapter(
			ArrayList<TopQuestion> listDoctorPatientHistory, Context mContext,
			LoadMoreCallbacks loadMoreCallbacks) {
		this.mContext = mContext;
		this.listDoctorPatientHistory = listDoctorPatientHistory;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.loadMoreCallbacks = loadMoreCallbacks;

	}

	/**
	 * Maps a type of "CH", in any letter case, to view type 0 (private layout) and every other
	 * type to 1 (public layout); both values must stay below getViewTypeCount() so rows are
	 * recycled only within the same layout.
	 */
	@Override
	public int getItemViewType(int position) {

		String type = listDoctorPatientHistory.get(position).getType();
		if (type.equalsIgnoreCase("CH")) {
			return 0;
		}
		return 1;
	}

	@Override
	public int getCount() {
		return listDoctorPatientHistory.size();
	}

	@Override
	public Object getItem(int position) {
		return listDoctorPatientHistory.get(position);
	}

	@Override
	public long getItemId(int position) {
		return super.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The view type picks the layout to inflate, and since the list recycles rows only within
		// a type, a reused convertView already carries the matching holder in its tag.
		int type = getItemViewType(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();

			switch (type) {
			// The private layout binds the data type icon but has no agree or view count fields,
			// so those holder fields stay null.
			case 0:
				convertView = mInflater.inflate(
						R.layout.layout_doctor_patient_history_item_private,
						parent, false);
				holder.tvPatientName = (TextView) convertView
						.findViewById(R.id.tv_patient_name);
				holder.tvQuestionAskedDate = (TextView) convertView
						.findViewById(R.id.tv_patient_aksed_date);
				holder.tvLastMessageContent = (TextView) convertView
						.findViewById(R.id.tv_history_last_message);
				holder.ivPatientProfilePic = (RoundedImage) convertView
						.findViewById(R.id.iv_patient_profile_pic);
				holder.tvPatientInitials = (TextView) convertView
						.findViewById(R.id.txtVw_patientInitialsAlias);
				holder.layoutPatientInitials = (RelativeLayout) convertView
						.findViewById(R.id.relLyt_txtPicInitials_patient);
				holder.tvValderixReply = (TextView) convertView
						.findViewById(R.id.tv_valderix_reply);
				holder.ivDataTypeInfo = (ImageView) convertView
						.findViewById(R.id.iv_message_data_info);
				holder.tvPatientQuestionContent = (TextView) convertView
						.findViewById(R.id.tv_question_content);

				break;
			// The public layout binds the agree and view count fields; ivDataTypeInfo stays null
			// here, which is why later code checks it before use.
			case 1:

				convertView = mInflater.inflate(
						R.layout.layout_doctor_patient_history_item_public,
						parent, false);
				holder.tvPatientName = (TextView) convertView
						.findViewById(R.id.tv_patient_name_public);
				holder.tvQuestionAskedDate = (TextView) convertView
						.findViewById(R.id.tv_patient_aksed_date_public);
				holder.tvLastMessageContent = (TextView) convertView
						.findViewById(R.id.tv_history_last_message_public);
				holder.ivPatientProfilePic = (RoundedImage) convertView
						.findViewById(R.id.iv_patient_profile_pic_public);
				holder.tvPatientInitials = (TextView) convertView
						.findViewById(R.id.txtVw_patientInitialsAlias_public);
				holder.layoutPatientInitials = (RelativeLayout) convertView
						.findViewById(R.id.relLyt_txtPicInitials_patient_public);
				holder.tvDoctorResponseThanked = (TextView) convertView
						.findViewById(R.id.tv_history_last_message_agree_public);
				holder.tvDoctorResponseViewed = (TextView) convertView
						.findViewById(R.id.tv_history_last_message_views_public);

				holder.tvValderixReply = (TextView) convertView
						.findViewById(R.id.tv_valderix_reply_public);
				holder.tvPatientQuestionContent = (TextView) convertView
						.findViewById(R.id.tv_question_content_public);
				break;

			default:
				break;
			}

			// Storing the holder as the tag lets later bindings of this recycled row skip every
			// findViewById lookup.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		TopQuestion topQuestion = listDoctorPatientHistory.get(position);
		if (topQuestion != null) {
			// The question content and its sender are read without null checks, so every item
			// needs both.
			Contact questionFrom = topQuestion.getQuestionContent()
					.getQuestionFrom();
			Message lastResponse = topQuestion.getLastResponse();
			String patientName = questionFrom.getDisplayName();
			String patientProfilePic = questionFrom.getPicUrl();
			Long questionAsked = topQuestion.getQuestionContent().getCreated();

			if (!TextUtils.isEmpty(patientName)) {
				holder.tvPatientName.setText(patientName);
			} else {
				holder.tvPatientName.setText("");
			}

			ImageUtils.setImageOrInitials(mContext,
					holder.ivPatientProfilePic, patientProfilePic,
					holder.layoutPatientInitials, holder.tvPatientInitials,
					questionFrom.getNameInitials());

			// the public item layout has no data type icon
			if (lastResponse != null && holder.ivDataTypeInfo != null
					&& lastResponse.getQuestionFrom().getType()
							.equalsIgnoreCase("patient")) {
				// The gray arrow marks a last response whose sender type is "patient", compared
				// case-insensitively; in the private layout an audio attachment later replaces it
				// with the record icon.
				holder.ivDataTypeInfo
						.setImageResource(R.drawable.ic_msg_arrow_gray);
				holder.ivDataTypeInfo.setVisibility(View.VISIBLE);
			} else if (holder.ivDataTypeInfo != null) {
				holder.ivDataTypeInfo.setVisibility(View.GONE);
			}

			// Only a non-null, non-negative creation time is formatted into text such as "Asked "
			// followed by the RavenUtils display form; otherwise the date text is not touched.
			if (questionAsked != null && questionAsked >= 0) {
				String dateAsked = "Asked "
						+ RavenUtils.getFormattedTimeForDisplay(questionAsked);
				holder.tvQuestionAskedDate.setText(dateAsked);
			}

			if (!TextUtils.isEmpty(topQuestion.getQuestionContent().getBody())) {
				holder.tvPatientQuestionContent.setVisibility(View.VISIBLE);
				holder.tvPatientQuestionContent.setText(topQuestion
						.getQuestionContent().getBody());
			} else {
				holder.tvPatientQuestionContent.setVisibility(View.GONE);
			}

			// With no last response the row hides the last message and shows the Valderix reply
			// instead, falling back to the no-response string when that reply is empty.
			if (lastResponse == null) {
				holder.tvLastMessageContent.setVisibility(View.GONE);
				holder.tvValderixReply.setVisibility(View.VISIBLE);
				if (holder.ivDataTypeInfo != null) {
					holder.ivDataTypeInfo.setVisibility(View.GONE);
				}

				if (!TextUtils.isEmpty(topQuestion.getQuestionContent()
						.getValderixReply())) {
					holder.tvValderixReply.setText(topQuestion
							.getQuestionContent().getValderixReply());
				} else {

					String replyFromValderix = mContext
							.getResources()
							.getString(R.string.str_no_response_from_doctor);

					holder.tvValderixReply.setText(replyFromValderix);
				}
			} else {
				holder.tvLastMessageContent.setVisibility(View.VISIBLE);
				holder.tvValderixReply.setVisibility(View.GONE);
				holder.tvLastMessageContent.setText(lastResponse.getBody());
			}
			// type is the same value that chose the layout, so each case touches only the holder
			// fields its own layout bound.
			switch (type) {
			case 0:
				// This rewrites the last message text; when there is no response the fallback goes
				// into a view hidden just above, so it stays invisible.
				if (topQuestion.getLastResponse() == null) {
					String patientReply = mContext.getResources().getString(
							R.string.str_no_response_from_doctor);
					holder.tvLastMessageContent.setText(patientReply);
				} else {
					Message lastMessage = topQuestion.getLastResponse();
					holder.tvLastMessageContent.setText(lastMessage.getBody());
				}
				// When the last response has attachments, only the first decides the text that
				// replaces the body. Audio becomes its duration formatted by RavenUtils, with the
				// record icon. Image is capitalised, e.g. "image" gives "Image". Any other media
				// type is shown as received.
				if (lastResponse != null && lastResponse.getMediaSROs() != null
						&& lastResponse.getMediaSROs().size() > 0) {
					String mediaType = lastResponse
							.getMediaSROs().get(0).getMediaType();
					if (mediaType.equalsIgnoreCase("audio")) {
						if (!TextUtils.isEmpty(mediaType)
								&& mediaType.length() > 1) {
							mediaType = RavenUtils
									.getMMSSDUrationFormatFromSeconds(lastResponse
											.getMediaSROs().get(0)
											.getDuration());
						}
						holder.ivDataTypeInfo
								.setImageResource(R.drawable.ic_record);
						holder.ivDataTypeInfo.setVisibility(View.VISIBLE);
					} else if (mediaType.equalsIgnoreCase("image")) {
						if (!TextUtils.isEmpty(mediaType)
								&& mediaType.length() > 1) {
							mediaType = Character.toUpperCase(mediaType
									.charAt(0)) + mediaType.substring(1);
						}
					}
					holder.tvLastMessageContent.setText(mediaType);
				}
				break;

			case 1:

				// With no last response both count labels are hidden; otherwise each count picks
				// its own label below.
				if (topQuestion.getLastResponse() == null) {
					holder.tvDoctorResponseThanked.setVisibility(View.GONE);
					holder.tvDoctorResponseViewed.setVisibility(View.GONE);
				}

				if (topQuestion.getLastResponse() != null) {

					int noOfDoctors = topQuestion.getLastResponse()
							.getAgreeCount();

					// A count of 0 hides the label and 1 uses the singular string. Any other value
					// is prefixed to the plural string, e.g. 3 gives "3 " followed by the
					// doctors_agree text.
					switch (noOfDoctors) {

					case 1:

						String strShowName = mContext
								.getString(R.string.one_doctor_agrees);
						holder.tvDoctorResponseThanked.setVisibility(View.VISIBLE);
						holder.tvDoctorResponseThanked.setText(strShowName);

						break;

					case 0:

						holder.tvDoctorResponseThanked.setVisibility(View.GONE);

						break;
					default:
						String strShowDoctors = noOfDoctors
								+ " "
								+ mContext.getString(R.string.doctors_agree);
						holder.tvDoctorResponseThanked.setVisibility(View.VISIBLE);
						holder.tvDoctorResponseThanked.setText(strShowDoctors);

						break;
					}
				}

				if (topQuestion.getLastResponse() != null) {

					int viewCount = topQuestion.getLastResponse()
							.getViewCount();

					// Views follow the same scheme: 0 hides the label, 1 uses one_view, and e.g.
					// 12 gives "12 " followed by the views text.
					switch (viewCount) {

					case 1:

						String strShowName = mContext
								.getString(R.string.one_view);
						holder.tvDoctorResponseViewed.setVisibility(View.VISIBLE);
						holder.tvDoctorResponseViewed.setText(strShowName);

						break;

					case 0:

						holder.tvDoctorResponseViewed.setVisibility(View.GONE);

						break;
					default:
						String strShowDoctors = viewCount
								+ " "
								+ mContext.getString(R.string.views);
						holder.tvDoctorResponseViewed.setVisibility(View.VISIBLE);
						holder.tvDoctorResponseViewed.setText(strShowDoctors);

						break;
					}
				}

				break;

			default:
				break;
			}

		}

		// Fires each time the last row is bound while the list holds more than two items. With 3
		// items it fires at position 2, and lists of 0 to 2 items never trigger it. Binding that
		// row again, such as after scrolling back to it, calls it again.
		if (listDoctorPatientHistory.size() > 2) {

			if (position == listDoctorPatientHistory.size() - 1) {
				loadMoreCallbacks.onLoadMore();
			}
		}

		return convertView;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		super.unregisterDataSetObserver(observer);
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType returns, here 0 and 1.
		return 2;
	}

	/**
	 * Per-row cache of child views; which fields are set depends on the layout inflated for the
	 * row, and the rest stay null.
	 */
	class ViewHolder {

		TextView tvPatientName, tvLastMessageContent, tvQuestionAskedDate,
				tvDoctorResponseThanked, tvDoctorResponseViewed,
				tvValderixReply, tvPatientQuestionContent, tvPatientInitials;
		RoundedImage ivPatientProfilePic;
		ImageView ivDataTypeInfo;
		RelativeLayout layoutPatientInitials;
	}

}
