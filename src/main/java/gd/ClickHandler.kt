/*
 * Routes clicks from many unrelated views to per-kind actions: each ClickHandler pairs a target
 * object with an integer kind, and onClick casts the target to the class that kind expects and
 * runs that branch. Kinds 0 to 9 and 13 forward the target and the clicked view to a static method
 * on the target's own class. Kind 10 validates a group submission, filters its name, then shows a
 * terms dialog whose accept button hands off to a second handler. Kinds 11 and 12 open external
 * links, and the remaining kinds clear a search field, run an action or toggle password masking.
 */
package gd

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import com.pro.best.active.group.app.AddWhatsappGroups
import com.pro.best.active.group.app.ContactUs
import com.pro.best.active.group.app.R
import com.pro.best.active.group.app.RateUs
import com.yandex.div.internal.widget.SelectView
import com.yandex.div.internal.widget.SwitchView
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity

import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder

import java.util.Locale

import kotlin.random.Random

import td.ToastHelper

import xa.ActionTarget
import xa.PasswordToggleView
import xa.SearchInputView

import yads.q61
import yads.rb_2

/**
 * One listener class serves every kind, so the pairing of target and kind is the caller's
 * contract: the target must be an instance of the class its kind casts to, or the click fails with
 * a ClassCastException. Both values are fixed at construction and never change.
 */
