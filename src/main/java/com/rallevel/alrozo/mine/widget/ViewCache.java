/*
 * Caches child lookups per parent in a SparseArray kept as the parent's tag, so repeat calls skip
 * findViewById.
 */
package com.rallevel.alrozo.mine.widget;

import android.util.SparseArray;
import android.view.View;

public class ViewCache
{

    public ViewCache()
    {
    }

    public static <T extends View> T findCachedView(View parent, int id)
    {
        // The parent's tag must be empty or already this cache; any other tag object fails this
        // cast.
        SparseArray views = (SparseArray)parent.getTag();
        if(views == null)
        {
            views = new SparseArray();
            parent.setTag(views);
        }
        View childView = (View)views.get(id);
        if(childView == null)
        {
            childView = parent.findViewById(id);
            views.put(id, childView);
        }
        return (T)childView;
    }
}
