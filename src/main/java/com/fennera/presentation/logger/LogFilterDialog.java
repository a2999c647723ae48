/*
 * Shows a titled list of strings in a dialog and returns the tapped one. The dialog builds its
 * RecyclerView in onCreateDialog and then calls the listener's onDialogViewCreated, which is the
 * point where the caller can pass items through setData. A tap forwards the value to onOkClick and
 * dismisses the dialog. The listener has to be set before the dialog is shown, and it is dropped
 * on detach.
 */
package com.fennera.presentation.logger;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennera.presentation.R;
import com.fennera.presentation.decoration.SpaceItemDecoration;
import com.fennera.utilities.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class LogFilterDialog extends DialogFragment {
    private static final String ARGUMENT_TITLE = "title";

    private String mTitle;
    private RecyclerView mCheckListRv;
    private DialogListener mListener;
    private List<String> mItems;

    public static LogFilterDialog newInstance(String title) {
        LogFilterDialog dialog = new LogFilterDialog();

        Bundle args = new Bundle();
        args.putString(ARGUMENT_TITLE, title);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARGUMENT_TITLE);
        }
        mItems = new ArrayList<>();
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_list, null);

        mCheckListRv = view.findViewById(R.id.list_rv);
        // Two density-independent pixels between rows, truncated to an int, e.g. density 2.75
        // gives 5px.
        int space = (int) (DisplayUtils.getDensity(getActivity()) * 2.0F);
        mCheckListRv.addItemDecoration(new SpaceItemDecoration(space));
        mCheckListRv.setHasFixedSize(true);
        mCheckListRv.setItemAnimator(new DefaultItemAnimator());
        mCheckListRv.setLayoutManager(new LinearLayoutManager(getContext()));

        // Called after the RecyclerView is set up so setData can attach an adapter from inside the
        // callback.
        if (mListener != null) {
            mListener.onDialogViewCreated(this);
        }

        builder.setView(view);

        return builder.create();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no title the window's title feature is turned off, so no empty title bar takes
        // space.
        if (TextUtils.isEmpty(mTitle)) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } else {
            getDialog().setTitle(mTitle);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the listener so the dialog holds no reference to its host after detaching.
        mListener = null;
    }

    /**
     * Needs mCheckListRv, so it only works once onCreateDialog has run; each call replaces the
     * adapter.
     */
    public void setData(List<String> items) {
        this.mItems = items;

        ChooseListAdapter adapter = new ChooseListAdapter(getContext(), mItems, (value, position) -> {
            if (mListener != null) {
                mListener.onOkClick(value, position);
            }
            // Dismisses after every tap, whether or not a listener is set.
            dismiss();
        });
        mCheckListRv.setAdapter(adapter);
    }

    public void setListener(DialogListener listener) {
        this.mListener = listener;
    }

    public interface DialogListener {
        void onDialogViewCreated(LogFilterDialog dialog);
        void onOkClick(String value, int position);
    }
}
