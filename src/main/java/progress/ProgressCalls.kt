package progress

import app.di8.toProgressFlow as progressFlowOf

/** The upload body with its progress, under the package name that the upload worker imports. */
fun ByteArray.toProgressFlow(mimeType: String) = progressFlowOf(mimeType)
