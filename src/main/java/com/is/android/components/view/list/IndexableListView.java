/*
 * Turns on the fast-scroll thumb and index in both constructors, so lists built in code and lists
 * inflated from layouts scroll the same way.
 */
package com.is.android.components.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list with the fast-scroll index on its side.
 */
public class IndexableListView extends ListView {

    public IndexableListView(Context context) {
        super(context);
        setFastScrollEnabled(true);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFastScrollEnabled(true);
    }
}
