/*
 * Continuation for a suspended ProjectionFlow.emit call. It records the resumed value and
 * re-enters emit.
 */
package unnamed;

public final class ProjectionEmitContinuation extends BaseContinuation {
      public Object result;
      public int label;
      public final ProjectionFlow collector;

      public ProjectionEmitContinuation(ProjectionFlow collector, ContinuationRef completion) {
        super(completion);
        this.collector = collector;
      }

      @Override
      public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit marks this call as a resume, letting emit tell it apart from a fresh call.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
      }
    }
