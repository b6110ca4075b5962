// Short names of Retrofit (retrofit2), joined to the library.
package sf0

typealias u_2 = retrofit2.Retrofit

/** Retrofit.create under its short name. */
fun <T> u_2.b(service: Class<T>): T = create(service)
