/*
 * Collects the personal details of a CV in a form, validates them and saves them to private
 * SharedPreferences. A row of tab labels swaps section fragments into a single container. On start
 * it restores the saved fields, points a static temp image file at external storage or the
 * internal files dir, and loads an adaptive banner ad. A profile picture moves through a
 * permission check, a gallery pick, a copy into the temp file and a crop activity, and is then
 * decoded into the static mBitmap before the personal info fragment is reloaded. Back asks for
 * confirmation, and Preview can open GridViewActivity.
 */
package com.fenvevex.cvmaker.resumebuilder.curriculumvitae;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class NoteEdit extends Activity {
    /**
     * Assigned in onCreate before any picker can run. The gallery result is copied into this file,
     * the crop activity is handed its path, and submitForm saves its path as "ProfilePicture" even
     * if no image was ever picked.
     */
    static File mFileTemp; //Temporary image file
    static Uri contentURI;
    /**
     * Decoded from mFileTemp when the crop activity returns and null until then; being static, it
     * keeps its value across instances of this activity.
     */
    static Bitmap mBitmap;
    /**
     * Passed with the permission request so that onRequestPermissionsResult can recognise its own
     * answer.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Set to 2 by the Gallary button only; the ProfileImage click leaves it unchanged.
     */
    int Choser;


    Button btn_signup;
    Button Populate;
    TextView Preview;
    private TextView ProfileImage;
    private EditText Name;
    private EditText FatherName;
    private TextView DateofBirth;
    private EditText Address;
    private EditText Nationality;
    private EditText NIC;
    private EditText Martial;
    private EditText REligion;
    private EditText Phone;
    private EditText Email;
    private EditText WebSite;

    Button Gallary;

    /**
     * Each layout wraps one input field and shows the error message set by the matching validate
     * method.
     */
    TextInputLayout NameText,
            FNameText,
            DOBText,
            AdressTExt,
            NationalityText,
            NICText,
            MartialText,
            ReligionText,
            PhoneText,
            EmailText,
            WEbsiteText;

    /**
     * Tab labels: the tapped label is coloured green and the other eight grey, so adding a tab
     * means updating every listener below.
     */
    TextView Personal_Info,Ojectives,Qualification,Skills,Experience1,interests,Languages1,Projects1,achivement;



    /**
     * Opened in onCreate on the "PinValue" file; the single editor is kept and reused by
     * submitForm, so submitForm relies on onCreate having run.
     */
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;



    /**
     * Built in code rather than inflated, and added to ad_view_container before loadBanner is
     * called.
     */
    private AdView adView;

    /**
     * Needs adView to exist and to have its ad unit id already set; it sizes the banner with
     * getAdSize and then requests an ad.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder()
               .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
    /**
     * Converts the display width from pixels to density-independent units, because the adaptive
     * banner size is asked for in dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates: 1080 px at density 2.625 gives 411.43, so adWidth is 411.
        int adWidth = (int) (widthPixels / density);

        return AdSize
                .getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < 40) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // set the content view
        setContentView(R.layout.note_edit);
        setTitle(R.string.app_name);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // The ad view must be in the container and hold its unit id before loadBanner runs, or the
        // load request has no unit to serve.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.add_BAnner));
        adContainerView.addView(adView);

        loadBanner();

        btn_signup = (Button) findViewById(R.id.btn_signup);
        Populate = (Button) findViewById(R.id.Populate);
        Preview=(TextView)findViewById(R.id.Preview);
        ProfileImage = (TextView) findViewById(R.id.ProfileImage);
        Name = (EditText) findViewById(R.id.Name);
        FatherName = (EditText) findViewById(R.id.FName);
        DateofBirth = (TextView) findViewById(R.id.DOB);
        Address = (EditText) findViewById(R.id.Adress);
        Nationality = (EditText) findViewById(R.id.Nationality);
        NIC = (EditText) findViewById(R.id.NIC);
        Martial = (EditText) findViewById(R.id.Martial);
        REligion = (EditText) findViewById(R.id.REligion);
        Phone = (EditText) findViewById(R.id.Phone);
        Email = (EditText) findViewById(R.id.Email);
        WebSite = (EditText) findViewById(R.id.WebSite);


        /// text Input Layout
        NameText = (TextInputLayout) findViewById(R.id.NameText);
        FNameText = (TextInputLayout) findViewById(R.id.FNameText);
        DOBText = (TextInputLayout) findViewById(R.id.DOBText);
        AdressTExt = (TextInputLayout) findViewById(R.id.AdressTExt);
        NationalityText = (TextInputLayout) findViewById(R.id.NationalityText);
        NICText = (TextInputLayout) findViewById(R.id.NICText);
        MartialText = (TextInputLayout) findViewById(R.id.MartialText);
        ReligionText = (TextInputLayout) findViewById(R.id.ReligionText);
        PhoneText = (TextInputLayout) findViewById(R.id.PhoneText);
        EmailText = (TextInputLayout) findViewById(R.id.EmailText);

        WEbsiteText = (TextInputLayout) findViewById(R.id.WEbsiteText);
        Gallary = (Button) findViewById(R.id.Gallary);


        // Get Shared Pref
        sharedpreferences = getSharedPreferences("PinValue", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();


        // Restores every saved field. Missing keys fall back to "", so the form is empty on first
        // launch. "ProfilePicture" is not read back here.
        Name.setText(sharedpreferences.getString("Name", ""));
        FatherName.setText(sharedpreferences.getString("FatherName", ""));
        DateofBirth.setText(sharedpreferences.getString("DateofBirth", ""));
        Address.setText(sharedpreferences.getString("Address", ""));
        Nationality.setText(sharedpreferences.getString("Nationality", ""));
        NIC.setText(sharedpreferences.getString("NIC", ""));
        Martial.setText(sharedpreferences.getString("Martial", ""));
        REligion.setText(sharedpreferences.getString("REligion", ""));
        Phone.setText(sharedpreferences.getString("Phone", ""));
        Email.setText(sharedpreferences.getString("Email", ""));
        WebSite.setText(sharedpreferences.getString("WebSite", ""));








        // Same file name in both cases: the external storage root when it is mounted, otherwise
        // the app's private files dir.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }




        // Save runs submitForm, which writes nothing unless every field passes.
        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });

        // When the permission is missing, the request is made and a grant later opens the gallery
        // from onRequestPermissionsResult, so the user does not need to tap again.
        ProfileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!checkPermission()) {
                    requestPermission();


                } else {
                    openGallery();
                }
            }
        });

        Preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showPreviewDialog();
            }
        });

        Populate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // Same permission-then-gallery flow as ProfileImage, except that Choser is set to 2 first.
        Gallary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               Choser = 2;
                if (!checkPermission()) {
                    requestPermission();
                } else {
                    openGallery();
                }
            }
        });

        // Places Personal_Information as the starting section, matching the green highlight given
        // to Personal_Info below.
        Fragment Personal_Information1=new Personal_Information();
        FragmentTransaction personaltransaction=getFragmentManager().beginTransaction();
        personaltransaction.replace(R.id.fragment_place,Personal_Information1);
        personaltransaction.commit();


        Personal_Info = (TextView) findViewById(R.id.Personal_Info);
        Ojectives = (TextView) findViewById(R.id.Ojectives);
        Qualification = (TextView) findViewById(R.id.Qualification);
        Skills = (TextView) findViewById(R.id.Skills);
        Experience1 = (TextView) findViewById(R.id.Experience1);
        interests = (TextView) findViewById(R.id.interests);
        Languages1 = (TextView) findViewById(R.id.Languages);
        Projects1 = (TextView) findViewById(R.id.Projects);
        achivement = (TextView) findViewById(R.id.achivement);

        // personal info tab is shown first
        Personal_Info.setBackgroundColor(Color.parseColor("#17ff00"));

        // Each tab listener builds a new fragment instance on every click, so tapping the tab
        // already shown rebuilds it. It then repaints all nine labels, making only the tapped one
        // green.
        Personal_Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment Personal_Information=new Personal_Information();
                FragmentTransaction personaltransaction= getFragmentManager().beginTransaction();
              personaltransaction.replace(R.id.fragment_place,Personal_Information);


                personaltransaction.commit();






               Personal_Info.setBackgroundColor(Color.parseColor("#17ff00"));
               Ojectives.setBackgroundColor(Color.parseColor("#efefef"));
               Qualification.setBackgroundColor(Color.parseColor("#efefef"));
               Skills.setBackgroundColor(Color.parseColor("#efefef"));
               Experience1.setBackgroundColor(Color.parseColor("#efefef"));
                interests.setBackgroundColor(Color.parseColor("#efefef"));
              Languages1.setBackgroundColor(Color.parseColor("#efefef"));
               Projects1.setBackgroundColor(Color.parseColor("#efefef"));
                achivement.setBackgroundColor(Color.parseColor("#efefef"));

            }
        });

        // Shows Objectives and highlights its label; same pattern as Personal_Info.
        Ojectives.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment objectives=new Objectives();
                FragmentTransaction transaction10=getFragmentManager().beginTransaction();
                transaction10.replace(R.id.fragment_place,objectives);
                transaction10.commit();




              Personal_Info.setBackgroundColor(Color.parseColor("#efefef"));
              Ojectives.setBackgroundColor(Color.parseColor("#17ff00"));
              Qualification.setBackgroundColor(Color.parseColor("#efefef"));
              Skills.setBackgroundColor(Color.parseColor("#efefef"));
              Experience1.setBackgroundColor(Color.parseColor("#efefef"));
              interests.setBackgroundColor(Color.parseColor("#efefef"));
             Languages1.setBackgroundColor(Color.parseColor("#efefef"));
             Projects1.setBackgroundColor(Color.parseColor("#efefef"));
             achivement.setBackgroundColor(Color.parseColor("#efefef"));


            }
        });

        // Shows Qualification, using the same replace-then-recolour pattern.
        Qualification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment qualification=new Qualification();
                FragmentTransaction transaction1=getFragmentManager().beginTransaction();
                transaction1.replace(R.id.fragment_place,qualification);
                transaction1.commit();


               Personal_Info.setBackgroundColor(Color.parseColor("#efefef"));
                Ojectives.setBackgroundColor(Color.parseColor("#efefef"));
               Qualification.setBackgroundColor(Color.parseColor("#17ff00"));
               Skills.setBackgroundColor(Color.parseColor("#efefef"));
               Experience1.setBackgroundColor(Color.parseColor("#efefef"));
               interests.setBackgroundColor(Color.parseColor("#efefef"));
              Languages1.setBackgroundColor(Color.parseColor("#efefef"));
               Projects1.setBackgroundColor(Color.parseColor("#efefef"));
              achivement.setBackgroundColor(Color.parseColor("#efefef"));


            }
        });

        // Shows Skills; the local name Skills1 keeps the fragment apart from the Skills label
        // field.
        Skills.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment Skills1=new Skills();
               FragmentTransaction transaction2=getFragmentManager().beginTransaction();
                transaction2.replace(R.id.fragment_place,Skills1);
                transaction2.commit();

              Personal_Info.setBackgroundColor(Color.parseColor("#efefef"));
               Ojectives.setBackgroundColor(Color.parseColor("#efefef"));
              Qualification.setBackgroundColor(Color.parseColor("#efefef"));
              Skills.setBackgroundColor(Color.parseColor("#17ff00"));
                Experience1.setBackgroundColor(Color.parseColor("#efefef"));
                interests.setBackgroundColor(Color.parseColor("#efefef"));
                 Languages1.setBackgroundColor(Color.parseColor("#efefef"));
                  Projects1.setBackgroundColor(Color.parseColor("#efefef"));
               achivement.setBackgroundColor(Color.parseColor("#efefef"));


            }
        });

        // Shows the Experience fragment under the Experience1 label.
        Experience1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Fragment Experience2=new Experience();
               FragmentTransaction transaction3=getFragmentManager().beginTransaction();
               transaction3.replace(R.id.fragment_place,Experience2);
               transaction3.commit();

              Personal_Info.setBackgroundColor(Color.parseColor("#efefef"));
              Ojectives.setBackgroundColor(Color.parseColor("#efefef"));
                Qualification.setBackgroundColor(Color.parseColor("#efefef"));
                Skills.setBackgroundColor(Color.parseColor("#efefef"));
                 Experience1.setBackgroundColor(Color.parseColor("#17ff00"));
                 interests.setBackgroundColor(Color.parseColor("#efefef"));
                Languages1.setBackgroundColor(Color.parseColor("#efefef"));
                Projects1.setBackgroundColor(Color.parseColor("#efefef"));
                achivement.setBackgroundColor(Color.parseColor("#efefef"));


            }
        });


        // Shows Interests and colours only the interests label green.
        interests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Fragment interests1=new Interests();
              FragmentTransaction transaction4=getFragmentManager().beginTransaction();
               transaction4.replace(R.id.fragment_place,interests1);
              transaction4.commit();


              Personal_Info.setBackgroundColor(Color.parseColor("#efefef"));
               Ojectives.setBackgroundColor(Color.parseColor("#efefef"));
               Qualification.setBackgroundColor(Color.parseColor("#efefef"));
              Skills.setBackgroundColor(Color.parseColor("#efefef"));
             Experience1.setBackgroundColor(Color.parseColor("#efefef"));
             interests.setBackgroundColor(Color.parseColor("#17ff00"));
               Languages1.setBackgroundColor(Color.parseColor("#efefef"));
              Projects1.setBackgroundColor(Color.parseColor("#efefef"));
             achivement.setBackgroundColor(Color.parseColor("#efefef"));


            }
        });
        // Shows the Languages fragment under the Languages1 label.
        Languages1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Fragment Languages2=new Languages();
                FragmentTransaction transaction5=getFragmentManager().beginTransaction();
                transaction5.replace(R.id.fragment_place,Languages2);
                transaction5.commit();


              Personal_Info.setBackgroundColor(Color.parseColor("#efefef"));
               Ojectives.setBackgroundColor(Color.parseColor("#efefef"));
               Qualification.setBackgroundColor(Color.parseColor("#efefef"));
               Skills.setBackgroundColor(Color.parseColor("#efefef"));
               Experience1.setBackgroundColor(Color.parseColor("#efefef"));
                 interests.setBackgroundColor(Color.parseColor("#efefef"));
                  Languages1.setBackgroundColor(Color.parseColor("#17ff00"));
                   Projects1.setBackgroundColor(Color.parseColor("#efefef"));
                 achivement.setBackgroundColor(Color.parseColor("#efefef"));


            }
        });
        // Shows the Projects fragment under the Projects1 label.
        Projects1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment Projects2=new Projects();
                FragmentTransaction transaction6=getFragmentManager().beginTransaction();
               transaction6.replace(R.id.fragment_place,Projects2);
                transaction6.commit();

               Personal_Info.setBackgroundColor(Color.parseColor("#efefef"));
                Ojectives.setBackgroundColor(Color.parseColor("#efefef"));
               Qualification.setBackgroundColor(Color.parseColor("#efefef"));
              Skills.setBackgroundColor(Color.parseColor("#efefef"));
                Experience1.setBackgroundColor(Color.parseColor("#efefef"));
               interests.setBackgroundColor(Color.parseColor("#efefef"));
                Languages1.setBackgroundColor(Color.parseColor("#efefef"));
                 Projects1.setBackgroundColor(Color.parseColor("#17ff00"));
                 achivement.setBackgroundColor(Color.parseColor("#efefef"));


            }
        });
        // Shows Achivements, the last of the nine tabs.
        achivement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment achivements=new Achivements();
                FragmentTransaction transaction7=getFragmentManager().beginTransaction();
                transaction7.replace(R.id.fragment_place,achivements);
                transaction7.commit();


              Personal_Info.setBackgroundColor(Color.parseColor("#efefef"));
               Ojectives.setBackgroundColor(Color.parseColor("#efefef"));
               Qualification.setBackgroundColor(Color.parseColor("#efefef"));
                Skills.setBackgroundColor(Color.parseColor("#efefef"));
              Experience1.setBackgroundColor(Color.parseColor("#efefef"));
                interests.setBackgroundColor(Color.parseColor("#efefef"));
              Languages1.setBackgroundColor(Color.parseColor("#efefef"));
               Projects1.setBackgroundColor(Color.parseColor("#efefef"));
                achivement.setBackgroundColor(Color.parseColor("#17ff00"));


            }
        });

    }



    /**
     * Validating form
     */
    private void submitForm() {
        // Checks run in a fixed order and stop at the first failure, so only the first invalid
        // field gets an error. Fields after it are not re-checked and keep whatever error state
        // they had. Website is checked before Email.
        if (!validateName()) {
            return;
        }

        if (!validateFName()) {
            return;
        }
        if (!validateDOB()) {
            return;
        }

        if (!validateAddress()) {
            return;
        }

        if (!validateNationality()) {
            return;
        }
        if (!validateNIC()) {
            return;
        }
        if (!validateMarital()) {
            return;
        }

        if (!validateReligion()) {
            return;
        }
        if (!validatePhone()) {
            return;
        }
        if (!validateWebsite()) {
            return;
        }
        if (!validateEmail()) {
            return;
        }

        // Shared Pref




        editor.putString("Name", Name.getText().toString());
        // Reached only when all eleven checks pass. The keys match those read in onCreate. Email
        // is stored as typed, untrimmed, even though validateEmail tested the trimmed copy.
        editor.putString("FatherName", FatherName.getText().toString());
        editor.putString("DateofBirth", DateofBirth.getText().toString());
        editor.putString("Address", Address.getText().toString());
        editor.putString("Nationality", Nationality.getText().toString());
        editor.putString("NIC", NIC.getText().toString());
        editor.putString("Martial", Martial.getText().toString());
        editor.putString("REligion", REligion.getText().toString());
        editor.putString("Phone", Phone.getText().toString());
        editor.putString("WebSite", WebSite.getText().toString());
        editor.putString("Email", Email.getText().toString());
        // mFileTemp is never null here because onCreate always assigns it.
        editor.putString("ProfilePicture", mFileTemp.getPath());







        // commit writes synchronously, so the values are on disk before the toast appears.
        editor.commit();
        Toast.makeText(NoteEdit.this, "Information Saved", Toast.LENGTH_SHORT).show();

    }

    /**
     * Sets the error text and returns false when the trimmed name is empty, and clears it otherwise.
     * Whitespace-only input counts as empty.
     */
    private boolean validateName() {
        if (Name.getText().toString().trim().isEmpty()) {
            NameText.setError("Enter Your Name");
            return false;
        } else {
            NameText.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Same pattern as validateName: whitespace-only input fails, and a pass turns the error off,
     * which also removes the space it took.
     */
    private boolean validateFName() {
        if (FatherName.getText().toString().trim().isEmpty()) {
            FNameText.setError("Enter Your Father Name");
            return false;
        } else {
            FNameText.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * DateofBirth is a TextView, yet it is checked the same way as the EditText fields.
     */
    private boolean validateDOB() {
        if (DateofBirth.getText().toString().trim().isEmpty()) {
            DOBText.setError("Enter Your Date of Birth");
            return false;
        } else {
            DOBText.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * The error is shown on AdressTExt, the layout that wraps Address.
     */
    private boolean validateAddress() {
        if (Address.getText().toString().trim().isEmpty()) {
            AdressTExt.setError("Enter Your Address");
            return false;
        } else {
            AdressTExt.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateNationality() {
        if (Nationality.getText().toString().trim().isEmpty()) {
            NationalityText.setError("Your Nationality");
            return false;
        } else {
            NationalityText.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Only checks that some text is present; no format is enforced.
     */
    private boolean validateNIC() {
        if (NIC.getText().toString().trim().isEmpty()) {
            NICText.setError("Enter Your NIC Number");
            return false;
        } else {
            NICText.setErrorEnabled(false);
        }

        return true;
    }


    /**
     * The field is named Martial, and its error goes to MartialText.
     */
    private boolean validateMarital() {
        if (Martial.getText().toString().trim().isEmpty()) {
            MartialText.setError("Marital Status");
            return false;
        } else {
            MartialText.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateReligion() {
        if (REligion.getText().toString().trim().isEmpty()) {
            ReligionText.setError("Your Religion");
            return false;
        } else {
            ReligionText.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Any non-blank text passes; digits and length are not checked.
     */
    private boolean validatePhone() {
        if (Phone.getText().toString().trim().isEmpty()) {
            PhoneText.setError("Enter Your Phone number");
            return false;
        } else {
            PhoneText.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Non-blank is enough; the link is not checked as a URL.
     */
    private boolean validateWebsite() {
        if (WebSite.getText().toString().trim().isEmpty()) {
            WEbsiteText.setError("Your Website Link");
            return false;
        } else {
            WEbsiteText.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateEmail() {
        String email = Email.getText().toString().trim();

        if (email.isEmpty() || !isValidEmail(email)) {
            EmailText.setError("Enter a Vaid Email Address");
            return false;
        } else {
            EmailText.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Shows the soft keyboard only when the view actually accepts focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Returns false for null or empty input before the pattern is tried.
     */
    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Asynchronous: the answer arrives later in onRequestPermissionsResult under
     * PERMISSION_REQUEST_CODE.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(NoteEdit.this, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Checked against the application context; any result other than PERMISSION_GRANTED counts as
     * missing.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Only the first grant result is read, since a single permission is requested. A grant opens
     * the gallery. A denial shows a dialog whose OK requests again, but only when the platform
     * says a rationale should be shown. An empty result array, or a denial with no rationale, does
     * nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResult.length > 0) {
                    boolean WriteStorage = grantResult[0] == PackageManager.PERMISSION_GRANTED;

                    if (WriteStorage) {
                        openGallery();
                    } else {

                        // shouldShowRequestPermissionRationale and requestPermissions on Activity
                        // exist only from API 23, hence the guard.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
                                showMessageOKCancel("You need to allow access to both the permissions",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE},
                                                            PERMISSION_REQUEST_CODE);
                                                }
                                            }
                                        });
                                return;
                            }
                        }

                    }
                }


                break;
        }
    }


    /**
     * Cancel has a null listener, so it just dismisses the dialog with no follow-up request.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(NoteEdit.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }


    // photo Picker
    public static final int REQUEST_CODE_GALLERY      = 0x1;
    /**
     * Distinguish the two results in onActivityResult: 1 for the gallery pick and 3 for the crop.
     */
    public static final int REQUEST_CODE_CROP_IMAGE   = 0x3;

    /**
     * Shared by both storage locations chosen in onCreate.
     */
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";

    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";

    /**
     * The gallery branch runs only on RESULT_OK, copies the picked content into mFileTemp and then
     * starts the crop. The crop branch runs for any resultCode and decodes whatever mFileTemp
     * holds; decodeFile gives null if the file cannot be decoded.
     */
    @Override
    public void onActivityResult ( final int requestCode, final int resultCode, final Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        if(requestCode == REQUEST_CODE_GALLERY && resultCode == RESULT_OK) {

            // try-with-resources closes both streams even when the copy throws. Any exception,
            // including a failed open of the content Uri, ends in the toast and the crop never
            // starts.
            try (InputStream inputStream = getContentResolver().openInputStream( data.getData() );
                 FileOutputStream fileOutputStream = new FileOutputStream( mFileTemp )) {
                copyStream( inputStream, fileOutputStream );
                fileOutputStream.close();
                inputStream.close();

                startCropImage();

            } catch ( Exception e ) {
                Toast.makeText(NoteEdit.this, "Could not open the picked image", Toast.LENGTH_SHORT).show();
            }
        }
        else if( requestCode == REQUEST_CODE_CROP_IMAGE  ) {

            mBitmap = BitmapFactory.decodeFile( mFileTemp.getPath() );
            // Replaces the current section with a fresh Personal_Information instance after the
            // bitmap is decoded.
            Fragment fragmnetpersonl=new Personal_Information();
            FragmentTransaction personalTransCrop=getFragmentManager().beginTransaction();
            personalTransCrop.replace(R.id.fragment_place,fragmnetpersonl);
            personalTransCrop.commit();

        }



    }

    private void openGallery() {
        final Intent intent = new Intent( Intent.ACTION_PICK );

        intent.setType( "image/*" );
        startActivityForResult( intent, REQUEST_CODE_GALLERY);
    }

    /**
     * Copies in 1 KB chunks until read returns -1. For example, 2500 bytes may be written as 1024,
     * 1024 and 452, since each write uses the count read. Neither stream is closed here; the
     * caller owns them.
     */
    public static void copyStream(InputStream input, OutputStream output)throws IOException {

        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }

    }

    /**
     * Hands CropImage the temp file path, scaling and a 1:1 aspect ratio; its result comes back as
     * REQUEST_CODE_CROP_IMAGE and is handled in onActivityResult.
     */
    private void startCropImage() {

        Intent intent = new Intent( this, CropImage.class );
        intent.putExtra( "image-path", mFileTemp.getPath() );
        intent.putExtra( "scale", true );

        intent.putExtra( "aspectX", 1 );
        intent.putExtra( "aspectY", 1 );

        startActivityForResult( intent, REQUEST_CODE_CROP_IMAGE );
    }


    // on backpress
    @Override
    public void onBackPressed(){
        // super is not called, so back never closes the activity directly; only the dialog's Exit
        // button finishes it.
        showExitDialog();
    }
    /**
     * Shared by both dialogs and reassigned each time one is built, so they refer to the most
     * recent dialog's buttons.
     */
    Button bt1,bt2;

    /**
     * Touches outside the dialog do not close it, but Cancle dismisses it and Exit finishes the
     * activity.
     */
    public void showExitDialog(){
        final Dialog dialog = new Dialog(NoteEdit.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dilog_1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        bt1 = (Button)dialog.findViewById(R.id.btn_Exit);
        bt2= (Button) dialog.findViewById(R.id.Cancle);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /// preview
    public void showPreviewDialog(){
        // Same dialog setup as showExitDialog but with the exit_dilog_2 layout, which reuses the
        // btn_Exit and Cancle ids.
        final Dialog dialog = new Dialog(NoteEdit.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dilog_2);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        bt1 = (Button)dialog.findViewById(R.id.btn_Exit);
        bt2= (Button) dialog.findViewById(R.id.Cancle);
        bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed before GridViewActivity starts; this activity is not
                // finished, so back returns to the form.
                dialog.dismiss();
                Intent intent = new Intent(NoteEdit.this, GridViewActivity.class);
                startActivity(intent);
            }
        });
        bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

}
