/*
 * Lets the user enter languages and saves them under the key lanObjectives in the PinValue
 * preferences, the key Multiple_Layouts_Generation reads into its Languages view. onCreateView
 * fills the field from any saved value. The button runs submitForm, which saves only after
 * validateObjectives accepts the text.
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

import com.google.android.material.textfield.TextInputLayout;

public class Languages extends Fragment {

    TextInputLayout lanBjectvesText;
    SharedPreferences sharedpreferences;
    Button btn_signup;
    SharedPreferences.Editor editor;
    private EditText lanObjectives;

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout
                .languages, container, false);

        lanBjectvesText = (TextInputLayout) rootView.findViewById(R.id.lanBjectvesText);

        lanObjectives = (EditText) rootView.findViewById(R.id.lanObjectives);

        btn_signup = (Button) rootView.findViewById(R.id.btn_signup);

        // The private preferences file is opened by the same name as on the resume screen. The
        // editor is created once and reused by every save.
        sharedpreferences = getActivity().getSharedPreferences("PinValue", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();

        lanObjectives.setText(sharedpreferences.getString("lanObjectives", ""));



        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitForm();
            }
        });

        return rootView;
    }

    private void submitForm() {


        // Blank input stops here with the error shown, so whitespace never replaces a saved value.
        if (!validateObjectives()) {
            return;
        }

        Toast.makeText(getActivity(), "Information Saved", Toast.LENGTH_SHORT).show();
        editor.putString("lanObjectives", lanObjectives.getText().toString());
        // commit writes synchronously; the stored string is the raw text, not the trimmed one.
        editor.commit();

    }

    private boolean validateObjectives() {
        // Trimming first means input made only of spaces counts as empty.
        if (lanObjectives.getText().toString().trim().isEmpty()) {
            lanBjectvesText.setError("List Down Languages");
            return false;
        } else {
            // Turning the error off clears any message left from an earlier blank submit.
            lanBjectvesText.setErrorEnabled(false);
        }

        return true;
    }


}
