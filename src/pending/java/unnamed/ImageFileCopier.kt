/*
 * Copies one image from a content Uri into a file and hands the result back through the callback's
 * suspended continuation. copyImages resolves a target file, runs copySingle on the IO dispatcher,
 * then resolves a second file from the copy's source and resumes the continuation with its Uri and
 * size. copySingle wraps the caller's callback in a Progress object so the copy task's finish
 * event reaches it. Cancellation is rethrown; other failures call onError and return without
 * resuming the continuation.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the copy of a single [uri] to [path] on the IO dispatcher, forwarding progress to [callback].
 */
private suspend fun copySingle(
    index: Int,
    context: Context,
    uri: Uri,
    path: String,
    extra: String?,
    item: CopyRequest,
    callback: CopyCallback
): LoadResult2 {
    // Adapts the caller's callback to the Progress type the copy task expects, passing the
    // finished result through unchanged.
    val progress = object : Progress {
        override fun onFinished(result: LoadResult) {
            callback.onFinished(result)
        }
    }

    return withContext(Dispatchers.IO) {
        CopyTask(
            context = context,
            uri = uri,
            index = index,
            path = path,
            extra = extra,
            item = item,
            callback = progress,
        ).run()
    }
}

/**
 * Copies the [verificationId]-th entry of [uri] and resumes the callback's continuation with the
 * resulting file [Uri] and the copy result's size. Failures are reported through
 * [CopyCallback.onError].
 */
@Suppress("UNCHECKED_CAST")
suspend fun copyImages(
    context: Context,
    uri: List<Uri>,
    verificationId: Int,
    isOverwriteFile: FileOptions,
    item: CopyRequest,
    cacheDirHolder: ValueHolder,
    callback: CopyCallback,
) {
    // Any exception from creating the file or copying, other than cancellation, becomes an onError
    // call and ends the function.
    val file = try {
        val name: File? = FileResolver.createFile(
            context,
            FileResolver.fromUri(context, uri[verificationId]),
            isOverwriteFile,
            false,
            item.fileNames[verificationId],
        )
        // A null file from createFile means no destination exists, so the error is reported and
        // nothing is copied.
        val key = name?.path ?: run {
            callback.onError("An error has occurred!")
            return
        }
        // A null holder value leaves the extra path null.
        val cacheDir = (cacheDirHolder.value as File?)?.path
        withContext(Dispatchers.IO) {
            copySingle(
                index = verificationId,
                context = context,
                uri = uri[verificationId],
                path = key,
                extra = cacheDir,
                item = item,
                callback = callback
            )
        }
    } catch (exception: CancellationException) {
        // Cancellation is rethrown so the coroutine is cancelled instead of reported as a copy
        // error; this catch must come before the general Exception catch, which would otherwise
        // swallow it.
        throw exception
    } catch (e: Exception) {
        callback.onError(e.message ?: "An error has occurred!")
        return
    }

    // A copy that ran without throwing can still report failure through its result.
    if (!file.success) {
        callback.onError(file.error ?: "An error has occurred!")
        return
    }

    // The final file is resolved from the copy result's source with the same name and overwrite
    // options as the first.
    val copied = try {
        FileResolver.createFile(
            context,
            file.source,
            isOverwriteFile,
            false,
            item.fileNames[verificationId],
        )
    } catch (exception: CancellationException) {
        throw exception
    } catch (e: Exception) {
        callback.onError(e.message ?: "An error has occurred!")
        return
    }
    val path1 = copied?.path ?: run {
        callback.onError("An error has occurred!")
        return
    }
    // The continuation is resumed once, with the file Uri and the size taken from the copy result.
    val result = Uri.fromFile(path1?.let { File(it) }) to file.size
    (callback.continuation as Continuation<Pair<Uri, Long>>).resumeWith(Result.success(result))
}
