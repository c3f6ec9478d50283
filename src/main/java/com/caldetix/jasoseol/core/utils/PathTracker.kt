/*
 * Keeps a lock-guarded stack of Path entries whose stage values rise from bottom to top. push
 * inserts through insertPath. takeKey joins the stacked keys with underscores, or falls back to
 * the key of Path.UNKNOWN when the stack is empty.
 */
package com.caldetix.jasoseol.core.utils

import com.jakewharton.rxrelay3.PublishRelay
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object PathTracker {  // Kotlin의 object는 싱글톤
    private val paths = mutableListOf<Path>()
    private val lock = ReentrantLock()

    fun push(newPath: Path) {
        lock.withLock {
            insertPath(paths, newPath)
        }
    }

    fun takeKey(): String {
        // Removing a trailing DIRECT happens in finally, after the key has been built, so that
        // DIRECT appears in exactly one key.
        return lock.withLock {
            try {
                paths.takeIf(List<Path>::isNotEmpty)
                    ?.joinToString(separator = "_", transform = ::keyOf)
                    ?: Path.UNKNOWN.key
            } finally {
                // 마지막 경로가 DIRECT이면 키 조회 후 제거
                if (paths.lastOrNull() == Path.DIRECT) {
                    paths.removeAt(paths.size - 1)
                }
            }
        }
    }

    //lazy: 처음 필요할 때만 생성 (지연 초기화)
    private val relay: PublishRelay<Path> by lazy {
        PublishRelay.create()
    }

    private fun keyOf(path: Path) = path.key

    /**
     * A lower stage pops the top and retries, an equal stage replaces a different top, and a
     * higher stage pushes; with stages 1, 2, 3 on the stack, pushing a stage-2 path pops 3 and
     * then replaces the 2.
     */
    private fun insertPath(pathStack: MutableList<Path>, newPath: Path) {
        if (pathStack.isEmpty()) {
            pathStack.add(newPath)
        } else {
            val topPath = pathStack.last()
            when {
                topPath.stage < newPath.stage -> pathStack.add(newPath)
                topPath.stage == newPath.stage -> {
                    if (topPath != newPath) {
                        pathStack.removeAt(pathStack.size - 1)
                        pathStack.add(newPath)
                    }
                }
                else -> {
                    pathStack.removeAt(pathStack.size - 1)
                    insertPath(pathStack, newPath)
                }
            }
        }
    }



}
