// Stand-in for Firebase Cloud Messaging's registration server, which can't be reached here: a Firebase
// component that hands firebase-messaging its registration token through firebase-iid-interop's
// FirebaseInstanceIdInternal (the library's own hook for a token provider), so that the real
// FirebaseMessaging.getInstance().token and deleteToken() work with no network. The token is made on this
// device and kept until it is deleted (as a logout does); the next request makes a new one. The manifest's
// ComponentDiscoveryService names InstanceIdRegistrar.
package firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class InstanceIdStandIn : FirebaseInstanceIdInternal {
    private val id = UUID.randomUUID().toString()
    private val listeners = CopyOnWriteArrayList<FirebaseInstanceIdInternal.NewTokenListener>()
    private var token: String? = null

    override fun getId(): String = id

    override fun getToken(): String {
        val (current, isNew) = synchronized(this) {
            token?.let { it to false } ?: UUID.randomUUID().toString().also { token = it }.let { it to true }
        }
        if (isNew) listeners.forEach { it.onNewToken(current) }
        return current
    }

    override fun getTokenTask(): Task<String> = Tasks.forResult(getToken())

    @Synchronized
    override fun deleteToken(senderId: String, scope: String) {
        token = null
    }

    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
        listeners += listener
    }
}

class InstanceIdRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseInstanceIdInternal::class.java).factory { InstanceIdStandIn() }.build()
    )
}
