package app.minetype

import com.zalteria.app.defaultappmanager.MyApplication

internal class RemoveItemJob(private val viewModel: MineTypeViewModel) {
    // Persists the view model's current list
    internal fun run() {
        val storage = MyApplication.mineTypeStore()
        // Only saves the list. It neither reloads it nor updates mListLiveData, so observers keep
        // the previous value.
        storage.saveAll(viewModel.mList)

    }
}
