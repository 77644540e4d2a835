package util.function;

/**
 * 可能抛出异常的可取消操作接口
 * 该接口支持取消操作，且在执行过程中可能抛出异常
 */

public interface ThrowingCancelable {

    /**
     * 取消操作
     *
     * @throws Exception 执行过程中可能抛出的异常
     */
    void cancel() throws Exception;
}
