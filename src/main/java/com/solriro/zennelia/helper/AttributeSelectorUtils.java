package com.solriro.zennelia.helper;

import com.solriro.zennelia.domain.model.part1.product.Defaultable;
import com.solriro.zennelia.ui.widget.logic.ButtonWrapper;

import java.util.ArrayList;
import java.util.List;

public class AttributeSelectorUtils {
    /**
     * Attentation!! item is checked iff item is Default, or selectedAttributes contains it, if selectedAttributes is empty,
     * all other items are unChecked
     */
    public static <T extends Defaultable> List<ButtonWrapper<T>> attributesToWrappers(List<T> allAttributes, List<T> selectedAttributes) {
        if (selectedAttributes == null) {
            selectedAttributes = new ArrayList<>();
        }
        List<ButtonWrapper<T>> buttonList = new ArrayList<>();

        if (allAttributes == null) {
            return buttonList;
        }
        for (T t: allAttributes) {
            // -1: default item, -2: selected item, -4: not selected item
            buttonList.add(ButtonWrapper.of(t.isDefault() ? ButtonWrapper.BUTTON_GRAY :
                    selectedAttributes.contains(t) ? ButtonWrapper.BUTTON_BLUE : ButtonWrapper.BUTTON_DEFAULT,
                    t));
        }
        return buttonList;
    }
}
