// Stand-in for EasyThread (com.lzh.easythread, not served here): only the members the app calls. A
// named thread pool, cached or of a fixed size, whose threads run at the given priority.
package com.lzh.easythread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class EasyThread {

    private final ExecutorService pool;
    private final Callback callback;

    private EasyThread(Builder b) {
        final AtomicInteger count = new AtomicInteger();
        final String name = b.name;
        final int priority = b.priority;
        ThreadFactory factory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, name + "-" + count.incrementAndGet());
                t.setPriority(priority);
                return t;
            }
        };
        pool = b.size > 0 ? Executors.newFixedThreadPool(b.size, factory) : Executors.newCachedThreadPool(factory);
        // The callback is only stored and never called in this stub, since it has no way to run a
        // task; in EasyThread the callback is told when each task starts, completes or fails.
        callback = b.callback;
    }

    public static class Builder {
        private final int size;
        private String name = "EasyThread";
        private int priority = Thread.NORM_PRIORITY;
        private Callback callback;

        private Builder(int size) {
            this.size = size;
        }

        public static Builder createCacheable() {
            return new Builder(0);
        }

        public static Builder createFixed(int size) {
            return new Builder(size);
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority));
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public EasyThread build() {
            return new EasyThread(this);
        }
    }
}
