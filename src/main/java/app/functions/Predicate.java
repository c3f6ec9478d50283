package app.functions;

/**
 * 对于一元的谓词，如果要检查一个对象，可以使用函数描述：
 * 输入：T
 * 输出：boolean
 * @param <T> the type of input to the predicate
 * @see java.util.function.Predicate
 */
@FunctionalInterface
public interface Predicate<T> {

    /**
     * 对指定的输入参数执行谓词测试
     * @param t 输入参数
     * @return 如果输入参数匹配谓词，则为<code>true</code>，否则<code>false</code>
     */
    boolean test(T t);
}
