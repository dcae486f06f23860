/*
 * Renders the detail screen from one of two observed result types: kind 0 casts each emission to
 * DataResult, and any other kind casts it to LoadState. Both branches drive the same fragment
 * views. Loading switches the state layout to state 1. Success fills the header from the first
 * data item, sets the action bar title, hands that item's apps to the adapter and switches to
 * state 0. Failure passes the error to the fragment and resets the title.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.Observer
import app.defaultapps.DataResult
import app.defaultapps.LoadState
import app.ui.list.ActionClickListener
import app.ui.list.DetailActionListener
import com.zalteria.app.defaultappmanager.R
import com.zalteria.app.defaultappmanager.ui.detail.DetailActivity
import com.zalteria.app.defaultappmanager.ui.detail.DetailFragment
import app.defaultapps.model.ActionType

/**
 * kind picks the payload type, and any value other than 0 means LoadState, so a DataResult source
 * must be paired with 0 or the cast in onChanged fails.
 */
class DetailObserver(
    @JvmField val fragment: DetailFragment,
    @JvmField val kind: Int,
) : Observer<Any?> {
    /**
     * Called for each emission, and each branch casts t itself, so this observer only works on a
     * source whose type matches kind.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                // A null or differently typed emission throws here instead of being ignored.
                val result = t as DataResult
                Log.d("DetailFragment", "initObservers: $result")
                // Subtypes other than the three handled fall to the empty else branch and leave
                // the views untouched.
                when (result) {
                    is DataResult.Loading -> fragment.binding.layoutState.showState(1, false)
                    is DataResult.Success -> {
                        // Only the first element is shown, and empty data throws here.
                        val info = result.data[0]

                        val kind = info.kind
                        // Maps the category to its title string, for example ActionType.CLOCK
                        // gives R.string.cat_clock. Any category not listed gets the generic
                        // detail title.
                        val activityTitle =
                            when (kind) {
                                ActionType.WEB_BROWSER -> R.string.cat_browser
                                ActionType.EMAIL_CLIENT -> R.string.cat_email
                                ActionType.HOME_LAUNCHER -> R.string.cat_launcher
                                ActionType.MESSAGE -> R.string.cat_message
                                ActionType.CALL_DIALER -> R.string.cat_call
                                ActionType.MAP_VIEW -> R.string.cat_map
                                ActionType.CONTACT -> R.string.cat_contact
                                ActionType.APP_MARKET -> R.string.cat_market
                                ActionType.CLOCK -> R.string.cat_clock
                                ActionType.FILE_EXPLORER -> R.string.cat_file_explorer
                                ActionType.MUSIC_PLAYER -> R.string.cat_music
                                ActionType.VIDEO_CAMERA -> R.string.cat_video_camera
                                ActionType.GALLERY -> R.string.cat_gallery
                                ActionType.PHOTO_CAMERA -> R.string.cat_photo_camera
                                ActionType.AUDIO_RECORD -> R.string.cat_audio_record
                                ActionType.CALENDAR -> R.string.cat_calendar
                                ActionType.CAR_DOCK -> R.string.cat_car_dock
                                ActionType.VOICE_ASSISTANT -> R.string.cat_assist
                                ActionType.INPUT_METHOD -> R.string.cat_input_method
                                else -> R.string.detail_app_act_title
                            }

                        (fragment.activity as DetailActivity).supportActionBar?.setTitle(fragment.getString(activityTitle))

                        // The "android" package is shown as having no default app: generic icon,
                        // empty package line, and a set-default button wired to
                        // ItemActionClickListener.
                        if (info.packageName == "android") {
                            fragment.binding.titleView.text = fragment.getString(R.string.detail_not_default_app)
                            fragment.binding.iconView.setBackgroundResource(R.drawable.ic_android_24)
                            fragment.binding.actionButton.text = fragment.getString(R.string.set_default_btn)
                            fragment.binding.packageView.text = ""

                            fragment.binding.actionButton.setOnClickListener(
                                ItemActionClickListener(info, fragment),
                            )
                        } else {
                            val context = fragment.requireContext()
                            val packageName = info.packageName
                            // A null package name or an uninstalled package leaves the icon null,
                            // and setBackground(null) then clears whatever icon the view showed
                            // before.
                            val applicationIcon: Drawable? =
                                if (packageName != null) {
                                    try {
                                        context.packageManager.getApplicationIcon(packageName)
                                    } catch (e: PackageManager.NameNotFoundException) {
                                        null
                                    }
                                } else {
                                    null
                                }
                            fragment.binding.iconView.setBackground(applicationIcon)
                            fragment.binding.titleView.text = info.label
                            fragment.binding.packageView.text = info.packageName
                            fragment.binding.actionButton.text = fragment.getString(R.string.clear_default_btn)

                            // The clear-default button gets ActionClickListener with the fragment
                            // and the same first item.
                            fragment.binding.actionButton.setOnClickListener(ActionClickListener(fragment, info))
                        }

                        // Only the first item's apps reach the list, so apps belonging to any
                        // other items in the result are not shown.
                        val data = info.apps
                        fragment.mAdapter.submitList(data)
                        Log.d("DetailFragment", "compatAppsList: " + fragment.binding.listView.height)

                        // State 0 is shown only after the header and the list are filled,
                        // replacing the loading state 1.
                        fragment.binding.layoutState.showState(0, false)
                    }
                    is DataResult.Failure -> {
                        // The header and list keep whatever they showed before; only the error is
                        // reported and the title reset.
                        fragment.showError(result.error)
                        (fragment.activity as DetailActivity).supportActionBar?.setTitle(fragment.getString(R.string.detail_app_act_title))
                    }
                    else -> {}
                }
            }
            else -> {
                // Any kind other than 0 lands here, with the same cast rule as above applied to
                // LoadState.
                val result = t as LoadState
                Log.d("DetailFragment", "initObservers: $result")
                when (result) {
                    is LoadState.Loading -> fragment.binding.layoutState.showState(1, false)
                    is LoadState.Success -> {
                        // Unlike the DataResult branch, the action bar title comes straight from
                        // the item's title, not from its category.
                        val info = result.data[0]
                        (fragment.activity as DetailActivity).supportActionBar?.setTitle(info.title)

                        // Same "android" handling as the DataResult branch, except the set-default
                        // button uses DetailActionListener.
                        if (info.packageName == "android") {
                            fragment.binding.titleView.text = fragment.getString(R.string.detail_not_default_app)
                            fragment.binding.iconView.setBackgroundResource(R.drawable.ic_android_24)
                            fragment.binding.actionButton.text = fragment.getString(R.string.set_default_btn)
                            fragment.binding.packageView.text = ""

                            fragment.binding.actionButton.setOnClickListener(
                                DetailActionListener(info, fragment),
                            )
                        } else {
                            val context = fragment.requireContext()
                            val packageName = info.packageName
                            // Same icon fallback: null when the package name is null or the
                            // package is not found.
                            val applicationIcon: Drawable? =
                                if (packageName != null) {
                                    try {
                                        context.packageManager.getApplicationIcon(packageName)
                                    } catch (e: PackageManager.NameNotFoundException) {
                                        null
                                    }
                                } else {
                                    null
                                }
                            fragment.binding.iconView.setBackground(applicationIcon)
                            fragment.binding.titleView.text = info.label
                            fragment.binding.packageView.text = info.packageName
                            fragment.binding.actionButton.text = fragment.getString(R.string.clear_default_btn)

                            // Clearing goes through AppDetailsClickListener here, not
                            // ActionClickListener.
                            fragment.binding.actionButton.setOnClickListener(AppDetailsClickListener(fragment, info))
                        }

                        val data = info.apps
                        fragment.mAdapter.submitList(data)
                        // Apart from the missing height log, the list update and switch to state 0
                        // match the DataResult branch.
                        fragment.binding.layoutState.showState(0, false)
                    }
                    is LoadState.Failure -> {
                        // Failure is handled exactly as in the DataResult branch, with the generic
                        // detail title restored.
                        fragment.showError(result.error)
                        (fragment.activity as DetailActivity).supportActionBar?.setTitle(fragment.getString(R.string.detail_app_act_title))
                    }
                    else -> {}
                }
            }
        }
    }
}
