package util.function;

/**
 * 可能抛出异常的长整型消费者接口
 * 该接口接收一个长整型参数但不返回结果，且在执行过程中可能抛出异常
 */


public interface ThrowingLongConsumer {

    /**
     * 接收一个长整型参数但不返回结果
     *
     * @param value 输入的长整型参数
     * @throws Exception 执行过程中可能抛出的异常
     */
    void accept(long value) throws Exception;
}
