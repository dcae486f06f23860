/*
 * Single-argument function that takes a Result and returns Unit without acting on it; null fails
 * the not-null check and a non-Result fails the cast.
 */
package app.ads;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpResultHandler extends Lambda implements Function1 {
    public static final NoOpResultHandler INSTANCE = new NoOpResultHandler();

    public NoOpResultHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object any) {
        Intrinsics.checkNotNullParameter((Result) any, "it");
        return Unit.INSTANCE;
    }
}
