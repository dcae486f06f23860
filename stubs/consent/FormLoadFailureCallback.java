package consent;

/**
 * Stand-in for the consent SDK's form-load failure callback.
 */
public interface FormLoadFailureCallback {
    void onConsentFormLoadFailure(FormFailure formError);
}
