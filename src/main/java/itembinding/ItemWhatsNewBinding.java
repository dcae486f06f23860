/*
 * Holds the card, dismiss button, icon and text views of a what's-new item, all given by the
 * caller, and only keeps the references for later use.
 */
package itembinding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemWhatsNewBinding {
    public final MaterialCardView rootView;
    public final MaterialButton dismiss;
    public final ImageView icon;
    public final TextView whatsNew;

    public ItemWhatsNewBinding(MaterialCardView rootView, MaterialButton dismiss, ImageView icon, TextView whatsNew) {
        this.rootView = rootView;
        this.dismiss = dismiss;
        this.icon = icon;
        this.whatsNew = whatsNew;
    }
}
