/*
 * Tracks the supplement ids handed out to one component's modules and ties that tracking to
 * AliveManagerReference. Construction reports creation, and destroy() drops every pending id and
 * reports destruction.
 */
package com.yy.live.basic.module.management

interface ModuleManagerOperator {
    fun getAttachedComponentName(): String
    fun applySupplement(tag: String): Int
    fun cancelSupplement(id: Int): Boolean
}

// Hosts the given module tags on one component; grants tasks only while the keyboard is closed.
class ModuleManager(component: Any, private val tags: Collection<String>) : ModuleManagerOperator {
    private val name: String = component.javaClass.simpleName
    private val pending = HashSet<Int>()
    var keyboardOpen = false

    init {
        // Reported in init, so each construction needs a matching destroy() to report the end.
        AliveManagerReference.callWhenOnCreated(this)
    }

    override fun getAttachedComponentName() = name

    /**
     * Ids come from one counter in the companion, shared by every manager. -1 means refused:
     * either the tag is not hosted here or LiveComponentPresenter has flagged the keyboard open.
     */
    override fun applySupplement(tag: String) =
        if (!keyboardOpen && tag in tags) (++lastId).also { pending += it } else -1

    /**
     * Returns true only for an id still pending, so cancelling the same id again gives false.
     */
    override fun cancelSupplement(id: Int) = pending.remove(id)

    fun destroy() {
        pending.clear()
        AliveManagerReference.callWhenOnDestoried(this)
    }

    companion object {
        private var lastId = 0
    }
}
