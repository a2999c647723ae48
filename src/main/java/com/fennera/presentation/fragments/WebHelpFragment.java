/*
 * Help page: newInstance puts a title and a URL in the arguments. onCreateView sets the toolbar
 * title, switches the toolbar to a back icon and loads the URL into a WebView. It injects nothing,
 * so mActions stays null and BaseFragment's lifecycle relays do nothing.
 */
package com.fennera.presentation.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fennera.presentation.R;
import com.fennera.presentation.activities.BaseToolbarActivity;

public class WebHelpFragment extends BaseFragment {

    public static final String ARG_URL_HELP_SUPPORT = "url_help_and_support";

    public static WebHelpFragment newInstance(String title, String urlHelp) {
        WebHelpFragment fragment = new WebHelpFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_URL_HELP_SUPPORT, urlHelp);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setToolbarTitle(getArguments().getString(ARG_TITLE));
        View v = inflater.inflate(R.layout.fragment_web, container, false);
        ((BaseToolbarActivity)getActivity()).setToolbarBackIcon();

        WebView webView = v.findViewById(R.id.web_view);
        webView.loadUrl(getArguments().getString(ARG_URL_HELP_SUPPORT));
        return v;
    }
}
