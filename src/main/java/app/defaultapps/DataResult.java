/*
 * Models the four states of a load that yields ActionItem lists. Idle and Loading carry no data
 * and each exposes one shared INSTANCE. Failure carries a FileError and Success carries the list.
 * Both holders reject null in their constructors and implement value equality, hashing and
 * toString over their single field.
 */
package app.defaultapps;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.zalteria.app.defaultappmanager.application.appmanager.ActionItem;

import app.errors.FileError;

public abstract class DataResult {

    /**
     * There is no equals override here, so instances compare by identity; test against INSTANCE.
     */
    public static final class Idle extends DataResult {
        public static final DataResult.Idle INSTANCE = new DataResult.Idle();
    }

    public static final class Loading extends DataResult {
        public static final DataResult.Loading INSTANCE = new DataResult.Loading();
    }

    public static final class Failure extends DataResult {
        public final FileError error;

        public Failure(FileError error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        /**
         * Two failures are equal exactly when their errors are equal, for example two Failure
         * objects built from the same FileError constant.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Failure)) {
                return false;
            } else {
                Failure failure = (Failure) other;
                return Intrinsics.areEqual(this.error, failure.error);
            }
        }

        @Override
        public int hashCode() {
            // The field is never null because the constructor checks it, so no null branch is
            // needed here.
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

    public static final class Success extends DataResult {
        public final List<ActionItem> data;

        public Success(List<ActionItem> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        /**
         * Equality delegates to List.equals, so element order matters: lists [a, b] and [b, a]
         * give unequal Success values.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DataResult.Success)) {
                return false;
            } else {
                DataResult.Success success = (DataResult.Success) other;
                return Intrinsics.areEqual(this.data, success.data);
            }
        }

        @Override
        public int hashCode() {
            // List.hashCode depends on the elements, so changing the list after it is used as a
            // map key breaks lookups.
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
