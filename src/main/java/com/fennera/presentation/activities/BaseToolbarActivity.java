package com.fennera.presentation.activities;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennera.presentation.R;
import com.fennera.presentation.contracts.BaseViewContract;
import com.fennera.utilities.AnimationUtils;
import com.fennera.utilities.DisplayUtils;
import com.fennera.utilities.ViewUtils;

/**
 * An Activity that has the standard action bar feature.
 */

public abstract class BaseToolbarActivity<T extends BaseViewContract.Actions> extends BaseActivity<T> {

    /**
     * The main container layout of the toolbar.
     */
    protected RelativeLayout mToolbar;
    /**
     * The toolbar title text view.
     */
    protected TextView mTitleTv;
    /**
     * The toolbar title arrow image view
     */
    protected ImageView mTitleArrowIv;
    /**
     * The toolbar title layout.
     */
    protected RelativeLayout mTitleLayout;
    /**
     * The toolbar button the leftmost of the toolbar; it shows the Back or Menu button.
     */
    protected ImageView mBackBtn;
    /**
     * The toolbar button the rightmost of the toolbar.
     */
    protected ImageView mRightBtn;
    /**
     * The layout that holds the toolbar layout.
     */
    protected FrameLayout mToolbarContainer;

    /**
     * Fragments go into the FrameLayout inside activity_base_toolbar, so they sit below the
     * toolbar and never replace it.
     */
    @Override
    protected int getFragmentLayoutId() {
        return R.id.base_content_layout;
    }

    /**
     * Use base_content_layout to set the content view inside the FrameLayout in activity_base_toolbar instead to ensure that the content view will not override the Toolbar/app bar, if a toolbar is present.
     *
     * @param view set the view to be inflated
     */
    @Override
    protected void setChildContentView(View view) {
        // Wraps the child view in the shared toolbar layout. A null view still gives a toolbar
        // with an empty content area.
        View layoutView;
        final LayoutInflater inflater = getLayoutInflater();
        // With a null root, the layout_* attributes on the root of activity_base_toolbar are
        // ignored. It takes the params that setContentView gives it.
        layoutView = inflater.inflate(R.layout.activity_base_toolbar, null);

        // Both fields are found in the detached layout, so they are usable before the layout is
        // attached below.
        mBaseContentLayout = layoutView.findViewById(R.id.base_content_layout);
        mLoadLayout = layoutView.findViewById(R.id.load_layout);

        if (view != null) {
            mBaseContentLayout.addView(view);
        }
        // Must run before any getter or show/hide method. All toolbar fields stay null until this
        // point.
        initializeToolbar(layoutView);

        super.setContentView(layoutView);
    }

    /**
     * Initializes the whole toolbar's original views.
     *
     * @param v set the view on which you want to initialize the toolbar.
     */
    protected void initializeToolbar(View v) {
        mToolbarContainer = v.findViewById(R.id.content_toolbar_layout);

        // Inflated without a parent so it can be added to the container by hand on the next line.
        mToolbar = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.app_toolbar, null, false);
        mToolbarContainer.addView(mToolbar);

        ViewUtils.setZ(this, 8.0F,
                1, mToolbarContainer);

