/*
 * Builds a form of twelve text fields, loads their text from the "PinValue" preferences file, and
 * saves every field back when the button is pressed. The fields come in three blocks of four,
 * marked by the suffixes matirc, Inter and Bach, and each uses its own field name, prefixed with
 * "Company", as its storage key. The load and save halves depend only on those key strings
 * agreeing. The preferences handle and editor are set up once per view creation and then shared
 * with the click listener.
 */
package com.fenvevex.cvmaker.resumebuilder.curriculumvitae;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Experience extends Fragment {

    Button btn_signup;
    /**
     * This file is shared with the other form fragments. The "Company" key prefix keeps these
     * twelve entries separate from theirs inside it.
     */
    SharedPreferences sharedpreferences;
    /**
     * Created once in onCreateView and kept. Each click stages twelve puts on this editor and then
     * commits them.
     */
    SharedPreferences.Editor editor;

    EditText CompanyInstitutematirc, CompanyDegreeNamematirc, CompanySDatematirc, CompanyEDatematirc, CompanyInstituteInter, CompanyMarkInter, CompanySDateInter, CompanyEDateInter, CompanyInstituteBach, CompanyMarkBach, CompanySDateBach, CompanyEDateBach;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated without attaching it to container. The fragment framework attaches
        // the returned view itself.
        View rootView = inflater.inflate(
                R.layout.experience, container, false);
        btn_signup=(Button) rootView.findViewById(R.id.btn_signup);

        // getActivity() must return the host here, which holds while onCreateView runs.
        // MODE_PRIVATE keeps the file readable only by this app.
        sharedpreferences=getActivity().getSharedPreferences("PinValue", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();

        // Each lookup must find a view of the matching id in R.layout.experience. Otherwise the
        // field stays null and the setText calls below fail.
        CompanyInstitutematirc=(EditText) rootView.findViewById(R.id.CompanyInstitutematirc);
        CompanyDegreeNamematirc=(EditText) rootView.findViewById(R.id.CompanyDegreeNamematirc);
        CompanySDatematirc=(EditText) rootView.findViewById(R.id.CompanySDatematirc);
        CompanyEDatematirc=(EditText) rootView.findViewById(R.id.CompanyEDatematirc);

        CompanyInstituteInter=(EditText) rootView.findViewById(R.id.CompanyInstituteInter);
        CompanyMarkInter=(EditText) rootView.findViewById(R.id.CompanyMarkInter);
        CompanySDateInter=(EditText) rootView.findViewById(R.id.CompanySDateInter);
        CompanyEDateInter=(EditText) rootView.findViewById(R.id.CompanyEDateInter);

        CompanyInstituteBach=(EditText) rootView.findViewById(R.id.CompanyInstituteBach);
        CompanyMarkBach=(EditText) rootView.findViewById(R.id.CompanyMarkBach);
        CompanySDateBach=(EditText) rootView.findViewById(R.id.CompanySDateBach);
        CompanyEDateBach=(EditText) rootView.findViewById(R.id.CompanyEDateBach);

        // An absent key yields an empty string, so unsaved fields start blank. Each key string
        // must match the one used on save below, or saved text will not reload.
        CompanyInstitutematirc.setText(sharedpreferences.getString("CompanyInstitutematirc", ""));
        CompanyDegreeNamematirc.setText(sharedpreferences.getString("CompanyDegreeNamematirc", ""));
        CompanySDatematirc.setText(sharedpreferences.getString("CompanySDatematirc", ""));
        CompanyEDatematirc.setText(sharedpreferences.getString("CompanyEDatematirc", ""));

        CompanyInstituteInter.setText(sharedpreferences.getString("CompanyInstituteInter", ""));
        CompanyMarkInter.setText(sharedpreferences.getString("CompanyMarkInter", ""));
        CompanySDateInter.setText(sharedpreferences.getString("CompanySDateInter", ""));
        CompanyEDateInter.setText(sharedpreferences.getString("CompanyEDateInter", ""));

        CompanyInstituteBach.setText(sharedpreferences.getString("CompanyInstituteBach", ""));
        CompanyMarkBach.setText(sharedpreferences.getString("CompanyMarkBach", ""));
        CompanySDateBach.setText(sharedpreferences.getString("CompanySDateBach", ""));
        CompanyEDateBach.setText(sharedpreferences.getString("CompanyEDateBach", ""));


        // The handler captures the fields and editor set above, so saves always use the views of
        // the most recently created layout.
        btn_signup.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // The confirmation appears first, whatever happens to the write that follows.
                Toast.makeText(getActivity(), "Information Saved",
                        Toast.LENGTH_SHORT).show();
                // Each value is the field's current text, including empty strings and surrounding
                // spaces. Nothing is validated before storing.
                editor.putString("CompanyInstitutematirc", CompanyInstitutematirc.getText().toString());
                editor.putString("CompanyDegreeNamematirc", CompanyDegreeNamematirc.getText().toString());
                editor.putString("CompanySDatematirc", CompanySDatematirc.getText().toString());
                editor.putString("CompanyEDatematirc", CompanyEDatematirc.getText().toString());

                editor.putString("CompanyInstituteInter", CompanyInstituteInter.getText().toString());
                editor.putString("CompanyMarkInter", CompanyMarkInter.getText().toString());
                editor.putString("CompanySDateInter", CompanySDateInter.getText().toString());
                editor.putString("CompanyEDateInter", CompanyEDateInter.getText().toString());

                editor.putString("CompanyInstituteBach", CompanyInstituteBach.getText().toString());
                editor.putString("CompanyMarkBach", CompanyMarkBach.getText().toString());
                editor.putString("CompanySDateBach", CompanySDateBach.getText().toString());
                editor.putString("CompanyEDateBach", CompanyEDateBach.getText().toString());
                // commit pushes the staged values to disk synchronously, so a later onCreateView
                // reading the same keys sees them at once.
                editor.commit();
            }
        });

        return rootView;

    }

}
