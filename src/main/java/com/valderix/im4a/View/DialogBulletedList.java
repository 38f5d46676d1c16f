/*
 * Hilt-injected dialog fragment that shows a title, an optional header text and a bulleted list,
 * with a button to dismiss it. Its inputs come from the arguments Bundle under "title",
 * "header_content" and "list_bullet_items", the last being a Parcelable list of BulletItem.
 * onCreate reads the arguments and builds the adapter. onCreateView inflates the body and header
 * and sizes the window. onViewCreated attaches the header, adapter, title and dismiss button.
 * BulletItem carries one string through a Parcel, and BulletedListAdapter binds each item to a row
 * through a view holder.
 */
package com.valderix.im4a.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.valderix.im4a.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class DialogBulletedList extends Hilt_DialogBulletedList implements View.OnClickListener{

    private Context mContext;
    private LayoutInflater mInflater;

    private String dialogTitle;
    private String bulletedHeaderContent;

    private TextView tvDialogTitle;

    private ListView lvBulletedList;
    private BulletedListAdapter mBulletedListAdapter;

    private ArrayList<BulletItem> listBulletItemsToDisplay;
    private Button btnDialogDismiss;
    private View headerView;

    /**
     * When the system recreates the fragment it uses this constructor, so everything displayed
     * must come from the arguments.
     */
    public DialogBulletedList() {
        super();
    }

    public DialogBulletedList(Context mContext) {
        super();
        this.mContext = mContext;
    }

    /**
     * params should hold "list_bullet_items". Without that key, onCreate dismisses the dialog.
     */
    public static DialogBulletedList newInstance(Bundle params, Context mContext) {
        DialogBulletedList dialogBulletedList = new DialogBulletedList(mContext);
        dialogBulletedList.setArguments(params);
        return dialogBulletedList;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The inflater is taken from the activity, and onCreateView uses it instead of the
        // inflater it is passed.
        if(mInflater == null) mInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if(getArguments() != null) {
            Bundle bundle = getArguments();
            if(bundle.containsKey("header_content")) {
                this.bulletedHeaderContent = bundle.getString("header_content");
            }
            if(bundle.containsKey("list_bullet_items")) {
                this.listBulletItemsToDisplay = bundle.getParcelableArrayList("list_bullet_items");
                if(mBulletedListAdapter == null) {
                    // The adapter is built only once and holds the same list object read from the
                    // arguments.
                    mBulletedListAdapter = new BulletedListAdapter(listBulletItemsToDisplay, getActivity());
                }
            } else {
                // Without a list the dialog dismisses itself, and the adapter stays null.
                this.dismiss();
            }
            if(bundle.containsKey("title")) {
                this.dialogTitle  = bundle.getString("title");
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = mInflater.inflate(R.layout.layout_bulleted_dialog, container, false);
        // The header is inflated separately so onViewCreated can add it above the list rows.
        headerView = mInflater.inflate(R.layout.layout_bulleted_dialog_header, container, false);
        TextView tvBulletedHeader = headerView.findViewById(R.id.tv_bulleted_dialog_header);
        if(!TextUtils.isEmpty(bulletedHeaderContent)) {
            tvBulletedHeader.setText(bulletedHeaderContent);
        }
        getDialog().getWindow().getAttributes().gravity = Gravity.FILL_HORIZONTAL;
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window is stretched to full width and height with no title bar.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setStyle(STYLE_NO_TITLE, R.style.rav_SlideUpDialogAnimation);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lvBulletedList = (ListView) view.findViewById(R.id.lv_bulleted_list);
        if(headerView != null) {
            // The header is added before setAdapter, the order ListView expects.
            lvBulletedList.addHeaderView(headerView);
        }
        lvBulletedList.setAdapter(mBulletedListAdapter);
        if(mBulletedListAdapter != null) mBulletedListAdapter.notifyDataSetChanged();

        btnDialogDismiss = (Button) view.findViewById(R.id.btn_dialog_dismiss);
        btnDialogDismiss.setOnClickListener(this);

        tvDialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        if(!TextUtils.isEmpty(dialogTitle)) {
            tvDialogTitle.setText(dialogTitle);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == btnDialogDismiss.getId()) {
            // Only the dismiss button is handled, and dismiss runs only while the dialog is
            // visible.
            if(isVisible()) dismiss();
        }
    }

    public static class BulletItem implements Parcelable {
        private String bulletText;

        public BulletItem(String bulletText) {
            this.bulletText = bulletText;
        }

        public String getBulletText() {
            return this.bulletText;
        }

        /**
         * The Parcel constructor reads back the single string that writeToParcel writes, in the
         * same order.
         */
        protected BulletItem(Parcel in) {
            bulletText = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bulletText);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * getParcelableArrayList uses CREATOR to rebuild each item from the Bundle.
         */
        public static final Creator<BulletItem> CREATOR = new Creator<BulletItem>() {
            @Override
            public BulletItem createFromParcel(Parcel in) {
                return new BulletItem(in);
            }

            @Override
            public BulletItem[] newArray(int size) {
                return new BulletItem[size];
            }
        };
    }

    public static class BulletedListAdapter extends BaseAdapter {

        private WeakReference<Context> activityContextWeakRef;
        private ArrayList<BulletItem> listBulletedItems;
        private LayoutInflater mInflater;

        public BulletedListAdapter(ArrayList<BulletItem> listBulletedItems, Context context) {
            // The list is kept by reference, so changes to it show after notifyDataSetChanged.
            this.listBulletedItems = listBulletedItems;
            this.activityContextWeakRef = new WeakReference<Context>(context);
            this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return listBulletedItems.size();
        }

        @Override
        public Object getItem(int position) {
            return listBulletedItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // A row's id is just its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder mViewHolder;

            // A new row is inflated and its holder is stored in the tag only when there is no
            // recycled view. Otherwise the holder is read back from the tag.
            if(convertView == null) {
                convertView = mInflater.inflate(R.layout.layout_list_item_bullet, parent, false);

                mViewHolder = new ViewHolder();
                mViewHolder.tvBulletItem = (TextView) convertView.findViewById(R.id.tv_bullet_item);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            BulletItem mBulletItem = listBulletedItems.get(position);
            // Null or empty text clears the row's text.
            if(!TextUtils.isEmpty(mBulletItem.getBulletText())) {
                mViewHolder.tvBulletItem.setText(mBulletItem.getBulletText());
            } else {
                mViewHolder.tvBulletItem.setText("");
            }

            return convertView;
        }

        static class ViewHolder {
            TextView tvBulletItem;
        }
    }
}
