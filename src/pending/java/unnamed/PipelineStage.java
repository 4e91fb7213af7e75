/*
 * Declares eighteen shared StageDescriptor constants, each built from a label and the same byte
 * 12, and a stage that passes its descriptor array to PipelineStageBase and keeps a phase byte.
 * Several labels repeat, so BEFORE_START, BEFORE_SAVE and BEFORE_END share the label Before but
 * are separate instances.
 */
package unnamed;

public final class PipelineStage extends PipelineStageBase {
    /**
     * Label repeats run further: State appears four times, and After, Transform and Receive twice
     * each, so a specific stage is identified by its constant, not its label.
     */
    public static final StageDescriptor BEFORE_START = new StageDescriptor("Before", (byte) 12);
    public static final StageDescriptor STATE_SYNC = new StageDescriptor("State", (byte) 12);
    public static final StageDescriptor AFTER_START = new StageDescriptor("After", (byte) 12);
    public static final StageDescriptor BEFORE_SAVE = new StageDescriptor("Before", (byte) 12);
    public static final StageDescriptor STATE_SAVE = new StageDescriptor("State", (byte) 12);
    public static final StageDescriptor TRANSFORM_ONE = new StageDescriptor("Transform", (byte) 12);
    public static final StageDescriptor RENDER = new StageDescriptor("Render", (byte) 12);
    public static final StageDescriptor SEND = new StageDescriptor("Send", (byte) 12);
    public static final StageDescriptor RECEIVE = new StageDescriptor("Receive", (byte) 12);
    public static final StageDescriptor PARSE = new StageDescriptor("Parse", (byte) 12);
    public static final StageDescriptor TRANSFORM_TWO = new StageDescriptor("Transform", (byte) 12);
    public static final StageDescriptor STATE_LOAD = new StageDescriptor("State", (byte) 12);
    public static final StageDescriptor AFTER_END = new StageDescriptor("After", (byte) 12);
    public static final StageDescriptor BEFORE_END = new StageDescriptor("Before", (byte) 12);
    public static final StageDescriptor STATE_END = new StageDescriptor("State", (byte) 12);
    public static final StageDescriptor MONITORING = new StageDescriptor("Monitoring", (byte) 12);
    public static final StageDescriptor ENGINE = new StageDescriptor("Engine", (byte) 12);
    public static final StageDescriptor RECEIVE_TWO = new StageDescriptor("Receive", (byte) 12);
    /**
     * phase only selects a branch in isEnabled, and every branch, including the default for values
     * other than 0 to 2, yields true.
     */
    public final byte phase;

    public PipelineStage(StageDescriptor[] stages, byte phase) {
        super(stages);
        this.phase = phase;
    }

    @Override
    public final boolean isEnabled() {
        switch (this.phase) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return true;
            default:
                return true;
        }
    }
}
