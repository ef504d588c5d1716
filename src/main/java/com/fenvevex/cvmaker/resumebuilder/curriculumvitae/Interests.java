/*
 * Edits a single free-text field that is stored under the key "intObjectives" in the shared
 * "PinValue" preferences. The field loads its saved text when the view is created. A tap on the
 * button saves it only after a check that the trimmed text is not empty.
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

public class Interests extends Fragment {
    Button btn_signup;

    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    TextInputLayout intBjectvesText;
    private EditText intObjectives;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.interests, container, false);

        // The TextInputLayout wrapper holds the error message. The EditText inside it holds the
        // text.
        intBjectvesText = (TextInputLayout) rootView.findViewById(R.id.intBjectvesText);
        intObjectives=(EditText) rootView.findViewById(R.id.intObjectives);
        btn_signup=(Button) rootView.findViewById(R.id.btn_signup);
        sharedpreferences=getActivity().getSharedPreferences("PinValue", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();

        // An empty string is the default, so the field starts blank until a valid save has
        // happened.
        intObjectives.setText(sharedpreferences.getString("intObjectives", ""));
        btn_signup.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                submitForm();

            }
        });
        return rootView;
    }

    private void submitForm() {
        // Empty text is flagged and not saved.
        if (!validateObjectives()) {
            return;
        }

        Toast.makeText(getActivity(), "Information Saved",
                Toast.LENGTH_SHORT).show();
        // The text is stored untrimmed. The trim applies only to the emptiness check.
        editor.putString("intObjectives", intObjectives.getText().toString());
        editor.commit();
    }

    private boolean validateObjectives() {
        // Whitespace-only input counts as empty. For example, "   " trims to "" and is rejected.
        if (intObjectives.getText().toString().trim().isEmpty()) {
            intBjectvesText.setError("Your Interests");
            return false;
        } else {
            // Turning the error off clears any message left from an earlier rejected attempt.
            intBjectvesText.setErrorEnabled(false);
        }

        return true;
    }
}
