/*
 * Shows the contact layout and gives its one button a click handler.
 */
package com.pro.best.active.group.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import gd.ClickHandler

/** Contact screen: its button opens a WhatsApp chat with the developer (gd.ClickHandler kind 11). */
class ContactUs : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        // The activity itself is passed, so the handler can start the chat from it.
        findViewById<MaterialButton>(R.id.contactButton).setOnClickListener(ClickHandler(this, 11))
    }
}
