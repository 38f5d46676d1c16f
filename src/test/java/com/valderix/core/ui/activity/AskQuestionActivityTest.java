/*
 * Exercises the question form AskQuestionActivity and the screens before and after it. Tests
 * launch the form with the intent built by freeQuestion, fill the question and basic-info fields,
 * submit, and follow whatever the app opens. openLink polls for the next started activity,
 * resolves it against the manifest and launches it, so links land on the same screens as on a
 * phone. addAllergy walks the allergy picker by hand: it launches SearchEntityActivity itself and
 * hands that screen's result back to the form. Posting is checked by counting ask/question in
 * ApiStandIn's recorded paths.
 */
package com.valderix.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.valderix.AppRun;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.ui.dialog.AddSubAccountsDialog;
import com.valderix.core.ui.qna.SearchEntityActivity;
import com.valderix.im4a.View.MessageActivity;
import com.valderix.phoenix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class AskQuestionActivityTest {

    @BeforeClass
    public static void server() {
        AppRun.startServer();
    }

    /** A free public question is posted; the "question posted" screen offers the doctor of a story about it. */
    @Test
    public void freePublicQuestionIsPostedAndTheSuccessScreenFollows() {
        AppRun run = new AppRun();
        run.signIn("9876500022");
        Activity screen = run.launch(AskQuestionActivity.class, freeQuestion());
        run.settle(3000);
        String question = "I have had a dry cough for two weeks and it gets worse at night. What should I do?";
        ((TextView) screen.findViewById(R.id.edtTxt_question)).setText(question);
        View basicInfo = screen.findViewById(R.id.lnrLyt_basicInfo);
        ((RadioButton) basicInfo.findViewById(R.id.rdBtn_female)).setChecked(true);
        ((TextView) basicInfo.findViewById(R.id.edtTxt_city)).setText("Pune");
        ((TextView) basicInfo.findViewById(R.id.edtTxt_locality)).setText("Kothrud");
        ((TextView) basicInfo.findViewById(R.id.editText_dateOfBirth)).setText("Mar 14, 1990");
        screen.findViewById(R.id.btn_question).performClick();
        // The app answers the post by opening a link rather than a named screen, so openLink is
        // used to reach the success screen.
        Activity next = openLink(run, 5000);

        assertTrue(ApiStandIn.requestedPaths().contains("ask/question"));
        assertEquals(PublicQnASuccessActivity.class, next.getClass());
        // Besides the post itself, reaching the success screen must have made the process/pbf
        // request.
        assertTrue(ApiStandIn.requestedPaths().contains("process/pbf"));

        // the story shown while doctors answer offers its doctor, who is asked the question privately
        int asked = Collections.frequency(ApiStandIn.requestedPaths(), "ask/question");
        AppRun.tap(next, "Consult Dr. Meera Iyer");
        Activity chat = openLink(run, 5000);
        // Exactly one more ask/question request shows that the consult tap posted the question
        // again before the chat opened.
        assertEquals(asked + 1, Collections.frequency(ApiStandIn.requestedPaths(), "ask/question"));
        assertEquals(MessageActivity.class, chat.getClass());
    }

    /** Where the app's config hides the city field, the question is still posted. */
    @Test
    public void freeQuestionIsPostedWhereTheCityFieldIsHidden() {
        AppRun run = new AppRun();
        run.signIn("9876500022");
        // Sets the config value that this test's description ties to a hidden city field; for that
        // reason the city box is not filled below.
        AppPreferences.setCitySelectionType(RuntimeEnvironment.getApplication(), 0);
        Activity screen = run.launch(AskQuestionActivity.class, freeQuestion());
        run.settle(3000);
        ((TextView) screen.findViewById(R.id.edtTxt_question)).setText("I have had a dry cough for two weeks and it gets worse at night. What should I do?");
        View basicInfo = screen.findViewById(R.id.lnrLyt_basicInfo);
        ((RadioButton) basicInfo.findViewById(R.id.rdBtn_female)).setChecked(true);
        ((TextView) basicInfo.findViewById(R.id.edtTxt_locality)).setText("Kothrud");
        ((TextView) basicInfo.findViewById(R.id.editText_dateOfBirth)).setText("Mar 14, 1990");
        int asked = Collections.frequency(ApiStandIn.requestedPaths(), "ask/question");
        screen.findViewById(R.id.btn_question).performClick();
        run.settle(3000);
        // Only the request count is checked here; the screen reached afterwards is not.
        assertEquals(asked + 1, Collections.frequency(ApiStandIn.requestedPaths(), "ask/question"));
    }

    @Test
    public void freeQuestionCanBeAskedFromSixtyCharactersOn() {
        AppRun run = new AppRun();
        // No sign-in is done in this test, so the button state depends on the form and the typed
        // text alone.
        Activity screen = run.launch(AskQuestionActivity.class, freeQuestion());
        run.settle(2000);
        TextView question = screen.findViewById(R.id.edtTxt_question);
        // These texts differ only by the trailing question mark: this one has 59 characters and
        // must leave the button disabled, while the next has 60 and must enable it, which fixes
        // the threshold at 60.
        question.setText("Why do I cough more at night than during the day, dr. Mehta");
        assertFalse(screen.findViewById(R.id.btn_question).isEnabled());
        question.setText("Why do I cough more at night than during the day, dr. Mehta?");
        assertTrue(screen.findViewById(R.id.btn_question).isEnabled());
    }

    /** Medical details on the question form: the user and a family member added there both have a dust allergy; the user keeps it. */
    @Test
    public void allergyOfAFamilyMemberLeavesTheUsersOwn() {
        AppRun run = new AppRun();
        run.signIn("9876500122");
        Activity screen = run.launch(AskQuestionActivity.class, freeQuestion());
        run.settle(3000);
        addAllergy(run, screen, "Dust");
        // The picker's first child holds one view per person. The last view is the add-person
        // entry, and child 0 is the person the final check switches back to.
        ViewGroup people = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.lstVW_personPicker)).getChildAt(0);
        people.getChildAt(people.getChildCount() - 1).performClick();
        AddSubAccountsDialog add = (AddSubAccountsDialog) ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.editText_name)).setText("Meera Rao");
        ((Spinner) add.findViewById(R.id.spinner_relationShip)).setSelection(1);
        add.findViewById(R.id.btn_OK).performClick();
        run.settle(2000);
        // The second Dust is added after the new family member, so the final check shows that the
        // user's own entry survived it.
        addAllergy(run, screen, "Dust");

        // Switches back to the user and lets the screen redraw before its texts are read.
        people.getChildAt(0).performClick();
        run.settle(1000);
        assertTrue(AppRun.visibleTexts(screen).toString(), AppRun.visibleTexts(screen).contains("Dust"));
    }

    /** "Ask a new question" under a question's reply opens the help screen with no source; Continue opens the form with the free question's own source. */
    @Test
    public void helpScreenOpensTheFormWithTheFreeQuestionsSource() {
        AppRun run = new AppRun();
        Intent newQuestion = new Intent(RuntimeEnvironment.getApplication(), ConsultationHelpActivity.class);
        newQuestion.putExtra("extra_source_for_localytics", "QDP");
        newQuestion.putExtra("extra_consultation_type", "BSC");
        newQuestion.putExtra("extra_question_type", "Basic");
        // None of the extras set above is qSource, so the MA-AQP on the form must come from the
        // help screen's Continue.
        run.launch(ConsultationHelpActivity.class, newQuestion).findViewById(R.id.txtVw_continue).performClick();
        Activity form = run.settle(3000);
        assertEquals(AskQuestionActivity.class, form.getClass());
        assertEquals("MA-AQP", form.getIntent().getStringExtra("qSource"));
    }

    /** "Yes" to allergies on the form, the allergy added on the search screen, and back. */
    private static void addAllergy(AppRun run, Activity screen, String name) {
        // Tapping Yes starts the search screen for a result. Robolectric only records that start,
        // so the test takes the intent and launches the screen itself.
        screen.findViewById(R.id.imgVw_allergy_yes).performClick();
        ShadowActivity.IntentForResult search = shadowOf(screen).getNextStartedActivityForResult();
        Activity entity = run.launch(SearchEntityActivity.class, search.intent);
        ((EditText) entity.findViewById(R.id.edtTxt_search)).setText(name);
        entity.findViewById(R.id.btn_add).performClick();
        run.settle(2000);
        // Passes SearchEntityActivity's result code and intent back to the form, as
        // onActivityResult would receive them, then lets the form redraw.
        shadowOf(screen).receiveResult(search.intent, shadowOf(entity).getResultCode(), shadowOf(entity).getResultIntent());
        run.settle(1000);
    }

    /**
     * Builds the launch intent for a free public question: isPrivate false, question type Basic
     * and qSource MA-AQP, the same source the help-screen test expects.
     */
    private static Intent freeQuestion() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskQuestionActivity.class);
        intent.putExtra("extra_source_for_localytics", "Home");
        intent.putExtra("qSource", "MA-AQP");
        intent.putExtra("extra_question_type", "Basic");
        intent.putExtra("isPrivate", false);
        return intent;
    }

    /** Waits for the link the app opens and opens the screen the manifest gives it, as the phone would. */
    static Activity openLink(AppRun run, long millis) {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = null;
        // Idles the main looper in 200 ms steps until a started activity shows up or millis of
        // wall-clock time pass, whichever comes first.
        for (long end = System.currentTimeMillis() + millis; link == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            link = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("no screen was opened", link);
        // resolveActivity matches the link against the manifest's intent filters. A null means no
        // screen takes it, and the assertion message then shows the link's data.
        ComponentName screen = link.resolveActivity(app.getPackageManager());
        assertNotNull(link.getDataString(), screen);
        try {
            // Setting the resolved component makes the launch explicit, so the screen the phone
            // would pick receives the link with its data.
            run.launch(Class.forName(screen.getClassName()).asSubclass(Activity.class), link.setComponent(screen));
        } catch (ClassNotFoundException e) {
            // A resolved class name that matches no class becomes a test failure.
            throw new AssertionError(e);
        }
        return run.settle(3000);
    }

    /** The "question posted" link carries the question URL-encoded; the doctor it offers is asked the question as the user wrote it. */
    @Test
    public void questionPostedLinkAsksTheDoctorTheQuestionAsWritten() {
        AppRun run = new AppRun();
        run.signIn("9876500222");
        String question = "I have had a dry cough for two weeks and it gets worse at night. What should I do?";
        // Uri.encode turns the spaces and the question mark into percent escapes, so the contains
        // check on the chat passes only if the message is decoded back to the typed text.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.valderix.com/question/posted?message=" + Uri.encode(question)));
        Activity posted = run.launch(PublicQnASuccessActivity.class, link);
        run.settle(3000);
        AppRun.tap(posted, "Consult Dr. Meera Iyer");
        Activity chat = openLink(run, 5000);
        assertEquals(MessageActivity.class, chat.getClass());
        assertTrue(AppRun.visibleTexts(chat).toString(), AppRun.visibleTexts(chat).contains(question));
    }
}
