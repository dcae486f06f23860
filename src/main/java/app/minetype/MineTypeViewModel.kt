/*
 * Keeps the mine-type list from the application's store both in memory and in LiveData; updateItem
 * swaps in an item by uid, after which the whole list is saved blocking and reloaded.
 */
package app.minetype

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zalteria.app.defaultappmanager.MyApplication
import kotlinx.coroutines.runBlocking

class MineTypeViewModel(application: Application) : AndroidViewModel(application) {
    lateinit var mList: List<MineTypeItem>

    val mListLiveData: MutableLiveData<List<MineTypeItem>> = MutableLiveData<List<MineTypeItem>>()

    /**
     * Loading at construction sets mList before any other member can read it.
     */
    init {
        loadList()
    }

    fun loadList() {
        mList = MyApplication.mineTypeStore().loadAll().toMutableList()
        mListLiveData.value = mList
    }

    // Persists the current list, then reloads it from the store
    fun updateAndRefreshData() {
        runBlocking {
            MyApplication.mineTypeStore().saveAll(mList)
        }
        loadList()
    }

    fun updateItem(item: MineTypeItem) {
        // Every entry with a matching uid is replaced; with no match, the list is saved unchanged.
        mList = mList.map { if (it.uid == item.uid) item else it }
        updateAndRefreshData()
    }

    companion object
}
