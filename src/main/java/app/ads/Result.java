/*
 * Two-case value holding either a Left payload a or a Right payload b. fold turns either case into
 * a single value by applying the function that matches the case. Both cases compare, hash and
 * print by payload alone.
 */
package app.ads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public abstract class Result<L, R> {

    public static final class Left<L, R> extends Result<L, R> {
        public final L a;

        public Left(L obj) {
            super(null);
            this.a = obj;
        }

        @Override
        public boolean equals(Object obj) {
            // Two Left instances are equal when their payloads are equal, with null equal only to
            // null; a Left never equals a Right that holds the same value.
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Left)) {
                return false;
            }
            Left left = (Left) obj;
            if (!Intrinsics.areEqual(this.a, left.a)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null payload hashes to 0; otherwise the payload's own hash is used, so equal
            // payloads give equal hashes.
            Object obj = this.a;
            if (obj == null) {
                return 0;
            }
            return obj.hashCode();
        }

        @Override
        public String toString() {
            // Payload 5 prints as Left(a=5), and null prints as Left(a=null).
            StringBuilder builder = new StringBuilder("Left(a=");
            builder.append(this.a);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class Right<L, R> extends Result<L, R> {
        /**
         * Mirrors Left: equality, hash and text depend only on b, and the text takes the form
         * Right(b=...).
         */
        public final R b;

        public Right(R obj) {
            super(null);
            this.b = obj;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Right)) {
                return false;
            }
            Right right = (Right) obj;
            if (!Intrinsics.areEqual(this.b, right.b)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Object obj = this.b;
            if (obj == null) {
                return 0;
            }
            return obj.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Right(b=");
            builder.append(this.b);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * The marker argument is ignored; both constructors leave the base with no state.
     */
    public Result(DefaultConstructorMarker marker) {
    }

    public Result() {
    }

    /**
     * For example, Right(3).fold(f, g) returns g(3) and never calls f.
     */
    public final Object fold(Function1<? super L, ? extends Object> ifLeft, Function1<? super R, ? extends Object> ifRight) {
        if (this instanceof Left) {
            return ifLeft.invoke((L) ((Left) this).a);
        }
        if (this instanceof Right) {
            return ifRight.invoke((R) ((Right) this).b);
        }
        // Reached only by a subclass other than Left and Right.
        throw new NoWhenBranchMatchedException();
    }
}
