/*
 * Shows the saved resume in one of 32 template layouts and turns it into a PDF the user can open
 * and share. onCreate picks the layout from the static GridViewActivity.ValueChoser and attaches
 * an adaptive banner ad. It then copies each stored entry from the PinValue preferences into a
 * TextView, such as the lanObjectives value saved by the Languages fragment. The save button draws
 * main_scroll into a bitmap for saveBitmap, which writes an image file and a one-page PDF, and, if
 * the checked file is found, sets photoURI and opens a viewer. The share button reads photoURI and
 * SaveFirst, so it sends a file only after such a save.
 */
package com.fenvevex.cvmaker.resumebuilder.curriculumvitae;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Multiple_Layouts_Generation extends AppCompatActivity {

    SharedPreferences sharedpreferences;
    TextView NameHere, managmentSkills, TechnicalSkills, projectName1, PStartEndDate1, projectName2, PStartEndDate2, projecturl1, projecturl2, projectName3, projecturl3, PStartEndDate3, Designation1, company1, companystartend1, Designation2, company2, companystartend2, Designation3, company3, companystartend3, Interests, Achievementtitle1, AchievementDes1, AStartEndDate1, Achievementtitle2, AchievementDes2, AStartEndDate2, Achievementtitle3, AchievementDes3, AStartEndDate3, Languages, email, website, mobilenumber, objectives, fatherName, Birthdate, address, nationality, CNIC, maritalStatus, religion;
    ImageView ic;
    Button saveResume, shareResume;
    LinearLayout main_scroll;
    /**
     * The last bitmap rendered by the save button. saveBitmap receives it as a parameter and
     * rescales into that parameter, leaving this field as rendered.
     */
    Bitmap bitmap;
    /**
     * Content URI of the PDF found by the last successful save; the share intent attaches it.
     */
    Uri photoURI;
    /**
     * Holds 1 once a save has found the PDF, 0 otherwise. It starts at 0, so sharing is refused
     * until the first save.
     */
    int SaveFirst;
    private AdView adView;

    /**
     * The size must be set before loadAd. The AdView has already been added to its container in
     * onCreate, so this call comes after that step.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }


    /**
     * Converts the screen width from pixels to density-independent units, the width the adaptive
     * banner API expects. For example, 1080 px at density 2.625 gives 411.43, which the cast cuts
     * to 411.
     */
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);


        // The returned size keeps that width and takes a height suited to the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before any layout is inflated.
        if (Build.VERSION.SDK_INT < 40)
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // GridViewActivity.ValueChoser picks the template from 0 to 31, in the same order as
        // JustTemplates.thumbnails and names. Any other value sets no layout, so every findViewById
        // below returns null.
        if (GridViewActivity.ValueChoser == 0) {
            setContentView(R.layout.professional1);
        } else if (GridViewActivity.ValueChoser == 1) {
            setContentView(R.layout.professional2);
        } else if (GridViewActivity.ValueChoser == 2) {
            setContentView(R.layout.professional3);
        } else if (GridViewActivity.ValueChoser == 3) {
            setContentView(R.layout.professional4);
        } else if (GridViewActivity.ValueChoser == 4) {
            setContentView(R.layout.professional1black);
        } else if (GridViewActivity.ValueChoser == 5) {
            setContentView(R.layout.professional2orange);
        } else if (GridViewActivity.ValueChoser == 6) {
            setContentView(R.layout.professional1blue);
        } else if (GridViewActivity.ValueChoser == 7) {
            setContentView(R.layout.professional3blue);
        } else if (GridViewActivity.ValueChoser == 8) {
            setContentView(R.layout.professional3orange);
        } else if (GridViewActivity.ValueChoser == 9) {
            setContentView(R.layout.professional4orange);
        } else if (GridViewActivity.ValueChoser == 10) {
            setContentView(R.layout.professional2black);
        } else if (GridViewActivity.ValueChoser == 11) {
            setContentView(R.layout.professional4black);
        } else if (GridViewActivity.ValueChoser == 12) {
            setContentView(R.layout.professional1green);
        } else if (GridViewActivity.ValueChoser == 13) {
            setContentView(R.layout.professional2green);
        } else if (GridViewActivity.ValueChoser == 14) {
            setContentView(R.layout.professional3green);
        } else if (GridViewActivity.ValueChoser == 15) {
            setContentView(R.layout.professional4green);
        } else if (GridViewActivity.ValueChoser == 16) {
            setContentView(R.layout.basic1);
        } else if (GridViewActivity.ValueChoser == 17) {
            setContentView(R.layout.basic2);
        } else if (GridViewActivity.ValueChoser == 18) {
            setContentView(R.layout.basic3);
        } else if (GridViewActivity.ValueChoser == 19) {
            setContentView(R.layout.basic4);
        } else if (GridViewActivity.ValueChoser == 20) {
            setContentView(R.layout.basic1black);
        } else if (GridViewActivity.ValueChoser == 21) {
            setContentView(R.layout.basic2black);
        } else if (GridViewActivity.ValueChoser == 22) {
            setContentView(R.layout.basic4black);
        } else if (GridViewActivity.ValueChoser == 23) {
            setContentView(R.layout.basic1green);
        } else if (GridViewActivity.ValueChoser == 24) {
            setContentView(R.layout.basic2green);
        } else if (GridViewActivity.ValueChoser == 25) {
            setContentView(R.layout.basic3green);
        } else if (GridViewActivity.ValueChoser == 26) {
            setContentView(R.layout.basic4green);
        } else if (GridViewActivity.ValueChoser == 27) {
            setContentView(R.layout.basic2orange);
        } else if (GridViewActivity.ValueChoser == 28) {
            setContentView(R.layout.basic3orange);
        } else if (GridViewActivity.ValueChoser == 29) {
            setContentView(R.layout.basic4orange);
        } else if (GridViewActivity.ValueChoser == 30) {
            setContentView(R.layout.basic1blue);
        } else if (GridViewActivity.ValueChoser == 31) {
            setContentView(R.layout.basic3blue);
        }
        // Every template layout must contain ad_view_container; if the lookup returns null,
        // addView throws a NullPointerException.
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        // The ad unit id comes from a string resource. The size is set later in loadBanner, before
        // the ad is requested.
        adView.setAdUnitId(getString(R.string.add_BAnner));
        adContainerView.addView(adView);
        loadBanner();

        //call all element with assign id's
        ic = (ImageView) findViewById(R.id.ic);
        // Each template layout must define all of these ids. A missing one leaves its field null,
        // and the setText calls below throw a NullPointerException.
        NameHere = (TextView) findViewById(R.id.NameHere);
        email = (TextView) findViewById(R.id.email);
        website = (TextView) findViewById(R.id.website);
        mobilenumber = (TextView) findViewById(R.id.mobilenumber);
        objectives = (TextView) findViewById(R.id.objectives);
        Designation1 = (TextView) findViewById(R.id.Designation1);
        company1 = (TextView) findViewById(R.id.company1);
        companystartend1 = (TextView) findViewById(R.id.companystartend1);
        Designation2 = (TextView) findViewById(R.id.Designation2);
        company2 = (TextView) findViewById(R.id.company2);
        companystartend2 = (TextView) findViewById(R.id.companystartend2);
        Designation3 = (TextView) findViewById(R.id.Designation3);
        company3 = (TextView) findViewById(R.id.company3);
        companystartend3 = (TextView) findViewById(R.id.companystartend3);
        managmentSkills = (TextView) findViewById(R.id.managmentSkills);
        TechnicalSkills = (TextView) findViewById(R.id.TechnicalSkills);
        projectName1 = (TextView) findViewById(R.id.projectName1);
        projecturl1 = (TextView) findViewById(R.id.projecturl1);
        PStartEndDate1 = (TextView) findViewById(R.id.PStartEndDate1);
        projectName2 = (TextView) findViewById(R.id.projectName2);
        projecturl2 = (TextView) findViewById(R.id.projecturl2);
        PStartEndDate2 = (TextView) findViewById(R.id.PStartEndDate2);
        projectName3 = (TextView) findViewById(R.id.projectName3);
        projecturl3 = (TextView) findViewById(R.id.projecturl3);
        PStartEndDate3 = (TextView) findViewById(R.id.PStartEndDate3);
        Interests = (TextView) findViewById(R.id.Interests);
        Achievementtitle1 = (TextView) findViewById(R.id.Achievementtitle1);
        AchievementDes1 = (TextView) findViewById(R.id.AchievementDes1);
        AStartEndDate1 = (TextView) findViewById(R.id.AStartEndDate1);
        Achievementtitle2 = (TextView) findViewById(R.id.Achievementtitle2);
        AchievementDes2 = (TextView) findViewById(R.id.AchievementDes2);
        AStartEndDate2 = (TextView) findViewById(R.id.AStartEndDate2);
        Achievementtitle3 = (TextView) findViewById(R.id.Achievementtitle3);
        AchievementDes3 = (TextView) findViewById(R.id.AchievementDes3);
        AStartEndDate3 = (TextView) findViewById(R.id.AStartEndDate3);
        Languages = (TextView) findViewById(R.id.Languages);
        fatherName = (TextView) findViewById(R.id.fatherName);
        Birthdate = (TextView) findViewById(R.id.Birthdate);
        CNIC = (TextView) findViewById(R.id.CNIC);
        nationality = (TextView) findViewById(R.id.nationality);
        maritalStatus = (TextView) findViewById(R.id.maritalStatus);
        religion = (TextView) findViewById(R.id.religion);
        address = (TextView) findViewById(R.id.address);

        // main_scroll is the view that is later drawn into the bitmap, so only what it contains
        // ends up in the saved PDF.
        main_scroll = findViewById(R.id.main_scroll);
        // This is the same private preferences file the input screens write; a key that was never
        // saved reads as an empty string.
        sharedpreferences = getSharedPreferences("PinValue", Context.MODE_PRIVATE);


