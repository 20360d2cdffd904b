/*
 * Lazily creates one shared instance from a creator function with double-checked locking; only the
 * argument passed on the first call is ever used.
 */
package com.dordetor.core

open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    open fun getInstance(context: A): T {
        if (instance != null) {
            return instance!!
        }

        return synchronized(this) {
            if (instance != null) {
                instance!!
            } else {
                val created = creator!!(context)
                instance = created
                // Clearing the creator lets whatever it captured be released; later calls return
                // the stored instance before reaching it.
                creator = null
                created
            }
        }
    }
}
