package app.main.viewmodel;

import android.util.Log;

import kotlin.Unit;

import app.defaultapps.DataResult;

import app.errors.FileError;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Bound to the view model. It logs the error, prints the wrapped error's stack trace and passes a
 * Failure to primaryState through setValue.
 */
public final class ErrorHandler extends FunctionReferenceImpl implements Function1 {
    public ErrorHandler(Object vm) {
        super(1, vm, MainViewModel.class, "handleError", "handleError(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object failure) {
        Intrinsics.checkNotNullParameter(failure, "failure");
        MainViewModel vm = (MainViewModel) receiver;
        Objects.requireNonNull(vm);
        FileError error = (FileError) failure;
        Log.i("a",Intrinsics.stringPlus("handleError: ",failure));
        error.error.printStackTrace();

        vm.primaryState.setValue(new DataResult.Failure(error));

        return Unit.INSTANCE;
    }
}
