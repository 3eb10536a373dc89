/*
 * Pairs a data value with an int type that controls how AttributeShowView styles and labels it.
 * Static factories build a single wrapper or a list of wrappers that share one type. Equality
 * covers both the data and the type.
 */
package com.solriro.zennelia.ui.widget.logic;

import android.support.annotation.IntDef;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ButtonWrapper<T> implements Serializable {

    T data;
    int type;

    public static<T> ButtonWrapper<T>of(int type, T data){
        return new ButtonWrapper<T>(data, type);
    }

    /**
     * Wraps each value with the same type, keeping their order. With no values the list is empty.
     */
    public static<T> List<ButtonWrapper<T>>ofList(int type, T... datas){
        List<ButtonWrapper<T>>lists = new ArrayList<>();
        for (T tem : datas) {
            lists.add(of(type, tem));
        }
        return lists;
    }

    public ButtonWrapper(T data, int type) {
        this.data = data;
        this.type = type;
    }

    public ButtonWrapper() {
    }

    @IntDef({BUTTON_GRAY, BUTTON_BLUE, BUTTON_DEFAULT, BUTTON_PLUS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonType {
    }

    /**
     * The four button types are negative values. AttributeShowView's adapter accepts only these
     * four and throws on any other.
     */
    public static final int BUTTON_GRAY = -1;
    public static final int BUTTON_BLUE = -2;
    public static final int BUTTON_PLUS = -3;
    public static final int BUTTON_DEFAULT = -4;

    @IntDef(value = {BUTTON_THREE, BUTTON_FIVE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonNum {
    }

    /**
     * Column counts. AttributeShowView uses unit_item3 when its span count equals BUTTON_THREE and
     * unit_item5 otherwise.
     */
    public static final int BUTTON_THREE = 3;
    public static final int BUTTON_FIVE = 5;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(@ButtonType int type) {
        this.type = type;
    }

    public boolean isBule(){
        return type == ButtonWrapper.BUTTON_BLUE;
    }

    public boolean isGray(){
        return type == ButtonWrapper.BUTTON_GRAY;
    }

    public boolean isDefault(){
        return type == ButtonWrapper.BUTTON_DEFAULT;
    }

    public void setButtonGray(){
        type = BUTTON_GRAY;
    }

    public void setButtonBlue(){
        type = BUTTON_BLUE;
    }

    public void setButtonDefault(){
        type = BUTTON_DEFAULT;
    }

    /**
     * True if the type matches any argument. With no arguments it returns false.
     */
    public boolean isTypeEquals(@ButtonType int... type){
        for (int tem : type) {
            if (this.type == tem) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ButtonWrapper<?> that = (ButtonWrapper<?>) o;

        if (type != that.type) return false;
        // Two wrappers are equal only if they have the same class, the same type and equal data;
        // two null data values count as equal.
        return data != null ? data.equals(that.data) : that.data == null;

    }

    @Override
    public int hashCode() {
        int result = data != null ? data.hashCode() : 0;
        // Consistent with equals. For example, data hash 5 with type BUTTON_GRAY (-1) gives 31 × 5
        // - 1 = 154.
        result = 31 * result + type;
        return result;
    }
}
