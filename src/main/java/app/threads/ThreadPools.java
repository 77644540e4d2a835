package app.threads;

import a6.d_2;
import a6.h_2;

/**
 * Holds the shared pools as static finals, so each is built once when the class loads and every
 * caller gets the same instance.
 */
public final class ThreadPools {

    public static h_2 getCachePool() {
        return cachePool;
    }

    public static h_2 getCalculatorPool() {
        return calculatorPool;
    }

    public static h_2 getFilePool() {
        return filePool;
    }

    public static h_2 getIoPool() {
        return ioPool;
    }

    public static h_2 getIoPoolSecondary() {
        return ioPoolSecondary;
    }

    /**
     * Every callback has an empty body, so any message or throwable passed to the pools is
     * discarded.
     */
    public static class NoopLogger implements d_2 {
        public NoopLogger() {
        }

        @Override
        public void a(String message) {
        }

        @Override
        public void b(String message, Throwable cause) {
        }

        @Override
        public void d(String message) {
        }
    }

    private void ensureInit() {
    }

    /**
     * All five pools are built through the same builder chain, each with its own name string and
     * its own NoopLogger.
     */
    public static final h_2 cachePool =
            h_2.b_2.c().i("cache").g(new NoopLogger()).a();

    public static final h_2 ioPool =
            h_2.b_2.d(6).i("IO").j(7).g(new NoopLogger()).a();

    public static final h_2 ioPoolSecondary =
            h_2.b_2.d(1).i("IO1").j(7).g(new NoopLogger()).a();

    public static final h_2 calculatorPool =
            h_2.b_2.d(4).i("calculator").j(10).g(new NoopLogger()).a();

    public static final h_2 filePool =
            h_2.b_2.d(4).i("file").j(3).g(new NoopLogger()).a();
}