//get all value from sharepreference
        NameHere.setText(sharedpreferences.getString("Name", ""));
        fatherName.setText(sharedpreferences.getString("FatherName", ""));
        Birthdate.setText(sharedpreferences.getString("DateofBirth", ""));
        address.setText(sharedpreferences.getString("Address", ""));
        nationality.setText(sharedpreferences.getString("Nationality", ""));
        CNIC.setText(sharedpreferences.getString("NIC", ""));
        maritalStatus.setText(sharedpreferences.getString("Martial", ""));
        religion.setText(sharedpreferences.getString("REligion", ""));
        // Contact lines carry a fixed label, so an empty Phone value still shows "Mobile: ".
        mobilenumber.setText("Mobile: " + sharedpreferences.getString("Phone", ""));
        email.setText("Email: " + sharedpreferences.getString("Email", ""));
        website.setText("Website: " + sharedpreferences.getString("WebSite", ""));

        objectives.setText(sharedpreferences.getString("Objectives", ""));

        // Slots 1, 2 and 3 of jobs, projects and achievements read keys ending in matirc, Inter
        // and Bach, in that order.
        company1.setText(sharedpreferences.getString("CompanyInstitutematirc", ""));
        Designation1.setText(sharedpreferences.getString("CompanyDegreeNamematirc", ""));
        // Date ranges join start and end with " - ": start "A" and end "B" show "A - B", and two
        // unset keys show just " - ".
        companystartend1.setText(sharedpreferences.getString("CompanySDatematirc", "") + " - " + sharedpreferences.getString("CompanyEDatematirc", ""));

        company2.setText(sharedpreferences.getString("CompanyInstituteInter", ""));
        Designation2.setText(sharedpreferences.getString("CompanyMarkInter", ""));
        companystartend2.setText(sharedpreferences.getString("CompanySDateInter", "") + " - " + sharedpreferences.getString("CompanyEDateInter", ""));

        company3.setText(sharedpreferences.getString("CompanyInstituteBach", ""));
        Designation3.setText(sharedpreferences.getString("CompanyMarkBach", ""));
        companystartend3.setText(sharedpreferences.getString("CompanySDateBach", "") + " - " + sharedpreferences.getString("CompanyEDateBach", ""));

        managmentSkills.setText(sharedpreferences.getString("Managment", ""));
        TechnicalSkills.setText(sharedpreferences.getString("Technical", ""));


        projectName1.setText(sharedpreferences.getString("ProInstitutematirc", ""));
        projecturl1.setText(sharedpreferences.getString("ProDegreeNamematirc", ""));
        PStartEndDate1.setText(sharedpreferences.getString("ProSDatematirc", "") + " - " + sharedpreferences.getString("ProEDatematirc", ""));

        projectName2.setText(sharedpreferences.getString("ProInstituteInter", ""));
        projecturl2.setText(sharedpreferences.getString("ProMarkInter", ""));
        PStartEndDate2.setText(sharedpreferences.getString("ProSDateInter", "") + " - " + sharedpreferences.getString("ProEDateInter", ""));

        projectName3.setText(sharedpreferences.getString("ProInstituteBach", ""));
        projecturl3.setText(sharedpreferences.getString("ProMarkBach", ""));
        PStartEndDate3.setText(sharedpreferences.getString("ProSDateBach", "") + " - " + sharedpreferences.getString("ProEDateBach", ""));

        Interests.setText(sharedpreferences.getString("intObjectives", ""));

        Achievementtitle1.setText(sharedpreferences.getString("achInstitutematirc", ""));
        AchievementDes1.setText(sharedpreferences.getString("achDegreeNamematirc", ""));
        AStartEndDate1.setText(sharedpreferences.getString("achSDatematirc", "") + " - " + sharedpreferences.getString("achEDatematirc", ""));

        Achievementtitle2.setText(sharedpreferences.getString("achInstituteInter", ""));
        AchievementDes2.setText(sharedpreferences.getString("achMarkInter", ""));
        AStartEndDate2.setText(sharedpreferences.getString("achSDateInter", "") + " - " + sharedpreferences.getString("achEDateInter", ""));

        Achievementtitle3.setText(sharedpreferences.getString("achInstituteBach", ""));
        AchievementDes3.setText(sharedpreferences.getString("achMarkBach", ""));
        AStartEndDate3.setText(sharedpreferences.getString("achSDateBach", "") + " - " + sharedpreferences.getString("achEDateBach", ""));

        Languages.setText(sharedpreferences.getString("lanObjectives", ""));

        // decodeFile returns null when the stored path is empty or cannot be decoded, and
        // setImageBitmap(null) leaves the picture empty.
        Bitmap bitmap = BitmapFactory.decodeFile(sharedpreferences.getString("ProfilePicture", ""));
        ic.setImageBitmap(bitmap);

        saveResume = (Button) findViewById(R.id.saveResume);
        shareResume = (Button) findViewById(R.id.shareResume);

        saveResume.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses main_scroll's size at click time, when it has been laid out; createBitmap
                // needs both sizes to be above zero.
                Multiple_Layouts_Generation.this.bitmap = loadBitmapFromView(main_scroll, main_scroll.getWidth(), main_scroll.getHeight());

                saveBitmap(Multiple_Layouts_Generation.this.bitmap);

            }
        });
        shareResume.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // SaveFirst and photoURI are set only by saveBitmap, so this branch depends on an
                // earlier save.
                if (SaveFirst == 1) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);

                    sendIntent.setType("application/pdf");
                    sendIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                    // setPackage limits the send to one app. If that app is not installed,
                    // startActivity throws ActivityNotFoundException and the toast below is shown.
                    sendIntent.setPackage("com.whatsapp");

                    try {
                        startActivity(sendIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Multiple_Layouts_Generation.this, "No Application available to share pdf", Toast.LENGTH_LONG).show();
                    }


                } else {
                    Toast.makeText(Multiple_Layouts_Generation.this, "Save Resume First", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    /**
     * Renders the view and all its children onto a new ARGB_8888 bitmap of the given size at 4
     * bytes a pixel, so a 1080 by 3000 view takes about 13 MB. Any part of the view beyond that
     * size is cut off.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return b;
    }

    /**
     * Writes the bitmap as an image file, lays it onto one PDF page, writes the PDF, then opens it
     * in a viewer if the checked file exists. The image write and the PDF write each catch their
     * own IOException, so a failed image write does not stop the PDF.
     */
    public void saveBitmap(Bitmap bitmap) {
        File imagePath = new File("/sdcard/Temporary.jpg");
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imagePath);
            // The data written is PNG, and the quality value 100 is ignored for this lossless
            // format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {

        }

        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The page is as wide as the display and as tall as the bitmap. A 1000 by 2500 bitmap on a
        // 1080 px wide display gives a 1080 by 2500 page, with the bitmap stretched across its
        // width.
        int pageWidth = displayMetrics.widthPixels;
        int pageHeight = bitmap.getHeight();

        PdfDocument document = new PdfDocument();
        // PageInfo sizes are in PostScript points of 1/72 inch, so each scaled bitmap pixel maps
        // to one point.
        PdfDocument.PageInfo pageInfo
                = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();
        // A default Paint is opaque black, so this fills the page first. The bitmap drawn next
        // covers the whole page, and only pixels the view left transparent show black.
        canvas.drawPaint(paint);

        // Scaling makes the bitmap exactly page size, so drawing it at 0,0 leaves no gaps.
        bitmap = Bitmap.createScaledBitmap(bitmap, pageWidth, pageHeight, true);

        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // The page must be finished before writeTo, which refuses a document that still has an
        // open page.
        document.finishPage(page);

        // write the document content
        String targetPdf = "/sdcard/pdffromScroll.pdf";
        File filePath = new File(targetPdf);
        // try-with-resources closes the stream on success and on failure alike.
        try (FileOutputStream pdfStream = new FileOutputStream(filePath)) {
            document.writeTo(pdfStream);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
            // A partly written file is no saved resume.
            filePath.delete();
        }

        // close the document
        document.close();


        // Whether this file exists decides both if a viewer is opened and the SaveFirst value at
        // the end.
        File file2 = new File("/mnt/sdcard/pdffromScroll.pdf");

        if (file2.exists()) {

            Intent intent = new Intent(Intent.ACTION_VIEW);

            // The authority must match the one declared for the app's FileProvider, and the file
            // must lie under its configured paths, or getUriForFile throws
            // IllegalArgumentException.
            photoURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".my.package.name.provider", file2);

            intent.setDataAndType(photoURI, "application/pdf");


            // setFlags replaces all flags, so it must come before addFlags; in the other order the
            // read grant would be dropped.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The grant lets the viewing app read the content URI without file permissions of its
            // own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No Application available to view pdf", Toast.LENGTH_LONG).show();
            }

        }


        // Marks that a save has written the PDF, which lets the share button proceed.
        SaveFirst = file2.exists() ? 1 : 0;
    }

    private void openGeneratedPDF() {

    }

}
