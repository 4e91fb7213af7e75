package unnamed;

/**
 * 状态枚举
 */
public enum TaskState {
    IDLE,     // 空闲状态
    QUEUING,  // 正在入队
    QUEUED,   // 已经入队
    RUNNING
}
