/*
 * Shows one question and its doctors' answers as a RecyclerView list. Position 0 is the question
 * header, and each answer gets one row after it. When there are no answers and the empty-reply
 * flag is set, a single reply row follows the header instead. Row taps open activities or dialogs,
 * or send thank and agreed-doctor requests under codes 2002 and 2003. Their responses return
 * through onDataReceived, which refills the agreed-doctor list shared with the open dialog.
 * localyticsMap collects "Yes"/"No" tap flags as the user interacts.
 */
package com.valderix.core.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.core.activity.ConsultationHelpActivity;
import com.valderix.core.activity.DoctorConsultationActivity;
import com.valderix.core.activity.DoctorProfileActivity;
import com.valderix.core.dialog.DoctorFeedBackDialog;
import com.valderix.core.utils.Utils;
import com.valderix.core.viewHolders.AnswersViewHolder;
import com.valderix.core.viewHolders.ValderixReplyViewHolder;
import com.valderix.core.viewHolders.QuestionBodyViewHolder;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.im4a.View.ImageDialog;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.object.AgreeData;
import com.valderix.im4a.object.Answer;
import com.valderix.im4a.object.From;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.im4a.object.PersonSRO;
import com.valderix.im4a.object.QuestionSRO;
import com.valderix.im4a.patientqna.AgreedDoctorAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Acts as its own View.OnClickListener for the agreed-doctors label and layout_doctor_desc views,
 * and as the ApiDataReceiveCallback for both network requests it sends.
 */
