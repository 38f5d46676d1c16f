/*
 * Shows the result screen after an order. An injected presenter is started with the launching
 * intent and drives the screen through the view contract: it toggles a progress bar, feeds status
 * rows into a RecyclerView adapter, records whether the order succeeded and asks for the rating
 * check. Taps on rows and call-to-action buttons go back to the presenter. The stored success flag
 * decides the result code sent back when the screen closes, either by back press or after the
 * screen it launched with request code 348 returns. A rating dialog is rate-limited by a stored
 * last-shown date and a waiting-days interval that grows each time the user picks the rate option.
 */
package com.valderix.core.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderix.core.contract.OrderSuccessContract;
import com.valderix.core.data.response.orderStatus.BaseOrderStatusModel;
import com.valderix.core.presenters.OrderSuccessPresenter;
import com.valderix.core.ui.adapter.OrderSuccessAdapter;
import com.valderix.core.ui.dialog.RateValderixDialog;
import com.valderix.core.ui.viewHolders.goodkart.GoodkartItemSelectionListener;
import com.valderix.core.ui.viewHolders.orderStatus.SuccessHolder;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.phoenix.databinding.ActivityPaymentSuccessBinding;

import dagger.hilt.android.AndroidEntryPoint;
import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@AndroidEntryPoint
public class OrderSuccessActivity extends Hilt_OrderSuccessActivity<OrderSuccessPresenter> implements OrderSuccessContract.View, GoodkartItemSelectionListener, SuccessHolder.OnCtaClickListener {

    @Inject
    OrderSuccessAdapter adapter;
    public ActivityPaymentSuccessBinding binding;
    @Inject
    OrderSuccessPresenter presenter;
    /**
     * False until the presenter calls setOrderStatus, so a close before then reports 1008 rather
     * than RESULT_OK.
     */
    private boolean success;

    @Override
    protected View getMainLayout() {
        // Keeps the binding in a field because setUpUI and the progress methods reach views
        // through it, so this must run before any of them.
        binding = ActivityPaymentSuccessBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.start(getIntent());
        setUpUI();
    }

    private void setUpUI() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerVw.setLayoutManager(linearLayoutManager);
        binding.recyclerVw.setItemAnimator(new DefaultItemAnimator());
        // Both listeners are this activity, so row selections and CTA taps both end up in the
        // presenter's onGoodKartItemSelected.
        adapter.setGoodkartItemSelectionListener(this);
        adapter.setOnCtaClickListener(this);
        binding.recyclerVw.setAdapter(adapter);
    }

    @Override
    public void showProgressDialog() {
        binding.prgrsLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        binding.prgrsLoading.setVisibility(View.GONE);
    }

    @Override
    public void addItems(ArrayList<BaseOrderStatusModel> baseOrderStatusModels) {
        adapter.addItems(baseOrderStatusModels);
    }

    @Override
    public void moveToNextScreenForResult(Intent intent) {
        // 348 is the request code that onActivityResult waits for before closing this screen as
        // well.
        startActivityForResult(intent, 348);
    }

    @Override
    public void setOrderStatus(boolean success) {
        this.success = success;
    }

    @Override
    public void checkRatingPopupVisibility() {

        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // No stored date yet, so the dialog is shown at once and today's date is stored as the
        // start of the waiting period.
        if (TextUtils.isEmpty(AppPreferences.getLastPopUpShowDate(this))) {
            AppPreferences.setLastPopUpShowDate(this, dateFormat.format(new Date()));
            RateValderixDialog dialog = new RateValderixDialog(this, "We sincerely hope that you are enjoying using our App. Recommend us to others by rating us 5 stars.");
            dialog.show();
        } else {
            try {

                // The stored string parses to midnight local time of that day, so the gap is
                // measured from the start of the day the dialog was last shown.
                Date oldDate = dateFormat.parse(AppPreferences.getLastPopUpShowDate(this));
                Date currentDate = new Date();

                if (oldDate != null) {

                    int diff = difference(oldDate, currentDate);

                    // Example: with 7 waiting days and the dialog last shown six days and 23 hours
                    // ago, diff is 6 and nothing shows; an hour later diff is 7, the dialog shows
                    // and the stored date moves to today.
                    if (diff >= AppPreferences.getPopUpWaitingDays(this)) {

                        AppPreferences.setLastPopUpShowDate(this, dateFormat.format(new Date()));
                        RateValderixDialog dialog = new RateValderixDialog(this, "We sincerely hope that you are enjoying using our App. Recommend us to others by rating us 5 stars.");
                        dialog.show();


                    }
                }

            } catch (ParseException e) {
                // An unparsable stored date only logs. No dialog is shown and the date is not
                // rewritten, so every later check fails the same way unless something else changes
                // the stored value.
                e.printStackTrace();
            }
        }

    }

    /**
     * Whole days from d1 to d2, found by dividing the millisecond gap by 86,400,000 and truncating
     * toward zero. For example, 36 hours gives 1, and d2 before d1 gives zero or a negative
     * number, which stays below any positive waiting period.
     */
    public int difference(Date d1, Date d2) {
        return (int) ((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers only while started and only once; onStop undoes it, so rating events arrive
        // only between onStart and onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(RateValderixDialog.OnRateDialogOptionClick eventType) {

        // Only the rate choice lengthens the interval; any other choice keeps it as it is.
        if (eventType.isRate) {

            int currentWaitingDays = AppPreferences.getPopUpWaitingDays(this);

            // The interval steps 3, 7, 14, 21, then 1,000,000 days, which stops the dialog in
            // practice. A value outside these cases is left unchanged.
            switch (currentWaitingDays) {

                case 3:
                    AppPreferences.setPopUpWaitingDays(this, 7);
                    break;
                case 7:
                    AppPreferences.setPopUpWaitingDays(this, 14);
                    break;
                case 14:
                    AppPreferences.setPopUpWaitingDays(this, 21);
                    break;
                case 21:
                    AppPreferences.setPopUpWaitingDays(this, 1000000);
                    break;
            }
        }

    }

    @Override
    public boolean isActive() {
        // Reports the view as usable until finish() has been called or the activity is otherwise
        // finishing.
        return !isFinishing();
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter, this);
    }

    @Override
    public void onGoodkartItemSelected(String deepLinkUrl) {
        presenter.onGoodKartItemSelected(deepLinkUrl);
    }

    @Override
    public void onBackPressed() {
        // Uses the same result mapping as onActivityResult: RESULT_OK for a successful order, 1008
        // otherwise.
        if (success) {
            setResult(Activity.RESULT_OK);
        } else {
            setResult(1008);
        }

        finish();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the screen opened by moveToNextScreenForResult returns, this one closes too with
        // its own order result. The child's resultCode and data are ignored.
        if (requestCode == 348) {
            if (success) {
                setResult(Activity.RESULT_OK);
            } else {
                setResult(1008);
            }
            finish();
        }
    }

    @Override
    public void onCtaClick(String deeplink) {
        presenter.onGoodKartItemSelected(deeplink);
        // Unlike a row selection, a CTA tap also records an analytics event.
        AnalyticsManager.sendLocalyticsEvent(this, getEventData(deeplink), "Order_Status_Screen_subcta_Clicked_App");
    }

    /**
     * Builds the event attributes: the tapped deeplink, and GoldMember as "1" or "0" from stored
     * preferences.
     */
    private Map getEventData(String deeplink) {
        Map data = new HashMap();
        data.put("subcta-deeplink", deeplink);
        data.put("GoldMember", AppPreferences.isGoldMember(this) ? "1" : "0");
        return data;
    }
}
