// Replacement for the unserved Android-PickerView library (com.bigkoo.pickerview): an option picker of up to three
// columns, either linked (setPicker: column 2 lists options2.get(chosen 1), column 3 options3.get(1).get(2)) or
// independent (setNPicker). returnData() hands the chosen indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private boolean linked;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        for (int i = 0; i < 3; i++) {
            wheels[i] = addWheel();
            final int column = i;
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (linked) {
                        refresh(column + 1);
                    }
                }
            });
        }
        refresh(0);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        refresh(0);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        setWheel(wheels[0], 0, texts(options1Items), 0);
        setWheel(wheels[1], 0, texts(options2Items), 0);
        setWheel(wheels[2], 0, texts(options3Items), 0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        wheels[0].setValue(option1);
        if (linked) {
            refresh(1);
        }
        wheels[1].setValue(option2);
        if (linked) {
            refresh(2);
        }
    }

    /** 从 from 列起按前面各列的选中项重新填各列（联动），各列尽量保留原来的位置 */
    private void refresh(int from) {
        if (!linked) {
            return;
        }
        for (int column = from; column < 3; column++) {
            List<?> items = null;
            int i1 = wheels[0].getValue();
            if (column == 0) {
                items = options1;
            } else if (column == 1 && options2 != null && i1 < options2.size()) {
                items = options2.get(i1);
            } else if (column == 2 && options3 != null && i1 < options3.size() && wheels[1].getValue() < options3.get(i1).size()) {
                items = options3.get(i1).get(wheels[1].getValue());
            }
            setWheel(wheels[column], 0, texts(items), wheels[column].getValue());
        }
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return texts;
    }

    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // Passes null as the view, where the library passes the view that was clicked, so a
            // listener here cannot use v.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), null);
        }
    }
}
