/*
 * Callback pair handed the wheel when its scrolling starts and again when it finishes.
 */
package com.quavora.teacher.view.datepick;

public interface OnWheelScrollListener {
	
	void onScrollingStarted(WheelView wheel);
	
	void onScrollingFinished(WheelView wheel);
}
