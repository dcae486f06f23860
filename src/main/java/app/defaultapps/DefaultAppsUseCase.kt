/*
 * Builds the list of default apps per system role by resolving a probe intent for each role
 * through PackageManager and recording the package it lands on. Each block works inside
 * source.apply, reads context from the repository source, and appends one ActionCandidate made by
 * createItem from a key, an ActionType, the resolved package and a separate launch intent. The
 * blocks run in a fixed order, and that order becomes the order of the result. After all blocks,
 * params.uid can narrow the list to one key, candidates are copied into ActionItem, and an empty
 * outcome becomes FileError.NODATA.
 */
package app.defaultapps

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.AlarmClock
import android.provider.MediaStore
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import app.ads.Result
import app.ads.UseCase
import app.defaultapps.model.ActionCandidate
import com.zalteria.app.defaultappmanager.application.appmanager.ActionItem
import app.defaultapps.model.ActionType
import app.errors.FileError
import app.repository.FileTypeRepository
import app.filetype.buildIntent
import app.filetype.buildIntentWithCategory
import app.filetype.createIntent

/**
 * Use case utilizzato per cercare le app di default suddivise per azione
 * @param repository Repository
 *
 */
internal class DefaultAppsUseCase(private val repository: FileTypeRepository) : UseCase<DefaultAppsUseCase.Params, List<ActionItem>>() {
    /**
     * uid selects a single role by its key: null keeps every candidate, a value such as
     * "app_clock" leaves only the clock entry, and a value matching no key gives an empty list.
     */
    internal data class Params(val uid: String? = null)

    /**
     * Every role is probed on each call, even when uid asks for one key, because the filter runs
     * only after the whole list is built; nothing is kept between calls.
     */
    override suspend fun performWork(params: Params): Result<FileError, List<ActionItem>> {

        /**
         * The same source object is used by every block below, and its context drives all
         * PackageManager, Settings and system-service lookups.
         */
        val source = repository.source
        /**
         * Insertion order here is the order callers receive; each block adds exactly one entry,
         * with packageName null when nothing resolves.
         */
        val list: MutableList<ActionCandidate> = ArrayList()

        source.apply {
            val ctx = context

            // ACTION_MAIN with CATEGORY_HOME matches launcher activities, so the resolved activity
            // belongs to the current home app.
            val homeIntent = ctx.buildIntentWithCategory(Intent.ACTION_MAIN, Intent.CATEGORY_HOME)

            // MATCH_DEFAULT_ONLY limits matches to activities declaring CATEGORY_DEFAULT;
            // resolveActivity returns null when nothing matches, and when several apps match with
            // no default chosen it can return the system chooser, whose package is then reported.
            val packageName =
                ctx.packageManager.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY)
                    ?.activityInfo?.packageName

            // The home entry carries no launch intent, unlike most of the others.
            list.add(
                createItem(
                    "app_home_launcher",
                    ActionType.HOME_LAUNCHER,
                    packageName,
                    null,
                )
            )
        }



        /* region ASSISTANT */

