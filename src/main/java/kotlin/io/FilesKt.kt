@file:JvmName("FilesKt")
@file:JvmMultifileClass

package kotlin.io

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/**
 * The buffer size passed is DEFAULT_BUFFER_SIZE; copyTo fails unless the target is absent or
 * overwrite is true.
 */
@Throws(IOException::class)
fun c(file: File, target: File, overwrite: Boolean, defaultMask: Int) {
    // each set bit of defaultMask selects the declared default of that parameter
    file.copyTo(
        target,
        if ((defaultMask and 2) != 0) false else overwrite,
        DEFAULT_BUFFER_SIZE
    )
}

/**
 * Reads the whole file into memory, decoded as UTF-8.
 */
@Throws(FileNotFoundException::class)
fun d(file: File): List<String> {
    return file.readLines()
}

fun e(file: File): String {
    return file.readText()
}

fun f(file: File): File {
    // A relative child path under file; nothing is created on disk.
    return file.resolve("webviewCache")
}

fun g(file: File): FileTreeWalk {
    return file.walk()
}

@Throws(IOException::class)
fun h(file: File, text: String) {
    // Replaces any existing content and writes UTF-8.
    file.writeText(text)
}
