/*
 * Click listener with two uses, selected by the kind field. Kind 0, from CategoryAdapter, hands
 * the row's ActionItem to onCategoryClick. Kind 1 starts the AppInfo's intent from a
 * DetailFragment and records that an external activity was launched. Target and owner change types
 * between the kinds, and onClick casts them according to kind.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.zalteria.app.defaultappmanager.ui.detail.DetailFragment;

import com.zalteria.app.defaultappmanager.application.appmanager.ActionItem;
import com.zalteria.app.defaultappmanager.application.appmanager.AppInfo;

public final class DetailActionListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    /**
     * In kind 0 this holds the ActionItem, and in kind 1 the DetailFragment.
     */
    public final Object owner;

    // AppInfo launch (owner = DetailFragment)
    public DetailActionListener(AppInfo target, DetailFragment owner) {
        this.kind = 1;
        this.target = target;
        this.owner = owner;
    }

    // CategoryAdapter callback (owner = ActionItem)
    public DetailActionListener(CategoryAdapter.CategoryListener target, ActionItem owner) {
        this.kind = 0;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // clickListener.onCategoryClick(item)
                CategoryAdapter.CategoryListener clickListener = (CategoryAdapter.CategoryListener) target;
                ActionItem item = (ActionItem) owner;
                clickListener.onCategoryClick(item);
                return;
            }
            default: {
                // fragment.startActivity(item.intent); fragment.launchedExternalActivity = true
                AppInfo item = (AppInfo) target;
                DetailFragment fragment = (DetailFragment) owner;
                Intent intent = item.intent;
                // With a null intent nothing starts and launchedExternalActivity stays as it was.
                if (intent != null) {
                    fragment.startActivity(intent);
                    fragment.launchedExternalActivity = true;
                }
                return;
            }
        }
    }
}
