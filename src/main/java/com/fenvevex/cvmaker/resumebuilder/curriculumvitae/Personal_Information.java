package com.fenvevex.cvmaker.resumebuilder.curriculumvitae;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * First tab of NoteEdit. Shows the cropped profile photo NoteEdit.mBitmap, and nothing while it
 * is null. NoteEdit reloads this fragment after each crop.
 */
public class Personal_Information extends Fragment {
    ImageView ProfilePhoto;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.personal_information, container, false);
        ProfilePhoto = (ImageView) rootView.findViewById(R.id.ProfilePhoto);
        ProfilePhoto.setImageBitmap(NoteEdit.mBitmap);
        return rootView;
    }
}
