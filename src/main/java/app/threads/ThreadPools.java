/*
 * Creates five named thread pools once, when the class is first used, and hands them out through
 * static getters. The cache pool grows as needed; the others are fixed at six, one, four and four
 * threads, each with its own priority. Every pool gets a callback whose start, error and
 * completion hooks do nothing.
 */
package app.threads;

import com.lzh.easythread.Callback;
import com.lzh.easythread.EasyThread;

public final class ThreadPools {

    public static EasyThread getCachePool() {
        return cachePool;
    }

    public static EasyThread getCalculatorPool() {
        return calculatorPool;
    }

    public static EasyThread getFilePool() {
        return filePool;
    }

    public static EasyThread getIoPool() {
        return ioPool;
    }

    public static EasyThread getIoPoolSecondary() {
        return ioPoolSecondary;
    }

    /**
     * Its hooks are empty, so task errors reported to it are dropped.
     */
    public static class NoopLogger implements Callback {
        public NoopLogger() {
        }

        @Override
        public void onCompleted(String message) {
        }

        @Override
        public void onError(String message, Throwable cause) {
        }

        @Override
        public void onStart(String message) {
        }
    }

    private void ensureInit() {
    }

    public static final EasyThread cachePool =
            EasyThread.Builder.createCacheable().setName("cache").setCallback(new NoopLogger()).build();

    public static final EasyThread ioPool =
            EasyThread.Builder.createFixed(6).setName("IO").setPriority(7).setCallback(new NoopLogger()).build();

    /**
     * Has a single thread, so tasks given to this pool run one at a time.
     */
    public static final EasyThread ioPoolSecondary =
            EasyThread.Builder.createFixed(1).setName("IO1").setPriority(7).setCallback(new NoopLogger()).build();

    public static final EasyThread calculatorPool =
            EasyThread.Builder.createFixed(4).setName("calculator").setPriority(10).setCallback(new NoopLogger()).build();

    public static final EasyThread filePool =
            EasyThread.Builder.createFixed(4).setName("file").setPriority(3).setCallback(new NoopLogger()).build();
}
