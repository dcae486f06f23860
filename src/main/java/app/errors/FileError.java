/*
 * Each constant carries one exception, made once, whose message is its name.
 */
package app.errors;

/**
 * Why a search gave nothing: NODATA when nothing matched, NONE when there is nothing to report.
 */
public enum FileError {
    NODATA,
    NONE;

    public final Throwable error = new Exception(name());
}
