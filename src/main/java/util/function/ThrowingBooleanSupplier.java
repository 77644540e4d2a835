package util.function;

/**
 * 可能抛出异常的布尔值提供者接口
 */
public interface ThrowingBooleanSupplier {
    /** 获取布尔值
     * @return 布尔值
     * @throws Exception 获取过程中可能抛出的异常
     */
    boolean getAsBoolean() throws Exception;
}
