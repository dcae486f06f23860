package app.defaultapps.model

import android.content.Intent
import android.graphics.drawable.Drawable

/**
 * One action as the source resolved it: the default app's package, label and icon, all null when
 * nothing handles the action.
 */
class ActionCandidate(
    val key: String,
    val actionType: ActionType,
    val packageName: String?,
    val intent: Intent?,
    val label: String?,
    val icon: Drawable?,
)
