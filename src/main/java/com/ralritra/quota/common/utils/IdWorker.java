/*
 * Hands out increasing long ids from one shared instance; nextId is synchronized, so concurrent
 * callers in this process get distinct values.
 */
package com.ralritra.quota.common.utils;

/**
 * 结果记录ID生成：毫秒时间戳左移12位加同一毫秒内的序号，线程安全且不重复
 */
public class IdWorker {

    private static final IdWorker INSTANCE = new IdWorker();

    private long lastTimestamp = -1L;

    private long sequence = 0L;

    public static IdWorker getInstance() {
        return INSTANCE;
    }

    public synchronized Long nextId() {
        long timestamp = System.currentTimeMillis();
        // When the clock has not passed the last stamp, or went back, the last stamp is reused and
        // the 12-bit sequence counts up. After 4096 ids the sequence wraps to 0 and the stamp
        // moves one millisecond ahead, so ids keep rising.
        if (timestamp <= lastTimestamp) {
            timestamp = lastTimestamp;
            sequence = (sequence + 1) & 0xFFF;
            if (sequence == 0) {
                timestamp++;
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = timestamp;
        return (timestamp << 12) | sequence;
    }

}
