/*
 * Gives each subclass a view inflated from the layout id it returns, a class-name TAG, and the
 * shared preferences helper.
 */
package com.quavora.teacher.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavora.teacher.util.SharedPreferencesUtils;

/**
 * Base fragment: inflates getFragmentResourceId() as its view.
 */
public abstract class BaseAbsFragment extends Fragment {

    /**
     * Taken from the runtime class, so each subclass gets its own name.
     */
    protected String TAG = getClass().getSimpleName();

    protected SharedPreferencesUtils mSharedPreferencesHelper = SharedPreferencesUtils.getInstance();

    protected abstract int getFragmentResourceId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getFragmentResourceId(), container, false);
    }
}
