/*
 * Lists the default actions the app manages, with ordinals 0 for HOME_LAUNCHER through 19 for
 * INPUT_METHOD; DOCUMENT_FILE_TYPE, for example, is 9.
 */
package app.defaultapps.model;

/**
 * Kinds of default action. CategoryAdapter and CategoryFragment branch on the ordinals, so the
 * declaration order is fixed.
 */
public enum ActionType {
    HOME_LAUNCHER,
    VOICE_ASSISTANT,
    CONTACT,
    CALL_DIALER,
    MESSAGE,
    EMAIL_CLIENT,
    WEB_BROWSER,
    CLOCK,
    CALENDAR,
    DOCUMENT_FILE_TYPE,
    PHOTO_CAMERA,
    VIDEO_CAMERA,
    GALLERY,
    MUSIC_PLAYER,
    AUDIO_RECORD,
    MAP_VIEW,
    APP_MARKET,
    CAR_DOCK,
    FILE_EXPLORER,
    INPUT_METHOD
}
