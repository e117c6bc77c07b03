// Replacement for the unserved Android-PickerView library (com.bigkoo.pickerview): a date/time picker with one wheel
// per field shown by setType (year, month, day, hour, minute, second; each item followed by its label), starting at
// setDate and kept inside setRangDate. returnData() hands the chosen time to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[6];
    private final int[] start;
    private final int[] end;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar startDate = pickerOptions.startDate;
        Calendar endDate = pickerOptions.endDate;
        if (startDate == null) {
            startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1, 0, 0, 0);
        }
        if (endDate == null) {
            endDate = Calendar.getInstance();
            endDate.set(2100, 11, 31, 23, 59, 59);
        }
        start = fields(startDate);
        end = fields(endDate);
        int[] values = fields(pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance());
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel();
            final int column = i;
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refresh(column + 1, current());
                }
            });
        }
        refresh(0, values);
    }

    /** 月份按 1-12 */
    private static int[] fields(Calendar calendar) {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        return values;
    }

    private int[] current() {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = wheels[i].getValue();
        }
        return values;
    }

    /** 从 from 列起重新算各列范围：前面各列都等于起始（结束）时间时，这一列不能早于（晚于）起始（结束）时间 */
    private void refresh(int from, int[] values) {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min;
            int max;
            if (i == 0) {
                min = start[0];
                max = end[0];
            } else {
                min = atStart ? start[i] : (i == 1 || i == 2 ? 1 : 0);
                max = atEnd ? end[i] : i == 1 ? 12 : i == 2 ? daysOf(values[0], values[1]) : i == 3 ? 23 : 59;
            }
            int value = Math.max(min, Math.min(max, values[i]));
            values[i] = value;
            if (i >= from) {
                List<String> texts = new ArrayList<>();
                for (int v = min; v <= max; v++) {
                    texts.add((v < 10 && i > 0 ? "0" : "") + v + mPickerOptions.label[i]);
                }
                setWheel(wheels[i], min, texts, value);
                if (!mPickerOptions.type[i]) {
                    wheels[i].setVisibility(android.view.View.GONE);
                }
            }
            atStart = atStart && value == start[i];
            atEnd = atEnd && value == end[i];
        }
    }

    private static int daysOf(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            int[] values = current();
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
            // Passes null as the view, where the library passes the view that was clicked, so a
            // listener here cannot use v.
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), null);
        }
    }
}
