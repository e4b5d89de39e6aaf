package com.calberio.sdk.tools.activity;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calberio.log.Timber;
import com.calberio.sdk.R;

import java.lang.reflect.Field;

/**
 * Static helpers that replace the fragment in a container, finding the tag through a public static
 * TAG field by reflection.
 */
public class ISActivityTools {

    private ISActivityTools() {
    }

    /**
     * Recreate a fragment directly.
     * <p>
     * Enforce the fragment to have a static string value {@code TAG} that will be used to create
     * the fragment via the support fragment manager.
     *
     * @param fragment    the calling fragment
     * @param fragmentCls the receiver fragment class
     * @param layoutId    the layout id that will be replaced by the new fragment
     * @param addToStack  whether or not the new fragment is push to the backstack from the current fragment
     */
    public static void switchChildFragment(
            final Fragment fragment,
            final Class<? extends Fragment> fragmentCls,
            @IdRes final int layoutId,
            final boolean addToStack) {
        switchChildFragment(fragment, fragmentCls, layoutId, addToStack, null, false);
    }


    /**
     * Recreate a child fragment directly.
     * <p>
     * Enforce the fragment to have a static string value {@code TAG} that will be used to create
     * the fragment via the support fragment manager.
     *
     * @param fragment    the calling fragment
     * @param fragmentCls the receiver fragment class
     * @param layoutId    the layout id that will be replaced by the new fragment
     * @param addToStack  whether or not the new fragment is push to the backstack from the current fragment
     * @param bundle      a bundle that will be passe to the new fragment
     */
    public static void switchChildFragment(
            final Fragment fragment,
            final Class<? extends Fragment> fragmentCls,
            @IdRes final int layoutId,
            final boolean addToStack,
            final Bundle bundle,
            boolean isPrimaryNavigationFragment) {

        // The child fragment manager keeps the new fragment nested inside the calling fragment.
        performSwitch(fragment.getChildFragmentManager(),
                fragmentCls,
                layoutId, addToStack,
                bundle, isPrimaryNavigationFragment);
    }

    /**
     * Recreate a fragment directly.
     * <p>
     * Enforce the fragment to have a static string value {@code TAG} that will be used to create
     * the fragment via the support fragment manager.
     *
     * @param activity         the current activity
     * @param fragmentCls      the receiver fragment class
     * @param containerId      the layout id that will be replaced by the new fragment
     * @param addToBackStack   whether or not the new fragment is push to the backstack from the current fragment
     */
    public static void switchFragment(
            final AppCompatActivity activity,
            final Class<? extends Fragment> fragmentCls,
            @IdRes final int containerId,
            final boolean addToBackStack) {
        switchFragment(activity, fragmentCls, containerId, addToBackStack, null);
    }


    /**
     * Recreate a fragment directly.
     * <p>
     * Enforce the fragment to have a static string value {@code TAG} that will be used to create
     * the fragment via the support fragment manager.
     *
     * @param activity       the current activity
     * @param fragmentCls    the receiver fragment class
     * @param containerId    the layout id that will be replaced by the new fragment
     * @param addToBackStack whether or not the new fragment is push to the backstack from the current fragment
     * @param bundle         a bundle that will be passe to the new fragment
     */
    public static void switchFragment(
            final AppCompatActivity activity,
            final Class<? extends Fragment> fragmentCls,
            @IdRes final int containerId,
            final boolean addToBackStack,
            final Bundle bundle) {
        performSwitch(activity.getSupportFragmentManager(), fragmentCls, containerId, addToBackStack, bundle, false);
    }

    private static FragmentTransaction slideTransaction(final FragmentManager fragmentManager) {
        final FragmentTransaction transaction = fragmentManager
                .beginTransaction();
        // Enter, exit, pop enter and pop exit animations, in that order, as the fragment
        // transaction expects.
        transaction.setCustomAnimations(
                R.anim.anim_slide_in_left,
                R.anim.anim_slide_out_left,
                R.anim.anim_slide_in_right,
                R.anim.anim_slide_out_right
        );
        return transaction;
    }

    /**
     * Recreate a fragment directly.
     * <p>
     * Enforce the fragment to have a static string value {@code TAG} that will be used to create
     * the fragment via the support fragment manager.
     *
     * @param fragmentManager           the fragment manager
     * @param fragmentCls    the receiver fragment class
     * @param containerId    the layout id that will be replaced by the new fragment
     * @param addToBackStack whether or not the new fragment is push to the backstack from the current fragment
     * @param isPrimaryNavigationFragment whether the new fragment becomes the primary navigation fragment
     */
    private static void performSwitch(
            final FragmentManager fragmentManager,
            final Class<? extends Fragment> fragmentCls,
            final @IdRes int containerId,
            final boolean addToBackStack,
            final Bundle bundle,
            final boolean isPrimaryNavigationFragment) {

        final FragmentTransaction transaction = slideTransaction(fragmentManager);
        // A null tag is kept when TAG is missing or not a String; the lookup then finds nothing
        // and a fresh instance is created, and the transaction and back stack entry carry no tag.
        String tag = null;
        try {
            // getField only sees public fields, so a TAG that is not public raises
            // NoSuchFieldException and nothing is switched, only logged.
            final Field tagField = fragmentCls.getField("TAG");
            // The null receiver works because TAG is read as a static field.
            final Object objectTag = tagField.get(null);
            if (objectTag instanceof String) {
                tag = (String) objectTag;
            } else {
                Timber.d("The fragment must have static TAG property");
            }
            // An existing fragment with the same tag is reused rather than recreated, so its state
            // survives the switch.
            Fragment newFragment = fragmentManager.findFragmentByTag(tag);
            if (newFragment == null) {
                // newInstance needs a public no-argument constructor; without one the switch is
                // dropped and InstantiationException is logged.
                newFragment = fragmentCls.newInstance();
            }
            // Arguments are replaced on every call, so a reused fragment also gets the new bundle,
            // or null when none is passed.
            newFragment.setArguments(bundle);
            if (isPrimaryNavigationFragment) {
                transaction.setPrimaryNavigationFragment(newFragment);
            }
            if (addToBackStack) {
                // The back stack entry is named after the tag, so it can be popped by that name.
                transaction.addToBackStack(tag);
            }
            transaction.replace(containerId, newFragment, tag);
            // commit is asynchronous; calling it after the activity state is saved throws from the
            // fragment manager.
            transaction.commit();

        } catch (final IllegalAccessException e) {
            Timber.e(e);
        } catch (final NoSuchFieldException e) {
            Timber.e(e);
        } catch (final InstantiationException e) {
            Timber.e(e);
        }

    }

    public static void switchFragment(
            final AppCompatActivity activity,
            final Fragment newFragment,
            @IdRes final int containerId,
            final boolean addToBackStack) {

        // The passed instance itself is added, tagged with its class TAG when one is present.
        final FragmentTransaction transaction = slideTransaction(activity.getSupportFragmentManager());
        String tag = null;
        try {
            final Object objectTag = newFragment.getClass().getField("TAG").get(null);
            if (objectTag instanceof String) {
                tag = (String) objectTag;
            }
        } catch (final NoSuchFieldException | IllegalAccessException e) {
            Timber.e(e);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.replace(containerId, newFragment, tag);
        transaction.commit();
    }


}
