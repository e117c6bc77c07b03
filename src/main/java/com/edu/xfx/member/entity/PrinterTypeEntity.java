/*
 * A printer type with a name and a description that can serve as a picker item.
 */
package com.edu.xfx.member.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 打印机类型
 */
public class PrinterTypeEntity implements IPickerViewData {

    private String name;
    private String desc;

    /**
     * The picker text is desc, not name, so the entry appears as its description, and this returns
     * null if desc is unset.
     */
    @Override
    public String getPickerViewText() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
