package mypayment.form

/**
 * The form graph's composable lambdas (NavGraphLambdas): the runtime's lambda answering its block's arity, since the
 * singletons cast it to their function types, which the runtime's own lambda (read as arity 2) fails at run time.
 */
internal fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): l1.c_2.OfArity = l1.c_2.c(key, tracked, block)
