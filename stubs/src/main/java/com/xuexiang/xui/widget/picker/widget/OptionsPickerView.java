// Stand-in for XUI's OptionsPickerView: a single-choice list in an AlertDialog.
package com.xuexiang.xui.widget.picker.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final int selectOption;
    private final int submitColor;
    private final int cancelColor;
    private final String title;
    private List<?> options = new ArrayList<>();
    private AlertDialog dialog;
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int selectOption,
                             int submitColor, int cancelColor, String title) {
        this.context = context;
        this.listener = listener;
        this.selectOption = selectOption;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
        this.title = title;
    }

    public void setPicker(List<?> options) {
        this.options = options;
    }

    public void show() {
        String[] items = new String[options.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(options.get(i));
        }
        selected = Math.max(0, Math.min(selectOption, items.length - 1));
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setSingleChoiceItems(items, items.length == 0 ? -1 : selected, (d, which) -> selected = which)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null);
        if (title != null) {
            builder.setTitle(title);
        }
        dialog = builder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (!listener.onOptionsSelect(dialog.getListView(), selected, 0, 0)) {
                dialog.dismiss();
            }
        });
        if (submitColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        }
        if (cancelColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
    }
}
