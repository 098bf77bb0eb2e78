package com.bigkoo.pickerview.model;

/**
 * Stand-in for Android-PickerView (not served): an item that gives the picker its label.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
