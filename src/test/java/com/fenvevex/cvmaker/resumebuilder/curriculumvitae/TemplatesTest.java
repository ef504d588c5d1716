/*
 * Covers the template chooser and the CV it opens. A shared helper checks that a grid activity
 * lists all 32 templates by name. It then polls until Picasso has delivered the on-screen
 * thumbnails and checks that each visible cell shows its resource and has hidden its progress
 * spinner. Other tests open a template over saved preferences to see where each field lands, and
 * open every template to check that each has a distinct background colour.
 */
package com.fenvevex.cvmaker.resumebuilder.curriculumvitae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.Start;

@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {
    @Before
    public void prepareHost() throws Exception {
        Start.prepareHost();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every cell names its template, and the cells on screen show their thumbnails. */
    static GridView assertShowsTheTemplates(Activity activity, String[] names, Integer[] thumbnails)
            throws InterruptedException {
        GridView grid = activity.findViewById(R.id.grid_view);
        // 32 is the template count that both grid activities must have; names and thumbnails are
        // indexed by cell position.
        assertEquals(32, grid.getAdapter().getCount());
        for (int i = 0; i < 32; i++) {
            // Calling getView with no recycled view builds each cell fresh, so the names of
            // off-screen cells are checked too.
            assertEquals(names[i], ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.names)).getText());
        }
        // Picasso decodes on its own threads and hands results over after a delay of 200 ms.
        int waits = 0;
        // Each round advances the looper clock by 250 ms, past the 200 ms hand-over delay, then
        // sleeps 50 ms of real time so Picasso's threads can decode. 40 rounds cap the sleeping at
        // about 2 s.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        } while (++waits < 40 && grid.getChildAt(0).findViewById(R.id.progress).getVisibility() == View.VISIBLE);
        // getChildCount counts only the laid-out cells, so thumbnails[i] matches child i only
        // while the first visible position is 0.
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView image = grid.getChildAt(i).findViewById(R.id.image);
            String thumbnail = activity.getResources().getResourceName(thumbnails[i]);
            String bitmap = shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getDescription();
            // Robolectric describes a resource-decoded bitmap with its resource name; the trailing
            // space stops one name from matching a longer one that starts with it.
            assertTrue(bitmap, bitmap.contains("resource:" + thumbnail + " "));
            assertEquals(View.INVISIBLE, grid.getChildAt(i).findViewById(R.id.progress).getVisibility());
        }
        return grid;
    }

    @Test
    public void tappedTemplateShowsTheSavedCv() throws Exception {
        Activity editor = Robolectric.buildActivity(NoteEdit.class).setup().get();
        // Saved through the editor's "PinValue" file, which the CV built later reads. Company keys
        // ending in matirc, Inter and Bach fill experience rows 1, 2 and 3, and the Pro keys fill
        // project 1.
        editor.getSharedPreferences("PinValue", 0).edit()
                .putString("Name", "Ada").putString("Email", "ada@example.com").putString("Objectives", "Build things")
                .putString("CompanyInstitutematirc", "Acme").putString("CompanyDegreeNamematirc", "Engineer")
                .putString("CompanySDatematirc", "2019").putString("CompanyEDatematirc", "2021")
                .putString("CompanyInstituteInter", "Globex").putString("CompanyMarkInter", "Lead")
                .putString("CompanySDateInter", "2021").putString("CompanyEDateInter", "2023")
                .putString("CompanyInstituteBach", "Initech").putString("CompanyMarkBach", "Head")
                .putString("CompanySDateBach", "2023").putString("CompanyEDateBach", "now")
                .putString("ProInstitutematirc", "Robot").putString("ProSDatematirc", "2020").putString("ProEDatematirc", "2022")
                .commit();
        GridViewActivity gridActivity = Robolectric.buildActivity(GridViewActivity.class).setup().get();
        GridView grid = assertShowsTheTemplates(gridActivity, GridViewActivity.names, GridViewActivity.thumbnails);

        // The sixth laid-out child is clicked at position 5. The grid must pass that position both
        // in the intent extra and in the static ValueChoser.
        grid.performItemClick(grid.getChildAt(5), 5, 5);
        Intent opened = shadowOf(gridActivity).getNextStartedActivity();
        assertEquals(Multiple_Layouts_Generation.class.getName(), opened.getComponent().getClassName());
        assertEquals(5, opened.getIntExtra("position", -1));
        assertEquals(5, GridViewActivity.ValueChoser);

        Multiple_Layouts_Generation cv = Robolectric.buildActivity(Multiple_Layouts_Generation.class, opened).setup().get();
        assertEquals("Ada", text(cv, R.id.NameHere));
        assertEquals("Email: ada@example.com", text(cv, R.id.email));
        assertEquals("Build things", text(cv, R.id.objectives));
        assertEquals("Robot", text(cv, R.id.projectName1));
        assertEquals("2020 - 2022", text(cv, R.id.PStartEndDate1));
        assertEquals("Acme", text(cv, R.id.company1));
        assertEquals("Engineer", text(cv, R.id.Designation1));
        assertEquals("2019 - 2021", text(cv, R.id.companystartend1));
        assertEquals("Globex", text(cv, R.id.company2));
        assertEquals("Lead", text(cv, R.id.Designation2));
        assertEquals("2021 - 2023", text(cv, R.id.companystartend2));
        assertEquals("Initech", text(cv, R.id.company3));
        assertEquals("Head", text(cv, R.id.Designation3));
        assertEquals("2023 - now", text(cv, R.id.companystartend3));
    }

    @Test
    public void eachOfThe32TemplatesOpensInItsOwnColour() {
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < 32; i++) {
            GridViewActivity.ValueChoser = i;
            Multiple_Layouts_Generation cv = Robolectric.buildActivity(Multiple_Layouts_Generation.class).setup().get();
            // Preferences start empty in each test, so with no dates the row shows only the
            // joining separator.
            assertEquals(" - ", text(cv, R.id.companystartend3));
            // The first child of the content frame is the template's root view, whose plain colour
            // background tells the templates apart.
            View template = ((ViewGroup) cv.findViewById(android.R.id.content)).getChildAt(0);
            colours.add(((ColorDrawable) template.getBackground()).getColor());
        }
        assertEquals(32, colours.size());
    }

    @Test
    public void justTemplatesShowsEveryTemplate() throws Exception {
        JustTemplates templates = Robolectric.buildActivity(JustTemplates.class).setup().get();
        assertShowsTheTemplates(templates, JustTemplates.names, JustTemplates.thumbnails);
    }
}
