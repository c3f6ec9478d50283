/*
 * Data binding adapters for the app bar and toolbar. They register offset listeners, set a title
 * only when one is given, and install the toolbar as the support action bar with an optional home
 * indicator.
 */
@file:JvmName("ToolbarBindingAdapters")

package com.caldetix.jasoseol.core.ui.binding.adapter

import android.graphics.drawable.Drawable

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.BindingAdapter

import com.caldetix.jasoseol.core.android.DisplayUtils
import com.google.android.material.appbar.AppBarLayout

@BindingAdapter("offsetChangedListener")
fun AppBarLayout.setOffsetChangedListener(listener: AppBarLayout.OnOffsetChangedListener) = addOnOffsetChangedListener(listener)

@BindingAdapter(value = ["title"])
fun Toolbar.setToolbarTitle(title: String?) {
  title?.let { this.title = title }
}

@BindingAdapter(value = ["homeIndicator"])
fun Toolbar.setHomeIndicator(homeDrawable: Drawable?) {
  (DisplayUtils.getActivity(this) as? AppCompatActivity)?.run {
    this.setSupportActionBar(this@setHomeIndicator)
    this.supportActionBar?.apply {
      setDisplayShowTitleEnabled(false)
      // The Up button shows only when a drawable is given, and nothing happens if the view's
      // activity is not an AppCompatActivity.
      setDisplayHomeAsUpEnabled(homeDrawable != null)
      homeDrawable?.let { setHomeAsUpIndicator(it) }
    }
  }
}
