package app.di12

import le0.b_2

/**
 * ViewModelRegistration receives this module and adds its single definition to it.
 */
public val getModule: fe0.a_2 = b_2.b(false, ViewModelRegistration)
