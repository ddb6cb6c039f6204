// Stand-in for the swipe-row library com.daimajia.swipe (not served): only what the app calls.
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Knows the swipe layout of every bound row; a row rebound to another position is closed.
 */
public class SwipeItemRecyclerMangerImpl {

    private final RecyclerSwipeAdapter<?> adapter;
    private final Map<SwipeLayout, Integer> positions = new HashMap<>();

    public SwipeItemRecyclerMangerImpl(RecyclerSwipeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public void bindView(View view, int position) {
        SwipeLayout layout = (SwipeLayout) view.findViewById(adapter.getSwipeLayoutResourceId(position));
        Integer old = positions.put(layout, position);
        if (old != null && old != position && layout.isOpen()) layout.close(false);
    }

    public void closeAllItems() {
        for (SwipeLayout layout : positions.keySet()) {
            if (layout.isOpen()) layout.close();
        }
    }
}
