package consent;

/**
 * Stand-in for the consent SDK's form-loaded callback.
 */
public interface FormLoadSuccessCallback {
    void onConsentFormLoadSuccess(ConsentDialog consentForm);
}
