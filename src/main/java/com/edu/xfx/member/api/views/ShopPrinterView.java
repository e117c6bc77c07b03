/*
 * Callbacks a page implements so its presenter can deliver shop printer info and printer types and
 * report a finished printer add or delete.
 */
package com.edu.xfx.member.api.views;

import com.edu.xfx.member.base.BaseView;
import com.edu.xfx.member.entity.PrinterTypeEntity;
import com.edu.xfx.member.entity.ShopPrinterInfoEntity;

import java.util.List;

public interface ShopPrinterView extends BaseView {

    void shopPrinterInfo(List<ShopPrinterInfoEntity> data);

    void printerType(List<PrinterTypeEntity> data);

    void shopPrinterAdd();

    void shopPrinterDel();
}
