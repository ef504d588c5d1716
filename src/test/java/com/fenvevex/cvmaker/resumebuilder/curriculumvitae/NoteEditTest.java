/*
 * Drives the resume editor activity under Robolectric as a user would, by typing into fields and
 * tapping tabs and buttons. It then reads the shared "PinValue" preferences, toasts and dialogs to
 * check the result. Each test gets a fresh activity from the field initialiser. The helpers find
 * views by id, walk a section's view tree for its text fields, and read a view's plain background
 * colour. The parallel TABS and FRAGMENTS arrays tie each tab button to the section fragment it
 * must put in fragment_place.
 */
package com.fenvevex.cvmaker.resumebuilder.curriculumvitae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoteEditTest {
    /**
     * Index-aligned with FRAGMENTS: tapping TABS[i] must show FRAGMENTS[i], so the two arrays must
     * change together. Index 0 is the personal section, which the section save loops skip.
     */
    static final int[] TABS = {R.id.Personal_Info, R.id.Ojectives, R.id.Qualification, R.id.Skills,
            R.id.Experience1, R.id.interests, R.id.Languages, R.id.Projects, R.id.achivement};
    static final Class<?>[] FRAGMENTS = {Personal_Information.class, Objectives.class, Qualification.class,
            Skills.class, Experience.class, Interests.class, Languages.class, Projects.class, Achivements.class};

    /**
     * JUnit builds a new test instance for each test method, so every test starts from its own
     * fully set-up activity.
     */
    final NoteEdit editor = Robolectric.buildActivity(NoteEdit.class).setup().get();
    final SharedPreferences pinValue = editor.getSharedPreferences("PinValue", 0);

    /** Fills the personal form as a user would and taps Save. */
    static void savePersonalForm(NoteEdit editor, String name, String email) {
        type(editor, R.id.Name, name);
        type(editor, R.id.FName, "Carl");
        type(editor, R.id.DOB, "1990-01-01");
        type(editor, R.id.Adress, "1 Main St");
        type(editor, R.id.Nationality, "Pakistani");
        type(editor, R.id.NIC, "12345");
        type(editor, R.id.Martial, "Single");
        type(editor, R.id.REligion, "None");
        type(editor, R.id.Phone, "0300");
        type(editor, R.id.WebSite, "ada.dev");
        type(editor, R.id.Email, email);
        editor.findViewById(R.id.btn_signup).performClick();
    }

    static void type(NoteEdit editor, int id, String text) {
        ((EditText) editor.findViewById(id)).setText(text);
    }

    /**
     * Idling the main looper runs the work the click posted, such as the fragment transaction,
     * before the test reads the result.
     */
    void tap(int id) {
        editor.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int colour(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Depth-first in child order, so found lists the EditTexts in layout order. The same list is
     * filled and returned, so callers can pass a new one inline.
     */
    static List<EditText> fields(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fields(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Returns the view of whichever fragment fills fragment_place now, so it must be called again
     * after each tab tap.
     */
    View section() {
        return editor.getFragmentManager().findFragmentById(R.id.fragment_place).getView();
    }

    @Test
    public void opensWithSavedPersonalInfoAndThePersonalTab() {
        // Written before the second activity is built, so that activity's onCreate reads them; the
        // test field's activity was built earlier and is not used here.
        pinValue.edit().putString("Name", "Ada").putString("Email", "ada@example.com").commit();
        NoteEdit reopened = Robolectric.buildActivity(NoteEdit.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Ada", ((TextView) reopened.findViewById(R.id.Name)).getText().toString());
        assertEquals("ada@example.com", ((TextView) reopened.findViewById(R.id.Email)).getText().toString());
        // #17ff00 marks the selected tab and #efefef the others, as the tab test below checks for
        // every tab.
        assertEquals(Color.parseColor("#17ff00"), colour(reopened.findViewById(R.id.Personal_Info)));
        assertTrue(reopened.getFragmentManager().findFragmentById(R.id.fragment_place) instanceof Personal_Information);
    }

    @Test
    public void saveWritesThePersonalKeys() {
        savePersonalForm(editor, "Ada", "ada@example.com");

        assertEquals("Information Saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Ada", pinValue.getString("Name", null));
        assertEquals("Carl", pinValue.getString("FatherName", null));
        assertEquals("1990-01-01", pinValue.getString("DateofBirth", null));
        assertEquals("1 Main St", pinValue.getString("Address", null));
        assertEquals("Pakistani", pinValue.getString("Nationality", null));
        assertEquals("12345", pinValue.getString("NIC", null));
        assertEquals("Single", pinValue.getString("Martial", null));
        assertEquals("None", pinValue.getString("REligion", null));
        assertEquals("0300", pinValue.getString("Phone", null));
        assertEquals("ada.dev", pinValue.getString("WebSite", null));
        assertEquals("ada@example.com", pinValue.getString("Email", null));
        assertEquals(NoteEdit.mFileTemp.getPath(), pinValue.getString("ProfilePicture", null));
    }

    @Test
    public void invalidEmailOrAnEmptyFieldStopsTheSave() {
        TextInputLayout emailText = editor.findViewById(R.id.EmailText);
        TextInputLayout nameText = editor.findViewById(R.id.NameText);

        // The email rule rejects this, so nothing is written and Name stays absent; no toast has
        // been shown at any point in this test.
        savePersonalForm(editor, "Ada", "not-an-email");
        assertEquals("Enter a Vaid Email Address", emailText.getError().toString());
        assertFalse(pinValue.contains("Name"));
        assertNull(ShadowToast.getTextOfLatestToast());

        // A name of a single space counts as empty, so the name check must trim.
        savePersonalForm(editor, " ", "ada@example.com");
        assertEquals("Enter Your Name", nameText.getError().toString());
        assertFalse(pinValue.contains("Name"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachTabShowsItsSectionAndIsTheOnlyGreenOne() {
        // Walking the tabs from last to first means the first tap is never on the personal tab,
        // which is already selected at open.
        for (int t = TABS.length - 1; t >= 0; t--) {
            tap(TABS[t]);
            assertEquals(FRAGMENTS[t], editor.getFragmentManager().findFragmentById(R.id.fragment_place).getClass());
            for (int other = 0; other < TABS.length; other++) {
                assertEquals(Color.parseColor(other == t ? "#17ff00" : "#efefef"), colour(editor.findViewById(TABS[other])));
            }
        }
    }

    @Test
    public void eachSectionSavesItsFieldsAndShowsThemAgain() {
        // Starts at 1 because the personal form is tested above. Each field gets "typed " plus its
        // resource entry name, and the section must store that text under a key equal to the same
        // entry name.
        for (int t = 1; t < TABS.length; t++) {
            tap(TABS[t]);
            List<EditText> fields = fields(section(), new ArrayList<>());
            for (EditText field : fields) {
                field.setText("typed " + editor.getResources().getResourceEntryName(field.getId()));
            }
            section().findViewById(R.id.btn_signup).performClick();
            for (EditText field : fields) {
                String key = editor.getResources().getResourceEntryName(field.getId());
                assertEquals(key, "typed " + key, pinValue.getString(key, null));
            }
        }
        // A second pass after all saves: each tap rebuilds a section, which must show the saved
        // values again from preferences.
        for (int t = 1; t < TABS.length; t++) {
            tap(TABS[t]);
            for (EditText field : fields(section(), new ArrayList<>())) {
                assertEquals("typed " + editor.getResources().getResourceEntryName(field.getId()), field.getText().toString());
            }
        }
    }

    @Test
    public void emptyObjectivesInterestsAndLanguagesAreFlaggedAndNotSaved() {
        // Each row pairs a tab with the TextInputLayout id inside that section; errors and keys
        // follow the same index.
        int[][] sections = {{R.id.Ojectives, R.id.ObjectivesText}, {R.id.interests, R.id.intBjectvesText},
                {R.id.Languages, R.id.lanBjectvesText}};
        String[] errors = {"Your Objectives", "Your Interests", "List Down Languages"};
        String[] keys = {"Objectives", "intObjectives", "lanObjectives"};
        for (int s = 0; s < sections.length; s++) {
            // Seeding "kept" shows that a blank save leaves the earlier value in place rather than
            // clearing it.
            pinValue.edit().putString(keys[s], "kept").commit();
            tap(sections[s][0]);
            // The first EditText found in layout order is set to one space, which must count as
            // empty.
            fields(section(), new ArrayList<>()).get(0).setText(" ");
            section().findViewById(R.id.btn_signup).performClick();
            assertEquals(errors[s], ((TextInputLayout) section().findViewById(sections[s][1])).getError().toString());
            assertEquals("kept", pinValue.getString(keys[s], null));
        }
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyAsksFirstThenCancelStaysAndExitLeaves() {
        editor.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.Cancle).performClick();
        // Cancel must dismiss the dialog and leave the activity running; a second back press must
        // then show the dialog again.
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Exit).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void previewOpensTheTemplateGrid() {
        tap(R.id.Preview);
        // In the preview dialog the confirming button also has the btn_Exit id, and here it starts
        // the template grid instead of finishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Exit).performClick();
        assertEquals(GridViewActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
