// Retrofit's request annotations under their short names.
package vf0

typealias f_2 = retrofit2.http.GET
typealias s_2 = retrofit2.http.Path
