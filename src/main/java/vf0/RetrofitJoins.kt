// Retrofit's request annotations under their short names.
package vf0

typealias f_2 = retrofit2.http.GET
typealias s_2 = retrofit2.http.Path
typealias a_2 = retrofit2.http.Body
typealias b_2 = retrofit2.http.DELETE
typealias o_2 = retrofit2.http.POST
typealias p_2 = retrofit2.http.PUT
typealias t_2 = retrofit2.http.Query
