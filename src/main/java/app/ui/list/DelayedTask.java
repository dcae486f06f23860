/*
 * Runs one of two deferred jobs, chosen by the constructor that made it: kind 0 for a
 * CategoryFragment, kind 1 for an AdConsentHelper, with target holding that object.
 */
package app.ui.list;

import app.ads.AdConsentHelper;
import app.ads.ConsentLoadCallback;
import app.ads.ConsentUpdateFailureListener;

import com.google.android.ump.UserMessagingPlatform;
import com.zalteria.app.defaultappmanager.R;
import com.zalteria.app.defaultappmanager.ui.category.CategoryFragment;

import model.WhatsNewItem;

/**
 * The app's delayed tasks. Kind 0 shows the what's-new card above the categories; kind 1 asks
 * for the consent information.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(CategoryFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public DelayedTask(AdConsentHelper helper) {
        this.kind = 1;
        this.target = helper;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                CategoryFragment fragment = (CategoryFragment) target;
                WhatsNewAdapter adapter = fragment.whatsNewAdapter;
                adapter.data = new WhatsNewItem(fragment.getString(R.string.whats_new));
                // The data is set first and the adapter is then told of one item at position 0, so
                // the card appears as a single insert.
                adapter.notifyItemRangeInserted(0, 1);
                // The card goes in above the first row, so the list scrolls up to show it.
                if (fragment.getView() != null) {
                    fragment.getBinding().recyclerView.scrollToPosition(0);
                }
                return;
            }
            // Any kind other than 0 is handled as a consent request.
            default: {
                AdConsentHelper helper = (AdConsentHelper) target;
                helper.consentInformation = UserMessagingPlatform.getConsentInformation(helper.activity);
                // Success goes to a ConsentLoadCallback for this helper and failure to the shared
                // failure listener; the request runs against the helper's activity.
                helper.consentInformation.requestConsentInfoUpdate(helper.activity,
                        new ConsentLoadCallback(helper, 0), ConsentUpdateFailureListener.INSTANCE);
            }
        }
    }
}
