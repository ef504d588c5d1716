/*
 * Shows a form of twelve text fields and fills each one from the "PinValue" preferences file when
 * the view is built. When the button is tapped, it writes all twelve back. The fields form three
 * groups of four, marked by the suffixes matirc, Inter and Bach, and each is stored under a key
 * spelled exactly like its field name. The preferences object and its editor are fetched once in
 * onCreateView and then used by the click listener, so every save runs after that setup.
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

public class Achivements extends Fragment {
    Button btn_signup;

    /**
     * This is the same "PinValue" file that the other form fragments open. The "ach" prefix on
     * every key keeps these entries from overwriting theirs.
     */
    SharedPreferences sharedpreferences;
    /**
     * A single editor is reused for every click. Its puts reach storage only when commit runs at
     * the end of onClick.
     */
    SharedPreferences.Editor editor;
    EditText achInstitutematirc,achDegreeNamematirc,achSDatematirc,achEDatematirc,achInstituteInter,achMarkInter,achSDateInter,achEDateInter,achInstituteBach,achMarkBach,achSDateBach,achEDateBach;
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters. The inflated
        // view is returned for the fragment machinery to attach.
        View rootView = inflater.inflate(
                R.layout.achivements, container, false);
        btn_signup=(Button) rootView.findViewById(R.id.btn_signup);
        // MODE_PRIVATE limits the file to this app. getActivity() is called directly, so this
        // needs the fragment to be attached, as it is during onCreateView.
        sharedpreferences=getActivity().getSharedPreferences("PinValue", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();

        achInstitutematirc=(EditText) rootView.findViewById(R.id.achInstitutematirc);
        achDegreeNamematirc=(EditText) rootView.findViewById(R.id.achDegreeNamematirc);
        achSDatematirc=(EditText) rootView.findViewById(R.id.achSDatematirc);
        achEDatematirc=(EditText) rootView.findViewById(R.id.achEDatematirc);

        achInstituteInter=(EditText) rootView.findViewById(R.id.achInstituteInter);
        achMarkInter=(EditText) rootView.findViewById(R.id.achMarkInter);
        achSDateInter=(EditText) rootView.findViewById(R.id.achSDateInter);
        achEDateInter=(EditText) rootView.findViewById(R.id.achEDateInter);

        achInstituteBach=(EditText) rootView.findViewById(R.id.achInstituteBach);
        achMarkBach=(EditText) rootView.findViewById(R.id.achMarkBach);
        achSDateBach=(EditText) rootView.findViewById(R.id.achSDateBach);
        achEDateBach=(EditText) rootView.findViewById(R.id.achEDateBach);

        // getString falls back to "" for a missing key, so fields that were never saved appear
        // blank. These keys must match the put keys in onClick character for character.
        achInstitutematirc.setText(sharedpreferences.getString("achInstitutematirc", ""));
        achDegreeNamematirc.setText(sharedpreferences.getString("achDegreeNamematirc", ""));
        achSDatematirc.setText(sharedpreferences.getString("achSDatematirc", ""));
        achEDatematirc.setText(sharedpreferences.getString("achEDatematirc", ""));

        achInstituteInter.setText(sharedpreferences.getString("achInstituteInter", ""));
        achMarkInter.setText(sharedpreferences.getString("achMarkInter", ""));
        achSDateInter.setText(sharedpreferences.getString("achSDateInter", ""));
        achEDateInter.setText(sharedpreferences.getString("achEDateInter", ""));

        achInstituteBach.setText(sharedpreferences.getString("achInstituteBach", ""));
        achMarkBach.setText(sharedpreferences.getString("achMarkBach", ""));
        achSDateBach.setText(sharedpreferences.getString("achSDateBach", ""));
        achEDateBach.setText(sharedpreferences.getString("achEDateBach", ""));


        btn_signup.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                // The toast is shown before any write and does not depend on what commit returns.
                Toast.makeText(getActivity(), "Information Saved",
                        Toast.LENGTH_SHORT).show();
                // Text is stored exactly as typed, with no trimming or checks. A field left empty
                // overwrites its earlier value with "".
                editor.putString("achInstitutematirc", achInstitutematirc.getText().toString());
                editor.putString("achDegreeNamematirc", achDegreeNamematirc.getText().toString());
                editor.putString("achSDatematirc", achSDatematirc.getText().toString());
                editor.putString("achEDatematirc", achEDatematirc.getText().toString());

                editor.putString("achInstituteInter", achInstituteInter.getText().toString());
                editor.putString("achMarkInter", achMarkInter.getText().toString());
                editor.putString("achSDateInter", achSDateInter.getText().toString());
                editor.putString("achEDateInter", achEDateInter.getText().toString());

                editor.putString("achInstituteBach", achInstituteBach.getText().toString());
                editor.putString("achMarkBach", achMarkBach.getText().toString());
                editor.putString("achSDateBach", achSDateBach.getText().toString());
                editor.putString("achEDateBach", achEDateBach.getText().toString());
                // commit writes all twelve puts as one batch. It runs synchronously on the main
                // thread before the click handler returns.
                editor.commit();

            }
        });
        return rootView;
    }
}
