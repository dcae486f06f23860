/*
 * Models the four states of a load that yields AppInfo lists, the list type FileTypeLoader returns
 * on success. Idle and Loading carry no data and each exposes one shared INSTANCE. Failure wraps a
 * FileError and Success wraps the list. Both holders reject null at construction and define
 * equality, hashing and toString over that single field.
 */
package app.defaultapps;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.zalteria.app.defaultappmanager.application.appmanager.AppInfo;

import app.errors.FileError;

public abstract class LoadState {

    /**
     * Without an equals override, instances compare by identity, so checks should use INSTANCE.
     */
    public static final class Idle extends LoadState {
        public static final LoadState.Idle INSTANCE = new LoadState.Idle();
    }

    public static final class Loading extends LoadState {
        public static final LoadState.Loading INSTANCE = new LoadState.Loading();
    }

    public static final class Failure extends LoadState {
        public final FileError error;

        public Failure(FileError error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        /**
         * Equal exactly when both wrap equal FileError values; a DataResult.Failure never equals
         * this type.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof LoadState.Failure)) {
                return false;
            } else {
                LoadState.Failure failure = (LoadState.Failure) other;
                return Intrinsics.areEqual(this.error, failure.error);
            }
        }

        @Override
        public int hashCode() {
            // Safe to call without a null guard because the constructor rejects a null error.
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Failure(error=");
            builder.append(this.error);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class Success extends LoadState {
        public final List<AppInfo> data;

        public Success(List<AppInfo> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        /**
         * Delegates to List.equals, which compares elements in order, so the same apps in a
         * different order are unequal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof LoadState.Success)) {
                return false;
            } else {
                LoadState.Success success = (LoadState.Success) other;
                return Intrinsics.areEqual(this.data, success.data);
            }
        }

        @Override
        public int hashCode() {
            // The hash follows the list contents, so mutating the list after hashing changes the
            // result.
            return this.data.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Success(data=");
            builder.append(this.data);
            builder.append(')');
            return builder.toString();
        }
    }
}
