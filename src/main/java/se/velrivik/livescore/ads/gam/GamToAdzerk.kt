/*
 * Declares top-level string constants whose values mix casing styles, such as clickThroughURL
 * beside Content and Matchnumber, so any comparison against them must match these exact spellings.
 */
package se.velrivik.livescore.ads.gam

public const val CLICK_THROUGH_URL: String = "clickThroughURL"

public const val CONTENT: String = "Content"

public const val FOOTER_IMAGE: String = "FooterImage"

public const val HEADER_IMAGE: String = "HeaderImage"

public const val MATCH_NUMBER: String = "Matchnumber"

public const val MISC: String = "Misc"

public const val TITLE: String = "Title"

public const val WRITER_NAME: String = "WriterName"
