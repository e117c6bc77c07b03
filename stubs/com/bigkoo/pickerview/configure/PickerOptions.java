// Replacement for the unserved Android-PickerView library (com.bigkoo.pickerview): the settings a builder collects
// for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public ViewGroup decorView;
    public int textSizeContent = 18;
    /**
     * No stub wheel reads this; the library's wheels space their rows by it.
     */
    public float lineSpacingMultiplier = 1.6f;
    // 时间选择器：显示哪几列（年月日时分秒）、每列的单位、初始时间和范围
    public boolean[] type = {true, true, true, false, false, false};
    public String[] label = {"", "", "", "", "", ""};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
