package util.function;

import io.reactivex.annotations.NonNull;

/**
 * 可能抛出异常的四参数函数接口
 * 该接口支持接收四个参数并返回结果，且在执行过程中可能抛出异常
 *
 * @param <T1> 第一个参数类型
 * @param <T2> 第二个参数类型
 * @param <T3> 第三个参数类型
 * @param <T4> 第四个参数类型
 * @param <R>  返回结果类型
 */

public interface ThrowingFunction4<T1, T2, T3, T4, R> {

    /**
     * 接收四个参数并返回结果，可能抛出异常
     *
     * @param t1 第一个参数
     * @param t2 第二个参数
     * @param t3 第三个参数
     * @param t4 第四个参数
     * @return 计算结果
     * @throws Exception 执行过程中可能抛出的异常
     */
    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2, @NonNull T3 t3, @NonNull T4 t4) throws Exception;
}
