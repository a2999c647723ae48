/*
 * Abstract base for the intro screens. It inflates the intro layout, shows an EULA panel until the
 * user accepts it, and plays a short video once the user taps play. After that the next button
 * stops playback and gives control to the subclass. Subclasses must implement setData, which is
 * called from onViewCreated after the views are bound and normally calls setTextIntoFields, and
 * onNextButtonClick. The blank view covers the video until the player is prepared.
 */
package com.fennera.presentation.fragments.intro;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fennera.data.utils.PreferencesUtils;
import com.fennera.presentation.R;
import com.fennera.presentation.utils.FenneraAppUtils;

public abstract class MainIntroFragment extends Fragment {

    @BindView(R.id.eula_container_rl)
    RelativeLayout mEulaContainerRl;
    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.play_video_btn)
    Button mPlayVideoBtn;
    @BindView(R.id.next_btn)
    Button mNextBtn;
    @BindView(R.id.intro_title_tv)
    TextView mTitleTv;
    @BindView(R.id.intro_text_tv)
    TextView mTextTv;
    @BindView(R.id.blank_view)
    View mBlankView;

    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // The preference flag decides whether the EULA panel is shown; accepting it hides the
        // panel and stores false, so later screens skip it.
        if (PreferencesUtils.isShowEULA(getContext())) {
            view.findViewById(R.id.eula_tv)
                    .setOnClickListener(v -> FenneraAppUtils.openUrlInBrowser(getActivity(), "http://app-vendor.example/legalpro/"));
            view.findViewById(R.id.eula_btn)
                    .setOnClickListener(v -> {
                        mEulaContainerRl.setVisibility(View.GONE);
                        PreferencesUtils.setShowEULA(getContext(), false);
                    });
        } else {
            mEulaContainerRl.setVisibility(View.GONE);
        }
        mVideoView = view.findViewById(R.id.video_view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
        // Starting and then pausing at once makes the VideoView render a frame; the cover is
        // removed about 100 ms later.
        mVideoView.setOnPreparedListener(player -> {
            mVideoView.start();
            mVideoView.pause();
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                // The delayed task can run after onDestroyView has cleared the bindings, so the
                // null check keeps it from touching a cleared view.
                if (mBlankView != null) {
                    mBlankView.setVisibility(View.GONE);
                }
            }, 100);

        });
        mPlayVideoBtn.setOnClickListener(v -> {
            // Acts only when the video is not already playing, and swaps the play button for the
            // next button.
            if (!mVideoView.isPlaying()) {
                mVideoView.start();
                mPlayVideoBtn.setVisibility(View.GONE);
                mNextBtn.setVisibility(View.VISIBLE);
            }
        });
        mNextBtn.setOnClickListener(v -> {
            // Playback is stopped before the subclass handles the transition.
            mVideoView.stopPlayback();
            onNextButtonClick();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing mUnbinder after use means a repeated onDestroyView does not call unbind twice,
        // which would throw.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    protected abstract void setData();

    protected abstract void onNextButtonClick();

    /**
     * Argument order is play button text, next button text, title, body text, then the video URI.
     * The seek to 100 ms positions the player before the first frame is shown, and the null media
     * controller hides playback controls.
     */
    public void setTextIntoFields(String play_video, String next, String title, String main, Uri uri) {
        mPlayVideoBtn.setText(play_video);
        mNextBtn.setText(next);
        mTitleTv.setText(title);
        mTextTv.setText(main);
        mVideoView.setVideoURI(uri);
        mVideoView.seekTo(100);
        mVideoView.setMediaController(null);
    }

    private void launchFragment(String fragmentName, String packageName) {

    }
}
