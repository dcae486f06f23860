package app.filetype

import android.content.Context
import android.content.Intent

/** An intent for [action], to resolve against this context's package manager. */
fun Context.buildIntent(action: String): Intent = Intent(action)

/** An intent for [action] in [category], to resolve against this context's package manager. */
fun Context.buildIntentWithCategory(action: String, category: String): Intent = createIntent(action, category)

/** The intent an item starts: [action] in [category]. */
fun createIntent(action: String, category: String): Intent = Intent(action).addCategory(category)
