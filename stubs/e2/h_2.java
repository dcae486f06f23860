package e2;

/**
 * Stand-in for the ad SDK's error: a code and a message.
 */
public final class h_2 {
    public final int code;
    public final String message;

    public h_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
