package e.a.b.a.rocket.level.speed;

/**
 * 火箭的速度状态等级
 *
 */
public enum SpeedLevel {
    // 保持停留
    IDLE,
    // 较低速
    SLOW,
    // 正常速度
    NORMAL,
    // 加速上升
    SPEED
}
