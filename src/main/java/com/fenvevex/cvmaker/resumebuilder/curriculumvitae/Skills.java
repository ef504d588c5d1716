/*
 * Holds two text fields, restored from the shared "PinValue" preferences under the keys
 * "Managment" and "Technical" when the view is created and written back with commit on each button
 * press. The editor is made once in onCreateView and reused by the listener, the same
 * load-then-save pattern as the other two fragments.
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

public class Skills extends Fragment {
    Button btn_signup;
    EditText Managment,Technical;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;

    public Skills() {}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.skills, container, false);
        btn_signup = (Button)view.findViewById(R.id.btn_signup);
        sharedpreferences = getActivity().getSharedPreferences("PinValue", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        Managment = (EditText)view.findViewById(R.id.Managment);
        Technical = (EditText)view.findViewById(R.id.Technical);
        Managment.setText(sharedpreferences.getString("Managment",""));
        Technical.setText(sharedpreferences.getString("Technical",""));
        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each press overwrites both keys with the current text, including "" for an empty
                // field.
                editor.putString("Managment",Managment.getText().toString());
                editor.putString("Technical",Technical.getText().toString());
                editor.commit();
            }
        });
        return view;
    }
}
