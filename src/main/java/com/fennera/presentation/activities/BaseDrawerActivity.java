/*
 * Builds on the toolbar base by wrapping content in a drawer layout. The toolbar's back button is
 * repurposed to open the drawer, and a back press closes an open drawer before doing anything
 * else. Also provides a fixed delete-trip confirmation dialog that reports a confirmed delete
 * through DialogListener.
 */
package com.fennera.presentation.activities;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fennera.presentation.R;
import com.fennera.presentation.contracts.BaseViewContract;
import com.fennera.utilities.DisplayUtils;

public abstract class BaseDrawerActivity<T extends BaseViewContract.Actions> extends BaseToolbarActivity<T> {

    protected DrawerLayout mDrawerLayout;

    @Override
    protected void setChildContentView(View childView) {
        // Replaces the base wrapping with the drawer layout. The toolbar is initialized and
        // initDrawerContent runs with mDrawerLayout already set, before the layout becomes the
        // window content.
        View mainLayout = getLayoutInflater().inflate(R.layout.activity_base_drawer, null);
        mDrawerLayout = mainLayout.findViewById(R.id.drawer);
        mBaseContentLayout = mainLayout.findViewById(R.id.base_content_layout);
        mLoadLayout = mainLayout.findViewById(R.id.load_layout);
        if (childView != null) {
            mBaseContentLayout.addView(childView);
        }
        initializeToolbar(mainLayout);
        initDrawerContent();
        super.setContentView(mainLayout);
    }

    protected abstract void initDrawerContent();

    @Override
    protected void initializeToolbarChild() {
        super.initializeToolbarChild();
        setToolbarMenuIcon();
        showBackBtn();
        // The back button hides the keyboard and opens the drawer from the start edge instead of
        // going back.
        mBackBtn.setOnClickListener(view -> {
            DisplayUtils.hideKeyboard(this);
            mDrawerLayout.openDrawer(GravityCompat.START);
        });
    }

    @Override
    public void onBackPressed() {
        if(mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            // Closes every open drawer and does not go back. Going back only happens when the
            // start drawer is already closed.
            mDrawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    public void createDeleteTripDialog(Context context, final DialogListener dialogListener) {
        // The dialog is built on the given context rather than this activity, has no title and
        // can't be dismissed with back or an outside tap.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete_trip);
        dialog.setCancelable(false);

        Button dialogButton = dialog.findViewById(R.id.dialogCancel);
        Button deleteButton = dialog.findViewById(R.id.dialogDelete);

        dialogButton.setOnClickListener(view -> dialog.dismiss());

        // Delete dismisses the dialog first, then calls the listener; cancel only dismisses.
        deleteButton.setOnClickListener(view -> {
            dialog.dismiss();
            dialogListener.onClick();
        });

        dialog.show();
    }

    /**
     * Fired only when the user confirms the delete.
     */
    public interface DialogListener {
        void onClick();
    }
}
