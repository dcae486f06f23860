/*
 * A preference row that shows the app's round launcher icon. The init block sets the header layout
 * as the row's widget layout, and each bind finds the image view in the bound row and loads the
 * icon into it.
 */
package com.garvelor.app.aboutscreen

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.zalteria.app.defaultappmanager.R

class PreferenceAboutHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
    defStyleAttr: Int = 0
) : Preference(context, attrs, defStyleAttr) {
    init {
        widgetLayoutResource = R.layout.preference_about_header
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The cast throws if the bound row has no about_app_icon view, or if that view is not an
        // AppCompatImageView.
        val aboutAppIcon = holder.findViewById(R.id.about_app_icon) as AppCompatImageView
        layoutResource = R.layout.preference_about_header
        aboutAppIcon.setImageResource(R.drawable.ic_launcher_round)
    }
}
