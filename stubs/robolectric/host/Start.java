// The start: opens the app in Robolectric, its host, from a launcher entry (NoteEdit unless
// -Dactivity=JustTemplates), prints the texts its views show and exits. Run it as the README says.
// prepareHost() stands in for the parts of the device and of its start that Robolectric leaves out.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Start {
    public static final String PACKAGE = "com.fenvevex.cvmaker.resumebuilder.curriculumvitae";

    /**
     * The device's storage, where the app writes /sdcard/... and checks /mnt/sdcard/..., and
     * Picasso's provider, which a device creates when the app starts and Robolectric only on the
     * first look-up of its authority.
     */
    public static void prepareHost() throws IOException {
        Path sdcard = Files.createDirectories(Paths.get("/sdcard"));
        Path mnt = Paths.get("/mnt/sdcard");
        if (!Files.exists(mnt, LinkOption.NOFOLLOW_LINKS)) {
            Files.createDirectories(mnt.getParent());
            Files.createSymbolicLink(mnt, sdcard);
        }
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient(PACKAGE + ".com.squareup.picasso").close();
    }

    @Test
    public void start() throws Exception {
        prepareHost();
        Class<? extends Activity> launcher = Class.forName(PACKAGE + "." + System.getProperty("activity", "NoteEdit"))
                .asSubclass(Activity.class);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView());
    }

    /** Texts of the shown views, in order; an empty field shows its hint, a grid all its cells. */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(view.getClass().getSimpleName() + ": " + shown);
            }
        } else if (view instanceof AdapterView) {
            AdapterView<?> grid = (AdapterView<?>) view;
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                print(grid.getAdapter().getView(i, null, grid));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
