// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served here): only the members
// the app calls. An item that gives the text a picker wheel shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
