package util.function;

import io.reactivex.annotations.NonNull;

/**
 * 可能抛出异常的九参数函数接口
 * 该接口支持接收九个参数并返回结果，且在执行过程中可能抛出异常
 *
 * @param <T1> 第一个参数类型
 * @param <T2> 第二个参数类型
 * @param <T3> 第三个参数类型
 * @param <T4> 第四个参数类型
 * @param <T5> 第五个参数类型
 * @param <T6> 第六个参数类型
 * @param <T7> 第七个参数类型
 * @param <T8> 第八个参数类型
 * @param <T9> 第九个参数类型
 * @param <R>  返回结果类型
 */

public interface ThrowingFunction9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> {

    /**
     * 接收九个参数并返回结果，可能抛出异常
     *
     * @param t1 第一个参数
     * @param t2 第二个参数
     * @param t3 第三个参数
     * @param t4 第四个参数
     * @param t5 第五个参数
     * @param t6 第六个参数
     * @param t7 第七个参数
     * @param t8 第八个参数
     * @param t9 第九个参数
     * @return 计算结果
     * @throws Exception 执行过程中可能抛出的异常
     */
    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2, @NonNull T3 t3, @NonNull T4 t4,
            @NonNull T5 t5, @NonNull T6 t6, @NonNull T7 t7, @NonNull T8 t8,
            @NonNull T9 t9) throws Exception;
}
