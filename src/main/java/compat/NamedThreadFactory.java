/*
 * Thread factory giving each pool a numbered name prefix and each thread a numbered suffix, such
 * as "lottie-1-thread-1". Both counters start at 1 and are atomic, so names stay unique when
 * threads are created at once.
 */
package compat;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * Static and shared by all factories, so each new factory takes the next pool number.
     */
    public static final AtomicInteger poolCount = new AtomicInteger(1);
    public final String namePrefix;
    public final AtomicInteger threadCount = new AtomicInteger(1);
    public final ThreadGroup group;

    public NamedThreadFactory() {
        SecurityManager securityManager = System.getSecurityManager();
        // Uses the security manager's thread group when one is installed, otherwise the creating
        // thread's group.
        this.group = securityManager == null ?
        Thread.currentThread().getThreadGroup()
                        : securityManager.getThreadGroup();

        StringBuilder append = new StringBuilder().append("lottie-");
        int andIncrement = this.poolCount.getAndIncrement();
        this.namePrefix = append.append(andIncrement).append("-thread-").toString();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int andIncrement = this.threadCount.getAndIncrement();
        Thread thread = new Thread(
                this.group,
                runnable,
                this.namePrefix + andIncrement,
                0L);
        thread.setDaemon(false);
        // 10 equals Thread.MAX_PRIORITY.
        thread.setPriority(10);
        return thread;
    }
}
