package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valderix.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodkartSearchActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void searchingAWordListsTheProductsAndOffersFilters() {
        AppRun run = new AppRun();
        GoodkartSearchActivity search = run.launch(GoodkartSearchActivity.class, new Intent());
        EditText box = search.binding.editTextSearch;
        box.setText("vitamin");
        run.settle(3000);
        assertTrue(AppRun.visibleTexts(search).contains("Vitamin D3 60K, 4 capsules"));

        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = run.settle(5000);
        assertEquals(GoodkartSearchResultActivity.class, results.getClass());
        List<String> texts = AppRun.visibleTexts(results);
        assertTrue(texts.toString(), texts.contains("Vitamin D3 60K, 4 capsules"));
        assertTrue(!texts.contains("Paracetamol 500 mg, 15 tablets"));

        ((GoodkartSearchResultActivity) results).binding.layoutFilter.performClick();
        Activity filters = run.settle(4000);
        assertEquals(GoodkartFilterResultActivity.class, filters.getClass());
        assertTrue(AppRun.visibleTexts(filters).contains("Price"));
    }
}
