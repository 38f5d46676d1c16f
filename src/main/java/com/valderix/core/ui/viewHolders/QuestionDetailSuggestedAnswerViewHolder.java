/*
 * Describes, with ButterKnife annotations, a RecyclerView row showing a suggested answer: doctor
 * avatar, name and education, feed type, subtext, body, support text, topic image, media-play icon
 * and a call-to-action button. The @BindView fields are filled by a binding built over the item
 * view. The @OnClick method collects seven of those views under one handler that receives the
 * tapped view.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

public class QuestionDetailSuggestedAnswerViewHolder extends RecyclerView.ViewHolder {
  /**
   * ButterKnife writes into these package-private fields directly, so they must not be private or
   * final.
   */
  @BindView(R.id.imageVw_profile)
  AvatarView imageVwProfile;

  @BindView(R.id.txtVw_docName)
  CustomFontTextView txtVwDocName;

  @BindView(R.id.txtVw_docEducation)
  CustomFontTextView txtVwDocEducation;

  @BindView(R.id.txtVw_feedType)
  CustomFontTextView txtVw_feedType;

  @BindView(R.id.txtVw_subText)
  CustomFontTextView txtVwSubText;

  @BindView(R.id.txtVw_body)
  CustomFontTextView txtVwBody;

  @BindView(R.id.txtVw_supportText)
  CustomFontTextView txtVwSupportText;

  @BindView(R.id.imgVw_topic)
  ImageView imgVwTopic;

  @BindView(R.id.imgVw_mediaPlay)
  ImageView imgVw_mediaPlay;

  @BindView(R.id.btnCta)
  Button btnCta;

  /**
   * Only seven ids are listed; feed type, subtext and body are not clickable through this method,
   * so the handler only ever receives views with one of these seven ids.
   */
  @OnClick({ R.id.imageVw_profile, R.id.txtVw_docName, R.id.txtVw_docEducation,
      R.id.txtVw_supportText, R.id.imgVw_topic, R.id.imgVw_mediaPlay, R.id.btnCta })
  public void onViewClicked(View view) {
  }

  protected QuestionDetailSuggestedAnswerViewHolder(View itemView) {
    super(itemView);
  }
}
