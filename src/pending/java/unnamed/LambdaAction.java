/*
 * Transform task that applies a MappingFunction to each input and hands the mapped result to set.
 */
package unnamed;

public final class LambdaAction extends TransformTask {
    @Override
    public final Object transform(Object function, Object input) {
        return ((MappingFunction) function).apply(input);
    }

    @Override
    public final void setResult(Object result) {
        set(result);
    }

    public LambdaAction(PendingResult source, Object function) {
        super(source, function);
    }
}
