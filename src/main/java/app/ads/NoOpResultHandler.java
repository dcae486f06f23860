package app.ads;

import app.arrays.LambdaBase;
import checks.Checks;
import core.UnitValue;
import functions.UnaryFunction;

public final class NoOpResultHandler extends LambdaBase implements UnaryFunction {
    public static final NoOpResultHandler INSTANCE = new NoOpResultHandler();

    public NoOpResultHandler() {
        super(1);
    }

    /**
     * Default completion handler: rejects a null result and otherwise returns Unit.
     */
    @Override
    public Object invoke(Object any) {
        Checks.checkNotNullParameter((Result) any, "it");
        return UnitValue.INSTANCE;
    }
}
