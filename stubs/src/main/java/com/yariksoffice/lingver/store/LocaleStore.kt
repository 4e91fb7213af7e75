// Stand-in for com.github.YarikSOffice:lingver (not served): where Lingver keeps the chosen locale.
package com.yariksoffice.lingver.store

import java.util.Locale

interface LocaleStore {
    fun getLocale(): Locale
    fun persistLocale(locale: Locale)
}
