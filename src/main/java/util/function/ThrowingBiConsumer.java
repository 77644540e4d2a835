package util.function;

/**
 * 可能抛出异常的BiConsumer接口
 * 该接口接收两个参数但不返回结果
 *
 * @param <T1> 第一个参数类型
 * @param <T2> 第二个参数类型
 */

public interface ThrowingBiConsumer<T1, T2> {

    /**
     * 接收两个参数但不返回结果
     *
     * @param t1 第一个参数
     * @param t2 第二个参数
     * @throws Exception 执行过程中可能抛出的异常
     */
    void accept(T1 t1, T2 t2) throws Exception;
}
