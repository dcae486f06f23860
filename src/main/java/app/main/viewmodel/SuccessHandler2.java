/*
 * Kotlin function reference bound to a MainViewModel that takes the item list of a successful
 * secondary search and wraps it in LoadState.Success on secondaryState.
 */
package app.main.viewmodel;

import kotlin.Unit;

import app.defaultapps.LoadState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SuccessHandler2 extends FunctionReferenceImpl implements Function1 {
    public SuccessHandler2(Object vm) {
        super(1, vm, MainViewModel.class, "handleSuccess2", "handleSuccess2(Ljava/util/List;)V", 0);
    }

    @Override
    public Object invoke(Object items) {
        // A null list throws here, before the view model's state is touched.
        Intrinsics.checkNotNullParameter(items, "items");
        ((MainViewModel) receiver).secondaryState.setValue(new LoadState.Success((List) items));
        return Unit.INSTANCE;
    }
}