        initializeToolbarChild();
    }

    /**
     * Initializes the toolbar's children view.
     */
    protected void initializeToolbarChild() {
        // Depends on mToolbar already being inflated. An override must keep this call after the
        // inflation in initializeToolbar.
        mTitleLayout = mToolbar.findViewById(R.id.toolbar_title_layout);
        mTitleTv = mToolbar.findViewById(R.id.toolbar_title_tv);
        mTitleArrowIv = mToolbar.findViewById(R.id.toolbar_title_arrow_iv);
        mBackBtn = mToolbar.findViewById(R.id.toolbar_back_btn);

        // MULTIPLY with white leaves every channel unchanged (x × 1 = x), so the icon keeps its
        // own colors.
        mBackBtn.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        // The click always calls onBackPressed, even while the menu icon is shown, unless a caller
        // replaces this listener.
        mBackBtn.setOnClickListener(v -> onBackPressed());
        mRightBtn = mToolbar.findViewById(R.id.toolbar_right_btn);

        mTitleTv.setTextColor(Color.WHITE);
    }

    /**
     * @return the app's main toolbar layout
     */
    public RelativeLayout getToolbar() {
        return mToolbar;
    }

    /**
     * Shows the whole toolbar.
     */
    public void showToolbar() {
        // Both the container and the toolbar are toggled, so the container's space and elevation
        // come and go together with the toolbar.
        mToolbarContainer.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Hide the whole toolbar.
     */
    public void hideToolbar() {
        mToolbarContainer.setVisibility(View.GONE);
        mToolbar.setVisibility(View.GONE);
    }

    /**
     * Shows the title layout ( includes title and arrow )
     */
    public void showTitleLayout() {
        mTitleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the title layout ( includes title and arrow )
     */
    public void hideTitleLayout() {
        mTitleLayout.setVisibility(View.GONE);
    }

    /**
     * @return the title layout, a child part of the toolbar; it includes the title and arrow(optional)
     */
    public RelativeLayout getTitleLayout() {
        return this.mTitleLayout;
    }

    /**
     * @return the title text view, a child part of the toolbar.
     */
    public TextView getTitleTv() {
        return this.mTitleTv;
    }

    /**
     * @return the String text of the title.
     */
    public String getTitleText() {
        // Gives a String copy of the current text, so span styling is dropped.
        return String.valueOf(mTitleTv.getText());
    }

    /**
     * @return the title arrow image view, a child part of the toolbar.
     */
    public ImageView getTitleArrowIv() {
        return mTitleArrowIv;
    }

    /**
     * Sets the title arrow visibility
     *
     * @param visible sets whether visible or not
     */
    public void setTitleArrowVisibility(boolean visible) {
        mTitleArrowIv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the rotation of the toolbar title arrow without animation
     *
     * @param rotation sets the rotation of the arrow; Use rotation 180 to invert the arrow direction
     */
    public void rotateTitleArrowIv(float rotation) {
        // Sets an absolute angle, not a relative one. 180 flips the arrow and 0 restores it.
        mTitleArrowIv.setRotation(rotation);
    }

    /**
     * Use to animate the arrow of toolbar title
     *
     * @param rotation sets the rotation of the arrow; Use rotation 180 to invert the arrow direction
     */
    public void rotateTitleArrowIvAnimated(float rotation) {
        AnimationUtils.rotate(mTitleArrowIv, rotation);
    }

    /**
     * Sets the label of the title.
     *
     * @param label set the label of the title.
     */
    public void setLabelText(String label) {
        // Shows only the text view. If hideTitleLayout was called, the title stays hidden until
        // showTitleLayout.
        mTitleTv.setVisibility(View.VISIBLE);
        mTitleTv.setText(label);
    }

    /**
     * @return the toolbar back button, or also called the Menu ( hamburger ) button.
     */
    public ImageView getBackBtn() {
        return mBackBtn;
    }

    /**
     * Hides the toolbar back button, or also called the Menu button (hamburger)
     */
    public void hideBackBtn() {
        mBackBtn.setVisibility(View.GONE);
    }

    /**
     * Shows the toolbar back button, or also called the Menu button (hamburger)
     */
    public void showBackBtn() {
        mBackBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the toolbar button to the menu icon (hamburger)
     */
    public void setToolbarMenuIcon() {
        // Changes only the icon. A click still goes to onBackPressed.
        mBackBtn.setImageResource(R.drawable.ic_menu_white_48dp);
    }

    /**
     * Sets the toolbar button to the back icon
     */
    public void setToolbarBackIcon() {
        mBackBtn.setImageResource(R.drawable.ic_arrow_back_white_48dp);
    }

    /**
     * @return the toolbar right button.
     */
    public ImageView getRightBtn() {
        return mRightBtn;
    }

    /**
     * Shows the toolbar right button.
     */
    public void showRightBtn() {
        mRightBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the toolbar right button.
     *
     * @param resource sets the resource of the icon of the button.
     */
    public void showToolbarRightButton(int resource) {
        // Sets the icon before making the button visible.
        getRightBtn().setImageResource(resource);
        showRightBtn();
    }

    /**
     * Hides the toolbar right button.
     */
    public void hideRightBtn() {
        mRightBtn.setVisibility(View.GONE);
    }

    /**
     * @return the toolbar button's layout params.
     */
    public LinearLayout.LayoutParams getToolbarButtonParams() {
        // A 56 dp square, for example 112 px on a screen with density 2.0.
        int sizeInPx = DisplayUtils.getPxFromDp(this, 56);
        return new LinearLayout.LayoutParams(sizeInPx, sizeInPx);
    }

}
