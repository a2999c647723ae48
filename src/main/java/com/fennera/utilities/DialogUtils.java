/*
 * Builds and shows AlertDialogs and an anchored list popup from plain arguments. The short
 * showDialog overloads fill in defaults and pass them down the chain: an OK label, no negative
 * button, cancelable, then dark-gray button text. They end in the overload that takes colors,
 * which does the work. The SpannableString overload is a separate path that makes links in the
 * message clickable. Every button handler dismisses the dialog before calling the caller's
 * listener, so a null listener just closes it.
 */
package com.fennera.utilities;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;

import com.fennera.utilities.adapters.PopUpItem;
import com.fennera.utilities.adapters.PopUpListAdapter;

import java.util.List;

public class DialogUtils {

    public static void showDialog(Context context, String title, String message) {
        // The positive label comes from the app's R.string.action_ok resource.
        showDialog(context, title, message, context.getResources().getString(R.string.action_ok), null);
    }

    public static void showDialog(Context context, String title, String message, String positiveText, DialogInterface.OnClickListener listener) {
        showDialog(context, title, message, positiveText, listener, null, null);
    }

    public static void showDialog(Context context, String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener,
                                  String negativeText, DialogInterface.OnClickListener negativeListener) {
        showDialog(context, title, message, positiveText, positiveListener, negativeText, negativeListener, true);
    }

    /**
     * Unlike the String variants, this one sets the title even when it is empty and does not
     * recolor buttons.
     */
    public static void showDialog(Context context, String title, SpannableString message, String positiveText, DialogInterface.OnClickListener positiveListener,
                                  String negativeText, DialogInterface.OnClickListener negativeListener, boolean isCancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle(title);
        // An empty or null label leaves that button out of the dialog entirely.
        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, (dialog, which) -> {
                dialog.dismiss();
                if (positiveListener != null)
                    positiveListener.onClick(dialog, which);
            });
        }

        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, (dialog, which) -> {
                dialog.dismiss();
                if (negativeListener != null)
                    negativeListener.onClick(dialog, which);
            });
        }

        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(isCancelable);
        alertDialog.setCanceledOnTouchOutside(isCancelable);
        alertDialog.show();
        // The lookup comes after show() because the dialog's content views are created only when
        // it is shown. The null check covers a missing message view.
        TextView messageView = alertDialog.findViewById(android.R.id.message);
        if (messageView != null)
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Delegates with Color.DKGRAY for both buttons; pass null colors to the full overload to keep
     * the theme colors.
     */
    public static void showDialog(Context context, String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener,
                                  String negativeText, DialogInterface.OnClickListener negativeListener, boolean isCancelable) {
        showDialog(context, title, message, positiveText, Color.DKGRAY, positiveListener,
                negativeText, Color.DKGRAY, negativeListener, isCancelable);
    }

    public static void showDialog(Context context, String title, String message, String positiveText, Integer positiveColor, DialogInterface.OnClickListener positiveListener,
                                  String negativeText, Integer negativeColor, DialogInterface.OnClickListener negativeListener, boolean isCancelable) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Without a title the dialog shows no title area.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, (dialog, which) -> {
                dialog.dismiss();
                if (positiveListener != null)
                    positiveListener.onClick(dialog, which);
            });
        }

        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, (dialog, which) -> {
                dialog.dismiss();
                if (negativeListener != null)
                    negativeListener.onClick(dialog, which);
            });
        }

        // This builder setting is overridden by the setCancelable call on the dialog below, so
        // isCancelable decides back-button cancelling.
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(isCancelable);
        alertDialog.setCanceledOnTouchOutside(isCancelable);
        alertDialog.show();

        // getButton returns a button only after show(), which is why the colors are applied here;
        // a button left out because its label was empty yields null and is skipped.
        if (positiveColor != null) {
            Button btn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (btn != null)
                btn.setTextColor(positiveColor);
        }
        if (negativeColor != null) {
            Button btn = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

            if (btn != null)
                btn.setTextColor(negativeColor);
        }
    }

    /**
     * Shows a modal ListPopupWindow anchored to the view and aligned to its end edge. The rows are
     * built from items with the popup_trip_menu_item layout. Width comes from DisplayUtils.dpToPx
     * for 200, truncated to int.
     */
    public static void createTripPopupWindow(Context context, View anchor, Drawable background, List<PopUpItem
            > items, final TripPopupListener listener) {
        PopUpListAdapter adapter = new PopUpListAdapter(context, R.layout.popup_trip_menu_item, items);

        final ListPopupWindow popup = new ListPopupWindow(context);
        popup.setModal(true);
        popup.setAdapter(adapter);
        popup.setAnchorView(anchor);
        popup.setDropDownGravity(Gravity.END);
        popup.setWidth((int) DisplayUtils.dpToPx(context, 200));
        popup.setBackgroundDrawable(background);
        // The popup closes before the listener runs, and the listener is called without a null
        // check, so it must be non-null.
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            listener.onItemClicked(position);
        });

        popup.show();
    }

    /**
     * Receives the adapter position of the clicked popup row.
     */
    public interface TripPopupListener {
        void onItemClicked(int position);
    }
}
