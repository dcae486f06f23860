package app.main.viewmodel;

import core.UnitValue;

import app.defaultapps.LoadState;

import functions.OneArgFunction;

import references.FunctionReferenceBase;

import util.Checks;

import java.util.List;

/**
 * Counterpart of SuccessHandler. The list goes to secondaryState as Success, and a null argument
 * fails the check first.
 */
public final class SuccessHandler2 extends FunctionReferenceBase implements OneArgFunction {
    public SuccessHandler2(Object vm) {
        super(1, vm, MainViewModel.class, "handleSuccess2", "handleSuccess2(Ljava/util/List;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        Checks.checkParam(p0, "p0");
        ((MainViewModel) receiver).secondaryState.j(new LoadState.Success((List) p0));
        return UnitValue.instance;
    }
}
