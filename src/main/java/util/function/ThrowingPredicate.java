package util.function;

import io.reactivex.annotations.NonNull;

/**
 * 可能抛出异常的谓词接口
 * 该接口接收一个参数并返回 boolean 结果，且在执行过程中可能抛出异常
 *
 * @param <T> 参数的类型
 */


public interface ThrowingPredicate<T> {

    /**
     * 接收参数并返回测试结果
     *
     * @param t 输入参数
     * @return 测试结果（true 或 false）
     * @throws Exception 执行过程中可能抛出的异常
     */
    boolean test(@NonNull T t) throws Exception;
}
