/*
 * Lets saving a MineTypeViewModel's list be passed as a coroutine block: invoke calls run, which
 * writes the view model's current mList to the application store, and then returns Unit.
 */
package app.minetype

import com.zalteria.app.defaultappmanager.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block SwipeDeleteCallback runs with runBlocking.
 */
internal class RemoveItemJob(private val viewModel: MineTypeViewModel, completion: Continuation<*>?) : (CoroutineScope, Continuation<Any?>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        run()
        return Unit
    }

    // Persists the view model's current list
    internal fun run() {
        val storage = MyApplication.mineTypeStore()
        storage.saveAll(viewModel.mList)

    }
}
