package com.quavora.teacher.view;

/**
 * Receives the drags and swipes that DefaultItemTouchHelpCallback reports, by adapter position.
 */
public interface OnItemTouchCallbackListener {

    /**
     * An item was swiped away.
     */
    void onSwiped(int adapterPosition);

    /**
     * An item is dragged over another; return true if the move was made.
     */
    boolean onMove(int srcPosition, int targetPosition);
}
