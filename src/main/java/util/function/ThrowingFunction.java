package util.function;

import io.reactivex.annotations.NonNull;

/**
 * 可能抛出异常的函数接口
 * 该接口接收一个参数并返回结果，且在执行过程中可能抛出异常
 *
 * @param <T> 参数类型
 * @param <R> 返回结果类型
 */

public interface ThrowingFunction<T, R> {

    /**
     * 接收参数并返回结果，可能抛出异常
     *
     * @param t 输入参数
     * @return 计算结果
     * @throws Exception 执行过程中可能抛出的异常
     */
    R apply(@NonNull T t) throws Exception;
}
