/*
 * Captures a listener and an item so that a checked change can be delivered later, as a Runnable,
 * to onItemChecked.
 */
package app.minetype;

/**
 * Hands a toggled item to the listener.
 */
public final class ItemCheckedRunnable implements Runnable {
    public final MineTypeAdapter.OnItemActionListener listener;
    public final MineTypeItem item;

    public ItemCheckedRunnable(MineTypeAdapter.OnItemActionListener listener, MineTypeItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void run() {
        listener.onItemChecked(item);
    }
}
