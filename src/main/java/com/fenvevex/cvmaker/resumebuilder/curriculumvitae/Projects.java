/*
 * Shows twelve text fields, fills them from the shared "PinValue" preferences when the view is
 * created, and writes them back when the button is pressed. onCreateView inflates the layout,
 * binds each field, loads each stored string and installs a click listener; that listener later
 * reads the same fields and commits through the editor held in a field. Every key starts with
 * "Pro", which keeps it apart from the keys the Qualification fragment writes into the same
 * preferences file.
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

public class Projects extends Fragment {
    Button btn_signup;
    SharedPreferences sharedpreferences;
    /**
     * Created once per onCreateView and reused by every click, so each save sends all twelve
     * values through the same editor.
     */
    SharedPreferences.Editor editor;
    /**
     * Each field's name doubles as its layout id and its preference key; the load and save steps
     * must use the same key string for a value to come back.
     */
    EditText ProInstitutematirc,ProDegreeNamematirc,ProSDatematirc,ProEDatematirc,ProInstituteInter,ProMarkInter,
            ProSDateInter,ProEDateInter,ProInstituteBach,ProMarkBach,ProSDateBach,ProEDateBach;
    public Projects() {}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.projects, container, false);
        btn_signup = (Button)view.findViewById(R.id.btn_signup);
        // The Qualification and Skills fragments open the same "PinValue" file, so all three
        // screens share one store.
        sharedpreferences = getActivity().getSharedPreferences("PinValue",Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        // Each lookup assumes the projects layout holds that id; a missing id yields null and the
        // setText below would throw.
        ProInstitutematirc = (EditText)view.findViewById(R.id.ProInstitutematirc);
        ProDegreeNamematirc = (EditText)view.findViewById(R.id.ProDegreeNamematirc);
        ProSDatematirc = (EditText)view.findViewById(R.id.ProSDatematirc);
        ProEDatematirc = (EditText)view.findViewById(R.id.ProEDatematirc);
        ProInstituteInter = (EditText)view.findViewById(R.id.ProInstituteInter);
        ProMarkInter = (EditText)view.findViewById(R.id.ProMarkInter);
        ProSDateInter = (EditText)view.findViewById(R.id.ProSDateInter);
        ProEDateInter = (EditText)view.findViewById(R.id.ProEDateInter);
        ProInstituteBach = (EditText)view.findViewById(R.id.ProInstituteBach);
        ProMarkBach = (EditText)view.findViewById(R.id.ProMarkBach);
        ProSDateBach = (EditText)view.findViewById(R.id.ProSDateBach);
        ProEDateBach = (EditText)view.findViewById(R.id.ProEDateBach);

        // The "" default means a key that was never saved shows as an empty field, as on the first
        // visit.
        ProInstitutematirc.setText(sharedpreferences.getString("ProInstitutematirc",""));
        ProDegreeNamematirc.setText(sharedpreferences.getString("ProDegreeNamematirc",""));
        ProSDatematirc.setText(sharedpreferences.getString("ProSDatematirc",""));
        ProEDatematirc.setText(sharedpreferences.getString("ProEDatematirc",""));
        ProInstituteInter.setText(sharedpreferences.getString("ProInstituteInter",""));
        ProMarkInter.setText(sharedpreferences.getString("ProMarkInter",""));
        ProSDateInter.setText(sharedpreferences.getString("ProSDateInter",""));
        ProEDateInter.setText(sharedpreferences.getString("ProEDateInter",""));
        ProInstituteBach.setText(sharedpreferences.getString("ProInstituteBach",""));
        ProMarkBach.setText(sharedpreferences.getString("ProMarkBach",""));
        ProSDateBach.setText(sharedpreferences.getString("ProSDateBach",""));
        ProEDateBach.setText(sharedpreferences.getString("ProEDateBach",""));
        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is raised first, before any value is put or committed.
                Toast.makeText(getActivity(),"Information Saved",Toast.LENGTH_SHORT).show();
                // Every click stores all twelve fields as whole strings, so a cleared field
                // overwrites its saved value with "" and reloads empty.
                editor.putString("ProInstitutematirc",ProInstitutematirc.getText().toString());
                editor.putString("ProDegreeNamematirc",ProDegreeNamematirc.getText().toString());
                editor.putString("ProSDatematirc",ProSDatematirc.getText().toString());
                editor.putString("ProEDatematirc",ProEDatematirc.getText().toString());
                editor.putString("ProInstituteInter",ProInstituteInter.getText().toString());
                editor.putString("ProMarkInter",ProMarkInter.getText().toString());
                editor.putString("ProSDateInter",ProSDateInter.getText().toString());
                editor.putString("ProEDateInter",ProEDateInter.getText().toString());
                editor.putString("ProInstituteBach",ProInstituteBach.getText().toString());
                editor.putString("ProMarkBach",ProMarkBach.getText().toString());
                editor.putString("ProSDateBach",ProSDateBach.getText().toString());
                editor.putString("ProEDateBach",ProEDateBach.getText().toString());

                // commit writes the pending puts to storage synchronously before onClick returns,
                // so the next onCreateView reads the new values.
                editor.commit();
            }
        });
        return  view;

    }
}
