package com.quavora.teacher.view;

import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * An ItemTouchHelper driven by a DefaultItemTouchHelpCallback; attach it with
 * attachToRecyclerView.
 */
public class DefaultItemTouchHelper extends ItemTouchHelper {

    public DefaultItemTouchHelper(DefaultItemTouchHelpCallback callback) {
        super(callback);
    }
}
