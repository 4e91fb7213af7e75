/*
 * A script-callable "log" function that evaluates its arguments and sends one message to the
 * logger behind logSink, using the includeStack and flush flags fixed at construction. With a
 * single argument, that argument is logged at level 3. With two or more, the first argument is a
 * numeric level code that is remapped, the second is the message, and up to three more are
 * evaluated to strings and passed as extras.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends AbstractScriptObject {
    public final LoggingBridge logSink;
    public final boolean includeStack;
    public final boolean flush;

    public LogFunction(LoggingBridge logSink, boolean includeStack, boolean flush) {
        super("log");
        this.logSink = logSink;
        this.includeStack = includeStack;
        this.flush = flush;
    }

    @Override
    public final ScriptValue invokeFunction(ParsedResourceHolder resourceHolder, List args) {
        // A call with no arguments is rejected here, before anything is evaluated.
        SearchUiHelpers.checkMinParamCount(1, "log", args);
        if (args.size() == 1) {
            String logMessage = ((Evaluator) resourceHolder.evaluator).evaluate(resourceHolder, (ScriptValue) args.get(0)).stringValue();
            List emptyList = Collections.EMPTY_LIST;
            ((LoggerHolder) logSink.logger).log(3, logMessage, emptyList, includeStack, flush);
        } else {
            int logLevel;
            // Codes 2, 3, 5 and 6 map to levels 4, 1, 5 and 2; any other code, including 4, falls
            // back to 3. For example, log(6, "x") logs "x" at level 2.
            switch (SearchUiHelpers.toInt32(((Evaluator) resourceHolder.evaluator).evaluate(resourceHolder, (ScriptValue) args.get(0)).numberValue())) {
                case 2:
                    logLevel = 4;
                    break;
                case 3:
                    logLevel = 1;
                    break;
                case 5:
                    logLevel = 5;
                    break;
                case 6:
                    logLevel = 2;
                    break;
                default:
                    logLevel = 3;
                    break;
            }
            String logMessage = ((Evaluator) resourceHolder.evaluator).evaluate(resourceHolder, (ScriptValue) args.get(1)).stringValue();
            if (args.size() == 2) {
                List emptyList = Collections.EMPTY_LIST;
                ((LoggerHolder) logSink.logger).log(logLevel, logMessage, emptyList, includeStack, flush);
            } else {
                ArrayList extraArgs = new ArrayList<>();
                // Arguments from the sixth onward are ignored; with 7 arguments, the extras come
                // from indices 2, 3 and 4.
                for (int index = 2; index < Math.min(args.size(), 5); index++) {
                    extraArgs.add(((Evaluator) resourceHolder.evaluator).evaluate(resourceHolder, (ScriptValue) args.get(index)).stringValue());
                }
                ((LoggerHolder) logSink.logger).log(logLevel, logMessage, extraArgs, includeStack, flush);
            }
        }
        // The script always receives its null value, whatever was logged.
        return ScriptValue.NULL_VALUE;
    }
}
