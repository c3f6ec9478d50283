package pool

/**
 * {@code Pool}를 활용함으로써, 객체 생성·제거 비용이 큰 객체의 생성 작업을 효율적으로 관리할 수 있습니다.
 *
 * @param <T> 이 {@code Pool}이 다루는 객체의 타입
 */
interface Pool<T : Any> {
    /**
     * {@code Pool} 안에 보관된 {@code T}의 인스턴스를 가져옵니다.
     *
     * @return 이 {@code Pool}에서 획득 된 {@code T} 객체, 만약 없다면 null
     */
    fun acquire(): T?

    /**
     * {@code Pool} 안에 {@code T} 객체를 보관시킵니다.
     *
     * @param instance 다시 {@code Pool}에 보관될 {@code T} 객체,<br/>
     * {@code !null} 이여야 합니다.
     *
     * @return {@code Pool} 보관이 완료되었다면 true, 아니라면 false
     */
    fun release(instance: T): Boolean
}
