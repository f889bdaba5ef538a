package kotlinx.coroutines

internal abstract class aq<out J : an>(@JvmField val job: J) : j(), ac, ak {
    /**
     * A lone node has no list.
     */
    override fun C_(): av? = null

    override fun a() {
        val jobSupport = job as ar
        // Loops again only when the swap loses a race to another state change.
        while (true) {
            val state = jobSupport.i()
            if (state !is aq<*>) {
                // the state holds a node list: unlink this node from it
                if (state is ak && state.C_() != null) c()
                return
            }
            // a single node as state is replaced by the empty active state
            if (state !== this || ar.c.compareAndSet(jobSupport, state, `as`.b())) return
        }
    }

    override fun b(): Boolean = true
}
