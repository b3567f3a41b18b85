// Stand-in for XUI's XUIGroupListView: a vertical list of sections of rows.
package com.xuexiang.xui.widget.grouplist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.xuexiang.xui.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class XUIGroupListView extends LinearLayout {

    public XUIGroupListView(Context context) {
        this(context, null);
    }

    public XUIGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public XUICommonListItemView createItemView(CharSequence title) {
        XUICommonListItemView item = new XUICommonListItemView(getContext());
        item.setText(title);
        item.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(getContext(), 56)));
        return item;
    }

    public static Section newSection(Context context) {
        return new Section(context);
    }

    public static class Section {
        private final Context context;
        private final List<XUICommonListItemView> items = new ArrayList<>();
        private final List<View.OnClickListener> listeners = new ArrayList<>();

        private Section(Context context) {
            this.context = context;
        }

        // Sections have no titles here: the space before a section is always a plain spacer.
        public Section setUseTitleViewForSectionSpace(boolean use) {
            return this;
        }

        public Section addItemView(XUICommonListItemView item, View.OnClickListener listener) {
            items.add(item);
            listeners.add(listener);
            return this;
        }

        public void addTo(XUIGroupListView list) {
            View spacer = new View(context);
            list.addView(spacer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(context, 12)));
            for (int i = 0; i < items.size(); i++) {
                XUICommonListItemView item = items.get(i);
                View.OnClickListener listener = listeners.get(i);
                item.setOnClickListener(listener);
                item.setClickable(listener != null);
                list.addView(item);
            }
        }
    }
}
