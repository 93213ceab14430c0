package app.share

/**
 * True for a Vimeo video URI ("/videos/<id>"): such a link is resolved through the Vimeo API to
 * the file to download; any other URL is downloaded as it is.
 */
fun String.isLinkValid(): Boolean = Regex("^/videos/\\d+$").matches(this)
