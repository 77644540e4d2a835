package util.function;

import io.reactivex.annotations.NonNull;

/**
 * 可能抛出异常的二元谓词接口
 * 该接口接收两个参数并返回 boolean 结果，且在执行过程中可能抛出异常
 *
 * @param <T1> 第一个参数的类型
 * @param <T2> 第二个参数的类型
 */


public interface ThrowingBiPredicate<T1, T2> {

    /**
     * 接收两个参数并返回测试结果
     *
     * @param t1 第一个参数
     * @param t2 第二个参数
     * @return 测试结果（true 或 false）
     * @throws Exception 执行过程中可能抛出的异常
     */
    boolean test(@NonNull T1 t1, @NonNull T2 t2) throws Exception;
}
