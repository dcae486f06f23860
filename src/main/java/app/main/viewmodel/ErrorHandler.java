package app.main.viewmodel;

import android.util.Log;

import core.UnitValue;

import app.defaultapps.DataResult;

import errors.FileError;

import functions.OneArgFunction;

import references.FunctionReferenceBase;

import util.Checks;

import java.util.Objects;

/**
 * Bound to the view model. It logs the error, prints the wrapped error's stack trace and passes a
 * Failure to primaryState through j.
 */
public final class ErrorHandler extends FunctionReferenceBase implements OneArgFunction {
    public ErrorHandler(Object vm) {
        super(1, vm, MainViewModel.class, "handleError", "handleError(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        Checks.checkParam(p0, "p0");
        MainViewModel vm = (MainViewModel) receiver;
        Objects.requireNonNull(vm);
        FileError error = (FileError) p0;
        Log.i("a",Checks.concat("handleError: ",p0));
        error.error.printStackTrace();

        vm.primaryState.j(new DataResult.Failure(error));

        return UnitValue.instance;
    }
}
