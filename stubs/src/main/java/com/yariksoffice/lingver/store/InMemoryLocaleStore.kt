// Stand-in for com.github.YarikSOffice:lingver (not served): a LocaleStore that keeps the locale in
// memory only (starts from the JVM default).
package com.yariksoffice.lingver.store

import java.util.Locale

class InMemoryLocaleStore : LocaleStore {
    private var locale: Locale = Locale.getDefault()

    override fun getLocale(): Locale = locale

    override fun persistLocale(locale: Locale) {
        this.locale = locale
    }
}
