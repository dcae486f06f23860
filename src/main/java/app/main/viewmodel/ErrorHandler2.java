package app.main.viewmodel;

import android.util.Log;

import core.UnitValue;

import app.defaultapps.LoadState;

import errors.FileError;

import functions.OneArgFunction;

import references.FunctionReferenceBase;

import util.Checks;

import java.util.Objects;

/**
 * Counterpart of ErrorHandler for the secondary search. Logging is the same, but the Failure goes
 * to secondaryState and primaryState stays untouched.
 */
public final class ErrorHandler2 extends FunctionReferenceBase implements OneArgFunction {
    public ErrorHandler2(Object vm) {
        super(1, vm, MainViewModel.class, "handleError2", "handleError2(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        Checks.checkParam(p0, "p0");
        MainViewModel vm = (MainViewModel) receiver;

        Objects.requireNonNull(vm);
        FileError error = (FileError) p0;

        Log.i("a", Checks.concat("handleError: ", p0));
        error.error.printStackTrace();

        vm.secondaryState.j(new LoadState.Failure(error));
        return UnitValue.instance;
    }
}
