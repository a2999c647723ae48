/*
 * Each public method replaces the fragment in a container and tags it with its class's simple
 * name; with back stack on, the entry gets the same name. replaceFragment only forwards to the
 * five-argument setFragment, which builds every transaction except the shared-element one.
 * setAnimations is called only from setFragment, and only before the replace it applies to. The
 * shared-element path sets no custom animations and turns reordering on instead.
 */
package com.fennera.utilities;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Fragment transactions for the activities: each puts the fragment into the given container in
 * place of what is there and commits at once.
 */
public class FragmentUtils {

    /**
     * A view shared with the incoming fragment and the transition name it has there.
     */
    public static class SharedElement {
        private final View mView;
        private final String mTransitionName;

        public SharedElement(View view, String transitionName) {
            this.mView = view;
            this.mTransitionName = transitionName;
        }

        public View getView() {
            return mView;
        }

        public String getTransitionName() {
            return mTransitionName;
        }
    }

    /**
     * No back-stack entry and no animation: back will not return to the fragment that was there.
     */
    public static void setFragment(FragmentManager fragmentManager, Fragment fragment, @IdRes int layoutId) {
        setFragment(fragmentManager, fragment, layoutId, false, false);
    }

    public static void setFragment(FragmentManager fragmentManager, Fragment fragment, @IdRes int layoutId,
                                   boolean addToBackStack, boolean needAnimation) {
        // Custom animations apply only to operations added after them, so setAnimations has to run
        // before replace.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (needAnimation) {
            setAnimations(transaction, addToBackStack);
        }
        // Two fragments of one class get the same tag, so a lookup by that tag finds just one of
        // them.
        transaction.replace(layoutId, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        // commit() runs the transaction later on the main thread, and throws if the activity's
        // state has already been saved.
        transaction.commit();
    }

    /**
     * layoutId is the container. navigationItem is the drawer item or id the caller came from;
     * the transaction itself does not need it.
     */
    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, @IdRes int layoutId,
                                       int navigationItem, boolean addToBackStack, boolean needAnimation) {
        // navigationItem is dropped here; the transaction is exactly setFragment's.
        setFragment(fragmentManager, fragment, layoutId, addToBackStack, needAnimation);
    }

    public static void replaceFragmentSharedElement(FragmentManager fragmentManager, Fragment fragment, @IdRes int layoutId,
                                                    boolean addToBackStack, List<SharedElement> sharedElements) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment library's shared-element transitions work with reordering allowed.
        transaction.setReorderingAllowed(true);
        // A null list gives a plain replace with no shared elements.
        if (sharedElements != null) {
            for (SharedElement sharedElement : sharedElements) {
                transaction.addSharedElement(sharedElement.getView(), sharedElement.getTransitionName());
            }
        }
        transaction.replace(layoutId, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commit();
    }

    private static void setAnimations(FragmentTransaction transaction, boolean addToBackStack) {
        // On the back stack the pop pair is also set, so going back fades too; otherwise only
        // enter and exit fade.
        if (addToBackStack) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
