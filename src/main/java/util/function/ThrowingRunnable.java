package util.function;

/**
 * 可能抛出异常的Runnable接口
 */
public interface ThrowingRunnable {
    /** 执行可能抛出异常的操作
     * @throws Exception 执行过程中可能抛出的异常
     */
    void run() throws Exception;
}
