package com.valderix.core.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valderix.AppRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityPathLabsTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void listsThePathLabsOfTheChosenCity() {
        AppRun run = new AppRun();
        Intent intent = new Intent().putExtra("cityId", "1").putExtra("cityName", "Delhi");
        ActivityPathLabs labs = run.launch(ActivityPathLabs.class, intent);
        run.settle(3000);

        List<String> texts = AppRun.visibleTexts(labs);
        assertTrue(texts.toString(), texts.contains("Saket Diagnostics") && texts.contains("0.8 km"));
        assertTrue(texts.toString(), texts.contains("Dwarka Path Lab"));
        assertFalse(texts.toString(), texts.contains("Bandra Labs"));
    }
}
