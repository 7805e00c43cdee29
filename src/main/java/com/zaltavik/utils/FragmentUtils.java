package com.zaltavik.utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Creates a fragment of the given class with its arguments and puts it into a container.
 * The fragment's tag is its class name.
 */
public class FragmentUtils {

    /**
     * Into the activity's container; isReplace replaces what the container holds instead of
     * adding on top.
     */
    public static <T extends Fragment> T addFragment(AppCompatActivity activity, Class<T> clazz,
                                                     int containerId, Bundle bundle, boolean isReplace) {
        return addFragment(activity.getSupportFragmentManager(), clazz, containerId, bundle, isReplace);
    }

    /**
     * Into a container of the parent fragment's view, as a child fragment.
     */
    public static <T extends Fragment> T addFragment(Fragment parent, Class<T> clazz,
                                                     int containerId, Bundle bundle, boolean isReplace) {
        return addFragment(parent.getChildFragmentManager(), clazz, containerId, bundle, isReplace);
    }

    /**
     * Over the whole content area of the activity.
     */
    public static <T extends Fragment> T addFragment(AppCompatActivity activity, Class<T> clazz, Bundle bundle) {
        return addFragment(activity, clazz, android.R.id.content, bundle, false);
    }

    private static <T extends Fragment> T addFragment(FragmentManager fm, Class<T> clazz,
                                                      int containerId, Bundle bundle, boolean isReplace) {
        T fragment = clazz.cast(fm.getFragmentFactory().instantiate(clazz.getClassLoader(), clazz.getName()));
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        FragmentTransaction ft = fm.beginTransaction();
        if (isReplace) {
            ft.replace(containerId, fragment, clazz.getName());
        } else {
            ft.add(containerId, fragment, clazz.getName());
        }
        // The host may already have saved its state (e.g. a late callback); the fragment is
        // still shown rather than throwing.
        ft.commitAllowingStateLoss();
        return fragment;
    }
}
