package com.caldetix.jasoseol.features.error

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjection

/**
 * The crash screen: CrashHandler starts it in a fresh task after an uncaught exception, and it
 * shows the error text it was handed ("EXTRA_ERROR_TEXT").
 */
class ErrorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(ScrollView(this).apply {
            addView(TextView(context).apply { text = intent.getStringExtra("EXTRA_ERROR_TEXT") })
        })
    }
}
