// Replacement for the unserved Android-PickerView library (com.contrarywind): an option item that gives the text a
// picker shows for it (other items show their toString()).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
