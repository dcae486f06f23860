/*
 * Supplies a preference row that inflates a custom header layout, set at construction, and puts
 * the round launcher icon into that layout's image view each time the row is bound.
 */
package com.zalteria.app.aboutscreen

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.zalteria.app.defaultappmanager.R

class PreferenceAboutHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
    Preference(context, attrs, defStyleAttr) {

    init {
        layoutResource = R.layout.preference_about_header
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The cast throws if the header layout has no view with this id or if that view is not an
        // AppCompatImageView.
        val icon = holder.findViewById(R.id.about_app_icon) as AppCompatImageView
        layoutResource = R.layout.preference_about_header
        icon.setImageResource(R.drawable.ic_launcher_round)
    }
}
