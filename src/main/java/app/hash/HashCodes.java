/*
 * Builds hash codes one field at a time.
 */
package app.hash;

/**
 * One step of a field-by-field hash code.
 */
public final class HashCodes {
    private HashCodes() {
    }

    /**
     * Adds the value's hash, 0 for null, to result and multiplies by multiplier.
     */
    public static int add(Object value, int result, int multiplier) {
        // With result 3 and multiplier 31, a null value gives (3 + 0) * 31 = 93.
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
