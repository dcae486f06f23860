package app.main.viewmodel;

import core.UnitValue;

import app.defaultapps.DataResult;

import functions.OneArgFunction;

import references.FunctionReferenceBase;

import util.Checks;

import java.util.List;

/**
 * Bound to the view model. It wraps the received list in Success for primaryState; a null argument
 * fails the parameter check first.
 */
public final class SuccessHandler extends FunctionReferenceBase implements OneArgFunction {
    public SuccessHandler(Object vm) {
        super(1, vm, MainViewModel.class, "handleSuccess", "handleSuccess(Ljava/util/List;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        Checks.checkParam(p0, "p0");
        ((MainViewModel) receiver).primaryState.j(
                new DataResult.Success((List) p0)
        );
        return UnitValue.instance;
    }
}
