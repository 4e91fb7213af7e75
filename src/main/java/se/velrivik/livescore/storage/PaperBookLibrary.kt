/*
 * Tracks Paper book names in the "library" book and prunes old data from them. addBook adds a name
 * to the "books" set and optionally to "non-removable-books". removeOldKeys subtracts the second
 * set from the first and deletes aged keys in each remaining book. Both methods lock on the class
 * object, so their set updates never interleave.
 */
package se.velrivik.livescore.storage

import io.paperdb.Book
import io.paperdb.Paper
import java.util.Date
import java.util.HashSet
import se.velrivik.livescore.misc.Util

class PaperBookLibrary {

    companion object {
        private val library: Book get() = Paper.book("library")
        /**
         * A missing key yields an empty set instead of null.
         */
        private val booksLoader = { key: String -> library.read<Set<String>>(key, HashSet()) ?: HashSet() }

        fun addBook(bookName: String, isStoredForever: Boolean) {
            synchronized(PaperBookLibrary::class.java) {
                val books = booksLoader("books").toMutableSet()
                books.add(bookName)
                library.write("books", books)
                // Passing false later never clears an earlier permanent mark.
                if (isStoredForever) {
                    val nonRemovableBooks = booksLoader("non-removable-books").toMutableSet()
                    nonRemovableBooks.add(bookName)
                    library.write("non-removable-books", nonRemovableBooks)
                }
            }
        }

        // Deletes keys of removable books that were last modified 14 or more days ago.
        @JvmStatic
        fun removeOldKeys() {
            // Captured before taking the lock, so waiting for it doesn't shift the age cutoff.
            val now = Date()
            synchronized(PaperBookLibrary::class.java) {
                (booksLoader("books") - booksLoader("non-removable-books"))
                        .map { Paper.book(it) }
                        .forEach { it.allKeys.forEach { key ->
                            if (Util.daysBetween(now, Date(it.lastModified(key))) >= 14) {
                                it.delete(key)
                            }
                        }
                    }
            }
        }

    }
}
