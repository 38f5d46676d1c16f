/*
 * Drives the shop tab's product search from start to finish under Robolectric, against the server
 * started once for the class. It types a word, submits it from the keyboard, then works the result
 * list's filter screen and its grid view. Each step acts on a widget, then calls settle with a
 * wait in milliseconds and takes the activity it returns as the next screen, so the steps must run
 * in this order. The filter screen's result code and intent reach the result list only through
 * shadowOf(results).receiveResult, which the test calls by hand after each apply.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.AppRun;
import com.valderix.core.ui.fragment.GoodKartFragment;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Product search from the shop tab's search card, its results and their filter screen. */
@RunWith(RobolectricTestRunner.class)
public class GoodkartSearchActivityTest {

    /**
     * Runs once before any test in the class, so every test here talks to the same running server.
     */
    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void searchingAWordListsTheProductsAndOffersFilters() {
        AppRun run = new AppRun();
        // Signs in with this number and opens the shop tab, returning the home screen that hosts
        // the shop fragment whose search card is clicked next.
        HomeScreenActivity home = OrderSuccessActivityTest.shopTab(run, "9811100033");
        ProductDetailActivityTest.fragment(home.getSupportFragmentManager(), GoodKartFragment.class).binding.constrainlyAppbar.cardVwSearch.performClick();
        GoodkartSearchActivity search = (GoodkartSearchActivity) run.settle(3000);
        EditText box = search.binding.editTextSearch;
        // Typing alone, before any search action, lists matches; after a 3000 ms settle the
        // vitamin D3 title must already be among the visible texts.
        box.setText("vitamin");
        run.settle(3000);
        assertTrue(AppRun.visibleTexts(search).contains("Vitamin D3 60K, 4 capsules"));

        // The keyboard's search action, not a button, submits the word and opens the result list.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = run.settle(5000);
        assertEquals(GoodkartSearchResultActivity.class, results.getClass());
        List<String> texts = AppRun.visibleTexts(results);
        assertTrue(texts.toString(), texts.contains("Vitamin D3 60K, 4 capsules"));
        assertFalse(texts.contains("Paracetamol 500 mg, 15 tablets"));
        // The count is digits followed by " bought", for example "12 bought"; the whole text must
        // match, so "bought" alone or a text with other words fails.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("\\d+ bought"))); // beside the rating

        ((GoodkartSearchResultActivity) results).binding.layoutFilter.performClick();
        Activity filters = run.settle(4000);
        assertEquals(GoodkartFilterResultActivity.class, filters.getClass());
        assertTrue(AppRun.visibleTexts(filters).contains("Price"));
        // readable on the red bar
        assertEquals(Color.WHITE, ((TextView) filters.findViewById(R.id.txtVw_clear_filter)).getCurrentTextColor());

        // a price that only the sold-out Multivitamin has, then the filter cleared: the rows are bound again
        AppRun.find(filters.getWindow().getDecorView(), "INR 200 to 499").setPressed(true); // held as a finger does
        AppRun.tap(filters, "INR 200 to 499");
        filters.findViewById(R.id.txt_apply).performClick();
        // Hands the filter screen's result code and result intent back to the result list, as
        // onActivityResult delivery would, so the list applies the chosen price.
        shadowOf(results).receiveResult(filters.getIntent(), shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        run.settle(4000);
        texts = AppRun.visibleTexts(results);
        // With only that price band chosen, the sold-out product must appear and the vitamin D3
        // row must be gone.
        assertTrue(texts.toString(), texts.contains("Sold Out") && !texts.contains("Vitamin D3 60K, 4 capsules"));
        ((GoodkartSearchResultActivity) results).binding.layoutFilter.performClick();
        filters = run.settle(4000);
        // Clearing and applying again restores the full list. Exactly one "Sold Out" must remain,
        // and it must come after the Multivitamin title in visible order, so the label sits on
        // that row rather than on another.
        filters.findViewById(R.id.txtVw_clear_filter).performClick();
        filters.findViewById(R.id.txt_apply).performClick();
        shadowOf(results).receiveResult(filters.getIntent(), shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        run.settle(4000);
        texts = AppRun.visibleTexts(results);
        assertEquals(texts.toString(), 1, texts.stream().filter("Sold Out"::equals).count());
        assertTrue(texts.indexOf("Sold Out") > texts.indexOf("Multivitamin, 30 tablets"));

        // the grid view: only the sold-out Multivitamin's cell reads "Sold Out"; each product shows its own rating, on its page too
        ((GoodkartSearchResultActivity) results).binding.layoutGridView.performClick();
        run.settle(3000);
        texts = AppRun.visibleTexts(results);
        assertEquals(texts.toString(), 1, texts.stream().filter("Sold Out"::equals).count());
        // Both 4.5 and 4.1 must be visible at once, so each grid cell shows its own product's
        // rating rather than one shared value.
        assertTrue(texts.toString(), texts.indexOf("Sold Out") > texts.indexOf("Multivitamin, 30 tablets") && texts.containsAll(List.of("4.5", "4.1")));
        AppRun.tap(results, "Vitamin D3 60K, 4 capsules");
        Activity page = run.settle(4000);
        // The product page opened from the grid must show the same 4.5 rating as its cell.
        assertTrue(AppRun.visibleTexts(page).toString(), AppRun.visibleTexts(page).contains("4.5"));
    }
}
