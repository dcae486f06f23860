/*
 * Kotlin function reference bound to a MainViewModel that takes the item list of a successful
 * primary search and publishes it to primaryState as DataResult.Success.
 */
package app.main.viewmodel;

import kotlin.Unit;

import app.defaultapps.DataResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SuccessHandler extends FunctionReferenceImpl implements Function1 {
    public SuccessHandler(Object vm) {
        super(1, vm, MainViewModel.class, "handleSuccess", "handleSuccess(Ljava/util/List;)V", 0);
    }

    @Override
    public Object invoke(Object items) {
        // A non-List argument fails the cast below with ClassCastException.
        Intrinsics.checkNotNullParameter(items, "items");
        ((MainViewModel) receiver).primaryState.setValue(
                new DataResult.Success((List) items)
        );
        return Unit.INSTANCE;
    }
}
