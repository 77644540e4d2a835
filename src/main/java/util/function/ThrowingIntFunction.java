package util.function;

import io.reactivex.annotations.NonNull;

/**
 * 可能抛出异常的整型参数函数接口
 * 该接口接收一个整型参数并返回结果，且在执行过程中可能抛出异常
 * 
 * @param <T> 返回结果类型
 */
public interface ThrowingIntFunction<T> {
    /**
     * 接收整型参数并返回结果，可能抛出异常
     * 
     * @param value 输入参数
     * @return 计算结果
     * @throws Exception 执行过程中可能抛出的异常
     */
    @NonNull
    T apply(int value) throws Exception;
}
