/*
 * Contract for each date-dialog page: receive a listener and a property, then load.
 */
package com.solriro.zennelia.ui.widget.logic.datepicker;

/**
 * 每个日期选择的弹框功能不一样
 */

public interface IPagerView {
    void setListener(DatePickerDialog.OnDateChoiceListener listener);
    void setProperty(DateProperty property);
   void load();

}
