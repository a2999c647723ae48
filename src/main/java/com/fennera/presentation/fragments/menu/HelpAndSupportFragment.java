package com.fennera.presentation.fragments.menu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennera.presentation.R;
import com.fennera.presentation.activities.BaseToolbarActivity;
import com.fennera.presentation.fragments.BaseMenuFragment;

/**
 * Fragment showing the app version and links to support, policy and terms pages.
 */
public class HelpAndSupportFragment extends BaseMenuFragment {

    @BindView(R.id.help_and_suport_tv)
    TextView mHelpAndSupportTv;
    @BindView(R.id.policy_tv)
    TextView mPolicyTv;
    @BindView(R.id.terms_tv)
    TextView mTermsTv;
    @BindView(R.id.version_number_tv)
    TextView mVersionTv;
    /**
     * Refers to the host activity, and is set only between onAttach and onDetach.
     */
    private OnFragmentListener mListener;

    public static HelpAndSupportFragment newInstance() {
        return new HelpAndSupportFragment();
    }

    /**
     * Stores the attached context as the fragment listener.
     *
     * @param context the activity context, which must implement OnFragmentListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host cannot receive this fragment's callbacks.
        if (context instanceof OnFragmentListener) {
            mListener = (OnFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement HelpAndSupportFragment.OnFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the reference so that a detached fragment does not keep hold of the activity.
        mListener = null;
    }

    /**
     * Returns view to display.
     *
     * @param inflater           the layout inflater.
     * @param container          the views container.
     * @param savedInstanceState the saved instance state.
     * @return Returns view to display.
     */
    @Override
    public android.view.View onCreateView(LayoutInflater inflater,
                                          ViewGroup container,
                                          Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_help_and_support,
                container, false);
        ButterKnife.bind(this, view);
        setToolbarTitle(getFragmentTitle());
        return view;
    }

    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup,
     * Bundle) has returned, but before any saved state has been restored in to the view.
     *
     * @param view               The View returned by onCreateView(LayoutInflater,
     *                           ViewGroup, Bundle).
     * @param savedInstanceState The saved instance state.
     */
    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The version text is a fixed string here, not read from the installed package.
        mVersionTv.setText("2.5.32");
        // Each link needs an installed app that handles ACTION_VIEW for web addresses. Otherwise
        // startActivity throws ActivityNotFoundException.
        mHelpAndSupportTv.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.tracker.example/support"))));
        mPolicyTv.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.tracker.example/legalpro"))));
        mTermsTv.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.tracker.example/legalpro"))));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment registers itself as the listener only while it is started, so back stack
        // callbacks never arrive after onStop.
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(this);

    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop mirrors the registration order used in onStart.
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(this);
        super.onStop();
    }

    @Override
    protected String getFragmentTitle() {
        return getString(R.string.help_and_support);
    }

    /**
     * There are no dependencies to inject.
     */
    @Override
    protected void inject() {
        //nothing to do/change
    }

    @Override
    protected void onFragmentBackToStackTop() {
        // When this fragment is back on top, the menu icon is restored. The host must be a
        // BaseToolbarActivity, or the cast throws.
        super.onFragmentBackToStackTop();
        ((BaseToolbarActivity) getActivity()).setToolbarMenuIcon();
    }

    /**
     * Interface for listener to with activity in order to communicate with this fragment.
     */
    public interface OnFragmentListener {
        /**
         * When help item is click.
         */
        void onShowHelpClick(String helpTitle, String helpContent);

        /**
         * When FAQs item is click.
         */
        void onShowFAQsClick();
    }
}
