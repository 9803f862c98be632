/*
 * Adapts an array to the WheelAdapter the wheel views read, reporting item text, count and the
 * longest text length.
 */
package com.quavora.teacher.view.datepick;

/**
 * Wheel adapter over an array; each item's text is its toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    private T[] mItems;

    public ArrayWheelAdapter(T[] items) {
        mItems = items;
    }

    @Override
    public String getItem(int index) {
        // Out-of-range indexes give null, which WheelView skips when drawing.
        if (index >= 0 && index < mItems.length) {
            return mItems[index].toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return mItems.length;
    }

    @Override
    public int getMaximumLength() {
        // Counts characters, not pixels; an empty array gives 0.
        int maxLength = 0;
        for (T item : mItems) {
            maxLength = Math.max(maxLength, item.toString().length());
        }
        return maxLength;
    }
}
