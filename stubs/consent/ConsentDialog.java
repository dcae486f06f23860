package consent;

import android.app.Activity;

/**
 * Stand-in for the consent SDK's form. showing is the form on screen until dismiss() closes it.
 */
public final class ConsentDialog {
    public static ConsentDialog showing;

    private DismissListener listener;

    public void show(Activity activity, DismissListener listener) {
        this.listener = listener;
        showing = this;
    }

    public void dismiss() {
        showing = null;
        listener.onDismissed(null);
    }

    public interface DismissListener {
        void onDismissed(FormFailure formError);
    }
}
