/*
 * Reads the country once and writes it with the current UTC offset as OpenRTB geo fields.
 */
package com.velvovik.internal.services

import android.content.Context
import android.telephony.TelephonyManager
import com.velvovik.internal.JsonWriter
import java.util.Locale
import java.util.TimeZone

/** The user's country, from the network operator or else the locale. */
class GeoInfo {
    var countryCode: String? = null

    fun read(context: Context) {
        val operatorCountry = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.networkCountryIso
        // Either source counts only with exactly two letters, uppercased, so "gb" gives "GB"; with
        // neither, countryCode is null.
        countryCode = (operatorCountry?.takeIf { it.length == 2 } ?: Locale.getDefault().country.takeIf { it.length == 2 })
            ?.uppercase()
    }

    /** Writes the OpenRTB geo fields: the country in ISO-3166-1 alpha-3 and the UTC offset in minutes. */
    fun write(writer: JsonWriter) {
        countryCode?.let {
            // Unknown codes throw, and the empty result leaves the country out.
            val alpha3 = try { Locale("", it).isO3Country } catch (e: Exception) { "" }
            if (alpha3.isNotEmpty()) writer.name("country").value(alpha3)
        }
        // Milliseconds become whole minutes at this instant, daylight time included: 19800000 ms
        // gives 330.
        writer.name("utcoffset").value(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000)
    }
}
