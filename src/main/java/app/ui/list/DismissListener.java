/*
 * Single callback for a dismiss button, called by ButtonClickListener kind 0.
 */
package app.ui.list;

public interface DismissListener {

    void onDismiss();

}
