/*
 * Binds QuestionSRO items to rows, each showing the other party's name, speciality and avatar, the
 * latest message text and a relative time. The list is held by reference and read on every call,
 * so changes its owner makes show on the next redraw. Rows reuse views through a ViewHolder kept
 * in the view's tag.
 */
package com.valderix.im4a.patientqna;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.View.CircleTransform;
import com.valderix.im4a.object.LastMessage;
import com.valderix.im4a.object.QuestionSRO;

import java.util.List;

/**
 * Rows of the private-consultations list: the doctor of each conversation, the last message and
 * when it came. Reaching the last row asks the screen for the next page.
 */
public class AnswerListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<QuestionSRO> questionSROs;
    /**
     * May be null, in which case reaching the end asks for nothing.
     */
    private final LoadMoreCallbacks loadMoreCallbacks;
    private final LayoutInflater mInflater;

    public AnswerListAdapter(Context context, List<QuestionSRO> questionSROs, LoadMoreCallbacks loadMoreCallbacks) {
        this.mContext = context;
        this.questionSROs = questionSROs;
        this.loadMoreCallbacks = loadMoreCallbacks;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return questionSROs.size();
    }

    @Override
    public QuestionSRO getItem(int position) {
        return questionSROs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so a row's id shifts when items are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and looks up child views only for a new row; a recycled row carries its
        // ViewHolder in its tag, which saves the findViewById calls.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_private_consult, parent, false);
            holder = new ViewHolder();
            holder.imgVwAvatar = (ImageView) convertView.findViewById(R.id.imgVw_avatar);
            holder.txtVwDocName = (TextView) convertView.findViewById(R.id.txtVw_docName);
            holder.txtVwSpeciality = (TextView) convertView.findViewById(R.id.txtVw_speciality);
            holder.tvLastMessage = (TextView) convertView.findViewById(R.id.tv_history_last_message);
            holder.txtVwDate = (TextView) convertView.findViewById(R.id.txtVw_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        QuestionSRO questionSRO = getItem(position);
        LastMessage lastMessage = questionSRO.getLastMessage();
        // Empty defaults make a question with no last message show a blank name and speciality
        // rather than text left from a recycled row.
        String namePrefix = "", firstName = "", lastName = "", picUrl = null, speciality = "";
        // The sender is shown when its type equals DOCTOR ignoring case; for any other or null
        // type the receiver is shown instead.
        if (lastMessage != null && lastMessage.getFrom() != null && "DOCTOR".equalsIgnoreCase(lastMessage.getFrom().getType())) {
            namePrefix = lastMessage.getFrom().getNamePrefix();
            firstName = lastMessage.getFrom().getFirstName();
            lastName = lastMessage.getFrom().getLastName();
            picUrl = lastMessage.getFrom().getPicUrl();
            speciality = lastMessage.getFrom().getSpeciality();
        } else if (lastMessage != null && lastMessage.getTo() != null) {
            namePrefix = lastMessage.getTo().getNamePrefix();
            firstName = lastMessage.getTo().getFirstName();
            lastName = lastMessage.getTo().getLastName();
            picUrl = lastMessage.getTo().getPicUrl();
            speciality = lastMessage.getTo().getSpeciality();
        }
        // Null parts become empty strings before joining, and trim removes the space left by a
        // missing prefix: "", "Asha", "Rao" gives "Asha Rao".
        holder.txtVwDocName.setText(TextUtils.join(" ", new String[]{nonNull(namePrefix), nonNull(firstName), nonNull(lastName)}).trim());
        holder.txtVwSpeciality.setText(nonNull(speciality));
        // Falls back to the question's own body, and below its own time, when there is no last
        // message.
        holder.tvLastMessage.setText(lastMessage != null ? nonNull(lastMessage.getBody()) : nonNull(questionSRO.getBody()));
        long updated = lastMessage != null ? lastMessage.getUpdated() : questionSRO.getUpdated();
        // A time of zero or less leaves the date blank; otherwise the value is read as epoch
        // milliseconds and shown relative to now, like "5 minutes ago".
        holder.txtVwDate.setText(updated > 0 ? DateUtils.getRelativeTimeSpanString(updated) : "");
        if (!TextUtils.isEmpty(picUrl)) {
            Picasso.with(mContext).load(picUrl).transform(new CircleTransform()).into(holder.imgVwAvatar);
        } else {
            // Clearing the image keeps a recycled row from showing the previous row's avatar when
            // this one has no picture.
            holder.imgVwAvatar.setImageDrawable(null);
        }

        // Fires every time the last row is bound, redraws included, so the callback has to cope
        // with repeated calls while a page is loading.
        if (position == getCount() - 1 && loadMoreCallbacks != null) {
            loadMoreCallbacks.onLoadMore();
        }
        return convertView;
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    private static class ViewHolder {
        ImageView imgVwAvatar;
        TextView txtVwDocName;
        TextView txtVwSpeciality;
        TextView tvLastMessage;
        TextView txtVwDate;
    }
}
