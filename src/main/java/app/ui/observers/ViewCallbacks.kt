/*
 * Connects screens to their data. A preference listener flags the settings activity, and a tab
 * strategy takes titles from the main fragment. The remaining classes observe results and drive
 * each screen's state layout and list adapter. Each callback keeps the screen it updates and
 * reaches straight into its binding or adapter. The binding must therefore be non-null whenever a
 * loading, failure or success result arrives, or the !! throws.
 */
package app.ui.observers

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.preference.Preference
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil

import app.defaultapps.DataResult
import app.defaultapps.LoadState
import app.errors.FileError
import app.minetype.MineTypeAdapter
import app.minetype.MineTypeDiffCallback
import app.minetype.MineTypeItem

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import com.zalteria.app.defaultappmanager.R
import com.zalteria.app.defaultappmanager.preferences.GeneralPreferenceFragment
import com.zalteria.app.defaultappmanager.preferences.SettingsActivity
import com.zalteria.app.defaultappmanager.ui.MainFragment
import com.zalteria.app.defaultappmanager.ui.category.CategoryFragment
import com.zalteria.app.defaultappmanager.ui.filetype.FileTypeFragment
import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeCrudActivity

// StateLayout states used here: 0 content, 1 loading, 2 error
object ViewCallbacks {

	/**
	 * Sets the activity's check_minimal_searches flag on every change; returning true accepts the
	 * new value.
	 */
	class ForPreferenceSettings(private val ui: GeneralPreferenceFragment) : Preference.OnPreferenceChangeListener {
		override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
			(ui.activity as SettingsActivity).check_minimal_searches = true

			return true
		}
	}

	class ForMainTabs(private val ui: MainFragment) : TabLayoutMediator.TabConfigurationStrategy {
		override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
			// Tab text is looked up by position, so titles follow whatever order the fragment
			// defines.
			tab.text = ui.getTabTitle(position)
		}
	}

	class ForDefaultCategories(private val ui: CategoryFragment) : Observer<DataResult> {
		override fun onChanged(result: DataResult) {
			// Loading shows state 1. Success submits the list, then shows state 0. Idle only logs.
			// A failure shows state 2 only for NODATA, so any other error leaves the current state
			// on screen.
			when (result) {
				is DataResult.Loading -> {
					Log.i("CategoryFragment", "initObservers: FIRST LOADING")

					ui.binding!!.layoutState.showState(1, false)
				}

				is DataResult.Idle -> {
					Log.i("CategoryFragment", "initObservers: LOADING")
				}

				is DataResult.Failure -> {
					Log.i("CategoryFragment", "initObservers: FAILURE")

					when (result.error) {
						// Error no data
						FileError.NODATA -> {
							Log.w("CategoryFragment", "processErrorUI: NODATA")

							ui.binding!!.layoutState.showState(2, false)
						}

						FileError.NONE -> { Log.w("CategoryFragment", "processErrorUI: NONE") }

						else -> {}
					}
				}

				is DataResult.Success -> {
					Log.i("CategoryFragment", "initObservers: SUCCESS")

					Log.d("CategoryFragment", "initObservers: ${result.data}")

					ui.listAdapter.submitList(result.data)

					// Handle view visibility
					ui.binding!!.layoutState.showState(0, false)
				}
			}
		}
	}

	/**
	 * Follows the same flow as the category observer. The difference is that NODATA fills the
	 * error view's title, summary and icon from resources before switching to state 2.
	 */
	class ForFileType(private val ui: FileTypeFragment) : Observer<LoadState> {
		override fun onChanged(result: LoadState) {
			when (result) {
				is LoadState.Loading -> {
					Log.i("FileTypeFragment", "initObservers: FIRST LOADING")

					ui.binding!!.layoutState.showState(1, false)
				}

				is LoadState.Idle -> {
					Log.i("FileTypeFragment", "initObservers: LOADING")
				}

				is LoadState.Failure -> {
					Log.i("FileTypeFragment", "initObservers: FAILURE")

					when (result.error) {
						// Error no data
						FileError.NODATA -> {
							Log.w("FileTypeFragment", "processErrorUI: NODATA")
							val title = ui.getString(R.string.file_type_empty_title)
							val summary = ui.getString(R.string.file_type_empty_summary)
							val icon: Int? = R.drawable.ic_cactus2

							// Fill the error view before showing it
							val layoutState = ui.binding!!.layoutState
							// The error view or any child may be missing; each lookup is
							// null-safe, so absent views are skipped and showState still runs.
							val errorView: View? = layoutState.stateViews[2]
							errorView?.findViewById<TextView>(R.id.error_title)?.text = title
							errorView?.findViewById<TextView>(R.id.error_summary)?.text = summary
							if (icon != null && errorView != null) {
								errorView.findViewById<ImageView>(R.id.error_icon)?.setImageResource(icon)
							}
							// Filling happens first so the error screen appears with the file-type
							// texts already in place.
							layoutState.showState(2, false)
						}

						FileError.NONE -> { Log.w("FileTypeFragment", "processErrorUI: NONE") }

						else -> {}
					}
				}

				is LoadState.Success -> {
					Log.i("FileTypeFragment", "initObservers: SUCCESS")

					Log.d("FileTypeFragment", "initObservers: ${result.data}")

					ui.listAdapter.submitList(result.data)

					// Handle view visibility
					ui.binding!!.layoutState.showState(0, false)
				}
			}
		}
	}

	/**
	 * Rebuilds the adapter's own list from each emitted list.
	 */
	class ForMineTypes(private val ui: MineTypeCrudActivity) : Observer<List<MineTypeItem>> {
		override fun onChanged(list: List<MineTypeItem>) {
			val adapter = ui.mAdapter
			Log.d(MineTypeAdapter.TAG, "submitList: ")
			// The diff is computed against the old data before it is replaced
			val diffResult = DiffUtil.calculateDiff(MineTypeDiffCallback(adapter.dataSource, list))
			// The adapter's list is replaced in place rather than swapped, so anything holding
			// that list sees the new contents.
			adapter.dataSource.clear()
			adapter.dataSource.addAll(list)
			// The dispatched updates carry per-item changes; the following notifyDataSetChanged
			// then marks every row as changed.
			diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
			adapter.notifyDataSetChanged()
		}
	}
}
