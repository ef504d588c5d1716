/*
 * Edits sixteen text fields in four groups of four, with the suffixes matirc, Inter, Bach and
 * Others, restoring each from the shared "PinValue" preferences on view creation and saving all of
 * them on button press. onCreateView inflates the layout, binds the fields, fills them from stored
 * strings, then registers a listener whose onClick copies every field into the editor and commits.
 * The click reads the fields at press time, so whatever the user typed after the view was shown is
 * what gets stored.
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

public class Qualification extends Fragment {
    Button btn_signup;
    /**
     * Field names equal both their layout ids and their preference keys; keeping the three in step
     * is what lets a saved value return to the same box.
     */
    EditText Institutematirc,DegreeNamematirc,SDatematirc,EDatematirc,InstituteInter,MarkInter,SDateInter,EDateInter,InstituteBach,MarkBach,
            SDateBach,EDateBach,InstituteOthers,MarkOthers,SDateOthers,EDateOthers;
    SharedPreferences sharedpreferences;
    /**
     * One editor per created view; the listener reaches it through this field and reuses it for
     * every save.
     */
    SharedPreferences.Editor editor;
    public Qualification(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qualification, container, false);
        btn_signup = (Button)view.findViewById(R.id.btn_signup);
        // Same file as the Projects and Skills screens; none of these keys starts with "Pro" or
        // matches a Skills key, so the screens don't overwrite each other's values.
        sharedpreferences = getActivity().getSharedPreferences("PinValue", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        Institutematirc = (EditText)view.findViewById(R.id.Institutematirc);
        DegreeNamematirc = (EditText)view.findViewById(R.id.DegreeNamematirc);
        SDatematirc = (EditText)view.findViewById(R.id.SDatematirc);
        EDatematirc = (EditText)view.findViewById(R.id.EDatematirc);
        InstituteInter = (EditText)view.findViewById(R.id.InstituteInter);
        MarkInter = (EditText)view.findViewById(R.id.MarkInter);
        SDateInter = (EditText)view.findViewById(R.id.SDateInter);
        EDateInter = (EditText)view.findViewById(R.id.EDateInter);
        InstituteBach = (EditText)view.findViewById(R.id.InstituteBach);
        MarkBach = (EditText)view.findViewById(R.id.MarkBach);
        SDateBach = (EditText)view.findViewById(R.id.SDateBach);
        EDateBach = (EditText)view.findViewById(R.id.EDateBach);
        InstituteOthers = (EditText)view.findViewById(R.id.InstituteOthers);
        MarkOthers = (EditText)view.findViewById(R.id.MarkOthers);
        SDateOthers = (EditText)view.findViewById(R.id.SDateOthers);
        EDateOthers = (EditText)view.findViewById(R.id.EDateOthers);
        // Reading happens after every findViewById, so each field is bound before it is filled; an
        // id absent from the layout would make the cast null and setText throw.
        Institutematirc.setText(sharedpreferences.getString("Institutematirc",""));
        DegreeNamematirc.setText(sharedpreferences.getString("DegreeNamematirc",""));
        SDatematirc.setText(sharedpreferences.getString("SDatematirc",""));
        EDatematirc.setText(sharedpreferences.getString("EDatematirc",""));
        InstituteInter.setText(sharedpreferences.getString("InstituteInter",""));
        MarkInter.setText(sharedpreferences.getString("MarkInter",""));
        SDateInter.setText(sharedpreferences.getString("SDateInter",""));
        EDateInter.setText(sharedpreferences.getString("EDateInter",""));
        InstituteBach.setText(sharedpreferences.getString("InstituteBach",""));
        MarkBach.setText(sharedpreferences.getString("MarkBach",""));
        SDateBach.setText(sharedpreferences.getString("SDateBach",""));
        EDateBach.setText(sharedpreferences.getString("EDateBach",""));
        InstituteOthers.setText(sharedpreferences.getString("InstituteOthers",""));
        MarkOthers.setText(sharedpreferences.getString("MarkOthers",""));
        SDateOthers.setText(sharedpreferences.getString("SDateOthers",""));
        EDateOthers.setText(sharedpreferences.getString("EDateOthers",""));
        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All sixteen puts go into one pending edit, so the commit below applies them
                // together; an emptied field is saved as "" and reloads blank.
                editor.putString("Institutematirc",Institutematirc.getText().toString());
                editor.putString("DegreeNamematirc",DegreeNamematirc.getText().toString());
                editor.putString("SDatematirc",SDatematirc.getText().toString());
                editor.putString("EDatematirc",EDatematirc.getText().toString());
                editor.putString("InstituteInter",InstituteInter.getText().toString());
                editor.putString("MarkInter",MarkInter.getText().toString());
                editor.putString("SDateInter",SDateInter.getText().toString());
                editor.putString("EDateInter",EDateInter.getText().toString());
                editor.putString("InstituteBach",InstituteBach.getText().toString());
                editor.putString("MarkBach",MarkBach.getText().toString());
                editor.putString("SDateBach",SDateBach.getText().toString());
                editor.putString("EDateBach",EDateBach.getText().toString());
                editor.putString("InstituteOthers",InstituteOthers.getText().toString());
                editor.putString("MarkOthers",MarkOthers.getText().toString());
                editor.putString("SDateOthers",SDateOthers.getText().toString());
                editor.putString("EDateOthers",EDateOthers.getText().toString());

                // commit blocks until the edit is written, so the values are in storage when
                // onClick returns.
                editor.commit();
            }
        });
        return view;

    }
}
