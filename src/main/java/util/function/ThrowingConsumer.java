package util.function;

/**
 * 可能抛出异常的消费者接口
 * 该接口接收一个参数但不返回任何结果
 *
 * @param <T> 参数的类型
 */

public interface ThrowingConsumer<T> {

    /**
     * 处理接收的参数
     *
     * @param t 输入参数
     * @throws Exception 处理可能抛出的异常
     */
    void accept(T t) throws Exception;
}
