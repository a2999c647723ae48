/*
 * Provides static helpers that change view properties such as visibility, alpha, scale, elevation,
 * background and height, often on several views at once. The varargs overloads loop and delegate
 * to single-view versions. The main logic lives in a recursive walk that installs a touch callback
 * on a whole view tree, and in padding formulas for card-style views.
 */
package com.fennera.utilities;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;

import com.fennera.utilities.interfaces.OnTouchCallBack;

public class ViewUtils {

    /**
     * Walks the tree depth-first and replaces any existing OnTouchListener on each non-EditText
     * view. The listener returns false, so touches still reach the view's own handling. Views
     * added after the call are not covered.
     */
    public static void setUpListener(View root, OnTouchCallBack callBack) {
        if (!(root instanceof EditText)) {
            root.setOnTouchListener((v, event) -> {
                callBack.onTouchDetected();
                return false;
            });
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View innerView = ((ViewGroup) root).getChildAt(i);
                setUpListener(innerView, callBack);
            }
        }
    }

    public static void setZ(Context context, View... views) {
        // Defaults to 2 dp.
        setZ(context, 2, TypedValue.COMPLEX_UNIT_DIP, views);
    }

    /**
     * Converts z with the display metrics, so 2 dp at density 3 becomes 6 px. Before Lollipop the
     * views are left unchanged.
     */
    public static void setZ(Context context, float z, int unit, View... views) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (View view : views) {
                Resources r = context.getResources();
                float px = TypedValue.applyDimension(
                        unit,
                        z,
                        r.getDisplayMetrics()
                );
                view.setZ(px);
            }
        }
    }

    public static void setViewVisibility(int visibility,View... views){
        for (View view:views){
            setViewVisibility(visibility,view);
        }
    }

    public static void setViewVisibility(int visibility,View view){
        view.setVisibility(visibility);
    }

    public static void hideViews(View... views) {
        for (View view : views)
            hideView(view);
    }

    public static void hideViews(float alpha, View... views) {
        for (View view : views)
            hideView(view, alpha);
    }

    public static void hideView(View view) {
        hideView(view, 0f);
    }

    /**
     * Both GONE and the alpha are set, so showing the view again through showView restores its
     * alpha as well.
     */
    public static void hideView(View view, float alpha) {
        view.setVisibility(View.GONE);
        view.setAlpha(alpha);
    }

    public static void showViews(View... views) {
        for (View view : views)
            showView(view);
    }

    public static void showViews(float alpha, View... views) {
        for (View view : views)
            showView(view, alpha);
    }

    public static void showView(View view) {
        showView(view, 1F);
    }

    /**
     * Alpha is set before the view becomes visible.
     */
    public static void showView(View view, float alpha) {
        view.setAlpha(alpha);
        view.setVisibility(View.VISIBLE);
    }

    public static void setHeight(View view,int height){
        // Only mutates the existing LayoutParams, so the new height applies on the next layout
        // pass, and a view without params throws.
        view.getLayoutParams().height=height;
    }

    /**
     * Any background that is not a ColorDrawable, including none, reads as white.
     */
    public static int getColor(View view) {
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable)
            return ((ColorDrawable) background).getColor();
        return Color.WHITE;
    }

    public static void setBackground(View view, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            view.setBackground(drawable);
        else
            view.setBackgroundDrawable(drawable);
    }

    public static void setBackground(Context context, int resourceId, View... views) {
        // getDrawable is called once per view, so each view receives its own drawable instance.
        for (View view : views)
            setBackground(view, ContextCompat.getDrawable(context, resourceId));
    }

    public static void setBackground(Context context, View view, int resourceId) {
        setBackground(view, ContextCompat.getDrawable(context,resourceId));
    }

    public static void scaleViews(float scale,View... views){
        for (View view:views){
            scaleView(view,scale);
        }
    }

    public static void scaleView(View view,float scale){
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    public static void scaleView(View view,float scaleX,float scaleY){
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
    }

    public static void setViewsAlpha(float alpha,View... views){
        for (View innerView:views){
            setViewAlpha(innerView,alpha);
        }
    }

    public static void setViewAlpha(View view,float alpha){
        view.setAlpha(alpha);
    }

    /**
     * Adds (1 - cos 45°) ≈ 0.293 times the elevation to the radius. For radius 8 and elevation 4
     * that is 8 + 1.17, truncated to 9.
     */
    public static int cardViewHorizontalPadding(int radius, int elevation){
        return (int) (radius+(float) (1-Math.cos(Math.PI / 4))*elevation);
    }

    /**
     * Same as the horizontal padding but with 1.5 times the radius, so radius 8 and elevation 4
     * give 12 + 1.17, truncated to 13.
     */
    public static int cardViewVerticalPadding(int radius, int elevation){
        return (int) (radius*1.5f+(float) (1-Math.cos(Math.PI / 4))*elevation);
    }

    /**
     * Replaces the background of AppCompat's search_plate, which draws the underline, with a solid
     * color. If that view is not found, nothing changes.
     */
    public static void hideSearchViewBottomLine(SearchView searchView, int color){
        View searchPlate = searchView.findViewById(androidx.appcompat.R.id.search_plate);
        if (searchPlate!=null)
            searchPlate.setBackgroundColor(color);
    }
}
