/*
 * Collects a new color name in a dialog and asks the current screen's presenter to build it.
 * showNewColorDialog reads the text on confirm and passes it to newColor. newColor checks the name
 * and forwards the built SkuAttribute to the caller's CreateColorListener.
 */
package com.solriro.zennelia.module.product;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.solriro.zennelia.R;
import com.solriro.zennelia.common.utils.SystemUtils;
import com.solriro.zennelia.common.utils.ToastUtils;
import com.solriro.zennelia.domain.model.part1.product.sku.SkuAttribute;
import com.solriro.zennelia.module.base.MvpBaseActivity;
import com.solriro.zennelia.module.product.base.BaseProductPresenter;

public class SkuCreateAttributeUtils {
    public static void showNewColorDialog(Context context, CreateColorListener createColorListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_number, null);
        EditText editText = ((EditText) view.findViewById(R.id.et_number));
        // The keyboard is requested for the input field while the dialog is being built.
        SystemUtils.showKeyBoardWidthDelay(editText);
        new AlertDialog.Builder(context)
                .setTitle("新建颜色")
                .setMessage("输入颜色名称")
                .setView(view)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The AlertDialog closes after this click either way, so an empty name
                        // leaves only the toast from newColor.
                        SystemUtils.hideKeyBoard(editText);
                        newColor(editText.getText().toString(), context, createColorListener);
                    }
                }).show();
    }

    public static void newColor(String newName, Context context, CreateColorListener createColorListener) {
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(context, "颜色不能为空");
            return;
        }
        ((BaseProductPresenter) ((MvpBaseActivity) context).getPresenter()).buildNewColor(newName, 1, new SkuAttributeChangeListener() {
            @Override
            public void skuAttributeChange(SkuAttribute sa) {
                // Passes the SkuAttribute given by buildNewColor straight to the caller's
                // listener.
                createColorListener.updateColors(sa);
            }
        });
    }

    /**
     * Receives the SkuAttribute for a color built through newColor.
     */
    public interface CreateColorListener {
        void updateColors(SkuAttribute sa);
    }
}
