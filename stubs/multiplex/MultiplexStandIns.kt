// Stand-ins for renamed okhttp HTTP/2 internals that ads/dispatch/CallExchange kind 1 names: a stream's
// error codes and the exceptions of a reset stream and a shut-down connection.
package multiplex

import java.io.IOException

/**
 * OkHttp's ErrorCode has many more values.
 */
enum class ErrorCode { CANCEL, REFUSED_STREAM }

class StreamResetException(@JvmField val errorCode: ErrorCode) : IOException("stream was reset: $errorCode")

class ShutdownException : IOException()
