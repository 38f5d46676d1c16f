/*
 * Shows a dialog fragment that lists label/value pairs built from the "paymentDetails" array of a
 * broadcast JSON response. newInstance stores a DialogFlowControl in the arguments, and onCreate
 * reads it back when the framework recreates the dialog. onCreate also builds an adapter over the
 * same ArrayList that the receiver appends to. onViewCreated wires the views and, when server data
 * is needed, shows a spinner and asks the app interface to fetch. The receiver is registered in
 * onResume for the action named by apiType and unregistered in onPause, so results only arrive
 * while the dialog is resumed.
 */
package com.valderix.im4a.View;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.im4a.object.PatientPaymentHistoryItem;
import com.valderix.im4a.object.Question;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class DialogGenericListview extends Hilt_DialogGenericListview implements View.OnClickListener{

    private Context mContext;
    private LayoutInflater mInflater = null;
    private Button btnOk;

    TextView txtVw_noData;
    private ArrayList<GenericListViewItem> listGenericItems = new ArrayList<GenericListViewItem>();
    private GenericListViewAdapter genericListViewAdapter;

    private DialogFlowControl dialogFlowControl;
    private int apiType;

    private ListView lvGenericListView;
    private boolean isDataRequiredFromServer;

    private ProgressBar progressLoadGenericItems;

    /**
     * Used when the FragmentManager recreates the dialog, after rotation or process death; onCreate
     * then takes the settings back from the arguments.
     */
    public DialogGenericListview() {
    }

    /**
     * Used by newInstance; the context and control live only in fields, so a recreated instance
     * gets them through onCreate instead.
     */
    public DialogGenericListview(Context mContext, DialogFlowControl dialogFlowControl) {
        this.mContext = mContext;
        this.dialogFlowControl = dialogFlowControl;

        if (dialogFlowControl.getApiType() != 0) {
            this.apiType = dialogFlowControl.getApiType();
        }

        this.isDataRequiredFromServer = dialogFlowControl.isDataRequiredFromServer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null control means the no-argument constructor ran, so the settings are read from the
        // "dialog_flow_control" argument that newInstance stored.
        if (dialogFlowControl == null) {
            dialogFlowControl = (DialogFlowControl) getArguments().getSerializable("dialog_flow_control");
            apiType = dialogFlowControl.getApiType();
            isDataRequiredFromServer = dialogFlowControl.isDataRequiredFromServer();
        }

        if(mInflater == null){
            mInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }

        // The adapter wraps the fragment's own listGenericItems instance rather than a copy, so
        // items the receiver adds only need notifyDataSetChanged to appear.
        if (genericListViewAdapter == null) {
            genericListViewAdapter = new GenericListViewAdapter(getActivity(), listGenericItems);
        }
    }

    /**
     * The arguments keep the settings, so a recreated dialog gets them back. The request's
     * parameters are copied into a HashMap so that the arguments can be saved.
     */
    public static DialogGenericListview newInstance(Context mContext, DialogFlowControl dialogFlowControl) {
        DialogGenericListview fragment = new DialogGenericListview(mContext, dialogFlowControl);
        RequestBuilder builder = dialogFlowControl.getmRequestBuilder();
        builder.setExtraParameters(new HashMap<String, String>(builder.getExtraParameters()));
        Bundle args = new Bundle();
        args.putSerializable("dialog_flow_control", dialogFlowControl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the inflater obtained in onCreate, which always runs before onCreateView.
        View view = mInflater.inflate(R.layout.layout_dialog_generic_listview, container, false);

        getDialog().getWindow().getAttributes().gravity = Gravity.CENTER;
        // Title removal is requested here, before the dialog's content view is set, because window
        // features can't be requested afterwards.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        lvGenericListView = view.findViewById(R.id.lv_generic);
        txtVw_noData = view.findViewById(R.id.txtVw_noData);

        // The adapter is attached while the list may still be empty; rows appear once a broadcast
        // fills it.
        lvGenericListView.setAdapter(genericListViewAdapter);

        progressLoadGenericItems = view.findViewById(R.id.progress_load_generic_items);
        btnOk = view.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);

        // The fetch result is not returned here but arrives later as a broadcast handled by
        // onReceiveApiData.
        if (isDataRequiredFromServer) {
            progressLoadGenericItems.setVisibility(View.VISIBLE);

            if (dialogFlowControl != null) {
                RequestBuilder builder = dialogFlowControl.getmRequestBuilder();

                ImRegister.RavenRegisterInterface appInterface = ImRegister.getAppInstance();
                // With no app interface, no request goes out and the spinner stays visible.
                if (appInterface != null) {
                    appInterface.getAppDataFromApi(Question.class, builder, null);
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks while the fragment is not visible do nothing.
        if ((v.getId() == btnOk.getId()) && isVisible()) {
            dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with the registration in onResume, so a broadcast sent while paused is not
        // delivered to this dialog.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
        manager.unregisterReceiver(onReceiveApiData);
    }

    @Override
    public void onResume() {
        super.onResume();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        int deviceHeight = dm.heightPixels;
        int deviceWidth = dm.widthPixels;

        // For a 1080x1920 screen this gives 864 by 768 pixels; the int casts drop any fraction.
        double dialogHeight = deviceHeight * .40;
        double dialogWidth = deviceWidth * .80;

        getDialog().getWindow().setLayout((int) dialogWidth, (int) dialogHeight);

        registerLocalBroadCastManager();
    }

    private void registerLocalBroadCastManager() {
        // The action is apiType as a decimal string, so apiType 12 listens for "12"; the sender
        // must also put the JSON text in the "response" extra.
        IntentFilter intentFilter = new IntentFilter(String.valueOf(apiType));
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
        manager.registerReceiver(onReceiveApiData, intentFilter);
    }

    /**
     * Parses the broadcast and merges its entries into the shared list.
     */
    private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String response = intent.getStringExtra("response");

            // Parse errors are printed and any other exception is swallowed. Either way, the list
            // stays as it was, the spinner is hidden and the no-data text is shown.
            try {
                JSONObject jResponse = new JSONObject(response);

                // A response without "paymentDetails" changes nothing: the spinner keeps showing
                // and the no-data text stays hidden.
                if (jResponse.has("paymentDetails")) {
                    JSONArray jPaymentDetails = jResponse.getJSONArray("paymentDetails");

                    // An empty array shows the no-data text and hides the spinner if it is on
                    // screen.
                    if (jPaymentDetails == null || jPaymentDetails.length() == 0) {
                        txtVw_noData.setVisibility(View.VISIBLE);

                        if (progressLoadGenericItems != null && progressLoadGenericItems.isShown()) {
                            progressLoadGenericItems.setVisibility(View.GONE);
                        }
                    } else {
                        for (int i = 0; i < jPaymentDetails.length(); i++) {
                            // Each entry becomes one row, with the formatted label on the left and
                            // the formatted payment date on the right.
                            PatientPaymentHistoryItem item = new PatientPaymentHistoryItem(jPaymentDetails.getJSONObject(i));

                            GenericListViewItem listViewItem = new GenericListViewItem(PatientPaymentHistoryItem.getFormattedLabel(item), item.getFormattedPaymentDate());
                            // contains uses the label-and-value equality of GenericListViewItem,
                            // so an entry already listed, for example from a repeated broadcast,
                            // is not added again.
                            if (!listGenericItems.contains(listViewItem))
                                listGenericItems.add(listViewItem);
                        }

                        if (listGenericItems == null || listGenericItems.size() <= 0) {
                            txtVw_noData.setVisibility(View.VISIBLE);

                            if (progressLoadGenericItems != null && progressLoadGenericItems.isShown()) {
                                progressLoadGenericItems.setVisibility(View.GONE);
                            }
                        }
                        else {
                            // The spinner is hidden before the refresh so the rows show without
                            // it.
                            if (genericListViewAdapter != null) {
                                if (progressLoadGenericItems.isShown()) {
                                    progressLoadGenericItems.setVisibility(View.GONE);
                                }
                                genericListViewAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showLoadFailed();
            } catch (Exception e) {
                showLoadFailed();
            }
        }

        // Hides the spinner whether or not it is shown, unlike the success path, which checks
        // isShown first.
        private void showLoadFailed() {
            if (txtVw_noData != null) {
                txtVw_noData.setVisibility(View.VISIBLE);
            }
            if (progressLoadGenericItems != null) {
                progressLoadGenericItems.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Holds the settings that travel in the fragment arguments. Because mRequestBuilder is a
     * non-transient field, Java serialization of the bundle needs the builder's runtime class to
     * be Serializable as well. apiType also chooses the broadcast action.
     */
    public static class DialogFlowControl implements Serializable {
        private boolean isDataRequiredFromServer;
        private RequestBuilder mRequestBuilder;
        private int apiType;

        public DialogFlowControl(boolean isDataRequiredFromServer, RequestBuilder mRequestBuilder, int apiType) {
            this.isDataRequiredFromServer = isDataRequiredFromServer;
            this.mRequestBuilder = mRequestBuilder;
            this.apiType = apiType;
        }

        public boolean isDataRequiredFromServer() {
            return isDataRequiredFromServer;
        }

        public RequestBuilder getmRequestBuilder() {
            return mRequestBuilder;
        }

        public int getApiType() {
            return apiType;
        }
    }

    /**
     * A non-static inner class, so each item keeps a reference to its dialog.
     */
    public class GenericListViewItem {
        private String itemLabel;
        private String itemValue;

        public GenericListViewItem(String itemLabel, String itemValue) {
            this.itemLabel = itemLabel;
            this.itemValue = itemValue;
        }

        public String getItemLabel() {
            return itemLabel;
        }

        public String getItemValue() {
            return itemValue;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof GenericListViewItem)) return false;
            GenericListViewItem other = (GenericListViewItem) o;
            // TextUtils.equals treats two nulls as equal, so items with null fields still compare
            // correctly.
            return TextUtils.equals(itemLabel, other.itemLabel) && TextUtils.equals(itemValue, other.itemValue);
        }

        @Override
        public int hashCode() {
            // Consistent with equals: a null label and the value "x" give 0 * 31 + 120 = 120.
            return (itemLabel == null ? 0 : itemLabel.hashCode()) * 31 + (itemValue == null ? 0 : itemValue.hashCode());
        }
    }

    /**
     * Keeps the caller's list by reference; getItemId returns the position, so ids follow list
     * order.
     */
    public static class GenericListViewAdapter extends BaseAdapter {

        private ArrayList<GenericListViewItem> listGenericItems;
        private LayoutInflater mInflater;
        private Context mContext;

        public GenericListViewAdapter(Context mContext, ArrayList<GenericListViewItem> list) {
            this.mContext = mContext;
            this.listGenericItems = list;
            // In a new adapter mInflater is always null, so the inflater is always fetched from
            // the given context.
            if (mInflater == null)
                mInflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return listGenericItems.size();
        }

        @Override
        public Object getItem(int position) {
            return listGenericItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // The parent is passed only for layout parameters; false leaves attaching to the
                // ListView.
                convertView = mInflater.inflate(R.layout.layout_list_item_type_2_columns, parent, false);

                holder.tvLabel = convertView.findViewById(R.id.tv_generic_item_label);
                holder.tvLabelValue = convertView.findViewById(R.id.tv_generic_item_value);

                // The tag carries the holder, so recycled rows skip the findViewById lookups.
                convertView.setTag(holder);
            } else {
                // reuse the holder of the recycled view
                holder = (ViewHolder) convertView.getTag();
            }

            GenericListViewItem listItem = (GenericListViewItem) getItem(position);

            // A null or empty label or value clears its TextView.
            if (!TextUtils.isEmpty(listItem.getItemLabel()))
                holder.tvLabel.setText(listItem.getItemLabel());
            else
                holder.tvLabel.setText("");

            if (!TextUtils.isEmpty(listItem.getItemValue()))
                holder.tvLabelValue.setText(listItem.getItemValue());
            else
                holder.tvLabelValue.setText("");

            return convertView;
        }

        class ViewHolder {
            TextView tvLabel;
            TextView tvLabelValue;

        }
    }

}
