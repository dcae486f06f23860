/*
 * Forwards a row's long press and its ActionItem to CategoryListener.onCategoryLongClick.
 * Returning true consumes the press, so the row's normal click listener does not also fire.
 */
package app.ui.list;

import android.view.View;

import com.zalteria.app.defaultappmanager.application.appmanager.ActionItem;

public final class CategoryLongClickListener implements View.OnLongClickListener {

    public final CategoryAdapter.CategoryListener listener;
    public final ActionItem item;

    public CategoryLongClickListener(CategoryAdapter.CategoryListener listener,
                                     ActionItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        CategoryAdapter.CategoryListener clickListener = listener;
        ActionItem clickItem = item;
        clickListener.onCategoryLongClick(clickItem);
        return true;
    }
}
