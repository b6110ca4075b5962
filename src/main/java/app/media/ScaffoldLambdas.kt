/*
 * Holds four composable lambdas, each a private object passed once, with its integer key and
 * false, through l1.c_2.c, whose result is cast to a typed function and stored in a property. Each
 * object's invoke casts its untyped arguments and calls the typed method, which either runs its
 * body, with trace markers when tracing is on, or calls skipToGroupEnd. Only the first lambda
 * draws anything, passing its SnackbarHostState to z2_2.b; the other three run nothing between
 * their trace markers.
 */
package app.media

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.material.SnackbarHostState
import s0.z2_2

// Composable lambda singletons used by the scaffold.
object ScaffoldLambdas {
  private object ScaffoldLambda1: (Any, Any, Any) -> Any {
    fun ScaffoldLambda1(it: SnackbarHostState, composer: Composer, i: Int) {
        var i = i
        // When no flags for it were passed in (bits 0xe all clear), the composer is asked and 4 is
        // recorded if it changed or 2 if not, so the skip test below has an answer.
        if ((i and 0xe) == 0) {
            i = i or if (composer.changed(it)) 4 else 2
        }
        // The body is skipped only when the composer is skipping and the masked flags equal
        // exactly 18.
        if ((i and 0x5b) != 18 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -874925344, i, -1,
                    "com.example.app.core.ui.component.media.ComposableSingletons\$ScaffoldKt.lambda-1.<anonymous> (Scaffold.kt:29)"
                )
            }
            // Only the bits for it (i and 0xe) are forwarded, so z2_2.b receives this lambda's
            // record of whether the state changed.
            z2_2.b(it, null, null, composer, i and 0xe, 6)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        // These casts throw ClassCastException if other types are passed, and the Unit result is
        // returned as Any.
        return this.ScaffoldLambda1(p1 as SnackbarHostState, p2 as Composer, p3 as Int)
    }
      
  }


  val lambda1: (SnackbarHostState, Composer, Int) -> Unit = l1.c_2.c(
            -874925344, false, ScaffoldLambda1
        ) as (SnackbarHostState, Composer, Int) -> Unit

  private object ScaffoldLambda2: (Any, Any) -> Any {
    fun ScaffoldLambda2(composer: Composer, i: Int) {
        // For example, with a skipping composer, i = 2 masks to 2 and skips, while i = 3 masks to
        // 3 and runs the body.
        if ((i and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2039016627, i, -1,
                    "com.example.app.core.ui.component.media.ComposableSingletons\$ScaffoldKt.lambda-2.<anonymous> (Scaffold.kt:30)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    override fun invoke(p1: Any, p2: Any): Any {
        return this.ScaffoldLambda2(p1 as Composer, p2 as Int)
    }
      
  }


  /**
   * The key passed here is the same number this lambda uses in its traceEventStart call.
   */
  val lambda2: (Composer, Int) -> Unit = l1.c_2.c(
        2039016627, false, ScaffoldLambda2
    ) as (Composer, Int) -> Unit

  private object ScaffoldLambda3: (Any, Any) -> Any {
    fun ScaffoldLambda3(composer: Composer, i: Int) {
        if ((i and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1159113092, i, -1,
                    "com.example.app.core.ui.component.media.ComposableSingletons\$ScaffoldKt.lambda-3.<anonymous> (Scaffold.kt:47)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    override fun invoke(p1: Any, p2: Any): Any {
        return this.ScaffoldLambda3(p1 as Composer, p2 as Int)
    }
      
  }


  val lambda3: (Composer, Int) -> Unit = l1.c_2.c(
            -1159113092, false, ScaffoldLambda3
        ) as (Composer, Int) -> Unit

  private object ScaffoldLambda4: (Any, Any) -> Any {
    fun ScaffoldLambda4(composer: Composer, i: Int) {
        if ((i and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1553516931, i, -1,
                    "com.example.app.core.ui.component.media.ComposableSingletons\$ScaffoldKt.lambda-4.<anonymous> (Scaffold.kt:48)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    override fun invoke(p1: Any, p2: Any): Any {
        return this.ScaffoldLambda4(p1 as Composer, p2 as Int)
    }
      
  }


  val lambda4: (Composer, Int) -> Unit = l1.c_2.c(
            -1553516931, false, ScaffoldLambda4
        ) as (Composer, Int) -> Unit
}