public class AnswerDescriptionAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> implements
		View.OnClickListener, ApiDataReceiveCallback {

	/** The m context. */
	Context mContext;

	/** The m question sro. */
	QuestionSRO mQuestionSRO;

	/** The m scroll view. */
	NestedScrollView mScrollView;

	/** The list view agreed doctors. */
	private ListView listViewAgreedDoctors;

	/** The agreed adapter. */
	private AgreedDoctorAdapter agreedAdapter;

	/** The agreed PersonSROs. */
	private List<PersonSRO> agreedPersonSros = new ArrayList<PersonSRO>();

	/** The animator */
	private AnimationSet zoomAnimation = null;

	/**
	 * Becomes true once any feedback dialog opened from a row is dismissed; this class never sets
	 * it back to false.
	 */
	public boolean isAnswerRated = false;

	/** View types: question header, answers and the empty-reply message. */
	private final int QUESTION = 0;
	/**
	 * View type values must stay distinct: QUESTION is 0, ANSWERS 1, VALDERIX_REPLY 2.
	 */
	private final int ANSWERS = QUESTION + 1;
	
	/**
	 * Used only for positions after the header when the question has no answers.
	 */
	private final int VALDERIX_REPLY = ANSWERS + 1;

	/**
	 * Once true, setSpannableText shows the full question body on every later bind; nothing in
	 * this class resets it.
	 */
	boolean isQuestionExpanded = false;
	/**
	 * Only matters when the answers list is empty, where it adds the reply row after the header.
	 */
	boolean isEmptyReply = false;
	
	/**
	 * Holds whatever setValderixReply passes in and starts as an empty string.
	 */
	String lybratereply = "";

	/**
	 * LOCALYTICS
	 */
	public HashMap<String, String> localyticsMap = new HashMap<String, String>();

	/**
	 * Instantiates a new answer description adapter.
	 * 
	 * @param context
	 *            the context
	 * @param questionSRO
	 *            the question sro
	 * @param scrollView
	 *            the scroll view
	 */
	public AnswerDescriptionAdapter(Context context, QuestionSRO questionSRO,
			NestedScrollView scrollView) {
		mQuestionSRO = questionSRO;
		mContext = context;
		mScrollView = scrollView;
		// loadAnimation returns an AnimationSet only when the bottom_up resource has a set root,
		// so the cast depends on that resource. The one instance is reused for every thank tap.
		zoomAnimation = (AnimationSet) AnimationUtils.loadAnimation(mContext,
				R.anim.bottom_up);
		/**
		 * LOCALYTICS
		 */
		localyticsMap.put("Topic Image Tapped", "No");
		// Every flag starts at "No" and the click handlers only ever change it to "Yes". "Doctor
		// Profile Tapped" is not seeded here; it appears only after that tap.
		localyticsMap.put("Thank Tapped", "No");
		localyticsMap.put("Consult Tapped", "No");
		localyticsMap.put("Footer Tapped", "No");
		localyticsMap.put("Share Tapped", "No");
		localyticsMap.put("Thanked", "No");
	}
	
	/**
	 * Only changes what getItemCount returns when there are no answers. It does not notify the
	 * adapter itself.
	 */
	public void setEmptyReply(boolean isEmpty) {
		this.isEmptyReply = isEmpty;
	}
	
	public void setValderixReply(String lybratereply) {
		this.lybratereply = lybratereply;
	}

	@Override
	public int getItemCount() {
		// With 3 answers the count is 4 (header plus 3 rows). With no answers and isEmptyReply set
		// it is 2 (header plus reply row). Otherwise it is 1, the header alone.
		int size = 1;		
		if(mQuestionSRO.getAnswers().size() > 0) {
			size = mQuestionSRO.getAnswers().size() + 1;
		} else if (isEmptyReply) {
			size = 2;
		}
		return size;
	}

	@Override
	public int getItemViewType(int position) {
		// Position 0 is always the header. Any later position is the reply row if the answers list
		// is empty, and an answer row otherwise. This matches the counts given by getItemCount.
		int type = QUESTION;
		if (position == 0)
			type = QUESTION;
		else if (mQuestionSRO.getAnswers().size() == 0)
			type = VALDERIX_REPLY;
		else
			type = ANSWERS;
		return type;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder  viewHolder;
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// ANSWERS falls to the default branch. Each layout is inflated without attaching, because
		// the RecyclerView attaches the returned view itself.
		switch (viewType) {
		//return a view holder for the question header
		case QUESTION:
			View patientDetailsView = inflater.inflate(R.layout.answer_desc_header, parent, false);
			viewHolder = new QuestionBodyViewHolder(patientDetailsView);
			break;
		
		case VALDERIX_REPLY:
			View valderixReplyView = inflater.inflate(R.layout.act_answered_header, parent, false);
			viewHolder = new ValderixReplyViewHolder(valderixReplyView);
			break;			

		default: 
			View answersView = inflater.inflate(R.layout.answer_doctor_list_item, parent, false);
			viewHolder = new AnswersViewHolder(answersView);
			break;
		}
		return viewHolder;

	}
	
	
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

		// Switches on the type fixed when the holder was created, so each cast matches the class
		// built in onCreateViewHolder.
		switch (holder.getItemViewType()) {
		case QUESTION:
			final QuestionBodyViewHolder questVwHolder = (QuestionBodyViewHolder) holder;
			loadDataIntoUI(questVwHolder);
			break;

		case ANSWERS:
			final AnswersViewHolder questAnsHolder = (AnswersViewHolder) holder;
			populateViewWithData(questAnsHolder, position);
			break;
			
	    case VALDERIX_REPLY:
	    	final ValderixReplyViewHolder ansRplyHolder = (ValderixReplyViewHolder) holder;
	    	loadEmptyResponse(ansRplyHolder);
			break;			
		} 
	}
	
	private void loadEmptyResponse(ValderixReplyViewHolder holder) {
		// The text comes from the question object's own reply field.
		holder.txtVw_valderixReply.setText(mQuestionSRO.getValderixReply());
		// Linkify scans the text already set, so it must run after setText; it turns web URLs into
		// clickable links coloured mediumBlue.
		Linkify.addLinks(holder.txtVw_valderixReply, Linkify.WEB_URLS);
		holder.txtVw_valderixReply.setLinkTextColor(mContext.getResources().getColor(R.color.mediumBlue));
		holder.button_newQuestion.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the consultation help screen with basic-consultation extras and "QDP" as
				// the source.
				Intent consultationHelpIntent = new Intent(mContext,ConsultationHelpActivity.class);
				consultationHelpIntent.putExtra("extra_source_for_localytics", "QDP");
				consultationHelpIntent.putExtra("extra_consultation_type", "BSC");
				consultationHelpIntent.putExtra("extra_question_type", "Basic");
				mContext.startActivity(consultationHelpIntent);
				
			}
		});
		
	}

	/**
	 * @param holder
	 */
	private void loadDataIntoUI(RecyclerView.ViewHolder holder) {

		if (!TextUtils.isEmpty(mQuestionSRO.getBody())) {
			// Bodies longer than 120 characters are truncated there until the user taps to expand
			// them. An empty body leaves the view unchanged.
			setSpannableText(mQuestionSRO.getBody(), ((QuestionBodyViewHolder)holder).txtVw_questionBody);
		}

		/** PersonSRO info */
		if (mQuestionSRO.getFrom() != null) {
			// When the asker is null, the asked-by view is left as inflated.
			setAskedByInfo(((QuestionBodyViewHolder)holder).txtVw_askedBy, mQuestionSRO.getFrom());
		}

		/** Set the additional Info */
		if (!TextUtils.isEmpty(mQuestionSRO.getAdditionalInfo())
				&& !mQuestionSRO.getAdditionalInfo().equalsIgnoreCase("null")) {
			((QuestionBodyViewHolder)holder).txtVw_additionalInfo.setText(mQuestionSRO.getAdditionalInfo());
			((QuestionBodyViewHolder)holder).txtVw_additionalInfo.setVisibility(View.VISIBLE);
		} else {
			
			((QuestionBodyViewHolder)holder).txtVw_additionalInfo.setVisibility(View.GONE);
		}

		// The reply-count line is filled from the number of answers on every bind.
		{
			// 0 answers gives "No response yet", 1 gives "1 doctor replied", and 3 gives "3
			// doctors replied".
			if (mQuestionSRO.getAnswers().size() == 0) {
				((QuestionBodyViewHolder)holder).tv_answer_replies.setText("No response yet");
			} else if (mQuestionSRO.getAnswers().size() == 1) {
				((QuestionBodyViewHolder)holder).tv_answer_replies.setText(mQuestionSRO
						.getAnswers().size() + " doctor replied");

			} else {
				((QuestionBodyViewHolder)holder).tv_answer_replies.setText(mQuestionSRO
						.getAnswers().size() + " doctors replied");

			}
		}

		// A created time of zero or less leaves the date view untouched.
		if (mQuestionSRO.getCreated() > 0) {
			((QuestionBodyViewHolder)holder).tv_contact_last_msg_date.setText(RavenUtils
					.getFormattedTimeForDisplay(mQuestionSRO.getCreated()));
		}

	}

	/**
	 * Sets the asked by info.
	 * 
	 * @param txtVwAdditionInfo
	 *            the text view to fill
	 * @param askedByPerson
	 *            the asked by person
	 */
	private void setAskedByInfo(CustomFontTextView txtVwAdditionInfo, From askedByPerson) {
		String gender = "", city = "", age = "";
		gender = askedByPerson.getGender();
		city = askedByPerson.getCity();
		// The age is turned into text before the empty check, so the check below tests that text
		// rather than the raw value.
		age = String.valueOf(askedByPerson.getAgeYears());

		String askedBy = "Asked by ", from = " from ";
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(askedBy);
		if (!TextUtils.isEmpty(gender)) {
			builder.append(gender);
			// The bold span runs from the end of "Asked by " (9 characters) to the end of the
			// gender. For "Male" it covers indices 9 to 13.
			builder.setSpan(new StyleSpan(Typeface.BOLD), askedBy.length(),
					builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		if (!TextUtils.isEmpty(age)) {
			builder.append(", ");
			// The start is taken after the comma so only the age itself is bold. For gender
			// "Male", age 34 and city "Pune" the result is "Asked by Male, 34 yrs from Pune", with
			// the three values in bold.
			int startPosition = builder.length();

			age = age + " yrs";
			builder.append(age);
			builder.setSpan(new StyleSpan(Typeface.BOLD),
					startPosition, builder.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		}

		if (!TextUtils.isEmpty(city)) {
			builder.append(from);
			int startPosition = builder.length();
			builder.append(city);
			builder.setSpan(new StyleSpan(Typeface.BOLD),
					startPosition, builder.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		if (builder.length() > 0) {
			txtVwAdditionInfo.setText(builder);
			txtVwAdditionInfo.setVisibility(View.VISIBLE);
		} else {
			txtVwAdditionInfo.setVisibility(View.GONE);
		}
	}

	private void populateViewWithData(AnswersViewHolder holder, int position) {
		// Subtracts one because row 0 is the header: position 1 shows answers[0].
		final Answer answer = mQuestionSRO.getAnswers().get(position - 1);

		int answerThanksCount = answer.getThanksCount();
		final int tuCount = answer.getTuCount();

		// Show Topic image at the top of the content
		if (answer.getMediaSROs().size() > 0) {
			// Only the first media item is considered. "image" is matched case-sensitively, while
			// "video" below ignores case.
			if (answer.getMediaSROs().get(0).getMediaType().equals("image")) {
				holder.imgVw_answer.setVisibility(View.VISIBLE);
				/**
				 * load the topic image
				 */
				if (URLUtil.isValidUrl(answer.getMediaSROs().get(0)
						.getMediaPath())) {
					// The image is loaded through Picasso with a placeholder, and made tappable to
					// open ImageDialog, only when the path is a valid URL.
					RavenUtils.loadImageThroughPicasso(mContext, answer.getMediaSROs().get(0).getMediaPath(), holder.imgVw_answer, R.drawable.default_image_placeholder);
					
					holder.imgVw_answer.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							/**
							 * LOCALYTICS
							 */
							localyticsMap.put("Topic Image Tapped", "Yes");

							// load Image dialog
							ImageDialog imgDialog = new ImageDialog(mContext,
									answer.getMediaSROs().get(0)
											.getMediaPath(), null, false,
									false, "", "");
							imgDialog.show();

						}
					});
				}

			} else if (answer.getMediaSROs().get(0).getMediaType()
					.equalsIgnoreCase("video")) {
				try {
					holder.imgVw_answer.setImageDrawable(mContext
							.getResources().getDrawable(R.drawable.ic_healthfeed_video_thumb));

					holder.imgVw_answer.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View arg0) {
							/**
							 * LOCALYTICS
							 */
							localyticsMap.put("Topic Image Tapped", "Yes");

							// The path is read when the tap happens, from the same first media
							// item.
							String mediaPath = answer.getMediaSROs().get(0)
									.getMediaPath();

							Intent i = new Intent(Intent.ACTION_VIEW);
							i.setDataAndType(Uri.parse(mediaPath), "video/*");
							mContext.startActivity(i);
						}
					});
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else {
				// Media types other than image or video hide the picture.
				holder.imgVw_answer.setVisibility(View.GONE);
			}
		} else {
			holder.imgVw_answer.setVisibility(View.GONE);
		}

		// The thanked icon and label are set on every bind, because a recycled holder may still
		// show the previous answer's state.
		if (answer.isAlreadyThanked()) {
			holder.iv_thank.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_thanks_selected));
			holder.txtVw_sayThanks.setText("Thanked");
		} else {
			holder.txtVw_sayThanks.setText("Thank");
			holder.iv_thank.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_thanks_qna));
		}

		/**
		 * Collect the doctor's user name, picture, initials, speciality and
		 * display name.
		 */
		doctorPropsMap = new HashMap<Integer, String>();
		// Key 1 (picture URL) is added only when non-empty. Key 0 (user name) is always added,
		// even when null.
		if (!TextUtils.isEmpty(answer.getFrom().getPicUrl())) {
			doctorPropsMap.put(1, answer.getFrom().getPicUrl());
		}
		
		doctorPropsMap.put(0, answer.getFrom().getUserName());

		if (!TextUtils.isEmpty(answer.getFrom().getNameInitials())) {
			doctorPropsMap.put(2, answer.getFrom().getNameInitials());
		}
		if (!TextUtils.isEmpty(answer.getFrom().getSpeciality())) {
			doctorPropsMap.put(3, answer.getFrom().getSpeciality());
		}
		// The display name is null when the first name is empty, and key 4 is then left out.
		String doctorDisplayName = getDoctorDisplayName(answer);

		if (!TextUtils.isEmpty(doctorDisplayName)) {
			doctorPropsMap.put(4, doctorDisplayName);
		}
		holder.row_doc.setBackgroundResource(R.drawable.item_background);
		// The doctor row opens DoctorProfileActivity with the user name and a minimal profile
		// converted from the answer's From. It also records "Consult Tapped".
		holder.row_doc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/**
				 * LOCALYTICS
				 */
				localyticsMap.put("Consult Tapped", "Yes");
				Intent intent = new Intent(mContext,DoctorProfileActivity.class);
				intent.putExtra("userName", answer.getFrom()
						.getUserName());
				intent.putExtra("extra_source_for_localytics", "QDP");
				intent.putExtra("qSource", "MA-QDP");
				intent.putExtra("extra_mindoc_sro_obj", Utils.convertContactSROToMinProfile(answer.getFrom()));
				intent.putExtra("extra_question_type", "Prime");
				mContext.startActivity(intent);
			}
		});

		holder.lnrLyt_consult.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				/**
				 * LOCALYTICS
				 */
				localyticsMap.put("Consult Tapped", "Yes");

				// Same profile and source extras as the row tap, but packed in a Bundle and sent
				// to DoctorConsultationActivity.
				Bundle bundle = new Bundle();
				bundle.putSerializable("extra_mindoc_sro_obj", Utils.convertContactSROToMinProfile(answer.getFrom()));
				bundle.putString("extra_source_for_localytics", "QDP");
				bundle.putString("qSource", "MA-QDP");
				bundle.putString("extra_question_type", "Prime");
				Intent doctorConsultationIntent = new Intent(mContext, DoctorConsultationActivity.class);
				doctorConsultationIntent.putExtras(bundle);
				mContext.startActivity(doctorConsultationIntent);
			}
		});
		
		
		// The rate row is hidden for answers already rated.
		if(answer.isAlreadyRated()) {
			holder.lnrLyt_rateReply.setVisibility(View.GONE);
		} else {
			holder.lnrLyt_rateReply.setVisibility(View.VISIBLE);
		}
		
		holder.lnrLyt_rateReply.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				/**
				 * LOCALYTICS
				 */
				localyticsMap.put("Thanked", "Yes");

				// Opens the feedback dialog with the answer code, the doctor's user name and the
				// "PUB" value.
				DoctorFeedBackDialog doctorFeedBackDialog = new DoctorFeedBackDialog(
						mContext, DoctorFeedBackDialog.BASIC_OTHERS,
						answer.getCode(), answer.getFrom().getUserName(), "PUB", "");

				doctorFeedBackDialog.show();
				// The listener is attached after show(), which still works because dismissal
				// happens later. Any dismissal, submitted or not, hides the rate row and sets
				// isAnswerRated.
				doctorFeedBackDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

							@Override
							public void onDismiss(DialogInterface dialog) {

								holder.lnrLyt_rateReply.setVisibility(View.GONE);
								isAnswerRated = true;
							}
						});
			}
		});		
		
		
		holder.lnrLyt_thank.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Taps on an answer that is already thanked do nothing.
				if (!answer.isAlreadyThanked()) {
					RavenUtils.thankClicked(mContext);

					/**
					 * LOCALYTICS
					 */
					localyticsMap.put("Thank Tapped", "Yes");

					// thankAnswer marks the answer thanked before sending, so a second tap is
					// ignored even before the response arrives. The icon and label change at once,
					// but the thanks count text is not updated.
					thankAnswer(answer);

					holder.iv_thank.startAnimation(zoomAnimation);
					holder.iv_thank.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_thanks_selected));
					holder.txtVw_sayThanks.setText("Thanked");
				}
			}
		});

		// The answer is stored under the tv_answer_doctors_agreed id key, where showAgreedDoctors
		// reads it back when onClick dispatches on that view's id.
		holder.lnrLyt_rateReply.setTag(answer);
		holder.tvAgreedDoctors.setTag(R.id.tv_answer_doctors_agreed, answer);
		holder.tvAgreedDoctors.setOnClickListener(this);

		// 5 gives "5 Doctors agree", 1 gives "1 Doctor agree", and 0 or less hides the label.
		if (tuCount > 1) {
			holder.tvAgreedDoctors.setVisibility(View.VISIBLE);
			holder.tvAgreedDoctors.setText(tuCount + " Doctors agree");
		} else if (tuCount == 1) {
			holder.tvAgreedDoctors.setVisibility(View.VISIBLE);
			holder.tvAgreedDoctors.setText(tuCount + " Doctor agree");
		} else {
			holder.tvAgreedDoctors.setVisibility(View.GONE);
		}

		setThankCount(answerThanksCount, holder.tvAnswerThanksReceived);

		holder.tvAnswerDescription.setText(answer.getBody());

		// The last name is appended only when it is neither empty nor the literal "null", ignoring
		// case. The first name is used without any check.
		String docName = answer.getFrom().getFirstName();
		if (!TextUtils.isEmpty(answer.getFrom().getLastName())
				&& !answer.getFrom().getLastName().equalsIgnoreCase("null")) {
			docName = docName + " " + answer.getFrom().getLastName();
		}

		MinDoctorProfileSRO.setDoctorNameText(holder.nameOfDoctor, answer
				.getFrom().getNamePrefix(), docName);

		// Speciality and city are joined with ", ". "Cardiology" and "Pune" give "Cardiology,
		// Pune", and a city alone gives "Pune". A literal "null" counts as missing here, matched
		// case-sensitively.
		StringBuilder stringBuilder = new StringBuilder("");
		if (!TextUtils.isEmpty(answer.getFrom().getSpeciality())
				&& !answer.getFrom().getSpeciality().equals("null")) {
			stringBuilder.append(answer.getFrom().getSpeciality());
		}

		if (!TextUtils.isEmpty(answer.getFrom().getCity())
				&& !answer.getFrom().getCity().equals("null")) {
			if (!TextUtils.isEmpty(stringBuilder.toString())) {
				stringBuilder.append(", ");
			}
			stringBuilder.append(answer.getFrom().getCity());

		}

		// The speciality and city text goes into tv_doctor_consultation_charge, which is made
		// visible at the end of this method.
		MinDoctorProfileSRO.setDoctorSpecialityText(
				holder.tv_doctor_consultation_charge, stringBuilder.toString());

		MinDoctorProfileSRO.setDoctorEducationText(holder.educationOfDoctor,
				answer.getFrom().getDegrees());
		// Shows the doctor's picture, or the initials in relLyt_txtPicInitials, as RavenUtils
		// decides from the picture URL.
		RavenUtils.setImageOrInitials(mContext,
				holder.imageOfDoctor_select, answer.getFrom().getPicUrl(),
				holder.relLyt_txtPicInitials,
				holder.doctor_image_alias_text, answer.getFrom()
						.getNameInitials());
		 holder.tv_doctor_consultation_charge.setVisibility(View.VISIBLE);

	}

	/**
	 * Returns null when the first name is empty. Unlike the check in populateViewWithData, a last
	 * name of "null" is appended as it stands.
	 */
	private String getDoctorDisplayName(Answer answer) {
		String docName = null;
		if (!TextUtils.isEmpty(answer.getFrom().getFirstName())) {
			docName = answer.getFrom().getFirstName();
			if (!TextUtils.isEmpty(answer.getFrom().getLastName())) {
				docName = docName + " " + answer.getFrom().getLastName();
			}
		}
		return docName;

	}

	void setSpannableText(final String questionString,
			final TextView txtVwQuestion) {
		String latestAnswer;
		// For a 200-character body, the first 120 characters get "...Continue Reading" appended.
		// The spans from index 120 to the end make only that suffix grey and 90% size. Bodies of
		// 120 characters or fewer, or any body after expansion, are shown whole.
		if (questionString.length() > 120 && !isQuestionExpanded) {
			latestAnswer = questionString.substring(0, 120);
			latestAnswer = latestAnswer + "...Continue Reading";
			Spannable wordtoSpan = new SpannableString(latestAnswer);
			wordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources()
							.getColor(R.color.light_grey)), 120,
					latestAnswer.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			wordtoSpan.setSpan(new android.text.style.RelativeSizeSpan(0.9f), 120,
					latestAnswer.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			txtVwQuestion.setText(wordtoSpan);
			txtVwQuestion.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try {
						// The flag is set first so later rebinds keep the full text. The scroll
						// view is invalidated and laid out again so it can grow to fit the longer
						// text.
						isQuestionExpanded = true;
						txtVwQuestion.setText(questionString);
						mScrollView.invalidate();
						mScrollView.requestLayout();
					} catch (Exception ex) {}
				}
			});

		} else {
			txtVwQuestion.setText(questionString);

		}

	}

	/**
	 * 7 gives "7 Thanks", 1 gives "1 Thank", and 0 or less hides the view.
	 */
	void setThankCount(long answerThanksCount, TextView tvAnswerThanksReceived) {
		if (answerThanksCount > 1) {
			tvAnswerThanksReceived.setVisibility(View.VISIBLE);
			tvAnswerThanksReceived.setText(answerThanksCount + " Thanks");
		} else if (answerThanksCount == 1) {
			tvAnswerThanksReceived.setVisibility(View.VISIBLE);
			tvAnswerThanksReceived.setText(answerThanksCount + " Thank");
		} else {
			tvAnswerThanksReceived.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id, and any exception in either branch is swallowed silently.
		try {
			int viewId = v.getId();
			if (viewId == R.id.tv_answer_doctors_agreed) {
				showAgreedDoctors(v);
			} else if (viewId == R.id.layout_doctor_desc) {
				// Expects a HashMap tag whose keys follow the doctorPropsMap layout. Missing or
				// empty entries stay null before the launch.
				HashMap<Integer, String> doctorPropsMap = (HashMap<Integer, String>) v.getTag();
				String userName = null;
				String profilePicUrl = null;
				String doctorInitials = null;
				String doctorSpeciality = null;
				String doctorNameForDisplay = null;
				if(!TextUtils.isEmpty(doctorPropsMap.get(0))) {
					userName = doctorPropsMap.get(0);
				}
				if(!TextUtils.isEmpty(doctorPropsMap.get(2))){
					doctorInitials = doctorPropsMap.get(2);
				}
				if(!TextUtils.isEmpty(doctorPropsMap.get(1))) {
					profilePicUrl = doctorPropsMap.get(1);
				}
				if(!TextUtils.isEmpty(doctorPropsMap.get(3))) {
					doctorSpeciality = doctorPropsMap.get(3);
				}
				if(!TextUtils.isEmpty(doctorPropsMap.get(4))) {
				    doctorNameForDisplay = doctorPropsMap.get(4);
				}
				localyticsMap.put("Doctor Profile Tapped", "Yes");
				launchDoctorDetails(userName,profilePicUrl,doctorInitials,doctorSpeciality,doctorNameForDisplay);
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Launch doctor details.
	 * @param userName the user name
	 * @param picUrl the pic url
	 * @param doctorInitials the doctor initials
	 * @param doctorSpecialityName the doctor speciality name
	 * @param doctorNameForDisplay the doctor name for display
	 */
	private void launchDoctorDetails(String userName,String picUrl,String doctorInitials,String doctorSpecialityName,String doctorNameForDisplay) {
		// The user name is always put, even when null. The other values are added only when
		// non-empty.
		Bundle param = new Bundle();
		param.putString("userName", userName);
		if(!TextUtils.isEmpty(picUrl)) {
			param.putString("profilePicUrl", picUrl);
		}
		if(!TextUtils.isEmpty(doctorInitials)) {
			param.putString("doctorInitials",doctorInitials);
		}	
		if(!TextUtils.isEmpty(doctorSpecialityName)) {
			param.putString("doctorSpeciality", doctorSpecialityName);
		}
		if(!TextUtils.isEmpty(doctorNameForDisplay)) {
			param.putString("nameForDisplay", doctorNameForDisplay);
		}
		// The next screen is chosen by code 2001 through the app-registered interface.
		ImRegister.RavenRegisterInterface activityLauncher = ImRegister.getAppInstance();
		activityLauncher.launchNextScreen(mContext,2001,param);
	}
	
	
	/** The doctor props map of the last bound answer, keyed by:
	 * 0. the user name, 
	 * 1. the profile pic url, 
	 * 2. the name initials, 
	 * 3. the speciality, 
	 * 4. the display name.
	 */
	private HashMap<Integer, String> doctorPropsMap;


	/**
	 * Show agreed doctors.
	 * 
	 * @param view
	 *            the view
	 */
	private void showAgreedDoctors(View view) {
		// The tag is the Answer set in populateViewWithData. A count of zero shows a toast and
		// sends no request.
		Answer answerSRO = (Answer) view
				.getTag(R.id.tv_answer_doctors_agreed);
		int agreeCount = answerSRO.getTuCount();
		if (agreeCount > 0) {

			final Dialog dialog = new Dialog(mContext);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.agreed_doctor_list);
			dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
			// Colour 0 is fully transparent, so only the layout's own background shows around the
			// list.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			listViewAgreedDoctors = (ListView) dialog
					.findViewById(R.id.list_agreed_doctors);
			TextView tvEmptyView = (TextView) dialog
					.findViewById(R.id.tv_agreed_empty_view);
			// Clearing before binding keeps doctors from an earlier dialog from appearing. The
			// list shows the empty view until onDataReceived fills this same list.
			agreedPersonSros.clear();
			listViewAgreedDoctors.setEmptyView(tvEmptyView);
			agreedAdapter = new AgreedDoctorAdapter(mContext, agreedPersonSros);
			listViewAgreedDoctors.setAdapter(agreedAdapter);

			dialog.show();

			// Sent after the dialog is shown. The response refills agreedPersonSros in
			// onDataReceived under the same code 2003.
			getAgreedDoctors(answerSRO);
		} else {
			Toast.makeText(mContext, "No doctors agree", Toast.LENGTH_LONG)
					.show();
		}

	}

	/**
	 * Requests the doctors who agreed with the answer.
	 * 
	 * @param answerSRO
	 *            the answer sro
	 */
	private void getAgreedDoctors(Answer answerSRO) {

		ImRegister.RavenRegisterInterface registerInterface = ImRegister
				.getAppInstance();
		RequestBuilder requestBuilder = new RequestBuilder(
				2003,
				"tag_agreed_doctors");
		requestBuilder.setCachingAllowed(true);
		// When no app instance is registered, no request is sent and the dialog keeps its empty
		// view.
		if (registerInterface != null) {
			HashMap<String, String> extraParameters = new HashMap<String, String>();
			// The answer code is sent as "messageCode" to identify which answer's agreeing doctors
			// to fetch.
			extraParameters.put("messageCode", answerSRO.getCode());
			requestBuilder.setExtraParameters(extraParameters);
			Call<String> call = registerInterface
					.getApiFromType(requestBuilder);
			NetworkManager.getDataFromApi(call, this,
					2003);
		}
	}

	/**
	 * Thank answer.
	 * 
	 * @param answerSRO
	 *            the answer sro
	 */
	private void thankAnswer(Answer answerSRO) {
		// The local flag is set even when no register interface exists and no request goes out.
		answerSRO.setAlreadyThanked(true);
		ImRegister.RavenRegisterInterface registerInterface = ImRegister
				.getAppInstance();
		RequestBuilder requestBuilder = new RequestBuilder(
				2002, "tag_thanks_answer");
		requestBuilder.setCachingAllowed(true);
		if (registerInterface != null) {
			HashMap<String, String> extraParameters = new HashMap<String, String>();
			extraParameters.put("messageCode", answerSRO.getCode());
			requestBuilder.setExtraParameters(extraParameters);
			Call<String> call = registerInterface
					.getApiFromType(requestBuilder);
			NetworkManager.getDataFromApi(call, this,
					2002);
		}
	}

	/**
	 * Handles the api responses.
	 * 
	 * @param apiResponse
	 *            the api response
	 * @param requestCode
	 *            the request code
	 */
	@Override
	public void onDataReceived(String apiResponse, int requestCode) {
		// Code 2002 only verifies the thank response. Code 2003 verifies it, parses it into
		// AgreeData and refreshes the dialog list. Failures in either case are only logged.
		switch (requestCode) {
		case 2002:
			try {
				RavenUtils.varifyResponse(apiResponse, mContext);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			break;

		case 2003:
			try {
				// If verification throws, parsing is skipped and the list keeps its earlier
				// contents.
				RavenUtils.varifyResponse(apiResponse, mContext);
				AgreeData agreeSRO = ParsingManager.doParsing(
						AgreeData.class, apiResponse);
				// Clear-then-add replaces the doctors rather than appending to them. agreedAdapter
				// is set in showAgreedDoctors before any 2003 request is sent.
				agreedPersonSros.clear();
				agreedPersonSros.addAll(agreeSRO.getPersonSROs());
				agreedAdapter.notifyDataSetChanged();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

}
