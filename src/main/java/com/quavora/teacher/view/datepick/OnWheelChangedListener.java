/*
 * Callback contract that receives a wheel with its previous and new values when told of a change.
 */
package com.quavora.teacher.view.datepick;

public interface OnWheelChangedListener {
	public void onChanged(WheelView wheel, int oldValue, int newValue);
}
