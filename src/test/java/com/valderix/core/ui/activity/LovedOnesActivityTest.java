package com.valderix.core.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.valderix.AppRun;
import com.valderix.core.ui.dialog.AddSubAccountsDialog;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class LovedOnesActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    @Test
    public void addsALovedOneWhoStaysInTheList() {
        AppRun run = new AppRun();
        run.signIn("9811100047");
        LovedOnesActivity lovedOnes = run.launch(LovedOnesActivity.class, new Intent());
        run.settle(2000);
        lovedOnes.findViewById(R.id.btn_one).performClick();

        Dialog add = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AddSubAccountsDialog) add = shown;
        }
        ((EditText) add.findViewById(R.id.editText_name)).setText("Meera Rao");
        ((Spinner) add.findViewById(R.id.spinner_relationShip)).setSelection(1);
        run.settle(500);
        add.findViewById(R.id.btn_OK).performClick();
        run.settle(2000);

        assertTrue(ApiStandIn.requestedPaths().contains("patient/profile/relative/add"));
        LovedOnesActivity again = run.launch(LovedOnesActivity.class, new Intent());
        run.settle(2000);
        List<String> texts = AppRun.visibleTexts(again);
        assertTrue(texts.toString(), texts.contains("Meera Rao"));
    }
}