        source.apply {
            // The secure setting holds a flattened component of the form package/class; if reading
            // or parsing it throws, the ACTION_ASSIST resolution below is used instead, while a
            // value that merely parses to null leaves packageName null without the fallback.
            val packageName = try {
                val setting = Settings.Secure.getString(context.contentResolver, "assistant")
                ComponentName.unflattenFromString(setting)?.packageName
            } catch (ignore: Exception) {
                val voiceIntent = context.buildIntentWithCategory(Intent.ACTION_ASSIST, Intent.CATEGORY_DEFAULT)

                context.packageManager.resolveActivity(voiceIntent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
            }

            // The stored intent is built separately from the probe, through createIntent rather
            // than the context helper, so the launch intent and the resolution intent are
            // different objects.
            val intent = createIntent(Intent.ACTION_ASSIST, Intent.CATEGORY_DEFAULT)


            list.add(
                createItem(
                    "app_assistant",
                    ActionType.VOICE_ASSISTANT,
                    packageName,
                    intent
                )
            )
        }

        /* END region ASSISTANT */

        /* region CALENDAR */

        source.apply {
            // Role categories such as CATEGORY_APP_CALENDAR are matched together with ACTION_MAIN,
            // the same pattern used below for contacts, messaging, email, music, maps and market.
            val calendarIntent = context.buildIntentWithCategory(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR)

            val packageName = context.packageManager.resolveActivity(calendarIntent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
            val intent = createIntent(Intent.ACTION_MAIN,Intent.CATEGORY_APP_CALENDAR)

            list.add(
                createItem(
                    "app_calendar",
                    ActionType.CALENDAR,
                    packageName,
                    intent
                )
            )

        }

        /* END region calendar */

        /* region CONTACT */

        source.apply {
            val contactIntent = context.buildIntentWithCategory(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CONTACTS)
            val packageName =
                    context.packageManager.resolveActivity(contactIntent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
            val intent = createIntent(Intent.ACTION_MAIN,Intent.CATEGORY_APP_CONTACTS)


            list.add(
                createItem(
                    "app_contact",
                    ActionType.CONTACT,
                    packageName,
                    intent
                ))

        }


        /* END region CONTACT */

        /* region CALL */

        source.apply {
            // The dialer is found by data scheme rather than by category: the empty tel: URI
            // matches only apps that handle phone numbers.
            val dialIntent = context.buildIntent(Intent.ACTION_DIAL)
            dialIntent.data = Uri.parse("tel:")

            val packageName =
                    context.packageManager.resolveActivity(dialIntent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
            // A fresh intent with the same action and URI is stored, so later changes to
            // dialIntent do not reach the item.
            val intent = Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:"))

            list.add(
                    createItem(
                        "app_call_dialer",
                    ActionType.CALL_DIALER,
                    packageName,
                    intent
            ))
        }

        /* END region CALL */

        /* region MESSAGE */

        source.apply {

            val messageIntent = context.buildIntentWithCategory(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MESSAGING)

            val packageName =
                    context.packageManager.resolveActivity(messageIntent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
            val intent = createIntent(Intent.ACTION_MAIN,Intent.CATEGORY_APP_MESSAGING)

            list.add(
                    createItem(
                        "app_message",
                    ActionType.MESSAGE,
                    packageName,
                    intent
            ))
        }

        /* END region MESSAGE */

        /* region EMAIL */

        source.apply {

            // Here the probe is named intent and the stored one emailIntent, which reverses the
            // naming used in the other blocks.
            val intent = context.buildIntentWithCategory(Intent.ACTION_MAIN,Intent.CATEGORY_APP_EMAIL)

            val packageName =
                    context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
            val emailIntent = createIntent(Intent.ACTION_MAIN,Intent.CATEGORY_APP_EMAIL)


            list.add(
                    createItem(
                        "app_email_client",
                    ActionType.EMAIL_CLIENT,
                    packageName,
                    emailIntent))

        }

        /* END region EMAIL */

        /* region BROWSER */

        source.apply {
            // An https URI with no host is enough to match apps that view web links, so the
            // default browser resolves here.
            val browserIntent = context.buildIntent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse("https://")

            val packageName =
                    context.packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
            val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://"))

            list.add(
                    createItem(
                        "app_web_browser",
                    ActionType.WEB_BROWSER,
                    packageName,
                    intent
            ))

        }

        /* END region BROWSER */

        /* region CAMERA PHOTO*/

        source.apply {
            // Photo and video capture are resolved by their MediaStore actions alone, with no data
            // or category.
            val cameraIntent = context.buildIntent(MediaStore.ACTION_IMAGE_CAPTURE)
            val packageName =
                    context.packageManager.resolveActivity(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            list.add(
                    createItem(
                        "app_camera_photo",
                    ActionType.PHOTO_CAMERA,
                    packageName,
                    intent
            ))

        }

        /* END region CAMERA PHOTO*/

        /* region CAMERA VIDEO*/

        source.apply {
            val cameraIntent = context.buildIntent(MediaStore.ACTION_VIDEO_CAPTURE)
            val packageName =
                    context.packageManager.resolveActivity(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)

                list.add(createItem("app_camera_video",
                        ActionType.VIDEO_CAMERA,
                        packageName,
                        intent))

        }

        /* END region CAMERA VIDEO*/

        /* region GALLERY*/

        source.apply {

            // The gallery probe is built with the plain Intent constructor rather than
            // buildIntent, and carries only a MIME type for an image directory.
            val galleryIntent = Intent(Intent.ACTION_VIEW)
            galleryIntent.type = "vnd.android.cursor.dir/image"

            val packageName =
                    context.packageManager.resolveActivity(galleryIntent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
            val intent = Intent(Intent.ACTION_VIEW).setType("vnd.android.cursor.dir/image")
            list.add(createItem("app_gallery",ActionType.GALLERY, packageName, intent))

        }

        /* END region GALLERY*/



        /* region CLOCK*/

        source.apply {
            // The clock role is taken as whatever handles the AlarmClock show-alarms action.
            val clockIntent = context.buildIntent(AlarmClock.ACTION_SHOW_ALARMS)
            val packageName =
                    context.packageManager.resolveActivity(clockIntent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
            val intent = Intent(AlarmClock.ACTION_SHOW_ALARMS)

            list.add(createItem("app_clock",
                ActionType.CLOCK,
                packageName,
                intent))

        }

        /* END region CLOCK*/

        /* region MUSIC PLAYER*/

        source.apply {

                val musicIntent = context.buildIntentWithCategory(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC)
                val packageName = context.packageManager.resolveActivity(musicIntent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
                val intent = createIntent(Intent.ACTION_MAIN,Intent.CATEGORY_APP_MUSIC)


                list.add(createItem("app_music_player",
                    ActionType.MUSIC_PLAYER,
                    packageName,
                    intent))

        }

        /* END region MUSIC PLAYER*/

        /* region MAP*/

        source.apply {
            val mapIntent = context.buildIntentWithCategory(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MAPS)

            val packageName =
                    context.packageManager.resolveActivity(mapIntent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
            val intent = createIntent(Intent.ACTION_MAIN,Intent.CATEGORY_APP_MAPS)


            list.add(createItem("app_map_view",
                ActionType.MAP_VIEW,
                packageName,
                intent))

        }

        /* END region MAP*/

        /* region MARKET */
        source.apply {

            val marketIntent = context.buildIntentWithCategory(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MARKET)

            val packageName = context.packageManager.resolveActivity(marketIntent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
            val intent = createIntent(Intent.ACTION_MAIN,Intent.CATEGORY_APP_MARKET)


            list.add(createItem("app_market",
                ActionType.APP_MARKET,
                packageName,
                intent))

        }

        /* END region MARKET */

        /* region RECORD */

        source.apply {
            // The recorder is whatever handles the MediaStore sound-recording action; the stored
            // intent is created inline with the same action.
            val recordIntent = context.buildIntent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)

            val packageName =
                    context.packageManager.resolveActivity(recordIntent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName

            list.add(createItem("app_audio_record",
                ActionType.AUDIO_RECORD,
                packageName,
                Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION)))

        }

        /* END region RECORD */



        /* region CARDOCK */

        source.apply {
            // CATEGORY_CAR_DOCK marks the activity shown when the device is docked in a car.
            val carDockIntent = context.buildIntentWithCategory(Intent.ACTION_MAIN, Intent.CATEGORY_CAR_DOCK)

            val packageName =
                    context.packageManager.resolveActivity(carDockIntent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
            val intent = createIntent(Intent.ACTION_MAIN, Intent.CATEGORY_CAR_DOCK)


            list.add(createItem("app_car_dock",
                ActionType.CAR_DOCK,
                packageName,
                intent))

        }

        /* END region CARDOCK */

        /* region EXPLORER */



        source.apply {
            val explorerIntent = context.buildIntent(Intent.ACTION_OPEN_DOCUMENT)
            explorerIntent.setDataAndType(Uri.parse("content://"), "application/vnd.android.package-archive")

            val packageName =
                    context.packageManager.resolveActivity(explorerIntent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName


            list.add(createItem("app_file_explorer",
                ActionType.FILE_EXPLORER,
                packageName,
                Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .setDataAndType(Uri.parse("content://"),
                        "application/vnd.android.package-archive")))

        }

        /* END region EXPLORER */

        /* region INPUT_METHOD */

        source.apply {
            // The keyboard is found from the enabled input methods rather than from an intent,
            // because the chosen one is named by the DEFAULT_INPUT_METHOD secure setting.
            val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val activeInputs = im.enabledInputMethodList
            var packageName: String? = null

            // Each enabled method's id is compared with the setting's value, which is read again
            // on every pass; packageName stays null if none matches, and this entry has no launch
            // intent.
            for (info in activeInputs) {
                if (info.id == Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)) {
                    packageName = info.packageName
                }
            }

            list.add(createItem("app_input_method",
                ActionType.INPUT_METHOD,
                packageName,
                null))

        }

        /* END  region INPUT_METHOD */


        return (params.uid?.let { u ->
            list.filter { it.key == u }
        } ?: list).map {
            // Each field of the candidate, label and icon included, is copied into an ActionItem
            // in the same order.
            ActionItem(it.key, it.actionType, it.packageName, it.intent, it.label, it.icon)
        }.let {

            // Without uid, nineteen candidates are always present, so NODATA happens only when uid
            // matches no key.
            if(it.isEmpty())
            Result.Left(FileError.NODATA)
            else
            Result.Right(it)
        }
    }

}
