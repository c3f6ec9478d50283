package pool

/**
 * {@code Pool}의 간단한 구현체<br/>
 * 이 구현체는 어떤 준비 작업도 진행하지 않으며, 오직 재사용 가능한 {@code T}타입의 객체 보관만을 담당합니다.
 *
 * @param <T> 이 {@code Pool}이 다루는 객체의 타입
 */
open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {
    /**
     * Rejects zero or negative sizes before the backing array is allocated.
     */
    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
    }

    private val pool = arrayOfNulls<Any>(maxPoolSize)
    private var size = 0

    @Suppress("FunctionName")
    private fun `contains`(candidate: T): Boolean {
        for (i in 0 until size) {
            // Uses identity, not equals, so two equal but distinct objects can both be held. The
            // scan is linear in size.
            if (pool[i] === candidate) {
                return true
            }
        }
        return false
    }

    /**
     * {@inheritDoc}
     *
     * @throws IllegalStateException 만약 <code>instance</code>가 이미 {@code Pool} 안에 존재하고 있을 때
     */
    override fun release(instance: T): Boolean {
        // Releasing an instance already held throws rather than returning false.
        check(!`contains`(instance)) { "Already in the pool!" }
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        // When full, the instance is not stored and the caller keeps it.
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        if (size > 0) {
            // Last in, first out: the most recently released instance is returned first.
            val lastPooledIndex = size - 1
            val instance = pool[lastPooledIndex] as T
            // Clears the slot so the pool no longer references the handed-out object.
            pool[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }
}
