/*
 * Kotlin function reference bound to a MainViewModel that handles a failed secondary search: it
 * logs the failure, prints the wrapped error's stack trace and publishes a LoadState.Failure to
 * secondaryState.
 */
package app.main.viewmodel;

import android.util.Log;

import kotlin.Unit;

import app.defaultapps.LoadState;

import app.errors.FileError;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ErrorHandler2 extends FunctionReferenceImpl implements Function1 {
    public ErrorHandler2(Object vm) {
        super(1, vm, MainViewModel.class, "handleError2", "handleError2(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object failure) {
        Intrinsics.checkNotNullParameter(failure, "failure");
        MainViewModel vm = (MainViewModel) receiver;

        Objects.requireNonNull(vm);
        FileError error = (FileError) failure;

        Log.i("a", Intrinsics.stringPlus("handleError: ", failure));
        error.error.printStackTrace();

        // LiveData.setValue must be called on the main thread; observers of secondaryState then
        // receive the Failure.
        vm.secondaryState.setValue(new LoadState.Failure(error));
        return Unit.INSTANCE;
    }
}
