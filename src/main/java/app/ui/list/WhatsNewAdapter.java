/*
 * Shows at most one card, holding the text of data, with a dismiss button. getItemCount returns 0
 * while data is null or its text is empty, and 1 otherwise. onCreateViewHolder looks up the three
 * required child views by id and throws if any is missing. Binding sets the text and attaches a
 * ButtonClickListener that forwards to the DismissListener. data is a plain public field, so after
 * assigning it the adapter's notify methods must be called for the card to appear or disappear.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zalteria.app.defaultappmanager.R;

import itembinding.ItemWhatsNewBinding;
import model.WhatsNewItem;
import util.ViewFinder;

public final class WhatsNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final DismissListener listener;

    /**
     * Null or empty text means no card; see getItemCount.
     */
    public WhatsNewItem data;

    public WhatsNewAdapter(DismissListener listener) {
        this.listener = listener;
    }

    // One item while there is text to show, none otherwise
    @Override
    public int getItemCount() {
        String whatsNew = data == null ? null : data.text;
        // For example, text "" gives 0 items and any non-empty text gives 1, so position is only
        // ever 0.
        return (whatsNew == null || whatsNew.length() == 0) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_whats_new, parent, false);
        // missingId always holds the id being looked up, so the exception names the first missing
        // view, checked in the order dismiss, icon, whatsNew.
        int missingId = R.id.dismiss;
        MaterialButton dismiss = (MaterialButton) ViewFinder.findChildViewById(view, R.id.dismiss);
        if (dismiss != null) {
            missingId = R.id.icon;
            ImageView icon = (ImageView) ViewFinder.findChildViewById(view, R.id.icon);
            if (icon != null) {
                missingId = R.id.whatsNew;
                TextView whatsNew = (TextView) ViewFinder.findChildViewById(view, R.id.whatsNew);
                if (whatsNew != null) {
                    ItemWhatsNewBinding binding = new ItemWhatsNewBinding((MaterialCardView) view, dismiss, icon, whatsNew);
                    return new WhatsNewViewHolder(binding);
                }
            }
        }
        // getResourceName returns the full resource name of the missing id for the exception
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id serves as the single view type, so every holder is a WhatsNewViewHolder
        // and the cast in onBindViewHolder holds.
        return R.layout.item_whats_new;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                                 int position) {
        WhatsNewViewHolder holder = (WhatsNewViewHolder) viewHolder;
        WhatsNewItem data = this.data;
        DismissListener listener = this.listener;
        ItemWhatsNewBinding binding = holder.binding;
        ((TextView) binding.whatsNew).setText(data == null ? null : data.text);
        ((MaterialButton) binding.dismiss).setOnClickListener(new ButtonClickListener(listener));
    }

    public final class WhatsNewViewHolder extends RecyclerView.ViewHolder {

        public final ItemWhatsNewBinding binding;

        public WhatsNewViewHolder(ItemWhatsNewBinding binding) {
            super((MaterialCardView) binding.rootView);
            this.binding = binding;
        }
    }
}