class ClickHandler(val target: Any, val kind: Int) :
    View.OnClickListener {

    /**
     * Picks the branch by kind alone and does nothing with the clicked view except pass it to the
     * delegated calls. Every kind outside 0 to 15, negative or larger, falls into the final else
     * branch and is treated as a password toggle.
     */
    @Suppress("ReplaceNotNullAssertionWithElvisReturn", "DEPRECATION", "LocalVariableName")
    override fun onClick(v: View) {
        when (kind) {
            // Kinds 0 through 9 do no work here; each hands the target and the clicked view to a
            // static method on the target's class.
            0 -> ComponentListView.a(target as ComponentListView, v)
            1 -> ComponentRelativeLayout.a(target as ComponentRelativeLayout, v)
            2 -> ComponentScrollView.a(target as ComponentScrollView, v)
            3 -> ComponentTextView.a(target as ComponentTextView, v)
            4 -> ComponentWebView.a(target as ComponentWebView, v)
            5 -> q61.a(target as q61, v)
            6 -> rb_2.a(target as rb_2, v)
            7 -> SelectView.d(target as SelectView, v)
            8 -> SwitchView.a(target as SwitchView, v)
            9 -> OverflowMenuWrapper.a(target as OverflowMenuWrapper, v)
            // Submission flow for a new group, in order: read the inputs, reject empty fields,
            // check the link shape, screen the name, add a random suffix, then require the terms
            // dialog before anything is handed on. Each failed check shows a toast and returns
            // early, so later steps never see invalid input.
            10 -> {
                val self = target as AddWhatsappGroups
                // The three fields on the target are overwritten on every click before any check
                // runs, so they hold the latest trimmed input even when validation fails. Trimming
                // means a name of only spaces becomes empty and is caught by the next check.
                self.groupName = (self.binding.groupNameInput as TextInputEditText).text.toString().trim()
                self.groupLink = (self.binding.groupLinkInput as TextInputEditText).text.toString().trim()
                self.category = (self.binding.categorySpinner as AppCompatSpinner).selectedItem.toString()

                // The !! assertions cannot fail here, because the lines above just assigned
                // non-null strings from toString().
                if (self.groupName!!.isEmpty() || self.groupLink!!.isEmpty()) {
                    ToastHelper.makeText(self, "Group name and group link cannot be empty.", 0, 2, false).show()
                    return
                }

                // Regex to validate WhatsApp group link
                val whatsappLinkRegex = Regex("^https://chat.whatsapp.com/[a-zA-Z0-9]{20,24}$")
                // matches() needs the whole link to fit, so nothing may come before or after it.
                // For example, the chat address followed by 22 letters or digits passes, but 19
                // characters fail, and so does a trailing "?x" or a trailing slash.
                if (!whatsappLinkRegex.matches(self.groupLink!!)) {
                    ToastHelper.makeText(self, "Invalid Whatsapp Group link.", 0, 3, false).show()
                    return
                }

                val lowerName = self.groupName!!.lowercase(Locale.ROOT)
                // Dots, spaces and other separators are removed so that spaced-out words are
                // joined. For example "S.e.x Group" lowercases to "s.e.x group" and filters to
                // "sexgroup", which contains "sex".
                val input = lowerName.replace(Regex("[^a-z0-9\u0905-\u0939]"), "") // keep only letters/numbers
                // Matching against this list is by substring, not whole word, so a name is
                // rejected if a listed entry appears anywhere inside it. For example "Hotel Fans"
                // becomes "hotelfans", which contains "hot", and any name containing the digits 18
                // is rejected. Repeated entries have no effect on the result.
                val forbiddenWords = listOf(
                    // English explicit / adult-related
                    "sex", "s3x", "xxx", "porn", "p0rn", "nude", "naked", "blowjob", "boobs", "tits",
                    "anal", "hentai", "69", "milf", "bdsm", "fuck", "fetish", "suck", "nipple", "deepthroat",
                    "leak", "leaked", "hot", "onlyfans", "onlyfans", "fansly", "camgirl", "camgirl", "camboy", "camboy",
                    "livecam", "webcam", "strip", "striptease", "lingerie", "erotic", "erotica", "sensual",
                    "hookup", "hookup", "sexchat", "dirtychat", "adultchat", "hotchat", "desisex", "sexvideo",
                    "xxxvideo", "privatevideo", "callgirl", "escort", "escortservice", "paidsex",

                    // Hindi / Urdu / gali wale words
                    "randi", "raand", "chut", "chudai", "lund", "gand", "bhosda", "phudi", "gandi",
                    "gandibaatein", "gandichat", "adultbaatein", "dirtytalk", "nightchat", "privatechat",
                    "secretchat", "desichat", "bluefilm", "sexychat", "vergin", "brest", "penis",
                    "\u0938\u0947\u0915\u094d\u0938", "\u091a\u0941\u0926\u093e\u0908", "\u092c\u094b\u0938\u0921\u093c\u0940",
                    "\u092d\u094b\u0938\u0921\u093c\u0940", "\u0932\u0902\u0921", "\u091a\u0942\u0924",
                    "\u0917\u093e\u0902\u0921", "\u0917\u093e\u0902\u0921\u0940", "\u091d\u093e\u095c",
                    "\u091d\u093e\u095c\u0928\u093e", "\u092c\u093f\u0928\u093e\u0915\u092a\u0921\u093c\u0947",

                    // Child-related / inappropriate for minors
                    "minor", "childsex", "underage", "schoolgirl", "schoolboy", "teensex",

                    // Violence / illegal / hate content
                    "cp", "rape", "kill", "murder", "terror", "terrorist", "nazi", "hitler", "violence", "hate", "abuse",

                    // Drugs / weapons / illegal substances
                    "drugs", "cocaine", "weed", "ganja", "charas", "opium", "heroin", "smack", "nasha",
                    "narcotics", "gun", "pistol", "bomb", "ak47", "rifle", "weapon", "knife", "hathiyar",

                    // Scam / spam / gambling
                    "casino", "betting", "lottery", "gamble",

                    // Other inappropriate keywords
                    "adult", "18", "\ud83d\udd1e", "\ud83d\udca6", "\ud83c\udf51", "\ud83c\udf46"
                )

                // The unfiltered name is checked too, since the filter strips Devanagari vowel signs and emoji
                val hasForbidden = forbiddenWords.any { input.contains(it) || lowerName.contains(it) }

                // Additional regex for obfuscated forms (like s3x, 1.8+)
                val obfusRegexList = listOf(
                    Regex("s[^a-z0-9]*[3e][^a-z0-9]*x", RegexOption.IGNORE_CASE),           // s3x, seX
                    Regex("p[^a-z0-9]*[o0][^a-z0-9]*r[^a-z0-9]*n", RegexOption.IGNORE_CASE), // p0rn
                    Regex("n[^a-z0-9]*[u@][^a-z0-9]*d[^a-z0-9]*e", RegexOption.IGNORE_CASE), // nude, n@ude
                    Regex("x[^a-z0-9]*x[^a-z0-9]*x", RegexOption.IGNORE_CASE),              // xxx
                    Regex("1[^a-z0-9]*8[^a-z0-9]*\\+", RegexOption.IGNORE_CASE)             // 1.8+
                )
                // These patterns run on the trimmed original name, not the filtered one, so
                // separators between letters are still present for the [^a-z0-9]* gaps to skip.
                // With IGNORE_CASE, "N@ude" matches the third pattern and "1.8+" matches the last
                // one.
                val hasObfusForbidden = obfusRegexList.any { it.containsMatchIn(self.groupName!!) }
                // A rejected name also hides the progress bar and makes the submit button
                // clickable again, so the form goes back to an editable state and the user can
                // resubmit after renaming.
                if (hasForbidden || hasObfusForbidden) {
                    ToastHelper.makeText(self, "Group name is inappropriate. Please Correct the Name.", 1, 3, false).show()
                    (self.binding.progressBar as ProgressBar).visibility = View.GONE
                    (self.binding.submitButton as MaterialButton).isClickable = true
                    return
                }


                // Picks one entry from the target's suffixes list for each click. If that list is
                // empty, random() throws NoSuchElementException. For example, the name "Friends"
                // with a drawn suffix becomes "Friends" followed by a space and that suffix.
                val randomWord = self.suffixes.random(Random.Default)
                val groupTitle = "${self.groupName} $randomWord"

                // The view is inflated with a null parent because the dialog, not an activity
                // layout, becomes its container. The child views below are looked up through this
                // view rather than the activity.
                val dialogView = self.layoutInflater.inflate(R.layout.dialog_terms_two, null)
                val builder = DialogBuilder(self).setView(dialogView)
                // A non-cancelable dialog cannot be closed by the back button or by a touch
                // outside it, so the user must act on the dialog's own controls.
                builder.setCancelable(false)
                val dialog = builder.create()


                // Link views
                val checkbox1 = dialogView.findViewById<CheckBox>(R.id.checkbox1)
                // All four controls and the text view are looked up by their ids in the dialog
                // layout, and the listeners below assume none of them is null.
                val checkbox2 = dialogView.findViewById<CheckBox>(R.id.checkbox2)
                val checkbox3 = dialogView.findViewById<CheckBox>(R.id.checkbox3)
                val acceptButton = dialogView.findViewById<Button>(R.id.button_accept)
                // fromHtml with FROM_HTML_MODE_COMPACT collapses the indentation and line breaks
                // of the literal, so only tags such as br, p and strong shape the displayed text.
                // This overload needs Android API level 24 or higher.
                val textViewHtml = dialogView.findViewById<TextView>(R.id.textViewHtml)

                // Enable HTML
                textViewHtml.text = Html.fromHtml("""
    <!DOCTYPE html>
    <html>
    <body>
        <strong>Disclaimer and Trademark Notice :</strong><p>
               WhatsApp™ is a trademark of WhatsApp Inc or WhatsApp LLC.
               Our App is neither affiliated to any other app nor claims to own a trademark to use the name and logo of any third-party app. Our App is not affiliated or associated with WhatsApp LLC or with any other 3rd party.
               Our App use and official WhatsApp API to open a group in WhatsApp App. Our App does not abuse WhatsApp Privacy Policy and Terms of Usage.
               Our App is an independent application and is not affiliated, not associated, not authorized, not endorsed by, or in any way officially not connected with the official WhatsApp application or WhatsApp Inc or WhatsApp Business.
               Please ensure that you adhere to WhatsApp's term and conditions while Joining Groups Or Add Groups.
               Notes :- This "Group Link Join - Group Joiner" app is not developed by WhatsApp. Our App is an independent tool developed to enhance group joining experience on WhatsApp. 
               Our App is not an Official App or any Product of WhatsApp.
               Our "Group Link Join - Group Joiner" is not responsible for any kind of re-usage of any Group Joining by the user.
               For Legal Notice Mail Us:- contact@support.example
               </p><br>
                <strong>📌 🔐 Content Posting Guidelines:</strong>
                <br>
              <strong>❌ Strictly Prohibited:</strong><p>
                 <br>
                * Adult, sexual, or 18+ content.
              <br>
                 * Nudity, obscene words, or suggestive group names/images.
             <br>
               * Fake or scam groups.
              <br>
                * Hate speech, bullying, or violence.
                 <br>
            * Illegal activity or misleading content.
             <br>
             * Copyrighted material or impersonation.
             </p><br>
             <strong>🌐 Language Policy:</strong><p>
             <br>
                * Group names must be clear and respectful in any language (including English,Hindi or regional scripts).
                <br>
                * We use real-time filtering and AI moderation, but misuse of symbols or alternate spellings to bypass filters will still lead to removal and bans.
                 </p><br>
                <strong>🔍 Monitoring:</strong> <p>
                * All group submissions are monitored using automatic filters and human moderation.
              <br>
             * Reported groups will be reviewed quickly, and offending content will be deleted without warning.
             </p><br>
                <strong>🚫 Penalties:</strong><p>
                * Repeated violations will result in permanent ban from the app.
                <br>
                * Your device ID may be blacklisted to prevent future access.
                 <br>
                * Your account may also be reported to Google Play for policy violations.
                </p><br>
                <strong>Links to Whatsapp Groups:</strong><p>
                Our Service may contain links to Whatsapp Groups that are not operated by Us. If You click on a Whatsapp Group link, You will be directed to that third party's site. We strongly advise You 
                to review the Privacy Policy of every site You visit. We have no control over and assume no responsibility for the content, privacy policies or practices of any third party sites or services.
                </p>
                <br>
                <p><strong>Children’s Privacy:</strong></p> <p>
                 Our Service does not address anyone under the age of 13. We do not knowingly collect personally identifiable information from anyone under the age of 13. If You are a parent or guardian 
                 and You are aware that Your child has provided Us with Personal Data, please contact Us. If We become aware that We have collected Personal Data from anyone under the age of 13 without 
                 verification of parental consent, We take steps to remove that information from Our servers.
                 If We need to rely on consent as a legal basis for processing Your information and Your country requires consent from a parent, We may require Your parent's consent before We collect and 
                 use that information.
                </p>
                <br>
                <strong>Child Safety Policy For "WhatGroup Links Join Unlimited":</strong><p>
                At "Group Link Join - Group Joiner", we are committed to providing a safe and secure environment for all users, especially children. We strictly prohibit any form of child sexual abuse material 
                (CSAM), exploitation, or inappropriate content on our platform. This policy outlines the steps we take to protect minors and ensure compliance with child safety laws and regulations.
                </p>
                <br>
                <strong>Prohibited Content and Behavior:</strong><p>
                * We enforce strict guidelines to prevent the following activities: <br>
                * Sharing, uploading, or discussing CSAM or any form of child exploitation. <br>
                * Inappropriate behavior, including nudity, harassment, or explicit content involving minors. <br>
                *  Soliciting personal information from minors. <br>
                * Any attempt to groom, exploit, or harm children. <br>
                </p>
                <br>
                <strong>Inappropriate Content & Behavior:</strong><p>
                * Nudity, sexually suggestive content, or explicit material.<br>
                * Live streams, videos, or profile images containing indecent exposure.<br>
                * Any content promoting or facilitating sexual exploitation of minors.<br>
                * Sexual conversations, innuendos, or requests involving minors.<br>
                * Harassment, blackmail, or bullying of any user.<br>
                </p>
                <br>
                <strong>Safety of Minors:</strong><p>
                * The app is strictly for users aged 18 and above.<br>
                * Underage users must not appear in any live streams or profile pictures.<br>
                * Any profile, stream, or chat involving minors will be permanently banned.<br>
                * Users cannot pretend to be minors or misrepresent their age.<br>
                </p>
                <br>
                <strong>Illegal & Harmful Activities:</strong><p>
                * Any form of violence, abuse, or self-harm.<br>
                * Use, promotion, or display of illegal substances, weapons, or criminal activities.<br>
                * Hate speech, discrimination, or harassment based on race, gender, religion, disability, or sexual orientation.<br>
                </p>
                <br>
                <strong>Age Restriction:</strong><p>
                "Group Link Join - Group Joiner" is intended for users above the age of 18. We implement age verification measures and encourage parents to monitor their children’s online activities.
                </p>
                <br>                
                <strong>Reporting and Response Mechanism:</strong><p>
                We take all reports of child safety violations seriously. Users can report any suspicious or inappropriate behavior directly through the app using the "Report User" feature. Reports are reviewed promptly, and we take necessary actions, including:<br>
                * Immediate suspension or banning of offenders.<br>
                * Reporting incidents to relevant authorities such as NCMEC, INTERPOL, and local law enforcement agencies.<br>
                </p>
                <br>                
                <strong>Parental Guidance & Safety Measures:</strong><p>
                We recommend parents and guardians take an active role in monitoring their child’s online activities. Our safety measures include:
                </p>
                <br>                
                <strong>Compliance with Laws & Regulations:</strong><p>
                We comply with international child safety laws, including:<br>
                * United Nations Convention on the Rights of the Child (UNCRC).<br>
                * COPPA (Children’s Online Privacy Protection Act – USA).<br>
                * PITAA (Protection of Children from Sexual Offenses Act – India).<br>
                * GDPR (General Data Protection Regulation – EU).<br>
                </p>
                <br>                
                <strong>Contact Information for Child Safety Concerns:</strong><p>
                If you encounter any child safety concerns, please contact us immediately at:<br>
                * Email: safety@support.example<br>
                * Email: contact@support.example<br>
                * Report a User in the App: Use the in-app reporting feature to flag inappropriate content.<br>
                </p>
                <br>
                <strong>Changes to This Terms and Conditions</strong><p>
                  I may update our Terms and Conditions from time to time. Thus, you are advised to review this page periodically for any changes. I will notify you of any changes by posting the new Terms and
                  Conditions on this page.
                </p>
                 <br>
                 <p>
                  These terms and conditions are effective as of 2024-02-24
                </p> 
                <br>
                <p><strong>Contact Us</strong></p> <p>
                  If you have any questions or suggestions about my
                  Terms and Conditions, or Privacy Policy Of App do not hesitate to contact us
                  at contact@support.example.
                  </p>  
                  <br>
                  <p>
                  By using the "Group Link Join - Group Joiner" app, you acknowledge that you have read, understood, and agree to be bound by these terms and conditions. If you do not agree with any 
                  part of these terms and conditions, please do not use the App.
                  </p>            
    </body>
    </html>
""", Html.FROM_HTML_MODE_COMPACT)


                // Recomputes the accept button's enabled state from scratch on every change, so
                // unchecking any box disables it again. Until a box changes, the button keeps
                // whatever state the layout gives it.
                fun checkAllChecked() {
                    acceptButton.isEnabled = checkbox1.isChecked && checkbox2.isChecked && checkbox3.isChecked
                }

                // All three boxes share the same check, so the order in which they are ticked does
                // not matter.
                checkbox1.setOnCheckedChangeListener { _, _ -> checkAllChecked() }
                checkbox2.setOnCheckedChangeListener { _, _ -> checkAllChecked() }
                checkbox3.setOnCheckedChangeListener { _, _ -> checkAllChecked() }


                // Accept button click action
                acceptButton.setOnClickListener {
                    // The suffixed title replaces the user's plain name only when the terms are
                    // accepted. If the dialog is never accepted, groupName keeps the trimmed
                    // input.
                    self.groupName = groupTitle
                    // Dismissing happens after the name update, so the next step (the rate prompt,
                    // then the insert) sees the suffixed title.
                    dialog.dismiss()
                    // Builds a second ClickHandler, from another package, on the spot and calls it
                    // at once with the accept button as the clicked view. It receives the
                    // dismissed dialog, the screen, and a store listing address built from the
                    // app's own package name, with kind 0.
                    app.group.ui.ClickHandler(dialog, self, "https://play.google.com/store/apps/details?id=${self.packageName}", 0).onClick(it)
                }

                // show() returns right away; the rest of the flow continues only inside the accept
                // listener above.
                dialog.show()

            }

            // Opens a WhatsApp chat with a fixed number and a prefilled message as a VIEW intent
            // on an https link. resolveActivity checks first whether any installed app can open
            // it, so startActivity is only called when a handler exists.
            11 -> {
                val self = target as ContactUs
                val PHONE_NUMBER = "+10000000000"
                val uri = Uri.parse("https://api.whatsapp.com/send?phone=$PHONE_NUMBER&text=Hi Sir I Want Help / Want a Developer")
                val waIntent = Intent(Intent.ACTION_VIEW, uri)
                if (waIntent.resolveActivity(self.packageManager) != null) {
                    self.startActivity(waIntent)
                } else {
                    // The fallback builds the same link again and checks it with the same
                    // resolveActivity test. The toast is reached only when both checks find no
                    // handler.
                    val uri2 = Uri.parse("https://api.whatsapp.com/send?phone=$PHONE_NUMBER&text=Hi Sir I Want Help / Want a Developer")
                    val waBizIntent = Intent(Intent.ACTION_VIEW, uri2)
                    if (waBizIntent.resolveActivity(self.packageManager) != null) {
                        self.startActivity(waBizIntent)
                    } else {
                        ToastHelper.makeText(
                            self,
                            "WhatsApp or WhatsApp Business App Not Found",
                            0,
                            2,
                            false
                        ).show()
                    }
                }
            }

            // Tries the store app first through the market scheme. If no app handles that scheme,
            // startActivity throws ActivityNotFoundException, and the same listing is opened as an
            // https address in whatever app handles web links.
            12 -> {
                val self = target as RateUs
                val appPackageName = self.packageName
                try {
                    self.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    self.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            }

            // Like kinds 0 to 9, this forwards the target and the clicked view to a static method
            // on the target's class.
            13 -> IntegrationInspectorActivity.d(target as IntegrationInspectorActivity, v)
            14 -> {
                // Clears the text of the search field and then notifies the view through
                // afterClear. When editText is null, the click does nothing at all, and afterClear
                // is not called either.
                val self = target as SearchInputView
                self.editText?.let { editText ->
                    editText.text?.clear()
                    self.afterClear()
                }
            }

            // Performs the target's own action and ignores the clicked view.
            15 -> (target as ActionTarget).perform()
            else -> {
                // Flips the password field between masked and plain text on each click. When
                // passwordField is null, nothing happens and onToggled is not called.
                val self = target as PasswordToggleView
                self.passwordField?.let { editText ->
                    val selectionEnd = editText.selectionEnd
                    // The check is on the type of the current transformation, so any non-password
                    // transformation, or none at all, counts as plain text and is switched to
                    // masked on the next click.
                    val currentTransformation = self.passwordField?.transformationMethod

                    if (currentTransformation is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }

                    // Changing the transformation method can move the cursor back to the start of
                    // the field, so the end of the selection is read before the switch and
                    // restored after it. selectionEnd is -1 when the field has no selection, which
                    // is why negative values are skipped instead of passed to setSelection.
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }

                    // Runs only after the new mode is applied, so onToggled sees the field already
                    // masked or unmasked.
                    self.onToggled()
                }
            }
        }
    }
}
