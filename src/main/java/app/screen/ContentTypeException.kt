/*
 * Exception whose message gets a Content-Type format prefix unless the code is 5.
 */
package app.screen

open class ContentTypeException : Exception {

    constructor(message: String?) : super(message)

    constructor(errorMessage: String, errorCode: Int) : super(if (errorCode == 5) errorMessage else "Bad Content-Type format: $errorMessage")

    constructor(message: String, cause: Throwable?) : super(message, cause)
}
