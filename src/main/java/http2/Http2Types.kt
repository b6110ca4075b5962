package http2

// OkHttp's HTTP/2 error codes and header fields, which the push listener's callbacks take.

typealias ErrorCode = okhttp3.internal.http2.ErrorCode

typealias Header = okhttp3.internal.http2.Header
