package app.snackbar;

public class SnackbarDismissRunnable implements Runnable {

    /**
     * Read only inside run(), so a null owner fails when the task runs, not when it is posted.
     */
    public final com.google.android.material.snackbar.f_2 owner;

    public SnackbarDismissRunnable(com.google.android.material.snackbar.f_2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Hides the owner's bar with event code 3
        owner.a.d(3);
    }
}
