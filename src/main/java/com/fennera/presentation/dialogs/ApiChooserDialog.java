/*
 * Lets the user pick production or staging and toggle versioning, shows the server host those
 * choices produce, and reports the two flags back. onCreateDialog inflates the layout and binds
 * the widgets. onCreateView runs later in the DialogFragment lifecycle, once those fields exist,
 * and wires the change listeners and sets the defaults. The Done button hands the staging and
 * versioning flags to the listener given through setListener.
 */
package com.fennera.presentation.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fennera.data.utils.ApiUtils;
import com.fennera.presentation.R;

public class ApiChooserDialog extends DialogFragment {

    private RadioButton mProductionRB;

    private RadioButton mStagingRB;

    private CheckBox mUseVersions;

    private TextView mExampleTV;

    /**
     * Held only in memory and cleared in onDetach, so a recreated dialog reports nothing until
     * setListener is called again.
     */
    private DialogListener mListener;

    public ApiChooserDialog() {
    }

    public static ApiChooserDialog newInstance() {
        return new ApiChooserDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_choose_api, null);
        mProductionRB = v.findViewById(R.id.production_rb);
        mStagingRB = v.findViewById(R.id.staging_rb);
        mUseVersions = v.findViewById(R.id.use_versioning_cb);
        mExampleTV = v.findViewById(R.id.example_tv);
        builder.setView(v);
        // Only the staging and versioning states are passed; production is implied when staging is
        // false.
        builder.setPositiveButton("Done", (dialog, which) -> {
            dialog.dismiss();
            if (mListener != null) {
                mListener.onDoneClick(mStagingRB.isChecked(), mUseVersions.isChecked());
            }
           });
        return builder.create();
    }

    private void updateExampleText(){
        // Rebuilt from the current check states on every change, with a literal placeholder in
        // place of a real endpoint path.
        String host = ApiUtils.getServerHost(mStagingRB.isChecked() , mUseVersions.isChecked()) + "<endpoint>";
        mExampleTV.setText(host);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle("Choose API server");
        // The first call covers the state before any defaults; listeners are attached before each
        // setChecked so a default that changes a box also refreshes the example.
        updateExampleText();
        mProductionRB.setOnCheckedChangeListener((buttonView, isChecked) -> updateExampleText());
        mProductionRB.setChecked(true);
        mStagingRB.setOnCheckedChangeListener((buttonView, isChecked) -> updateExampleText());
        mUseVersions.setOnCheckedChangeListener((buttonView, isChecked) -> updateExampleText());
        mUseVersions.setChecked(true);

        // Returns the base result, since the visible content was already supplied to the builder
        // in onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public void setListener(DialogListener listener){
        mListener = listener;
    }

    public interface DialogListener{
        void onDoneClick(boolean stagingChecked, boolean versionChecked);
    }
}
