/*
 * Loads the saved objectives text into its field when the view is built. On the button tap it
 * writes the text back to the preferences, unless the text is blank after trimming. In that case
 * the layout shows an error and the stored value stays as it was.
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

/**
 * Single free-text field saved under "Objectives" in the shared "PinValue" preferences, which
 * Multiple_Layouts_Generation reads.
 */
public class Objectives extends Fragment {
    Button btn_signup;

    /**
     * One preferences handle and one editor are kept for the fragment's life, and every save
     * reuses the same editor; commit writes synchronously.
     */
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    TextInputLayout ObjectivesText;
    private EditText Objectives;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.objectives, container, false);

        ObjectivesText = (TextInputLayout) rootView.findViewById(R.id.ObjectivesText);
        Objectives = (EditText) rootView.findViewById(R.id.Objectives);
        btn_signup = (Button) rootView.findViewById(R.id.btn_signup);
        sharedpreferences = getActivity().getSharedPreferences("PinValue", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();

        // A missing key gives an empty field, so a first visit shows nothing.
        Objectives.setText(sharedpreferences.getString("Objectives", ""));
        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitForm();
            }
        });
        return rootView;
    }

    private void submitForm() {
        if (!validateObjectives()) {
            return;
        }

        Toast.makeText(getActivity(), "Information Saved", Toast.LENGTH_SHORT).show();
        // Whitespace-only text counts as empty, but text that passes is saved untrimmed, with any
        // leading and trailing spaces.
        editor.putString("Objectives", Objectives.getText().toString());
        editor.commit();
    }

    private boolean validateObjectives() {
        // Empty text is flagged and not saved, as in Interests and Languages.
        if (Objectives.getText().toString().trim().isEmpty()) {
            ObjectivesText.setError("Your Objectives");
            return false;
        } else {
            // Clearing the error on a valid save removes any message left by an earlier blank
            // attempt.
            ObjectivesText.setErrorEnabled(false);
        }

        return true;
    }
}
